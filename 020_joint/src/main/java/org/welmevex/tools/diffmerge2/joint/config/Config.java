/*
 * Contract for a configuration that can refresh itself and report an ID.
 */
package org.welmevex.tools.diffmerge2.joint.config;

public interface Config {

	/**
	 * Updates the Config.
	 */
	public void update();

	public String getConfigID();
}
