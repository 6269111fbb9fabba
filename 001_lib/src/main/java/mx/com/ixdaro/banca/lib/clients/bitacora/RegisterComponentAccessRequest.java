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
@XmlRootElement(name = "RegisterComponentAccessRequest")
public class RegisterComponentAccessRequest extends Request<RegisterAccessInput> {

	// A fixed serialVersionUID keeps Java serialization compatible. Changing it makes earlier
	// serialized instances fail to deserialize.
	private static final long serialVersionUID = 6310483511477472278L;
	// This subclass field is what JAXB writes as the data element, after the content inherited
	// from Request.
	@XmlElement(required = true)
	protected RegisterAccessInput data;

	/**
	 * Gets the value of the data property.
	 * 
	 * @return possible object is {@link RegisterAccessInput }
	 * 
	 */
	@Override
	public RegisterAccessInput getData() {
		// Overrides the Request accessor so that the typed field declared here is used.
		return data;
	}

	/**
	 * Sets the value of the data property.
	 * 
	 * @param value
	 *            allowed object is {@link RegisterAccessInput }
	 * 
	 */
	@Override
	public void setData(RegisterAccessInput value) {
		this.data = value;
	}

}
