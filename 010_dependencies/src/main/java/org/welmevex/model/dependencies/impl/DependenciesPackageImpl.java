package org.welmevex.model.dependencies.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.welmevex.model.dependencies.DependenciesFactory;
import org.welmevex.model.dependencies.DependenciesModel;
import org.welmevex.model.dependencies.DependenciesPackage;
import org.welmevex.model.dependencies.Dependency;
import org.welmevex.model.dependencies.IncomingReference;
import org.welmevex.model.dependencies.ReferencedObject;
import org.welmevex.model.dependencies.ReferencedType;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class DependenciesPackageImpl extends EPackageImpl implements DependenciesPackage {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass dependenciesModelEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass incomingReferenceEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass dependencyEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass referencedTypeEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass referencedObjectEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see org.welmevex.model.dependencies.DependenciesPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private DependenciesPackageImpl() {
		super(eNS_URI, DependenciesFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> Simple boolean to only allow one invocation of the {@link #init() Init} method.
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the initialized package.
	 * @see org.welmevex.model.dependencies.DependenciesPackage
	 * @see #eNS_URI
	 * @generated
	 */
	public static DependenciesPackage init() {
		if (isInited) {
			return (DependenciesPackage) EPackage.Registry.INSTANCE.getEPackage(DependenciesPackage.eNS_URI);
		}

		// Obtain or create and register package
		DependenciesPackageImpl theDependenciesPackage = (DependenciesPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof DependenciesPackageImpl ? EPackage.Registry.INSTANCE
				.get(eNS_URI) : new DependenciesPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theDependenciesPackage.createPackageContents();

		// Initialize created meta-data
		theDependenciesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDependenciesPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DependenciesPackage.eNS_URI, theDependenciesPackage);
		return theDependenciesPackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EClass getDependenciesModel() {
		return dependenciesModelEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EReference getDependenciesModel_IncomingReferences() {
		return (EReference) dependenciesModelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EReference getDependenciesModel_Dependencies() {
		return (EReference) dependenciesModelEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EClass getIncomingReference() {
		return incomingReferenceEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EAttribute getIncomingReference_ModelUrl() {
		return (EAttribute) incomingReferenceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EReference getIncomingReference_ReferencedTypes() {
		return (EReference) incomingReferenceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EReference getIncomingReference_ReferencedObjects() {
		return (EReference) incomingReferenceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EClass getDependency() {
		return dependencyEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EAttribute getDependency_ModelUrl() {
		return (EAttribute) dependencyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EClass getReferencedType() {
		return referencedTypeEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EAttribute getReferencedType_Occurrence() {
		return (EAttribute) referencedTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EAttribute getReferencedType_TypeURI() {
		return (EAttribute) referencedTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EClass getReferencedObject() {
		return referencedObjectEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EAttribute getReferencedObject_ObjectURL() {
		return (EAttribute) referencedObjectEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EAttribute getReferencedObject_Type() {
		return (EAttribute) referencedObjectEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DependenciesFactory getDependenciesFactory() {
		return (DependenciesFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> Simple boolean to only allow one invocation of {@link #createPackageContents()}.
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * <!-- begin-user-doc --> Creates the meta-model objects for the package. This method is guarded to have no affect on any invocation but its first. <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features
		dependenciesModelEClass = createEClass(0);
		createEReference(dependenciesModelEClass, 0);
		createEReference(dependenciesModelEClass, 1);

		incomingReferenceEClass = createEClass(1);
		createEAttribute(incomingReferenceEClass, 0);
		createEReference(incomingReferenceEClass, 1);
		createEReference(incomingReferenceEClass, 2);

		referencedTypeEClass = createEClass(2);
		createEAttribute(referencedTypeEClass, 0);
		createEAttribute(referencedTypeEClass, 1);

		referencedObjectEClass = createEClass(3);
		createEAttribute(referencedObjectEClass, 0);
		createEAttribute(referencedObjectEClass, 1);

		dependencyEClass = createEClass(4);
		createEAttribute(dependencyEClass, 0);
	}

	/**
	 * <!-- begin-user-doc --> Simple boolean to only allow one invocation of {@link #initializePackageContents()}.
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * <!-- begin-user-doc --> Complete the initialization of the package and its meta-model. This method is guarded to have no affect on any invocation but
	 * its first. <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Initialize classes, features, and operations; add parameters
		initEClass(
				dependenciesModelEClass,
				DependenciesModel.class,
				"DependenciesModel", false, false, true);
		initEReference(
				getDependenciesModel_IncomingReferences(),
				this.getIncomingReference(),
				null, "incomingReferences", null, 0, -1, DependenciesModel.class, false, false, true, true, false, false, true, false,
				true);
		initEReference(
				getDependenciesModel_Dependencies(),
				this.getDependency(),
				null, "dependencies", null, 0, -1, DependenciesModel.class, false, false, true, true, false, false, true, false, true);

		initEClass(
				incomingReferenceEClass,
				IncomingReference.class,
				"IncomingReference", false, false, true);
		initEAttribute(
				getIncomingReference_ModelUrl(),
				ecorePackage.getEString(),
				"modelUrl", null, 0, 1, IncomingReference.class, false, false, true, false, false, true, false, true);
		initEReference(
				getIncomingReference_ReferencedTypes(),
				this.getReferencedType(),
				null, "referencedTypes", null, 0, -1, IncomingReference.class, false, false, true, true, false, false, true, false, true);
		initEReference(
				getIncomingReference_ReferencedObjects(),
				this.getReferencedObject(),
				null, "referencedObjects", null, 0, -1, IncomingReference.class, false, false, true, true, false, false, true, false, true);

		initEClass(
				referencedTypeEClass,
				ReferencedType.class,
				"ReferencedType", false, false, true);
		initEAttribute(
				getReferencedType_TypeURI(),
				ecorePackage.getEString(),
				"typeURI", null, 0, 1, ReferencedType.class, false, false, true, false, false, true, false, true);
		initEAttribute(
				getReferencedType_Occurrence(),
				ecorePackage.getEInt(),
				"occurrence", null, 0, 1, ReferencedType.class, false, false, true, false, false, true, false, true);

		initEClass(
				referencedObjectEClass,
				ReferencedObject.class,
				"ReferencedObject", false, false, true);
		initEAttribute(
				getReferencedObject_ObjectURL(),
				ecorePackage.getEString(),
				"objectURL", null, 0, 1, ReferencedObject.class, false, false, true, false, false, true, false, true);
		initEAttribute(
				getReferencedObject_Type(),
				ecorePackage.getEString(),
				"type", null, 0, 1, ReferencedObject.class, false, false, true, false, false, true, false, true);

		initEClass(
				dependencyEClass,
				Dependency.class,
				"Dependency", false, false, true);
		initEAttribute(
				getDependency_ModelUrl(),
				ecorePackage.getEString(),
				"modelUrl", null, 1, 1, Dependency.class, false, false, true, false, false, true, false, true);

		// Create resource
		createResource(eNS_URI);
	}

} //DependenciesPackageImpl
