/*
 * Gives SOAP client DAOs a Spring WebServiceTemplate that is set up lazily on first request. The
 * subclass names the property key that holds the endpoint URI, and the first getter call reads it,
 * installs one HTTP message sender and applies read and connection timeouts from properties. The
 * no-argument getter returns the shared template, while the credential getter builds a separate
 * template that carries a WS-Security UsernameToken header.
 */
package mx.com.ixdaro.banca.lib.dao;

import mx.com.ixdaro.banca.lib.exception.MissingPropertyException;
import mx.com.ixdaro.lib.resources.ApplicationProperties;

import org.apache.commons.lang.StringUtils;
import org.hibernate.SessionFactory;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.client.support.interceptor.ClientInterceptor;
import org.springframework.ws.soap.security.wss4j.Wss4jSecurityInterceptor;
import org.springframework.ws.transport.WebServiceMessageSender;
import org.springframework.ws.transport.http.HttpComponentsMessageSender;

public abstract class AbstractDataAccessObjectWSCli extends AbstractDataAccessObject {

	private WebServiceTemplate webServiceTemplate;
	/**
	 * Becomes true only after init finishes, so a failed init is retried by the next getter call.
	 */
	private boolean initialized;
	
	public AbstractDataAccessObjectWSCli(ApplicationProperties appProps, 
			WebServiceTemplate webServiceTemplate) {
		super();
		this.appProps = appProps;
		this.webServiceTemplate = webServiceTemplate;
		initialized = false;
	}
	
	public AbstractDataAccessObjectWSCli(ApplicationProperties appProps, 
			SessionFactory sessionFactory, WebServiceTemplate webServiceTemplate) {
		super();
		this.appProps = appProps;
		this.sessionFactory = sessionFactory;
		this.webServiceTemplate = webServiceTemplate;
		initialized = false;
	}
	
	private void init() throws MissingPropertyException{
		
		// The subclass returns a property key, not a URI; the URI is the value read under that
		// key.
		String defaultUri = appProps.getString(getWebServiceTemplateBaseURI());
		
		if(StringUtils.isNotBlank(defaultUri)){
			
			webServiceTemplate.setDefaultUri(defaultUri);
			
			// Replaces any senders already on the template with this single sender, which the loop
			// below configures.
			WebServiceMessageSender [] messageSenders = {new HttpComponentsMessageSender()};
			webServiceTemplate.setMessageSenders(messageSenders);
			
			for(WebServiceMessageSender mSender : messageSenders){
				
				try{
					
					// Any failure reading the timeouts or casting the sender is wrapped as
					// MissingPropertyException; the URI and sender set above stay in place while
					// initialized stays false.
					int readTimeoutMsec = appProps.getInt("webservice.template.read.time.out");
					int connTimeoutMsec = appProps.getInt("webservice.template.connection.time.out");
					
					HttpComponentsMessageSender httpMessageSender = (HttpComponentsMessageSender) mSender;
					httpMessageSender.setReadTimeout(readTimeoutMsec);					
					httpMessageSender.setConnectionTimeout(connTimeoutMsec);
				
				}catch(Exception cex){
					throw new MissingPropertyException("Cannot set WS timeout: ", cex);
				}
				
			}
			
			initialized = true;
		
		}else{
			// A blank URI property is an error whose message text is itself read from properties.
			throw new MissingPropertyException(appProps.getString("error.missing.property.defaultUri"));
		}
	}
	
	protected abstract String getWebServiceTemplateBaseURI();
	
	public WebServiceTemplate getWebServiceTemplate() 
			throws MissingPropertyException {
		
		if(!initialized){
			init();
		}
		
		return webServiceTemplate;
	}
	
	public WebServiceTemplate getWebServiceTemplate(String user, String password) 
			throws MissingPropertyException {
		
		if(!initialized){
			init();
		}
		
		// Credentials are checked after init, so a missing URI is reported before a missing user.
		if(StringUtils.isBlank(user)){
			throw new MissingPropertyException("Unable to get user parameter");
		}
		
		if(StringUtils.isBlank(password)){
			throw new MissingPropertyException("Unable to get password parameter6");
		}
		
		Wss4jSecurityInterceptor headerInterceptor = new Wss4jSecurityInterceptor();
		// Adds a UsernameToken with the password in plain text; mustUnderstand false lets the
		// server process the message without honouring the header.
		headerInterceptor.setSecurementActions("UsernameToken");
		headerInterceptor.setSecurementPasswordType("PasswordText");
		headerInterceptor.setSecurementMustUnderstand(Boolean.FALSE);
		headerInterceptor.setSecurementUsername(user);
		headerInterceptor.setSecurementPassword(password);
		
		ClientInterceptor [] headerInterceptorArray = {headerInterceptor};
		
		// A template of its own for these credentials, set up like the shared one, so the shared
		// template and other callers never send them.
		WebServiceTemplate credentialTemplate = new WebServiceTemplate(webServiceTemplate.getMessageFactory());
		credentialTemplate.setMarshaller(webServiceTemplate.getMarshaller());
		credentialTemplate.setUnmarshaller(webServiceTemplate.getUnmarshaller());
		credentialTemplate.setFaultMessageResolver(webServiceTemplate.getFaultMessageResolver());
		credentialTemplate.setDefaultUri(webServiceTemplate.getDefaultUri());
		credentialTemplate.setMessageSenders(webServiceTemplate.getMessageSenders());
		// Only the credential interceptor is set, so interceptors on the shared template are not
		// carried over; the message senders are the same objects, so their timeouts still apply.
		credentialTemplate.setInterceptors(headerInterceptorArray);		
		
		return credentialTemplate;		
	}
	
	public void setWebServiceTemplate(WebServiceTemplate webServiceTemplate) {
		this.webServiceTemplate = webServiceTemplate;
	}

}
