/*
 * Leaf under a diff element whose text is a fixed attachment-change placeholder.
 */
package org.welmevex.tools.diffmerge.model;

class AttachmentChangeLeaf extends DiffElementLeaf implements DiffElement {

	AttachmentChangeLeaf(DiffElement parent) {
		super(parent);
	}

	@Override
	public String toString() {
		return "Attachment change in ....";
	}

}
