/*
 * Password callback handler for WS-Security username tokens; its handleUsernameToken hook has an
 * empty body, so it sets nothing on the callback.
 */
package mx.com.ixdaro.banca.security.lib.interceptors.ldap;

import java.io.IOException;

import org.apache.ws.security.WSPasswordCallback;
import org.springframework.ws.soap.security.wss4j.callback.AbstractWsPasswordCallbackHandler;

public class BancaLdapCallbackHandler extends AbstractWsPasswordCallbackHandler {


    protected void handleUsernameToken(WSPasswordCallback callback) throws IOException {

    }
}
