// Stands in for EMF Compare's ResourceAttachmentChange: a root present in a resource on one side only.
package org.eclipse.emf.compare;

public class ResourceAttachmentChange extends Diff {

	private final String resourceURI;

	public ResourceAttachmentChange(Match match, DifferenceKind kind, DifferenceSource source, String resourceURI) {
		super(match, kind, source);
		this.resourceURI = resourceURI;
	}

	public String getResourceURI() {
		return resourceURI;
	}
}
