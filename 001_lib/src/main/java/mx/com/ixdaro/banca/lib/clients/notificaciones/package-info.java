/**
 * Puts every element declared in this package into one XML namespace, qualified by default.
 */
@XmlSchema(namespace = "http://notifications.example/banca/schemas/generanotificaciones", elementFormDefault = XmlNsForm.QUALIFIED)
package mx.com.ixdaro.banca.lib.clients.notificaciones;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
