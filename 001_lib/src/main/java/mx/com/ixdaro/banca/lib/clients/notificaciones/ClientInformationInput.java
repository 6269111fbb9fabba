/*
 * Holds two core identifiers, userIdCore then clientIdCore, which
 * GetUserInformationForNotificationRequest sends as its data. propOrder fixes that element order
 * in the XML.
 */
package mx.com.ixdaro.banca.lib.clients.notificaciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClientInformationInput", propOrder= { "userIdCore", "clientIdCore" })
public class ClientInformationInput {

	// Marked required, so a schema generated from this class lists userIdCore as mandatory.
	// Callers should set it before the request is built.
	@XmlElement(required=true)
	protected String userIdCore;
	
	// Also required. It is written after userIdCore because of propOrder.
	@XmlElement(required=true)
	protected String clientIdCore;

	/**
	 * @return the userIdCore
	 */
	public String getUserIdCore() {
		return userIdCore;
	}

	/**
	 * @param userIdCore the userIdCore to set
	 */
	public void setUserIdCore(String userIdCore) {
		this.userIdCore = userIdCore;
	}

	/**
	 * @return the clientIdCore
	 */
	public String getClientIdCore() {
		return clientIdCore;
	}

	/**
	 * @param clientIdCore the clientIdCore to set
	 */
	public void setClientIdCore(String clientIdCore) {
		this.clientIdCore = clientIdCore;
	}

	
	
}
