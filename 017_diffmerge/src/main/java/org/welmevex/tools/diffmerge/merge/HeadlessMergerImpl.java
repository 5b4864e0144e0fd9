package org.welmevex.tools.diffmerge.merge;

import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;
import org.welmevex.tools.diffmerge.IDiffMerge;
import org.welmevex.tools.diffmerge.model.DiffModel;

/**
 * The given match options are ignored; comparison always uses the three resources as they are.
 */
public class HeadlessMergerImpl implements HeadlessMerger {
	private final IDiffMerge diffMerge;

	public HeadlessMergerImpl(IDiffMerge diffMerge) {
		this.diffMerge = diffMerge;
	}

	/**
	 * Merge to resources without user intervention if mergeToRight is true - localResource will be merged with the changes
	 * from the remoteResource, the localResource will be returned
	 * if mergeToRight is false - remoteResource will be merged with the changes
	 * from the localResource, the remoteResource will be returned
	 * 
	 * @param matchOptions
	 *            not used
	 * @param mergeToRight
	 * 
	 */
	@Override
	public Resource mergeHeadless(Resource localResource, Resource ancestorResource, Resource remoteResource,
			Map<String, Object> matchOptions, boolean mergeToRight) {
		// A three-way compare with the ancestor in the middle position.
		DiffModel compare = diffMerge.compare(localResource, ancestorResource, remoteResource);

		Resource result;
		// The returned resource is the one changed in place; the other input is only read.
		if (mergeToRight) {
			// direction is from remoteResource to localResource
			diffMerge.mergeElementToLeft(compare, true);
			// Merge-to-right writes into the local resource, so the names run opposite to the
			// left/right input naming.
			result = localResource;
		} else {
			// direction is from localResource to remoteResource
			diffMerge.mergeElementToRight(compare, true);
			result = remoteResource;
		}

		return result;
	}

}
