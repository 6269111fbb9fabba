/*
 * Base for Spring-WS endpoint interceptors that read and rewrite SAAJ SOAP messages. It copies the
 * session block of the request body into a Session and checks its required fields, reads the
 * WS-Security UsernameToken from the header, and writes values from a session validation result
 * back into the message. It also adds an error element with code, status and message to the Body
 * of a DOMResult. Request, response and fault log lines share one bracketed, pipe-delimited layout
 * and one log4j logger.
 */
package mx.com.ixdaro.banca.security.lib.interceptors;

import java.io.StringWriter;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import mx.com.ixdaro.banca.lib.bean.Session;
import mx.com.ixdaro.banca.security.lib.interceptors.ldap.UsernameToken;
import mx.com.ixdaro.banca.security.lib.interceptors.session.exceptions.BancaSessionException;
import mx.com.ixdaro.banca.security.lib.interceptors.session.wscli.Parameter;
import mx.com.ixdaro.banca.security.lib.interceptors.session.wscli.ValidateSessionOutput;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.text.StrBuilder;
import org.apache.http.client.utils.URIBuilder;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.springframework.util.Assert;
import org.springframework.ws.server.EndpointInterceptor;
import org.springframework.ws.soap.saaj.SaajSoapMessage;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds no instance state, and every method builds its own XPath, so no XPath object is shared
 * between calls.
 */
public abstract class AbstractInterceptor implements EndpointInterceptor {

	private static Logger logger = Logger.getLogger(AbstractInterceptor.class);

	/**
	 * Prefix for the wrapper element built in the caller's namespace; BASE_PREFIX is used for
	 * elements in BASE_NAMESPACE.
	 */
	private static final String PREFIX = "ns3";
	private static final String BASE_PREFIX = "ns2";
	private static final String BASE_NAME = "Response";
	private static final String BASE_NAMESPACE = "http://ixdaro.com.mx/banca/schemas/base";
	private static final String BLANK_SPACE = " ";
	private static final String LEFT_BRACKET = "[";
	private static final String RIGHT_BRACKET = "]";
	/**
	 * Key of the only Parameter that getDataValidateSession returns.
	 */
	private static final String OPERATION_KEY = "operation";

	/**
	 * Returns a one-element list pairing "operation" with the local name of the first body child
	 * that has one, e.g. a body holding GetBalanceRequest gives ("operation",
	 * "GetBalanceRequest"); with no such child the value is null.
	 */
	public List<Parameter> getDataValidateSession(SOAPMessage soapMessage)
			throws SOAPException {

		String method = null;
		NodeList listNode = soapMessage.getSOAPBody().getChildNodes();
		for (int i = 0; i < listNode.getLength(); i++) {
			Node item = listNode.item(i);
			// Whitespace text nodes between elements have a null local name, so this test skips
			// them.
			if(ObjectUtils.notEqual(item, null) && ObjectUtils.notEqual(item.getLocalName(), null)){
				method = item.getLocalName();
				break;
			}
		}
		List<Parameter> listData = new ArrayList<Parameter>();
		listData.add(new Parameter(OPERATION_KEY, method));
		return listData;
	}
	
