package org.welmevex.model.user;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.welmevex.model.user.impl.UserPackageImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see org.welmevex.model.user.UserFactory
 * @model kind="package"
 * @generated
 */
public interface UserPackage extends EPackage
{
  /**
   * The package name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNAME = "user";

  /**
   * The package namespace URI.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_URI = "http://www.welmevex.org/system/model/user.ecore";

  /**
   * The package namespace name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_PREFIX = "user";

  /**
   * The singleton instance of the package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  UserPackage eINSTANCE = UserPackageImpl.init();

  /**
   * The meta object id for the '{@link org.welmevex.model.user.impl.UserModelImpl <em>Model</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see org.welmevex.model.user.impl.UserModelImpl
   * @see org.welmevex.model.user.impl.UserPackageImpl#getUserModel()
   * @generated
   */
  int USER_MODEL = 0;

  /**
   * The feature id for the '<em><b>Owned User</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int USER_MODEL__OWNED_USER = 0;

  /**
   * The feature id for the '<em><b>Owned User Group</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int USER_MODEL__OWNED_USER_GROUP = 1;

  /**
   * The number of structural features of the '<em>Model</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int USER_MODEL_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link org.welmevex.model.user.impl.RuleElementImpl <em>Rule Element</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see org.welmevex.model.user.impl.RuleElementImpl
   * @see org.welmevex.model.user.impl.UserPackageImpl#getRuleElement()
   * @generated
   */
  int RULE_ELEMENT = 5;

  /**
   * The feature id for the '<em><b>Owned Rule</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int RULE_ELEMENT__OWNED_RULE = 0;

  /**
   * The number of structural features of the '<em>Rule Element</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int RULE_ELEMENT_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link org.welmevex.model.user.impl.UserImpl <em>User</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see org.welmevex.model.user.impl.UserImpl
   * @see org.welmevex.model.user.impl.UserPackageImpl#getUser()
   * @generated
   */
  int USER = 1;

  /**
   * The feature id for the '<em><b>Owned Rule</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int USER__OWNED_RULE = RULE_ELEMENT__OWNED_RULE;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int USER__NAME = RULE_ELEMENT_FEATURE_COUNT + 0;

  /**
   * The feature id for the '<em><b>Password</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int USER__PASSWORD = RULE_ELEMENT_FEATURE_COUNT + 1;

  /**
   * The feature id for the '<em><b>Usergroups</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int USER__USERGROUPS = RULE_ELEMENT_FEATURE_COUNT + 2;

  /**
   * The number of structural features of the '<em>User</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int USER_FEATURE_COUNT = RULE_ELEMENT_FEATURE_COUNT + 3;

  /**
   * The meta object id for the '{@link org.welmevex.model.user.impl.NamedElementImpl <em>Named Element</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see org.welmevex.model.user.impl.NamedElementImpl
   * @see org.welmevex.model.user.impl.UserPackageImpl#getNamedElement()
   * @generated
   */
  int NAMED_ELEMENT = 3;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int NAMED_ELEMENT__NAME = 0;

  /**
   * The number of structural features of the '<em>Named Element</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int NAMED_ELEMENT_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link org.welmevex.model.user.impl.UserGroupImpl <em>Usergroup</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see org.welmevex.model.user.impl.UserGroupImpl
   * @see org.welmevex.model.user.impl.UserPackageImpl#getUserGroup()
   * @generated
   */
  int USER_GROUP = 2;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int USER_GROUP__NAME = NAMED_ELEMENT__NAME;

  /**
   * The feature id for the '<em><b>Owned Rule</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int USER_GROUP__OWNED_RULE = NAMED_ELEMENT_FEATURE_COUNT + 0;

  /**
   * The feature id for the '<em><b>User</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int USER_GROUP__USER = NAMED_ELEMENT_FEATURE_COUNT + 1;

  /**
   * The number of structural features of the '<em>Usergroup</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int USER_GROUP_FEATURE_COUNT = NAMED_ELEMENT_FEATURE_COUNT + 2;

  /**
   * The meta object id for the '{@link org.welmevex.model.user.impl.RuleImpl <em>Rule</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see org.welmevex.model.user.impl.RuleImpl
   * @see org.welmevex.model.user.impl.UserPackageImpl#getRule()
   * @generated
   */
  int RULE = 4;

