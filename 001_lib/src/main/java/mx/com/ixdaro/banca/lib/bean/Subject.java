package mx.com.ixdaro.banca.lib.bean;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>
 * Java class for Subject complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Subject">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="principal" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="credencial" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "Subject", namespace = Subject.SCHEMA_NAMESPACE_URI)
@XmlAccessorType(XmlAccessType.FIELD)
public class Subject implements Serializable {

	/**
	 * Keep this value fixed so serialized Subject instances stay compatible.
	 */
	private static final long serialVersionUID = -6266169019208807297L;

	public final static String SCHEMA_NAMESPACE_URI = "http://bank.example/banca/schemas/base";

	/**
	 * Both elements are optional and nillable, so a null field is written as an xsi:nil element
	 * rather than dropped.
	 */
	@XmlElement(name = "principal", required = false, nillable = true, namespace = SCHEMA_NAMESPACE_URI)
	private String principal;

	@XmlElement(name = "credencial", required = false, nillable = true, namespace = SCHEMA_NAMESPACE_URI)
	private String credencial;

	/**
	 * Default constructor.
	 */
	public Subject() {
		super();
	}

	/**
	 * Either argument may be null; nothing here checks them.
	 */
	public Subject(String principal, String credencial) {
		super();
		this.principal = principal;
		this.credencial = credencial;
	}

	/**
	 * @return the principal
	 */
	public String getPrincipal() {
		return principal;
	}

	/**
	 * @param principal
	 *            the principal to set
	 */
	public void setPrincipal(String principal) {
		this.principal = principal;
	}

	/**
	 * @return the credencial
	 */
	public String getCredencial() {
		return credencial;
	}

	/**
	 * @param credencial
	 *            the credencial to set
	 */
	public void setCredencial(String credencial) {
		this.credencial = credencial;
	}

	@Override
	public String toString() {
		// Lists every field by reflection, credencial included, so the output carries its value.
		return ToStringBuilder.reflectionToString(this);
	}

}
