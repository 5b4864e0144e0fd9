package org.welmevex.model.user;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Usergroup</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.welmevex.model.user.UserGroup#getUser <em>User</em>}</li>
 * </ul>
 *
 * @see org.welmevex.model.user.UserPackage#getUserGroup()
 * @model
 * @generated
 */
public interface UserGroup extends NamedElement, RuleElement
{
  /**
   * Returns the value of the '<em><b>User</b></em>' reference list.
   * The list contents are of type {@link org.welmevex.model.user.User}.
   * It is bidirectional and its opposite is '{@link org.welmevex.model.user.User#getUsergroups <em>Usergroups</em>}'.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>User</em>' reference list isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>User</em>' reference list.
   * @see org.welmevex.model.user.UserPackage#getUserGroup_User()
   * @see org.welmevex.model.user.User#getUsergroups
   * @model opposite="usergroups"
   * @generated
   */
  EList<User> getUser();

} // UserGroup
