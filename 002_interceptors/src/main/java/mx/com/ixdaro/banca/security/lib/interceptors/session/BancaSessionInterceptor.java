/*
 * Validates the user session of each incoming SOAP request against a remote security service
 * before the endpoint runs. handleRequest reads a Session from the request and sends it, with
 * extra request data, through the WebServiceTemplate. On success it decrypts and deserializes the
 * returned data and hands it to an inherited helper together with the request. init sets up the
 * template and the crypto index ranges lazily on the first attempt. A failed validation becomes an
 * error payload in the response and stops the chain by returning false, and handleFault replaces a
 * fault payload with a generic error message.
 */
package mx.com.ixdaro.banca.security.lib.interceptors.session;

import javax.xml.soap.Node;
import javax.xml.transform.dom.DOMResult;

import mx.com.ixdaro.banca.lib.bean.Session;
import mx.com.ixdaro.banca.lib.exception.PermissionsException;
import mx.com.ixdaro.banca.security.lib.interceptors.AbstractInterceptor;
import mx.com.ixdaro.banca.security.lib.interceptors.session.exceptions.BancaSessionException;
import mx.com.ixdaro.banca.security.lib.interceptors.session.util.SerializableUtils;
import mx.com.ixdaro.banca.security.lib.interceptors.session.wscli.LogoutRequest;
import mx.com.ixdaro.banca.security.lib.interceptors.session.wscli.LogoutResponse;
import mx.com.ixdaro.banca.security.lib.interceptors.session.wscli.ValidateSessionOutput;
import mx.com.ixdaro.banca.security.lib.interceptors.session.wscli.ValidateUserSessionRequest;
import mx.com.ixdaro.banca.security.lib.interceptors.session.wscli.ValidateUserSessionResponse;
import mx.com.ixdaro.lib.resources.ApplicationProperties;
import mx.com.ixdaro.security.lib.crypto.encryptor.Encryptor;
import mx.com.ixdaro.security.lib.crypto.encryptor.symmetric.AESEncryptorFactory;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.client.support.interceptor.ClientInterceptor;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.saaj.SaajSoapMessage;
import org.springframework.ws.soap.security.wss4j.Wss4jSecurityInterceptor;

/**
 * Interceptor de validacion de sesiones de usuario
 */
public class BancaSessionInterceptor extends AbstractInterceptor {

       private Logger logger = Logger.getLogger(BancaSessionInterceptor.class);

       /**
        * Read and set only inside the synchronized init, so setup runs once; it stays false if
        * setup throws, and the next request tries again.
        */
       private boolean initStatus = false;

       private ApplicationProperties appProps;

       private WebServiceTemplate webServiceTemplate;

       /**
        * Substring bounds loaded by init: the salt range applies to the session id and the user
        * range to the user id. They stay 0 until init has run, which handleRequest calls before
        * using them.
        */
       private int saltIndexEnd = 0;
       private int userIndexEnd = 0;
       private int saltIndexStart = 0;
       private int userIndexStart = 0;

       /**
        * Initialization vector text from properties, passed with the salt to the AES-256-CBC
        * encryptor.
        */
       private String initVector = null;

       /**
       * Constructor general
       *
       * @param webServiceTemplate
       * Plantilla de conexion de cliente a la firma de JAVA generado por el wsdl
       * @param appProps
       * Propiedad de la aplicacion
       */
       public  BancaSessionInterceptor(
             WebServiceTemplate webServiceTemplate,
             ApplicationProperties appProps
       ){
             logger.info("-----------------------------------------------------------------------------");
             logger.info("              INTERCEPTOR SESION / ROL  ACTIVADO V1.5                        ");
             logger.info("-----------------------------------------------------------------------------");

             // Only stores the collaborators and reads no property, so configuration errors
             // surface through init on the first request rather than at construction.
             this.appProps = appProps;
             this.webServiceTemplate = webServiceTemplate;
       }

