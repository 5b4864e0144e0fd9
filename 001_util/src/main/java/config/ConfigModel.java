package config;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Config Model</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link config.ConfigModel#getLocation <em>Location</em>}</li>
 * </ul>
 *
 * @see config.ConfigPackage#getConfigModel()
 * @model
 * @generated
 */
public interface ConfigModel extends NamedElement {
	/**
	 * Returns the value of the '<em><b>Location</b></em>' containment reference list.
	 * The list contents are of type {@link config.Location}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Location</em>' containment reference list.
	 * @see config.ConfigPackage#getConfigModel_Location()
	 * @model containment="true"
	 * @generated
	 */
	EList<Location> getLocation();

} // ConfigModel
