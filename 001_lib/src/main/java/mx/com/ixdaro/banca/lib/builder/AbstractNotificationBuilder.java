/*
 * Holds the common steps of a notification builder: it creates an empty SendNotificationRequest
 * and copies the session and subject of the source Request into it, leaving buildData to
 * subclasses.
 */
package mx.com.ixdaro.banca.lib.builder;

import mx.com.ixdaro.banca.lib.bean.Request;
import mx.com.ixdaro.banca.lib.clients.notificaciones.SendNotificationRequest;

/**
 * Clase abstracta de Builder Inicialización del SendNotificationRequest y
 * métodos construcción de sesión y asunto
 * 
 */
public abstract class AbstractNotificationBuilder implements NotificationBuilder {

	protected SendNotificationRequest sendNotificationRequest;
	protected Request<?> request;
	
	@Override
	public void buildNotificationRequest() {
		// Must run before buildSession and buildSubject, which write into this object; calling it
		// again discards what was built.
		sendNotificationRequest = new SendNotificationRequest();
	}

	@Override
	public SendNotificationRequest getSendNotificationRequest() {
		return sendNotificationRequest;
	}

	public void setSendNotificationRequest(SendNotificationRequest sendNotificationRequest) {
		this.sendNotificationRequest = sendNotificationRequest;
	}	
	
	@Override
	public void setRequest(Request<?> request) {
		this.request=request;
	}
	
	@Override
	public void buildSession() {
		// Needs setRequest first; with request null this throws NullPointerException.
		this.sendNotificationRequest.setSession(request.getSession());

	}
	
	@Override
	public void buildSubject() {
		this.sendNotificationRequest.setSubject(request.getSubject());
	}

}
