package org.welmevex.tools.diffmerge.resources;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Container for 3 resources
 */
@Deprecated
public class ResourceContainer {

	private Resource[] resources;

	private String localModelName;

	private String remoteModelName;

	/**
	 * Fixed order: 0 local (left), 1 ancestor, 2 remote (right).
	 */
	private final Notifier[] inputs = new Notifier[3];
	
	/**
	 * Create a ResourceContainer
	 * @param localResource - the local resource
	 * @param ancestorResource - the common ancestor resource
	 * @param remoteResource - the remote resource
	 * @deprecated use {@link #ResourceContainer(Notifier, Notifier, Notifier)}
	 */
	@Deprecated
	public ResourceContainer(Resource localResource, Resource ancestorResource, Resource remoteResource) {
		// The resources array is filled only by this constructor; with the Notifier constructor it
		// stays null.
		this((Notifier) localResource, (Notifier) ancestorResource, (Notifier) remoteResource);
		resources = new Resource[3];
		resources[0] = localResource;
		resources[1] = ancestorResource;
		resources[2] = remoteResource;
	}
	
	/**
	 * Create a ResourceContainer
	 * @param localResource - the local resource (Notifier)
	 * @param ancestorResource - the common ancestor resource (Notifier)
	 * @param remoteResource - the remote resource (Notifier)
	 */

	public ResourceContainer(Notifier localResource, Notifier ancestorResource, Notifier remoteResource) {
		inputs[0] = localResource;
		inputs[1] = ancestorResource;
		inputs[2] = remoteResource;
	}

	/**
	 * can be a Resource or and EObject
	 * @return
	 */
	public Notifier getLeftInput() {
		return inputs[0];
	}

	/**
	 * can be a Resource or and EObject
	 * @return
	 */
	public Notifier getRightInput() {
		return inputs[2];
	}

	/**
	 * can be a Resource or and EObject
	 * @return
	 */
	public Notifier getAncestorInput() {
		return inputs[1];
	}

	/**
	 * @return the localResource
	 * @deprecated use {@link #getLeftInput()}
	 */
	@Deprecated
	public Resource getLocalResource() {
		// Throws NullPointerException if the Notifier constructor was used.
		return resources[0];
	}

	/**
	 * @return the remoteResource
	 * @deprecated use {@link #getRightInput()}
	 */
	@Deprecated
	public Resource getRemoteResource() {
		return resources[2];
	}

	/**
	 * @return the ancestorResource
	 * @deprecated use {@link #getAncestorInput()}
	 */
	@Deprecated
	public Resource getAncestorResource() {
		return resources[1];
	}

	/**
	 * @return the resources
	 * @deprecated use {@link #getLeftInput()}, {@link #getAncestorInput()} and
	 *             {@link #getRightInput()} instead
	 */
	@Deprecated
	public Resource[] getResources() {
		// Returns the internal array itself, so callers can change its entries.
		return resources;
	}

	/**
	 * Is containd this resources
	 * @param resource
	 * @return
	 * @deprecated 
	 */
	@Deprecated
	public boolean containsResource(Resource resource) {
		// The argument must not be null; fails if the array was never set.
		for (Resource res : resources) {
			if (resource.equals(res)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * return the local model name 
	 * @return
	 * @deprecated  use {@link #getLeftInput()}
	 */
	@Deprecated
	public String getLocalModelName() {
		// The name is worked out once and cached; setting null makes the next call work it out
		// again.
		if (localModelName == null) {
			Notifier leftInput = getLeftInput();
			if (leftInput instanceof Resource) {
				localModelName = getModelNameFromResource((Resource) leftInput);
			} else {
				// Inputs that are not resources, such as a single EObject, get a fixed label.
				localModelName = "Local input";
			}
		}

		return localModelName;

	}

	/**
	 * Set the local model name to a given value
	 * @param modelName
	 * @deprecated
	 */
	@Deprecated
	public void setLocalModelName(String modelName) {
		this.localModelName = modelName;
	}

	/**
	 * return the remote model name
	 * @return
	 */
	public String getRemoteModelName() {
		if (remoteModelName == null) {
			Notifier rightInput = getRightInput();
			if (rightInput instanceof Resource) {
				remoteModelName = getModelNameFromResource((Resource) rightInput);
			} else {
				remoteModelName = "Remote input";
			}
		}

		return remoteModelName;
	}

	private String getModelNameFromResource(Resource input) {
		// For example a URI ending in models/Order.uml gives the name "Order"; a URI with no
		// segments gives null.
		URI trimmedUri = input.getURI().trimFileExtension();
		return trimmedUri.lastSegment();
	}

	/**
	 * Set the remote model name
	 * @param modelName
	 */
	public void setRemoteModelName(String modelName) {
		remoteModelName = modelName;
	}

}
