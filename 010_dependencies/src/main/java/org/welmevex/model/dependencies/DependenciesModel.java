package org.welmevex.model.dependencies;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Model</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link org.welmevex.model.dependencies.DependenciesModel#getIncomingReferences <em>Incoming References</em>}</li>
 * <li>{@link org.welmevex.model.dependencies.DependenciesModel#getDependencies <em>Dependencies</em>}</li>
 * </ul>
 * </p>
 * 
 * @see org.welmevex.model.dependencies.DependenciesPackage#getDependenciesModel()
 * @model
 * @generated
 */
public interface DependenciesModel extends EObject {
	/**
	 * Returns the value of the '<em><b>Incoming References</b></em>' containment reference list.
	 * The list contents are of type {@link org.welmevex.model.dependencies.IncomingReference}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Incoming References</em>' containment reference list.
	 * @see org.welmevex.model.dependencies.DependenciesPackage#getDependenciesModel_IncomingReferences()
	 * @model containment="true"
	 * @generated
	 */
	EList<IncomingReference> getIncomingReferences();

	/**
	 * Returns the value of the '<em><b>Dependencies</b></em>' containment reference list.
	 * The list contents are of type {@link org.welmevex.model.dependencies.Dependency}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Dependencies</em>' containment reference list.
	 * @see org.welmevex.model.dependencies.DependenciesPackage#getDependenciesModel_Dependencies()
	 * @model containment="true"
	 * @generated
	 */
	EList<Dependency> getDependencies();

} // DependenciesModel
