package mx.com.ixdaro.banca.lib.endpoint;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.transform.stream.StreamResult;

import mx.com.ixdaro.banca.lib.bean.Request;
import mx.com.ixdaro.banca.lib.bean.Response;
import mx.com.ixdaro.banca.lib.bean.Session;
import mx.com.ixdaro.banca.lib.clients.bitacora.OperationInput;
import mx.com.ixdaro.banca.lib.clients.bitacora.OperationTransactionInput;
import mx.com.ixdaro.banca.lib.clients.bitacora.RegisterOperationRequest;
import mx.com.ixdaro.banca.lib.clients.bitacora.RegisterOperationTransactionRequest;
import mx.com.ixdaro.banca.lib.clients.bitacora.TransactionInput;
import mx.com.ixdaro.banca.lib.clients.notificaciones.GetUserInformationForNotificationRequest;
import mx.com.ixdaro.banca.lib.clients.notificaciones.SendNotificationRequest;
import mx.com.ixdaro.banca.lib.dao.LogDao;
import mx.com.ixdaro.banca.lib.dao.NotificationDao;
import mx.com.ixdaro.banca.lib.exception.MissingParameterException;
import mx.com.ixdaro.banca.lib.exception.MissingPropertyException;
import mx.com.ixdaro.lib.resources.ApplicationProperties;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.text.StrBuilder;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.jdom2.Element;
import org.jdom2.Namespace;
import org.jdom2.output.XMLOutputter;
import org.springframework.oxm.Marshaller;
import org.springframework.oxm.Unmarshaller;
import org.springframework.xml.transform.StringSource;

/**
 * Clase abstracta para construir los control de los Webservices
 */
public abstract class AbstractEndpoint {

  /**
   * One static logger is shared by every subclass. The originating class appears only through the
   * clazz prefix added to each message.
   */
  private static Logger logger = Logger.getLogger(AbstractEndpoint.class);

  private static final String BLANK_SPACE = " ";
  private static final String LEFT_BRACKET = "[";
  private static final String RIGHT_BRACKET = "]";

  public static final String SCHEMA_NAMESPACE_URI =
      "http://bank.example/banca/schemas/base";

  protected ApplicationProperties appProps;

  /**
   * Namespace generico
   */
  protected Namespace baseNamespace;

  private XMLOutputter xmlOutputter;
  private Unmarshaller unmarshaller;
  private Marshaller marshaller;

  private NotificationDao notificationDao;

  private LogDao logDao;

  /**
   * Constructor que iniciializa los siguientes objetos:
   * <ul>
   * <li>{@link #baseNamespace}</li>
   * <li>{@link #xmlOutputter}</li>
   * </ul>
   */
  public AbstractEndpoint() {
    // The "base" prefix is bound to SCHEMA_NAMESPACE_URI. Subclasses can use baseNamespace to
    // build elements in that schema.
    baseNamespace =
        Namespace.getNamespace(
            "base", AbstractEndpoint.SCHEMA_NAMESPACE_URI);
    xmlOutputter = new XMLOutputter();
  }

  /**
   * Constructor que iniciializa los siguientes objetos:
   * <ul>
   * <li>{@link #appProps}</li>
   * <li>{@link #baseNamespace}</li>
   * <li>{@link #xmlOutputter}</li>
   * </ul>
   * @param appProps [{@link ApplicationProperties}] Objeto para obtener todos
   * las properties de la applicaci&oacute;n.
   */
  public AbstractEndpoint(ApplicationProperties appProps) {
    this.appProps = appProps;

    baseNamespace =
        Namespace.getNamespace(
            "base", AbstractEndpoint.SCHEMA_NAMESPACE_URI);
    xmlOutputter = new XMLOutputter();
  }

