package mx.com.ixdaro.banca.lib.bean;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import mx.com.ixdaro.banca.lib.clients.bitacora.TransactionInput;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in this package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Each QName must match the namespace and local name of the field it wraps. The declarations
	 * below reuse these same pairs.
	 */
	private final static QName _RequestSubject_QNAME = new QName(Request.SCHEMA_NAMESPACE_URI, "subject");
	private final static QName _SessionSessionId_QNAME = new QName(Request.SCHEMA_NAMESPACE_URI, "sessionId");
	private final static QName _SessionSourceURL_QNAME = new QName(Request.SCHEMA_NAMESPACE_URI, "sourceURL");
	private final static QName _SessionUserId_QNAME = new QName(Request.SCHEMA_NAMESPACE_URI, "userId");
	private final static QName _TransactionInputToken_QNAME = new QName(Request.SCHEMA_NAMESPACE_URI, "token");
	/**
	 * This uses Customer's namespace constant. It holds the same URI as Request's, so every name
	 * here lives in one namespace.
	 */
	private final static QName _CustomerClassificationId_QNAME = new QName(Customer.SCHEMA_NAMESPACE_URI,
			"classificationId");
	private final static QName _SubjectCredencial_QNAME = new QName(Request.SCHEMA_NAMESPACE_URI, "credencial");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for this package.
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Request }
	 * 
	 */
	public Request createRequest() {
		// Request is generic, so this returns it raw with data left unset.
		return new Request();
	}

	/**
	 * Create an instance of {@link Response }
	 * 
	 */
	public Response createResponse() {
		return new Response();
	}

	/**
	 * Create an instance of {@link Customer }
	 * 
	 */
	public Customer createCustomer() {
		return new Customer();
	}

	/**
	 * Create an instance of {@link Subject }
	 * 
	 */
	public Subject createSubject() {
		return new Subject();
	}

	/**
	 * Create an instance of {@link Session }
	 * 
	 */
	public Session createSession() {
		return new Session();
	}
	/**
	 * Create an instance of {@link TransactionInput }
	 * 
	 */
	public TransactionInput createTransactionInput() {
		return new TransactionInput();
	}
	/**
	 * Create an instance of {@link TransactionOutput }
	 * 
	 */
	public TransactionOutput createTransactionOutput() {
		return new TransactionOutput();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Subject }
	 * {@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = Request.SCHEMA_NAMESPACE_URI, name = "subject", scope = Request.class)
	public JAXBElement<Subject> createRequestSubject(Subject value) {
		// scope limits this declaration to a subject element found inside Request; same-named
		// elements elsewhere are unaffected. A null value makes the wrapper report isNil().
		return new JAXBElement<Subject>(_RequestSubject_QNAME, Subject.class, Request.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}}
	 * 
	 */
	@XmlElementDecl(namespace = Request.SCHEMA_NAMESPACE_URI, name = "sessionId", scope = Session.class)
	public JAXBElement<String> createSessionSessionId(String value) {
		return new JAXBElement<String>(_SessionSessionId_QNAME, String.class, Session.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}}
	 * 
	 */
	@XmlElementDecl(namespace = Request.SCHEMA_NAMESPACE_URI, name = "sourceURL", scope = Session.class)
	public JAXBElement<String> createSessionSourceURL(String value) {
		return new JAXBElement<String>(_SessionSourceURL_QNAME, String.class, Session.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}}
	 * 
	 */
	@XmlElementDecl(namespace = Request.SCHEMA_NAMESPACE_URI, name = "userId", scope = Session.class)
	public JAXBElement<String> createSessionUserId(String value) {
		return new JAXBElement<String>(_SessionUserId_QNAME, String.class, Session.class, value);
	}
	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code
	 * >}}
	 * 
	 */
	@XmlElementDecl(namespace = Request.SCHEMA_NAMESPACE_URI, name = "token", scope = TransactionInput.class)
	public JAXBElement<Integer> createTransactionInputToken(Integer value) {
		// The declared type is Integer rather than int, so a null value can stand for a nil token.
		return new JAXBElement<Integer>(_TransactionInputToken_QNAME, Integer.class, TransactionInput.class, value);
	}
	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code
	 * >}}
	 * 
	 */
	@XmlElementDecl(namespace = Customer.SCHEMA_NAMESPACE_URI, name = "classificationId", scope = Customer.class)
	public JAXBElement<Integer> createCustomerClassificationId(Integer value) {
		// The wrapper lets a nil classificationId be expressed even though the Customer field
		// itself is a primitive int.
		return new JAXBElement<Integer>(_CustomerClassificationId_QNAME, Integer.class, Customer.class, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
	 * >}}
	 * 
	 */
	@XmlElementDecl(namespace = Request.SCHEMA_NAMESPACE_URI, name = "credencial", scope = Subject.class)
	public JAXBElement<String> createSubjectCredencial(String value) {
		// Same pattern as the other scoped declarations: it applies only to credencial inside
		// Subject.
		return new JAXBElement<String>(_SubjectCredencial_QNAME, String.class, Subject.class, value);
	}

}
