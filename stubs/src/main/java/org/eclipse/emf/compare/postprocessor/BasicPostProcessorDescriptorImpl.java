// Stands in for EMF Compare's BasicPostProcessorDescriptorImpl.
package org.eclipse.emf.compare.postprocessor;

import java.util.regex.Pattern;

public class BasicPostProcessorDescriptorImpl implements IPostProcessor.Descriptor {

	private final IPostProcessor postProcessor;

	private final Pattern nsURI;

	private final Pattern resourceURI;

	public BasicPostProcessorDescriptorImpl(IPostProcessor postProcessor, Pattern nsURI, Pattern resourceURI) {
		this.postProcessor = postProcessor;
		this.nsURI = nsURI;
		this.resourceURI = resourceURI;
	}

	@Override
	public IPostProcessor getPostProcessor() {
		return postProcessor;
	}

	@Override
	public Pattern getNsURI() {
		return nsURI;
	}

	@Override
	public Pattern getResourceURI() {
		return resourceURI;
	}
}