  /**
   * The feature id for the '<em><b>Rule</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int RULE__RULE = 0;

  /**
   * The feature id for the '<em><b>Mask</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int RULE__MASK = 1;

  /**
   * The number of structural features of the '<em>Rule</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int RULE_FEATURE_COUNT = 2;


  /**
   * Returns the meta object for class '{@link org.welmevex.model.user.UserModel <em>Model</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Model</em>'.
   * @see org.welmevex.model.user.UserModel
   * @generated
   */
  EClass getUserModel();

  /**
   * Returns the meta object for the containment reference list '{@link org.welmevex.model.user.UserModel#getOwnedUser <em>Owned User</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference list '<em>Owned User</em>'.
   * @see org.welmevex.model.user.UserModel#getOwnedUser()
   * @see #getUserModel()
   * @generated
   */
  EReference getUserModel_OwnedUser();

  /**
   * Returns the meta object for the containment reference list '{@link org.welmevex.model.user.UserModel#getOwnedUserGroup <em>Owned User Group</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference list '<em>Owned User Group</em>'.
   * @see org.welmevex.model.user.UserModel#getOwnedUserGroup()
   * @see #getUserModel()
   * @generated
   */
  EReference getUserModel_OwnedUserGroup();

  /**
   * Returns the meta object for class '{@link org.welmevex.model.user.User <em>User</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>User</em>'.
   * @see org.welmevex.model.user.User
   * @generated
   */
  EClass getUser();

  /**
   * Returns the meta object for the attribute '{@link org.welmevex.model.user.User#getPassword <em>Password</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Password</em>'.
   * @see org.welmevex.model.user.User#getPassword()
   * @see #getUser()
   * @generated
   */
  EAttribute getUser_Password();

  /**
   * Returns the meta object for the reference list '{@link org.welmevex.model.user.User#getUsergroups <em>Usergroups</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference list '<em>Usergroups</em>'.
   * @see org.welmevex.model.user.User#getUsergroups()
   * @see #getUser()
   * @generated
   */
  EReference getUser_Usergroups();

  /**
   * Returns the meta object for class '{@link org.welmevex.model.user.UserGroup <em>Usergroup</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Usergroup</em>'.
   * @see org.welmevex.model.user.UserGroup
   * @generated
   */
  EClass getUserGroup();

  /**
   * Returns the meta object for the reference list '{@link org.welmevex.model.user.UserGroup#getUser <em>User</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference list '<em>User</em>'.
   * @see org.welmevex.model.user.UserGroup#getUser()
   * @see #getUserGroup()
   * @generated
   */
  EReference getUserGroup_User();

  /**
   * Returns the meta object for class '{@link org.welmevex.model.user.NamedElement <em>Named Element</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Named Element</em>'.
   * @see org.welmevex.model.user.NamedElement
   * @generated
   */
  EClass getNamedElement();

  /**
   * Returns the meta object for the attribute '{@link org.welmevex.model.user.NamedElement#getName <em>Name</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Name</em>'.
   * @see org.welmevex.model.user.NamedElement#getName()
   * @see #getNamedElement()
   * @generated
   */
  EAttribute getNamedElement_Name();

  /**
   * Returns the meta object for class '{@link org.welmevex.model.user.Rule <em>Rule</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Rule</em>'.
   * @see org.welmevex.model.user.Rule
   * @generated
   */
  EClass getRule();

  /**
   * Returns the meta object for the attribute '{@link org.welmevex.model.user.Rule#getRule <em>Rule</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Rule</em>'.
   * @see org.welmevex.model.user.Rule#getRule()
   * @see #getRule()
   * @generated
   */
  EAttribute getRule_Rule();

  /**
   * Returns the meta object for the attribute '{@link org.welmevex.model.user.Rule#getMask <em>Mask</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Mask</em>'.
   * @see org.welmevex.model.user.Rule#getMask()
   * @see #getRule()
   * @generated
   */
  EAttribute getRule_Mask();

  /**
   * Returns the meta object for class '{@link org.welmevex.model.user.RuleElement <em>Rule Element</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Rule Element</em>'.
   * @see org.welmevex.model.user.RuleElement
   * @generated
   */
  EClass getRuleElement();

