package org.welmevex.model.user.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.welmevex.model.user.NamedElement;
import org.welmevex.model.user.Rule;
import org.welmevex.model.user.RuleElement;
import org.welmevex.model.user.User;
import org.welmevex.model.user.UserFactory;
import org.welmevex.model.user.UserGroup;
import org.welmevex.model.user.UserModel;
import org.welmevex.model.user.UserPackage;

public class UserPackageImpl extends EPackageImpl implements UserPackage {
	private EClass userModelEClass = null;
	private EClass userEClass = null;
	private EClass userGroupEClass = null;
	private EClass namedElementEClass = null;
	private EClass ruleEClass = null;
	private EClass ruleElementEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private UserPackageImpl() {
		super(eNS_URI, UserFactory.eINSTANCE);
	}

	/**
	 * Private flag stating if the package was initialized. It's true if init()
	 * have been already called and the package was initialized.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model,
	 * and for any others upon which it depends.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static UserPackage init() {
		if (isInited)
			return (UserPackage) EPackage.Registry.INSTANCE.getEPackage(UserPackage.eNS_URI);

		// Obtain or create and register package
		UserPackageImpl theUserPackage = (UserPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof UserPackageImpl
				? EPackage.Registry.INSTANCE.get(eNS_URI) : new UserPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theUserPackage.createPackageContents();

		// Initialize created meta-data
		theUserPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theUserPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(UserPackage.eNS_URI, theUserPackage);
		return theUserPackage;
	}

	/**
	 * Returns the meta object for class '{@link org.welmevex.model.user.UserModel
	 * <em>Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Model</em>'.
	 * @see org.welmevex.model.user.UserModel
	 * @generated
	 */
	@Override
	public EClass getUserModel() {
		return userModelEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.welmevex.model.user.UserModel#getOwnedUser <em>Owned User</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Owned User</em>'.
	 * @see org.welmevex.model.user.UserModel#getOwnedUser()
	 * @see #getUserModel()
	 * @generated
	 */
	@Override
	public EReference getUserModel_OwnedUser() {
		return (EReference) userModelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.welmevex.model.user.UserModel#getOwnedUserGroup <em>Owned User Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Owned User Group</em>'.
	 * @see org.welmevex.model.user.UserModel#getOwnedUserGroup()
	 * @see #getUserModel()
	 * @generated
	 */
	@Override
	public EReference getUserModel_OwnedUserGroup() {
		return (EReference) userModelEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link org.welmevex.model.user.User
	 * <em>User</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>User</em>'.
	 * @see org.welmevex.model.user.User
	 * @generated
	 */
	@Override
	public EClass getUser() {
		return userEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link org.welmevex.model.user.User#getPassword <em>Password</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Password</em>'.
	 * @see org.welmevex.model.user.User#getPassword()
	 * @see #getUser()
	 * @generated
	 */
	@Override
	public EAttribute getUser_Password() {
		return (EAttribute) userEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference list '{@link org.welmevex.model.user.User#getUsergroups <em>Usergroups</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Usergroups</em>'.
	 * @see org.welmevex.model.user.User#getUsergroups()
	 * @see #getUser()
	 * @generated
	 */
	@Override
	public EReference getUser_Usergroups() {
		return (EReference) userEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link org.welmevex.model.user.UserGroup
	 * <em>User Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>User Group</em>'.
	 * @see org.welmevex.model.user.UserGroup
	 * @generated
	 */
	@Override
	public EClass getUserGroup() {
		return userGroupEClass;
	}

	/**
	 * Returns the meta object for the reference list '{@link org.welmevex.model.user.UserGroup#getUser <em>User</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>User</em>'.
	 * @see org.welmevex.model.user.UserGroup#getUser()
	 * @see #getUserGroup()
	 * @generated
	 */
	@Override
	public EReference getUserGroup_User() {
		return (EReference) userGroupEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link org.welmevex.model.user.NamedElement
	 * <em>Named Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Named Element</em>'.
	 * @see org.welmevex.model.user.NamedElement
	 * @generated
	 */
	@Override
	public EClass getNamedElement() {
		return namedElementEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link org.welmevex.model.user.NamedElement#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see org.welmevex.model.user.NamedElement#getName()
	 * @see #getNamedElement()
	 * @generated
	 */
	@Override
	public EAttribute getNamedElement_Name() {
		return (EAttribute) namedElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link org.welmevex.model.user.Rule
	 * <em>Rule</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Rule</em>'.
	 * @see org.welmevex.model.user.Rule
	 * @generated
	 */
	@Override
	public EClass getRule() {
		return ruleEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link org.welmevex.model.user.Rule#getRule <em>Rule</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Rule</em>'.
	 * @see org.welmevex.model.user.Rule#getRule()
	 * @see #getRule()
	 * @generated
	 */
	@Override
	public EAttribute getRule_Rule() {
		return (EAttribute) ruleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link org.welmevex.model.user.Rule#getMask <em>Mask</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Mask</em>'.
	 * @see org.welmevex.model.user.Rule#getMask()
	 * @see #getRule()
	 * @generated
	 */
	@Override
	public EAttribute getRule_Mask() {
		return (EAttribute) ruleEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link org.welmevex.model.user.RuleElement
	 * <em>Rule Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Rule Element</em>'.
	 * @see org.welmevex.model.user.RuleElement
	 * @generated
	 */
	@Override
	public EClass getRuleElement() {
		return ruleElementEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link org.welmevex.model.user.RuleElement#getOwnedRule <em>Owned Rule</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Owned Rule</em>'.
	 * @see org.welmevex.model.user.RuleElement#getOwnedRule()
	 * @see #getRuleElement()
	 * @generated
	 */
	@Override
	public EReference getRuleElement_OwnedRule() {
		return (EReference) ruleElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	@Override
	public UserFactory getUserFactory() {
		return (UserFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * This flag keeps track if meta-data objects were already created.
	 * <!-- end-user-doc -->
	 * 
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is
	 * guarded to have no affect on any invocation but its first. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		userModelEClass = createEClass(USER_MODEL);
		createEReference(userModelEClass, USER_MODEL__OWNED_USER);
		createEReference(userModelEClass, USER_MODEL__OWNED_USER_GROUP);

		userEClass = createEClass(USER);
		createEAttribute(userEClass, USER__PASSWORD);
		createEReference(userEClass, USER__USERGROUPS);

		userGroupEClass = createEClass(USER_GROUP);
		createEReference(userGroupEClass, USER_GROUP__USER);

		namedElementEClass = createEClass(NAMED_ELEMENT);
		createEAttribute(namedElementEClass, NAMED_ELEMENT__NAME);

		ruleEClass = createEClass(RULE);
		createEAttribute(ruleEClass, RULE__RULE);
		createEAttribute(ruleEClass, RULE__MASK);

		ruleElementEClass = createEClass(RULE_ELEMENT);
		createEReference(ruleElementEClass, RULE_ELEMENT__OWNED_RULE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * This flag keeps track if {@link #initializePackageContents()} was already called.
	 * <!-- end-user-doc -->
	 * 
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		userEClass.getESuperTypes().add(getRuleElement());
		userEClass.getESuperTypes().add(getNamedElement());
		userGroupEClass.getESuperTypes().add(getNamedElement());
		userGroupEClass.getESuperTypes().add(getRuleElement());
		
		initEClass(userModelEClass, UserModel.class, "UserModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getUserModel_OwnedUser(), getUser(), null, "ownedUser", null, 0, -1, UserModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUserModel_OwnedUserGroup(), getUserGroup(), null, "ownedUserGroup", null, 0, -1, UserModel.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(userEClass, User.class, "User", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUser_Password(), ecorePackage.getEString(), "password", null, 0, 1, User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getUser_Usergroups(), getUserGroup(), getUserGroup_User(), "usergroups", null, 0, -1, User.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(userGroupEClass, UserGroup.class, "UserGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getUserGroup_User(), getUser(), getUser_Usergroups(), "user", null, 0, -1, UserGroup.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(namedElementEClass, NamedElement.class, "NamedElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNamedElement_Name(), ecorePackage.getEString(), "name", null, 1, 1, NamedElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ruleEClass, Rule.class, "Rule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRule_Rule(), ecorePackage.getEString(), "rule", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRule_Mask(), ecorePackage.getEInt(), "mask", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ruleElementEClass, RuleElement.class, "RuleElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRuleElement_OwnedRule(), getRule(), null, "ownedRule", null, 0, -1, RuleElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		createResource(eNS_URI);
	}

} //UserPackageImpl
