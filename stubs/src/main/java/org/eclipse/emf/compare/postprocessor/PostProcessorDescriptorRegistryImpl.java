// Stands in for EMF Compare's PostProcessorDescriptorRegistryImpl.
package org.eclipse.emf.compare.postprocessor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.compare.scope.IComparisonScope;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class PostProcessorDescriptorRegistryImpl implements IPostProcessor.Descriptor.Registry {

	private final Map<String, IPostProcessor.Descriptor> descriptors = new LinkedHashMap<String, IPostProcessor.Descriptor>();

	@Override
	public void put(String key, IPostProcessor.Descriptor descriptor) {
		descriptors.put(key, descriptor);
	}

	@Override
	public List<IPostProcessor> getPostProcessors(IComparisonScope scope) {
		// Gathers the URIs by walking the contents of the three notifiers, while EMF Compare reads
		// them from the scope's getNsURIs and getResourceURIs.
		Set<String> nsURIs = new HashSet<String>(), resourceURIs = new HashSet<String>();
		for (Notifier notifier : Arrays.asList(scope.getLeft(), scope.getRight(), scope.getOrigin())) {
			Iterator<?> contents = notifier == null ? Collections.emptyIterator()
					: EcoreUtil.getAllContents(Collections.singleton(notifier), false);
			while (contents.hasNext()) {
				Object content = contents.next();
				if (content instanceof Resource) {
					resourceURIs.add(((Resource) content).getURI().toString());
				} else if (content instanceof EObject) {
					nsURIs.add(((EObject) content).eClass().getEPackage().getNsURI());
				}
			}
		}
		return descriptors.values().stream()
				.filter(d -> matches(d.getNsURI(), nsURIs) || matches(d.getResourceURI(), resourceURIs))
				.map(IPostProcessor.Descriptor::getPostProcessor).collect(Collectors.toList());
	}

	private static boolean matches(Pattern pattern, Set<String> uris) {
		return pattern != null && uris.stream().anyMatch(uri -> pattern.matcher(uri).matches());
	}
}
