// Stands in for EMF Compare's DiffBuilder: adds each difference found to its match.
package org.eclipse.emf.compare.diff;

import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.ResourceAttachmentChange;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public class DiffBuilder implements IDiffProcessor {

	@Override
	public void referenceChange(Match match, EReference reference, EObject value, DifferenceKind kind,
			DifferenceSource source) {
		match.getDifferences().add(new ReferenceChange(match, kind, source, reference, value));
	}

	@Override
	public void attributeChange(Match match, EAttribute attribute, Object value, DifferenceKind kind,
			DifferenceSource source) {
		match.getDifferences().add(new AttributeChange(match, kind, source, attribute, value));
	}

	@Override
	public void resourceAttachmentChange(Match match, String uri, DifferenceKind kind, DifferenceSource source) {
		match.getDifferences().add(new ResourceAttachmentChange(match, kind, source, uri));
	}
}
