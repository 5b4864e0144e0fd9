/*
 * Config whose update does nothing; it only inherits the random ID.
 */
package org.welmevex.tools.diffmerge2.joint.config;

public class SimpleConfig extends AbstractConfig{

	@Override
	public void update() {
	}

}
