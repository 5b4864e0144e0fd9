package org.welmevex.model.dependencies.impl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.welmevex.model.dependencies.DependenciesModel;
import org.welmevex.model.dependencies.DependenciesPackage;
import org.welmevex.model.dependencies.Dependency;
import org.welmevex.model.dependencies.IncomingReference;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Model</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link org.welmevex.model.dependencies.impl.DependenciesModelImpl#getIncomingReferences <em>Incoming References</em>}</li>
 * <li>{@link org.welmevex.model.dependencies.impl.DependenciesModelImpl#getDependencies <em>Dependencies</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class DependenciesModelImpl extends EObjectImpl implements DependenciesModel {
	/**
	 * The cached value of the '{@link #getIncomingReferences() <em>Incoming References</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getIncomingReferences()
	 * @generated
	 * @ordered
	 */
	protected EList<IncomingReference> incomingReferences;

	/**
	 * The cached value of the '{@link #getDependencies() <em>Dependencies</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDependencies()
	 * @generated
	 * @ordered
	 */
	protected EList<Dependency> dependencies;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected DependenciesModelImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return DependenciesPackage.Literals.DEPENDENCIES_MODEL;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<IncomingReference> getIncomingReferences() {
		if (incomingReferences == null) {
			incomingReferences = new EObjectContainmentEList<IncomingReference>(IncomingReference.class, this, DependenciesPackage.DEPENDENCIES_MODEL__INCOMING_REFERENCES);
		}
		return incomingReferences;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<Dependency> getDependencies() {
		if (dependencies == null) {
			dependencies = new EObjectContainmentEList<Dependency>(Dependency.class, this, DependenciesPackage.DEPENDENCIES_MODEL__DEPENDENCIES);
		}
		return dependencies;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DependenciesPackage.DEPENDENCIES_MODEL__INCOMING_REFERENCES:
				return ((InternalEList<?>) getIncomingReferences()).basicRemove(otherEnd, msgs);
			case DependenciesPackage.DEPENDENCIES_MODEL__DEPENDENCIES:
				return ((InternalEList<?>) getDependencies()).basicRemove(otherEnd, msgs);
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
			case DependenciesPackage.DEPENDENCIES_MODEL__INCOMING_REFERENCES:
				return getIncomingReferences();
			case DependenciesPackage.DEPENDENCIES_MODEL__DEPENDENCIES:
				return getDependencies();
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
			case DependenciesPackage.DEPENDENCIES_MODEL__INCOMING_REFERENCES:
				getIncomingReferences().clear();
				getIncomingReferences().addAll((Collection<? extends IncomingReference>) newValue);
				return;
			case DependenciesPackage.DEPENDENCIES_MODEL__DEPENDENCIES:
				getDependencies().clear();
				getDependencies().addAll((Collection<? extends Dependency>) newValue);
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
			case DependenciesPackage.DEPENDENCIES_MODEL__INCOMING_REFERENCES:
				getIncomingReferences().clear();
				return;
			case DependenciesPackage.DEPENDENCIES_MODEL__DEPENDENCIES:
				getDependencies().clear();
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
			case DependenciesPackage.DEPENDENCIES_MODEL__INCOMING_REFERENCES:
				return incomingReferences != null && !incomingReferences.isEmpty();
			case DependenciesPackage.DEPENDENCIES_MODEL__DEPENDENCIES:
				return dependencies != null && !dependencies.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DependenciesModelImpl
