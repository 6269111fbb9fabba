package mx.com.ixdaro.banca.security.lib.interceptors.session.wscli;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import mx.com.ixdaro.banca.lib.bean.Response;

/**
 *
 * Definicion de la respuesta de la peticion para validar la sesion del usuario
 * por medio del ws
 *
 * POJO
 *
 */
@XmlRootElement(name = "validateUserSessionResponse", namespace = "http://ixdaro.com.mx/banca/schemas/security")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso(value = { Parameter.class })
public class ValidateUserSessionResponse extends Response<String> {

    private static final long serialVersionUID = 2157379021607593351L;

    @XmlElement(name = "data", namespace = "http://ixdaro.com.mx/banca/schemas/security")
    private String data;

    public ValidateUserSessionResponse() {
    }

    /**
     * @param status
     * @param code
     * @param message
     */
    public ValidateUserSessionResponse(boolean status, int code, String message) {
	super(status, code, message);
    }

    /*
     * (non-Javadoc)
     *
     * @see mx.com.ixdaro.banca.lib.bean.Response#getData()
     */
    @Override
    public String getData() {
	return data;
    }

    /*
     * (non-Javadoc)
     *
     * @see mx.com.ixdaro.banca.lib.bean.Response#setData(java.lang.Object)
     */
    @Override
    public void setData(String data) {
	this.data = data;
    }

}
