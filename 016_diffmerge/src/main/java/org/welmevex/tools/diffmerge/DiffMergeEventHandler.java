/*
 * Bridges the event bus and one IDiffMerge. Merge request events become calls on it,
 * completed-merge events from it are relayed to registered DiffMergeListeners, and a shutdown
 * event removes all of its handlers from the bus. The listener set is the only state; it is owned
 * here and reached through DiffMergeImpl's add and remove methods.
 */
package org.welmevex.tools.diffmerge;

import com.google.common.collect.Sets;

import java.util.Set;

import org.eclipse.emf.ecore.resource.Resource;
import org.welmevex.tools.diffmerge.merge.ElementAlreadyMergedEvent;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge2.joint.event.MergeDiffModelElementEvent;
import org.welmevex.tools.diffmerge2.joint.event.ShutDownEvent;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;
import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

class DiffMergeEventHandler {

	private static final Logger LOG = LoggerFactory
			.getLogger(DiffMergeEventHandler.class.getName());

	private final IDiffMerge diffMerge;
	/**
	 * A hash set, so a listener equal to one already registered is still notified only once per
	 * merge.
	 */
	private final Set<DiffMergeListener> listeners = Sets.newHashSet();

	DiffMergeEventHandler(final IDiffMerge diffMerge) {
		this.diffMerge = diffMerge;
	}

	@Handler
	public void mergeDiffModelElementEventHandler(
			final MergeDiffModelElementEvent event) {

		DiffModelElement diffElement = event.getElement();

		// The direction flag picks which merge method runs, and the ignore-conflicts flag is
		// passed on unchanged.
		if (event.isLeftToRight()) {
			LOG.debug(String.format(
					"%s received. Merging from left to right! ", diffElement
							.getClass().getSimpleName()));

			diffMerge.mergeElementToRight(diffElement,
					event.isIgnoreConflicts());
		} else {
			LOG.debug(String.format(
					"%s received. Merging from right to left! ", diffElement
							.getClass().getSimpleName()));
			diffMerge.mergeElementToLeft(diffElement, event.isIgnoreConflicts());
		}
	}

	@Handler
	public void elementAlreadyMergedEventHandler(
			final ElementAlreadyMergedEvent event) {

		// Only merges of this handler's diff/merge are relayed. LEFT as the target means a
		// right-to-left merge, RIGHT means left-to-right; any other direction notifies no one.
		if (event.getSender() != diffMerge) {
			return;
		}
		switch (event.getTargetDirection()) {
		case LEFT:
			notifyAllListeners(event.getResources(), false);
			break;

		case RIGHT:
			notifyAllListeners(event.getResources(), true);
			break;

		default:
			break;
		}

	}

	private void notifyAllListeners(final Resource[] resources,
			final boolean leftToRight) {
		// The same resource array goes to each listener. Iteration order follows the hash set, not
		// the order of registration.
		for (final DiffMergeListener listener : listeners) {
			if (leftToRight) {
				listener.onMergeFromLeftToRight(diffMerge, resources);
			} else {
				listener.onMergeFromRightToLeft(diffMerge, resources);
			}
		}
	}

	void addListener(final DiffMergeListener listener) {
		// A listener already present is left in place, so adding it again changes nothing.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	void removeListener(final DiffMergeListener listener) {
		listeners.remove(listener);
	}

	@Handler
	public void shutDownEventHandler(final ShutDownEvent event) {
		// Any ShutDownEvent reaching this handler triggers the removal, whoever sent it. The
		// removed list includes this handler itself, so it receives no further events.
		final WelmeVexEventBus eventBus = diffMerge.getEventBus();
		// The collection overload unregisters each handler in turn.
		eventBus.unregister(diffMerge.getAllEventHandlers());
	}
}
