/*
 * Holds one service's four attributes in plain fields and exposes them through typed accessors and
 * through the reflective eGet, eSet, eUnset and eIsSet. The reflective methods switch on the
 * SERVICE__ feature IDs and delegate to the typed methods. Each setter raises a SET notification
 * carrying the old and new values when listeners require it. Unknown feature IDs fall through to
 * EObjectImpl, and instances come from StatusFactoryImpl because the constructor is protected.
 */
package status.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import status.Service;
import status.StatusPackage;

public class ServiceImpl extends EObjectImpl implements Service {
	/**
	 * The _EDEFAULT constants serve as the initial field values and as the baseline that eUnset
	 * restores and eIsSet compares against.
	 */
	protected static final String INTERFACE_EDEFAULT = null;

	/**
	 * The trailing underscore is needed because interface is a reserved word in Java.
	 */
	protected String interface_ = INTERFACE_EDEFAULT;

	protected static final String LOCATION_EDEFAULT = null;

	protected String location = LOCATION_EDEFAULT;

	protected static final long STARTUP_EDEFAULT = 0L;

	protected long startup = STARTUP_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected ServiceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return StatusPackage.Literals.SERVICE;
	}

	@Override
	public String getInterface() {
		return interface_;
	}

	@Override
	public void setInterface(String newInterface) {
		// The old value is captured before assignment so the notification reports both values; it
		// is sent even when the new value equals the old.
		String oldInterface = interface_;
		interface_ = newInterface;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					StatusPackage.SERVICE__INTERFACE, oldInterface, interface_));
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
					StatusPackage.SERVICE__LOCATION, oldLocation, location));
		}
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
					StatusPackage.SERVICE__STARTUP, oldStartup, startup));
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					StatusPackage.SERVICE__NAME, oldName, name));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case StatusPackage.SERVICE__INTERFACE:
			return getInterface();
		case StatusPackage.SERVICE__LOCATION:
			return getLocation();
		case StatusPackage.SERVICE__STARTUP:
			// The long is autoboxed to Long here.
			return getStartup();
		case StatusPackage.SERVICE__NAME:
			return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case StatusPackage.SERVICE__INTERFACE:
			setInterface((String) newValue);
			return;
		case StatusPackage.SERVICE__LOCATION:
			setLocation((String) newValue);
			return;
		case StatusPackage.SERVICE__STARTUP:
			// Unboxing the cast means a null value throws NullPointerException and a non-Long
			// value throws ClassCastException.
			setStartup((Long) newValue);
			return;
		case StatusPackage.SERVICE__NAME:
			setName((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case StatusPackage.SERVICE__INTERFACE:
			// Resets go through the setters, so listeners receive an ordinary SET notification.
			setInterface(INTERFACE_EDEFAULT);
			return;
		case StatusPackage.SERVICE__LOCATION:
			setLocation(LOCATION_EDEFAULT);
			return;
		case StatusPackage.SERVICE__STARTUP:
			setStartup(STARTUP_EDEFAULT);
			return;
		case StatusPackage.SERVICE__NAME:
			setName(NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case StatusPackage.SERVICE__INTERFACE:
			// With a null default this reduces to a non-null check, so an empty string counts as
			// set.
			return INTERFACE_EDEFAULT == null ? interface_ != null
					: !INTERFACE_EDEFAULT.equals(interface_);
		case StatusPackage.SERVICE__LOCATION:
			return LOCATION_EDEFAULT == null ? location != null
					: !LOCATION_EDEFAULT.equals(location);
		case StatusPackage.SERVICE__STARTUP:
			// A startup explicitly set to 0 reads as unset, since only the value is compared.
			return startup != STARTUP_EDEFAULT;
		case StatusPackage.SERVICE__NAME:
			return NAME_EDEFAULT == null ? name != null
					: !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base form, without attribute values.
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (interface: ");
		result.append(interface_);
		result.append(", location: ");
		result.append(location);
		result.append(", startup: ");
		result.append(startup);
		result.append(", name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}
}
