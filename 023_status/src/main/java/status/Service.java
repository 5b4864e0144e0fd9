/*
 * Model object holding a service's interface, location and name strings and a long startup value.
 */
package status;

import org.eclipse.emf.ecore.EObject;

public interface Service extends EObject {
	String getInterface();
	void setInterface(String value);
	
	String getLocation();
	void setLocation(String value);
	
	long getStartup();
	void setStartup(long value);
	
	String getName();
	void setName(String value);
}
