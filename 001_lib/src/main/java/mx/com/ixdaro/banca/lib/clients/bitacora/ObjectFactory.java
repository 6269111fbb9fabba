package mx.com.ixdaro.banca.lib.clients.bitacora;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the mx.com.ixdaro.banca.lib.clients.bitacora package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: mx.com.ixdaro.banca.lib.clients.bitacora
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link RegisterOperationRequest }
	 * 
	 */
	public RegisterOperationRequest createRegisterOperationRequest() {
		// Every factory method returns a new, empty instance with all object fields null. The
		// @XmlRegistry annotation lets JAXB find the types in this package through this class.
		return new RegisterOperationRequest();
	}

	/**
	 * Create an instance of {@link OperationInput }
	 * 
	 */
	public OperationInput createOperationInput() {
		return new OperationInput();
	}

	/**
	 * Create an instance of {@link RegisterUserElectronicBankingAccessRequest }
	 * 
	 */
	public RegisterUserElectronicBankingAccessRequest createRegisterUserElectronicBankingAccessRequest() {
		return new RegisterUserElectronicBankingAccessRequest();
	}

	/**
	 * Create an instance of {@link RegisterAccessInput }
	 * 
	 */
	public RegisterAccessInput createRegisterAccessInput() {
		return new RegisterAccessInput();
	}

	/**
	 * Create an instance of {@link RegisterComponentAccessRequest }
	 * 
	 */
	public RegisterComponentAccessRequest createRegisterComponentAccessRequest() {
		return new RegisterComponentAccessRequest();
	}

	/**
	 * Create an instance of {@link RegisterOperationTransactionRequest }
	 * 
	 */
	public RegisterOperationTransactionRequest createRegisterOperationTransactionRequest() {
		return new RegisterOperationTransactionRequest();
	}

	/**
	 * Create an instance of {@link OperationTransactionInput }
	 * 
	 */
	public OperationTransactionInput createOperationTransactionInput() {
		return new OperationTransactionInput();
	}

	/**
	 * Create an instance of {@link TransactionInput }
	 * 
	 */
	public TransactionInput createTransactionInput() {
		return new TransactionInput();
	}

}
