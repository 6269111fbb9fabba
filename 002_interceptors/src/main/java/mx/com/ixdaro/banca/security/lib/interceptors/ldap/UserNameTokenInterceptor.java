package mx.com.ixdaro.banca.security.lib.interceptors.ldap;

import mx.com.ixdaro.banca.security.lib.interceptors.AbstractInterceptor;
import mx.com.ixdaro.lib.resources.ApplicationProperties;

import org.apache.log4j.Logger;
import org.apache.ws.security.WSSecurityException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ldap.core.DirContextOperations;
import org.springframework.ldap.core.LdapTemplate;
import org.springframework.ldap.filter.EqualsFilter;
import org.springframework.ldap.filter.Filter;
import org.springframework.security.ldap.search.LdapUserSearch;
import org.springframework.util.Assert;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.saaj.SaajSoapMessage;

public class UserNameTokenInterceptor extends AbstractInterceptor {

    private Logger logger = Logger.getLogger(BancaLdapValidator.class);

    @Autowired
    private LdapTemplate ldapTemplate;

    @Autowired
    private LdapUserSearch ldapUserSearch;

    @Autowired
    private ApplicationProperties appProps;

    /**
     * Identifies the Service Endpoint before invocation, based on the given {@code messageContext}. Allows the object
     * to decide to continue, or return a SOAP Fault.
     *
     * @param messageContext Web service message context.
     * @param endpoint       The chosen endpoint to invoke.
     * @return {@code true} if the execution chain should proceed with the next interceptor or the handler; {@code false}
     * if the message should not be handled further.
     * @throws Exception in case of an error.
     */
    @Override
    public boolean handleRequest(MessageContext messageContext, Object endpoint) throws Exception {
        SaajSoapMessage saajSoapMessage = (SaajSoapMessage) messageContext.getRequest();
        UsernameToken usernameToken = parseSoapMessageToHeader(saajSoapMessage.getSaajMessage());

        Assert.notNull(usernameToken, "");
        Assert.notNull(usernameToken.getPassword(), "");

        boolean isMemberOf = false;
        DirContextOperations dn = ldapUserSearch.searchForUser(usernameToken.getUsername());

        if(dn != null){
            try {
                String[] memberOf = dn.getStringAttributes(appProps.getString("security.lib.interceptor.ldap.attribute.memberOf"));
                for (int i = 0; i < memberOf.length; i++){
                    if(memberOf[i].contains(appProps.getString("security.lib.interceptor.ldap.filter.memberOf"))){
                        isMemberOf = true;
                        break;
                    }
                }

                if(!isMemberOf){
                    logger.info("Usuario no perteneciente al grupo");
                    throw new WSSecurityException(5, "Usuario no perteneciente al grupo");
                }

                Filter filter = new EqualsFilter(
                        appProps.getString("security.lib.interceptor.ldap.attribute.distinguishedName"),
                        dn.getStringAttribute(appProps.getString("security.lib.interceptor.ldap.attribute.distinguishedName")));

                boolean auth = ldapTemplate.authenticate(
                        appProps.getString("security.lib.interceptor.ldap.filter.base.name"),
                        filter.encode(),
                        usernameToken.getPassword());

                if(!auth){
                    logger.info("Credenciales incorrectas");
                    throw new WSSecurityException(5, "Credenciales incorrectas");
                }

            }catch (Exception e){
                logger.error(e);
                throw new WSSecurityException(5, e.getMessage());
            }
        }else {
            logger.info("Usuario no encontrado");
            throw new WSSecurityException(5, "Usuario no encontrado");
        }

        return isMemberOf;
    }

    /**
     * Identifies the Service Endpoint after invocation, based on the given {@code messageContext}. Allows the object to
     * manipulate the SOAP response.
     *
     * @param messageContext Web service message context.
     * @param endpoint       The chosen endpoint to invoke.
     * @return {@code true} if the execution chain should proceed with the next interceptor or the fault handler;
     * {@code false} if the message response should not be sent.
     * @throws Exception in case of an error.
     */
    @Override
    public boolean handleResponse(MessageContext messageContext, Object endpoint) throws Exception {
        return true;
    }

    /**
     * Identifies the Service Endpoint when a fault has occurred, based on the given {@code messageContext}. Allows the
     * object to manipulate the SOAP fault.
     *
     * @param messageContext Web service message context.
     * @param endpoint       The chosen endpoint to invoke.
     * @return {@code true} if the execution chain should proceed with the next interceptor or the fault handler;
     * {@code false} if the message response should not be sent.
     * @throws Exception in case of an error.
     */
    @Override
    public boolean handleFault(MessageContext messageContext, Object endpoint) throws Exception {
        return true;
    }

    /**
     * Callback after completion of request/response interaction.
     * <p/>
     * <p>Will be called on any outcome of handler execution, thus allows
     * for proper resource cleanup.
     * <p/>
     * <p>This method should not throw a SOAP fault. Any thrown exception will propagate up the endpoint
     * invocation chain.
     *
     * @param messageContext the current message context
     * @param endpoint       The chosen endpoint to invoke.
     * @param ex             thrown exception, if any
     * @throws Exception in case of errors
     */
    @Override
    public void afterCompletion(MessageContext messageContext, Object endpoint, Exception ex) throws Exception {

    }

}
