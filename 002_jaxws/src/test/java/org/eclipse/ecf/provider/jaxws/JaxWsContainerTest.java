/*
 * Starts a JAX-WS container that serves CalcImpl on a free loopback port, creates a second
 * container for the same URL as the client, and calls the service through an ECF proxy. The client
 * finds the reference under its own container ID, and the test checks both plain addition and the
 * byte count of a 200000-byte attachment.
 */
package org.eclipse.ecf.provider.jaxws;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.ServerSocket;
import java.util.Collections;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.eclipse.ecf.core.ContainerFactory;
import org.eclipse.ecf.core.ContainerTypeDescription;
import org.eclipse.ecf.remoteservice.IRemoteServiceReference;
import org.eclipse.ecf.remoteservice.IRemoteServiceRegistration;
import org.junit.jupiter.api.Test;

public class JaxWsContainerTest {

	@Test
	public void remoteCallThroughProxy() throws Exception {
		int port;
		// Binding port 0 lets the operating system choose a free port; the socket is closed again
		// so that the server can bind that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		String url = "http://127.0.0.1:" + port + "/calc";
		ContainerTypeDescription description = new JaxWsContainer.JaxWsDistributionProvider().getContainerTypeDescription();
		// what ECF does when the provider's description service appears
		ContainerFactory.getDefault().addDescription(description);
		JaxWsContainer server = create(description, url);
		IRemoteServiceRegistration registration = server.registerRemoteService(new String[] {Calc.class.getName()}, new CalcImpl(), null);
		try {
			assertEquals(server.getID(), registration.getReference().getContainerID());

			JaxWsContainer client = create(description, url);
			// The client looks the service up under its own ID; both containers were created from
			// the same URL.
			IRemoteServiceReference[] refs = client.getRemoteServiceReferences(client.getID(), Calc.class.getName(), null);
			Calc calc = (Calc) client.getRemoteService(refs[0]).getProxy(getClass().getClassLoader(), new Class[] {Calc.class});

			assertEquals(42, calc.add(40, 2));
			byte[] content = new byte[200000];
			// The server counts a zero-filled payload of 200000 bytes, and the result must equal
			// the array length.
			assertEquals(content.length, calc.count(new DataHandler(new ByteArrayDataSource(content, "application/octet-stream"))));
		} finally {
			// Unregisters the service even when an assertion above fails.
			registration.unregister();
		}
	}

	private static JaxWsContainer create(ContainerTypeDescription description, String url) throws Exception {
		return (JaxWsContainer) ContainerFactory.getDefault().createContainer(description, new Object[] {Collections.singletonMap("id", url)});
	}
}
