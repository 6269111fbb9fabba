/*
 * Drives the servlet context listener against real files in a temporary folder and a mock context
 * whose root web application context holds the ApplicationProperties bean. One test loads a main
 * file that names a plain resource and an AES-encrypted resource; the AES phrase, salt and init
 * vector are RSA-encrypted with a freshly generated key. The other test checks that a blank URL
 * and a main file without a resource name both end in an Error wrapping InitializationException,
 * with nothing loaded.
 */
package mx.com.ixdaro.banca.lib.listener.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPairGenerator;

import javax.servlet.ServletContextEvent;

import mx.com.ixdaro.lib.exception.InitializationException;
import mx.com.ixdaro.lib.resources.ApplicationProperties;
import mx.com.ixdaro.security.lib.crypto.encryptor.asymmetric.AsymmetricKeyEncryptorFactory;
import mx.com.ixdaro.security.lib.crypto.encryptor.symmetric.AESEncryptorFactory;

import org.apache.commons.codec.binary.Base64;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.StaticWebApplicationContext;

public class ServletContextListenerImplTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit creates a new test object for each test method, so every test starts from an empty
	 * ApplicationProperties that the listener fills through the web context.
	 */
	private ApplicationProperties appProps = new ApplicationProperties();

	/**
	 * The bean is registered as appProperties, which is the name the main file gives in
	 * application.context.properties.ioc.name; appConfigURL is the init parameter the listener
	 * reads.
	 */
	private MockServletContext servletContext(String appConfigURL) {
		MockServletContext sc = new MockServletContext();
		sc.addInitParameter("appConfigURL", appConfigURL);
		StaticWebApplicationContext wac = new StaticWebApplicationContext();
		wac.getBeanFactory().registerSingleton("appProperties", appProps);
		sc.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, wac);
		return sc;
	}

	/**
	 * Writes UTF-8 content to a new file and returns its file: URI, the form used for every URL
	 * property. newFile fails if the name already exists, so each name is written only once per
	 * test.
	 */
	private String write(String name, String content) throws Exception {
		File file = folder.newFile(name);
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file.toURI().toString();
	}

	private String base64(byte[] bytes) {
		return Base64.encodeBase64String(bytes);
	}

	@Test
	public void loadsPlainAndEncryptedResources() throws Exception {
		// The encoded private key both encrypts the phrase, salt and init vector below and,
		// Base64-encoded, becomes the key file the main file points to.
		byte[] key = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate().getEncoded();
		// The init vector has 16 ASCII characters, which is one AES block.
		String phrase = "frase", salt = "sal-de-prueba", initVector = "VECTOR-16-BYTES!";
		// The hidden resource holds clave.secreta; the test expects its value back in plain text,
		// which takes the same phrase, salt and init vector to decrypt.
		String encrypted = AESEncryptorFactory
				.createInstance(AESEncryptorFactory.CipherTransformation.AES_256_CBC_PKCS5Padding, salt, initVector)
				.encrypt(phrase, "application.resource.name=seguro\nclave.secreta=valor-descifrado\n");
		AsymmetricKeyEncryptorFactory.CipherTransformation rsa = AsymmetricKeyEncryptorFactory.CipherTransformation.RSAWithECBAndPKCS1Padding;

		// The main file names the target bean, the charset, the plain resource URL, and the
		// encrypted resource URL with its key file and its Base64 RSA-encrypted phrase, salt and
		// init vector.
		String main = "application.resource.name=main\n"
				+ "application.context.logging.init=false\n"
				+ "application.context.properties.ioc.name=appProperties\n"
				+ "application.context.properties.encoding.charset=UTF-8\n"
				+ "application.context.properties.resource.url=" + write("plano.properties",
						"application.resource.name=plano\napplication.resource.title=Configuración\n") + "\n"
				+ "application.context.properties.resource.url.encrypted=" + write("seguro.enc", base64(encrypted.getBytes())) + "\n"
				+ "application.context.properties.resource.url.encrypted.key=" + write("rsa.key", base64(key)) + "\n"
				+ "application.context.properties.resource.url.encrypted.phrase="
				+ base64(AsymmetricKeyEncryptorFactory.createInstance(rsa).encrypt(key, phrase.getBytes())) + "\n"
				+ "application.context.properties.resource.url.encrypted.salt="
				+ base64(AsymmetricKeyEncryptorFactory.createInstance(rsa).encrypt(key, salt.getBytes())) + "\n"
				+ "application.context.properties.resource.url.encrypted.initVector="
				+ base64(AsymmetricKeyEncryptorFactory.createInstance(rsa).encrypt(key, initVector.getBytes())) + "\n";

		new ServletContextListenerImpl().contextInitialized(new ServletContextEvent(servletContext(write("app.properties", main))));

		// Three files set application.resource.name (main, plano and seguro), and the count
		// matches them.
		assertEquals(3, appProps.getNumberOfConfigurations());
		assertEquals("valor-descifrado", appProps.getString("clave.secreta"));
		// The accented title can only match if the plain file's UTF-8 bytes were decoded with the
		// charset named in the main file.
		assertEquals("Configuración", appProps.getString("application.resource.title"));
	}

	@Test
	public void mistakesEndInAnError() throws Exception {
		// This main file lacks both application.resource.name and ioc.name; the other faulty input
		// is a URL made of a single space.
		String missingName = write("app.properties", "application.context.logging.init=false\n"
				+ "application.context.properties.encoding.charset=UTF-8\n"
				+ "application.context.properties.resource.url=" + write("plano.properties", "a=b\n") + "\n");
		for (String appConfigURL : new String[] { " ", missingName }) {
			try {
				new ServletContextListenerImpl().contextInitialized(new ServletContextEvent(servletContext(appConfigURL)));
				fail("No error for " + appConfigURL);
			} catch (Error e) {
				assertTrue(e.getCause() instanceof InitializationException);
			}
		}
		// Neither failed start may leave a configuration behind.
		assertEquals(0, appProps.getNumberOfConfigurations());
	}
}
