package org.welmevex.model.lock;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.welmevex.model.lock.impl.LockPackageImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see org.welmevex.model.lock.LockFactory
 * @model kind="package"
 * @generated
 */
public interface LockPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "lock";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.welmevex.org/system/model/lock.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "lock";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LockPackage eINSTANCE = LockPackageImpl.init();

	/**
	 * The meta object id for the '{@link org.welmevex.model.lock.impl.LockModelImpl <em>Lock Model</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.welmevex.model.lock.impl.LockModelImpl
	 * @see org.welmevex.model.lock.impl.LockPackageImpl#getLockModel()
	 * @generated
	 */
	int LOCK_MODEL = 0;

	/**
	 * The feature id for the '<em><b>Lock</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOCK_MODEL__LOCK = 0;

	/**
	 * The number of structural features of the '<em>Lock Model</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOCK_MODEL_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link org.welmevex.model.lock.impl.LockImpl <em>Lock</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.welmevex.model.lock.impl.LockImpl
	 * @see org.welmevex.model.lock.impl.LockPackageImpl#getLock()
	 * @generated
	 */
	int LOCK = 1;

	/**
	 * The feature id for the '<em><b>Url</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOCK__URL = 0;

	/**
	 * The feature id for the '<em><b>Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOCK__TIME = 1;

	/**
	 * The feature id for the '<em><b>User Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOCK__USER_NAME = 2;

	/**
	 * The number of structural features of the '<em>Lock</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOCK_FEATURE_COUNT = 3;


	/**
	 * Returns the meta object for class '{@link org.welmevex.model.lock.LockModel <em>Lock Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Lock Model</em>'.
	 * @see org.welmevex.model.lock.LockModel
	 * @generated
	 */
	EClass getLockModel();

	/**
	 * Returns the meta object for the containment reference list '{@link org.welmevex.model.lock.LockModel#getLock <em>Lock</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Lock</em>'.
	 * @see org.welmevex.model.lock.LockModel#getLock()
	 * @see #getLockModel()
	 * @generated
	 */
	EReference getLockModel_Lock();

	/**
	 * Returns the meta object for class '{@link org.welmevex.model.lock.Lock <em>Lock</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Lock</em>'.
	 * @see org.welmevex.model.lock.Lock
	 * @generated
	 */
	EClass getLock();

	/**
	 * Returns the meta object for the attribute '{@link org.welmevex.model.lock.Lock#getUrl <em>Url</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Url</em>'.
	 * @see org.welmevex.model.lock.Lock#getUrl()
	 * @see #getLock()
	 * @generated
	 */
	EAttribute getLock_Url();

	/**
	 * Returns the meta object for the attribute '{@link org.welmevex.model.lock.Lock#getTime <em>Time</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Time</em>'.
	 * @see org.welmevex.model.lock.Lock#getTime()
	 * @see #getLock()
	 * @generated
	 */
	EAttribute getLock_Time();

	/**
	 * Returns the meta object for the attribute '{@link org.welmevex.model.lock.Lock#getUserName <em>User Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>User Name</em>'.
	 * @see org.welmevex.model.lock.Lock#getUserName()
	 * @see #getLock()
	 * @generated
	 */
	EAttribute getLock_UserName();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LockFactory getLockFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link org.welmevex.model.lock.impl.LockModelImpl <em>Lock Model</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.welmevex.model.lock.impl.LockModelImpl
		 * @see org.welmevex.model.lock.impl.LockPackageImpl#getLockModel()
		 * @generated
		 */
		EClass LOCK_MODEL = eINSTANCE.getLockModel();

		/**
		 * The meta object literal for the '<em><b>Lock</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference LOCK_MODEL__LOCK = eINSTANCE.getLockModel_Lock();

		/**
		 * The meta object literal for the '{@link org.welmevex.model.lock.impl.LockImpl <em>Lock</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see org.welmevex.model.lock.impl.LockImpl
		 * @see org.welmevex.model.lock.impl.LockPackageImpl#getLock()
		 * @generated
		 */
		EClass LOCK = eINSTANCE.getLock();

		/**
		 * The meta object literal for the '<em><b>Url</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LOCK__URL = eINSTANCE.getLock_Url();

		/**
		 * The meta object literal for the '<em><b>Time</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LOCK__TIME = eINSTANCE.getLock_Time();

		/**
		 * The meta object literal for the '<em><b>User Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LOCK__USER_NAME = eINSTANCE.getLock_UserName();

	}

} //LockPackage
