/*
 * Records which EMF resources change between startTracking and stopTracking calls.
 */
package org.welmevex.tools.diffmerge.merge;

import org.eclipse.emf.ecore.resource.Resource;

public interface ChangesTracker {

	void startTracking();

	Resource[] getChangedResources();

	void stopTracking();

}
