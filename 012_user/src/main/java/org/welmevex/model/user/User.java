package org.welmevex.model.user;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>User</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.welmevex.model.user.User#getPassword <em>Password</em>}</li>
 *   <li>{@link org.welmevex.model.user.User#getUsergroups <em>Usergroups</em>}</li>
 * </ul>
 *
 * @see org.welmevex.model.user.UserPackage#getUser()
 * @model
 * @generated
 */
public interface User extends RuleElement, NamedElement
{
  /**
   * Returns the value of the '<em><b>Password</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Password</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Password</em>' attribute.
   * @see org.welmevex.model.user.UserPackage#getUser_Password()
   * @model
   * @generated
   */
  String getPassword();
  
  void setPassword(String value);
  
  /**
   * Returns the value of the '<em><b>Usergroups</b></em>' reference list.
   * The list contents are of type {@link org.welmevex.model.user.UserGroup}.
   * It is bidirectional and its opposite is '{@link org.welmevex.model.user.UserGroup#getUser <em>User</em>}'.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Usergroups</em>' reference list isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Usergroups</em>' reference list.
   * @see org.welmevex.model.user.UserPackage#getUser_Usergroups()
   * @see org.welmevex.model.user.UserGroup#getUser
   * @model opposite="user"
   * @generated
   */
  EList<UserGroup> getUsergroups();

} // User
