package mx.com.ixdaro.banca.lib.bean;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>
 * Java class for Session complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Session">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="userId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="channelId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="hostName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="hostIpAddress" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="sourceURL" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="customerId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="userPrincipal" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "Session", namespace = Session.SCHEMA_NAMESPACE_URI)
@XmlAccessorType(XmlAccessType.FIELD)
public class Session implements Serializable {
	/**
	 * Keep this value fixed so serialized sessions still deserialize after field changes.
	 */
	private static final long serialVersionUID = -4157978452223173750L;

	/**
	 * Same URI as the package namespace; every element below depends on it. No propOrder is given,
	 * so element order is left to the JAXB implementation.
	 */
	public final static String SCHEMA_NAMESPACE_URI = "http://bank.example/banca/schemas/base";

	/**
	 * Required and nillable, so a null userId is written as an xsi:nil element rather than left
	 * out. The same holds for sessionId, customerId and userPrincipal.
	 */
	@XmlElement(name = "userId", required = true, nillable = true, namespace = SCHEMA_NAMESPACE_URI)
	private String userId;
	@XmlElement(name = "sessionId", required = true, nillable = true, namespace = SCHEMA_NAMESPACE_URI)
	private String sessionId;
	/**
	 * Required without nillable: required only affects the generated schema, so a null channelId
	 * is omitted on output. The same holds for hostName and hostIpAddress.
	 */
	@XmlElement(name = "channelId", required = true, namespace = SCHEMA_NAMESPACE_URI)
	private String channelId;
	@XmlElement(name = "hostName", required = true, namespace = SCHEMA_NAMESPACE_URI)
	private String hostName;
	@XmlElement(name = "hostIpAddress", required = true, namespace = SCHEMA_NAMESPACE_URI)
	private String hostIpAddress;
	/**
	 * The one optional element. Because nillable is set, a null is still written as nil.
	 */
	@XmlElement(name = "sourceURL", required = false, nillable = true, namespace = SCHEMA_NAMESPACE_URI)
	private String sourceURL;
	@XmlElement(name = "customerId", required = true, nillable = true, namespace = SCHEMA_NAMESPACE_URI)
	private String customerId;
	@XmlElement(name = "userPrincipal", required = true, nillable = true, namespace = SCHEMA_NAMESPACE_URI)
	private String userPrincipal;

	/**
	 * Default constructor.
	 */
	public Session() {
		super();
	}

	/**
	 * Sets only the user, session and customer ids. Channel and host fields stay null and are
	 * therefore omitted when marshalled.
	 */
	public Session(String userId, String sessionId, String customerId) {
		super();
		this.userId = userId;
		this.sessionId = sessionId;
		this.customerId = customerId;
	}

	/**
	 * Overloads are told apart by argument count, since all are Strings. Here userId, sessionId
	 * and userPrincipal stay null and marshal as nil.
	 */
	public Session(String channelId, String hostName, String hostIpAddress, String customerId) {
		super();
		this.channelId = channelId;
		this.hostName = hostName;
		this.hostIpAddress = hostIpAddress;
		this.customerId = customerId;
	}

	/**
	 * Sets every field except sourceURL, which stays null.
	 */
	public Session(String userId, String sessionId, String channelId, String hostName, String hostIpAddress,
			String customerId, String userPrincipal) {
		super();
		this.userId = userId;
		this.sessionId = sessionId;
		this.channelId = channelId;
		this.hostName = hostName;
		this.hostIpAddress = hostIpAddress;
		this.customerId = customerId;
		this.userPrincipal = userPrincipal;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return the sessionId
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 * @param sessionId
	 *            the sessionId to set
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * @return the channelId
	 */
	public String getChannelId() {
		return channelId;
	}

	/**
	 * @param channelId
	 *            the channelId to set
	 */
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	/**
	 * @return the hostName
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * @param hostName
	 *            the hostName to set
	 */
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * @return the hostIpAddress
	 */
	public String getHostIpAddress() {
		return hostIpAddress;
	}

	/**
	 * @param hostIpAddress
	 *            the hostIpAddress to set
	 */
	public void setHostIpAddress(String hostIpAddress) {
		this.hostIpAddress = hostIpAddress;
	}

	/**
	 * @return the sourceURL
	 */
	public String getSourceURL() {
		return sourceURL;
	}

	/**
	 * @param sourceURL
	 *            the sourceURL to set
	 */
	public void setSourceURL(String sourceURL) {
		this.sourceURL = sourceURL;
	}

	/**
	 * @return the customerId
	 */
	public String getCustomerId() {
		return customerId;
	}

	/**
	 * @param customerId
	 *            the customerId to set
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	/**
	 * @return the userPrincipal
	 */
	public String getUserPrincipal() {
		return userPrincipal;
	}

	/**
	 * @param userPrincipal
	 *            the userPrincipal to set
	 */
	public void setUserPrincipal(String userPrincipal) {
		this.userPrincipal = userPrincipal;
	}

	@Override
	public String toString() {
		// Lists every field by reflection, host address and principal values included.
		return ToStringBuilder.reflectionToString(this);
	}
}
