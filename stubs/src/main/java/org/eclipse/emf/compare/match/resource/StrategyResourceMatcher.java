// Stands in for EMF Compare's StrategyResourceMatcher: pairs resources by the last segment of their URI.
package org.eclipse.emf.compare.match.resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Pairs resources only by equal last URI segment and returns plain arrays, where EMF Compare's
 * matcher returns MatchResource objects.
 */
public class StrategyResourceMatcher implements IResourceMatcher {

	@Override
	public List<Resource[]> createMappings(List<Resource> left, List<Resource> right, List<Resource> origin) {
		List<Resource[]> mappings = new ArrayList<Resource[]>();
		for (Resource resource : left) {
			mappings.add(new Resource[] { resource, null, null });
		}
		pair(mappings, right, 1);
		pair(mappings, origin, 2);
		return mappings;
	}

	private static void pair(List<Resource[]> mappings, List<Resource> resources, int side) {
		for (Resource resource : resources) {
			String name = resource.getURI().lastSegment();
			Resource[] mapping = mappings.stream().filter(m -> m[side] == null && (m[0] != null ? m[0] : m[1]) != null
					&& Objects.equals(name, (m[0] != null ? m[0] : m[1]).getURI().lastSegment())).findFirst().orElse(null);
			if (mapping == null) {
				mappings.add(mapping = new Resource[3]);
			}
			mapping[side] = resource;
		}
	}
}
