/*
 * Drives the session and LDAP user-name-token interceptors in two ways: posted through the whole
 * example application, where SeguridadStandIn decides each session's outcome, and called directly
 * on a MessageContext built from the comentario sample. Each test gets the shared application and
 * the sample text from start(), then varies it by text replacement. The tests therefore depend on
 * exact strings in the sample files, such as the wsbanca user element and its password element.
 */
package mx.com.ixdaro.banca.security.lib.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;

import mx.com.ixdaro.banca.example.ExampleApplication;
import mx.com.ixdaro.banca.security.lib.interceptors.ldap.UserNameTokenInterceptor;
import mx.com.ixdaro.banca.security.lib.interceptors.session.BancaSessionInterceptor;
import mx.com.ixdaro.banca.stubs.servers.SeguridadStandIn;
import mx.com.ixdaro.lib.resources.ApplicationProperties;

import org.apache.commons.configuration.BaseConfiguration;
import org.junit.Before;
import org.junit.Test;
import org.springframework.ldap.core.LdapTemplate;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.axiom.AxiomSoapMessageFactory;

public class InterceptorsTest {

	private ExampleApplication application;
	private String comentario;

	@Before
	public void start() throws Exception {
		application = ExampleApplication.get();
		// Strings are immutable, so each replace below makes a new message and comentario stays as
		// it was read.
		comentario = ExampleApplication.sample("comentario");
	}

