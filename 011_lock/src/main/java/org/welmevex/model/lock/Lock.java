package org.welmevex.model.lock;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Lock</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link org.welmevex.model.lock.Lock#getUrl <em>Url</em>}</li>
 *   <li>{@link org.welmevex.model.lock.Lock#getTime <em>Time</em>}</li>
 *   <li>{@link org.welmevex.model.lock.Lock#getUserName <em>User Name</em>}</li>
 * </ul>
 *
 * @see org.welmevex.model.lock.LockPackage#getLock()
 * @model
 * @generated
 */
public interface Lock extends EObject {
	/**
	 * Returns the value of the '<em><b>Url</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Url</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Url</em>' attribute.
	 * @see #setUrl(String)
	 * @see org.welmevex.model.lock.LockPackage#getLock_Url()
	 * @model
	 * @generated
	 */
  String getUrl();

  /**
	 * Sets the value of the '{@link org.welmevex.model.lock.Lock#getUrl <em>Url</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Url</em>' attribute.
	 * @see #getUrl()
	 * @generated
	 */
  void setUrl(String value);

  /**
	 * Returns the value of the '<em><b>Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Time</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Time</em>' attribute.
	 * @see #setTime(long)
	 * @see org.welmevex.model.lock.LockPackage#getLock_Time()
	 * @model
	 * @generated
	 */
  long getTime();

  /**
	 * Sets the value of the '{@link org.welmevex.model.lock.Lock#getTime <em>Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Time</em>' attribute.
	 * @see #getTime()
	 * @generated
	 */
  void setTime(long value);

  /**
	 * Returns the value of the '<em><b>User Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>User Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>User Name</em>' attribute.
	 * @see #setUserName(String)
	 * @see org.welmevex.model.lock.LockPackage#getLock_UserName()
	 * @model
	 * @generated
	 */
  String getUserName();

  /**
	 * Sets the value of the '{@link org.welmevex.model.lock.Lock#getUserName <em>User Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>User Name</em>' attribute.
	 * @see #getUserName()
	 * @generated
	 */
  void setUserName(String value);

}
