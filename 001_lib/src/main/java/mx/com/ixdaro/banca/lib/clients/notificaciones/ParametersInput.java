package mx.com.ixdaro.banca.lib.clients.notificaciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A parameter of SendNotificationInput.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParametersInput")
public class ParametersInput {

}
