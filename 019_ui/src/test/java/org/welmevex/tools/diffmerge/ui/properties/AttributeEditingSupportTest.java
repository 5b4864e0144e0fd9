/*
 * Builds a dynamic Ecore class with one many-valued String attribute and an instance holding a and
 * b. It wraps that feature as a PropertyElement and checks that a failed edit leaves the stored
 * values as they were.
 */
package org.welmevex.tools.diffmerge.ui.properties;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.ETypedElement;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.TableViewer;
import org.junit.jupiter.api.Test;
import org.welmevex.tools.modelbusexplorer.properties.PropertyElement;

class AttributeEditingSupportTest {

	@Test
	void failedEditKeepsTheValuesOfAManyValuedAttribute() {
		EPackage pkg = EcoreFactory.eINSTANCE.createEPackage();
		EClass clazz = EcoreFactory.eINSTANCE.createEClass();
		EAttribute names = EcoreFactory.eINSTANCE.createEAttribute();
		names.setName("names");
		names.setEType(EcorePackage.Literals.ESTRING);
		// The unbounded upper bound makes the attribute many-valued, which is why eSet is given a
		// list.
		names.setUpperBound(ETypedElement.UNBOUNDED_MULTIPLICITY);
		clazz.getEStructuralFeatures().add(names);
		pkg.getEClassifiers().add(clazz);
		EObject object = EcoreUtil.create(clazz);
		object.eSet(names, List.of("a", "b"));
		// names is the class's only structural feature, so the first property element is taken as
		// its property.
		PropertyElement prop = EStructuralFeaturePropertyElement.createPropertyElements(object, true)[0];

		// a single value cannot be set on a many-valued attribute
		new AttributeEditingSupport((TableViewer) null).setValue(prop, "c");
		assertArrayEquals(new Object[] { "a", "b" }, prop.getValue());
	}
}
