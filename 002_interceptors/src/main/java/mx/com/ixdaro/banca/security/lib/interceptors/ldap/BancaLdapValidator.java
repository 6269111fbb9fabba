/*
 * Checks the plain-text password of a WS-Security username token against LDAP when WSS4J validates
 * the token. It looks up the user by the token name and requires one of the user's group
 * attributes to contain a configured text. It then binds to the directory as that entry with the
 * token password. Every failure, including a missing user, ends in a WSSecurityException with code
 * 5. Because of @Configurable, Spring injects the three collaborators even into instances created
 * outside the container.
 */
package mx.com.ixdaro.banca.security.lib.interceptors.ldap;

import mx.com.ixdaro.lib.resources.ApplicationProperties;

import org.apache.log4j.Logger;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.handler.RequestData;
import org.apache.ws.security.message.token.UsernameToken;
import org.apache.ws.security.validate.UsernameTokenValidator;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.ldap.core.DirContextOperations;
import org.springframework.ldap.core.LdapTemplate;
import org.springframework.ldap.filter.EqualsFilter;
import org.springframework.ldap.filter.Filter;
import org.springframework.security.ldap.search.LdapUserSearch;
import org.springframework.util.Assert;

@Configurable
public class BancaLdapValidator extends UsernameTokenValidator {

    private Logger logger = Logger.getLogger(BancaLdapValidator.class);

    @Autowired
    private LdapTemplate ldapTemplate;

    @Autowired
    private LdapUserSearch ldapUserSearch;

    @Autowired
    private ApplicationProperties appProps;

    protected void verifyPlaintextPassword(UsernameToken usernameToken, RequestData data)
            throws WSSecurityException {

        // Both asserts throw IllegalArgumentException before any LDAP call, so a null token or a
        // null or empty password never reaches the directory.
        Assert.notNull(usernameToken, "");
        Assert.hasLength(usernameToken.getPassword(), "");

        boolean isMemberOf = false;
        // A null result leads to the "user not found" branch at the end.
        DirContextOperations dn = ldapUserSearch.searchForUser(usernameToken.getName());

        if(dn != null){
            try {
                // The attribute name and the required group text both come from properties, and
                // contains does a partial, case-sensitive match; for example, a value
                // "CN=Tellers,OU=Groups" passes when the configured text is "Tellers".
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

                // The filter matches the entry by its own distinguished-name attribute, so the
                // bind targets the entry found above rather than searching by user name again.
                Filter filter = new EqualsFilter(
                        appProps.getString("security.lib.interceptor.ldap.attribute.distinguishedName"),
                        dn.getStringAttribute(appProps.getString("security.lib.interceptor.ldap.attribute.distinguishedName")));

                // authenticate searches under the configured base for this filter and returns
                // false when the password bind fails, which becomes a credentials error.
                boolean auth = ldapTemplate.authenticate(
                        appProps.getString("security.lib.interceptor.ldap.filter.base.name"),
                        filter.encode(),
                        usernameToken.getPassword());

                if(!auth){
                    logger.info("Credenciales incorrectas");
                    throw new WSSecurityException(5, "Credenciales incorrectas");
                }

            }catch (Exception e){
                // The group and credential exceptions thrown above also land here, so they are
                // logged as errors and rethrown as a new WSSecurityException that keeps only their
                // message.
                logger.error(e);
                throw new WSSecurityException(5, e.getMessage());
            }
        }else {
            logger.info("Usuario no encontrado");
            throw new WSSecurityException(5, "Usuario no encontrado");
        }
    }
}
