/*
 * Tracks changes across whole resource sets by wrapping each set's resources in one
 * ResourceChangesTracker and forwarding start and stop to all of them.
 */
package org.welmevex.tools.diffmerge.merge;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

class ResourceSetChangesTracker implements ChangesTracker {

	private final Set<ResourceChangesTracker> tracker;
	
	/**
	 * Fails with MergeException if any resource in any set is already modified.
	 */
	ResourceSetChangesTracker( ResourceSet ... sets ) {
		tracker = Sets.newHashSet();
		for (ResourceSet set : sets) {
			tracker.addAll( createNewResourceChangeTracker(set) );
		}
	}
	
	private Collection<ResourceChangesTracker> createNewResourceChangeTracker(ResourceSet set) {
		Set<ResourceChangesTracker> tracker = Sets.newHashSet();
		// Copies the set's current resources, so resources added to the set later are not tracked.
		Resource[] resources = set.getResources().toArray(new Resource[set.getResources().size()]);
		tracker.add( new ResourceChangesTracker( resources ) );
		return tracker;
	}

	@Override
	public void startTracking() {
		for (ResourceChangesTracker tr : tracker) {
			tr.startTracking();
		}
	}

	@Override
	public Resource[] getChangedResources() {
		// A Set removes duplicates, so a resource reached through both sets is reported once.
		Set<Resource> resources = Sets.newHashSet();
		for (ResourceChangesTracker tr : tracker) {
			resources.addAll(Arrays.asList( tr.getChangedResources() ));
		}
		return resources.toArray(new Resource[resources.size()]);
	}

	@Override
	public void stopTracking() {
		for (ResourceChangesTracker tr : tracker) {
			tr.stopTracking();
		}
	}
	
}
