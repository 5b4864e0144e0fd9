package org.welmevex.model.dependencies;

import org.eclipse.emf.ecore.EFactory;
import org.welmevex.model.dependencies.impl.DependenciesFactoryImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see org.welmevex.model.dependencies.DependenciesPackage
 * @generated
 */
public interface DependenciesFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DependenciesFactory eINSTANCE = DependenciesFactoryImpl
			.init();

	/**
	 * Returns a new object of class '<em>Model</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Model</em>'.
	 * @generated
	 */
	DependenciesModel createDependenciesModel();

	/**
	 * Returns a new object of class '<em>Incoming Reference</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Incoming Reference</em>'.
	 * @generated
	 */
	IncomingReference createIncomingReference();

	/**
	 * Returns a new object of class '<em>Dependency</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Dependency</em>'.
	 * @generated
	 */
	Dependency createDependency();

	/**
	 * Returns a new object of class '<em>Referenced Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Referenced Type</em>'.
	 * @generated
	 */
	ReferencedType createReferencedType();

	/**
	 * Returns a new object of class '<em>Referenced Object</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Referenced Object</em>'.
	 * @generated
	 */
	ReferencedObject createReferencedObject();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	DependenciesPackage getDependenciesPackage();

} //DependenciesFactory
