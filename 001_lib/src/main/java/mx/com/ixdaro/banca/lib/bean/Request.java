package mx.com.ixdaro.banca.lib.bean;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>
 * Java class for Request complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Request">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="subject" type="{http://bank.example/banca/schemas/base}Subject" minOccurs="0"/>
 *         &lt;element name="session" type="{http://bank.example/banca/schemas/base}Session"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "Request", namespace = Request.SCHEMA_NAMESPACE_URI)
@XmlSeeAlso({ Subject.class, Session.class })
@XmlAccessorType(XmlAccessType.FIELD)
public class Request<T> implements Serializable {
	// Keep this value fixed so serialized requests stay compatible across field changes.
	private static final long serialVersionUID = 2600514212990389233L;

	// Must match the package-level schema namespace. The same URI is repeated in Session, Subject
	// and Customer.
	public final static String SCHEMA_NAMESPACE_URI = "http://bank.example/banca/schemas/base";

	// Optional and nillable, so a null subject marshals as a nil element.
	@XmlElement(name = "subject", required = false, nillable = true, namespace = SCHEMA_NAMESPACE_URI)
	private Subject subject;
	@XmlElement(name = "session", required = true, namespace = SCHEMA_NAMESPACE_URI)
	private Session session;
	// With FIELD access this unannotated field is still bound, as element "data". T erases to
	// Object, so its runtime class must be known to the JAXBContext to marshal it.
	private T data;

	/**
	 * Default constructor.
	 */
	public Request() {
		super();
	}

	// Leaves data null; set it through setData.
	public Request(Subject subject, Session session) {
		super();
		this.subject = subject;
		this.session = session;
	}

	/**
	 * Gets the value of the subject property.
	 * 
	 * @return possible object is {@link Subject }
	 * 
	 */
	public Subject getSubject() {
		return subject;
	}

	/**
	 * Sets the value of the subject property.
	 * 
	 * @param value
	 *            allowed object is {@link Subject }
	 * 
	 */
	public void setSubject(Subject value) {
		this.subject = value;
	}

	/**
	 * 
	 * @return possible object is {@link Session }
	 * 
	 */
	public Session getSession() {
		return session;
	}

	/**
	 * 
	 * @param value
	 *            allowed object is {@link Session }
	 * 
	 */
	public void setSession(Session value) {
		this.session = value;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Nested beans and data are rendered through their own toString.
		return ToStringBuilder.reflectionToString(this);
	}
}
