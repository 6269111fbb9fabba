package mx.com.ixdaro.banca.lib.clients.bitacora;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import mx.com.ixdaro.banca.lib.bean.Request;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{}Request">
 *       &lt;sequence>
 *         &lt;element ref="data"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "data" })
@XmlRootElement(name = "RegisterOperationRequest")
public class RegisterOperationRequest extends Request<OperationInput> {

	// A fixed serialVersionUID keeps Java serialization compatible. Changing it makes earlier
	// serialized instances fail to deserialize.
	private static final long serialVersionUID = 7774800704603670266L;

	// This subclass field is what JAXB writes as the data element, after the content inherited
	// from Request.
	@XmlElement(required = true)
	protected OperationInput data;

	/**
	 * Gets the value of the data property.
	 * 
	 * @return possible object is {@link OperationInput }
	 * 
	 */
	@Override
	public OperationInput getData() {
		// Overrides the Request accessor so that the typed field declared here is used.
		return data;
	}

	/**
	 * Sets the value of the data property.
	 * 
	 * @param value
	 *            allowed object is {@link OperationInput }
	 * 
	 */
	@Override
	public void setData(OperationInput value) {
		this.data = value;
	}

}
