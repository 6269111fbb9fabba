package mx.com.ixdaro.banca.lib.builder.impl;

import mx.com.ixdaro.banca.lib.builder.AbstractNotificationBuilder;
import mx.com.ixdaro.banca.lib.builder.NotificationBuilder;

/**
 * Clase Factory de Builder Inicialización del SendNotificationRequest
 * 
 */
public class NotificationBuilderFactory extends AbstractNotificationBuilder implements NotificationBuilder{

	/**
	 * Private, so instances are only obtained through createInstance.
	 */
	private NotificationBuilderFactory() {
	}

	/**
	 * Método Factory para obtener una instancia de NotificationBuilder
	 * 
	 * @return
	 * @throws Exception
	 */
	public static NotificationBuilder createInstance() throws Exception{
	    // Each call returns a new builder. Its target object is null until
	    // buildNotificationRequest is called.
	    return new NotificationBuilderFactory();
	}

	/**
	 * Esta implementación no agrega datos a la notificación
	 */
	public void buildData() {

	}
	
}
