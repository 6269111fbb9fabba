/*
 * validateUserSession answers 409 when the session id is unknown, is ended or is paired with
 * another userId; 401 when the last operation parameter is missing or not in the session's list;
 * otherwise 200 with encrypted data. logout ends a known session, adds any id to LOGOUTS and
 * answers 200. Both methods are synchronized because they share the sessions table.
 */
package mx.com.ixdaro.banca.stubs.servers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import mx.com.ixdaro.banca.lib.bean.Session;
import mx.com.ixdaro.banca.security.lib.interceptors.session.util.SerializableUtils;
import mx.com.ixdaro.banca.security.lib.interceptors.session.wscli.LogoutRequest;
import mx.com.ixdaro.banca.security.lib.interceptors.session.wscli.LogoutResponse;
import mx.com.ixdaro.banca.security.lib.interceptors.session.wscli.Parameter;
import mx.com.ixdaro.banca.security.lib.interceptors.session.wscli.ValidateSessionOutput;
import mx.com.ixdaro.banca.security.lib.interceptors.session.wscli.ValidateUserSessionRequest;
import mx.com.ixdaro.banca.security.lib.interceptors.session.wscli.ValidateUserSessionResponse;
import mx.com.ixdaro.security.lib.crypto.encryptor.symmetric.AESEncryptorFactory;

import org.apache.log4j.Logger;
import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.server.endpoint.annotation.RequestPayload;
import org.springframework.ws.server.endpoint.annotation.ResponsePayload;

/**
 * Stand-in of the security (session) service, a sign-in service: it only lets the session
 * interceptor run. It answers from its own small table of sessions: 200 with the session's data,
 * encrypted as the interceptor reads it, for a permitted operation; 401 for an operation the
 * session may not run; 409 for an unknown or ended session. A logout ends the session.
 */
@Endpoint
public class SeguridadStandIn {

	private static final String NAMESPACE = "http://ixdaro.com.mx/banca/schemas/security";
	private static final Logger logger = Logger.getLogger(SeguridadStandIn.class);

	private static class UserSession {
		final String userId;
		final ValidateSessionOutput output = new ValidateSessionOutput();
		final List<String> operations;
		boolean active = true;

		UserSession(String userId, String coreUserId, String customerId, String userPrincipal, String... operations) {
			this.userId = userId;
			output.setUserId(coreUserId);
			output.setCustomerId(customerId);
			output.setUserPrincipal(userPrincipal);
			this.operations = Arrays.asList(operations);
		}
	}

	/** sessionId: the session. */
	private final Map<String, UserSession> sessions = new HashMap<String, UserSession>();
	private final Properties settings;

	public static final List<String> LOGOUTS = new CopyOnWriteArrayList<String>();

	public SeguridadStandIn() throws Exception {
		settings = StandInServers.settings();
		sessions.put("SES-0001-ANA", new UserSession("ana.lopez", "ana01", "C-1001", "Ana Lopez",
				"SendCommentRequest", "TransferenciaRequest"));
		sessions.put("SES-0002-LUIS", new UserSession("luis.perez", "luis02", "C-1002", "Luis Perez",
				"TransferenciaRequest"));
		sessions.put("SES-0004-PEDRO", new UserSession("pedro.diaz", "pedro04", "C-1004", "Pedro Diaz",
				"SendCommentRequest"));
		UserSession ended = new UserSession("marta.ruiz", "marta03", "C-1003", "Marta Ruiz", "SendCommentRequest");
		ended.active = false;
		sessions.put("SES-0003-MARTA", ended);
	}

	@PayloadRoot(namespace = NAMESPACE, localPart = "validateUserSessionRequest")
	@ResponsePayload
	public synchronized ValidateUserSessionResponse validateUserSession(@RequestPayload ValidateUserSessionRequest request)
			throws Exception {
		Session session = request.getSession();
		UserSession userSession = sessions.get(session.getSessionId());
		String operation = null;
		for (Parameter parameter : request.getData()) {
			if ("operation".equals(parameter.getName())) {
				operation = parameter.getValue();
			}
		}
		ValidateUserSessionResponse response;
		if (userSession == null || !userSession.active || !userSession.userId.equals(session.getUserId())) {
			response = new ValidateUserSessionResponse(false, 409, "Sesion inexistente o terminada");
		} else if (!userSession.operations.contains(operation)) {
			response = new ValidateUserSessionResponse(false, 401, "Operacion no permitida: " + operation);
		} else {
			response = new ValidateUserSessionResponse(true, 200, "Sesion valida");
			// Salt and pass phrase are substrings of the session id and the user id, at indexes
			// taken from the StandInServers settings, so an id that is too short makes substring
			// throw. The session output is serialised, then AES-encrypted to text.
			String salt = session.getSessionId().substring(index("security.lib.crypto.salt.index.start"),
					index("security.lib.crypto.salt.index.end"));
			String passPhrase = session.getUserId().substring(index("security.lib.user.reference.index.start"),
					index("security.lib.user.reference.index.end"));
			response.setData(AESEncryptorFactory
					.createInstance(AESEncryptorFactory.CipherTransformation.AES_256_CBC_PKCS5Padding, salt,
							settings.getProperty("security.lib.crypto.vector.init"))
					.encrypt(passPhrase, SerializableUtils.serialize(userSession.output)));
		}
		logger.info("Session " + session.getSessionId() + " of " + session.getUserId() + ", operation " + operation
				+ ": " + response.getCode() + " " + response.getMessage());
		return response;
	}

	@PayloadRoot(namespace = NAMESPACE, localPart = "logoutRequest")
	@ResponsePayload
	public synchronized LogoutResponse logout(@RequestPayload LogoutRequest request) {
		String sessionId = request.getSession().getSessionId();
		UserSession userSession = sessions.get(sessionId);
		if (userSession != null) {
			userSession.active = false;
		}
		LOGOUTS.add(sessionId);
		logger.info("Logout of session " + sessionId);
		return new LogoutResponse(true, 200, "Sesion terminada");
	}

	private int index(String key) {
		return Integer.parseInt(settings.getProperty(key));
	}
}