	private String response(MessageContext messageContext) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		messageContext.getResponse().writeTo(out);
		return out.toString("UTF-8");
	}

	@Test
	public void sessionValidationOutcomes() throws Exception {
		// Expects the 401 that SeguridadStandIn gives for an operation the session may not run,
		// wrapped in a SendCommentResponse rather than a fault.
		String forbidden = application.post(ExampleApplication.sample("comentario-sin-permiso"), "127.0.0.1");
		assertTrue(forbidden, forbidden.contains("SendCommentResponse") && forbidden.contains(">401</"));

		// The ended session gives 409. LOGOUTS shows that a logout request for that session also
		// reached SeguridadStandIn.
		String ended = application.post(ExampleApplication.sample("comentario-sesion-terminada"), "127.0.0.1");
		assertTrue(ended, ended.contains("SendCommentResponse") && ended.contains(">409</"));
		assertTrue(SeguridadStandIn.LOGOUTS.contains("SES-0003-MARTA"));

		// Same-named elements before the session are neither read nor rewritten as the session's
		String subject = application.post(comentario.replace("</base:principal>",
				"</base:principal><base:userId>otro</base:userId><base:customerId>C-9</base:customerId>"), "127.0.0.1");
		assertTrue(subject, subject.contains("(ana01, cliente C-1001"));

		// (?s) lets .* cross line breaks, so the whole session element is removed. With no session
		// at all, the result is the same 409 as for an ended one.
		String noSession = application.post(comentario.replaceAll("(?s)<base:session>.*</base:session>", ""), "127.0.0.1");
		assertTrue(noSession, noSession.contains("SendCommentResponse") && noSession.contains(">409</"));

		// The endpoint's IP check fails, and handleFault writes the default error response
		String otherPeer = application.post(comentario, "10.1.2.3");
		// Matching :Response accepts any namespace prefix but not SendCommentResponse, so this
		// checks for the default error element rather than the endpoint's own response.
		assertTrue(otherPeer, otherPeer.contains(":Response") && otherPeer.contains(">500</")
				&& otherPeer.contains("Ocurrió un error de comunicación"));
	}

	@Test
	public void unreachableSecurityServiceGivesTheErrorResponse() throws Exception {
		// Only the session service URL is set here. The application's properties, added after it,
		// supply the other keys the interceptor reads.
		BaseConfiguration unreachable = new BaseConfiguration();
		unreachable.addProperty("security.lib.interceptor.session.wsdl.url", "http://localhost:9/seguridad");
		ApplicationProperties appProps = new ApplicationProperties();
		appProps.addConfiguration(unreachable, "inalcanzable");
		appProps.addConfiguration(application.context.getBean(ApplicationProperties.class), "ejemplo");
		// Built by hand with the sessionMarshaller bean for both directions, because the
		// interceptor is constructed here outside the context.
		WebServiceTemplate template = new WebServiceTemplate(new AxiomSoapMessageFactory());
		template.setMarshaller(application.context.getBean("sessionMarshaller", Jaxb2Marshaller.class));
		template.setUnmarshaller(application.context.getBean("sessionMarshaller", Jaxb2Marshaller.class));

		MessageContext messageContext = ExampleApplication.messageContext(comentario);
		// false means the chain stops without reaching the endpoint. The interceptor has already
		// written its error response into the context instead of throwing.
		assertFalse(new BancaSessionInterceptor(template, appProps).handleRequest(messageContext, this));
		String response = response(messageContext);
		assertTrue(response, response.contains("SendCommentResponse") && response.contains(">500</"));
		// handleFault returning true lets the rest of the chain go on handling the fault.
		assertTrue(new BancaSessionInterceptor(template, appProps).handleFault(messageContext, this));
	}

	@Test
	public void userNameTokenInterceptorChecksTheDirectory() throws Exception {
		// Created outside the context and autowired by hand, so the test can swap its ldapTemplate
		// field later and restore it with a second autowireBean.
		UserNameTokenInterceptor interceptor = new UserNameTokenInterceptor();
		application.context.getAutowireCapableBeanFactory().autowireBean(interceptor);
		MessageContext accepted = ExampleApplication.messageContext(comentario);
		// The sample's credentials pass the directory check, and the response written afterwards
		// carries no UsernameToken.
		assertTrue(interceptor.handleRequest(accepted, this));
		assertFalse(response(accepted).contains("UsernameToken"));
		assertTrue(interceptor.handleResponse(accepted, this) && interceptor.handleFault(accepted, this));

		// A non-member's request, handled while the member's password is checked, leaves the member accepted
		LdapTemplate directory = application.context.getBean(LdapTemplate.class);
		// authenticate runs while the outer handleRequest is still in progress. Any per-request
		// value kept in the interceptor would be overwritten by the refused inner call before the
		// outer call finishes.
		ReflectionTestUtils.setField(interceptor, "ldapTemplate", new LdapTemplate(directory.getContextSource()) {
			@Override
			public boolean authenticate(String base, String filter, String password) {
				try {
					// Only the user text changes, and the member's password stays.
					interceptor.handleRequest(ExampleApplication.messageContext(comentario.replace(">wsbanca<", ">invitado<")), this);
					fail();
				} catch (Exception refused) {
					// not in the group
				}
				// The outer result still depends on the real directory check of the member's
				// password.
				return super.authenticate(base, filter, password);
			}
		});
		assertTrue(interceptor.handleRequest(ExampleApplication.messageContext(comentario), this));
		// Autowiring again puts the context's LdapTemplate back before the refusal cases.
		application.context.getAutowireCapableBeanFactory().autowireBean(interceptor);

		// The cases are a member with a wrong password, a user outside the group with that user's
		// own password, and a third name; each must throw.
		for (String[] refused : new String[][] { { "wsbanca", "otra-clave" }, { "invitado", "invitado-secret" },
				{ "nadie", "clave" } }) {
			try {
				interceptor.handleRequest(ExampleApplication.messageContext(comentario.replace(">wsbanca<", ">" + refused[0] + "<")
						.replace(">wsbanca-secret<", ">" + refused[1] + "<")), this);
				// fail throws an AssertionError, which is not an Exception, so an accepted login
				// escapes the catch below and fails the test.
				fail("Accepted " + refused[0]);
			} catch (Exception e) {
				// refused
			}
		}
	}

	@Test
	public void wss4jValidatorRefusesThroughTheExample() throws Exception {
		for (String[] refused : new String[][] { { "wsbanca", "otra-clave" }, { "invitado", "invitado-secret" },
				{ "nadie", "clave" } }) {
			// The same three refusals go through the full servlet. Here each one comes back as a
			// SOAP fault in the response text rather than as a thrown exception.
			String response = application.post(comentario.replace(">wsbanca<", ">" + refused[0] + "<")
					.replace(">wsbanca-secret<", ">" + refused[1] + "<"), "127.0.0.1");
			assertTrue(response, response.contains("Fault>"));
		}
	}
}
