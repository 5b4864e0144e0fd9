/*
 * Test web service contract in the urn:echo namespace with a single string operation.
 */
package org.eclipse.ecf.provider.jaxws.util.jdk;

import javax.jws.WebService;

@WebService(targetNamespace = "urn:echo")
public interface Echo {

	String echo(String text);
}
