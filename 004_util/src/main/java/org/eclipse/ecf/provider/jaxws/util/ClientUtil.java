package org.eclipse.ecf.provider.jaxws.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.MTOMFeature;

import org.eclipse.ecf.provider.jaxws.util.internal.JaxWsConfigUtil;
import org.eclipse.ecf.provider.jaxws.util.internal.MtomUtil;

public class ClientUtil {

	private static final String WSDL_QUERY = "?wsdl";

	private ClientUtil() {
		throw new IllegalStateException();
	}

	/**
	 * Retrieves a new endpoint reference for invoking methods on the specified Web
	 * Service, and further specify URL of WSDL-file, the service namespace as well
	 * as the service name.
	 *
	 * @param interfaceClass the web service interface
	 * @param params         the parameters describing location, naming and MTOM
	 *                       settings
	 * @param <T>            the type of the class modeled by {@code interfaceClass}
	 * @return The new endpoint reference
	 * @throws WebServiceException
	 */
	public static <T> T getEndpointReference(Class<T> interfaceClass, JaxWsParams params) throws WebServiceException {

		WebService endpointDef = interfaceClass.getAnnotation(WebService.class);
		QName serviceName = JaxWsConfigUtil.getServiceName(params, null, endpointDef, interfaceClass);
		QName portName = JaxWsConfigUtil.getPortName(params, null, endpointDef, interfaceClass);

		String wsdlLocation = getWsdlLocation(params, endpointDef);
		Service s = null;
		// A colon after the first character is taken as a URL scheme; a bare path, or one starting
		// with ':', skips straight to a service built without WSDL.
		if (wsdlLocation.indexOf(':') > 0) {
			try {
				URL wsdlUrl = new URL(wsdlLocation);
				s = Service.create(wsdlUrl, serviceName);
			} catch (MalformedURLException e) {
				// An unparsable location is not an error here; the service is then created from
				// its name alone.
				s = null; // wsdlUrl was invalid
			}
		}

		if (s == null) {
			s = Service.create(serviceName);
		}

		MTOMFeature mtomFeature = MtomUtil.getMTOMFeature(params);
		T port = s.getPort(portName, interfaceClass, mtomFeature);
		// Timeouts go on the port's request context, so each port carries its own values.
		setTimeoutValues(params, port);

		return port;
	}

	private static String getWsdlLocation(JaxWsParams params, WebService endpointDef) {

		String wsdlLocation = params.getWsdlLocation();

		if (!isDefined(wsdlLocation)) {

			// endpointDef is null when the interface has no @WebService, and then this line
			// throws.
			wsdlLocation = endpointDef.wsdlLocation();
		}

		if (!isDefined(wsdlLocation)) {

			String address = params.getAddress();
			// With a null address this yields "null?wsdl", which has no colon and so gives a
			// service without WSDL.
			wsdlLocation = address + WSDL_QUERY;
		}

		return wsdlLocation;
	}

	private static boolean isDefined(String str) {
		if (str == null || str.trim().isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	private static void setTimeoutValues(JaxWsParams params, Object obj) {
		if (!(obj instanceof BindingProvider)) {
			return;
		}

		BindingProvider port = (BindingProvider) obj;
		Map<String, Object> requestContext = port.getRequestContext();

		// Set client timeout values under the keys of the various implementations
		int connectTimeout = params.getConnectTimeout();
		int requestTimeout = params.getRequestTimeout();
		requestContext.put("com.sun.xml.ws.connect.timeout", connectTimeout);
		requestContext.put("com.sun.xml.ws.request.timeout", requestTimeout);
		// internal namespace
		requestContext.put("com.sun.xml.internal.ws.connect.timeout", connectTimeout);
		requestContext.put("com.sun.xml.internal.ws.request.timeout", requestTimeout);
		// javax.xml.ws namespace
		requestContext.put("javax.xml.ws.client.connectionTimeout", Integer.toString(connectTimeout));
		requestContext.put("javax.xml.ws.client.receiveTimeout", Integer.toString(requestTimeout));
		// plain constant names
		requestContext.put("CONNECTION_TIMEOUT", connectTimeout);
		requestContext.put("SO_TIMEOUT", requestTimeout);
	}

}
