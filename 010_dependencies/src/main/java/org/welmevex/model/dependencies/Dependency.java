package org.welmevex.model.dependencies;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Dependency</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link org.welmevex.model.dependencies.Dependency#getModelUrl <em>Model Url</em>}</li>
 * </ul>
 * </p>
 * 
 * @see org.welmevex.model.dependencies.DependenciesPackage#getDependency()
 * @model
 * @generated
 */
public interface Dependency extends EObject {
	/**
	 * Returns the value of the '<em><b>Model Url</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Model Url</em>' attribute.
	 * @see #setModelUrl(String)
	 * @see org.welmevex.model.dependencies.DependenciesPackage#getDependency_ModelUrl()
	 * @model required="true"
	 * @generated
	 */
	String getModelUrl();

	/**
	 * Sets the value of the '{@link org.welmevex.model.dependencies.Dependency#getModelUrl <em>Model Url</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Model Url</em>' attribute.
	 * @see #getModelUrl()
	 * @generated
	 */
	void setModelUrl(String value);

} // Dependency