       /**
       * Metodo intercetor de la solictud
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
      public boolean handleRequest(MessageContext messageContext,Object endpoint)
            throws Exception{

          // Declared outside the try so the catch blocks can log it; it is still null there when
          // parsing the request fails.
          Session session = null;
          SaajSoapMessage saajSoapMessage = (SaajSoapMessage) messageContext.getRequest();

          try{

              // Parsing and the inherited assertion check run before any remote call; an exception
              // from either skips the retry loop and goes straight to the generic error response
              // below.
              session = parseSoapMessageToSessionObject(saajSoapMessage.getSaajMessage());
              validateAssertSeession(session);

              ValidateUserSessionRequest request = new ValidateUserSessionRequest();
              request.setSession(session);
              request.setData(getDataValidateSession(saajSoapMessage.getSaajMessage()));

              // The request payload is logged once, before the first attempt, not on each retry.
              logSecurityRequest(session, endpoint.getClass() , payloadSourceToString(saajSoapMessage));

              // At most three attempts. Example: if the first two calls fail and the third returns
              // code 200 with data, intentos ends at 2, status becomes true and the loop exits; if
              // all three fail, the third catch throws and the generic handler answers.
              int intentos = 0;
              boolean status = false;

              while(!status && intentos < 3 ){
                   try{
                          // Calling init inside the attempt means a blank header property also
                          // counts as a failed attempt and is retried; after the first successful
                          // setup, init returns at once.
                          init();
                          ValidateUserSessionResponse response = (ValidateUserSessionResponse)
                                webServiceTemplate.marshalSendAndReceive(request);

                          // A null reply is handled like any other error and retried.
                          if(ObjectUtils.equals(response, null)){
                               throw new Exception("Imposible Obtener respuesta del modulo de seguridad");
                          }

                          switch(response.getCode()){

                               case 200 :
                                    // Blank data on a 200 reply is not accepted: it throws a plain
                                    // exception, which is retried.
                                    if(!StringUtils.isBlank(response.getData())){

                                       //Comeinza el proceso de DECRYTAR a un objeto JAVA
                                       String salt =
                                            session.getSessionId().substring(saltIndexStart,saltIndexEnd);

                                       // The salt is a slice of the request's own session id; for
                                       // example, with start 2 and end 6, a session id "abcdefgh"
                                       // gives "cdef". An id shorter than the end index makes
                                       // substring throw, which counts as a failed attempt.
                                       Encryptor<String, String,String> encryptor =
                                                    AESEncryptorFactory
                                                            .createInstance(
                                                                    AESEncryptorFactory.CipherTransformation.AES_256_CBC_PKCS5Padding,
                                                                    salt,
                                                                    this.initVector);

                                       // The user id slice, cut with the user index range, is
                                       // passed to decrypt together with the encrypted data from
                                       // the reply.
                                       String objectString = encryptor
                                                    .decrypt(
                                                            session.getUserId().substring(userIndexStart, userIndexEnd),
                                                            response.getData());

                                       // The decrypted text is turned back into an object and
                                       // cast; an object of another type throws ClassCastException
                                       // and is retried like any other error.
                                       ValidateSessionOutput outPut =
                                                (ValidateSessionOutput)SerializableUtils.deserialize(objectString);

                                       // The output, the request message and the full user id are
                                       // passed to the inherited helper while the endpoint has not
                                       // yet been invoked.
                                       changeValuesNodeSession(
                                               outPut,
                                               saajSoapMessage.getSaajMessage(),
                                               session.getUserId());
                                       // Setting status ends the loop once the break below leaves
                                       // the switch.
                                       status = true;
                                    }
                                    else{
                                       throw new Exception("Imposible Obtener respuesta del modulo de " +
                                            "seguridad, no se encontro valor data");
                                    }
                                    break;

                               case 401 :
                                    // The inner catch rethrows this without retrying, so a
                                    // permission refusal costs a single call.
                                    throw new PermissionsException("El usuario no cuenta con los permisos para ejecutar la operación");

                               case 409 :
                                    // For this code the session is also logged out through the
                                    // same template before failing; the logout outcome does not
                                    // change the result.
                                    LogoutRequest requestLogout = new LogoutRequest();
                                    requestLogout.setSession(session);
                                    LogoutResponse responseLogout = (LogoutResponse) webServiceTemplate.marshalSendAndReceive(requestLogout);
                                    // A non-200 logout reply is only logged, and a null reply is
                                    // ignored.
                                    if(ObjectUtils.notEqual(responseLogout, null) && responseLogout.getCode() != 200){
                                         logger.error("Imposible hacer logout del usuario: "+session.getUserId()+ responseLogout.getMessage());
                                    }
                                    // Thrown once the logout call returns; if the logout call
                                    // itself throws, that exception is not a BancaSessionException
                                    // and is retried instead.
                                    throw new BancaSessionException("Imposible validar la sesión del usuario causa:: " + response.getMessage());

                               default :
                                    // Any other code is retried, and its message reaches the final
                                    // error only after the third attempt.
                                    throw new Exception("Error al momento de ejecutar la operación: " + response.getMessage());
                          }

                   }catch(Exception e){
                          // The counter rises before the type checks, but the two rethrows below
                          // leave the loop whatever the count is.
                          intentos++;
                          if(e instanceof PermissionsException){
                               // Both special types are rethrown as new instances carrying only
                               // the message, which the outer catch blocks map to their own
                               // response codes.
                               throw new PermissionsException(e.getMessage());
                          }
                          if(e instanceof BancaSessionException){
                               throw new BancaSessionException(e.getMessage());
                          }
                          // The third failure logs the cause and leaves the loop; the new
                          // exception keeps only the message and reaches the generic handler
                          // below.
                          if(intentos >= 3){
                               logger.error("[SESION]Error al momento de validar la sesión", e);
                               throw new Exception(e.getMessage());
                          }
                   }
              }

              // Reached only with status true, because the loop otherwise ends by throwing on the
              // third failure.
              return true;

          }
          catch(PermissionsException pe){
              try{
                 // The error reply mirrors the request element: it takes the request's namespace
                 // and its local name with Request replaced by Response, so "GetBalanceRequest"
                 // becomes "GetBalanceResponse". The payload carries the permissions code.
                 Node nodeRequest = getNodeRequest(saajSoapMessage.getSaajMessage());
                 createResponseMessage((DOMResult)messageContext.getResponse().getPayloadResult(),
                               appProps.getString("security.lib.interceptor.session.code.permissions"),
                               appProps.getString("security.lib.interceptor.session.status.false"),
                               pe.getMessage(),
                               nodeRequest.getNamespaceURI(),
                               nodeRequest.getLocalName().replace("Request", "Response"));

                 // The log records the fail code, while the payload above carries the permissions
                 // code.
                 logSecurityResponse(session,
                                 appProps.getString("security.lib.interceptor.session.code.fail"),
                                 pe.getMessage(),
                                 appProps.getString("security.lib.interceptor.session.status.false"),
                                 endpoint.getClass(),
                                 payloadSourceToString((SaajSoapMessage)messageContext.getResponse()));

              }catch(Exception e2){
                   // If building the mirrored reply or logging it fails, a default payload with
                   // the error code and that failure's message is written instead.
                   createDefaultResponseMessage((DOMResult)messageContext.getResponse().getPayloadResult(),
                                 appProps.getString("security.lib.interceptor.session.code.error"),
                                 appProps.getString("security.lib.interceptor.session.status.false"),
                                 e2.getMessage());

                 logSecurityResponse(session,
                                 appProps.getString("security.lib.interceptor.session.code.error"),
                                 e2.getMessage(),
                                 appProps.getString("security.lib.interceptor.session.status.false"),
                                 endpoint.getClass(),
                                 payloadSourceToString((SaajSoapMessage)messageContext.getResponse()));
              }
              // Returning false stops the interceptor chain, so the endpoint is not invoked for
              // this request.
              return false;
          }
          catch(BancaSessionException e){
              try{
                 Node nodeRequest = getNodeRequest(saajSoapMessage.getSaajMessage());
                 // Session failures, including the logout path, use the fail code in both the
                 // payload and the log.
                 createResponseMessage((DOMResult)messageContext.getResponse().getPayloadResult(),
                               appProps.getString("security.lib.interceptor.session.code.fail"),
                               appProps.getString("security.lib.interceptor.session.status.false"),
                               e.getMessage(),
                               nodeRequest.getNamespaceURI(),
                               nodeRequest.getLocalName().replace("Request", "Response"));

                  logSecurityResponse(session,
                                appProps.getString("security.lib.interceptor.session.code.fail"),
                                e.getMessage(),
                                appProps.getString("security.lib.interceptor.session.status.false"),
                                endpoint.getClass(),
                                payloadSourceToString((SaajSoapMessage)messageContext.getResponse()));

              }catch(Exception e2){
                   createDefaultResponseMessage((DOMResult)messageContext.getResponse().getPayloadResult(),
                                 appProps.getString("security.lib.interceptor.session.code.error"),
                                 appProps.getString("security.lib.interceptor.session.status.false"),
                                 e2.getMessage());

                 logSecurityResponse(session,
                                 appProps.getString("security.lib.interceptor.session.code.error"),
                                 e2.getMessage(),
                                 appProps.getString("security.lib.interceptor.session.status.false"),
                                 endpoint.getClass(),
                                 payloadSourceToString((SaajSoapMessage)messageContext.getResponse()));
              }
              return false;
          }
          catch(Exception e){
              try{
                 Node nodeRequest = getNodeRequest(saajSoapMessage.getSaajMessage());
                 // Every other failure uses the error code, including parsing errors and the
                 // exception thrown after the third failed attempt.
                 createResponseMessage((DOMResult)messageContext.getResponse().getPayloadResult(),
                               appProps.getString("security.lib.interceptor.session.code.error"),
                               appProps.getString("security.lib.interceptor.session.status.false"),
                               e.getMessage(),
                               nodeRequest.getNamespaceURI(),
                               nodeRequest.getLocalName().replace("Request", "Response"));

                  logSecurityResponse(session,
                                appProps.getString("security.lib.interceptor.session.code.error"),
                                e.getMessage(),
                                appProps.getString("security.lib.interceptor.session.status.false"),
                                endpoint.getClass(),
                                payloadSourceToString((SaajSoapMessage)messageContext.getResponse()));
              }catch(Exception e2){
                    createDefaultResponseMessage((DOMResult)messageContext.getResponse().getPayloadResult(),
                                  appProps.getString("security.lib.interceptor.session.code.error"),
                                  appProps.getString("security.lib.interceptor.session.status.false"),
                                  e2.getMessage());

                  logSecurityResponse(session,
                                  appProps.getString("security.lib.interceptor.session.code.error"),
                                  e2.getMessage(),
                                  appProps.getString("security.lib.interceptor.session.status.false"),
                                  endpoint.getClass(),
                                  payloadSourceToString((SaajSoapMessage)messageContext.getResponse()));
              }
              return false;
          }
      }

      /**
      * Metodo intercetor de la respuesta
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
       public boolean handleResponse(MessageContext messageContext, Object endpoint)
            throws BancaSessionException {
           // Responses pass through unchanged.
           return true;
       }

       /**
      * Metodo intercetor de error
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
      public boolean handleFault(MessageContext messageContext, Object endpoint)
            throws BancaSessionException {

                try{
                    // The request payload is logged first, then the fault body is overwritten with
                    // a generic retry message, and then the new response is logged.
                    logSecurityFault(
                        endpoint.getClass(),
                        payloadSourceToString((SaajSoapMessage)messageContext.getRequest()));

                    createDefaultResponseMessage((DOMResult)messageContext.getResponse().getPayloadResult(),
                                  appProps.getString("security.lib.interceptor.session.code.error"),
                                  appProps.getString("security.lib.interceptor.session.status.false"),
                                  "Ocurrió un error de comunicación, por favor intenta nuevamente.");

                    logSecurityFault(endpoint.getClass(),
                                    payloadSourceToString((SaajSoapMessage)messageContext.getResponse()));

                }catch(Exception e2){
                    // Errors while rewriting the fault are only logged, so this method does not
                    // throw and lets fault processing continue by returning true.
                    logger.error(e2);
                }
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
    public void afterCompletion(MessageContext messageContext, Object endpoint, Exception ex)
            throws BancaSessionException {

    }

    /**
     * Inicia el intecepto y configuracuon necesaria
     * @throws Exception
     */
    private synchronized void init() throws Exception{

        // Because the method is synchronized, concurrent first requests cannot configure the
        // template twice, and later calls only read the flag.
        if(!this.initStatus){

            logger.info("-----------------------------------------------------------------------------");
            logger.info("WSDL INTERCEPTOR SESION: "+
                           appProps.getString("security.lib.interceptor.session.wsdl.url"));
            logger.info("-----------------------------------------------------------------------------");

            // Both header credentials are checked before anything is changed, so a blank value
            // throws and leaves the template as it was.
            if(StringUtils.isBlank(appProps.getString("security.lib.interceptor.ldap.header.user"))){
                throw new Exception("No se puedo obtener usuario UsernameToken Notification DAO");
            }

            if(StringUtils.isBlank(appProps.getString("security.lib.interceptor.ldap.header.password"))){
                throw new Exception("No se puedo obtener password UsernameToken Notification DAO");
            }

            // After this, each call made through the template carries a UsernameToken header with
            // the configured user and plain-text password, without mustUnderstand.
            Wss4jSecurityInterceptor headerInterceptor = new Wss4jSecurityInterceptor();
            headerInterceptor.setSecurementActions("UsernameToken");
            headerInterceptor.setSecurementPasswordType("PasswordText");
            headerInterceptor.setSecurementMustUnderstand(false);
            headerInterceptor.setSecurementUsername(appProps.getString("security.lib.interceptor.ldap.header.user"));
            headerInterceptor.setSecurementPassword(appProps.getString("security.lib.interceptor.ldap.header.password"));

            // setInterceptors replaces the template's whole interceptor list rather than adding to
            // it.
            this.webServiceTemplate.setInterceptors(new ClientInterceptor[]{headerInterceptor});
            // Both the validation call and the logout call use this default URI, since neither
            // passes a URI of its own.
            this.webServiceTemplate.setDefaultUri(appProps.getString("security.lib.interceptor.session.wsdl.url"));

            // These values are read only once, because initStatus never returns to false; property
            // changes made after the first successful setup are not picked up.
            this.saltIndexEnd = appProps.getInt("security.lib.crypto.salt.index.end");
            this.userIndexEnd = appProps.getInt("security.lib.user.reference.index.end");
            this.userIndexStart = appProps.getInt("security.lib.user.reference.index.start");
            this.saltIndexStart = appProps.getInt("security.lib.crypto.salt.index.start");
            this.initVector = appProps.getString("security.lib.crypto.vector.init");

            // The flag is set last, so a failure in any step above makes the next call repeat the
            // setup.
            this.initStatus = true;

        }
    }
}