  /**
   * Constructor que iniciializa los siguientes objetos:
   * <ul>
   * <li>{@link #marshaller}
   * <li>{@link #unmarshaller}
   * <li>{@link #appProps}</li>
   * <li>{@link #baseNamespace}</li>
   * <li>{@link #xmlOutputter}</li>
   * </ul>
   * @param appProps [{@link ApplicationProperties}] Objeto para obtener todos
   * las properties de la applicaci&oacute;n.
   * @param unmarshaller
   * @param marshaller
   */
  public AbstractEndpoint(ApplicationProperties appProps,
      Unmarshaller unmarshaller, Marshaller marshaller) {
    this.appProps = appProps;

    baseNamespace =
        Namespace.getNamespace(
            "base", AbstractEndpoint.SCHEMA_NAMESPACE_URI);
    // Parameter order here is unmarshaller then marshaller.
    xmlOutputter = new XMLOutputter();
    this.unmarshaller = unmarshaller;
    this.marshaller = marshaller;
  }


  /**
   * Constructor para construir un objeto AbstractEndpoint con los
   * atributos appProps, logDao y notificationDao
   * @param appProps
   * @param notificationDao
   * @param logDao
   */
  public AbstractEndpoint(ApplicationProperties appProps,
      NotificationDao notificationDao, LogDao logDao) {
    this.appProps = appProps;
    this.baseNamespace = Namespace
        .getNamespace("base", AbstractEndpoint.SCHEMA_NAMESPACE_URI);
    this.xmlOutputter = new XMLOutputter();
    // This constructor leaves marshaller and unmarshaller null. Marshaller has no setter, so the
    // bitacoriza methods cannot be used on such an instance.
    this.notificationDao = notificationDao;
    this.logDao = logDao;
  }

  /**
   * This is the only constructor that sets both the marshaller and the logDao, so
   * bitacorizaOperacion and bitacorizaOperacionTransaccion need an instance built with it. Its
   * order is marshaller then unmarshaller, the reverse of the three-argument constructor, and both
   * share the Marshaller/Unmarshaller types only by name.
   */
  public AbstractEndpoint(
      ApplicationProperties appProps,
      Marshaller marshaller,
      Unmarshaller unmarshaller,
      NotificationDao notificationDao,
      LogDao logDao) {
    this.appProps = appProps;
    this.marshaller = marshaller;
    this.unmarshaller = unmarshaller;
    this.baseNamespace = Namespace
        .getNamespace("base", AbstractEndpoint.SCHEMA_NAMESPACE_URI);
    this.xmlOutputter = new XMLOutputter();
    this.notificationDao = notificationDao;
    this.logDao = logDao;
  }

  /**
   * Concatena una cadena como mensaje para log
   * @param clazz
   * @param message
   * @return [String] Cadena con el mensaje de log.
   */
  private String formatMessageForLog(
    Class<? extends AbstractEndpoint> clazz,
    String message) {
    StrBuilder logMessage = new StrBuilder();
    // The Class is concatenated through its toString, so the prefix reads "[class a.b.Foo]" rather
    // than the simple name.
    logMessage.append(LEFT_BRACKET + clazz + RIGHT_BRACKET);
    // The builder already holds the bracketed prefix, so the space separator is always added.
    logMessage.appendSeparator(BLANK_SPACE);
    logMessage.append(message);
    return logMessage.toString();
  }

  /**
   * Deserializa el nodo xml al objeto que se le indique
   * @param request Nodo xml a deserializar
   * @return [Object] Objeto re resultado de la deserializacion
   * @throws Exception
   */
  protected Object unmarshalXMLElement(Element request)
    throws Exception {
    Object unmarshalled = null;
    if (ObjectUtils.notEqual(request, null)) {
      // This serializes the whole document that owns the element, not just the element itself, and
      // unmarshals that text. The unmarshaller is only set by the constructors that take one or
      // through setUnmarshaller.
      unmarshalled = unmarshaller.unmarshal(
        new StringSource(xmlOutputter.outputString(request.getDocument())));
    } else {
      // A null element is reported with the message stored under the
      // "error.missing.parameter.request" property, so appProps must be set.
      throw new MissingParameterException(appProps.
        getString("error.missing.parameter.request"));
    }
    return unmarshalled;
  }

