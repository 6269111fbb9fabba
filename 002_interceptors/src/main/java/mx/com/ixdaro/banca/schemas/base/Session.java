/*
 * JAXB view of the base-schema session: eight strings read and written directly as fields, in the
 * qualified namespace set for this package. The fields are protected and have no setters, so
 * outside this package only unmarshalling or a subclass fills them.
 */
package mx.com.ixdaro.banca.schemas.base;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * Sesion del esquema base (http://ixdaro.com.mx/banca/schemas/base)
 *
 */
@XmlType(name = "Session")
@XmlAccessorType(XmlAccessType.FIELD)
public class Session {

    /**
     * With field access each of these becomes an element of the same name, for example userId maps
     * to <userId>.
     */
    protected String userId;
    protected String sessionId;
    protected String channelId;
    protected String hostName;
    protected String hostIpAddress;
    protected String sourceURL;
    protected String customerId;
    protected String userPrincipal;

    public String getUserId() {
	return userId;
    }

    public String getSessionId() {
	return sessionId;
    }

    public String getChannelId() {
	return channelId;
    }

    public String getHostName() {
	return hostName;
    }

    public String getHostIpAddress() {
	return hostIpAddress;
    }

    public String getSourceURL() {
	return sourceURL;
    }

    public String getCustomerId() {
	return customerId;
    }

    public String getUserPrincipal() {
	return userPrincipal;
    }

}
