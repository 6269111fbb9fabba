package mx.com.ixdaro.banca.lib.clients.bitacora;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for TransactionInput complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="TransactionInput">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="transactionId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="numberRef" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="alphanumericRef" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="coreCutomer" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="originAccount" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="destinationAccount" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="dynamicPassword" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="captureLine" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="issuer" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="serie" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="titulos" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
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
@XmlType(name = "TransactionInput", propOrder = { "transactionId", "description", "numberRef", "alphanumericRef",
		"coreCutomer", "originAccount", "destinationAccount", "amount", "dynamicPassword", "captureLine", "issuer",
		"serie", "titulos", "dateTime", "status" })
public class TransactionInput {

	// With field access, each field name is the XML element name and propOrder fixes the element
	// order. Renaming or reordering a field changes the XML that is produced.
	@XmlElement(required = true)
	protected String transactionId;
	@XmlElement(required = true)
	protected String description;
	@XmlElement(required = true)
	protected String numberRef;
	@XmlElement(required = true)
	protected String alphanumericRef;
	// The name coreCutomer is the element name in the schema. Changing the spelling of this field
	// changes the element and breaks matching with that schema.
	@XmlElement(required = true, nillable = true)
	protected String coreCutomer;
	@XmlElement(required = true)
	protected String originAccount;
	@XmlElement(required = true, nillable = true)
	protected String destinationAccount;
	// BigDecimal maps to xs:decimal, so the exact decimal digits are kept without floating point
	// rounding. For example, 10.10 stays 10.10.
	@XmlElement(required = true)
	protected BigDecimal amount;
	// The nillable fields, which run from here to titulos plus coreCutomer and destinationAccount,
	// are written as xsi:nil elements when null instead of being omitted.
	@XmlElement(required = true, nillable = true)
	protected String dynamicPassword;
	@XmlElement(required = true, nillable = true)
	protected String captureLine;
	@XmlElement(required = true, nillable = true)
	protected String issuer;
	@XmlElement(required = true, nillable = true)
	protected String serie;
	@XmlElement(required = true, nillable = true)
	protected String titulos;
	// XMLGregorianCalendar maps to xs:dateTime. Any timezone set on the value is carried into the
	// XML.
	@XmlElement(required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dateTime;
	// A primitive int without @XmlElement: it is 0 when unset and is always written.
	protected int status;

	/**
	 * Gets the value of the transactionId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * Sets the value of the transactionId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTransactionId(String value) {
		this.transactionId = value;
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
	 * Gets the value of the numberRef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumberRef() {
		return numberRef;
	}

	/**
	 * Sets the value of the numberRef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumberRef(String value) {
		this.numberRef = value;
	}

	/**
	 * Gets the value of the alphanumericRef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAlphanumericRef() {
		return alphanumericRef;
	}

	/**
	 * Sets the value of the alphanumericRef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAlphanumericRef(String value) {
		this.alphanumericRef = value;
	}

	/**
	 * Gets the value of the coreCutomer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCoreCutomer() {
		return coreCutomer;
	}

	/**
	 * Sets the value of the coreCutomer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCoreCutomer(String value) {
		this.coreCutomer = value;
	}

	/**
	 * Gets the value of the originAccount property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOriginAccount() {
		return originAccount;
	}

	/**
	 * Sets the value of the originAccount property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOriginAccount(String value) {
		this.originAccount = value;
	}

	/**
	 * Gets the value of the destinationAccount property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDestinationAccount() {
		return destinationAccount;
	}

	/**
	 * Sets the value of the destinationAccount property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDestinationAccount(String value) {
		this.destinationAccount = value;
	}

	/**
	 * Gets the value of the amount property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * Sets the value of the amount property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAmount(BigDecimal value) {
		this.amount = value;
	}

	/**
	 * Gets the value of the dynamicPassword property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDynamicPassword() {
		return dynamicPassword;
	}

	/**
	 * Sets the value of the dynamicPassword property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDynamicPassword(String value) {
		// Stores the string as given. Nothing in this class masks or transforms it before it is
		// marshalled.
		this.dynamicPassword = value;
	}

	/**
	 * Gets the value of the captureLine property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCaptureLine() {
		return captureLine;
	}

	/**
	 * Sets the value of the captureLine property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCaptureLine(String value) {
		this.captureLine = value;
	}

	/**
	 * Gets the value of the issuer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIssuer() {
		return issuer;
	}

	/**
	 * Sets the value of the issuer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIssuer(String value) {
		this.issuer = value;
	}

	/**
	 * Gets the value of the serie property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSerie() {
		return serie;
	}

	/**
	 * Sets the value of the serie property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSerie(String value) {
		this.serie = value;
	}

	/**
	 * Gets the value of the titulos property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTitulos() {
		return titulos;
	}

	/**
	 * Sets the value of the titulos property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTitulos(String value) {
		this.titulos = value;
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