  /**
   * Manda a regitrar un log
   * @param <b>level</b>: Level[{@link Level}] Obtiene el Nivel del log
   * @param <b>clazz</b>: Class[{@link AbstractEndpoint}] Obtiene la clase de
   *                         depende AbstractEndpoint
   * @param <b>message</b>: String[{@link String}] Obtiene el mensaje de error
   *                           a registrar en log
   */
  protected void log(
    Level level,
    Class<? extends AbstractEndpoint> clazz,
    String message) {

    // All level-specific helpers below go through here, so the message format is decided in one
    // place.
    logger.log(level, this.formatMessageForLog(clazz, message));
  }

  /**
   * Manda a regitrar un log
   * @param <b>level</b>: Level[{@link Level}] Obtiene el Nivel del log
   * @param <b>clazz</b>: Class[{@link AbstractEndpoint}] Obtiene la clase de
   *                         depende AbstractEndpoint
   * @param <b>message</b>: String[{@link String}] Obtiene el mensaje de error
   * @param <b>throwable</b>: Error[{@link Throwable}] Error a registrar en log
   */
  protected void log(
    Level level,
    Class<? extends AbstractEndpoint> clazz,
    String message,
    Throwable throwable) {

    logger.log(level, this.formatMessageForLog(clazz, message), throwable);
  }

  /**
   * Manda a registrar un log con informacion
   * @param <b>clazz</b>: Class[{@link AbstractEndpoint}] Obtiene la clase de
   *                         depende AbstractEndpoint
   * @param <b>message</b>: String[{@link String}] Obtiene el mensaje a
   *                           registrar en log
   */
  protected void logInfo(Class<? extends AbstractEndpoint> clazz, String message) {
    this.log(Level.INFO, clazz, message);
  }

  /**
   * Manda a registrar un log con informacion y error
   * @param <b>clazz</b>: Class[{@link AbstractEndpoint}] Obtiene la clase de
   *                         depende AbstractEndpoint
   * @param <b>message</b>: String[{@link String}] Obtiene el mensaje de error
   * @param <b>throwable</b>: Error[{@link Throwable}] Error a registrar en log
   */
  protected void logInfo(
    Class<? extends AbstractEndpoint> clazz,
    String message,
    Throwable throwable) {
    this.log(Level.INFO, clazz, message, throwable);
  }

  /**
   * Manda a registrar un log con informacion para el depurado
   * @param <b>clazz</b>: Class[{@link AbstractEndpoint}] Obtiene la clase de
   *                         depende AbstractEndpoint
   * @param <b>message</b>: String[{@link String}] Obtiene el mensaje a
                                      registrar en log
   */
  protected void logDebug(Class<? extends AbstractEndpoint> clazz, String message) {
    this.log(Level.DEBUG, clazz, message);
  }

  /**
   * Manda a registrar un log con informacion con errores intermedios para el
   * depurado
   * @param <b>clazz</b>: Class[{@link AbstractEndpoint}] Obtiene la clase de
   *                         depende AbstractEndpoint
   * @param <b>message</b>: String[{@link String}] Obtiene el mensaje de error
   * @param <b>throwable</b>: Error[{@link Throwable}] Error a registrar en log
   */
  protected void logDebug(
    Class<? extends AbstractEndpoint> clazz,
    String message,
    Throwable throwable) {
    this.log(Level.DEBUG, clazz, message, throwable);
  }

  /**
   * Manda a registrar un log con warning de algun error
   * @param <b>clazz</b>: Class[{@link AbstractEndpoint}] Obtiene la clase de
   *                         depende AbstractEndpoint
   * @param <b>message</b>: String[{@link String}] Obtiene el mensaje de error
   */
  protected void logWarn(Class<? extends AbstractEndpoint> clazz, String message) {
    this.log(Level.WARN, clazz, message);
  }

