/*
 * Example request whose typed payload is a TransactionInput. It overrides getData and setData with
 * its own field, so JAXB writes data as a required element in the example namespace. The empty
 * type name makes the type anonymous inside the TransferenciaRequest root element.
 */
package mx.com.ixdaro.banca.example.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import mx.com.ixdaro.banca.lib.bean.Request;
import mx.com.ixdaro.banca.lib.clients.bitacora.TransactionInput;

/**
 * Request of the example that carries a transaction.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "data" })
@XmlRootElement(name = "TransferenciaRequest", namespace = TransferenciaRequest.NAMESPACE)
public class TransferenciaRequest extends Request<TransactionInput> {

	private static final long serialVersionUID = -1785531309712826104L;

	// Shared by the root element, the data element and the endpoint's PayloadRoot mapping, so all
	// three stay in one namespace.
	public static final String NAMESPACE = "http://ixdaro.com.mx/banca/schemas/ejemplo";

	// Required, so the marshalled data element is declared with minOccurs 1.
	@XmlElement(required = true, namespace = NAMESPACE)
	protected TransactionInput data;

	@Override
	public TransactionInput getData() {
		return data;
	}

	@Override
	public void setData(TransactionInput value) {
		this.data = value;
	}
}