	/**
	 * Finds the first element named session anywhere in the body, matching only the local name so
	 * any namespace prefix works, and copies the text of eight of its descendants. Each descendant
	 * must exist: a missing one makes the evaluate result null and getTextContent then throws a
	 * NullPointerException.
	 */
	public Session parseSoapMessageToSessionObject(
			SOAPMessage soapMessage
			) throws Exception {
		
		Session session = new Session();
		
        XPath xPath =  XPathFactory.newInstance().newXPath();
        
		javax.xml.soap.Node nodeSession = (javax.xml.soap.Node) xPath.evaluate("//*[local-name()='session']", soapMessage.getSOAPBody() , XPathConstants.NODE);
		
		if(ObjectUtils.notEqual(nodeSession, null)){
			
			// The leading ".//" keeps each lookup beneath nodeSession.
			session.setCustomerId(((javax.xml.soap.Node) xPath.evaluate(".//*[local-name()='customerId']", nodeSession, XPathConstants.NODE)).getTextContent());
			session.setUserId(((javax.xml.soap.Node) xPath.evaluate(".//*[local-name()='userId']", nodeSession, XPathConstants.NODE)).getTextContent());
			session.setSessionId(((javax.xml.soap.Node) xPath.evaluate(".//*[local-name()='sessionId']", nodeSession, XPathConstants.NODE)).getTextContent());
			session.setChannelId(((javax.xml.soap.Node) xPath.evaluate(".//*[local-name()='channelId']", nodeSession, XPathConstants.NODE)).getTextContent());
			session.setHostName(((javax.xml.soap.Node) xPath.evaluate(".//*[local-name()='hostName']", nodeSession, XPathConstants.NODE)).getTextContent());
			session.setHostIpAddress(((javax.xml.soap.Node) xPath.evaluate(".//*[local-name()='hostIpAddress']", nodeSession, XPathConstants.NODE)).getTextContent());
			session.setSourceURL(((javax.xml.soap.Node) xPath.evaluate(".//*[local-name()='sourceURL']", nodeSession, XPathConstants.NODE)).getTextContent());
			session.setUserPrincipal(((javax.xml.soap.Node) xPath.evaluate(".//*[local-name()='userPrincipal']", nodeSession, XPathConstants.NODE)).getTextContent());
	
		}else{
			throw new BancaSessionException("Imposible obtener el Nodo Sesion del Request SOAP");
		}
		return session;
	}
	
	/**
	 * Checks fields in this order and stops at the first null with an IllegalArgumentException
	 * carrying its message; sourceURL and userPrincipal are not checked. Only null fails: an empty
	 * string, which getTextContent returns for an empty element, passes.
	 */
	public void validateAssertSeession(Session session) throws Exception {
		
		Assert.notNull(session.getUserId(),"[Security-lib]Parametros incompletos para validar la sesión: userID");
		
		Assert.notNull(session.getSessionId(),"[Security-lib]Parametros incompletos para validar la sesión: sessionID");
		
		Assert.notNull(session.getChannelId(),"[Security-lib]Parametros incompletos para validar la sesión: channelID");
		
		Assert.notNull(session.getHostName(),"[Security-lib]Parametros incompletos para validar la sesión: hostName");
		
		Assert.notNull(session.getHostIpAddress(),"[Security-lib]Parametros incompletos para validar la sesión: hostIPAddress");
		
		Assert.notNull(session.getCustomerId(),"[Security-lib]Parametros incompletos para validar la sesión: customerID");
	}
	
	/**
	 * XPath 1.0 has no ends-with, so the expression compares the tail of the local name. For
	 * GetBalanceRequest (17 characters) the tail starts at 17 - 7 + 1 = 11, and substring from 11
	 * is "Request".
	 */
	public javax.xml.soap.Node getNodeRequest(SOAPMessage soapMessage) throws Exception {
		
		XPath xPath =  XPathFactory.newInstance().newXPath();
		
		// First element whose local name ends with "Request"
		javax.xml.soap.Node nodeRequest = (javax.xml.soap.Node) xPath.evaluate("//*[substring(local-name(), string-length(local-name()) - string-length('Request') +1) = 'Request']", 
				soapMessage.getSOAPBody(), XPathConstants.NODE);
		
		if(ObjectUtils.notEqual(nodeRequest, null)){
			return nodeRequest;
		}
		// Raised as a plain Exception, not as BancaSessionException like the session lookups.
		throw new Exception("Imposible obtener el nodo Request de SOAP Body");
	}
	
