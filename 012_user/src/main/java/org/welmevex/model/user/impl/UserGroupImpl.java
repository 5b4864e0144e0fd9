package org.welmevex.model.user.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.welmevex.model.user.Rule;
import org.welmevex.model.user.RuleElement;
import org.welmevex.model.user.User;
import org.welmevex.model.user.UserGroup;
import org.welmevex.model.user.UserPackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Usergroup</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.welmevex.model.user.impl.UserGroupImpl#getUser <em>User</em>}</li>
 * </ul>
 *
 * @generated
 */
public class UserGroupImpl extends NamedElementImpl implements UserGroup
{
  /**
   * The cached value of the '{@link #getOwnedRule() <em>Owned Rule</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getOwnedRule()
   * @generated
   * @ordered
   */
  protected EList<Rule> ownedRule;

  /**
   * The cached value of the '{@link #getUser() <em>User</em>}' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getUser()
   * @generated
   * @ordered
   */
  protected EList<User> user;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected UserGroupImpl()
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
    return UserPackage.Literals.USER_GROUP;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList<Rule> getOwnedRule()
  {
    if (ownedRule == null)
    {
      ownedRule = new EObjectContainmentEList<Rule>(Rule.class, this, UserPackage.USER_GROUP__OWNED_RULE);
    }
    return ownedRule;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EList<User> getUser()
  {
    if (user == null)
    {
      user = new EObjectWithInverseResolvingEList.ManyInverse<User>(User.class, this, UserPackage.USER_GROUP__USER, UserPackage.USER__USERGROUPS);
    }
    return user;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case UserPackage.USER_GROUP__USER:
        return ((InternalEList<InternalEObject>)(InternalEList<?>)getUser()).basicAdd(otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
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
      case UserPackage.USER_GROUP__OWNED_RULE:
        return ((InternalEList<?>)getOwnedRule()).basicRemove(otherEnd, msgs);
      case UserPackage.USER_GROUP__USER:
        return ((InternalEList<?>)getUser()).basicRemove(otherEnd, msgs);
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
      case UserPackage.USER_GROUP__OWNED_RULE:
        return getOwnedRule();
      case UserPackage.USER_GROUP__USER:
        return getUser();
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
      case UserPackage.USER_GROUP__OWNED_RULE:
        getOwnedRule().clear();
        getOwnedRule().addAll((Collection<? extends Rule>)newValue);
        return;
      case UserPackage.USER_GROUP__USER:
        getUser().clear();
        getUser().addAll((Collection<? extends User>)newValue);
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
      case UserPackage.USER_GROUP__OWNED_RULE:
        getOwnedRule().clear();
        return;
      case UserPackage.USER_GROUP__USER:
        getUser().clear();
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
      case UserPackage.USER_GROUP__OWNED_RULE:
        return ownedRule != null && !ownedRule.isEmpty();
      case UserPackage.USER_GROUP__USER:
        return user != null && !user.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
  {
    if (baseClass == RuleElement.class)
    {
      switch (derivedFeatureID)
      {
        case UserPackage.USER_GROUP__OWNED_RULE: return UserPackage.RULE_ELEMENT__OWNED_RULE;
        default: return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
  {
    if (baseClass == RuleElement.class)
    {
      switch (baseFeatureID)
      {
        case UserPackage.RULE_ELEMENT__OWNED_RULE: return UserPackage.USER_GROUP__OWNED_RULE;
        default: return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

} //UserGroupImpl
