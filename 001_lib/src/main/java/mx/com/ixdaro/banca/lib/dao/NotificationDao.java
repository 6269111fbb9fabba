package mx.com.ixdaro.banca.lib.dao;

import mx.com.ixdaro.banca.lib.clients.notificaciones.GetUserInformationForNotificationRequest;
import mx.com.ixdaro.banca.lib.clients.notificaciones.SendNotificationRequest;
import mx.com.ixdaro.banca.lib.exception.MissingPropertyException;

/**
 * Notification service contract. Both calls throw MissingPropertyException when endpoint, timeout
 * or credential properties are absent.
 */
public interface NotificationDao {
	
	/**
	 * Method in charge of sending the notification
	 * @param request
	 * @throws MissingPropertyException 
	 */
	public void sendNotification(SendNotificationRequest request) 
			throws MissingPropertyException;
	
	/**
	 * Method that obtains the email to which a notification is sent.
	 * @param request
	 * @return the client's email, or null if it is not available
	 * @throws MissingPropertyException 
	 */
	public String getEmailCliente(GetUserInformationForNotificationRequest request) 
			throws MissingPropertyException;
}
