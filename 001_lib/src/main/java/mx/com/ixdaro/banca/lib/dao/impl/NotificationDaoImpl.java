/*
 * Sends notifications and looks up a client's email over SOAP through the base class's shared
 * template, whose endpoint comes from the notificaciones URI property. Each public call first runs
 * initSecurity, which once per instance installs a UsernameToken interceptor built from the user
 * and password properties on that shared template, so every later call through it carries those
 * credentials.
 */
package mx.com.ixdaro.banca.lib.dao.impl;

import mx.com.ixdaro.banca.lib.clients.notificaciones.GetUserInformationForNotificationRequest;
import mx.com.ixdaro.banca.lib.clients.notificaciones.GetUserInformationForNotificationResponse;
import mx.com.ixdaro.banca.lib.clients.notificaciones.SendNotificationRequest;
import mx.com.ixdaro.banca.lib.dao.AbstractDataAccessObjectWSCli;
import mx.com.ixdaro.banca.lib.dao.NotificationDao;
import mx.com.ixdaro.banca.lib.exception.MissingPropertyException;
import mx.com.ixdaro.lib.resources.ApplicationProperties;

import org.apache.commons.lang.StringUtils;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.client.support.interceptor.ClientInterceptor;
import org.springframework.ws.soap.security.wss4j.Wss4jSecurityInterceptor;

public class NotificationDaoImpl extends AbstractDataAccessObjectWSCli implements NotificationDao {
	
	public NotificationDaoImpl(ApplicationProperties appProps, WebServiceTemplate webServiceTemplate) {
		super(appProps, webServiceTemplate);
	}

	@Override
	public void sendNotification(SendNotificationRequest request)
			throws MissingPropertyException {		
		
		initSecurity();
		
		
		// The reply is discarded; this runs after initSecurity, so the request already carries the
		// credential header.
		getWebServiceTemplate().marshalSendAndReceive(request);
	}
	
	@Override
	protected String getWebServiceTemplateBaseURI() {
		return "mx.com.ixdaro.banca.core.lib.clients.notificaciones.uri";
	}

	//Se obtiene el correo del usuario para enviar correo.
	@Override
	public String getEmailCliente(GetUserInformationForNotificationRequest request)
			throws MissingPropertyException {
		
		initSecurity();
		
		String correoDestino = null;
		
		// The reply must be a GetUserInformationForNotificationResponse or the cast throws
		// ClassCastException.
		GetUserInformationForNotificationResponse response = (GetUserInformationForNotificationResponse) 
				getWebServiceTemplate().marshalSendAndReceive(request);
		
		// Returns null when the reply, its data or the email is missing, instead of throwing.
		if(response != null && response.getData() != null && response.getData().getEmail() != null){
			
			correoDestino =  response.getData().getEmail();
			
		}			
		
		return correoDestino;
	}
	
	//Indica si ya se configuró el interceptor de seguridad.
	private boolean initStatus = false;
	
	//se debe inicializar antes de cualquier envio con un usuario, para que se lea en tiempo de ejecución.
	public void initSecurity() throws MissingPropertyException{
		
		// The flag is set only at the end, so a missing user or password property leaves it false
		// and the check runs again on the next call.
		if(!initStatus){
			
			Wss4jSecurityInterceptor headerInterceptor = new Wss4jSecurityInterceptor();
			headerInterceptor.setSecurementActions("UsernameToken");
			headerInterceptor.setSecurementPasswordType("PasswordText");
			headerInterceptor.setSecurementMustUnderstand(Boolean.FALSE);
			
			if(StringUtils.isBlank(appProps.getString("security.lib.interceptor.ldap.header.user"))){
				throw new MissingPropertyException("No se puedo obtener usuario UsernameToken Notification DAO");
			}
			
			if(StringUtils.isBlank(appProps.getString("security.lib.interceptor.ldap.header.password"))){
				throw new MissingPropertyException("No se puedo obtener password UsernameToken Notification DAO");
			}
			
			headerInterceptor.setSecurementUsername(appProps.getString("security.lib.interceptor.ldap.header.user"));
			headerInterceptor.setSecurementPassword(appProps.getString("security.lib.interceptor.ldap.header.password"));
						
			ClientInterceptor [] headerInterceptorArray = {headerInterceptor};
			
			// The no-argument getter runs the base init first, so the URI and sender are set
			// before the interceptor; setInterceptors replaces any interceptors already on the
			// template.
			super.getWebServiceTemplate().setInterceptors(headerInterceptorArray);			
			
			initStatus = true;				
		}
	}
}
