/*
 * Greets with the name upper-cased, so the test can tell the server's output apart from its input.
 */
package org.eclipse.ecf.provider.jaxws.cxfcompat;

import javax.jws.WebService;

@WebService(endpointInterface = "org.eclipse.ecf.provider.jaxws.cxfcompat.Greeter")
public class GreeterImpl implements Greeter {

	@Override
	public String greet(String name) {
		return "Hello " + name.toUpperCase();
	}
}
