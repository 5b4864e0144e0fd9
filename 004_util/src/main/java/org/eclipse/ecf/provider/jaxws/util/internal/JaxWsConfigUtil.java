/*
 * Resolves the WSDL service and port QNames used by both client and server setup. Each part comes
 * from the first defined source in a fixed order: the explicit JaxWsParams value, the
 * implementation's @WebService, the interface's @WebService, then a default derived from the
 * interface class. A null, empty or whitespace-only string counts as undefined.
 */
package org.eclipse.ecf.provider.jaxws.util.internal;

import javax.jws.WebService;
import javax.xml.namespace.QName;

import org.eclipse.ecf.provider.jaxws.util.JaxWsParams;

public class JaxWsConfigUtil {

	private JaxWsConfigUtil() {
		throw new IllegalStateException(
				new StringBuilder(JaxWsConfigUtil.class.getName()).append(" is not supposed to be instantiated")
						.toString());
	}

	public static QName getServiceName(JaxWsParams params, WebService webServiceDef, WebService endpointDef,
			Class<?> serviceInterface) {

		String localName = params.getWsdlServiceName();

		// ClientUtil passes webServiceDef as null, so on the client only params, the interface
		// annotation and the interface class are consulted.
		if (!isDefined(localName) && webServiceDef != null) {
			localName = webServiceDef.serviceName();
		}

		if (!isDefined(localName) && endpointDef != null) {
			localName = endpointDef.serviceName();
		}

		if (!isDefined(localName) && serviceInterface != null) {
			localName = serviceInterface.getSimpleName();
		}

		String namespace = getNamespace(params, webServiceDef, endpointDef, serviceInterface, localName);
		return new QName(namespace, localName);
	}

	public static QName getPortName(JaxWsParams params, WebService webServiceDef, WebService endpointDef,
			Class<?> serviceInterface) {

		String localName = params.getWsdlPortName();

		if (!isDefined(localName) && webServiceDef != null) {
			localName = webServiceDef.portName();
		}

		if (!isDefined(localName) && endpointDef != null) {
			localName = endpointDef.portName();
		}

		if (!isDefined(localName) && serviceInterface != null) {
			// Example: for interface org.example.Hello with nothing else set, the port is
			// HelloPort and the service is Hello.
			localName = serviceInterface.getSimpleName() + "Port";
		}

		String namespace = getNamespace(params, webServiceDef, endpointDef, serviceInterface, localName);
		return new QName(namespace, localName);
	}

	private static String getNamespace(JaxWsParams params, WebService webServiceDef, WebService endpointDef,
			Class<?> serviceInterface, String localName) {
		// Both service and port names take their namespace from wsdlServiceNs first, so one
		// setting governs both.
		String namespace = params.getWsdlServiceNs();

		if (!isDefined(namespace) && webServiceDef != null) {
			namespace = webServiceDef.targetNamespace();
		}

		if (!isDefined(namespace) && endpointDef != null) {
			namespace = endpointDef.targetNamespace();
		}

		if (!isDefined(namespace)) {
			namespace = "http://" + serviceInterface.getPackage().getName();
		}
		return namespace;
	}

	private static boolean isDefined(String str) {
		if (str == null || str.trim().isEmpty()) {
			return false;
		} else {
			return true;
		}
	}
}