  /**
   * Manda a registrar un log con warning de algun error con informacion del
   * error
   * @param <b>clazz</b>: Class[{@link AbstractEndpoint}] Obtiene la clase de
   *                         depende AbstractEndpoint
   * @param <b>message</b>: String[{@link String}] Obtiene el mensaje de error
   * @param <b>throwable</b>: Error[{@link Throwable}] Error a registrar en log
   */
  protected void logWarn(
    Class<? extends AbstractEndpoint> clazz,
    String message,
    Throwable throwable) {
    this.log(Level.WARN, clazz, message, throwable);
  }

  /**
   * Manda a registrar un log con error fatales o con el indicio de algun error
   * @param <b>clazz</b>: Class[{@link AbstractEndpoint}] Obtiene la clase de
   *                         depende AbstractEndpoint
   * @param <b>message</b>: String[{@link String}] Obtiene el mensaje de error
   */
  protected void logError(Class<? extends AbstractEndpoint> clazz, String message) {
    this.log(Level.ERROR, clazz, message);
  }

  /**
   * Manda a registrar un log con error fatales o con el indicio de algun error
   * con la especificacion del error
   * @param <b>clazz</b>: Class[{@link AbstractEndpoint}] Obtiene la clase de la
   *                         depende AbstractEndpoint
   * @param <b>message</b>: String[{@link String}] Obtiene el mensaje de error
   * @param <b>throwable</b>: Error[{@link Throwable}] Error a registrar en log
   */
  protected void logError(
    Class<? extends AbstractEndpoint> clazz,
    String message,
    Throwable throwable) {
    this.log(Level.ERROR, clazz, message, throwable);
  }


  /**
   * Funcion que bitacoriza las operaciones
   * @param request
   * @param response
   * @param subOperationId
   * @param description
   * @param exception
   * @param status
   * @param clazz
   * @throws Exception
   */
  protected void bitacorizaOperacion(
    Request<?> request,
    Response<?> response,
    String subOperationId,
    String description,
    String exception,
    boolean status,
    Class<? extends AbstractEndpoint> clazz)
      throws Exception {

    logger.debug("Iniciando bitacorizaOperacion()");
    byte[] requestBytes = null;
    byte[] responseBytes = null;

    if (request != null) {

      // toByteArray returns a copy, and closing a ByteArrayOutputStream has no effect, so the
      // close call cannot lose the bytes.
      ByteArrayOutputStream osRequest = new ByteArrayOutputStream();
      StreamResult result = new StreamResult(osRequest);
      marshaller.marshal(request, result);
      requestBytes = osRequest.toByteArray();

      osRequest.close();

    }

    // The response is optional; a null response leaves responseBytes null in the stored operation.
    if (response != null) {

      ByteArrayOutputStream osResponse = new ByteArrayOutputStream();
      StreamResult result = new StreamResult(osResponse);
      marshaller.marshal(response, result);
      responseBytes = osResponse.toByteArray();

      osResponse.close();

    }

    OperationInput operationInput = createOperationInput(
        requestBytes,
        responseBytes,
        subOperationId,
        description,
        exception,
        status);

    RegisterOperationRequest registerOperationRequest =
        new RegisterOperationRequest();
    registerOperationRequest.setData(operationInput);
    registerOperationRequest.setSession(request.getSession());
    // The operation is registered before the local security log lines are written, so if
    // registerOperation throws, nothing is logged here for this call.
    logDao.registerOperation(registerOperationRequest);

    String logRequest = getRequestFormatSecurityLog(operationInput,
        request.getSession());

    String logResponse = getResponseFormatSecurityLog(operationInput,
        request.getSession());

    // The status flag picks the level: true writes both lines at INFO, false writes both at ERROR.
    if (status) {
      logInfo(clazz, logRequest);
      logInfo(clazz, logResponse);
    } else {
      logError(clazz, logRequest);
      logError(clazz, logResponse);
    }

    logger.debug("Terminando bitacorizaOperacion()");

  }

