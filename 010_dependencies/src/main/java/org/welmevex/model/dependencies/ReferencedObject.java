package org.welmevex.model.dependencies;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Referenced Object</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link org.welmevex.model.dependencies.ReferencedObject#getObjectURL <em>Object URL</em>}</li>
 * <li>{@link org.welmevex.model.dependencies.ReferencedObject#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 * 
 * @see org.welmevex.model.dependencies.DependenciesPackage#getReferencedObject()
 * @model
 * @generated
 */
public interface ReferencedObject extends EObject {
	/**
	 * Returns the value of the '<em><b>Object URL</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Object URL</em>' attribute.
	 * @see #setObjectURL(String)
	 * @see org.welmevex.model.dependencies.DependenciesPackage#getReferencedObject_ObjectURL()
	 * @model
	 * @generated
	 */
	String getObjectURL();

	/**
	 * Sets the value of the '{@link org.welmevex.model.dependencies.ReferencedObject#getObjectURL <em>Object URL</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Object URL</em>' attribute.
	 * @see #getObjectURL()
	 * @generated
	 */
	void setObjectURL(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(String)
	 * @see org.welmevex.model.dependencies.DependenciesPackage#getReferencedObject_Type()
	 * @model
	 * @generated
	 */
	String getType();

	/**
	 * Sets the value of the '{@link org.welmevex.model.dependencies.ReferencedObject#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 * @generated
	 */
	void setType(String value);

} // ReferencedObject
