/*
 * Each call builds a new standalone EMF Compare match engine registry holding one factory, ranked
 * by this matcher's priority. The object-matching strategy follows objectIdentifier. The
 * config-update handler switches it between ID-based and structural matching, and the change
 * affects only registries built afterwards. ID-based matching asks the model identifier for each
 * object's ID, with the default EMF Compare matcher as fallback. The event bus accessors throw, so
 * the matcher takes part only as a handler.
 */
package org.welmevex.tools.diffmerge.match;

import com.google.common.base.Function;
import com.google.common.collect.Sets;

import java.util.Collection;

import org.eclipse.emf.compare.match.DefaultComparisonFactory;
import org.eclipse.emf.compare.match.DefaultEqualityHelperFactory;
import org.eclipse.emf.compare.match.DefaultMatchEngine;
import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.match.eobject.IEObjectMatcher;
import org.eclipse.emf.compare.match.eobject.IdentifierEObjectMatcher;
import org.eclipse.emf.compare.match.impl.MatchEngineFactoryRegistryImpl;
import org.eclipse.emf.compare.utils.UseIdentifiers;
import org.eclipse.emf.ecore.EObject;
import org.welmevex.tools.diffmerge.config.DiffMergeConfigUpdateEvent;
import org.welmevex.tools.diffmerge.model.identifier.ModelIdentifier;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;
import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;

class MatcherImpl implements Matcher {

	/**
	 * Starts at WHEN_AVAILABLE; only the config handler changes it, to WHEN_AVAILABLE or NEVER.
	 */
	private UseIdentifiers objectIdentifier = UseIdentifiers.WHEN_AVAILABLE;

	private final int priority;

	private final ModelIdentifier supporter;

	private final MatchEngineFactoryProvider provider;

	MatcherImpl(int priority, ModelIdentifier supporter, MatchEngineFactoryProvider provider) {
		this.priority = priority;
		this.provider = provider;
		this.supporter = supporter;
	}

	@Override
	public IMatchEngine.Factory.Registry getMatchEngineFactoryRegistry() {
		IMatchEngine.Factory.Registry matchEngineRegistry = MatchEngineFactoryRegistryImpl.createStandaloneInstance();
		Function<EObject, String> idFunction = getIDFunction();
		// Built from the current setting, so in the default branch the fallback also uses
		// identifiers when available.
		IEObjectMatcher fallBackMatcher = DefaultMatchEngine.createDefaultEObjectMatcher(objectIdentifier);
		IEObjectMatcher eObjectMatcher = null;
		switch (objectIdentifier) {
		case NEVER:
			eObjectMatcher = DefaultMatchEngine.createDefaultEObjectMatcher(UseIdentifiers.NEVER);
			break;
		default:
			// Objects are paired by the ID the model identifier returns; those not paired by ID go
			// to the fallback matcher.
			eObjectMatcher = new IdentifierEObjectMatcher(fallBackMatcher, idFunction);
			break;
		}
		DefaultComparisonFactory comparisonFactory = new DefaultComparisonFactory(new DefaultEqualityHelperFactory());
		IMatchEngine.Factory matchEngineFactory = provider.create(eObjectMatcher, comparisonFactory);
		// Ranking comes straight from the priority, for example 20 when the builder default is
		// kept.
		matchEngineFactory.setRanking(getPriority());
		matchEngineRegistry.add(matchEngineFactory);
		return matchEngineRegistry;
	}

	private Function<EObject, String> getIDFunction() {
		return new Function<EObject, String>() {

			@Override
			public String apply(EObject input) {
				// Resolved lazily, once per object the matcher asks about, by the identifier fixed
				// at construction.
				return supporter.getID(input);
			}
		};
	}

	@Override
	public int getPriority() {
		return priority;
	}

	@Handler
	public void diffMergeConfigUpdateEventHandler(DiffMergeConfigUpdateEvent event) {
		// ID selects WHEN_AVAILABLE and STRUCTURE selects NEVER. Any other mode leaves the current
		// setting untouched.
		switch (event.getMode()) {
		case ID:
			objectIdentifier = UseIdentifiers.WHEN_AVAILABLE;
			break;
		case STRUCTURE:
			objectIdentifier = UseIdentifiers.NEVER;
			break;
		default:
			break;
		}
	}

	@Override
	public Collection<Object> getAllEventHandlers() {
		return Sets.<Object> newHashSet(this);
	}

	@Override
	public WelmeVexEventBus getEventBus() {
		// Both accessors throw UnsupportedOperationException; callers must register the matcher
		// through getAllEventHandlers instead.
		throw new UnsupportedOperationException();
	}

	public void setEventBus(WelmeVexEventBus eventBus) {
		throw new UnsupportedOperationException();
	}
}
