/*
 * Checks that an observer added with addObserver(observer, false) stops being notified once
 * deleteObserver removes it.
 */
package org.welmevex.desktop.status;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class WelmeVexStatusProviderTest {

	@Test
	void deletedEveryChangeObserverIsNoLongerNotified() {
		WelmeVexStatusProvider provider = new WelmeVexStatusProvider();
		AtomicInteger calls = new AtomicInteger();
		Observer observer = (o, arg) -> calls.incrementAndGet();
		provider.addObserver(observer, false);
		provider.deleteObserver(observer);

		// the first call flips the availability, the second is an ordinary change
		provider.setAvailable(true);
		provider.setAvailable(true);
		// Zero calls after both setAvailable calls shows that removal covered both the
		// availability change and the ordinary change.
		assertEquals(0, calls.get());
	}
}
