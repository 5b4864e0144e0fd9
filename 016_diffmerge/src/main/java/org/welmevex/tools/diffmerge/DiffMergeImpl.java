/*
 * Runs comparisons and merges for one pair of models on a fixed event bus. compare delegates to
 * the Comparer for a two- or three-way diff, hands the resulting model to the MergerImpl and posts
 * change events. The merge methods call the merger and post the updated model when one comes back.
 * DiffMergeEventHandler keeps the listeners, and getAllEventHandlers gathers this object's, the
 * merger's and the comparer's handlers so the builder can register and unregister them together.
 */
package org.welmevex.tools.diffmerge;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Notifier;
import org.welmevex.tools.diffmerge.compare.Comparer;
import org.welmevex.tools.diffmerge.config.CompareConfig;
import org.welmevex.tools.diffmerge.config.DiffMergeConfigImpl;
import org.welmevex.tools.diffmerge.config.MergeConfig;
import org.welmevex.tools.diffmerge.config.MergeConfigImpl;
import org.welmevex.tools.diffmerge.filter.DiffMergeFilter;
import org.welmevex.tools.diffmerge.filter.DiffMergeFilterImpl;
import org.welmevex.tools.diffmerge.merge.MergerImpl;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge2.joint.event.DiffModelChangedEvent;
import org.welmevex.tools.diffmerge2.joint.event.LeftModelChangedEvent;
import org.welmevex.tools.diffmerge2.joint.event.RightModelChangedEvent;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

public class DiffMergeImpl implements IDiffMerge {

	private static final Logger LOG = LoggerFactory
			.getLogger(DiffMergeImpl.class);

	private final Comparer comparer;
	private final WelmeVexEventBus eventBus;
	private final MergerImpl merger;
	/**
	 * Not final: init sets a default, and setDiffMergeConfig can replace it later.
	 */
	private CompareConfig compareConfig;
	private final MergeConfig mergeConfig;
	private final DiffMergeEventHandler eventHandler;
	private final DiffMergeFilterImpl filter;

	protected DiffMergeImpl(final WelmeVexEventBus eventBus,
			final Comparer comparer) {
		this.eventBus = eventBus;
		this.comparer = comparer;

		this.filter = new DiffMergeFilterImpl(eventBus);

		// The handler receives this while mergeConfig, merger and compareConfig are still unset.
		// The merger below likewise sees compareConfig unset until init runs.
		eventHandler = new DiffMergeEventHandler(this);

		mergeConfig = new MergeConfigImpl(eventBus);
		merger = new MergerImpl(eventBus, this);

		init();
	}

	private void init() {
		final DiffMergeConfigImpl config = new DiffMergeConfigImpl();
		config.setEventBus(eventBus);

		setDiffMergeConfig(config);
	}

	@Override
	public DiffModel compare(final Notifier left, final Notifier origin,
			final Notifier right) {

		// Guava's Optional.of rejects null, so a null origin throws here instead of falling back
		// to a two-way compare. Use the two-argument overload for a two-way compare.
		return compare(left, Optional.of(origin), right);
	}

	private DiffModel compare(final Notifier left,
			final Optional<Notifier> origin, final Notifier right) {
		Preconditions.checkNotNull(left);
		Preconditions.checkNotNull(right);

		final DiffModel model = compareResources(left, origin, right);
		// The merger is given the new model before the events are posted, which replaces any model
		// from an earlier compare.
		merger.setDiffModel(model);
		postEvents(left, right, model);

		return model;
	}

	private DiffModel compareResources(final Notifier left,
			final Optional<Notifier> origin, final Notifier right) {
		DiffModel model;

		if (origin.isPresent()) {
			model = comparer.compareThreeWay(left, origin.get(), right);

		} else {
			model = comparer.compareTwoWay(left, right);
		}
		return model;
	}

	private void postEvents(final Notifier left, final Notifier right,
			final DiffModel model) {
		// Posted in a fixed order: left model, right model, then the diff model.
		eventBus.post(new LeftModelChangedEvent(left));
		eventBus.post(new RightModelChangedEvent(right));
		eventBus.post(new DiffModelChangedEvent(model));
	}

	@Override
	public DiffModel compare(final Notifier left, final Notifier right) {

		// An absent origin selects compareTwoWay in compareResources.
		return compare(left, Optional.fromNullable(null), right);
	}

	@Override
	public void mergeElementToLeft(final DiffModelElement element,
			final boolean ignoreConflicts) {
		final Optional<DiffModel> model = merger.mergeFromRightToLeft(element,
				ignoreConflicts);
		// No event is posted when the merger returns no model.
		if (model.isPresent()) {
			eventBus.post(new DiffModelChangedEvent(model.get()));
		}
	}

	@Override
	public void mergeElementToRight(final DiffModelElement element,
			final boolean ignoreConflicts) {
		Optional<DiffModel> model;
		if (merger != null) {
			model = merger.mergeFromLeftToRight(element, ignoreConflicts);
		} else {
			LOG.error("Merger is nulll !!!");
			model = Optional.absent();
		}

		if (model.isPresent()) {
			eventBus.post(new DiffModelChangedEvent(model.get()));
		}
	}

	@Override
	public CompareConfig getCompareConfig() {
		return compareConfig;
	}

	@Override
	public void setDiffMergeConfig(final CompareConfig config) {
		this.compareConfig = config;
	}

	@Override
	public Collection<Object> getAllEventHandlers() {
		// A new list is built on each call, with this object's handler first, then the merger's,
		// then the comparer's. The builder's destroyDiffMerge unregisters exactly these.
		final ArrayList<Object> listeners = Lists
				.<Object> newArrayList(eventHandler);

		listeners.addAll(merger.getAllEventHandlers());
		listeners.addAll(comparer.getAllEventHandlers());

		return listeners;

	}

	@Override
	public WelmeVexEventBus getEventBus() {
		return eventBus;
	}

	public void setEventBus(final WelmeVexEventBus eventBus) {

		// Always throws, because the bus is final and fixed at construction.
		throw new RuntimeException("Not supportet");
	}

	@Override
	public DiffMergeFilter getDiffMergeFilter() {
		return filter;
	}

	@Override
	public void addDiffMergeListener(final DiffMergeListener listener) {
		// Listeners live in the event handler, which calls them when a merge from this instance
		// completes.
		eventHandler.addListener(listener);
	}

	@Override
	public void removeListener(final DiffMergeListener listener) {
		eventHandler.removeListener(listener);
	}

	@Override
	public MergeConfig getMergeConfig() {
		return mergeConfig;
	}

}
