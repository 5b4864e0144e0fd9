package org.welmevex.tools.diffmerge.merge;

import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Java very simple interface mainly used from diff-merge to support, non Plugin Model-Merge
 * 
 * @deprecated this interface is just a hack and will be removed! write a converter class instead
 * 
 */

@Deprecated
public interface HeadlessMerger {

	/**
	 * 
	 * @param localResource
	 * @param ancestorResource
	 * @param remoteResource
	 * @param mergeToRight  true - merge into localResource, false - merge into remoteResource
	 */
	Resource mergeHeadless(Resource localResource, Resource ancestorResource, Resource remoteResource,
			Map<String, Object> matchOptions, boolean mergeToRight);

}
