package org.welmevex.model.user;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Rule Element</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.welmevex.model.user.RuleElement#getOwnedRule <em>Owned Rule</em>}</li>
 * </ul>
 *
 * @see org.welmevex.model.user.UserPackage#getRuleElement()
 * @model
 * @generated
 */
public interface RuleElement extends EObject
{
  /**
   * Returns the value of the '<em><b>Owned Rule</b></em>' containment reference list.
   * The list contents are of type {@link org.welmevex.model.user.Rule}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Owned Rule</em>' containment reference list isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Owned Rule</em>' containment reference list.
   * @see org.welmevex.model.user.UserPackage#getRuleElement_OwnedRule()
   * @model containment="true"
   * @generated
   */
  EList<Rule> getOwnedRule();

} // RuleElement
