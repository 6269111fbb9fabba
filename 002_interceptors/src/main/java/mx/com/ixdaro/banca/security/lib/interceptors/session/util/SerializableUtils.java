/*
 * Turns any object into Base64 text through Java serialization and back again, and builds
 * SessionInfo objects from three session forms: a JDOM element, the lib Session bean and the
 * schema Session. All three parseSessionSecurity overloads read the same eight values and pass
 * them to createSessionInfo. That method also takes the security user id from the "uuid" query
 * parameter of the source URL. serialize and deserialize share no state, and a failure in either
 * reaches the caller as an unchecked RuntimeException.
 */
package mx.com.ixdaro.banca.security.lib.interceptors.session.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URISyntaxException;
import java.util.List;

import mx.com.ixdaro.banca.lib.bean.Session;
import mx.com.ixdaro.banca.security.lib.interceptors.session.bean.SessionInfo;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIBuilder;
import org.jdom2.Element;
import org.jdom2.Namespace;

/**
 *
 * Utilerias para ladeo de objetos
 *
 */
public class SerializableUtils {

    /**
     * Permite serializar el objeto
     *
     * @param session
     * @return
     */
    public static String serialize(Object session) {
	String cadena = null;
	ObjectOutputStream oos = null;
	ByteArrayOutputStream bos = null;

	try {
	    bos = new ByteArrayOutputStream();
	    oos = new ObjectOutputStream(bos);
	    oos.writeObject(session);

	    // A null argument still yields a non-null string, because writeObject records a null
	    // marker.
	    cadena = Base64.encodeBase64String(bos.toByteArray());
	} catch (Exception e) {
	    // Any failure, such as a NotSerializableException, is wrapped as unchecked, so callers
	    // need no throws clause.
	    throw new RuntimeException("Serialize session error", e);
	} finally {
	    // Errors while closing are only printed to stderr, so they never replace the returned
	    // value or the exception already thrown.
	    try {
		if (oos != null) {
		    oos.flush();
		    oos.close();
		}

		if (bos != null) {
		    bos.flush();
		    bos.close();
		}
	    } catch (Exception e2) {
		System.err.println(e2);
	    }

	}

	return cadena;
    }

    /**
     * Permite deserializar el objeto
     *
     * @param sessionStr
     * @return
     */
    public static Object deserialize(String sessionStr) {
	Object object = null;
	ObjectInputStream ois = null;
	ByteArrayInputStream bis = null;

	try {
	    // The input must be text produced by serialize; the caller casts the returned Object.
	    bis = new ByteArrayInputStream(Base64.decodeBase64(sessionStr));
	    ois = new ObjectInputStream(bis);

	    // The object's class must be on this classpath, or the ClassNotFoundException is wrapped
	    // below.
	    object = ois.readObject();
	} catch (Exception e) {
	    throw new RuntimeException("Serialize session error", e);
	} finally {
	    try {
		if (ois != null) {
		    ois.close();
		}

		if (bis != null) {
		    bis.close();
		}
	    } catch (Exception e2) {
		System.err.println(e2);
	    }
	}

	return object;
    }

    /**
     *
     * Permite parsear el objeto con los datos de la sesion solo para seguridad
     * del ban
     *
     * @param session
     * @param baseNameSpace
     * @return
     */
    public static SessionInfo parseSessionSecurity(Element session, Namespace baseNameSpace) {
	// getChild returns null when a child is absent, so all eight elements must exist in
	// baseNameSpace or the getText calls below throw NullPointerException.
	Element userId = session.getChild("userId", baseNameSpace);
	Element sessionId = session.getChild("sessionId", baseNameSpace);
	Element channelId = session.getChild("channelId", baseNameSpace);
	Element hostName = session.getChild("hostName", baseNameSpace);
	Element hostIpAddress = session.getChild("hostIpAddress", baseNameSpace);
	Element sourceURL = session.getChild("sourceURL", baseNameSpace);
	Element customerId = session.getChild("customerId", baseNameSpace);
	Element userPrincipal = session.getChild("userPrincipal", baseNameSpace);

	return createSessionInfo(userId.getText(), sessionId.getText(), channelId.getText(), hostName.getText(),
		hostIpAddress.getText(), sourceURL.getText(), customerId.getText(),
		userPrincipal.getText());
    }

    /**
     *
     * Permite parsear el objeto con los datos de la sesion solo para seguridad
     * del ban
     *
     * @param session
     * @return
     */
    public static SessionInfo parseSessionSecurity(Session session) {
	// Same mapping as the JDOM overload, read from getters instead of child elements.
	return createSessionInfo(session.getUserId(), session.getSessionId(), session.getChannelId(),
		session.getHostName(), session.getHostIpAddress(), session.getSourceURL(), session.getCustomerId(),
		session.getUserPrincipal());
    }

    /**
     *
     * Permite parsear el objeto con los datos de la sesion solo para seguridad
     * del ban
     *
     * @param session
     * @return
     */
    public static SessionInfo parseSessionSecurity(mx.com.ixdaro.banca.schemas.base.Session session) {
	return createSessionInfo(session.getUserId(), session.getSessionId(), session.getChannelId(),
		session.getHostName(), session.getHostIpAddress(), session.getSourceURL(), session.getCustomerId(),
		session.getUserPrincipal());
    }

    /**
     * Copies the eight values unchanged into a new SessionInfo; userIdSecurity is the only derived
     * field.
     */
    private static SessionInfo createSessionInfo(String userId, String sessionId, String channelId, String hostName,
	    String hostIpAddress, String sourceURL, String customerId, String userPrincipal) {

	SessionInfo dto = new SessionInfo();
	dto.setUserId(userId);
	dto.setSessionId(sessionId);
	dto.setChannelId(channelId);
	dto.setHostName(hostName);
	dto.setHostIpAddress(hostIpAddress);
	dto.setSourceURL(sourceURL);
	dto.setCustomerId(customerId);
	dto.setUserPrincipal(userPrincipal);

	// A null or blank sourceURL leaves userIdSecurity unset.
	if (StringUtils.isNotBlank(sourceURL)) {
	    try {
		URIBuilder builder = new URIBuilder(sourceURL);

		// El primer parametro "uuid" de la URL origen es el id de seguridad del usuario
		List<NameValuePair> params = builder.getQueryParams();
		for (NameValuePair param : params) {
		    // The match ignores case and stops at the first hit, so for a URL ending in
		    // ?UUID=abc&uuid=def the value set is abc.
		    if (param.getName().equalsIgnoreCase("uuid")) {
			dto.setUserIdSecurity(param.getValue());
			break;
		    }
		}
	    } catch (URISyntaxException e) {
		// A malformed URL only prints its stack trace; the DTO is still returned, with
		// userIdSecurity unset.
		e.printStackTrace();
	    }
	}

	return dto;
    }

}
