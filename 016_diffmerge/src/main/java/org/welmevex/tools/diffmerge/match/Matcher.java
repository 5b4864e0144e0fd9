/*
 * A matcher is an event bus participant that supplies a match engine factory registry and a
 * priority.
 */
package org.welmevex.tools.diffmerge.match;

import org.eclipse.emf.compare.match.IMatchEngine;
import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;

public interface Matcher extends EventBusParticipant {

	IMatchEngine.Factory.Registry getMatchEngineFactoryRegistry();

	int getPriority();

}
