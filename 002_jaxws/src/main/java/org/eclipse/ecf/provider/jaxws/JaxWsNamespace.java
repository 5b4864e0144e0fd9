/*
 * Defines the namespace that turns a String or URI into a URIID. A single shared instance is used
 * by the activator, container and instantiator. createInstance first tries the base class's
 * external-form helper and then falls back to the first parameter. A URI parameter must carry the
 * jaxws scheme, while a String is parsed with any scheme. Every failure, including bad URI syntax,
 * reaches the caller as an IDCreateException.
 */
package org.eclipse.ecf.provider.jaxws;

import java.net.URI;

import org.eclipse.ecf.core.identity.IDCreateException;
import org.eclipse.ecf.core.identity.Namespace;
import org.eclipse.ecf.core.identity.URIID;

public class JaxWsNamespace extends Namespace {

	private static final long serialVersionUID = 9122791543292976376L;

	private static final String NAME = JaxWsNamespace.class.getName();

	private static final String DESCRIPTION = "JAX-WS Namespace"; //$NON-NLS-1$

	private static final String SCHEME = "jaxws"; //$NON-NLS-1$

	private static final String SCHEME_START = SCHEME + ":"; //$NON-NLS-1$

	private static final JaxWsNamespace INSTANCE = new JaxWsNamespace();

	public JaxWsNamespace() {
		super(NAME,DESCRIPTION);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ecf.core.identity.Namespace#createInstance(java.lang.Object[])
	 */
	public URIID createInstance(Object[] parameters) throws IDCreateException {
		try {
			String init = getInitStringFromExternalForm(parameters);
			// When the helper extracts an init string from an external-form parameter, that string
			// is parsed as the URI and the remaining checks are skipped.
			if (init != null)
				return new URIID(this, new URI(init));

			// An empty array is rejected here, because the checks that follow read parameters[0].
			if (parameters.length == 0)
				throw new IDCreateException("Cannot create URIID, no parameter provided"); //$NON-NLS-1$

			Object firstParam = parameters[0];

			if (firstParam instanceof URI) {
				URI uri = (URI) parameters[0];
				assertScheme(uri);
				return new URIID(this, uri);
			}
			// Any other parameter type, such as an Integer, is rejected.
			if (!(firstParam instanceof String))
				throw new IDCreateException("Cannot create URIID"); //$NON-NLS-1$
			String paramString = (String) firstParam;
			// A syntax error here throws URISyntaxException, which the catch below wraps.
			URI uri = new URI(paramString);
			return new URIID(this, uri);
		} catch (Exception e) {
			// Catches everything, including the IDCreateExceptions thrown above. Their messages
			// therefore become the cause of a generic createInstance() exception.
			throw new IDCreateException(getName() + " createInstance()", e); //$NON-NLS-1$
		}
	}

	private void assertScheme(URI uri) {
		String actualScheme = uri.getScheme();
		if (!SCHEME.equals(actualScheme)) {
            throw new IDCreateException("Expected scheme: " + SCHEME + ", but found: " + actualScheme);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ecf.core.identity.Namespace#getScheme()
	 */
	public String getScheme() {
		return SCHEME;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ecf.core.identity.Namespace#getSupportedParameterTypes()
	 */
	public Class<?>[][] getSupportedParameterTypes() {
		// Lists the two accepted single-argument forms, a String or a URI, matching the branches
		// in createInstance.
		return new Class[][] { { String.class }, {URI.class} };
	}

	public static JaxWsNamespace getInstance() {
		return INSTANCE;
	}
}
