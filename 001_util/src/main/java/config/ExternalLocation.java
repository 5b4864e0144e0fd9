package config;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>External Location</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link config.ExternalLocation#getFilter <em>Filter</em>}</li>
 * </ul>
 *
 * @see config.ConfigPackage#getExternalLocation()
 * @model
 * @generated
 */
public interface ExternalLocation extends Location {
	/**
	 * Returns the value of the '<em><b>Filter</b></em>' containment reference list.
	 * The list contents are of type {@link config.Filter}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Filter</em>' containment reference list.
	 * @see config.ConfigPackage#getExternalLocation_Filter()
	 * @model containment="true"
	 * @generated
	 */
	EList<Filter> getFilter();

} // ExternalLocation
