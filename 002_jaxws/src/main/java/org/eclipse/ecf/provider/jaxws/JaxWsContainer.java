/*
 * Implements a JAX-WS remote-service container on top of ECF's client container base. The nested
 * Instantiator turns container-creation parameters into a URIID and a JaxWsParams bundle, and the
 * distribution provider offers that instantiator under the type name org.eclipse.ecf.jaxws. On the
 * client side, a reference lookup that finds nothing falls back to registering one callable built
 * from the target ID's URI path, and calls go to the configured address or to the container ID's
 * URI. On the server side, registerRemoteService wraps the service object in a JaxWsRemoteService
 * with a fresh service ID. One params object is shared by every client and server service the
 * container creates.
 */
package org.eclipse.ecf.provider.jaxws;

import java.util.Arrays;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.eclipse.ecf.core.ContainerConnectException;
import org.eclipse.ecf.core.ContainerCreateException;
import org.eclipse.ecf.core.ContainerTypeDescription;
import org.eclipse.ecf.core.IContainer;
import org.eclipse.ecf.core.identity.ID;
import org.eclipse.ecf.core.identity.Namespace;
import org.eclipse.ecf.core.identity.URIID;
import org.eclipse.ecf.core.security.IConnectContext;
import org.eclipse.ecf.provider.jaxws.client.JaxWsClientService;
import org.eclipse.ecf.provider.jaxws.server.JaxWsRemoteService;
import org.eclipse.ecf.provider.jaxws.util.JaxWsParams;
import org.eclipse.ecf.remoteservice.IRemoteCall;
import org.eclipse.ecf.remoteservice.IRemoteService;
import org.eclipse.ecf.remoteservice.IRemoteServiceCallPolicy;
import org.eclipse.ecf.remoteservice.IRemoteServiceID;
import org.eclipse.ecf.remoteservice.IRemoteServiceReference;
import org.eclipse.ecf.remoteservice.IRemoteServiceRegistration;
import org.eclipse.ecf.remoteservice.RemoteServiceID;
import org.eclipse.ecf.remoteservice.client.AbstractClientContainer;
import org.eclipse.ecf.remoteservice.client.IRemoteCallParameter;
import org.eclipse.ecf.remoteservice.client.IRemoteCallable;
import org.eclipse.ecf.remoteservice.client.IRemoteCallableRequestType;
import org.eclipse.ecf.remoteservice.client.RemoteCallable;
import org.eclipse.ecf.remoteservice.client.RemoteServiceClientRegistration;
import org.eclipse.ecf.remoteservice.provider.RemoteServiceContainerInstantiator;
import org.eclipse.ecf.remoteservice.provider.RemoteServiceDistributionProvider;
import org.osgi.framework.InvalidSyntaxException;

public class JaxWsContainer extends AbstractClientContainer {

    /**
     * The same reference is handed to each client service and remote-service registration. Its
     * address, when set, overrides the endpoint in prepareEndpointAddress.
     */
    protected final JaxWsParams params;

    public static class Instantiator extends RemoteServiceContainerInstantiator {

        private static final String PROPERTY_PREFIX = "org.eclipse.ecf.jaxws."; //$NON-NLS-1$

        public Instantiator() {
            // Passes the single config name org.eclipse.ecf.jaxws to the superclass, both as the
            // exported config and as the only imported config that it maps to.
            super(Arrays.asList(new String[] {"org.eclipse.ecf.jaxws"}), new HashMap<String, List<String>>() { //$NON-NLS-1$
				private static final long serialVersionUID = 2171939366541136696L;
			{
                // The instance initializer of the anonymous HashMap subclass adds the one mapping.
                // The subclass needs its own serialVersionUID because HashMap is Serializable.
                put("org.eclipse.ecf.jaxws", Arrays.asList(new String[] {"org.eclipse.ecf.jaxws"})); //$NON-NLS-1$ //$NON-NLS-2$
            }});
        }

