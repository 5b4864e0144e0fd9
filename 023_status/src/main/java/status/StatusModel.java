/*
 * Root model object: an ordered list of contained services plus a startup value and two location
 * strings.
 */
package status;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface StatusModel extends EObject {
	EList<Service> getServices();
	
	long getStartup();
	void setStartup(long value);
	
	String getLocation();
	void setLocation(String value);
	
	String getSecureLocation();
	void setSecureLocation(String value);
}
