package mx.com.ixdaro.banca.lib.bean;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>
 * Java class for Customer complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Customer">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="classificationId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="accountNumber" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "Customer", namespace = Customer.SCHEMA_NAMESPACE_URI)
@XmlAccessorType(XmlAccessType.FIELD)
public class Customer implements Serializable {

	/**
	 * Keep this value fixed so Customer instances serialized earlier still deserialize after
	 * fields change.
	 */
	private static final long serialVersionUID = 3186891740814845483L;

	public final static String SCHEMA_NAMESPACE_URI = "http://bank.example/banca/schemas/base";

	/**
	 * As a primitive int this field can never hold null. An absent or nil element leaves it at 0,
	 * and it is always written on output.
	 */
	@XmlElement(name = "classificationId", required = false, nillable = true, namespace = SCHEMA_NAMESPACE_URI)
	private int classificationId;

	/**
	 * required only shapes the generated schema. If no element is read, the primitive stays at 0.
	 */
	@XmlElement(name = "accountNumber", required = true, namespace = SCHEMA_NAMESPACE_URI)
	private long accountNumber;

	/**
	 * Default constructor.
	 */
	public Customer() {
		super();
	}

	/**
	 * The no-argument constructor stays for JAXB, which builds instances before filling fields.
	 */
	public Customer(int classificationId, long accountNumber) {
		super();
		this.classificationId = classificationId;
		this.accountNumber = accountNumber;
	}

	/**
	 * Gets the value of the classificationId property.
	 * 
	 */
	public int getClassificationId() {
		return classificationId;
	}

	/**
	 * Sets the value of the classificationId property.
	 * 
	 */
	public void setClassificationId(int value) {
		this.classificationId = value;
	}

	/**
	 * Gets the value of the accountNumber property.
	 * 
	 */
	public long getAccountNumber() {
		return accountNumber;
	}

	/**
	 * Sets the value of the accountNumber property.
	 * 
	 */
	public void setAccountNumber(long value) {
		this.accountNumber = value;
	}

	@Override
	public String toString() {
		// Lists every field by reflection, so new fields appear here without edits.
		return ToStringBuilder.reflectionToString(this);
	}
}
