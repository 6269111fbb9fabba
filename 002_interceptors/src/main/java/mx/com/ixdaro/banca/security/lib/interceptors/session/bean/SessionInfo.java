package mx.com.ixdaro.banca.security.lib.interceptors.session.bean;

import java.io.Serializable;

/**
 *
 * Datos de la sesion para seguridad; userIdSecurity es el parametro uuid de sourceURL
 *
 */
public class SessionInfo implements Serializable {

    private static final long serialVersionUID = 6170351930482203845L;

    private String userId;
    private String sessionId;
    private String channelId;
    private String hostName;
    private String hostIpAddress;
    private String sourceURL;
    private String customerId;
    private String userPrincipal;
    private String userIdSecurity;

    public String getUserId() {
	return userId;
    }

    public void setUserId(String userId) {
	this.userId = userId;
    }

    public String getSessionId() {
	return sessionId;
    }

    public void setSessionId(String sessionId) {
	this.sessionId = sessionId;
    }

    public String getChannelId() {
	return channelId;
    }

    public void setChannelId(String channelId) {
	this.channelId = channelId;
    }

    public String getHostName() {
	return hostName;
    }

    public void setHostName(String hostName) {
	this.hostName = hostName;
    }

    public String getHostIpAddress() {
	return hostIpAddress;
    }

    public void setHostIpAddress(String hostIpAddress) {
	this.hostIpAddress = hostIpAddress;
    }

    public String getSourceURL() {
	return sourceURL;
    }

    public void setSourceURL(String sourceURL) {
	this.sourceURL = sourceURL;
    }

    public String getCustomerId() {
	return customerId;
    }

    public void setCustomerId(String customerId) {
	this.customerId = customerId;
    }

    public String getUserPrincipal() {
	return userPrincipal;
    }

    public void setUserPrincipal(String userPrincipal) {
	this.userPrincipal = userPrincipal;
    }

    public String getUserIdSecurity() {
	return userIdSecurity;
    }

    public void setUserIdSecurity(String userIdSecurity) {
	this.userIdSecurity = userIdSecurity;
    }

}
