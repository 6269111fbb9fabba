package mx.com.ixdaro.banca.lib.clients.bitacora;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for RegisterAccessInput complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="RegisterAccessInput">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="securityType" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="applicationId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="exception" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="dateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegisterAccessInput", propOrder = { "securityType", "applicationId", "description", "exception",
		"dateTime", "status" })
public class RegisterAccessInput {

	// securityType and status are primitive ints. They default to 0 when unset and are always
	// written, so 0 cannot be told apart from a missing value.
	protected int securityType;
	@XmlElement(required = true)
	protected String applicationId;
	@XmlElement(required = true)
	protected String description;
	// Because of nillable, a null exception is written as an xsi:nil element rather than omitted.
	@XmlElement(required = true, nillable = true)
	protected String exception;
	// XMLGregorianCalendar maps to xs:dateTime. Any timezone set on the value is carried into the
	// XML.
	@XmlElement(required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dateTime;
	// Unlike the boolean status in OperationInput, this status is an int.
	protected int status;

	/**
	 * Gets the value of the securityType property.
	 * 
	 */
	public int getSecurityType() {
		return securityType;
	}

	/**
	 * Sets the value of the securityType property.
	 * 
	 */
	public void setSecurityType(int value) {
		this.securityType = value;
	}

	/**
	 * Gets the value of the applicationId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getApplicationId() {
		return applicationId;
	}

	/**
	 * Sets the value of the applicationId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setApplicationId(String value) {
		this.applicationId = value;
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
	public int getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 */
	public void setStatus(int value) {
		this.status = value;
	}

}
