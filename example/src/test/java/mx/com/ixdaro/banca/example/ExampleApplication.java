/*
 * get() builds one shared instance under the class lock, starting StandInServers first, and the
 * constructor brings up the web application with its listeners first and its servlet last. Tests
 * then use post to send SOAP text through the MessageDispatcherServlet, sample to load request
 * files, and messageContext to give interceptors a bare MessageContext without the servlet.
 */
package mx.com.ixdaro.banca.example;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.servlet.ServletContextEvent;

import mx.com.ixdaro.banca.lib.listener.impl.ServletContextListenerImpl;
import mx.com.ixdaro.banca.stubs.servers.StandInServers;

import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.ws.context.DefaultMessageContext;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.saaj.SaajSoapMessageFactory;
import org.springframework.ws.transport.http.MessageDispatcherServlet;

/**
 * Test helper: the stand-ins of stubs/servers and the example web application, started as its
 * web.xml starts it, once for all tests.
 */
public class ExampleApplication {

	/**
	 * Stays null if the constructor throws, so the next get() tries again and starts
	 * StandInServers a second time.
	 */
	private static ExampleApplication running;

	private final MockServletContext servletContext;
	private final MessageDispatcherServlet servlet;
	public final WebApplicationContext context;

	/**
	 * synchronized so two callers cannot both see null and start everything twice.
	 */
	public static synchronized ExampleApplication get() throws Exception {
		if (running == null) {
			new StandInServers().start();
			running = new ExampleApplication();
		}
		return running;
	}

	private ExampleApplication() throws Exception {
		// This base path and the samples folder are both read relative to the working directory,
		// which must be the example module.
		servletContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
		servletContext.addInitParameter("contextConfigLocation", "/WEB-INF/applicationContext.xml");
		servletContext.addInitParameter("appConfigURL", "classpath:config/app-config.properties");
		ServletContextEvent event = new ServletContextEvent(servletContext);
		// The root context is stored in the servlet context here. The servlet started below finds
		// it there and uses it as the parent of its own context.
		new ContextLoaderListener().contextInitialized(event);
		new ServletContextListenerImpl().contextInitialized(event);
		servlet = new MessageDispatcherServlet();
		// By Spring's naming rule, the servlet name spring-ws selects its own configuration file,
		// /WEB-INF/spring-ws-servlet.xml.
		servlet.init(new MockServletConfig(servletContext, "spring-ws"));
		context = servlet.getWebApplicationContext();
	}

	public static String sample(String name) throws Exception {
		return new String(Files.readAllBytes(Paths.get("samples", name + ".xml")), StandardCharsets.UTF_8);
	}

	/** Sends the SOAP message as the HTTP peer remoteAddr, and gives the response. */
	public String post(String soap, String remoteAddr) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext, "POST", "/ws/");
		request.setContentType("text/xml; charset=UTF-8");
		request.addHeader("Content-Type", "text/xml; charset=UTF-8");
		request.setContent(soap.getBytes(StandardCharsets.UTF_8));
		// An endpoint's IP check sees this address. InterceptorsTest passes another address to
		// make that check fail.
		request.setRemoteAddr(remoteAddr);
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return response.getContentAsString(StandardCharsets.UTF_8);
	}

	public static MessageContext messageContext(String soap) throws Exception {
		SaajSoapMessageFactory factory = new SaajSoapMessageFactory();
		factory.afterPropertiesSet();
		// afterPropertiesSet above creates the SAAJ factory. The context holds only the request,
		// and getResponse later creates a response with the same factory.
		return new DefaultMessageContext(
				factory.createWebServiceMessage(new ByteArrayInputStream(soap.getBytes(StandardCharsets.UTF_8))), factory);
	}
}
