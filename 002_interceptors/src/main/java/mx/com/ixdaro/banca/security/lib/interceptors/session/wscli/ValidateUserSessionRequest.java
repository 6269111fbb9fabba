/*
 * JAXB request body for validating a user session: a Request whose payload is a list of Parameter
 * items, marshalled by field access as repeated data elements in the security namespace.
 * @XmlSeeAlso registers Parameter with the JAXB context, and getData and setData read and write
 * the local field.
 */
package mx.com.ixdaro.banca.security.lib.interceptors.session.wscli;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import mx.com.ixdaro.banca.lib.bean.Request;

/**
 *
 * Definicion de la peticion para validar la sesion del usuario por medio del ws
 *
 * POJO
 *
 */
@XmlRootElement(name = "validateUserSessionRequest", namespace = "http://ixdaro.com.mx/banca/schemas/security")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso(value = { Parameter.class })
public class ValidateUserSessionRequest extends Request<List<Parameter>> {

    private static final long serialVersionUID = 176501347480833256L;

    // A null or empty list produces no data elements when marshalled.
    @XmlElement(name = "data", namespace = "http://ixdaro.com.mx/banca/schemas/security")
    private List<Parameter> data;

    /*
     * (non-Javadoc)
     *
     * @see mx.com.ixdaro.banca.lib.bean.Request#getData()
     */
    @Override
    public List<Parameter> getData() {
	return data;
    }

    /*
     * (non-Javadoc)
     *
     * @see mx.com.ixdaro.banca.lib.bean.Request#setData(java.lang.Object)
     */
    @Override
    public void setData(List<Parameter> data) {
	this.data = data;
    }

}
