/*
 * Overrides the resource matcher hook of EMF Compare's DefaultMatchEngine. Object matching and
 * comparison creation stay with the superclass.
 */
package org.welmevex.tools.diffmerge.match;

import org.eclipse.emf.compare.match.DefaultMatchEngine;
import org.eclipse.emf.compare.match.IComparisonFactory;
import org.eclipse.emf.compare.match.eobject.IEObjectMatcher;
import org.eclipse.emf.compare.match.resource.IResourceMatcher;

/**
 * Default match engine that uses a given resource matcher.
 */
public class ExtendedDefaultMatchEngine extends DefaultMatchEngine {

	private final IResourceMatcher resourceMatcher;

	public ExtendedDefaultMatchEngine(IResourceMatcher resourceMatcher, IEObjectMatcher matcher,
			IComparisonFactory comparisonFactory) {
		super(matcher, comparisonFactory);
		this.resourceMatcher = resourceMatcher;

	}

	@Override
	protected IResourceMatcher createResourceMatcher() {
		// Returns the constructor's matcher unchanged on every call, null included if null was
		// passed.
		return resourceMatcher;
	}

}
