/*
 * Posts sample SOAP payloads to the example application and checks three things. It checks the
 * response text, and the last request recorded by the notifications and bitácora servers. It also
 * checks the two session log lines that AbstractEndpoint's logger writes for ComentarioEndpoint.
 * The recorded lists are static and grow across tests, so each test looks only at the last entry
 * or compares sizes.
 */
package mx.com.ixdaro.banca.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import mx.com.ixdaro.banca.lib.clients.bitacora.OperationInput;
import mx.com.ixdaro.banca.lib.clients.bitacora.RegisterOperationRequest;
import mx.com.ixdaro.banca.lib.clients.bitacora.RegisterOperationTransactionRequest;
import mx.com.ixdaro.banca.lib.clients.bitacora.TransactionInput;
import mx.com.ixdaro.banca.lib.clients.notificaciones.SendNotificationRequest;
import mx.com.ixdaro.banca.lib.endpoint.AbstractEndpoint;
import mx.com.ixdaro.banca.stubs.servers.BitacoraStandIn;
import mx.com.ixdaro.banca.stubs.servers.NotificacionesStandIn;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ComentarioEndpointTest {

	private ExampleApplication application;
	/**
	 * Filled fresh for each test object, so assertSecurityLog can expect exactly the two lines of
	 * one request.
	 */
	private final List<LoggingEvent> securityLog = new ArrayList<LoggingEvent>();
	private final AppenderSkeleton appender = new AppenderSkeleton() {
		@Override
		protected void append(LoggingEvent event) {
			// Keeps only session-tagged lines mentioning ComentarioEndpoint and ignores every
			// other event on the logger.
			if (event.getRenderedMessage().contains("ComentarioEndpoint] [SES|:|")) {
				securityLog.add(event);
			}
		}

		@Override
		public boolean requiresLayout() {
			// No layout is needed because append reads the rendered message directly.
			return false;
		}

		@Override
		public void close() {
		}
	};

	@Before
	public void start() throws Exception {
		application = ExampleApplication.get();
		Logger.getLogger(AbstractEndpoint.class).addAppender(appender);
	}

	@After
	public void stop() {
		// Removing the appender after each test keeps appenders from earlier tests, with their own
		// lists, from piling up on the shared logger.
		Logger.getLogger(AbstractEndpoint.class).removeAppender(appender);
	}

	/**
	 * Returns the newest entry cast to the expected type; older entries belong to earlier
	 * requests, and a different newest type throws ClassCastException.
	 */
	private <T> T last(List<?> received, Class<T> type) {
		return type.cast(received.get(received.size() - 1));
	}

	private String text(byte[] bytes) {
		return new String(bytes, StandardCharsets.UTF_8);
	}

	/**
	 * Both lines must share the given level, with the request XML logged before the response XML.
	 */
	private void assertSecurityLog(Level level) {
		assertEquals(2, securityLog.size());
		for (LoggingEvent event : securityLog) {
			assertEquals(level, event.getLevel());
		}
		assertTrue(securityLog.get(0).getRenderedMessage().contains("[REQ|:|<?xml"));
		assertTrue(securityLog.get(1).getRenderedMessage().contains("[RES|:|<?xml"));
	}

	@Test
	public void commentNotifiesTheCustomerAndIsLogged() throws Exception {
		String response = application.post(ExampleApplication.sample("comentario"), "127.0.0.1");

		assertTrue(response, response.contains("<ns2:code>200</ns2:code>"));
		// Checks the user label the endpoint builds from principal, user id, customer id and the
		// uuid of the source URL.
		assertTrue(response, response.contains("Ana Lopez (ana01, cliente C-1001, seguridad ana.lopez)"));
		SendNotificationRequest notification = last(NotificacionesStandIn.SENT, SendNotificationRequest.class);
		assertEquals("ana.lopez@correo.example", notification.getData().getEmail());
		assertEquals("NOT-COMENTARIO-RECIBIDO", notification.getData().getNotificationId());
		assertEquals("ana01", notification.getSession().getUserId());
		assertEquals("ana.lopez", notification.getSubject().getPrincipal());

		RegisterOperationRequest logged = last(BitacoraStandIn.RECEIVED, RegisterOperationRequest.class);
		OperationInput operation = logged.getData();
		assertEquals("ana01", logged.getSession().getUserId());
		assertEquals("SendComment", operation.getSubOperationId());
		assertEquals("Envio de comentario", operation.getDescription());
		assertTrue(operation.isStatus());
		assertTrue(text(operation.getRequest()).contains("Muy buen servicio"));
		assertTrue(text(operation.getResponse()).contains("aviso enviado a ana.lopez@correo.example"));
		assertSecurityLog(Level.INFO);
	}

	@Test
	public void customerWithoutEmailGetsNoNotificationAndAnErrorLog() throws Exception {
		// SENT grows across tests, so its size is taken before the post and compared after it to
		// show that nothing was sent.
		int sent = NotificacionesStandIn.SENT.size();
		// Swapping ana.lopez for pedro.diaz and the session id gives a session whose customer the
		// test expects to have no e-mail.
		String response = application.post(ExampleApplication.sample("comentario")
				.replace(">ana.lopez<", ">pedro.diaz<").replace("SES-0001-ANA", "SES-0004-PEDRO"), "127.0.0.1");

		assertTrue(response, response.contains("el cliente no tiene correo"));
		assertEquals(sent, NotificacionesStandIn.SENT.size());
		OperationInput operation = last(BitacoraStandIn.RECEIVED, RegisterOperationRequest.class).getData();
		assertEquals(false, operation.isStatus());
		// Matches the null the endpoint passes in place of an exception.
		assertNull(operation.getException());
		// With a false status both session lines are expected at ERROR rather than INFO.
		assertSecurityLog(Level.ERROR);
	}

	@Test
	public void transferIsLoggedWithItsTransaction() throws Exception {
		String response = application.post(ExampleApplication.sample("transferencia"), "127.0.0.1");

		assertTrue(response, response.contains("Transferencia TRX-2026-0001 de Ana Lopez registrada"));
		RegisterOperationTransactionRequest request = last(BitacoraStandIn.RECEIVED, RegisterOperationTransactionRequest.class);
		TransactionInput transaction = request.getData().getTransaction();
		assertEquals("TRX-2026-0001", transaction.getTransactionId());
		assertEquals("0207654321", transaction.getDestinationAccount());
		// toPlainString never uses exponent notation, so the amount must match as 8500.50 with its
		// two decimals.
		assertEquals("8500.50", transaction.getAmount().toPlainString());
		assertEquals("Transferencia", request.getData().getOperation().getSubOperationId());
		// The principal on the logged request matches the uuid of the sample's source URL.
		assertEquals("ana.lopez", request.getSubject().getPrincipal());
		assertEquals("ana01", request.getSession().getUserId());
		assertSecurityLog(Level.INFO);
	}
}
