/*
 * getUserInformation answers status true and code 200 every time, adding the e-mail and telephone
 * only for a userIdCore found in USERS, so an unknown or missing user gets success without data.
 * sendNotification only appends to SENT and logs.
 */
package mx.com.ixdaro.banca.stubs.servers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import mx.com.ixdaro.banca.lib.clients.notificaciones.GetUserInformationForNotificationRequest;
import mx.com.ixdaro.banca.lib.clients.notificaciones.GetUserInformationForNotificationResponse;
import mx.com.ixdaro.banca.lib.clients.notificaciones.SendNotificationRequest;
import mx.com.ixdaro.banca.lib.clients.notificaciones.UserInformationOutput;

import org.apache.log4j.Logger;
import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.server.endpoint.annotation.RequestPayload;
import org.springframework.ws.server.endpoint.annotation.ResponsePayload;

/**
 * Stand-in of the notification service: answers the e-mail and telephone of the users of its own
 * small table, and records each notification it would send in its log and in {@link #SENT}.
 */
@Endpoint
public class NotificacionesStandIn {

	private static final String NAMESPACE = "http://notifications.example/banca/schemas/generanotificaciones";
	private static final Logger logger = Logger.getLogger(NotificacionesStandIn.class);

	/** userIdCore: e-mail and telephone. */
	private static final Map<String, String[]> USERS = new HashMap<String, String[]>();
	static {
		USERS.put("ana01", new String[] { "ana.lopez@correo.example", "5550001111" });
		USERS.put("luis02", new String[] { "luis.perez@correo.example", "5550002222" });
	}

	public static final List<SendNotificationRequest> SENT = new CopyOnWriteArrayList<SendNotificationRequest>();

	@PayloadRoot(namespace = NAMESPACE, localPart = "GetUserInformationForNotificationRequest")
	@ResponsePayload
	public GetUserInformationForNotificationResponse getUserInformation(
			@RequestPayload GetUserInformationForNotificationRequest request) {
		String userIdCore = request.getData() == null ? null : request.getData().getUserIdCore();
		String[] user = USERS.get(userIdCore);
		GetUserInformationForNotificationResponse response = new GetUserInformationForNotificationResponse();
		response.setStatus(true);
		response.setCode(200);
		if (user != null) {
			UserInformationOutput output = new UserInformationOutput();
			output.setEmail(user[0]);
			output.setTelephone(user[1]);
			response.setData(output);
		}
		logger.info("User information of " + userIdCore + ": " + (user == null ? "no data" : user[0]));
		return response;
	}

	@PayloadRoot(namespace = NAMESPACE, localPart = "SendNotificationRequest")
	public void sendNotification(@RequestPayload SendNotificationRequest request) {
		SENT.add(request);
		logger.info("Notification " + request.getData().getNotificationId() + " to " + request.getData().getEmail()
				+ " for user " + request.getSession().getUserId()
				+ (request.getSubject() == null ? "" : " (subject " + request.getSubject().getPrincipal() + ")"));
	}
}
