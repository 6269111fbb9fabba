package mx.com.ixdaro.banca.security.lib.interceptors.session.bean;

import mx.com.ixdaro.banca.lib.bean.Session;

/**
 *
 * Datos de la sesion para seguridad; userIdSecurity es el parametro uuid de sourceURL
 *
 */
public class SessionInfo extends Session {

    private static final long serialVersionUID = 6170351930482203845L;

    private String userIdSecurity;

    public String getUserIdSecurity() {
	return userIdSecurity;
    }

    public void setUserIdSecurity(String userIdSecurity) {
	this.userIdSecurity = userIdSecurity;
    }

}
