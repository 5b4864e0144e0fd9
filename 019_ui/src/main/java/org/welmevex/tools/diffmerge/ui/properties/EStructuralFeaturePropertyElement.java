package org.welmevex.tools.diffmerge.ui.properties;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.welmevex.tools.modelbusexplorer.properties.AbstractPropertyElement;
import org.welmevex.tools.modelbusexplorer.properties.PropertyElement;

/**
 * Property representation of a structural feature of an arbitrary Ecore EObject.
 * 
 * 
 */
public class EStructuralFeaturePropertyElement extends AbstractPropertyElement {

	/**
	 * One property row for an attribute or reference of an EObject, with the value read once at
	 * construction.
	 */
	private final String name;
	private final EStructuralFeature feature;
	private final EObject container;
	private final boolean edit;

	private EStructuralFeaturePropertyElement(final EObject element,
			final EStructuralFeature feature, final boolean edit) {
		this.container = element;
		this.edit = edit;
		this.feature = feature;
		this.name = feature.getName();
		// The value is a snapshot; later model changes appear only when the elements are built
		// again.
		this.setValue(toValueArray(element.eGet(feature)));
	}

	/**
	 * Returns an array of objects which is used to display the value of a
	 * structural feature e.g in the Properties view.
	 * 
	 * If the given value is a List the returned array consists of its items.
	 * Otherwise the array has the given value as the only item.
	 * 
	 * @param object
	 *            the value of an {@link EStructuralFeature}
	 * @return the values of an {@link EStructuralFeature}
	 */
	private Object[] toValueArray(final Object object) {
		if (object instanceof List<?>) {
			final List<?> list = (List<?>) object;
			// For example, a many-valued feature holding [a, b] becomes a two-item array; a null
			// single value becomes {null}.
			return list.toArray();
		}
		return new Object[] { object };
	}

	public String getName() {
		return this.name;
	}

	@Override
	public boolean isEditingSupportEnabled() {
		// References are never editable, whatever flag was passed in.
		if (this.feature instanceof EReference) {
			return false;
		}
		return this.edit;
	}

	public EStructuralFeature getFeature() {
		return this.feature;
	}

	public EObject getPropertyContainer() {
		return this.container;
	}

	public static PropertyElement[] createPropertyElements(
			final EObject element, final boolean editingSupport) {
		LinkedList<PropertyElement> properties = new LinkedList<PropertyElement>();
		// All attributes, including inherited ones, come before all references, which sets the row
		// order.
		for (final EAttribute att : element.eClass().getEAllAttributes()) {
			final PropertyElement prop = new EStructuralFeaturePropertyElement(
					element, att, editingSupport);
			properties.add(prop);
		}
		for (final EReference ref : element.eClass().getEAllReferences()) {
			final PropertyElement prop = new EStructuralFeaturePropertyElement(
					element, ref, editingSupport);
			properties.add(prop);
		}
		return properties.toArray(new EStructuralFeaturePropertyElement[properties.size()]);
	}
	
	@Override
	public int hashCode() {
		// Rows for the same feature on different objects share a hash code.
		return feature.hashCode();
	}
}
