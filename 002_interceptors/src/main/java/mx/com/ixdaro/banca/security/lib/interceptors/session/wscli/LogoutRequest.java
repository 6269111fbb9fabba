package mx.com.ixdaro.banca.security.lib.interceptors.session.wscli;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import mx.com.ixdaro.banca.lib.bean.Request;

/**
 *
 * Definicion de la peticion para desloggear al usuario por medio del ws
 *
 * POJO
 *
 */
@XmlRootElement(name = "logoutRequest", namespace = "http://ixdaro.com.mx/banca/schemas/security")
@XmlAccessorType(XmlAccessType.FIELD)
public class LogoutRequest extends Request<Object> {

    private static final long serialVersionUID = 1901423144355258604L;

}
