package mx.com.ixdaro.banca.lib.business;

import mx.com.ixdaro.banca.lib.bean.Request;
import mx.com.ixdaro.banca.lib.bean.Session;

/**
 * Interfaz que se encarga de la validación de información de regla de negocio,
 * como la sesión del usuario y envío de notificación
 * 
 */
public interface BusinessObject {

	/**
	 * Método que se encarga de validación de la sesión del usuario
	 * 
	 * @param session
	 * @param channel
	 * @throws Exception
	 */
	public void validateSession(Session session, String channel) throws Exception;

	/**
	 * Método que se encarga del envío de notificación
	 * 
	 * @param request
	 * @param subject
	 */
	public void sendNotification(Request<?> request, String subject);

}
