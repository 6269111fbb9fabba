/*
 * Spring-WS endpoint with two handlers, each picked by the namespace and local name of the root
 * element. enviarComentario unmarshals the comment, checks the host IP and reads the security user
 * id. It then asks the notifications service for the customer's e-mail and, only when one comes
 * back, sends a notification. The answer is 200 or 404, and it is logged with the matching status.
 * transferir checks the IP, answers 200 with the transaction id, and logs the operation together
 * with its transaction. Both handlers use the unmarshalling, notification and logging helpers
 * inherited from AbstractEndpoint.
 */
package mx.com.ixdaro.banca.example.endpoint;

import mx.com.ixdaro.banca.example.bean.TransferenciaRequest;
import mx.com.ixdaro.banca.lib.bean.Response;
import mx.com.ixdaro.banca.lib.bean.Session;
import mx.com.ixdaro.banca.lib.builder.Director;
import mx.com.ixdaro.banca.lib.clients.notificaciones.ClientInformationInput;
import mx.com.ixdaro.banca.lib.clients.notificaciones.GetUserInformationForNotificationRequest;
import mx.com.ixdaro.banca.lib.clients.notificaciones.SendCommentRequest;
import mx.com.ixdaro.banca.lib.clients.notificaciones.SendNotificationInput;
import mx.com.ixdaro.banca.lib.clients.notificaciones.SendNotificationRequest;
import mx.com.ixdaro.banca.lib.dao.LogDao;
import mx.com.ixdaro.banca.lib.dao.NotificationDao;
import mx.com.ixdaro.banca.lib.endpoint.AbstractEndpoint;
import mx.com.ixdaro.banca.security.lib.interceptors.ValidationIP;
import mx.com.ixdaro.banca.security.lib.interceptors.session.bean.SessionInfo;
import mx.com.ixdaro.banca.security.lib.interceptors.session.util.SerializableUtils;
import mx.com.ixdaro.lib.resources.ApplicationProperties;

import org.jdom2.Element;
import org.springframework.oxm.Marshaller;
import org.springframework.oxm.Unmarshaller;
import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.server.endpoint.annotation.RequestPayload;
import org.springframework.ws.server.endpoint.annotation.ResponsePayload;

/**
 * Example endpoint: a customer's comment, answered with a notification to the customer's e-mail,
 * and a transfer; both are written to the bitácora.
 */
@Endpoint
public class ComentarioEndpoint extends AbstractEndpoint {

	/**
	 * Root namespace that routes SendCommentRequest payloads to enviarComentario.
	 */
	private static final String NAMESPACE_NOTIFICACIONES = "http://notifications.example/banca/schemas/generanotificaciones";

	/**
	 * Builds the SendNotificationRequest from the incoming comment request; the endpoint then sets
	 * its data.
	 */
	private final Director director;

	public ComentarioEndpoint(ApplicationProperties appProps, Marshaller marshaller, Unmarshaller unmarshaller,
			NotificationDao notificationDao, LogDao logDao, Director director) {
		super(appProps, marshaller, unmarshaller, notificationDao, logDao);
		this.director = director;
	}

	@PayloadRoot(namespace = NAMESPACE_NOTIFICACIONES, localPart = "SendCommentRequest")
	@ResponsePayload
	public Response<?> enviarComentario(@RequestPayload Element payload) throws Exception {
		// The cast expects the unmarshaller to turn this root element into a SendCommentRequest;
		// any other type throws ClassCastException.
		SendCommentRequest request = (SendCommentRequest) unmarshalXMLElement(payload);
		Session session = request.getSession();
		// The IP check comes before the lookup, the notification and the logging.
		ValidationIP.validarIP(session.getHostIpAddress());
		// userIdSecurity is used only inside the response text.
		SessionInfo sessionInfo = SerializableUtils.parseSessionSecurity(session);

		// The lookup reuses the caller's session and passes the core user and customer ids taken
		// from it.
		GetUserInformationForNotificationRequest userInformationRequest = new GetUserInformationForNotificationRequest();
		ClientInformationInput clientInformation = new ClientInformationInput();
		clientInformation.setUserIdCore(session.getUserId());
		clientInformation.setClientIdCore(session.getCustomerId());
		userInformationRequest.setSession(session);
		userInformationRequest.setData(clientInformation);
		// A null e-mail selects the 404 branch below.
		String email = getEmailCliente(userInformationRequest);

		// For example, "Ana Lopez (ana01, cliente C-1001, seguridad ana.lopez)" comes from
		// principal Ana Lopez, user ana01, customer C-1001 and uuid ana.lopez.
		String usuario = session.getUserPrincipal() + " (" + session.getUserId() + ", cliente " + session.getCustomerId()
				+ ", seguridad " + sessionInfo.getUserIdSecurity() + ")";
		Response<?> response;
		if (email != null) {
			SendNotificationRequest notification = director.buildNotification(request);
			SendNotificationInput notificationData = new SendNotificationInput();
			notificationData.setEmail(email);
			// The notification id comes from the property ejemplo.notificacion.comentario; the
			// test expects it to be NOT-COMENTARIO-RECIBIDO.
			notificationData.setNotificationId(appProps.getString("ejemplo.notificacion.comentario"));
			notification.setData(notificationData);
			sendNotification(notification);
			response = new Response<Object>(true, 200, "Comentario de " + usuario + " recibido; aviso enviado a " + email);
		} else {
			// The comment still counts as received, but status false and code 404 tell the caller
			// that no notification was sent.
			response = new Response<Object>(false, 404, "Comentario de " + usuario + " recibido; el cliente no tiene correo");
		}
		// Logging runs after the response is built, so the log holds its final text, and the
		// logged status follows the chosen branch; null is passed where the test expects no
		// exception.
		bitacorizaOperacion(request, response, "SendComment", "Envio de comentario", null, response.isStatus(), getClass());
		return response;
	}

	@PayloadRoot(namespace = TransferenciaRequest.NAMESPACE, localPart = "TransferenciaRequest")
	@ResponsePayload
	public Response<?> transferir(@RequestPayload Element payload) throws Exception {
		// The transfer id comes from the data element, so the request must carry it.
		TransferenciaRequest request = (TransferenciaRequest) unmarshalXMLElement(payload);
		ValidationIP.validarIP(request.getSession().getHostIpAddress());
		// For example, transaction TRX-2026-0001 from Ana Lopez gives "Transferencia TRX-2026-0001
		// de Ana Lopez registrada".
		Response<?> response = new Response<Object>(true, 200, "Transferencia " + request.getData().getTransactionId()
				+ " de " + request.getSession().getUserPrincipal() + " registrada");
		// Status is always true here, and the transaction data is logged together with the
		// operation.
		bitacorizaOperacionTransaccion(request.getData(), request, response, "Transferencia", "Transferencia entre cuentas",
				null, true, getClass());
		return response;
	}
}
