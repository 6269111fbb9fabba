/*
 * Checks how the data-access clients build their WebServiceTemplate and how the JAXB message types
 * survive marshalling. clientSetUp feeds LogDaoImpl hand-made ApplicationProperties, adding keys
 * one group at a time so that each MissingPropertyException of getWebServiceTemplate(user,
 * password) shows up in turn, and then inspects the template it finally gives. The marshaller test
 * takes the application's own marshaller bean, sends each sample message to XML and back, and
 * compares the texts. Both tests use the single shared ExampleApplication.
 */
package mx.com.ixdaro.banca.lib.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.transform.stream.StreamResult;

import mx.com.ixdaro.banca.example.ExampleApplication;
import mx.com.ixdaro.banca.lib.bean.Response;
import mx.com.ixdaro.banca.lib.bean.Session;
import mx.com.ixdaro.banca.lib.clients.bitacora.RegisterAccessInput;
import mx.com.ixdaro.banca.lib.clients.bitacora.RegisterComponentAccessRequest;
import mx.com.ixdaro.banca.lib.clients.bitacora.RegisterUserElectronicBankingAccessRequest;
import mx.com.ixdaro.banca.lib.clients.notificaciones.CatNotificationInput;
import mx.com.ixdaro.banca.lib.clients.notificaciones.ExecuteSendPendingMailRequest;
import mx.com.ixdaro.banca.lib.clients.notificaciones.GetNotificationCatalogRequest;
import mx.com.ixdaro.banca.lib.clients.notificaciones.GetNotificationCatalogResponse;
import mx.com.ixdaro.banca.lib.clients.notificaciones.GetUserInformationForNotificationResponse;
import mx.com.ixdaro.banca.lib.clients.notificaciones.Notification;
import mx.com.ixdaro.banca.lib.clients.notificaciones.Parameters;
import mx.com.ixdaro.banca.lib.clients.notificaciones.SendCommentDataInput;
import mx.com.ixdaro.banca.lib.clients.notificaciones.SendCommentRequest;
import mx.com.ixdaro.banca.lib.clients.notificaciones.UserInformationOutput;
import mx.com.ixdaro.banca.lib.dao.impl.LogDaoImpl;
import mx.com.ixdaro.banca.lib.dao.impl.NotificationDaoImpl;
import mx.com.ixdaro.banca.lib.exception.MissingPropertyException;
import mx.com.ixdaro.lib.resources.ApplicationProperties;

import org.apache.commons.configuration.BaseConfiguration;
import org.junit.Test;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.soap.security.wss4j.Wss4jSecurityInterceptor;
import org.springframework.xml.transform.StringSource;

public class ClientsTest {

