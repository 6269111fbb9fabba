/*
 * Drives a notification builder through its steps in a fixed order and returns the finished
 * SendNotificationRequest. The builder is fetched from the Spring ApplicationContext by the bean
 * name in type, so type must be set by constructor or setter before buildNotification runs.
 */
package mx.com.ixdaro.banca.lib.builder;

import mx.com.ixdaro.banca.lib.bean.Request;
import mx.com.ixdaro.banca.lib.clients.notificaciones.SendNotificationRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

/**
 * Director Builder, se encarga de la construcción de una notificación para
 * caso particular
 *
 */
public class Director {

	@Autowired
	private ApplicationContext context;

	private String type;

	public Director(ApplicationContext context) {
		super();
		this.context = context;
	}

	public Director(ApplicationContext context, String type) {
		super();
		this.context = context;
		this.type = type;
	}	
	
	/**
	 * Método que construye una notificación
	 * 
	 * @param request
	 * @return
	 */
	public SendNotificationRequest buildNotification(Request<?> request) {
		// The bean must implement NotificationBuilder, or this cast throws ClassCastException.
		NotificationBuilder notificationBuilder = (NotificationBuilder) context.getBean(type);
		notificationBuilder.buildNotificationRequest();
		// The request is set before buildSession and buildSubject, which read its session and
		// subject.
		notificationBuilder.setRequest(request);
		notificationBuilder.buildSession();
		notificationBuilder.buildSubject();
		notificationBuilder.buildData();
		return notificationBuilder.getSendNotificationRequest();
	}

	public ApplicationContext getContext() {
		return context;
	}

	public void setContext(ApplicationContext context) {
		this.context = context;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
}
