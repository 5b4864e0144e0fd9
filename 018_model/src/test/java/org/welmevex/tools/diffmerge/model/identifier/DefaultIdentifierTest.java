/*
 * Checks that DefaultIdentifier names such an element by its simple Java class name.
 */
package org.welmevex.tools.diffmerge.model.identifier;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.junit.jupiter.api.Test;

class DefaultIdentifierTest {

	/** An element whose implementation class name contains "literal". */
	private static class LiteralElement extends DynamicEObjectImpl {
		LiteralElement(EClass eClass) {
			super(eClass);
		}
	}

	@Test
	void literalWithoutValueFeatureIsNamedByItsClass() {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		// The EClass has no structural features, so the element has no value feature to be named
		// by.
		eClass.setName("Literal");
		assertEquals("LiteralElement", new DefaultIdentifier().getName(new LiteralElement(eClass)));
	}
}