	/**
	 * Reads the arguments as alternating key and value and puts them in one BaseConfiguration
	 * under one name. An odd count throws ArrayIndexOutOfBoundsException on the last key. For
	 * example, settings("a", "1") gives a configuration where a is 1.
	 */
	private ApplicationProperties settings(String... keysAndValues) {
		BaseConfiguration configuration = new BaseConfiguration();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			configuration.addProperty(keysAndValues[i], keysAndValues[i + 1]);
		}
		ApplicationProperties appProps = new ApplicationProperties();
		appProps.addConfiguration(configuration, "prueba");
		return appProps;
	}

	/**
	 * Passes only when MissingPropertyException carries exactly this message. Any other exception
	 * escapes and fails the test, and no exception at all reaches fail().
	 */
	private void assertMissingProperty(AbstractDataAccessObjectWSCli dao, String user, String message) {
		try {
			dao.getWebServiceTemplate(user, "clave");
			fail();
		} catch (MissingPropertyException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void clientSetUp() throws Exception {
		String uri = "mx.com.ixdaro.banca.core.lib.clients.bitacora.uri";
		// The expected message is the value given here for error.missing.property.defaultUri, so a
		// missing URI is reported with text taken from the properties.
		assertMissingProperty(new LogDaoImpl(settings("error.missing.property.defaultUri", "Sin URI"), new WebServiceTemplate()),
				"usuario", "Sin URI");
		// With the URI set but neither timeout key present, the timeout check fails next. The
		// expected text ends in a colon and a space with nothing after it.
		assertMissingProperty(new LogDaoImpl(settings(uri, "http://localhost:8090/bitacora"), new WebServiceTemplate()),
				"usuario", "Cannot set WS timeout: ");
		LogDaoImpl dao = new LogDaoImpl(settings(uri, "http://localhost:8090/bitacora",
				"webservice.template.read.time.out", "1000", "webservice.template.connection.time.out", "1000"),
				new WebServiceTemplate());
		// With both timeouts set, only the user check is left, and a user made of a single space
		// is refused.
		assertMissingProperty(dao, " ", "Unable to get user parameter");

		// With a valid user and password, the template carries the configured URI and has a WSS4J
		// interceptor first in its chain.
		WebServiceTemplate template = dao.getWebServiceTemplate("usuario", "clave");
		assertEquals("http://localhost:8090/bitacora", template.getDefaultUri());
		assertTrue(template.getInterceptors()[0] instanceof Wss4jSecurityInterceptor);
		// Each caller's credentials stay on its own template
		assertNotSame(template.getInterceptors()[0], dao.getWebServiceTemplate("otro", "clave").getInterceptors()[0]);
		// After the per-user calls above, the no-argument template still has no interceptors, so
		// those calls left it unchanged.
		assertNull(dao.getWebServiceTemplate().getInterceptors());
		// Only the ending of this bean's URI is checked, not the whole address.
		assertTrue(ExampleApplication.get().context.getBean(NotificationDaoImpl.class).getWebServiceTemplate()
				.getDefaultUri().endsWith("/notificaciones"));
	}

	@Test
	public void messageTypesRoundTripThroughTheMarshaller() throws Exception {
		// This is the bean the application itself uses, so a message class missing from its JAXB
		// set-up fails here.
		Jaxb2Marshaller marshaller = ExampleApplication.get().context.getBean("marshaller", Jaxb2Marshaller.class);
		Session session = new Session("ana01", "S1", "C-1001");

		CatNotificationInput catalogFilter = new CatNotificationInput();
		catalogFilter.setNotificationType(3);
		GetNotificationCatalogRequest catalogRequest = new GetNotificationCatalogRequest();
		catalogRequest.setSession(session);
		catalogRequest.setData(catalogFilter);
		Parameters parameters = new Parameters();
		parameters.setVariableName("nombreCliente");
		Notification notification = new Notification();
		notification.setNotificationId("NOT-7");
		notification.getParameters().add(parameters);
		GetNotificationCatalogResponse catalogResponse = new GetNotificationCatalogResponse();
		catalogResponse.getData().add(notification);
		SendCommentDataInput comment = new SendCommentDataInput();
		comment.setComment("Excelente");
		SendCommentRequest commentRequest = new SendCommentRequest();
		commentRequest.setSession(session);
		commentRequest.setData(comment);
		ExecuteSendPendingMailRequest pendingMail = new ExecuteSendPendingMailRequest();
		pendingMail.setSession(session);
		UserInformationOutput userInformation = new UserInformationOutput();
		userInformation.setTelephone("5550001111");
		GetUserInformationForNotificationResponse userResponse = new GetUserInformationForNotificationResponse();
		userResponse.setData(userInformation);
		RegisterAccessInput access = new RegisterAccessInput();
		access.setApplicationId("APP-BANCA");
		RegisterComponentAccessRequest componentAccess = new RegisterComponentAccessRequest();
		componentAccess.setSession(session);
		componentAccess.setData(access);
		RegisterUserElectronicBankingAccessRequest userAccess = new RegisterUserElectronicBankingAccessRequest();
		userAccess.setSession(session);
		userAccess.setData(access);

		// Each message goes to XML, back to an object and to XML again. An equal class and an
		// identical second text show that every set field survives the trip, for requests,
		// responses and the generic Response alike.
		for (Object message : Arrays.asList(catalogRequest, catalogResponse, commentRequest, pendingMail, userResponse,
				componentAccess, userAccess, new Response<Object>(true, 200, "Listo"))) {
			String xml = marshal(marshaller, message);
			Object copy = marshaller.unmarshal(new StringSource(xml));
			assertEquals(message.getClass(), copy.getClass());
			assertEquals(xml, marshal(marshaller, copy));
		}
		// A field the marshaller does not map would be dropped both ways and still give equal
		// texts, so these checks look for the set values in the XML itself.
		assertTrue(marshal(marshaller, catalogRequest).contains(">3</"));
		assertTrue(marshal(marshaller, catalogResponse).contains(">nombreCliente</"));
		assertTrue(marshal(marshaller, commentRequest).contains(">Excelente</"));
		assertTrue(marshal(marshaller, userResponse).contains(">5550001111</"));
		assertTrue(marshal(marshaller, userAccess).contains(">APP-BANCA</"));
	}

	/**
	 * The texts are compared exactly, so marshalling must give the same output on every call.
	 */
	private String marshal(Jaxb2Marshaller marshaller, Object message) {
		StringWriter xml = new StringWriter();
		marshaller.marshal(message, new StreamResult(xml));
		return xml.toString();
	}
}
