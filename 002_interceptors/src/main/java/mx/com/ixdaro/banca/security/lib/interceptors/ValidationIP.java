/*
 * Checks an IP address sent in the request against the remote address of the HTTP request behind
 * the current Spring-WS call. It returns true when the two match and throws BancaSessionException
 * otherwise, so it never returns false.
 */
package mx.com.ixdaro.banca.security.lib.interceptors;

import javax.servlet.http.HttpServletRequest;

import mx.com.ixdaro.banca.security.lib.interceptors.session.exceptions.BancaSessionException;

import org.springframework.ws.transport.context.TransportContext;
import org.springframework.ws.transport.context.TransportContextHolder;
import org.springframework.ws.transport.http.HttpServletConnection;

public class ValidationIP {
	
	public static boolean validarIP(String ipRequest) throws BancaSessionException {
		
		TransportContext context = TransportContextHolder.getTransportContext();
		
		// The cast assumes the call came over the servlet HTTP transport.
		HttpServletConnection connection = (HttpServletConnection) context.getConnection();
		HttpServletRequest httpServletRequest = connection.getHttpServletRequest();

		String ipAddressRemote = httpServletRequest.getRemoteAddr();
		
		if( ipRequest.equals(ipAddressRemote)){
			
			return true;
			
		} else {
			
			throw new BancaSessionException("La IP no es correcta");
		}
	}
}
