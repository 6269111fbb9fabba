package mx.com.ixdaro.banca.stubs.servers;

import java.io.InputStream;
import java.net.InetAddress;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.ws.transport.http.MessageDispatcherServlet;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * Stand-in program: starts, on this machine only, the stand-ins of the bitácora, notification and
 * security (session) SOAP services (one Spring-WS servlet under /bitacora, /notificaciones and
 * /seguridad) and a real in-memory LDAP directory (UnboundID) loaded from stand-in-directory.ldif.
 * Settings: stand-ins.properties.
 */
public class StandInServers {

	private static final Logger logger = Logger.getLogger(StandInServers.class);

	private final Server jetty;
	private final InMemoryDirectoryServer ldap;

	public StandInServers() throws Exception {
		Properties settings = settings();
		InetAddress loopback = InetAddress.getLoopbackAddress();

		InMemoryDirectoryServerConfig ldapConfig = new InMemoryDirectoryServerConfig(settings.getProperty("stand-ins.ldap.base"));
		ldapConfig.addAdditionalBindCredentials(settings.getProperty("stand-ins.ldap.admin.dn"),
				settings.getProperty("stand-ins.ldap.admin.password"));
		ldapConfig.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", loopback,
				Integer.parseInt(settings.getProperty("stand-ins.ldap.port")), null));
		// No schema: the entries carry the memberOf and distinguishedName attributes of a directory
		// like the one the interceptors are written for.
		ldapConfig.setSchema(null);
		// The directory lives only in memory, unlike a persistent directory server: entries added
		// or changed over LDAP while it runs are lost when it shuts down, and each new
		// StandInServers starts again from the same LDIF content.
		ldap = new InMemoryDirectoryServer(ldapConfig);
		try (InputStream ldif = StandInServers.class.getResourceAsStream("/stand-in-directory.ldif")) {
			ldap.importFromLDIF(true, new com.unboundid.ldif.LDIFReader(ldif));
		}

		jetty = new Server();
		ServerConnector connector = new ServerConnector(jetty);
		connector.setHost(loopback.getHostAddress());
		connector.setPort(Integer.parseInt(settings.getProperty("stand-ins.http.port")));
		jetty.addConnector(connector);
		AnnotationConfigWebApplicationContext services = new AnnotationConfigWebApplicationContext();
		services.register(StandInConfig.class);
		ServletContextHandler handler = new ServletContextHandler();
		ServletHolder holder = new ServletHolder(new MessageDispatcherServlet(services));
		handler.addServlet(holder, "/bitacora/*");
		handler.addServlet(holder, "/notificaciones/*");
		handler.addServlet(holder, "/seguridad/*");
		jetty.setHandler(handler);
	}

	static Properties settings() throws Exception {
		Properties settings = new Properties();
		try (InputStream in = StandInServers.class.getResourceAsStream("/stand-ins.properties")) {
			settings.load(in);
		}
		return settings;
	}

	public void start() throws Exception {
		ldap.startListening();
		jetty.start();
		logger.info("Stand-in LDAP directory on ldap://" + ldap.getListenAddress() + ":" + ldap.getListenPort());
		logger.info("Stand-in SOAP services on " + jetty.getURI() + "{bitacora,notificaciones,seguridad}");
	}

	public void stop() throws Exception {
		jetty.stop();
		ldap.shutDown(true);
	}

	public static void main(String[] args) throws Exception {
		new StandInServers().start();
	}
}
