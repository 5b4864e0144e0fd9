package org.welmevex.desktop.status;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

import org.welmevex.core.lib.types.Status;
import org.welmevex.dosgi.repository.descriptor.ServiceStatus;

/**
 * Status provider for WelmeVex master connection.
 */
public class WelmeVexStatusProvider extends Observable {

	/**
	 * Shared formatter, used by the status line for the last-response time.
	 */
	public static final DateFormat DATE_FORMAT = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);

	private boolean available = false;

	private String repositoryLocation;

	private long repositoryStartup;

	private List<ServiceStatus> services = new ArrayList<ServiceStatus>();

	private long lastResponse;

	private String statusMessage;

	// Copy-on-write, since views add and remove observers on the UI thread while the ping thread
	// notifies.
	private List<Observer> notifyEachObservers = new CopyOnWriteArrayList<Observer>();

	public boolean isAvailable() {
		return available;
	}

	/**
	 * The XOR is true only on a flip: true then false notifies all observers, while true then true
	 * notifies only those registered for every change.
	 */
	public void setAvailable(boolean available) {
		boolean availableOld = this.available;
		this.available = available;
		if (!available) {
			// Clears location, startup and services; the status message and last response time are
			// kept.
			reset();
		}

		fireChange(availableOld ^ this.available);
	}

	private void reset() {
		this.repositoryLocation = null;
		// -1 marks an unknown startup time.
		this.repositoryStartup = -1;
		services.clear();
	}

	@Override
	public synchronized void addObserver(Observer o) {
		addObserver(o, false);
	}

	/**
	 * Adds the specified observer to the set of observers for this object.
	 * 
	 * @param notifyAvChangeOnly
	 *            Notify observer only when the availability changes (i.e. the
	 *            service becomes available or unavailable) or every change
	 *            happens.
	 */
	public synchronized void addObserver(Observer o, boolean notifyAvChangeOnly) {
		// All observers get availability flips through Observable. Only those in
		// notifyEachObservers also get the other changes, so no observer is notified twice.
		super.addObserver(o);
		if (!notifyAvChangeOnly)
			notifyEachObservers.add(o);
	}

	@Override
	public synchronized void deleteObserver(Observer o) {
		super.deleteObserver(o);
		notifyEachObservers.remove(o);
	}

	/**
	 * Notifies every observer which has signed up for change this will be
	 * notified or only those who have signed up for availability change.
	 * 
	 * @param availabilityChanged
	 *            Defines the kind of change: true: Availability changes, false:
	 *            every (or following operations) change to state of the status
	 *            provider happens.
	 */
	private void fireChange(boolean availabilityChanged) {
		// Without setChanged, notifyObservers would do nothing.
		setChanged();

		if (!availabilityChanged) {
			// Calls observers directly on the caller's thread.
			for (Observer o : notifyEachObservers) {
				o.update(this, null);
			}
		} else {
			notifyObservers();
		}
		clearChanged();
	}

	public String getRepositoryLocation() {
		return repositoryLocation;
	}

	private void setRepositoryLocation(String repositoryLocation) {
		this.repositoryLocation = repositoryLocation;
	}

	public long getRepositoryStartup() {
		return repositoryStartup;
	}

	public void setRepositoryStartup(long repositoryStartup) {
		this.repositoryStartup = repositoryStartup;
	}

	public List<ServiceStatus> getServices() {
		return services;
	}

	private void setServices(List<ServiceStatus> services) {
		// A non-null list replaces the stored reference rather than copying it. Null empties the
		// current list.
		if (services != null)
			this.services = services;
		else {
			this.services.clear();
		}
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	private void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public void registerException(Exception exc) {
		setStatusMessage(exc.getMessage());
	}

	public void setStatus(Status status) {

		// Null clears the details but neither changes availability nor notifies anyone.
		if (status == null) {
			reset();
			return;
		}
		setRepositoryLocation(status.getLocation());
		this.setRepositoryStartup(status.getStartupDate()
				.toGregorianCalendar().getTimeInMillis());
		setServices(status.getServiceStatus());
		// Set before setAvailable so observers see the new response time.
		this.lastResponse = new Date().getTime();
		// Notifies the every-change observers even when already available.
		this.setAvailable(true);
	}

	public long getLastResponse() {
		return lastResponse;
	}

}
