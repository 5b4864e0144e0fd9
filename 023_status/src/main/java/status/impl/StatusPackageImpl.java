/*
 * Builds and registers the status metamodel at runtime. init creates or reuses the package.
 * createPackageContents then makes the two EClasses with their features in feature-ID order, and
 * initializePackageContents sets names, types and multiplicities. freeze locks the result before
 * it is put in the global registry under the namespace URI. The feature getters index each class's
 * feature list by those IDs, so the creation order and the ID constants must agree.
 */
package status.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import status.Service;
import status.StatusFactory;
import status.StatusModel;
import status.StatusPackage;

public class StatusPackageImpl extends EPackageImpl implements StatusPackage {
	private EClass statusModelEClass = null;

	private EClass serviceEClass = null;

	private StatusPackageImpl() {
		// Hands the factory to the superclass, which forces StatusFactory.eINSTANCE to resolve
		// during package construction.
		super(eNS_URI, StatusFactory.eINSTANCE);
	}

	/**
	 * Guards init so the package is built only once per loaded class; later calls read it back
	 * from the registry.
	 */
	private static boolean isInited = false;

	public static StatusPackage init() {
		if (isInited) {
			return (StatusPackage) EPackage.Registry.INSTANCE
					.getEPackage(StatusPackage.eNS_URI);
		}

		// Reuses a StatusPackageImpl already registered under the URI, otherwise constructs a new
		// one.
		StatusPackageImpl theStatusPackage = (StatusPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof StatusPackageImpl ? EPackage.Registry.INSTANCE
				.get(eNS_URI)
				: new StatusPackageImpl());

		// Set before the contents are built, so a nested init call during building goes straight
		// to the registry lookup.
		isInited = true;

		// Order matters: the features must exist before initializePackageContents types them, and
		// freeze must come last.
		theStatusPackage.createPackageContents();

		theStatusPackage.initializePackageContents();

		theStatusPackage.freeze();

		EPackage.Registry.INSTANCE.put(StatusPackage.eNS_URI, theStatusPackage);
		return theStatusPackage;
	}

	@Override
	public EClass getStatusModel() {
		return statusModelEClass;
	}

	@Override
	public EReference getStatusModel_Services() {
		// The index is the feature ID: STATUS_MODEL__SERVICES is 0, matching the first
		// createEReference call in createPackageContents.
		return (EReference) statusModelEClass.getEStructuralFeatures().get(
				StatusPackage.STATUS_MODEL__SERVICES);
	}

	@Override
	public EAttribute getStatusModel_Startup() {
		return (EAttribute) statusModelEClass.getEStructuralFeatures().get(
				StatusPackage.STATUS_MODEL__STARTUP);
	}

	@Override
	public EAttribute getStatusModel_Location() {
		return (EAttribute) statusModelEClass.getEStructuralFeatures().get(
				StatusPackage.STATUS_MODEL__LOCATION);
	}

	@Override
	public EAttribute getStatusModel_SecureLocation() {
		return (EAttribute) statusModelEClass.getEStructuralFeatures().get(
				StatusPackage.STATUS_MODEL__SECURE_LOCATION);
	}

	@Override
	public EClass getService() {
		return serviceEClass;
	}

	@Override
	public EAttribute getService_Interface() {
		return (EAttribute) serviceEClass.getEStructuralFeatures().get(
				StatusPackage.SERVICE__INTERFACE);
	}

	@Override
	public EAttribute getService_Location() {
		return (EAttribute) serviceEClass.getEStructuralFeatures().get(
				StatusPackage.SERVICE__LOCATION);
	}

	@Override
	public EAttribute getService_Startup() {
		return (EAttribute) serviceEClass.getEStructuralFeatures().get(
				StatusPackage.SERVICE__STARTUP);
	}

	@Override
	public EAttribute getService_Name() {
		return (EAttribute) serviceEClass.getEStructuralFeatures().get(
				StatusPackage.SERVICE__NAME);
	}

	@Override
	public StatusFactory getStatusFactory() {
		return (StatusFactory) getEFactoryInstance();
	}

	/**
	 * isCreated and isInitialized each make their method run at most once per instance.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Classes and features are created in ascending ID order; reordering these calls would
		// make the getters return the wrong feature.
		statusModelEClass = createEClass(STATUS_MODEL);
		createEReference(statusModelEClass, STATUS_MODEL__SERVICES);
		createEAttribute(statusModelEClass, STATUS_MODEL__STARTUP);
		createEAttribute(statusModelEClass, STATUS_MODEL__LOCATION);
		createEAttribute(statusModelEClass, STATUS_MODEL__SECURE_LOCATION);

		serviceEClass = createEClass(SERVICE);
		createEAttribute(serviceEClass, SERVICE__INTERFACE);
		createEAttribute(serviceEClass, SERVICE__LOCATION);
		createEAttribute(serviceEClass, SERVICE__STARTUP);
		createEAttribute(serviceEClass, SERVICE__NAME);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		initEClass(
				statusModelEClass,
				StatusModel.class,
				"StatusModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The services reference is typed by Service with no opposite, a lower bound of 0 and an
		// upper bound of -1 for unbounded. It is composite, so the list contains its services, and
		// it is unique and ordered without proxy resolution.
		initEReference(
				getStatusModel_Services(),
				this.getService(),
				null,
				"services", null, 0, -1, StatusModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Startup is a single optional ELong that is not unsettable, so its set state is judged by
		// comparison with the default.
		initEAttribute(
				getStatusModel_Startup(),
				ecorePackage.getELong(),
				"startup", null, 0, 1, StatusModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStatusModel_Location(), ecorePackage.getEString(),
				"location", null, 0, 1, StatusModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getStatusModel_SecureLocation(), ecorePackage.getEString(),
				"secureLocation", null, 0, 1, StatusModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serviceEClass, Service.class, "Service", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getService_Interface(), ecorePackage.getEString(),
				"interface", null, 0, 1, Service.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getService_Location(), ecorePackage.getEString(),
				"location", null, 0, 1, Service.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getService_Startup(), ecorePackage.getELong(),
				"startup", null, 0, 1, Service.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getService_Name(), ecorePackage.getEString(), "name",
				null, 0, 1, Service.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Creates a resource for the package under its namespace URI.
		createResource(eNS_URI);
	}
}
