/*
 * Holds the string keys and defaults for configuring the JAX-WS distribution provider: the
 * provider name, server id, address, WSDL location and names, binding, MTOM and timeouts.
 */
package org.eclipse.ecf.provider.jaxws.util;

public class JaxWsConstants {

	public static final String JAXWS_DIST_PROVIDER_NAME = "org.eclipse.ecf.jaxws";

	public static final String SERVER_ID_PARAMETER = "id";
	/**
	 * Default server id, written as a local HTTP URL.
	 */
	public static final String SERVER_ID_PARAMETER_DEFAULT = "http://localhost:8080/ws/service";

	public static final String SERVER_ADDRESS_PARAMETER = "address";

	public static final String SERVER_WSDL_LOCATION_PARAMETER = "wsdl.location";
	public static final String SERVER_WSDL_SERVICE_NAME_PARAMETER = "wsdl.service.name";
	public static final String SERVER_WSDL_SERVICE_NAMESPACE_PARAMETER = "wsdl.service.ns";
	public static final String SERVER_WSDL_PORT_NAME_PARAMETER = "wsdl.port.name";

	public static final String SERVER_BINDING_PARAMETER = "binding";

	public static final String SERVER_MTOM_ENABLED_PARAMETER = "mtom.enabled";

	public static final String SERVER_CONNECT_TIMEOUT_PARAMETER = "connect.timeout";
	public static final String SERVER_REQUEST_TIMEOUT_PARAMETER = "request.timeout";

	private JaxWsConstants() {
		// Throwing here also blocks instantiation by reflection, not only from outside the class.
		throw new IllegalStateException(JaxWsConstants.class.getName() + " is not supposed to be instantiated");
	}
}
