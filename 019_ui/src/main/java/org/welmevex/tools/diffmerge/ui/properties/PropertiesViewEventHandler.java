/*
 * Listens on the bus and turns model-tree selections into property rows for every registered
 * property view. A config event sets a global editing switch. A selection event builds one row per
 * attribute and reference of a selected EObject. Those rows are editable only when both the switch
 * and the event's edit flag are on.
 */
package org.welmevex.tools.diffmerge.ui.properties;

import com.google.common.collect.Sets;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.welmevex.tools.diffmerge.ui.model.ModelElementSelectionChangedEvent;
import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;
import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;
import org.welmevex.tools.modelbusexplorer.properties.PropertyElement;
import org.welmevex.tools.modelbusexplorer.properties.PropertyViewRegistry;
import org.welmevex.tools.modelbusexplorer.properties.PropertyViewUpdateEvent;

public class PropertiesViewEventHandler implements EventBusParticipant {
	private final WelmeVexEventBus eventBus;
	/**
	 * Starts false, so rows stay read-only until a config event enables editing.
	 */
	private boolean editingEnabled;
	
	public PropertiesViewEventHandler(final WelmeVexEventBus eventBus) {
		this.eventBus = eventBus;
	}
	
	@Handler
	public void propertiesConfigEventHandler(final PropertiesConfigEvent event) {
		editingEnabled = event.isEditingEnabled();
	}

	@Handler
	public void modelElementSelectionChangedEventHandler(final ModelElementSelectionChangedEvent event) {
		final PropertyElement[] propElements = createPropertyElementsForSelection(event.getSelection(), event.isEdit());
		// Every update is published under the same fixed source name.
		PropertyViewRegistry.instance.updatePropertyViews(new PropertyViewUpdateEvent("No Source Name", propElements));
	}
	
	private PropertyElement[] createPropertyElementsForSelection(final Notifier selection, final boolean canEdit) {
		final PropertyElement[] properties;
		if (selection instanceof EObject) {
			final EObject obj = (EObject) selection;
			// For example, a selection from the editable tree while the switch is off still yields
			// read-only rows.
			properties = EStructuralFeaturePropertyElement.createPropertyElements(obj, canEdit && editingEnabled);
		} else {
			// Selections that are not EObjects produce an empty row array.
			properties = new PropertyElement[0];
		}
		return properties;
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
