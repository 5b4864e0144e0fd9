package org.welmevex.model.dependencies;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Referenced Type</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link org.welmevex.model.dependencies.ReferencedType#getOccurrence <em>Occurrence</em>}</li>
 * <li>{@link org.welmevex.model.dependencies.ReferencedType#getTypeURI <em>Type URI</em>}</li>
 * </ul>
 * </p>
 * 
 * @see org.welmevex.model.dependencies.DependenciesPackage#getReferencedType()
 * @model
 * @generated
 */
public interface ReferencedType extends EObject {
	/**
	 * Returns the value of the '<em><b>Occurrence</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Occurrence</em>' attribute.
	 * @see #setOccurrence(int)
	 * @see org.welmevex.model.dependencies.DependenciesPackage#getReferencedType_Occurrence()
	 * @model
	 * @generated
	 */
	int getOccurrence();

	/**
	 * Sets the value of the '{@link org.welmevex.model.dependencies.ReferencedType#getOccurrence <em>Occurrence</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Occurrence</em>' attribute.
	 * @see #getOccurrence()
	 * @generated
	 */
	void setOccurrence(int value);

	/**
	 * Returns the value of the '<em><b>Type URI</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Type URI</em>' attribute.
	 * @see #setTypeURI(String)
	 * @see org.welmevex.model.dependencies.DependenciesPackage#getReferencedType_TypeURI()
	 * @model
	 * @generated
	 */
	String getTypeURI();

	/**
	 * Sets the value of the '{@link org.welmevex.model.dependencies.ReferencedType#getTypeURI <em>Type URI</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Type URI</em>' attribute.
	 * @see #getTypeURI()
	 * @generated
	 */
	void setTypeURI(String value);

} // ReferencedType
