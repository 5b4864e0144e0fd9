package org.welmevex.desktop.user;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.databinding.viewers.TreeStructureAdvisor;
import org.welmevex.model.user.User;
import org.welmevex.model.user.UserGroup;
import org.welmevex.model.user.UserModel;

/**
 * Tree structure of the users view, matching UsersViewTreeFactory: a model holds its users and
 * groups, a group holds its users, a user is a leaf. A user in groups is shown under its first
 * group.
 */
public class UsersViewTreeStructureAdvisor extends TreeStructureAdvisor {

   @Override
   public Object getParent(Object element) {
      // A grouped user's parent is its first group, which is where the tree shows it. An ungrouped
      // user falls through to its container.
      if (element instanceof User && !((User) element).getUsergroups().isEmpty()) {
         return ((User) element).getUsergroups().get(0);
      }
      if (element instanceof EObject) {
         return ((EObject) element).eContainer();
      }
      return null;
   }

   @Override
   public Boolean hasChildren(Object element) {
      if (element instanceof UserModel) {
         UserModel model = (UserModel) element;
         // A model expands if it holds only users or only groups.
         return !model.getOwnedUser().isEmpty() || !model.getOwnedUserGroup().isEmpty();
      }
      if (element instanceof UserGroup) {
         return !((UserGroup) element).getUser().isEmpty();
      }
      // Users and any other element are leaves.
      return Boolean.FALSE;
   }
}
