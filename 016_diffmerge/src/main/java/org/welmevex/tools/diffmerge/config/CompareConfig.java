/*
 * Chooses whether elements are matched by ID or by structure; the fluent setters only record the
 * mode, and update publishes it.
 */
package org.welmevex.tools.diffmerge.config;

import org.welmevex.tools.diffmerge.model.identifier.ModelIdentifier;
import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;
import org.welmevex.tools.diffmerge2.joint.config.Config;

public interface CompareConfig  extends ModelIdentifier, EventBusParticipant, Config {
	static enum CompareMode{
		ID, STRUCTURE
	}

	CompareConfig compareElementsByID();

	CompareConfig compareElementByStructure();
	
	
	void update();
}
