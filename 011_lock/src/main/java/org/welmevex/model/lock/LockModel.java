package org.welmevex.model.lock;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Lock Model</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.welmevex.model.lock.LockModel#getLock <em>Lock</em>}</li>
 * </ul>
 *
 * @see org.welmevex.model.lock.LockPackage#getLockModel()
 * @model
 * @generated
 */
public interface LockModel extends EObject {
	/**
	 * Returns the value of the '<em><b>Lock</b></em>' containment reference list.
	 * The list contents are of type {@link org.welmevex.model.lock.Lock}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Lock</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Lock</em>' containment reference list.
	 * @see org.welmevex.model.lock.LockPackage#getLockModel_Lock()
	 * @model containment="true"
	 * @generated
	 */
	EList<Lock> getLock();

} // LockModel
