/*
 * Name and value pair of the session validation request, bound by JAXB through its fields in the
 * security schema namespace. Values are set only through the two-argument constructor or by
 * unmarshalling, since there are no setters.
 */
package mx.com.ixdaro.banca.security.lib.interceptors.session.wscli;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * Parametro nombre / valor de la peticion de validacion de sesion
 *
 */
@XmlType(name = "Parameter", namespace = "http://ixdaro.com.mx/banca/schemas/security")
@XmlAccessorType(XmlAccessType.FIELD)
public class Parameter {

    @XmlElement(name = "name", namespace = "http://ixdaro.com.mx/banca/schemas/security")
    private String name;

    @XmlElement(name = "value", namespace = "http://ixdaro.com.mx/banca/schemas/security")
    private String value;

    /**
     * JAXB needs this no-argument constructor to create the object before it fills the fields.
     */
    public Parameter() {
    }

    public Parameter(String name, String value) {
	this.name = name;
	this.value = value;
    }

    public String getName() {
	return name;
    }

    public String getValue() {
	return value;
    }

}
