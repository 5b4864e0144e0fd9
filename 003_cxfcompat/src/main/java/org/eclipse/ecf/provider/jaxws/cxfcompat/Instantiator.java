/*
 * Builds JAX-WS containers for the org.apache.cxf.ws distribution name. createInstance reads the
 * required address and the optional WSDL, binding, MTOM and timeout parameters into a JaxWsParams,
 * and pairs it with an ID derived from the address. getPropertiesForImportedConfigs turns exported
 * properties into import properties by stripping the provider-name prefix from them.
 */
package org.eclipse.ecf.provider.jaxws.cxfcompat;

import java.util.Arrays;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.ecf.core.ContainerCreateException;
import org.eclipse.ecf.core.ContainerTypeDescription;
import org.eclipse.ecf.core.IContainer;
import org.eclipse.ecf.core.identity.URIID;
import org.eclipse.ecf.provider.jaxws.JaxWsContainer;
import org.eclipse.ecf.provider.jaxws.JaxWsNamespace;
import org.eclipse.ecf.provider.jaxws.util.JaxWsParams;
import org.eclipse.ecf.remoteservice.provider.RemoteServiceContainerInstantiator;

@SuppressWarnings("rawtypes")
public class Instantiator extends RemoteServiceContainerInstantiator {

	/**
	 * Declares org.apache.cxf.ws as the only supported config. It also maps that config to a
	 * one-element list holding the same name.
	 */
	public Instantiator() {
		super(Arrays.asList(Activator.CXF_DIST_PROVIDER_NAME), new HashMap<String, List<String>>() {
			private static final long serialVersionUID = -4878413071329644935L;

			{
				put(Activator.CXF_DIST_PROVIDER_NAME, Arrays.asList(Activator.CXF_DIST_PROVIDER_NAME));
			}
		});
	}

	/**
	 * Parameter names read by createInstance, of which only address is required.
	 */
	private static final String SERVER_ADDRESS_PARAMETER = "address"; //$NON-NLS-1$
	private static final String SERVER_WSDL_LOCATION_PARAMETER = "wsdl.location"; //$NON-NLS-1$
	private static final String SERVER_WSDL_SERVICE_NAME_PARAMETER = "service.name"; //$NON-NLS-1$
	private static final String SERVER_WSDL_SERVICE_NAMESPACE_PARAMETER = "service.ns"; //$NON-NLS-1$
	private static final String SERVER_WSDL_PORT_NAME_PARAMETER = "wsdl.port.name"; //$NON-NLS-1$
	private static final String SERVER_BINDING_PARAMETER = "binding"; //$NON-NLS-1$
	private static final String SERVER_MTOM_ENABLED_PARAMETER = "mtom.enabled"; //$NON-NLS-1$
	private static final String SERVER_CONNECT_TIMEOUT_PARAMETER = "connect.timeout"; //$NON-NLS-1$
	private static final String SERVER_REQUEST_TIMEOUT_PARAMETER = "request.timeout"; //$NON-NLS-1$


	@Override
	public IContainer createInstance(ContainerTypeDescription description, Map<String, ?> parameters) throws ContainerCreateException {
		// The address parameter must be specified
		final String address = getParameterValue(parameters, SERVER_ADDRESS_PARAMETER);
		if (address == null)
			throw new ContainerCreateException("Property " + SERVER_ADDRESS_PARAMETER + " must be specified"); //$NON-NLS-1$ //$NON-NLS-2$

		final JaxWsNamespace cxfNamespace = JaxWsNamespace.getInstance();
		final URIID id = cxfNamespace.createInstance(new Object[] {"jaxws:" + address}); //$NON-NLS-1$
		final int defaultTimeout = JaxWsContainer.Instantiator.defaultTimeoutAsInt();
		// When getParameterValue finds no value, MTOM falls back to true and both timeouts fall
		// back to defaultTimeout.
		final JaxWsParams cxfParams = new JaxWsParams().setAddress(address)
			.setWsdlLocation(getParameterValue(parameters, SERVER_WSDL_LOCATION_PARAMETER))
			.setWsdlServiceName(getParameterValue(parameters, SERVER_WSDL_SERVICE_NAME_PARAMETER))
			.setWsdlServiceNs(getParameterValue(parameters, SERVER_WSDL_SERVICE_NAMESPACE_PARAMETER))
			.setWsdlPortName(getParameterValue(parameters,	SERVER_WSDL_PORT_NAME_PARAMETER))
			.setBindingId(getParameterValue(parameters, SERVER_BINDING_PARAMETER))
			.setMtomEnabled(getParameterValue(parameters,	SERVER_MTOM_ENABLED_PARAMETER, Boolean.class, true))
			.setRequestTimeout(getParameterValue(parameters, SERVER_REQUEST_TIMEOUT_PARAMETER, Integer.class, defaultTimeout))
			.setConnectTimeout(getParameterValue(parameters, SERVER_CONNECT_TIMEOUT_PARAMETER, Integer.class, defaultTimeout));

		return new JaxWsContainer(id, cxfParams);
	}
	
	/**
	 * This evaluates to org.apache.cxf.ws. with a trailing dot. Once the prefix is removed, an
	 * exported key such as org.apache.cxf.ws.address lines up with the unprefixed parameter names
	 * that createInstance reads.
	 */
	private static final String PROPERTY_PREFIX = Activator.CXF_DIST_PROVIDER_NAME + '.'; 

	/**
	 * description and importedConfigs are ignored, so the result depends only on
	 * exportedProperties.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Dictionary getPropertiesForImportedConfigs(ContainerTypeDescription description, String[] importedConfigs, Dictionary exportedProperties) {
		return JaxWsContainer.Instantiator.copyDictionaryRemovingPrefix(exportedProperties, PROPERTY_PREFIX);
	}

}
