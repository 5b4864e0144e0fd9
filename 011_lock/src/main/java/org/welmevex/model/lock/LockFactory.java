package org.welmevex.model.lock;

import org.eclipse.emf.ecore.EFactory;
import org.welmevex.model.lock.impl.LockFactoryImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see org.welmevex.model.lock.LockPackage
 * @generated
 */
public interface LockFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LockFactory eINSTANCE = LockFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Lock Model</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Lock Model</em>'.
	 * @generated
	 */
	LockModel createLockModel();

	/**
	 * Returns a new object of class '<em>Lock</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Lock</em>'.
	 * @generated
	 */
	Lock createLock();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LockPackage getLockPackage();

} //LockFactory
