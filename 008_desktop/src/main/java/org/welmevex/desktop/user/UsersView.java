/*
 * Shows the user model as a tree in a workbench view. The model's users and groups form the top
 * level, and each grouped user appears nested under its groups. Child lists come from
 * UsersViewTreeFactory, labels come from EMF value maps over the elements the content provider
 * knows, and a filter hides grouped users at the top level. A double click opens the user editor
 * on the whole model and then selects the clicked element, but only when a session exists. The
 * view observes the session's status provider, and both a notification and the Refresh button
 * re-read the model on the UI thread; dispose removes the observer.
 */
package org.welmevex.desktop.user;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.emf.databinding.EMFProperties;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.databinding.viewers.ObservableListTreeContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;
import org.welmevex.desktop.Activator;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.desktop.util.WelmeVexDesktopUtil;
import org.welmevex.model.user.NamedElement;
import org.welmevex.model.user.User;
import org.welmevex.model.user.UserModel;
import org.welmevex.model.user.UserPackage;

public class UsersView extends ViewPart implements Observer {
   
   public static final String ID = "org.welmevex.desktop.usersview";
   private TreeViewer usersViewer;
   /**
    * Stored so update can schedule work on its display; it stays null until createPartControl
    * runs, and update returns early in that case.
    */
   private Shell shell;	
		
   public void createPartControl(Composite parent) {

      shell = parent.getShell();
      
      usersViewer = new TreeViewer(parent);

      UsersViewTreeFactory treeFactory = new UsersViewTreeFactory();
      ObservableListTreeContentProvider contentProvider = new ObservableListTreeContentProvider(
            treeFactory,
            new UsersViewTreeStructureAdvisor());
      usersViewer.setContentProvider(contentProvider);
      // These are the elements the content provider has produced so far. The detail maps below
      // observe their features on exactly this set, so labels follow elements as they are added or
      // removed.
      IObservableSet knownElements = contentProvider.getKnownElements();
      // The maps watch owned users, owned groups and name, in that order, each on every known
      // element.
      IObservableMap[] map = new IObservableMap[] {
            EMFProperties.value(
               UserPackage.Literals.USER_MODEL__OWNED_USER)
               .observeDetail(knownElements),
            EMFProperties.value(
               UserPackage.Literals.USER_MODEL__OWNED_USER_GROUP)
               .observeDetail(knownElements),
            EMFProperties.value(
               UserPackage.Literals.NAMED_ELEMENT__NAME)
               .observeDetail(knownElements) };
      usersViewer.setLabelProvider(new UserTreeViewLabelProvider(map));
      usersViewer.addFilter(new ViewerFilter() {
         
         @Override
         public boolean select(Viewer viewer, Object parentElement, Object element) {
            if (!(element instanceof User))
               return true;
            
            // users belonging to a group are shown under their group only
            User user = (User)element;
            // Example: a user in group G reached from the model node is dropped here, but reached
            // from G (parent is a UserGroup) it is kept. A user with no groups stays at the top
            // level.
            if ( (parentElement instanceof UserModel) && !user.getUsergroups().isEmpty())
               return false;
            
            return true;
         }
      });

      // Later refreshes replace this input with whatever getUserModel returns at that time.
      usersViewer.setInput(UserModelProvider.getUserModel());
      usersViewer.addDoubleClickListener(new IDoubleClickListener() {

         public void doubleClick(DoubleClickEvent event) {
            // Without a session a double click does nothing.
            if (UserSessionHelper.getInstance().getSession() == null)
               return;
            
            ISelection selection = event.getSelection();
            if (selection instanceof IStructuredSelection) {
               Object obj = ((IStructuredSelection) selection).getFirstElement();

               if ((obj != null) && (obj instanceof NamedElement)) {
                  IWorkbenchPage page = PlatformUI
                     .getWorkbench()
                     .getActiveWorkbenchWindow()
                     .getActivePage();
                  try {
                     // The editor input wraps the entire model, not the clicked element; the
                     // element is chosen afterwards through setUserModelElement. If the opened
                     // editor is not a UserModelEditor, nothing is selected.
                     UserModelEditorInput userModelEditorInput = 
                        new UserModelEditorInput(UserModelProvider.getUserModel());
                     IEditorPart editor = page.openEditor(userModelEditorInput, "org.welmevex.desktop.UserEditor");

                     // set selection in editor
                     if (editor instanceof UserModelEditor) {
                        UserModelEditor userEditor = (UserModelEditor) editor;
                        userEditor.setUserModelElement((NamedElement) obj);
                     }
                  }
                  catch (PartInitException e) {
                     // PartInitException is rethrown unchecked because doubleClick cannot declare
                     // it.
                     throw new RuntimeException(e);
                  }
               }
            }

         }
      });
      
      // add refresh action to the toolbar
      Action action = new Action("Refresh") {
         public void run() {
            // Reuses the observer path; update ignores both arguments, so passing nulls is fine.
            UsersView.this.update(null, null);
         }
      };
      action.setImageDescriptor(Activator.getImageDescriptor("icons/common/refresh.gif"));
      action.setToolTipText("Refresh");
      getViewSite().getActionBars().getToolBarManager().add(action);

      wireContextMenu();
      // Registered last so that a notification always finds usersViewer already built.
      WelmeVexDesktopUtil.getInstance().getStatus().addObserver(this, true);
   }

   private void wireContextMenu() {
      // add as context menu
      MenuManager menuManager = new MenuManager();
      // The named "mgt" group gives contributions registered through the site below a place to go
      // in the menu.
      Separator separator = new Separator("mgt");
      menuManager.add(separator);
      Menu menu = menuManager.createContextMenu(usersViewer.getControl());
      usersViewer.getControl().setMenu(menu);
      getSite().registerContextMenu(menuManager, usersViewer);
   }

   public void setFocus() {
      // do nothing
   }

   @Override
   public void dispose() {
      // Unsubscribes first so the session-wide status provider stops calling update on this
      // disposed view.
      WelmeVexDesktopUtil.getInstance().getStatus().deleteObserver(this);
      super.dispose();
   }
   
   @Override
   public void update(Observable observable, Object data) {
      // There is no shell before createPartControl, and a disposed shell has no display to post
      // to.
      if (shell == null || shell.isDisposed()) {
         return;
      }

      // asyncExec runs the body later on the UI thread, which is why disposal is checked again
      // inside it.
      shell.getDisplay().asyncExec(new Runnable() {
         
         public void run() {
            // The view may have been closed while its shell stays open.
            if (usersViewer.getControl().isDisposed()) {
               return;
            }
            // Resetting the input picks up a model instance that may differ from the current one;
            // refresh then redraws the tree.
            usersViewer.setInput(UserModelProvider.getUserModel());
            usersViewer.refresh();
         }
      });
   }

   /**
    * Refreshes the users tree
    */
   public void refresh() {
      // Only redraws from the current input, unlike update, which also fetches the model again.
      usersViewer.refresh();
   }
}
