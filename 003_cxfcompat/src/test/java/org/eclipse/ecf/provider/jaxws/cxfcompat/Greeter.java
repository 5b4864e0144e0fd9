/*
 * Test web service contract with a single operation that returns a greeting for a name.
 */
package org.eclipse.ecf.provider.jaxws.cxfcompat;

import javax.jws.WebService;

@WebService
public interface Greeter {

	String greet(String name);
}
