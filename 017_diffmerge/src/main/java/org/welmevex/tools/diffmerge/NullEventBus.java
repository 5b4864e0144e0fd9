/*
 * A WelmeVexEventBus where every method does nothing, so posted events reach no one; DiffMerge
 * gives it to the diff/merge behind each headless merger it creates.
 */
package org.welmevex.tools.diffmerge;

import java.util.Collection;

import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

final class NullEventBus implements WelmeVexEventBus {
	public void register(final Object listener) {
		//NOOP
	}

	@Override
	public void unregister(final Object listener) {
		//NOOP
	}

	public void post(final Object event) {
		//NOOP
	}
	
	public void postAsync(final Object event) {
		//NOOP
	}

	public void unregisterAllListener() {
		//NOOP
	}
	
	public void stop() {
		//NOOP
	}

	public void unregister(final Collection<Object> listener) {
		//NOOP
	}
	
	
}
