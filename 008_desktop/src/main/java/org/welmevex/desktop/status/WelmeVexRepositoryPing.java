package org.welmevex.desktop.status;

import org.eclipse.swt.widgets.Display;
import org.welmevex.core.lib.IServicesHelper;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.core.lib.types.Status;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.dosgi.repository.descriptor.RepositoryAuthentificationException;

/**
 * A thread running in the background which probes whether the Welmevex master
 * is available.
 */
public class WelmeVexRepositoryPing extends Thread {

	private final long interval;

	private volatile boolean stop = false;

	private IServicesHelper servicesHelper = null;

	private final WelmeVexStatusProvider statusProvider;

	private final UserSessionHelper userSessionHelper;

	@SuppressWarnings("unused")
	private final Display display;

	/**
	 * Creates a new instance
	 * 
	 * @param interval
	 *            Interval in mills in which the repository is probed whether it
	 *            is available.
	 * @param display
	 *            Current display for performing actions in UI thread.
	 * @param statusProvider
	 *            Status is written to this provider.
	 * @param userSessionHelper
	 *            Used to retrieve Welmevex session.
	 */
	public WelmeVexRepositoryPing(long interval, Display display,
			WelmeVexStatusProvider statusProvider,
			UserSessionHelper userSessionHelper) {
		this.statusProvider = statusProvider;
		this.userSessionHelper = userSessionHelper;
		this.display = display;
		// Zero is accepted; the loop then probes again with no pause.
		if (interval < 0) {
			throw new IllegalArgumentException(
					"Value for ping interval has to be non negative.");
		}
		this.interval = interval;
	}

	@Override
	public void run() {

		while (!stop) {
			if (userSessionHelper.getSession() != null) {
				try {
					// Obtained once on first use and reused for later probes.
					if (servicesHelper == null) {
						servicesHelper = WelmeVexCoreLib.getServicesHelper();
					}
					Status status = servicesHelper.getStatus(
							userSessionHelper.getSession(), true);
					statusProvider.setStatus(status);
				} catch (RepositoryAuthentificationException e) {
					statusProvider.registerException(e);
					statusProvider.setAvailable(false);
				} catch (Exception e) {
					// Other failures keep the previous status message.
					statusProvider.setAvailable(false);
				}
			} else {
				statusProvider.setAvailable(false);
			}

			try {
				// Sleeps after each probe, so the first probe runs immediately on start.
				Thread.sleep(interval);
			} catch (InterruptedException exc) {
				// An interrupt ends the thread with an unchecked exception.
				throw new RuntimeException(exc);
			}
		}
	}

	/**
	 * The loop sees the flag only after the current probe and sleep finish.
	 */
	public void kill() {
		stop = true;
	}

}
