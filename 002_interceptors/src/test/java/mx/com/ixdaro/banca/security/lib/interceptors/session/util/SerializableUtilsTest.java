/*
 * Checks that SerializableUtils serializes and deserializes a validated session, and that
 * parseSessionSecurity gives the same SessionInfo from a JDOM element, from the library Session
 * bean and from the JAXB schema Session. userIdSecurity is checked each time against the uuid
 * query parameter of sourceURL.
 */
package mx.com.ixdaro.banca.security.lib.interceptors.session.util;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.stream.StreamSource;

import mx.com.ixdaro.banca.lib.bean.Session;
import mx.com.ixdaro.banca.security.lib.interceptors.session.bean.SessionInfo;
import mx.com.ixdaro.banca.security.lib.interceptors.session.wscli.ValidateSessionOutput;

import org.jdom2.Element;
import org.jdom2.Namespace;
import org.jdom2.input.SAXBuilder;
import org.junit.Test;

public class SerializableUtilsTest {

	private static final String BASE = "http://ixdaro.com.mx/banca/schemas/base";
	/**
	 * Default namespace on the root makes every child element qualified, as the schema package
	 * requires. &amp; decodes to &, so the query reads origen=web&uuid=ana.lopez and uuid is the
	 * second parameter.
	 */
	private static final String SESSION = "<session xmlns='" + BASE + "'><userId>ana01</userId><sessionId>S1</sessionId>"
			+ "<channelId>WEB</channelId><hostName>pc</hostName><hostIpAddress>127.0.0.1</hostIpAddress>"
			+ "<sourceURL>https://banca.example/inicio?origen=web&amp;uuid=ana.lopez</sourceURL>"
			+ "<customerId>C-1001</customerId><userPrincipal>Ana</userPrincipal></session>";

	@Test
	public void serializeAndDeserialize() {
		ValidateSessionOutput output = new ValidateSessionOutput();
		output.setUserId("ana01");
		output.setCustomerId("C-1001");
		// The copy's fields must come back equal; userPrincipal is never set, so it stays null.
		ValidateSessionOutput copy = (ValidateSessionOutput) SerializableUtils.deserialize(SerializableUtils.serialize(output));
		assertEquals("ana01", copy.getUserId());
		assertEquals("C-1001", copy.getCustomerId());
	}

	private void assertSessionInfo(SessionInfo info) {
		assertEquals("ana01", info.getUserId());
		assertEquals("S1", info.getSessionId());
		assertEquals("C-1001", info.getCustomerId());
		assertEquals("ana.lopez", info.getUserIdSecurity());
	}

	@Test
	public void parseSessionSecurityFromEachSessionForm() throws Exception {
		Element element = new SAXBuilder().build(new StringReader(SESSION)).getRootElement();
		assertSessionInfo(SerializableUtils.parseSessionSecurity(element, Namespace.getNamespace(BASE)));

		// Here uuid is the only query parameter, unlike the XML form, where it follows origen.
		Session bean = new Session("ana01", "S1", "WEB", "pc", "127.0.0.1", "C-1001", "Ana");
		bean.setSourceURL("https://banca.example/inicio?uuid=ana.lopez");
		assertSessionInfo(SerializableUtils.parseSessionSecurity(bean));

		// The schema Session has no root element annotation, so it is unmarshalled with its
		// declared type, which accepts the root named session.
		mx.com.ixdaro.banca.schemas.base.Session schemaSession = JAXBContext
				.newInstance(mx.com.ixdaro.banca.schemas.base.Session.class).createUnmarshaller()
				.unmarshal(new StreamSource(new StringReader(SESSION)), mx.com.ixdaro.banca.schemas.base.Session.class).getValue();
		assertSessionInfo(SerializableUtils.parseSessionSecurity(schemaSession));
	}
}
