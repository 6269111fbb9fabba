package mx.com.ixdaro.banca.lib.clients.bitacora;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for OperationInput complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="OperationInput">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="subOperationId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="request" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *         &lt;element name="response" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="exception" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="dateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OperationInput", propOrder = { "subOperationId", "request", "response", "description", "exception",
		"dateTime", "status" })
public class OperationInput {

	// With field access, JAXB writes the fields in propOrder order, so a new field must also be
	// added there. required marks the element as mandatory in the schema mapping.
	@XmlElement(required = true)
	protected String subOperationId;
	// byte[] maps to xs:base64Binary. The setter stores the caller's array as is, so later changes
	// to that array show up here.
	@XmlElement(required = true)
	protected byte[] request;
	@XmlElement(required = true)
	protected byte[] response;
	@XmlElement(required = true)
	protected String description;
	// Because of nillable, a null exception can be written as an element marked xsi:nil instead of
	// being left out.
	@XmlElement(required = true, nillable = true)
	protected String exception;
	@XmlElement(required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dateTime;
	// A primitive boolean without @XmlElement: it is false when unset and is always written, with
	// no null state.
	protected boolean status;

	/**
	 * Gets the value of the subOperationId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSubOperationId() {
		return subOperationId;
	}

	/**
	 * Sets the value of the subOperationId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSubOperationId(String value) {
		this.subOperationId = value;
	}

	/**
	 * Gets the value of the request property.
	 * 
	 * @return possible object is byte[]
	 */
	public byte[] getRequest() {
		return request;
	}

	/**
	 * Sets the value of the request property.
	 * 
	 * @param value
	 *            allowed object is byte[]
	 */
	public void setRequest(byte[] value) {
		this.request = value;
	}

	/**
	 * Gets the value of the response property.
	 * 
	 * @return possible object is byte[]
	 */
	public byte[] getResponse() {
		return response;
	}

	/**
	 * Sets the value of the response property.
	 * 
	 * @param value
	 *            allowed object is byte[]
	 */
	public void setResponse(byte[] value) {
		this.response = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the exception property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getException() {
		return exception;
	}

	/**
	 * Sets the value of the exception property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setException(String value) {
		this.exception = value;
	}

	/**
	 * Gets the value of the dateTime property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDateTime() {
		return dateTime;
	}

	/**
	 * Sets the value of the dateTime property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDateTime(XMLGregorianCalendar value) {
		this.dateTime = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 */
	public boolean isStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 */
	public void setStatus(boolean value) {
		this.status = value;
	}

}
