/*
 * Routes event-bus events to a left and a right model view. Input-change events set each view's
 * tree input. A diff-model change refreshes only the views that already have input. Selecting a
 * diff element selects its left and right counterparts in the matching trees. The stored inputs
 * serve only as that refresh guard, and the handler registers nothing but itself as a listener.
 */
package org.welmevex.tools.diffmerge.ui.model;

import com.google.common.collect.Sets;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notifier;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge.ui.diff.DiffModelElementSelectedEvent;
import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;
import org.welmevex.tools.diffmerge2.joint.event.DiffModelChangedEvent;
import org.welmevex.tools.diffmerge2.joint.event.LeftModelChangedEvent;
import org.welmevex.tools.diffmerge2.joint.event.RightModelChangedEvent;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;
import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;

class ModelCompareViewEventHandler implements EventBusParticipant {
	private final ModelView localTabFolder;
	private final ModelView remoteTabFolder;
	private Notifier rightInput;
	private Notifier leftInput;
	private final WelmeVexEventBus eventBus;

	ModelCompareViewEventHandler(final WelmeVexEventBus eventBus,
			final ModelView leftFolder, final ModelView rightFolder) {
		this.localTabFolder = leftFolder;
		this.remoteTabFolder = rightFolder;
		this.eventBus = eventBus;
	}
	
	@Handler
	public void diffModelElementSelectedEventHandler(
			final DiffModelElementSelectedEvent event) {
		final DiffModelElement element = event.getElement();

		Object leftElement, rightElement;
		// Choosing the whole diff model selects each view's own root input, so both trees jump to
		// their model roots.
		if (element instanceof DiffModel) {
			leftElement = localTabFolder.getModel();
			rightElement = remoteTabFolder.getModel();
		} else {
			leftElement = element.getLeftElement();
			rightElement = element.getRightElement();
		}

		// Null sides are skipped; for example, an element whose right side is null changes the
		// selection only in the left tree.
		if (leftElement != null) {
			localTabFolder.selectElement(leftElement);
		}
		if (rightElement != null) {
			remoteTabFolder.selectElement(rightElement);
		}
	}

	@Handler
	public void leftModelInputChangedEventHandler(
			final LeftModelChangedEvent event) {
		// Remembered so that diffModelChangedEventHandler can tell whether the left view has any
		// input to refresh.
		leftInput = event.getInput();
		localTabFolder.setModel(leftInput);
	}

	@Handler
	public void rightModelInputChangedEventHandler(
			final RightModelChangedEvent event) {
		rightInput = event.getInput();
		remoteTabFolder.setModel(rightInput);
	}

	@Handler
	public void diffModelChangedEventHandler(final DiffModelChangedEvent event) {
		// A view that never received input is not refreshed.
		if (rightInput != null) {
			remoteTabFolder.refreshView();
		}
		if (leftInput != null) {
			localTabFolder.refreshView();
		}
	}

	@Override
	public Collection<Object> getAllEventHandlers() {
		// A single-element set holding this object, whose @Handler methods are the listeners.
		return Sets.newHashSet(this);
	}

	public WelmeVexEventBus getEventBus() {
		return eventBus;
	}

	@Override
	public void setEventBus(final WelmeVexEventBus eventBus) {
		// The bus is fixed at construction; replacing it always throws.
		throw new RuntimeException("Operation not supported");
	}
}
