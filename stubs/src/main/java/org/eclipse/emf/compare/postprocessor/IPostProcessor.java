// Stands in for EMF Compare's IPostProcessor, its Descriptor and the descriptors' Registry.
package org.eclipse.emf.compare.postprocessor;

import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.scope.IComparisonScope;

public interface IPostProcessor {

	void postMatch(Comparison comparison, Monitor monitor);

	void postDiff(Comparison comparison, Monitor monitor);

	void postRequirements(Comparison comparison, Monitor monitor);

	void postEquivalences(Comparison comparison, Monitor monitor);

	void postConflicts(Comparison comparison, Monitor monitor);

	void postComparison(Comparison comparison, Monitor monitor);

	interface Descriptor {

		IPostProcessor getPostProcessor();

		Pattern getNsURI();

		Pattern getResourceURI();

		interface Registry {

			void put(String key, Descriptor descriptor);

			/** The post-processors, in the order they were put, whose patterns match the scope's packages or resources. */
			List<IPostProcessor> getPostProcessors(IComparisonScope scope);
		}
	}
}