	/**
	 * Appends to the Body found inside the DOMResult an element nameElement in nameSpace with
	 * prefix ns3, holding code, status and message children in the base namespace with prefix ns2.
	 * The Body is found by local name only, so any envelope prefix matches.
	 */
	public void createResponseMessage(DOMResult domResult, String code, String status, String message, String nameSpace, String nameElement) throws Exception {
		
		try{
			
			Node nodeResponse = domResult.getNode();
			
			javax.xml.soap.Node body = (javax.xml.soap.Node) getxPath().evaluate("//*[local-name()='Body']", nodeResponse, XPathConstants.NODE);
			
			if(ObjectUtils.notEqual(body,null)){
				
				// Created from the Body's own document so the node can be appended to that
				// document.
				Element responseFault = body.getOwnerDocument().createElementNS(nameSpace, nameElement);
				responseFault.setPrefix(PREFIX);

				Element codeNode = body.getOwnerDocument().createElementNS(BASE_NAMESPACE, "code");
				codeNode.setPrefix(BASE_PREFIX);
				codeNode.setTextContent(code);

				Element statusNode = body.getOwnerDocument().createElementNS(BASE_NAMESPACE, "status");
				statusNode.setPrefix(BASE_PREFIX);
				statusNode.setTextContent(status);

				Element messageNode = body.getOwnerDocument().createElementNS(BASE_NAMESPACE, "message");
				messageNode.setPrefix(BASE_PREFIX);
				messageNode.setTextContent(message);

				responseFault.appendChild(codeNode);
				responseFault.appendChild(statusNode);
				responseFault.appendChild(messageNode);

				// importNode makes a deep copy, and that copy is what gets appended to the Body.
				body.appendChild(body.getOwnerDocument().importNode(responseFault, true));
				
			}else{
				throw new Exception("Imposible obtener el Nodo Body para generar la respuesta");
			}
			
			
		}catch(Exception e){
			// Every failure, including the missing-Body case above, is rethrown wrapped in a new
			// Exception, with the original as the cause.
			throw new Exception(e);
			
		}
	}
	
	/**
	 * Same steps as createResponseMessage, but the wrapper is always the base-namespace Response
	 * element with prefix ns2 instead of a caller-given element.
	 */
	public void createDefaultResponseMessage(DOMResult domResult, String code, String status, String message) throws Exception {
		
		try{
			
			Node nodeResponse = domResult.getNode();
			
			javax.xml.soap.Node body = (javax.xml.soap.Node) getxPath().evaluate("//*[local-name()='Body']", nodeResponse, XPathConstants.NODE);
			
			if(ObjectUtils.notEqual(body,null)){
				
				Element responseFault = body.getOwnerDocument().createElementNS(BASE_NAMESPACE, BASE_NAME);
				responseFault.setPrefix(BASE_PREFIX);

				Element codeNode = body.getOwnerDocument().createElementNS(BASE_NAMESPACE, "code");
				codeNode.setPrefix(BASE_PREFIX);
				codeNode.setTextContent(code);

				Element statusNode = body.getOwnerDocument().createElementNS(BASE_NAMESPACE, "status");
				statusNode.setPrefix(BASE_PREFIX);
				statusNode.setTextContent(status);

				Element messageNode = body.getOwnerDocument().createElementNS(BASE_NAMESPACE, "message");
				messageNode.setPrefix(BASE_PREFIX);
				messageNode.setTextContent(message);

				responseFault.appendChild(codeNode);
				responseFault.appendChild(statusNode);
				responseFault.appendChild(messageNode);

				body.appendChild(body.getOwnerDocument().importNode(responseFault, true));
				
			}else{
				throw new Exception("Imposible obtener el Nodo Body para generar la respuesta");
			}
			
			
		}catch(Exception e){
			throw new Exception(e);
			
		}
	}
	
	/**
	 * Runs an identity transform over the body payload only, so the string holds neither the
	 * envelope nor the header.
	 */
	public String payloadSourceToString(SaajSoapMessage soapMessage) throws Exception {
		
		StringWriter stringResult = new StringWriter();
		
        TransformerFactory.newInstance().newTransformer().transform(
        		soapMessage.getEnvelope().getBody().getPayloadSource(),
                new StreamResult(stringResult));
        
        return  stringResult.toString();
	}
	
