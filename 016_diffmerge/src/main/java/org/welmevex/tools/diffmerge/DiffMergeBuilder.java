/*
 * Assembles IDiffMerge instances. The fluent setters collect an event bus, a model identifier and
 * a set of match inspectors, and createNewDiffMerge then builds a Comparer and a DiffMergeImpl and
 * registers their event handlers on the bus. destroyDiffMerge undoes that registration. Settings
 * stay on the builder after a creation, so later instances reuse them.
 */
package org.welmevex.tools.diffmerge;

import com.google.common.collect.Sets;

import java.util.Set;

import org.welmevex.tools.diffmerge.compare.Comparer;
import org.welmevex.tools.diffmerge.match.MatchInspector;
import org.welmevex.tools.diffmerge.match.Matcher;
import org.welmevex.tools.diffmerge.model.identifier.DefaultIdentifier;
import org.welmevex.tools.diffmerge.model.identifier.ModelIdentifier;
import org.welmevex.tools.modelbusexplorer.blackboard.EventBusProvider;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

public class DiffMergeBuilder {

	public static DiffMergeBuilder builder() {
		return new DiffMergeBuilder();
	}

	/**
	 * A hash set, so adding an inspector equal to one already present has no effect, and removing
	 * an absent one does nothing.
	 */
	private final Set<MatchInspector> inspectors = Sets.newHashSet();
	private WelmeVexEventBus eventBus;
	private ModelIdentifier identifier;

	private DiffMergeBuilder() {
		// empty
	}

	public DiffMergeBuilder setWelmeVexEventBus(final WelmeVexEventBus eventBus) {
		this.eventBus = eventBus;
		return this;
	}

	public DiffMergeBuilder setModelIdentifier(final ModelIdentifier identifier) {
		this.identifier = identifier;
		return this;
	}

	public DiffMergeBuilder setMatchInspector(final MatchInspector inspector) {
		inspectors.add(inspector);
		return this;
	}

	public DiffMergeBuilder removeMatchInspector(final MatchInspector inspector) {
		inspectors.remove(inspector);
		return this;
	}

	public IDiffMerge createNewDiffMerge(final Matcher matcher) {
		// The running bus is stored on the builder, so every later call without an explicit bus
		// reuses it.
		if (eventBus == null) {
			setWelmeVexEventBus(EventBusProvider.getRunningEventBusInstance());
		}
		return createNewDiffMerge(matcher, eventBus);
	}

	public IDiffMerge createNewDiffMerge(final Matcher matcher,
			final WelmeVexEventBus eventBus) {
		// A defaulted identifier is kept on the builder and shared by later comparers.
		if (identifier == null) {
			identifier = new DefaultIdentifier();
		}
		// The comparer has to exist first because DiffMergeImpl takes it in its constructor.
		final Comparer comparer = createComparer(matcher, eventBus);
		final DiffMergeImpl diffMergeImpl = new DiffMergeImpl(eventBus,
				comparer);
		for (final Object handler : diffMergeImpl.getAllEventHandlers()) {

			eventBus.register(handler);
		}

		return diffMergeImpl;
	}

	private Comparer createComparer(final Matcher matcher,
			final WelmeVexEventBus eventBus) {
		final Comparer comparer = new Comparer(matcher, identifier, inspectors);
		for (final Object handler : comparer.getAllEventHandlers()) {
			eventBus.register(handler);
		}
		return comparer;
	}

	/**
	 * Unregisters the handlers the instance reports, the comparer's included.
	 */
	public void destroyDiffMerge(final IDiffMerge diffmerge) {
		final WelmeVexEventBus bus = diffmerge.getEventBus();
		for (final Object handler : diffmerge.getAllEventHandlers()) {
			bus.unregister(handler);
		}
	}

}
