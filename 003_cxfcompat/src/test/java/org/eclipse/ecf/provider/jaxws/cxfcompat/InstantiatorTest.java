/*
 * Tests the container instantiator through the parameter map it takes. Two containers created with
 * the same address act as server and client for the Greeter service. A map that lacks the address
 * key must be refused with a fixed message.
 */
package org.eclipse.ecf.provider.jaxws.cxfcompat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.Map;

import org.eclipse.ecf.core.ContainerCreateException;
import org.eclipse.ecf.core.identity.ID;
import org.eclipse.ecf.remoteservice.IRemoteServiceContainerAdapter;
import org.eclipse.ecf.remoteservice.IRemoteServiceReference;
import org.eclipse.ecf.remoteservice.IRemoteServiceRegistration;
import org.junit.jupiter.api.Test;

public class InstantiatorTest {

	@Test
	public void callThroughAddress() throws Exception {
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		Map<String, String> params = Collections.singletonMap("address", "http://127.0.0.1:" + port + "/greeter");
		// The first argument is null; only the parameter map configures the container.
		IRemoteServiceContainerAdapter server = (IRemoteServiceContainerAdapter) new Instantiator().createInstance(null, params);
		IRemoteServiceRegistration registration = server.registerRemoteService(new String[] {Greeter.class.getName()}, new GreeterImpl(), null);
		try {
			IRemoteServiceContainerAdapter client = (IRemoteServiceContainerAdapter) new Instantiator().createInstance(null, params);
			// The null ID array, cast to pick the right overload, asks for references without
			// naming a target container.
			IRemoteServiceReference[] refs = client.getRemoteServiceReferences((ID[]) null, Greeter.class.getName(), null);
			Greeter greeter = (Greeter) client.getRemoteService(refs[0]).getProxy(getClass().getClassLoader(), new Class[] {Greeter.class});
			// The input "ecf" becomes "Hello ECF" because the implementation upper-cases the name.
			assertEquals("Hello ECF", greeter.greet("ecf"));
		} finally {
			registration.unregister();
		}
	}

	@Test
	public void missingAddressIsRefused() {
		ContainerCreateException e = assertThrows(ContainerCreateException.class,
				() -> new Instantiator().createInstance(null, Collections.singletonMap("wsdl.location", "x")));
		assertEquals("Property address must be specified", e.getMessage());
	}
}
