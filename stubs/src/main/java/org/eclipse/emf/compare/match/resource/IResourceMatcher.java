// Stands in for EMF Compare's IResourceMatcher: pairs the resources of the compared sides.
package org.eclipse.emf.compare.match.resource;

import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

public interface IResourceMatcher {

	/** Each mapping is {left, right, origin}; a side without a counterpart is null. */
	List<Resource[]> createMappings(List<Resource> left, List<Resource> right, List<Resource> origin);
}
