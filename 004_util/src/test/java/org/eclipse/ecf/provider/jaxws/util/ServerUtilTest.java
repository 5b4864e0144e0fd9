/*
 * Checks that ServerUtil.createEndpoint treats a binding ID made only of whitespace as unset and
 * publishes the endpoint with SOAP 1.2 over HTTP.
 */
package org.eclipse.ecf.provider.jaxws.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.ServerSocket;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.soap.SOAPBinding;

import org.junit.jupiter.api.Test;

class ServerUtilTest {

	@WebService
	public static class Echo {
		public String echo(String text) {
			return text;
		}
	}

	@Test
	void blankBindingIdPublishesTheDefaultBinding() throws Exception {
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Endpoint endpoint = ServerUtil.createEndpoint(new Echo(),
				new JaxWsParams().setBindingId(" ").setAddress("http://127.0.0.1:" + port + "/echo"), null);
		try {
			assertEquals(SOAPBinding.SOAP12HTTP_BINDING, endpoint.getBinding().getBindingID());
		} finally {
			// Stopping the endpoint in finally frees the port even if the assertion fails.
			endpoint.stop();
		}
	}
}
