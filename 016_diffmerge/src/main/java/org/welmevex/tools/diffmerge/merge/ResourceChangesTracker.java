/*
 * Tracks a fixed group of EMF resources, switching on modification tracking only for the span of a
 * merge and reporting the resources that are modified afterwards.
 */
package org.welmevex.tools.diffmerge.merge;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;

class ResourceChangesTracker implements ChangesTracker {
	
	/**
	 * Maps each resource to whether it already tracked modifications, so start and stop leave
	 * those resources as they were.
	 */
	private final Map<Resource,Boolean> trackedResources = Maps.newHashMap();
	
	ResourceChangesTracker(Resource ... resources){
		for (Resource res : resources ) {
			trackedResources.put(res, res.isTrackingModification());
			// Rejecting resources already marked modified keeps an earlier change from being
			// reported as a merge change.
			if(res.isModified()){
				throw new MergeException(
						String.format("This resource %s is modified. Please use unmodified resources only",res.getURI().toString()));
			}
		}
	}
	
	@Override
	public void startTracking() {
		for (Resource res : trackedResources.keySet()) {
			if( ! trackedResources.get(res) ){
				res.setTrackingModification(true);
			}
		}
	}
	
	@Override
		public Resource[] getChangedResources(){
		List<Resource> result = Lists.newArrayList();
		for (Resource res : trackedResources.keySet() ) {
			if(res.isModified()){
				result.add(res);
			}
		}
		return result.toArray(new Resource[result.size()]);
	}
	@Override
	public void stopTracking() {
		for (Resource res : trackedResources.keySet()) {
			if( ! trackedResources.get(res) ){
				res.setTrackingModification(false);
			}
		}
	}

	
}
