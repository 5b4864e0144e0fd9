/*
 * JFace editing support for a column that picks an IEditingSupport strategy for each row element,
 * keyed by the element's exact class, and falls back to a read-only one. The builder registers
 * each instance on the event bus and posts EditingSupportUpdateObjects, which updateEditingSupport
 * turns into strategy instances. Each setValue call is followed by a PropertyValueChangedEvent
 * post, which reaches listeners added through this class.
 */
package org.welmevex.tools.modelbusexplorer.properties.editing;

import java.util.HashMap;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.joor.Reflect;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;
import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;
import org.welmevex.tools.modelbusexplorer.properties.PropertyElement;
import org.welmevex.tools.modelbusexplorer.properties.PropertyValueChangeListener;
import org.welmevex.tools.modelbusexplorer.properties.PropertyValueChangedEvent;

class PropertyElementEditingSupportImpl extends PropertyElementEditingSupport {

	/**
	 * Used for any element whose class has no entry in the map.
	 */
	private final IEditingSupport defaultEditingSupport;

	private final HashMap<Class<? extends PropertyElement>, IEditingSupport> cachedEditingSupports = new HashMap<>();

	private boolean editingSupported = true;
	
	private final WelmeVexEventBus eventBus;

	/**
	 * Do not call it on your own ! Call instead
	 * {@link PropertyElementEditingSupportBuilder} <br>
	 * <br>
	 * 
	 * The given viewer can easily be accessed, truth is in the tooling this
	 * viewer is mostly the model inside of the TheoryExplorer (PIM4SOA)
	 */
	PropertyElementEditingSupportImpl(ColumnViewer viewer, WelmeVexEventBus eventBus) {
		super(viewer);
		this.eventBus = eventBus;
		this.defaultEditingSupport = new NoEditingSupport(viewer);
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return getCorrectEditingSupportForElement(element).getCellEditor(element);
	}

	@Override
	protected boolean canEdit(Object element) {
		// The global switch overrides any strategy, so disabling blocks edits even for classes
		// with a registered support.
		if (!this.editingSupported) {
			return false;
		}
		return getCorrectEditingSupportForElement(element).canEdit(element);
	}

	@Override
	protected Object getValue(Object element) {
		return getCorrectEditingSupportForElement(element).getValue(element);
	}

	@Override
	protected void setValue(Object element, Object value) {
		getCorrectEditingSupportForElement(element).setValue(element, value);
		// Posted after the strategy writes, even when the default strategy drops the value, so
		// listeners see every setValue call with the element and the raw value.
		this.eventBus.post(new PropertyValueChangedEvent(element, value));
	}

	private IEditingSupport getCorrectEditingSupportForElement(Object element) {
		// Lookup uses getClass, not instanceof, so an element whose class is a subclass of a
		// registered class falls back to the default; a null element throws NullPointerException.
		final Class<?> clazz = element.getClass();
		if (this.cachedEditingSupports.containsKey(clazz)) {
			return this.cachedEditingSupports.get(clazz);
		}
		return this.defaultEditingSupport;
	}

	@Override
	public void addPropertyValueChangedListener(PropertyValueChangeListener propertyValueChangeListener) {
		eventBus.register(propertyValueChangeListener);
	}

	/**
	 * Takes in account to call it also after you adding a property value changed listener!
	 */
	@Override
	public void removePropertyValueChangedListener(PropertyValueChangeListener propertyValueChangeListener) {
		eventBus.unregister(propertyValueChangeListener);
	}

	@Override
	public boolean isEditingSupported() {
		return editingSupported;
	}

	@Override
	public void setEditingSupported(boolean editingSupported) {
		this.editingSupported = editingSupported;
	}

	void addEditingSupports(Class<? extends PropertyElement> propertyClazz, IEditingSupport editingSupport) {
		this.cachedEditingSupports.put(propertyClazz, editingSupport);
	}

	void removeEditingSupport(Class<? extends PropertyElement> propertyClass) {
		this.cachedEditingSupports.remove(propertyClass);
	}
	
	@Handler
	public void updateEditingSupport(EditingSupportUpdateObject updateObject){
		// jOOR calls the support class's constructor that accepts this viewer; a later message for
		// the same element class replaces the cached instance.
		final IEditingSupport support = Reflect.on(updateObject.getEditingSupport()).create(this.getViewer()).get();
		cachedEditingSupports.put(updateObject.getPropertyElement(), support);
	}

}
