package org.welmevex.model.user;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Model</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.welmevex.model.user.UserModel#getOwnedUser <em>Owned User</em>}</li>
 *   <li>{@link org.welmevex.model.user.UserModel#getOwnedUserGroup <em>Owned User Group</em>}</li>
 * </ul>
 *
 * @see org.welmevex.model.user.UserPackage#getUserModel()
 * @model
 * @generated
 */
public interface UserModel extends EObject
{
  /**
   * Returns the value of the '<em><b>Owned User</b></em>' containment reference list.
   * The list contents are of type {@link org.welmevex.model.user.User}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Owned User</em>' containment reference list isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Owned User</em>' containment reference list.
   * @see org.welmevex.model.user.UserPackage#getUserModel_OwnedUser()
   * @model containment="true"
   * @generated
   */
  EList<User> getOwnedUser();

  /**
   * Returns the value of the '<em><b>Owned User Group</b></em>' containment reference list.
   * The list contents are of type {@link org.welmevex.model.user.UserGroup}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Owned User Group</em>' containment reference list isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Owned User Group</em>' containment reference list.
   * @see org.welmevex.model.user.UserPackage#getUserModel_OwnedUserGroup()
   * @model containment="true"
   * @generated
   */
  EList<UserGroup> getOwnedUserGroup();

} // UserModel
