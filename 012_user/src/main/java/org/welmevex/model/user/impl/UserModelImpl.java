package org.welmevex.model.user.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.welmevex.model.user.User;
import org.welmevex.model.user.UserGroup;
import org.welmevex.model.user.UserModel;
import org.welmevex.model.user.UserPackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Model</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.welmevex.model.user.impl.UserModelImpl#getOwnedUser <em>Owned User</em>}</li>
 *   <li>{@link org.welmevex.model.user.impl.UserModelImpl#getOwnedUserGroup <em>Owned User Group</em>}</li>
 * </ul>
 *
 * @generated
 */
public class UserModelImpl extends EObjectImpl implements UserModel
{
  /**
   * The cached value of the '{@link #getOwnedUser() <em>Owned User</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getOwnedUser()
   * @generated
   * @ordered
   */
  protected EList<User> ownedUser;

  /**
   * The cached value of the '{@link #getOwnedUserGroup() <em>Owned User Group</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getOwnedUserGroup()
   * @generated
   * @ordered
   */
  protected EList<UserGroup> ownedUserGroup;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected UserModelImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return UserPackage.Literals.USER_MODEL;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList<User> getOwnedUser()
  {
    if (ownedUser == null)
    {
      ownedUser = new EObjectContainmentEList<User>(User.class, this, UserPackage.USER_MODEL__OWNED_USER);
    }
    return ownedUser;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList<UserGroup> getOwnedUserGroup()
  {
    if (ownedUserGroup == null)
    {
      ownedUserGroup = new EObjectContainmentEList<UserGroup>(UserGroup.class, this, UserPackage.USER_MODEL__OWNED_USER_GROUP);
    }
    return ownedUserGroup;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case UserPackage.USER_MODEL__OWNED_USER:
        return ((InternalEList<?>)getOwnedUser()).basicRemove(otherEnd, msgs);
      case UserPackage.USER_MODEL__OWNED_USER_GROUP:
        return ((InternalEList<?>)getOwnedUserGroup()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case UserPackage.USER_MODEL__OWNED_USER:
        return getOwnedUser();
      case UserPackage.USER_MODEL__OWNED_USER_GROUP:
        return getOwnedUserGroup();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case UserPackage.USER_MODEL__OWNED_USER:
        getOwnedUser().clear();
        getOwnedUser().addAll((Collection<? extends User>)newValue);
        return;
      case UserPackage.USER_MODEL__OWNED_USER_GROUP:
        getOwnedUserGroup().clear();
        getOwnedUserGroup().addAll((Collection<? extends UserGroup>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case UserPackage.USER_MODEL__OWNED_USER:
        getOwnedUser().clear();
        return;
      case UserPackage.USER_MODEL__OWNED_USER_GROUP:
        getOwnedUserGroup().clear();
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case UserPackage.USER_MODEL__OWNED_USER:
        return ownedUser != null && !ownedUser.isEmpty();
      case UserPackage.USER_MODEL__OWNED_USER_GROUP:
        return ownedUserGroup != null && !ownedUserGroup.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} //UserModelImpl