  /**
   * Returns the meta object for the containment reference list '{@link org.welmevex.model.user.RuleElement#getOwnedRule <em>Owned Rule</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference list '<em>Owned Rule</em>'.
   * @see org.welmevex.model.user.RuleElement#getOwnedRule()
   * @see #getRuleElement()
   * @generated
   */
  EReference getRuleElement_OwnedRule();

  /**
   * Returns the factory that creates the instances of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the factory that creates the instances of the model.
   * @generated
   */
  UserFactory getUserFactory();

  /**
   * <!-- begin-user-doc -->
   * Defines literals for the meta objects that represent
   * <ul>
   *   <li>each class,</li>
   *   <li>each feature of each class,</li>
   *   <li>each operation of each class,</li>
   *   <li>each enum,</li>
   *   <li>and each data type</li>
   * </ul>
   * <!-- end-user-doc -->
   * @generated
   */
  interface Literals
  {
    /**
     * The meta object literal for the '{@link org.welmevex.model.user.impl.UserModelImpl <em>Model</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see org.welmevex.model.user.impl.UserModelImpl
     * @see org.welmevex.model.user.impl.UserPackageImpl#getUserModel()
     * @generated
     */
    EClass USER_MODEL = eINSTANCE.getUserModel();

    /**
     * The meta object literal for the '<em><b>Owned User</b></em>' containment reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference USER_MODEL__OWNED_USER = eINSTANCE.getUserModel_OwnedUser();

    /**
     * The meta object literal for the '<em><b>Owned User Group</b></em>' containment reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference USER_MODEL__OWNED_USER_GROUP = eINSTANCE.getUserModel_OwnedUserGroup();

    /**
     * The meta object literal for the '{@link org.welmevex.model.user.impl.UserImpl <em>User</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see org.welmevex.model.user.impl.UserImpl
     * @see org.welmevex.model.user.impl.UserPackageImpl#getUser()
     * @generated
     */
    EClass USER = eINSTANCE.getUser();

    /**
     * The meta object literal for the '<em><b>Password</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute USER__PASSWORD = eINSTANCE.getUser_Password();

    /**
     * The meta object literal for the '<em><b>Usergroups</b></em>' reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference USER__USERGROUPS = eINSTANCE.getUser_Usergroups();

    /**
     * The meta object literal for the '{@link org.welmevex.model.user.impl.UserGroupImpl <em>Usergroup</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see org.welmevex.model.user.impl.UserGroupImpl
     * @see org.welmevex.model.user.impl.UserPackageImpl#getUserGroup()
     * @generated
     */
    EClass USER_GROUP = eINSTANCE.getUserGroup();

    /**
     * The meta object literal for the '<em><b>User</b></em>' reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference USER_GROUP__USER = eINSTANCE.getUserGroup_User();

    /**
     * The meta object literal for the '{@link org.welmevex.model.user.impl.NamedElementImpl <em>Named Element</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see org.welmevex.model.user.impl.NamedElementImpl
     * @see org.welmevex.model.user.impl.UserPackageImpl#getNamedElement()
     * @generated
     */
    EClass NAMED_ELEMENT = eINSTANCE.getNamedElement();

    /**
     * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute NAMED_ELEMENT__NAME = eINSTANCE.getNamedElement_Name();

    /**
     * The meta object literal for the '{@link org.welmevex.model.user.impl.RuleImpl <em>Rule</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see org.welmevex.model.user.impl.RuleImpl
     * @see org.welmevex.model.user.impl.UserPackageImpl#getRule()
     * @generated
     */
    EClass RULE = eINSTANCE.getRule();

    /**
     * The meta object literal for the '<em><b>Rule</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute RULE__RULE = eINSTANCE.getRule_Rule();

    /**
     * The meta object literal for the '<em><b>Mask</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute RULE__MASK = eINSTANCE.getRule_Mask();

    /**
     * The meta object literal for the '{@link org.welmevex.model.user.impl.RuleElementImpl <em>Rule Element</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see org.welmevex.model.user.impl.RuleElementImpl
     * @see org.welmevex.model.user.impl.UserPackageImpl#getRuleElement()
     * @generated
     */
    EClass RULE_ELEMENT = eINSTANCE.getRuleElement();

    /**
     * The meta object literal for the '<em><b>Owned Rule</b></em>' containment reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference RULE_ELEMENT__OWNED_RULE = eINSTANCE.getRuleElement_OwnedRule();

  }

} //UserPackage
