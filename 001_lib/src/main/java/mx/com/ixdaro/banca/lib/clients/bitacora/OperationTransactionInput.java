package mx.com.ixdaro.banca.lib.clients.bitacora;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OperationTransactionInput complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="OperationTransactionInput">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="operation" type="OperationInput"/>
 *         &lt;element name="transaction" type="TransactionInput"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OperationTransactionInput", propOrder = { "operation", "transaction" })
public class OperationTransactionInput {

	// Both nested types are written in propOrder order, operation first and then transaction. A
	// new instance has both set to null.
	@XmlElement(required = true)
	protected OperationInput operation;
	@XmlElement(required = true)
	protected TransactionInput transaction;

	/**
	 * Gets the value of the operation property.
	 * 
	 * @return possible object is {@link OperationInput }
	 * 
	 */
	public OperationInput getOperation() {
		return operation;
	}

	/**
	 * Sets the value of the operation property.
	 * 
	 * @param value
	 *            allowed object is {@link OperationInput }
	 * 
	 */
	public void setOperation(OperationInput value) {
		// Stores the given reference, so later changes to that OperationInput appear in this
		// object.
		this.operation = value;
	}

	/**
	 * Gets the value of the transaction property.
	 * 
	 * @return possible object is {@link TransactionInput }
	 * 
	 */
	public TransactionInput getTransaction() {
		return transaction;
	}

	/**
	 * Sets the value of the transaction property.
	 * 
	 * @param value
	 *            allowed object is {@link TransactionInput }
	 * 
	 */
	public void setTransaction(TransactionInput value) {
		this.transaction = value;
	}

}
