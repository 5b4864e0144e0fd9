/*
 * Diff element for ResourceAttachmentChange diffs that names no affected feature or value, so both
 * accessors return null and callers must handle that.
 */
package org.welmevex.tools.diffmerge.model;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.merge.AbstractMerger;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ResourceAttachmentChangeDiffElement extends AbstractDiffElement {

	protected ResourceAttachmentChangeDiffElement(DiffModelElement parent, Diff diff,
			AbstractMerger merger, Monitor monitor) {
		super(parent, diff, merger, monitor);
	}

	@Override
	public EStructuralFeature getAffectedFeature() {
		return null;
	}

	@Override
	public Object getValue() {
		return null;
	}

}
