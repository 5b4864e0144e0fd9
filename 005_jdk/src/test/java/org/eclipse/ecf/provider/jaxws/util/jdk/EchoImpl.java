/*
 * Echo implementation that returns the text reversed; its serviceName EchoService and namespace
 * urn:echo must match the QName that clients use.
 */
package org.eclipse.ecf.provider.jaxws.util.jdk;

import javax.jws.WebService;

@WebService(endpointInterface = "org.eclipse.ecf.provider.jaxws.util.jdk.Echo", targetNamespace = "urn:echo", serviceName = "EchoService")
public class EchoImpl implements Echo {

	@Override
	public String echo(String text) {
		return new StringBuilder(text).reverse().toString();
	}
}
