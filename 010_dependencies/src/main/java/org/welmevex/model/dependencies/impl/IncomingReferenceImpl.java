package org.welmevex.model.dependencies.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.welmevex.model.dependencies.DependenciesPackage;
import org.welmevex.model.dependencies.IncomingReference;
import org.welmevex.model.dependencies.ReferencedObject;
import org.welmevex.model.dependencies.ReferencedType;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Incoming Reference</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link org.welmevex.model.dependencies.impl.IncomingReferenceImpl#getModelUrl <em>Model Url</em>}</li>
 * <li>{@link org.welmevex.model.dependencies.impl.IncomingReferenceImpl#getReferencedTypes <em>Referenced Types</em>}</li>
 * <li>{@link org.welmevex.model.dependencies.impl.IncomingReferenceImpl#getReferencedObjects <em>Referenced Objects</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class IncomingReferenceImpl extends EObjectImpl implements IncomingReference {
	/**
	 * The default value of the '{@link #getModelUrl() <em>Model Url</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getModelUrl()
	 * @generated
	 * @ordered
	 */
	protected static final String MODEL_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModelUrl() <em>Model Url</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getModelUrl()
	 * @generated
	 * @ordered
	 */
	protected String modelUrl = MODEL_URL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getReferencedTypes() <em>Referenced Types</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getReferencedTypes()
	 * @generated
	 * @ordered
	 */
	protected EList<ReferencedType> referencedTypes;

	/**
	 * The cached value of the '{@link #getReferencedObjects() <em>Referenced Objects</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getReferencedObjects()
	 * @generated
	 * @ordered
	 */
	protected EList<ReferencedObject> referencedObjects;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected IncomingReferenceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return DependenciesPackage.Literals.INCOMING_REFERENCE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getModelUrl() {
		return modelUrl;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setModelUrl(String newModelUrl) {
		String oldModelUrl = modelUrl;
		modelUrl = newModelUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DependenciesPackage.INCOMING_REFERENCE__MODEL_URL, oldModelUrl, modelUrl));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<ReferencedType> getReferencedTypes() {
		if (referencedTypes == null) {
			referencedTypes = new EObjectContainmentEList<ReferencedType>(ReferencedType.class, this, DependenciesPackage.INCOMING_REFERENCE__REFERENCED_TYPES);
		}
		return referencedTypes;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<ReferencedObject> getReferencedObjects() {
		if (referencedObjects == null) {
			referencedObjects = new EObjectContainmentEList<ReferencedObject>(ReferencedObject.class, this, DependenciesPackage.INCOMING_REFERENCE__REFERENCED_OBJECTS);
		}
		return referencedObjects;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DependenciesPackage.INCOMING_REFERENCE__REFERENCED_TYPES:
				return ((InternalEList<?>) getReferencedTypes()).basicRemove(otherEnd, msgs);
			case DependenciesPackage.INCOMING_REFERENCE__REFERENCED_OBJECTS:
				return ((InternalEList<?>) getReferencedObjects()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DependenciesPackage.INCOMING_REFERENCE__MODEL_URL:
				return getModelUrl();
			case DependenciesPackage.INCOMING_REFERENCE__REFERENCED_TYPES:
				return getReferencedTypes();
			case DependenciesPackage.INCOMING_REFERENCE__REFERENCED_OBJECTS:
				return getReferencedObjects();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DependenciesPackage.INCOMING_REFERENCE__MODEL_URL:
				setModelUrl((String) newValue);
				return;
			case DependenciesPackage.INCOMING_REFERENCE__REFERENCED_TYPES:
				getReferencedTypes().clear();
				getReferencedTypes().addAll((Collection<? extends ReferencedType>) newValue);
				return;
			case DependenciesPackage.INCOMING_REFERENCE__REFERENCED_OBJECTS:
				getReferencedObjects().clear();
				getReferencedObjects().addAll((Collection<? extends ReferencedObject>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case DependenciesPackage.INCOMING_REFERENCE__MODEL_URL:
				setModelUrl(MODEL_URL_EDEFAULT);
				return;
			case DependenciesPackage.INCOMING_REFERENCE__REFERENCED_TYPES:
				getReferencedTypes().clear();
				return;
			case DependenciesPackage.INCOMING_REFERENCE__REFERENCED_OBJECTS:
				getReferencedObjects().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DependenciesPackage.INCOMING_REFERENCE__MODEL_URL:
				return MODEL_URL_EDEFAULT == null ? modelUrl != null : !MODEL_URL_EDEFAULT.equals(modelUrl);
			case DependenciesPackage.INCOMING_REFERENCE__REFERENCED_TYPES:
				return referencedTypes != null && !referencedTypes.isEmpty();
			case DependenciesPackage.INCOMING_REFERENCE__REFERENCED_OBJECTS:
				return referencedObjects != null && !referencedObjects.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (modelUrl: ");
		result.append(modelUrl);
		result.append(')');
		return result.toString();
	}

} //IncomingReferenceImpl
