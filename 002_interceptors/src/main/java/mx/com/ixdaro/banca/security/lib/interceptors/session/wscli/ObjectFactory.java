package mx.com.ixdaro.banca.security.lib.interceptors.session.wscli;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the class package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public ValidateUserSessionRequest createValidateUserSessionRequest() {
	return new ValidateUserSessionRequest();
    }

    public ValidateUserSessionResponse createValidateUserSessionResponse() {
	return new ValidateUserSessionResponse();
    }

    public LogoutRequest createLogoutRequest() {
	return new LogoutRequest();
    }

    public LogoutResponse createLogoutResponse() {
	return new LogoutResponse();
    }

}