        public IContainer createInstance(ContainerTypeDescription description, Map<String, ?> parameters) throws ContainerCreateException {
            URIID id = getIDParameterValue(parameters, "id", "http://localhost:8080/ws/service"); //$NON-NLS-1$ //$NON-NLS-2$
            int defaultTimeout = defaultTimeoutAsInt();
            JaxWsParams params = new JaxWsParams()
            	.setAddress(getParameterValue(parameters, "address")) //$NON-NLS-1$
            	.setWsdlLocation(getParameterValue(parameters, "wsdl.location")) //$NON-NLS-1$
            	.setWsdlServiceName(getParameterValue(parameters, "wsdl.service.name")) //$NON-NLS-1$
            	.setWsdlServiceNs(getParameterValue(parameters, "wsdl.service.ns")) //$NON-NLS-1$
            	.setWsdlPortName(getParameterValue(parameters, "wsdl.port.name")) //$NON-NLS-1$
            	.setBindingId(getParameterValue(parameters, "binding")) //$NON-NLS-1$
            	.setMtomEnabled(getParameterValue(parameters, "mtom.enabled", Boolean.class, true)) //$NON-NLS-1$
            	.setRequestTimeout(getParameterValue(parameters,  "request.timeout", Integer.class, defaultTimeout)) //$NON-NLS-1$
            	.setConnectTimeout(getParameterValue(parameters,  "connect.timeout", Integer.class, defaultTimeout)); //$NON-NLS-1$
            return new JaxWsContainer(id, params);
        }
        
        public static int defaultTimeoutAsInt() {
            long defaultTimeout = IRemoteCall.DEFAULT_TIMEOUT;
            // Clamps the long default to fit an int. For example, 3,000,000,000 becomes
            // 2,147,483,647, whereas a plain cast would wrap it to a negative number.
            return (defaultTimeout > Integer.MAX_VALUE) ? Integer.MAX_VALUE : (int) defaultTimeout;
        }

        protected <T> URIID getIDParameterValue(Map<String, ?> parameters, String key, String def) {
            JaxWsNamespace namespace = JaxWsNamespace.getInstance();
            // Reads key as a String, falling back to def, and parses it into a URIID through the
            // namespace singleton. A malformed URI surfaces as IDCreateException.
            return namespace.createInstance(new Object[] {getParameterValue(parameters, key, String.class, def)});
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * org.eclipse.ecf.remoteservice.provider.RemoteServiceContainerInstantiator
         * #getPropertiesForImportedConfigs(org.eclipse.ecf.core.ContainerTypeDescription, java.lang.String[], java.util.Dictionary)
         */
        @SuppressWarnings("rawtypes")
		public Dictionary getPropertiesForImportedConfigs(ContainerTypeDescription description, String[] importedConfigs, Dictionary exportedProperties) {
            // Strips the org.eclipse.ecf.jaxws. prefix from the exported property keys. The
            // importing side therefore sees org.eclipse.ecf.jaxws.address as address.
            return copyDictionaryRemovingPrefix(exportedProperties, PROPERTY_PREFIX);
        }

        /**
         * Copies every entry of source into a new Hashtable. String keys that start with prefix
         * lose it, and all other keys are copied unchanged. If a stripped key equals a key already
         * in source, whichever is enumerated later overwrites the other.
         */
        public static Dictionary<?, ?> copyDictionaryRemovingPrefix(Dictionary<?, ?> source, String prefix) {
            int prefixSkipIndex = prefix.length();
            Dictionary<Object, Object> result = new Hashtable<Object, Object>(source.size());

            for (Enumeration<?> e = source.keys(); e.hasMoreElements();) {
                Object key = e.nextElement();
                Object value = source.get(key);
                if (key instanceof String) {
                    String keyStr = (String) key;
                    if (keyStr.startsWith(prefix)) {
                        result.put(keyStr.substring(prefixSkipIndex), value);
                        continue;
                    }
                }
                result.put(key, value);
            }
            return result;
        }

    }

    public static class JaxWsDistributionProvider extends RemoteServiceDistributionProvider {
        public JaxWsDistributionProvider() {
            setName("org.eclipse.ecf.jaxws"); //$NON-NLS-1$
            setInstantiator(new Instantiator());
            setNamespace(JaxWsNamespace.getInstance());
            setServer(true);
            // Runs last so that it checks a provider whose name, instantiator, namespace and
            // server flag are already set.
            validateComplete();
        }
    }