	public String logSecurityRequest(Session session, Class<?> clazz, String source) throws Exception {
		
		StringBuilder str = new StringBuilder();
		if (ObjectUtils.notEqual(session, null)) {
			str.append("[SES|:|");
			str.append(session.getHostIpAddress());
			str.append("|:|");
			str.append(session.getHostName());
			str.append("|:|");
			str.append(session.getUserId());
			str.append(RIGHT_BRACKET);
		} else {
			str.append("[SES|:|");
			str.append("");
			str.append("|:|");
			str.append("");
			str.append("|:|");
			str.append("");
			str.append(RIGHT_BRACKET);
		}
		
		// Añadimos la información del log como REQ
		str.append("[REQ|:|");
		if(source != null){
			str.append(source);
		}
		str.append(RIGHT_BRACKET);
		
		logger.log(Level.INFO, formatMessageForLog(clazz, str.toString()));
		
		return str.toString();
	}
	
	/**
	 * Adds an OPE segment between SES and RES holding code, the current time, description and
	 * status. A null code, description or status is appended as the text "null".
	 */
	public String logSecurityResponse(Session session, String code, String description, String status, Class<?> clazz, String source) throws Exception {
		
		StringBuilder str = new StringBuilder();
		
		if (ObjectUtils.notEqual(session, null)) {
			str.append("[SES|:|");
			str.append(session.getHostIpAddress());
			str.append("|:|");
			str.append(session.getHostName());
			str.append("|:|");
			str.append(session.getUserId());
			str.append(RIGHT_BRACKET);
		} else {
			str.append("[SES|:|");
			str.append("");
			str.append("|:|");
			str.append("");
			str.append("|:|");
			str.append("");
			str.append(RIGHT_BRACKET);
		}
		str.append("[OPE|:|");
		str.append(code);
		str.append("|:|");
		// XMLGregorianCalendar prints the current time in xsd:dateTime lexical form, with the
		// local time zone offset.
		str.append(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()));
		str.append("|:|");
		str.append(description);
		str.append("|:|");
		str.append(status);
		str.append(RIGHT_BRACKET);

		// Añadimos la información del log como RES
		str.append("[RES|:|");
		if(source != null){
			str.append(source);
		}
		str.append(RIGHT_BRACKET);
		
		logger.log(Level.INFO, formatMessageForLog(clazz, str.toString()));
		
