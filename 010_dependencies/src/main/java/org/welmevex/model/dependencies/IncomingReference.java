package org.welmevex.model.dependencies;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Incoming Reference</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link org.welmevex.model.dependencies.IncomingReference#getModelUrl <em>Model Url</em>}</li>
 * <li>{@link org.welmevex.model.dependencies.IncomingReference#getReferencedTypes <em>Referenced Types</em>}</li>
 * <li>{@link org.welmevex.model.dependencies.IncomingReference#getReferencedObjects <em>Referenced Objects</em>}</li>
 * </ul>
 * </p>
 * 
 * @see org.welmevex.model.dependencies.DependenciesPackage#getIncomingReference()
 * @model
 * @generated
 */
public interface IncomingReference extends EObject {
	/**
	 * Returns the value of the '<em><b>Model Url</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Model Url</em>' attribute.
	 * @see #setModelUrl(String)
	 * @see org.welmevex.model.dependencies.DependenciesPackage#getIncomingReference_ModelUrl()
	 * @model
	 * @generated
	 */
	String getModelUrl();

	/**
	 * Sets the value of the '{@link org.welmevex.model.dependencies.IncomingReference#getModelUrl <em>Model Url</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Model Url</em>' attribute.
	 * @see #getModelUrl()
	 * @generated
	 */
	void setModelUrl(String value);

	/**
	 * Returns the value of the '<em><b>Referenced Types</b></em>' containment reference list.
	 * The list contents are of type {@link org.welmevex.model.dependencies.ReferencedType}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Referenced Types</em>' containment reference list.
	 * @see org.welmevex.model.dependencies.DependenciesPackage#getIncomingReference_ReferencedTypes()
	 * @model containment="true"
	 * @generated
	 */
	EList<ReferencedType> getReferencedTypes();

	/**
	 * Returns the value of the '<em><b>Referenced Objects</b></em>' containment reference list.
	 * The list contents are of type {@link org.welmevex.model.dependencies.ReferencedObject}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Referenced Objects</em>' containment reference list.
	 * @see org.welmevex.model.dependencies.DependenciesPackage#getIncomingReference_ReferencedObjects()
	 * @model containment="true"
	 * @generated
	 */
	EList<ReferencedObject> getReferencedObjects();

} // IncomingReference