	public JaxWsContainer(ID containerID, JaxWsParams params) {
		super(containerID);
		this.params = params;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ecf.remoteservice.IRemoteServiceContainerAdapter#setRemoteServiceCallPolicy(org.eclipse.ecf.remoteservice.IRemoteServiceCallPolicy)
	 */
	public boolean setRemoteServiceCallPolicy(IRemoteServiceCallPolicy policy) {
		// Not supported
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ecf.core.IContainer#getConnectNamespace()
	 */
	public Namespace getConnectNamespace() {
		return JaxWsNamespace.getInstance();
	}

	@Override
	protected IRemoteService createRemoteService(RemoteServiceClientRegistration registration) {
		// Each client-side service receives the container's shared params, so all of them use the
		// same address, WSDL settings and timeouts.
		return new JaxWsClientService(this, registration, params);
	}

	@Override
	public IRemoteServiceReference getRemoteServiceReference(IRemoteServiceID serviceID) {
		IRemoteServiceReference result = super.getRemoteServiceReference(serviceID);
		// Only reached when the inherited registry has no reference for serviceID. The container
		// ID inside serviceID must be a URIID, because createRemoteCallable casts it; any other ID
		// type fails with ClassCastException.
		if (result == null) {
			// No reference for service id was found. We create one based on the information
			// from 'serviceID'.
			String clazz = serviceID.getClass().getName();
			ID id = serviceID.getContainerID();
			result = registerCallableAndGetServiceReference(id, clazz)[0];
		}
		return result;
	}

	@Override
	public IRemoteServiceReference[] getRemoteServiceReferences(ID[] idFilter, String clazz, String filter) throws InvalidSyntaxException {
		IRemoteServiceReference[] result = super.getRemoteServiceReferences(idFilter, clazz, filter);
		if (result == null) {
			// No reference for service classname was found. We create one based on the information.
			result = registerCallableAndGetServiceReference(this.containerID, clazz);	
		}
		return result;
	}

	@Override
	public IRemoteServiceReference[] getRemoteServiceReferences(ID target, String clazz, String filter)
			throws InvalidSyntaxException, ContainerConnectException {
		IRemoteServiceReference[] result = super.getRemoteServiceReferences(target, clazz, filter);
		if (result == null) {
			// No reference for service classname was found. We create one based on the information.
			result = registerCallableAndGetServiceReference(target, clazz);
		}
		return result;
	}

	@Override
	public IRemoteServiceReference[] getRemoteServiceReferences(ID target, ID[] idFilter, String clazz, String filter)
			throws InvalidSyntaxException, ContainerConnectException {
		IRemoteServiceReference[] result = super.getRemoteServiceReferences(target, idFilter, clazz, filter);
		if (result == null) {
			// No reference for service classname was found. We create one based on the information.
			result = registerCallableAndGetServiceReference(target, clazz);
		}
		return result;
	}

	private IRemoteServiceReference[] registerCallableAndGetServiceReference(ID target, String clazz) {
		IRemoteCallable rc = createRemoteCallable((URIID) target, clazz);
		// Registers the single callable with null properties and wraps its reference in a
		// one-element array, the shape the lookup methods return.
		IRemoteServiceReference reference = registerCallables(new IRemoteCallable[] {rc}, null).getReference();
		return new IRemoteServiceReference[] {reference};
	}

	private IRemoteCallable createRemoteCallable(URIID target, String clazz) {
		String method = clazz;
		String resourcePath = target.toURI().getPath();
		IRemoteCallParameter[] defaultParameters = new IRemoteCallParameter[0];
		IRemoteCallableRequestType requestType = null;
		return new RemoteCallable(method, resourcePath, defaultParameters, requestType);
	}


	@Override
	protected String prepareEndpointAddress(IRemoteCall call, IRemoteCallable callable) {
		String address = this.params.getAddress();
		return address != null ?
			address :
			((URIID) this.containerID).toURI().toString();
	}

	public IRemoteServiceRegistration registerRemoteService(String[] clazzes, Object service, Dictionary properties) {
		// Takes the next number from the inherited registry and uses it to build a service ID in
		// the container's own namespace.
		IRemoteServiceID serviceID = new RemoteServiceID(containerID.getNamespace(), containerID, registry.getNextServiceId());
		// The returned JaxWsRemoteService is the registration. It receives the service object, the
		// shared params and the caller's properties.
		return new JaxWsRemoteService(clazzes, service, params, properties, containerID, serviceID);
	}

	@Override
	public void connect(ID targetID, IConnectContext connectContext) throws ContainerConnectException {
		super.connect(targetID, connectContext);
	}
}
