/*
 * Describes the status metamodel through its name, namespace URI, empty prefix and singleton
 * package instance, plus integer IDs for the two classes and the four features of each.
 * Implementation classes switch on these IDs in eGet, eSet, eUnset and eIsSet, and
 * StatusPackageImpl uses the feature IDs as list indexes. Literals exposes the same elements as
 * objects, read from eINSTANCE once the package is built.
 */
package status;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import status.impl.StatusPackageImpl;

public interface StatusPackage extends EPackage {
	String eNAME = "status";

	String eNS_URI = "http://www.welmevex.org/system/model/status.ecore";

	String eNS_PREFIX = "";

	StatusPackage eINSTANCE = StatusPackageImpl.init();

	/**
	 * Classifier IDs, matching the order in which createPackageContents builds the classes;
	 * StatusFactoryImpl.create dispatches on them.
	 */
	int STATUS_MODEL = 0;

	/**
	 * Feature IDs restart at 0 for each class, so STATUS_MODEL__SERVICES and SERVICE__INTERFACE
	 * share the value 0.
	 */
	int STATUS_MODEL__SERVICES = 0;

	int STATUS_MODEL__STARTUP = 1;

	int STATUS_MODEL__LOCATION = 2;

	int STATUS_MODEL__SECURE_LOCATION = 3;

	int STATUS_MODEL_FEATURE_COUNT = 4;

	int SERVICE = 1;

	int SERVICE__INTERFACE = 0;

	int SERVICE__LOCATION = 1;

	int SERVICE__STARTUP = 2;

	int SERVICE__NAME = 3;

	int SERVICE_FEATURE_COUNT = 4;

	EClass getStatusModel();

	EReference getStatusModel_Services();

	EAttribute getStatusModel_Startup();

	EAttribute getStatusModel_Location();

	EAttribute getStatusModel_SecureLocation();

	EClass getService();

	EAttribute getService_Interface();

	EAttribute getService_Location();

	EAttribute getService_Startup();

	EAttribute getService_Name();

	StatusFactory getStatusFactory();

	interface Literals {
		EClass STATUS_MODEL = eINSTANCE.getStatusModel();

		EReference STATUS_MODEL__SERVICES = eINSTANCE.getStatusModel_Services();

		EAttribute STATUS_MODEL__STARTUP = eINSTANCE.getStatusModel_Startup();

		EAttribute STATUS_MODEL__LOCATION = eINSTANCE.getStatusModel_Location();

		EAttribute STATUS_MODEL__SECURE_LOCATION = eINSTANCE
				.getStatusModel_SecureLocation();

		EClass SERVICE = eINSTANCE.getService();

		EAttribute SERVICE__INTERFACE = eINSTANCE.getService_Interface();

		EAttribute SERVICE__LOCATION = eINSTANCE.getService_Location();

		EAttribute SERVICE__STARTUP = eINSTANCE.getService_Startup();

		EAttribute SERVICE__NAME = eINSTANCE.getService_Name();
	}

}
