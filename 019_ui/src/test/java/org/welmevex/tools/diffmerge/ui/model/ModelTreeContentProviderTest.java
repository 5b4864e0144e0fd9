/*
 * Builds a chain from resource set to resource, package, class and attribute. The test walks down
 * it with getElements and getChildren, and back up with getParent.
 */
package org.welmevex.tools.diffmerge.ui.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;

class ModelTreeContentProviderTest {

	@Test
	void childrenAndParentsOfResourceSetResourceAndElement() {
		ResourceSet set = new ResourceSetImpl();
		// Adding the resource to the set is what lets getParent of the resource return the set.
		Resource resource = new ResourceImpl(URI.createURI("mem:/a.ecore"));
		set.getResources().add(resource);
		EPackage pkg = EcoreFactory.eINSTANCE.createEPackage();
		EClass clazz = EcoreFactory.eINSTANCE.createEClass();
		EAttribute attr = EcoreFactory.eINSTANCE.createEAttribute();
		pkg.getEClassifiers().add(clazz);
		clazz.getEStructuralFeatures().add(attr);
		// The package becomes a root of the resource, so it has no container.
		resource.getContents().add(pkg);

		ModelTreeContentProvider provider = new ModelTreeContentProvider();
		assertArrayEquals(new Object[] { resource }, provider.getElements(set));
		// A repeated call gives the same result, because the provider keeps no state between
		// calls.
		assertArrayEquals(new Object[] { resource }, provider.getElements(set));
		assertArrayEquals(new Object[] { pkg }, provider.getElements(resource));
		assertArrayEquals(new Object[] { clazz }, provider.getElements(pkg));
		assertArrayEquals(new Object[] { attr }, provider.getChildren(clazz));
		// The attribute contains no objects, so hasChildren is false.
		assertFalse(provider.hasChildren(attr));

		assertSame(clazz, provider.getParent(attr));
		assertSame(pkg, provider.getParent(clazz));
		// With no eContainer, getParent falls back to the package's eResource.
		assertSame(resource, provider.getParent(pkg));
		assertSame(set, provider.getParent(resource));
		// A ResourceSet is neither an EObject nor a Resource, so getParent gives null.
		assertNull(provider.getParent(set));
	}
}
