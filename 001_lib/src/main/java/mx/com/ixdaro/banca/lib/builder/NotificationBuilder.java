/*
 * Declares the steps of a notification builder: create the request, set the source Request, fill
 * session, subject and data, then read the result.
 */
package mx.com.ixdaro.banca.lib.builder;

import mx.com.ixdaro.banca.lib.bean.Request;
import mx.com.ixdaro.banca.lib.clients.notificaciones.SendNotificationRequest;

/**
 * Interface Builder, define la construcción de una notificación.
 *
 */
public interface NotificationBuilder {

	public void buildSession();
	
	public void buildSubject();
	
	public void buildData();
	
	public void buildNotificationRequest();

	public void setRequest(Request<?> request);

	public SendNotificationRequest getSendNotificationRequest();
	
}
