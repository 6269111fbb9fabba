package mx.com.ixdaro.banca.security.lib.interceptors.ldap;

/**
 * User name and password read from the WS-Security UsernameToken header.
 */
public class UsernameToken {

    private String username;
    private String password;

    public String getUsername() {
	return username;
    }

    public void setUsername(String username) {
	this.username = username;
    }

    public String getPassword() {
	return password;
    }

    public void setPassword(String password) {
	this.password = password;
    }

}
