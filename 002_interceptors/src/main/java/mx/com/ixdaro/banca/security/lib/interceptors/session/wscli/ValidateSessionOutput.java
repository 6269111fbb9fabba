/*
 * Holds three session strings as a plain serializable bean with getters and setters; its fixed
 * serialVersionUID lets bytes written by serialize be read back by deserialize as long as the
 * class stays compatible.
 */
package mx.com.ixdaro.banca.security.lib.interceptors.session.wscli;

import java.io.Serializable;

/**
 *
 * Datos de la sesion validada; llega serializado y cifrado en la respuesta del ws
 *
 */
public class ValidateSessionOutput implements Serializable {

    private static final long serialVersionUID = -5305738931530215694L;

    private String userId;
    private String customerId;
    private String userPrincipal;

    public String getUserId() {
	return userId;
    }

    public void setUserId(String userId) {
	this.userId = userId;
    }

    public String getCustomerId() {
	return customerId;
    }

    public void setCustomerId(String customerId) {
	this.customerId = customerId;
    }

    public String getUserPrincipal() {
	return userPrincipal;
    }

    public void setUserPrincipal(String userPrincipal) {
	this.userPrincipal = userPrincipal;
    }

}
