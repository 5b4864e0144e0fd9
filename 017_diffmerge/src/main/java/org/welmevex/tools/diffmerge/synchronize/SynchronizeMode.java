package org.welmevex.tools.diffmerge.synchronize;

/**
 * Mode the controller passes on to its views: Commit merges local changes into the remote
 * model, Update takes remote changes into the local model.
 */
public enum SynchronizeMode {
	/**
	 * Only these two modes exist; each names the opposite merge direction of the other.
	 */
	Commit, Update
}
