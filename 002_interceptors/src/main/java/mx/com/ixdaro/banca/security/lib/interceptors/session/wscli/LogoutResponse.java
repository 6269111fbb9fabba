package mx.com.ixdaro.banca.security.lib.interceptors.session.wscli;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import mx.com.ixdaro.banca.lib.bean.Response;

/**
 *
 * Definicion de la respuesta de la peticion para desloggear al usuario por medio del ws
 *
 * POJO
 *
 */
@XmlRootElement(name = "logoutResponse", namespace = "http://ixdaro.com.mx/banca/schemas/security")
@XmlAccessorType(XmlAccessType.FIELD)
public class LogoutResponse extends Response<Object> {

    private static final long serialVersionUID = 8909476259389908945L;

    public LogoutResponse() {
    }

    /**
     * @param status
     * @param code
     * @param message
     */
    public LogoutResponse(boolean status, int code, String message) {
	super(status, code, message);
    }

}
