/*
 * Builds a JAX-WS Endpoint for a service object and publishes it at the address held in
 * JaxWsParams. createEndpoint first finds the web-service interface, then derives the WSDL service
 * and port names from params and the @WebService annotations. It picks a binding and an MTOM
 * feature, creates the endpoint and passes it to the publisher that Activator supplies.
 */
package org.eclipse.ecf.provider.jaxws.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;
import javax.xml.ws.soap.MTOMFeature;

import org.eclipse.ecf.provider.jaxws.util.internal.JaxWsConfigUtil;
import org.eclipse.ecf.provider.jaxws.util.internal.MtomUtil;

public class ServerUtil {
	private ServerUtil() {
		throw new IllegalStateException();
	}

	/**
	 * Create a {@link Endpoint}.
	 *
	 * @param service the service
	 * @param params  the parameters describing naming and MTOM settings
	 * @param pool    the {@link Executor} to use or {@code null} to use the
	 *                default
	 * @return the created endpoint
	 */
	public static Endpoint createEndpoint(Object service, JaxWsParams params, Executor pool) {

		// Search WebService and Interface annotations
		Class<? extends Object> serviceClass = service.getClass();

		WebService webService = serviceClass.getAnnotation(WebService.class);

		// When no annotated interface is found, this is the implementation class itself, so
		// endpointDef below may be null; the naming helpers tolerate that.
		Class<?> interfaceClass = findWebServiceInterfaceFromImplementations(serviceClass, webService);

		WebService endpointDef = interfaceClass.getAnnotation(WebService.class);

		Map<String, Object> props = new HashMap<>();

		// publish properties according to WebService and Interface annotations
		addServiceName(props, params, webService, endpointDef, interfaceClass);
		addPortName(props, params, webService, endpointDef, interfaceClass);

		String bindingId = getBinding(params);
		MTOMFeature mtom = MtomUtil.getMTOMFeature(params);
		Endpoint ep = Endpoint.create(bindingId, service, mtom);
		ep.setProperties(props);
		if (pool != null) {
			ep.setExecutor(pool);
		}
		String uri = params.getAddress();
		// The endpoint is handed to a publisher before it is returned. Without a registered
		// publisher service, DefaultPublisher calls Endpoint.publish on this uri.
		Activator.getEndpointPublisher().publish(ep, uri);
		return ep;
	}

	private static String getBinding(JaxWsParams params) {
		String result = params.getBindingId();
		// A null or blank binding id selects SOAP 1.2 over HTTP, and setting mtomEnabled adds the
		// mtom=true query to that URI.
		if (result == null || result.trim().isEmpty()) {
			if (params.isMtomEnabled()) {
				result = "http://www.w3.org/2003/05/soap/bindings/HTTP/?mtom=true";
			} else {
				result = "http://www.w3.org/2003/05/soap/bindings/HTTP/";
			}
		}
		return result;
	}

	private static void addServiceName(Map<String, Object> props, JaxWsParams params, WebService webService,
			WebService endpointDef, Class<?> interfaceClass) {

		QName serviceName = JaxWsConfigUtil.getServiceName(params, webService, endpointDef, interfaceClass);
		props.put("javax.xml.ws.wsdl.service", serviceName);

	}

	private static void addPortName(Map<String, Object> props, JaxWsParams params, WebService webServiceDef,
			WebService endpointDef, Class<?> serviceInterface) {

		QName portName = JaxWsConfigUtil.getPortName(params, webServiceDef, endpointDef, serviceInterface);
		props.put("javax.xml.ws.wsdl.port", portName);
	}

	private static Class<?> findWebServiceInterfaceFromImplementations(Class<?> serviceClass, WebService serviceDef) {
		// An endpointInterface named in the implementation's annotation takes precedence. It is
		// loaded through the implementation's class loader, and a ClassNotFoundException falls
		// back to the implementation class.
		String webServiceInterface = serviceDef == null ? null : serviceDef.endpointInterface();
		if (webServiceInterface != null && !webServiceInterface.isEmpty()) {
			try {
				// load the class to get an instance of the class object
				Class<?> result = serviceClass.getClassLoader().loadClass(webServiceInterface);
				return result != null ? result : serviceClass;
			} catch (ClassNotFoundException e) {
				return serviceClass;
			}

		} else {
			return findEndpointInterfaceFromInterfaces(serviceClass);
		}
	}

	private static Class<?> findEndpointInterfaceFromInterfaces(Class<?> serviceClass) {
		for (Class<?> inter : serviceClass.getInterfaces()) {
			WebService ser = inter.getAnnotation(WebService.class);
			if (ser != null)
				return inter;
		}
		return serviceClass;

	}

}
