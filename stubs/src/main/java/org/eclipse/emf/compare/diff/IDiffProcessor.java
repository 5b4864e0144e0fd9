// Stands in for EMF Compare's IDiffProcessor: told of each difference the diff engine finds.
package org.eclipse.emf.compare.diff;

import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public interface IDiffProcessor {

	void referenceChange(Match match, EReference reference, EObject value, DifferenceKind kind, DifferenceSource source);

	void attributeChange(Match match, EAttribute attribute, Object value, DifferenceKind kind, DifferenceSource source);

	void resourceAttachmentChange(Match match, String uri, DifferenceKind kind, DifferenceSource source);
}
