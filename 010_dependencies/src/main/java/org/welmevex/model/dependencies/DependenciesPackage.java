package org.welmevex.model.dependencies;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.welmevex.model.dependencies.impl.DependenciesPackageImpl;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see org.welmevex.model.dependencies.DependenciesFactory
 * @model kind="package"
 * @generated
 */
public interface DependenciesPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNAME = "dependencies";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_URI = "http://www.welmevex.org/system/model/dependencies.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_PREFIX = "dependencies";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	DependenciesPackage eINSTANCE = DependenciesPackageImpl
			.init();

	/**
	 * The meta object id for the '{@link org.welmevex.model.dependencies.impl.DependenciesModelImpl <em>Model</em>}' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.welmevex.model.dependencies.impl.DependenciesModelImpl
	 * @see org.welmevex.model.dependencies.impl.DependenciesPackageImpl#getDependenciesModel()
	 * @generated
	 */
	int DEPENDENCIES_MODEL = 0;

	/**
	 * The feature id for the '<em><b>Incoming References</b></em>' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DEPENDENCIES_MODEL__INCOMING_REFERENCES = 0;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DEPENDENCIES_MODEL__DEPENDENCIES = 1;

	/**
	 * The number of structural features of the '<em>Model</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DEPENDENCIES_MODEL_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link org.welmevex.model.dependencies.impl.IncomingReferenceImpl <em>Incoming Reference</em>}' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.welmevex.model.dependencies.impl.IncomingReferenceImpl
	 * @see org.welmevex.model.dependencies.impl.DependenciesPackageImpl#getIncomingReference()
	 * @generated
	 */
	int INCOMING_REFERENCE = 1;

	/**
	 * The feature id for the '<em><b>Model Url</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int INCOMING_REFERENCE__MODEL_URL = 0;

	/**
	 * The feature id for the '<em><b>Referenced Types</b></em>' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int INCOMING_REFERENCE__REFERENCED_TYPES = 1;

	/**
	 * The feature id for the '<em><b>Referenced Objects</b></em>' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int INCOMING_REFERENCE__REFERENCED_OBJECTS = 2;

	/**
	 * The number of structural features of the '<em>Incoming Reference</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int INCOMING_REFERENCE_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link org.welmevex.model.dependencies.impl.DependencyImpl <em>Dependency</em>}' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.welmevex.model.dependencies.impl.DependencyImpl
	 * @see org.welmevex.model.dependencies.impl.DependenciesPackageImpl#getDependency()
	 * @generated
	 */
	int DEPENDENCY = 4;

	/**
	 * The meta object id for the '{@link org.welmevex.model.dependencies.impl.ReferencedTypeImpl <em>Referenced Type</em>}' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.welmevex.model.dependencies.impl.ReferencedTypeImpl
	 * @see org.welmevex.model.dependencies.impl.DependenciesPackageImpl#getReferencedType()
	 * @generated
	 */
	int REFERENCED_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Type URI</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int REFERENCED_TYPE__TYPE_URI = 0;

	/**
	 * The feature id for the '<em><b>Occurrence</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int REFERENCED_TYPE__OCCURRENCE = 1;

	/**
	 * The number of structural features of the '<em>Referenced Type</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int REFERENCED_TYPE_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link org.welmevex.model.dependencies.impl.ReferencedObjectImpl <em>Referenced Object</em>}' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.welmevex.model.dependencies.impl.ReferencedObjectImpl
	 * @see org.welmevex.model.dependencies.impl.DependenciesPackageImpl#getReferencedObject()
	 * @generated
	 */
	int REFERENCED_OBJECT = 3;

	/**
	 * The feature id for the '<em><b>Object URL</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int REFERENCED_OBJECT__OBJECT_URL = 0;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int REFERENCED_OBJECT__TYPE = 1;

	/**
	 * The number of structural features of the '<em>Referenced Object</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int REFERENCED_OBJECT_FEATURE_COUNT = 2;

	/**
	 * The feature id for the '<em><b>Model Url</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DEPENDENCY__MODEL_URL = 0;

	/**
	 * The number of structural features of the '<em>Dependency</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DEPENDENCY_FEATURE_COUNT = 1;

	/**
	 * Returns the meta object for class '{@link org.welmevex.model.dependencies.DependenciesModel <em>Model</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Model</em>'.
	 * @see org.welmevex.model.dependencies.DependenciesModel
	 * @generated
	 */
	EClass getDependenciesModel();

	/**
	 * Returns the meta object for the containment reference list '{@link org.welmevex.model.dependencies.DependenciesModel#getIncomingReferences <em>Incoming References</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '<em>Incoming References</em>'.
	 * @see org.welmevex.model.dependencies.DependenciesModel#getIncomingReferences()
	 * @see #getDependenciesModel()
	 * @generated
	 */
	EReference getDependenciesModel_IncomingReferences();

	/**
	 * Returns the meta object for the containment reference list '{@link org.welmevex.model.dependencies.DependenciesModel#getDependencies <em>Dependencies</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '<em>Dependencies</em>'.
	 * @see org.welmevex.model.dependencies.DependenciesModel#getDependencies()
	 * @see #getDependenciesModel()
	 * @generated
	 */
	EReference getDependenciesModel_Dependencies();

	/**
	 * Returns the meta object for class '{@link org.welmevex.model.dependencies.IncomingReference <em>Incoming Reference</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Incoming Reference</em>'.
	 * @see org.welmevex.model.dependencies.IncomingReference
	 * @generated
	 */
	EClass getIncomingReference();

	/**
	 * Returns the meta object for the attribute '{@link org.welmevex.model.dependencies.IncomingReference#getModelUrl <em>Model Url</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Model Url</em>'.
	 * @see org.welmevex.model.dependencies.IncomingReference#getModelUrl()
	 * @see #getIncomingReference()
	 * @generated
	 */
	EAttribute getIncomingReference_ModelUrl();

	/**
	 * Returns the meta object for the containment reference list '{@link org.welmevex.model.dependencies.IncomingReference#getReferencedTypes <em>Referenced Types</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '<em>Referenced Types</em>'.
	 * @see org.welmevex.model.dependencies.IncomingReference#getReferencedTypes()
	 * @see #getIncomingReference()
	 * @generated
	 */
	EReference getIncomingReference_ReferencedTypes();

	/**
	 * Returns the meta object for the containment reference list '{@link org.welmevex.model.dependencies.IncomingReference#getReferencedObjects <em>Referenced Objects</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '<em>Referenced Objects</em>'.
	 * @see org.welmevex.model.dependencies.IncomingReference#getReferencedObjects()
	 * @see #getIncomingReference()
	 * @generated
	 */
	EReference getIncomingReference_ReferencedObjects();

	/**
	 * Returns the meta object for class '{@link org.welmevex.model.dependencies.Dependency <em>Dependency</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Dependency</em>'.
	 * @see org.welmevex.model.dependencies.Dependency
	 * @generated
	 */
	EClass getDependency();

	/**
	 * Returns the meta object for the attribute '{@link org.welmevex.model.dependencies.Dependency#getModelUrl <em>Model Url</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Model Url</em>'.
	 * @see org.welmevex.model.dependencies.Dependency#getModelUrl()
	 * @see #getDependency()
	 * @generated
	 */
	EAttribute getDependency_ModelUrl();

	/**
	 * Returns the meta object for class '{@link org.welmevex.model.dependencies.ReferencedType <em>Referenced Type</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Referenced Type</em>'.
	 * @see org.welmevex.model.dependencies.ReferencedType
	 * @generated
	 */
	EClass getReferencedType();

	/**
	 * Returns the meta object for the attribute '{@link org.welmevex.model.dependencies.ReferencedType#getOccurrence <em>Occurrence</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Occurrence</em>'.
	 * @see org.welmevex.model.dependencies.ReferencedType#getOccurrence()
	 * @see #getReferencedType()
	 * @generated
	 */
	EAttribute getReferencedType_Occurrence();

	/**
	 * Returns the meta object for the attribute '{@link org.welmevex.model.dependencies.ReferencedType#getTypeURI <em>Type URI</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Type URI</em>'.
	 * @see org.welmevex.model.dependencies.ReferencedType#getTypeURI()
	 * @see #getReferencedType()
	 * @generated
	 */
	EAttribute getReferencedType_TypeURI();

	/**
	 * Returns the meta object for class '{@link org.welmevex.model.dependencies.ReferencedObject <em>Referenced Object</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Referenced Object</em>'.
	 * @see org.welmevex.model.dependencies.ReferencedObject
	 * @generated
	 */
	EClass getReferencedObject();

	/**
	 * Returns the meta object for the attribute '{@link org.welmevex.model.dependencies.ReferencedObject#getObjectURL <em>Object URL</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Object URL</em>'.
	 * @see org.welmevex.model.dependencies.ReferencedObject#getObjectURL()
	 * @see #getReferencedObject()
	 * @generated
	 */
	EAttribute getReferencedObject_ObjectURL();

	/**
	 * Returns the meta object for the attribute '{@link org.welmevex.model.dependencies.ReferencedObject#getType <em>Type</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see org.welmevex.model.dependencies.ReferencedObject#getType()
	 * @see #getReferencedObject()
	 * @generated
	 */
	EAttribute getReferencedObject_Type();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	DependenciesFactory getDependenciesFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link org.welmevex.model.dependencies.impl.DependenciesModelImpl <em>Model</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see org.welmevex.model.dependencies.impl.DependenciesModelImpl
		 * @see org.welmevex.model.dependencies.impl.DependenciesPackageImpl#getDependenciesModel()
		 * @generated
		 */
		EClass DEPENDENCIES_MODEL = DependenciesPackage.eINSTANCE
				.getDependenciesModel();

		/**
		 * The meta object literal for the '<em><b>Incoming References</b></em>' containment reference list feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference DEPENDENCIES_MODEL__INCOMING_REFERENCES = DependenciesPackage.eINSTANCE
				.getDependenciesModel_IncomingReferences();

		/**
		 * The meta object literal for the '<em><b>Dependencies</b></em>' containment reference list feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference DEPENDENCIES_MODEL__DEPENDENCIES = DependenciesPackage.eINSTANCE
				.getDependenciesModel_Dependencies();

		/**
		 * The meta object literal for the '{@link org.welmevex.model.dependencies.impl.IncomingReferenceImpl <em>Incoming Reference</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see org.welmevex.model.dependencies.impl.IncomingReferenceImpl
		 * @see org.welmevex.model.dependencies.impl.DependenciesPackageImpl#getIncomingReference()
		 * @generated
		 */
		EClass INCOMING_REFERENCE = DependenciesPackage.eINSTANCE
				.getIncomingReference();

		/**
		 * The meta object literal for the '<em><b>Model Url</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute INCOMING_REFERENCE__MODEL_URL = DependenciesPackage.eINSTANCE
				.getIncomingReference_ModelUrl();

		/**
		 * The meta object literal for the '<em><b>Referenced Types</b></em>' containment reference list feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference INCOMING_REFERENCE__REFERENCED_TYPES = DependenciesPackage.eINSTANCE
				.getIncomingReference_ReferencedTypes();

		/**
		 * The meta object literal for the '<em><b>Referenced Objects</b></em>' containment reference list feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference INCOMING_REFERENCE__REFERENCED_OBJECTS = DependenciesPackage.eINSTANCE
				.getIncomingReference_ReferencedObjects();

		/**
		 * The meta object literal for the '{@link org.welmevex.model.dependencies.impl.DependencyImpl <em>Dependency</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see org.welmevex.model.dependencies.impl.DependencyImpl
		 * @see org.welmevex.model.dependencies.impl.DependenciesPackageImpl#getDependency()
		 * @generated
		 */
		EClass DEPENDENCY = DependenciesPackage.eINSTANCE.getDependency();

		/**
		 * The meta object literal for the '<em><b>Model Url</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute DEPENDENCY__MODEL_URL = DependenciesPackage.eINSTANCE
				.getDependency_ModelUrl();

		/**
		 * The meta object literal for the '{@link org.welmevex.model.dependencies.impl.ReferencedTypeImpl <em>Referenced Type</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see org.welmevex.model.dependencies.impl.ReferencedTypeImpl
		 * @see org.welmevex.model.dependencies.impl.DependenciesPackageImpl#getReferencedType()
		 * @generated
		 */
		EClass REFERENCED_TYPE = DependenciesPackage.eINSTANCE
				.getReferencedType();

		/**
		 * The meta object literal for the '<em><b>Occurrence</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute REFERENCED_TYPE__OCCURRENCE = DependenciesPackage.eINSTANCE
				.getReferencedType_Occurrence();

		/**
		 * The meta object literal for the '<em><b>Type URI</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute REFERENCED_TYPE__TYPE_URI = DependenciesPackage.eINSTANCE
				.getReferencedType_TypeURI();

		/**
		 * The meta object literal for the '{@link org.welmevex.model.dependencies.impl.ReferencedObjectImpl <em>Referenced Object</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see org.welmevex.model.dependencies.impl.ReferencedObjectImpl
		 * @see org.welmevex.model.dependencies.impl.DependenciesPackageImpl#getReferencedObject()
		 * @generated
		 */
		EClass REFERENCED_OBJECT = DependenciesPackage.eINSTANCE
				.getReferencedObject();

		/**
		 * The meta object literal for the '<em><b>Object URL</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute REFERENCED_OBJECT__OBJECT_URL = DependenciesPackage.eINSTANCE
				.getReferencedObject_ObjectURL();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute REFERENCED_OBJECT__TYPE = DependenciesPackage.eINSTANCE
				.getReferencedObject_Type();

	}

} //DependenciesPackage