		return str.toString();
	}

	/**
	 * Logs source unchanged; a null source is logged and returned as "null".
	 */
	public String logSecurityFault(Class<?> clazz, String source) {
		StringBuilder str = new StringBuilder();
		str.append(source);

		logger.log(Level.INFO, formatMessageForLog(clazz, str.toString()));
		return str.toString();
	}
	
	/**
	 * Concatenating clazz uses Class.toString, so the result reads like "[class a.b.Foo] message".
	 * appendSeparator adds the space only because the builder is already non-empty.
	 */
	private String formatMessageForLog(Class<?> clazz, String message) {
		StrBuilder logMessage = new StrBuilder();

		logMessage.append(LEFT_BRACKET + clazz + RIGHT_BRACKET);
		logMessage.appendSeparator(BLANK_SPACE);
		logMessage.append(message);
		return logMessage.toString();
	}
	
	/**
	 * Overwrites userId, customerId and userPrincipal in the session element with the validation
	 * output and adds the uuid parameter to sourceURL. The session element and those three
	 * children must exist, otherwise a NullPointerException follows. sourceURL alone is optional.
	 */
	public void changeValuesNodeSession( ValidateSessionOutput data, SOAPMessage soapMessage, String userSecurity) throws XPathExpressionException, SOAPException {
		
		XPath xPath =  XPathFactory.newInstance().newXPath();
		
		javax.xml.soap.Node nodeSession = (javax.xml.soap.Node) xPath.evaluate("//*[local-name()='session']", soapMessage.getSOAPBody(), XPathConstants.NODE);
		
		{
			javax.xml.soap.Node dataValue = (javax.xml.soap.Node) xPath.evaluate(".//*[local-name()='userId']", nodeSession, XPathConstants.NODE);
			dataValue.setTextContent(data.getUserId());
		}
		{
			javax.xml.soap.Node dataValue = (javax.xml.soap.Node) xPath.evaluate(".//*[local-name()='customerId']", nodeSession, XPathConstants.NODE);
			dataValue.setTextContent(data.getCustomerId());
		}
		{
			javax.xml.soap.Node dataValue = (javax.xml.soap.Node) xPath.evaluate(".//*[local-name()='userPrincipal']", nodeSession, XPathConstants.NODE);
			dataValue.setTextContent(data.getUserPrincipal());
		}
		{
			javax.xml.soap.Node sourceURL = (javax.xml.soap.Node) xPath.evaluate(".//*[local-name()='sourceURL']", nodeSession, XPathConstants.NODE);
			if(sourceURL != null ){

				// A blank URL, or one URIBuilder cannot parse, is replaced by the base namespace
				// string followed by ?uuid= and the value.
				if(StringUtils.isNotBlank(sourceURL.getTextContent())){

					try {
						// addParameter keeps the existing query and appends an encoded parameter,
						// e.g. "/p?a=1" with uuid "u1" becomes "/p?a=1&uuid=u1".
						URIBuilder builder = new URIBuilder(sourceURL.getTextContent());
						builder.addParameter("uuid", userSecurity);
						sourceURL.setTextContent(builder.toString());
					} catch (URISyntaxException e) {
						// Unlike the builder path, this concatenation does not encode
						// userSecurity.
						sourceURL.setTextContent(BASE_NAMESPACE.concat("?uuid=").concat(userSecurity));
					}
				} else {
					sourceURL.setTextContent(BASE_NAMESPACE.concat("?uuid=").concat(userSecurity));	
				}
			}
		}
		
		// Updates the SAAJ message from the node edits made above before it is used further.
		soapMessage.saveChanges();
	}
	
	/**
	 * Returns a new XPath on each call, so callers never share one instance.
	 */
	public XPath getxPath() {
		return XPathFactory.newInstance().newXPath();
	}
	
	/**
	 * Finds Security, UsernameToken, Username and Password by local name alone. It throws
	 * BancaSessionException if UsernameToken is missing or if the Username or Password text is
	 * empty. On success the UsernameToken element is detached from Security, so the message no
	 * longer carries the credentials afterwards.
	 */
	public UsernameToken parseSoapMessageToHeader(
			SOAPMessage soapMessage
			) throws Exception {
		
		UsernameToken usernameToken = new UsernameToken();
		
        XPath xPath =  XPathFactory.newInstance().newXPath();
        
		javax.xml.soap.Node security = (javax.xml.soap.Node) xPath.evaluate("//*[local-name()='Security']", soapMessage.getSOAPHeader() , XPathConstants.NODE);
		
		javax.xml.soap.Node usernameTokenHeader = (javax.xml.soap.Node) xPath.evaluate("//*[local-name()='UsernameToken']", soapMessage.getSOAPHeader() , XPathConstants.NODE);
		
		if(usernameTokenHeader == null){
			throw new BancaSessionException("No WS-Security header found");
		}
		javax.xml.soap.Node username = (javax.xml.soap.Node) xPath.evaluate("//*[local-name()='Username']", soapMessage.getSOAPHeader() , XPathConstants.NODE);
		
		javax.xml.soap.Node password = (javax.xml.soap.Node) xPath.evaluate("//*[local-name()='Password']", soapMessage.getSOAPHeader() , XPathConstants.NODE);
		
		if(!username.getTextContent().isEmpty()){
			usernameToken.setUsername(username.getTextContent());
		} else {
			throw new BancaSessionException("Username de UserNameToken null");
		}
		
		if(!password.getTextContent().isEmpty()){
			usernameToken.setPassword(password.getTextContent());
			
			// Runs only after both values have been read, because removing the element first would
			// lose the Password.
			security.removeChild(usernameTokenHeader);
		} else {
			throw new BancaSessionException("Password de UserNameToken null ");
		}
		
		return usernameToken;
	}
	
}
