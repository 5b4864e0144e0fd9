/*
 * Supplies the child lists for the users tree. A user model's children are its owned users
 * followed by its owned groups, merged into one observable list, and a user group's children are
 * its users. Any other target gets null, which the tree content provider treats as having no
 * children.
 */
package org.welmevex.desktop.user;

import org.eclipse.core.databinding.observable.IObservable;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.masterdetail.IObservableFactory;
import org.eclipse.emf.databinding.EMFProperties;
import org.eclipse.emf.databinding.IEMFListProperty;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.welmevex.model.user.UserGroup;
import org.welmevex.model.user.UserModel;
import org.welmevex.model.user.UserPackage;

public class UsersViewTreeFactory implements IObservableFactory {
   /**
    * multiList concatenates the two features in order, so users come before groups among the
    * model's children.
    */
   private static final IEMFListProperty ownedUsersAndGroups = EMFProperties
      .multiList(new EStructuralFeature[] {
         UserPackage.Literals.USER_MODEL__OWNED_USER,
         UserPackage.Literals.USER_MODEL__OWNED_USER_GROUP });
   private static final IEMFListProperty userGroupUsers = EMFProperties
      .list(UserPackage.Literals.USER_GROUP__USER);

   public static IObservable createObservableForObject(Object target) {
      // A target that is already an observable list is returned unchanged.
      if (target instanceof IObservableList) {
         return (IObservable)target;
      }
      if (target instanceof UserModel) {
         return ownedUsersAndGroups.observe(target);
      } else if (target instanceof UserGroup) {
         return userGroupUsers.observe(target);
      }
      // Users and any other type reach here and become leaves.
      return null;
   }

   public IObservable createObservable(final Object target) {
      return createObservableForObject(target);
   }
}
