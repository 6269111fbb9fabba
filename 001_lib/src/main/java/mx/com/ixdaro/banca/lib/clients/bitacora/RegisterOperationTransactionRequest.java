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
@XmlRootElement(name = "RegisterOperationTransactionRequest")
public class RegisterOperationTransactionRequest extends Request<OperationTransactionInput> {

	// A fixed serialVersionUID keeps Java serialization compatible. Changing it makes earlier
	// serialized instances fail to deserialize.
	private static final long serialVersionUID = 6552833725070818852L;

	// This subclass field is what JAXB writes as the data element, which holds both the operation
	// and the transaction.
	@XmlElement(required = true)
	protected OperationTransactionInput data;

	/**
	 * Gets the value of the data property.
	 * 
	 * @return possible object is {@link OperationTransactionInput }
	 * 
	 */
	@Override
	public OperationTransactionInput getData() {
		// Overrides the Request accessor so that the typed field declared here is used.
		return data;
	}

	/**
	 * Sets the value of the data property.
	 * 
	 * @param value
	 *            allowed object is {@link OperationTransactionInput }
	 * 
	 */
	@Override
	public void setData(OperationTransactionInput value) {
		this.data = value;
	}

}
