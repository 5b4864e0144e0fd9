/*
 * Holds the root status object: a lazily created containment list of services and three scalar
 * attributes in plain fields. Typed setters raise SET notifications for listeners. The reflective
 * eGet, eSet, eUnset and eIsSet switch on the STATUS_MODEL__ feature IDs and route to the typed
 * methods. eInverseRemove keeps the services list consistent when a contained service is moved
 * elsewhere, and unknown feature IDs fall through to EObjectImpl.
 */
package status.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

import status.Service;
import status.StatusModel;
import status.StatusPackage;

public class StatusModelImpl extends EObjectImpl implements StatusModel {
	/**
	 * Stays null until getServices first runs; eIsSet treats null the same as an empty list.
	 */
	protected EList<Service> services;

	protected static final long STARTUP_EDEFAULT = 0L;

	protected long startup = STARTUP_EDEFAULT;

	protected static final String LOCATION_EDEFAULT = null;

	protected String location = LOCATION_EDEFAULT;

	protected static final String SECURE_LOCATION_EDEFAULT = null;

	protected String secureLocation = SECURE_LOCATION_EDEFAULT;

	protected StatusModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return StatusPackage.Literals.STATUS_MODEL;
	}

	@Override
	public EList<Service> getServices() {
		// The containment list records this model as the owner and STATUS_MODEL__SERVICES as the
		// feature, so added services get this model as their container.
		if (services == null) {
			services = new EObjectContainmentEList<Service>(Service.class,
					this, StatusPackage.STATUS_MODEL__SERVICES);
		}
		return services;
	}

	@Override
	public long getStartup() {
		return startup;
	}

	@Override
	public void setStartup(long newStartup) {
		long oldStartup = startup;
		startup = newStartup;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					StatusPackage.STATUS_MODEL__STARTUP, oldStartup, startup));
		}
	}

	@Override
	public String getLocation() {
		return location;
	}

	@Override
	public void setLocation(String newLocation) {
		String oldLocation = location;
		location = newLocation;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					StatusPackage.STATUS_MODEL__LOCATION, oldLocation, location));
		}
	}

	@Override
	public String getSecureLocation() {
		return secureLocation;
	}

	@Override
	public void setSecureLocation(String newSecureLocation) {
		String oldSecureLocation = secureLocation;
		secureLocation = newSecureLocation;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					StatusPackage.STATUS_MODEL__SECURE_LOCATION,
					oldSecureLocation, secureLocation));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case StatusPackage.STATUS_MODEL__SERVICES:
			// Called when a contained service's container changes; basicRemove takes it out of the
			// list without triggering the inverse step again.
			return ((InternalEList<?>) getServices()).basicRemove(otherEnd,
					msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case StatusPackage.STATUS_MODEL__SERVICES:
			return getServices();
		case StatusPackage.STATUS_MODEL__STARTUP:
			return getStartup();
		case StatusPackage.STATUS_MODEL__LOCATION:
			return getLocation();
		case StatusPackage.STATUS_MODEL__SECURE_LOCATION:
			return getSecureLocation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case StatusPackage.STATUS_MODEL__SERVICES:
			// Replaces the whole list with clear followed by addAll, so the new collection's order
			// is kept and each element becomes contained here.
			getServices().clear();
			getServices().addAll((Collection<? extends Service>) newValue);
			return;
		case StatusPackage.STATUS_MODEL__STARTUP:
			// Unboxing the cast means a null value throws NullPointerException.
			setStartup((Long) newValue);
			return;
		case StatusPackage.STATUS_MODEL__LOCATION:
			setLocation((String) newValue);
			return;
		case StatusPackage.STATUS_MODEL__SECURE_LOCATION:
			setSecureLocation((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case StatusPackage.STATUS_MODEL__SERVICES:
			// Unsetting empties the list rather than discarding it, and eIsSet then reports the
			// list as unset.
			getServices().clear();
			return;
		case StatusPackage.STATUS_MODEL__STARTUP:
			setStartup(STARTUP_EDEFAULT);
			return;
		case StatusPackage.STATUS_MODEL__LOCATION:
			setLocation(LOCATION_EDEFAULT);
			return;
		case StatusPackage.STATUS_MODEL__SECURE_LOCATION:
			setSecureLocation(SECURE_LOCATION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case StatusPackage.STATUS_MODEL__SERVICES:
			// Example: after getServices is called on a fresh model the list exists but is empty,
			// so this still returns false.
			return services != null && !services.isEmpty();
		case StatusPackage.STATUS_MODEL__STARTUP:
			// A startup explicitly set to 0 is indistinguishable from the default and reads as
			// unset.
			return startup != STARTUP_EDEFAULT;
		case StatusPackage.STATUS_MODEL__LOCATION:
			return LOCATION_EDEFAULT == null ? location != null
					: !LOCATION_EDEFAULT.equals(location);
		case StatusPackage.STATUS_MODEL__SECURE_LOCATION:
			return SECURE_LOCATION_EDEFAULT == null ? secureLocation != null
					: !SECURE_LOCATION_EDEFAULT.equals(secureLocation);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		// The services list is left out of the text; only the scalar attributes appear.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (startup: ");
		result.append(startup);
		result.append(", location: ");
		result.append(location);
		result.append(", secureLocation: ");
		result.append(secureLocation);
		result.append(')');
		return result.toString();
	}
}
