/*
 * Takes the AbstractEndpoint bean from the shared example context and checks that
 * unmarshalXMLElement(null) throws MissingParameterException with exactly the message shown.
 */
package mx.com.ixdaro.banca.lib.endpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import mx.com.ixdaro.banca.example.ExampleApplication;
import mx.com.ixdaro.banca.lib.exception.MissingParameterException;

import org.junit.Test;

public class AbstractEndpointTest {

	@Test
	public void nullElementIsAMissingParameter() throws Exception {
		AbstractEndpoint endpoint = ExampleApplication.get().context.getBean(AbstractEndpoint.class);
		try {
			endpoint.unmarshalXMLElement(null);
			fail();
		} catch (MissingParameterException e) {
			assertEquals("No se recibió la petición", e.getMessage());
		}
	}
}