  protected void bitacorizaOperacionTransaccion(
      TransactionInput transactionInput,
      Request<?> request,
      Response<?> response,
      String subOperationId,
      String description,
      String exception,
      boolean status,
      Class<? extends AbstractEndpoint> clazz)
      throws Exception {

    logger.debug("Iniciando bitacorizaOperacionTransaccion()");
    byte[] requestBytes = null;
    byte[] responseBytes = null;

    if (request != null) {

      ByteArrayOutputStream osRequest = new ByteArrayOutputStream();
      StreamResult result = new StreamResult(osRequest);
      marshaller.marshal(request, result);
      requestBytes = osRequest.toByteArray();

      osRequest.close();

    }

    if (response != null) {

      ByteArrayOutputStream osResponse = new ByteArrayOutputStream();
      StreamResult result = new StreamResult(osResponse);
      marshaller.marshal(response, result);
      responseBytes = osResponse.toByteArray();

      osResponse.close();

    }

    // This is the same operation record as in bitacorizaOperacion, wrapped with the given
    // transactionInput.
    OperationInput operationInput = createOperationInput(
        requestBytes,
        responseBytes,
        subOperationId,
        description,
        exception,
        status);

    RegisterOperationTransactionRequest registerOperationTransactionRequest =
        new RegisterOperationTransactionRequest();
    OperationTransactionInput operationTransactionInput =
        new OperationTransactionInput();

    operationTransactionInput.setOperation(operationInput);
    operationTransactionInput.setTransaction(transactionInput);

    registerOperationTransactionRequest.setData(operationTransactionInput);
    registerOperationTransactionRequest.setSession(request.getSession());
    // Unlike bitacorizaOperacion, this also copies the request subject onto the registration
    // request.
    registerOperationTransactionRequest.setSubject(request.getSubject());
    logDao.registerOperationTransaction(registerOperationTransactionRequest);

    String logRequest = getRequestFormatSecurityLog(operationInput,
        request.getSession());

    String logResponse = getResponseFormatSecurityLog(operationInput,
        request.getSession());

    if (status) {
      logInfo(clazz, logRequest);
      logInfo(clazz, logResponse);
    } else {
      logError(clazz, logRequest);
      logError(clazz, logResponse);
    }

    logger.debug("Terminando bitacorizaOperacionTransaccion()");
  }

  /**
   * Método para ejecutar un envio de notificación.
   * @param sendNotification [SendNotificationRequest]Recibe SendNotificationRequest
   * @throws MissingPropertyException 
   */
  protected void sendNotification(SendNotificationRequest sendNotification) throws MissingPropertyException {
    logger.debug("Iniciando sendNotification");
    // This requires an instance built with a notificationDao, that is, through the last two
    // constructors.
    notificationDao.sendNotification(sendNotification);
    logger.debug("Terminando sendNotification");
  }
  
  /**
   * Método para ejecutar la consulta de información del usuario para notificación.
   * @param userInformationForNotificationRequest [GetUserInformationForNotificationRequest]
   * @return [String] Correo del cliente
   * @throws MissingPropertyException 
   */
  protected String getEmailCliente(GetUserInformationForNotificationRequest userInformationForNotificationRequest)
      throws MissingPropertyException {
    logger.debug("Iniciando getEmailCLiente");
    // The value returned is whatever the DAO returns, including null, with no further checks.
    String userInformationResponse = notificationDao
        .getEmailCliente(userInformationForNotificationRequest);
    logger.debug("Termina getEmailCLiente");
    return userInformationResponse;
  }

  public ApplicationProperties getAppProps() {
    return appProps;
  }

  public void setAppProps(ApplicationProperties appProps) {
    this.appProps = appProps;
  }

  public Unmarshaller getUnmarshaller() {
    return unmarshaller;
  }

  public void setUnmarshaller(Unmarshaller unmarshaller) {
    this.unmarshaller = unmarshaller;
  }

