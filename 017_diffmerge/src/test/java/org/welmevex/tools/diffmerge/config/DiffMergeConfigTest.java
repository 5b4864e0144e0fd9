/*
 * Checks that setShowOkButton reaches each registered listener once through okButtonChanged,
 * whether that listener is a local class or an anonymous subclass of it.
 */
package org.welmevex.tools.diffmerge.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.welmevex.tools.diffmerge.config.impl.DiffMergeConfigImpl;

class DiffMergeConfigTest {

	@Test
	void settingReachesListenersOfEveryClass() {
		final List<Boolean> heard = new ArrayList<Boolean>();
		class Listener implements ConfigChangedListener {
			public void okButtonChanged(boolean value) {
				heard.add(value);
			}

			public void editingSupportChanged(boolean value) {}
			public void cancelButtonChanged(boolean value) {}
			public void updateButtonChanged(boolean value) {}
			public void commitButtonChanged(boolean value) {}
			public void mergeButtonChanged(boolean value) {}
			public void solveButtonChanged(boolean value) {}
			public void update() {}
			public void showAllButtonsChanged(boolean value) {}
		}
		DiffMergeConfigImpl config = new DiffMergeConfigImpl();
		// a non-public class, and a subclass that inherits the method
		config.addConfigChangedListener(new Listener());
		config.addConfigChangedListener(new Listener() {});
		config.setShowOkButton(true);
		// One true per listener; a missed or repeated call would change the list.
		assertEquals(List.of(true, true), heard);
	}
}
