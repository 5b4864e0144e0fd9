/*
 * Edits property rows in a table. Attribute features get a data-type cell editor, while other
 * features get none. Values are read from the first entry of a property's value array. A changed
 * value is written into the owning EObject, stored on the property, added to the properties cache,
 * and shown by turning the selected row red.
 */
package org.welmevex.tools.diffmerge.ui.properties;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.provider.PropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;
import org.welmevex.tools.modelbusexplorer.properties.PropertyElement;
import org.welmevex.tools.modelbusexplorer.properties.cache.PropertiesCache;
import org.welmevex.tools.modelbusexplorer.properties.editing.IEditingSupport;

public class AttributeEditingSupport extends IEditingSupport {

	private final TableViewer tableViewer;

	public AttributeEditingSupport(final ColumnViewer viewer) {
		super(viewer);
		// The cell editor and the row colouring both need the table, so the column viewer is
		// treated as a TableViewer.
		this.tableViewer = (TableViewer) viewer;
	}

	public AttributeEditingSupport(final TableViewer viewer) {
		super(viewer);
		this.tableViewer = viewer;
	}

	@Override
	public CellEditor getCellEditor(Object element) {
		// Rows are expected to be EStructuralFeaturePropertyElements; returning null for
		// non-attributes means no editor opens.
		EStructuralFeaturePropertyElement prop = (EStructuralFeaturePropertyElement) element;
		EStructuralFeature feature = prop.getFeature();
		if (feature instanceof EAttribute) {
			EAttribute eAttribute = ((EAttribute)feature);
			EDataType eAttributeType = eAttribute.getEAttributeType();
			return new PropertyDescriptor.EDataTypeCellEditor(eAttributeType, tableViewer.getTable());
		}
		return null;
	}

	@Override
	public boolean canEdit(Object element) {
		return ((PropertyElement)element).isEditingSupportEnabled();
	}

	@Override
	public Object getValue(Object element) {
		// For a multi-valued property, only the first value is edited; an empty array yields null.
		Object[] value = ((PropertyElement)element).getValue();
		if (value.length > 0)
			return value[0];
		else
			return null;
	}

	@Override
	public void setValue(Object element, Object value) {
		EStructuralFeaturePropertyElement prop = (EStructuralFeaturePropertyElement) element;
		EObject container = prop.getPropertyContainer();
		EStructuralFeature feature = prop.getFeature();

		// A property that is already cached is updated there before the comparison.
		if (PropertiesCache.isPropertyCached(prop)) {
			PropertiesCache.update(prop);
		}

		Object oldValue;
		Object[] previousValues = prop.getValue();
		oldValue = previousValues;
		// oldValue stays the whole array unless there is exactly one value; for example, [5]
		// compares against 5, but [] or [a, b] compare as arrays and so never equal the new value.
		if (previousValues.length == 1) {
			oldValue = previousValues[0];
		}
		// Typing an empty string into a field with no value counts as no change.
		if ("".equals(value) && oldValue == null) {
			return;
		}
		if (value.equals(oldValue)) {
			return;
		}
		// If eSet throws, the property gets its previous values back and the row is neither cached
		// nor coloured.
		try {
			container.eSet(feature, value);
			prop.setValue(new Object[] { value });
			prop.setPropertyHasChanged(true);
			PropertiesCache.add(prop);
			colorCell();
		} catch (Exception e) {
			prop.setValue(previousValues);
		}
	}

	private void colorCell() {
		// The first selected row is taken to be the row just edited.
		TableItem[] selection = tableViewer.getTable().getSelection();
		if (selection.length > 0) {
			Color red = Display.getDefault().getSystemColor(SWT.COLOR_RED);
			selection[0].setForeground(red);
		}
	}
}