  private OperationInput createOperationInput(
      byte[] request,
      byte[] response,
      String subOperationId,
      String description,
      String exception,
      boolean status)
      throws Exception {

    // The arrays are set as given and may be null when the request or response was absent.
    OperationInput operationInput = new OperationInput();

    operationInput.setRequest(request);
    operationInput.setResponse(response);
    operationInput.setSubOperationId(subOperationId);

    GregorianCalendar gcal = new GregorianCalendar();
    // A new DatatypeFactory is obtained on every call. Its configuration failure is one reason
    // this method declares Exception. The timestamp is the current time in the default time zone
    // at creation, not the time the operation started.
    XMLGregorianCalendar datetime = DatatypeFactory
        .newInstance()
        .newXMLGregorianCalendar(gcal);
    operationInput.setDateTime(datetime);

    operationInput.setDescription(description);
    operationInput.setException(exception);
    operationInput.setStatus(status);

    return operationInput;

  }

  private String getRequestFormatSecurityLog(
      OperationInput operationInput,
      Session session) {

    // Session must be non-null; host IP, host name and user id are read from it without checks.
    StringBuilder securityLog = new StringBuilder();

    /*
     * [SES|:|ip|:|host|:|usuario][OPE|:|usuario|:|fecha|:|descripcion|:|status]
     * [REQ|:|request]
     */

    securityLog.append(
        new StringBuilder()
            .append("[SES|:|")
            .append(session.getHostIpAddress())
            .append("|:|")
            .append(session.getHostName())
            .append("|:|")
            .append(session.getUserId()).append("]").toString());

    // Fields are separated by "|:|". The date is the XMLGregorianCalendar string form, and the
    // status prints as true or false. For example:
    // [OPE|:|u1|:|2020-01-02T10:00:00.000-06:00|:|Consulta|:|true].
    securityLog.append(
        new StringBuilder()
            .append("[OPE|:|")
            .append(session.getUserId())
            .append("|:|")
            .append(operationInput.getDateTime())
            .append("|:|")
            .append(operationInput.getDescription())
            .append("|:|")
            .append(operationInput.isStatus()).append("]").toString());

    securityLog.append("[REQ|:|");

    // A null request body, meaning no request was marshalled, yields an empty section "[REQ|:|]".
    if (operationInput.getRequest() != null) {

      String strRequest = null;

      try {

        // The bytes are the marshaller output, decoded as UTF-8. Every Java platform supports
        // UTF-8, so the catch below is not expected to run. If it does, the REQ section is still
        // closed but left empty.
        strRequest = new String(operationInput.getRequest(), "UTF-8");
        securityLog.append(strRequest);

      } catch (UnsupportedEncodingException e) {

        logError(this.getClass(), e.getMessage());

      }
    }

    securityLog.append("]");

    return securityLog.toString();

  }

  private String getResponseFormatSecurityLog(
      OperationInput operationInput,
      Session session) {

    StringBuilder securityLog = new StringBuilder();

    /*
     * [SES|:|ip|:|host|:|usuario][OPE|:|usuario|:|fecha|:|descripcion|:|status]
     * [RES|:|response]
     */

    securityLog.append(
        new StringBuilder()
            .append("[SES|:|")
            .append(session.getHostIpAddress())
            .append("|:|")
            .append(session.getHostName())
            .append("|:|")
            .append(session.getUserId())
            .append("]")
            .toString());

    securityLog.append(
        new StringBuilder()
            .append("[OPE|:|")
            .append(session.getUserId())
            .append("|:|")
            .append(operationInput.getDateTime())
            .append("|:|")
            .append(operationInput.getDescription())
            .append("|:|")
            .append(operationInput.isStatus())
            .append("]")
            .toString());

    securityLog.append("[RES|:|");

    // A null response gives "[RES|:|]". This is how a call with no response is logged.
    if (operationInput.getResponse() != null) {

      String strResponse = null;

      try {

        // This uses the same UTF-8 decoding as the request side. A failure only logs the message
        // and leaves the RES section empty.
        strResponse = new String(operationInput.getResponse(), "UTF-8");
        securityLog.append(strResponse);

      } catch (UnsupportedEncodingException e) {

        logError(this.getClass(), e.getMessage());

      }
    }

    securityLog.append("]");

    return securityLog.toString();

  }

}
