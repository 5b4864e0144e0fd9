/*
 * Provides a workbench editor for a user model, where one form edits either a user or a user group
 * picked from a read-only combo. The combo's selection goes through updateUI into the shared
 * selectedElementMaster value, and the name, password, access-rule and user-group widgets observe
 * that value as detail bindings, so the whole form follows the selection. Text edits reach the EMF
 * model through data binding after a 400 ms delay. An adapter on the resource of the model
 * returned by UserModelProvider marks the editor dirty, and doSave commits through that provider
 * and clears the flag. init must accept a UserModelEditorInput before createPartControl runs,
 * because the combo and the available-groups table read their model from that input.
 */
package org.welmevex.desktop.user;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.IValueChangeListener;
import org.eclipse.core.databinding.observable.value.ValueChangeEvent;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.databinding.EMFDataBindingContext;
import org.eclipse.emf.databinding.EMFProperties;
import org.eclipse.emf.databinding.IEMFListProperty;
import org.eclipse.emf.databinding.IEMFValueProperty;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.databinding.swt.IWidgetValueProperty;
import org.eclipse.jface.databinding.swt.WidgetProperties;
import org.eclipse.jface.databinding.viewers.IViewerObservableValue;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.databinding.viewers.ObservableMapLabelProvider;
import org.eclipse.jface.databinding.viewers.ViewerProperties;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;
import org.welmevex.model.user.NamedElement;
import org.welmevex.model.user.Rule;
import org.welmevex.model.user.RuleElement;
import org.welmevex.model.user.User;
import org.welmevex.model.user.UserFactory;
import org.welmevex.model.user.UserGroup;
import org.welmevex.model.user.UserModel;
import org.welmevex.model.user.UserPackage;

public class UserModelEditor extends EditorPart {

	public static final String ID = "org.welmevex.desktop.UserEditor";

	/**
	 * Value returned by isDirty(); change it through setDirty so the workbench hears about it.
	 */
	protected boolean isDirty = false;

	/**
	 * Binding context that holds the name and password bindings made in createPartControl.
	 */
	protected EMFDataBindingContext ctx;
	private TableViewer listViewerLeft;
	private TableViewer listViewerRight;
	/**
	 * Last Rule selected in the access-rules table, read by the Edit and Delete handlers; it is
	 * kept when the selection moves to a non-Rule and is cleared only after a delete.
	 */
	private Rule selectedRule = null;
	/**
	 * Group selected in the available-groups table, or null when none; the ">>" handler reads it.
	 */
	private UserGroup selectedUserGroupLeft;
	/**
	 * Group selected in the assigned-groups table, or null when none; the "<<" handler reads it.
	 */
	private UserGroup selectedUserGroupRight;
	private ComboViewer usersAndGroupsComboViewer;
	private Text usernameInput;
	private Label lblPassword;
	private Text passwordInput;
	private Composite userGroupsComposite;
	private Composite userGroupsLabelComposite;
	/**
	 * Detail list of the current user's usergroups that feeds listViewerRight; it is null while no
	 * user is shown, and updateUI disposes it when it is replaced or when a non-user is chosen.
	 */
	private IObservableList userGroupsList;
	/**
	 * Element being edited; every detail observable, the left table's filter and the button
	 * handlers read it.
	 */
	private IObservableValue selectedElementMaster;
	/**
	 * Headline font created in createPartControl and disposed in dispose, since SWT fonts hold
	 * native resources.
	 */
	private Font headlineFont;
	/**
	 * Resource adapter that sets the dirty flag; dispose detaches it from whatever notifier it is
	 * attached to.
	 */
	private AdapterImpl modificationListener;

	public UserModelEditor() {
		super();
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// The commit is left to UserModelProvider and the progress monitor is not used; the flag
		// is cleared only after the commit call returns.
		UserModelProvider.commitUserModelChanges();
		setDirty(false);
	}

	@Override
	public void doSaveAs() {

	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		// getUserModel later casts the input to UserModelEditorInput, so an input of any other
		// type is refused here with an IllegalArgumentException rather than failing at that cast.
		if (input == null || !(input instanceof UserModelEditorInput)) {
			throw new IllegalArgumentException("UserEditor requires editor input of type "
					+ UserModelEditorInput.class.getName());
		} else {
			setInput(input);
		}

	}

	@Override
	public boolean isDirty() {
		return isDirty;
	}

	/**
	 * Firing PROP_DIRTY makes the workbench call isDirty() again and update its save state; it
	 * fires even when the value does not change.
	 */
	public void setDirty(boolean dirty) {
		isDirty = dirty;
		firePropertyChange(PROP_DIRTY);
	}

	@Override
	public boolean isSaveAsAllowed() {
		return true;
	}

	/**
	 * The cast depends on init having accepted only a UserModelEditorInput.
	 */
	private UserModel getUserModel() {
		UserModelEditorInput input = (UserModelEditorInput) getEditorInput();
		return input.getUserModel();
	}

	/**
	 * Switches the form between user mode and group mode. For a UserGroup, the password row and
	 * both group sections are hidden, the group list is torn down and only then is the master set;
	 * for a User, the master is set first, so the new detail list starts out observing that user.
	 */
	private void updateUI(NamedElement forElement) {
		boolean isUser = forElement instanceof User;
		lblPassword.setVisible(isUser);
		passwordInput.setVisible(isUser);
		userGroupsComposite.setVisible(isUser);
		userGroupsLabelComposite.setVisible(isUser);
		// For a non-user, the right table drops its input before the list is disposed, so the
		// viewer never holds a disposed observable. When no list exists yet (userGroupsList is null), nothing
		// is torn down.
		if (!isUser) {
			if (userGroupsList != null) {
				listViewerRight.setInput(null);
				userGroupsList.dispose();
				userGroupsList = null;
			}
		} else {
			// The master must hold the user before observeDetail runs, so the new list starts with
			// that user's current groups.
			selectedElementMaster.setValue(forElement);
			IEMFListProperty userGroupElements = EMFProperties.list(UserPackage.Literals.USER__USERGROUPS);
			IObservableList oldUserGroupsList = userGroupsList;
			// A new detail list is built on each user selection, and userGroupsList always refers
			// to the newest one.
			userGroupsList = userGroupElements.observeDetail(selectedElementMaster);
			listViewerRight.setInput(userGroupsList);
			// The previous list is disposed only after the table has moved to the new one.
			if (oldUserGroupsList != null) {
				oldUserGroupsList.dispose();
			}
			// The left table's input, the model's owned groups, does not change with the user, so
			// a refresh is needed to re-run the filter against the new user.
			listViewerLeft.refresh();
			listViewerRight.refresh();
		}

		// In the non-user case the master changes only after the usergroups detail list is gone,
		// so that list never follows an element that is not a User.
		if (!isUser) {
			selectedElementMaster.setValue(forElement);
		}
	}

	@Override
	public void createPartControl(final Composite parent) {
		// The context must exist before the name and password bindings below are added to it.
		ctx = new EMFDataBindingContext();

		FontData headlineFontData = new FontData("Segoe UI", 14, SWT.BOLD);
		headlineFont = new Font(parent.getDisplay(), headlineFontData);

		Composite outerContainer = new Composite(parent, SWT.NONE);
		outerContainer.setLayout(new FillLayout(SWT.HORIZONTAL));

		// The form sits in a scrolled composite that expands both ways, so it fills the editor and
		// shows scrollbars only when the content needs more room than the client area.
		final ScrolledComposite revisionScrolledComposite = new ScrolledComposite(outerContainer, SWT.H_SCROLL | SWT.V_SCROLL);
		revisionScrolledComposite.setLayout(new FillLayout(SWT.HORIZONTAL));
		revisionScrolledComposite.setExpandHorizontal(true);
		revisionScrolledComposite.setExpandVertical(true);

		// scrolled composite
		final Composite container = new Composite(revisionScrolledComposite, SWT.NONE);
		revisionScrolledComposite.setContent(container);
		
		// On each resize the minimum size is recomputed at the current client width. For example,
		// with a client width of 600 the height is what the form needs at 600 pixels, and a
		// vertical scrollbar appears only if the client area is shorter than that.
		revisionScrolledComposite.addControlListener(new ControlAdapter() {
			@Override
			public void controlResized(ControlEvent e) {
				Rectangle r = revisionScrolledComposite.getClientArea();
				revisionScrolledComposite.setMinSize(container.computeSize(r.width, SWT.DEFAULT));
				
			}
		});

		container.setLayout(new GridLayout(2, false));

		CCombo usersAndGroupsCombo = new CCombo(container, SWT.READ_ONLY | SWT.BORDER);
		usersAndGroupsCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		usersAndGroupsComboViewer = new ComboViewer(usersAndGroupsCombo);
		// The master is created before any detail observable is built from it.
		selectedElementMaster = new WritableValue();
		// Only NamedElement values reach updateUI, so a cleared or null selection leaves the form
		// showing the last element.
		IViewerObservableValue selectedElement = ViewerProperties.singleSelection().observe(usersAndGroupsComboViewer);
		selectedElement.addValueChangeListener(new IValueChangeListener() {

			@Override
			public void handleValueChange(ValueChangeEvent event) {
				if (event.diff.getNewValue() instanceof NamedElement) {
					NamedElement element = (NamedElement) event.diff.getNewValue();
					updateUI(element);
				}
			}
		});

		ObservableListContentProvider usersAndGroupsContentProvider = new ObservableListContentProvider();
		usersAndGroupsComboViewer.setContentProvider(usersAndGroupsContentProvider);
		// The name map over the content provider's known elements lets the label provider update
		// labels when a name changes; getText reads the name directly for any NamedElement and
		// otherwise falls back to the map.
		IObservableMap usersAndGroupsAttributeMap = EMFProperties.value(UserPackage.Literals.NAMED_ELEMENT__NAME)
				.observeDetail(usersAndGroupsContentProvider.getKnownElements());
		usersAndGroupsComboViewer.setLabelProvider(new ObservableMapLabelProvider(usersAndGroupsAttributeMap) {
			@Override
			public String getText(Object element) {
				if (element instanceof NamedElement) {
					NamedElement namedElement = (NamedElement) element;
					return namedElement.getName();
				}
				return super.getText(element);
			}
		});
		// multiList joins the two features in the order given, so the combo lists all owned user
		// groups first and then all owned users.
		IEMFListProperty usersAndGroups = EMFProperties.multiList(new EStructuralFeature[] {
				UserPackage.Literals.USER_MODEL__OWNED_USER_GROUP, UserPackage.Literals.USER_MODEL__OWNED_USER });
		usersAndGroupsComboViewer.setInput(usersAndGroups.observe(getUserModel()));

		// credentials headline
		
		Composite credentialsHeadline = new Composite(container, SWT.NONE);
		credentialsHeadline.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		GridLayout credentialsHeadlineLayout = new GridLayout(2, false);
		credentialsHeadlineLayout.marginHeight = 0;
		credentialsHeadlineLayout.marginTop = 15;
		credentialsHeadlineLayout.marginWidth = 0;
		credentialsHeadlineLayout.horizontalSpacing = 0;
		credentialsHeadline.setLayout(credentialsHeadlineLayout);
		Label lblUserCredentials = new Label(credentialsHeadline, SWT.NONE);
		lblUserCredentials.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1));
		lblUserCredentials.setFont(headlineFont);
		
		Label lblUsername = new Label(container, SWT.NONE);
		lblUsername.setText("Name:");
		GridData usernameLayoutData = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		usernameLayoutData.widthHint = 100;
		lblUsername.setLayoutData(usernameLayoutData);

		usernameInput = new Text(container, SWT.BORDER);
		// This GridData, a fixed 400 px width that grabs horizontal space, is applied to
		// passwordInput below as well.
		final GridData textInputLayoutData = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		textInputLayoutData.widthHint = 400;
		usernameInput.setLayoutData(textInputLayoutData);
		final IEMFValueProperty nameProperty = EMFProperties.value(UserPackage.Literals.NAMED_ELEMENT__NAME);

		final IWidgetValueProperty nameWidgetProperty = WidgetProperties.text(SWT.Modify);

		// Any notification delivered to this adapter sets the editor dirty, whatever its feature.
		modificationListener = new AdapterImpl() {
			@Override
			public void notifyChanged(Notification notification) {
				setDirty(true);
			}
		};
		UserModelProvider.getUserModel().eResource().eAdapters().add(modificationListener);
		// With modification tracking on, changes inside the resource's contents set its modified
		// flag, and that flag change notifies resource adapters such as modificationListener.
		UserModelProvider.getUserModel().eResource().setTrackingModification(true);
		IObservableValue nameValue = nameProperty.observeDetail(selectedElementMaster);
		// observeDelayed(400) writes to the model only after typing pauses for 400 ms or the field
		// loses focus, not on every keystroke; when the master changes, the field is refilled from
		// the new element's name.
		ctx.bindValue(nameWidgetProperty.observeDelayed(400, usernameInput), nameValue);

		lblPassword = new Label(container, SWT.NONE);
		lblPassword.setText("Password:");

		passwordInput = new Text(container, SWT.BORDER | SWT.PASSWORD);
		passwordInput.setLayoutData(textInputLayoutData);
		final IEMFValueProperty passwordProperty = EMFProperties.value(UserPackage.Literals.USER__PASSWORD);
		final IWidgetValueProperty passwordWidgetProperty = WidgetProperties.text(SWT.Modify);
		// The password binding follows the same master as the name, and updateUI hides this field
		// whenever the master is not a User.
		IObservableValue passwordValue = passwordProperty.observeDetail(selectedElementMaster);
		ctx.bindValue(passwordWidgetProperty.observeDelayed(400, passwordInput), passwordValue);

		// access rights headline
		
		
		Composite rightsLabelComposite = new Composite(container, SWT.NONE);
		rightsLabelComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		GridLayout rightsLabelCompositeLayout = new GridLayout(1, false);
		rightsLabelCompositeLayout.marginWidth = 0;
		rightsLabelCompositeLayout.marginHeight = 0;
		rightsLabelCompositeLayout.marginTop = 15;
		rightsLabelComposite.setLayout(rightsLabelCompositeLayout);
		Label lblAccessRights = new Label(rightsLabelComposite, SWT.NONE);
		lblAccessRights.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblAccessRights.setText("Access Rights");
		lblAccessRights.setFont(headlineFont);
		
		Label lblAccessRules = new Label(container, SWT.NONE);
		lblAccessRules.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblAccessRules.setText("Access Rules:");
		
		Composite accessRulesComposite = new Composite(container, SWT.NONE);
		accessRulesComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		GridLayout accessRulesCompositeLayout = new GridLayout(2, false);
		accessRulesCompositeLayout.marginHeight = 0;
		accessRulesCompositeLayout.marginWidth = 0;
		accessRulesComposite.setLayout(accessRulesCompositeLayout);
		
		// access rights table
		Composite tableComposite = new Composite(accessRulesComposite, SWT.NONE);
		GridData tableLayoutData = new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1);
		tableLayoutData.heightHint = 100;
		tableLayoutData.widthHint = 400;
		tableComposite.setLayoutData(tableLayoutData);

		final TableViewer accessRightsTableViewer = new TableViewer(tableComposite, SWT.BORDER | SWT.FULL_SELECTION);
		accessRightsTableViewer.getTable().setLinesVisible(false);
		accessRightsTableViewer.getTable().setHeaderVisible(true);
		ObservableListContentProvider cp = new ObservableListContentProvider();
		accessRightsTableViewer.setContentProvider(cp);
		accessRightsTableViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// The same two-entry map array is handed to both columns, with the patterns "{0}" and
		// "{1}" matching the rule and mask entries.
		IObservableMap[] attributeMaps = new IObservableMap[2];
		attributeMaps[0] = EMFProperties.value(UserPackage.Literals.RULE__RULE).observeDetail(cp.getKnownElements());
		attributeMaps[1] = EMFProperties.value(UserPackage.Literals.RULE__MASK).observeDetail(cp.getKnownElements());
		TableViewerColumn columnRule = new TableViewerColumn(accessRightsTableViewer, SWT.LEFT);

		columnRule.getColumn().setText("Rule");
		columnRule.getColumn().setMoveable(true);
		// TableColumnLayout sits on the table's parent composite and splits the table width by
		// weight, 75 to 25. A 400 px table gives about 300 px for Rule and 100 px for Mask.
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		tableComposite.setLayout(tableColumnLayout);
		tableColumnLayout.setColumnData(columnRule.getColumn(), new ColumnWeightData(75));
		CellLabelProvider labelProviderColumnRule = new GenericMapCellLabelProvider("{0}", attributeMaps);
		columnRule.setLabelProvider(labelProviderColumnRule);

		TableViewerColumn columnMask = new TableViewerColumn(accessRightsTableViewer, SWT.LEFT);
		columnMask.getColumn().setText("Mask");
		columnMask.getColumn().setMoveable(true);

		tableColumnLayout.setColumnData(columnMask.getColumn(), new ColumnWeightData(25));

		CellLabelProvider labelProviderColumnMask = new GenericMapCellLabelProvider("{1}", attributeMaps);
		columnMask.setLabelProvider(labelProviderColumnMask);

		IEMFListProperty ruleElements = EMFProperties.list(UserPackage.Literals.RULE_ELEMENT__OWNED_RULE);
		// The rule list is a detail of the master, so the table shows the owned rules of whichever
		// element is selected in the combo.
		accessRightsTableViewer.setInput(ruleElements.observeDetail(selectedElementMaster));
		
		Composite accessRightsButtonsComposite = new Composite(accessRulesComposite, SWT.NONE);
		GridData accessRightsButtonsCompositeLayoutData = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		accessRightsButtonsCompositeLayoutData.widthHint = 60;
		accessRightsButtonsComposite.setLayoutData(accessRightsButtonsCompositeLayoutData);
		GridLayout accessRightsButtonsCompositeLayout = new GridLayout(1, false);
		accessRightsButtonsCompositeLayout.marginWidth = 0;
		accessRightsButtonsCompositeLayout.verticalSpacing = 3;
		accessRightsButtonsCompositeLayout.marginHeight = 0;
		accessRightsButtonsComposite.setLayout(accessRightsButtonsCompositeLayout);
		
		// Disabled until a Rule is selected; the dialog edits the selected rule in place, and the
		// flag is set only when the dialog returns OK.
		final Button btnEditRule = new Button(accessRightsButtonsComposite, SWT.NONE);
		btnEditRule.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		btnEditRule.setText("Edit...");
		btnEditRule.setEnabled(false);
		btnEditRule.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				if (selectedRule == null) {
					return;
				}
				UserRightDialog dialog = new UserRightDialog(parent.getShell(), selectedRule);
				int result = dialog.open();
				if (result == UserRightDialog.OK) {
					setDirty(true);
				}
			}
		});

		Button btnNewRule = new Button(accessRightsButtonsComposite, SWT.NONE);
		btnNewRule.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		btnNewRule.setText("New...");

		btnNewRule.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// The new rule stays detached while the dialog edits it. It joins the master's
				// owned rules only on OK and only if the master is a RuleElement; on cancel it is
				// simply dropped.
				Rule newRule = UserFactory.eINSTANCE.createRule();
				UserRightDialog dialog = new UserRightDialog(parent.getShell(), newRule);
				int result = dialog.open();
				if (result == UserRightDialog.OK) {
					Object master = selectedElementMaster.getValue();
					if (master instanceof RuleElement) {
						RuleElement ruleElement = (RuleElement) master;
						ruleElement.getOwnedRule().add(newRule);
						setDirty(true);
					}
				}
			}
		});

		final Button btnDeleteRule = new Button(accessRightsButtonsComposite, SWT.NONE);
		btnDeleteRule.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		btnDeleteRule.setText("Delete");
		btnDeleteRule.setEnabled(false);
		btnDeleteRule.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// The guard covers a click after a delete, when selectedRule has been cleared.
				if (selectedRule == null) {
					return;
				}
				boolean delete = MessageDialog.openConfirm(parent.getShell(), "Delete Access Rule", "Do you want to delete the access rule?");
				if (delete) {
					// EcoreUtil.delete removes the rule from its container and from references to
					// it, and the table drops the row through its observable list; clearing
					// selectedRule makes a second click a no-op.
					EcoreUtil.delete(selectedRule);
					selectedRule = null;
				}

			}
		});

		
		// Edit and Delete are enabled only while a Rule is selected; a non-Rule selection disables
		// them but keeps the previous selectedRule.
		IViewerObservableValue selectedValue = ViewerProperties.singleSelection().observe(accessRightsTableViewer);
		selectedValue.addValueChangeListener(new IValueChangeListener() {

			@Override
			public void handleValueChange(ValueChangeEvent event) {
				boolean isRule = event.diff.getNewValue() instanceof Rule;
				if (isRule) {
					selectedRule = (Rule) event.diff.getNewValue();
				}
				btnDeleteRule.setEnabled(isRule);
				btnEditRule.setEnabled(isRule);
			}
		});
		
		// updateUI shows or hides this headline composite and userGroupsComposite as one unit.
		userGroupsLabelComposite = new Composite(container, SWT.NONE);
		userGroupsLabelComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		GridLayout userGroupsLabelCompositeLayout = new GridLayout(1, false);
		userGroupsLabelCompositeLayout.marginTop = 15;
		userGroupsLabelCompositeLayout.verticalSpacing = 0;
		userGroupsLabelCompositeLayout.marginWidth = 0;
		userGroupsLabelCompositeLayout.horizontalSpacing = 0;
		userGroupsLabelCompositeLayout.marginHeight = 0;
		userGroupsLabelComposite.setLayout(userGroupsLabelCompositeLayout);
		
		Label lblUsergroups = new Label(userGroupsLabelComposite, SWT.NONE);
		lblUsergroups.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblUsergroups.setFont(headlineFont);
		lblUsergroups.setText("Usergroups");
		
		userGroupsComposite = new Composite(container, SWT.NONE);
		// Three columns: the available-groups table, the ">>"/"<<" buttons and the assigned-groups
		// table.
		GridLayout userGroupsCompositeLayout = new GridLayout(3, false);
		userGroupsCompositeLayout.marginHeight = 0;
		userGroupsCompositeLayout.marginWidth = 0;
		userGroupsComposite.setLayout(userGroupsCompositeLayout);
		userGroupsComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		
		Composite tableCompositeUserGroupsAv = new Composite(userGroupsComposite, SWT.NONE);
		GridData tableCompositeUserGroupsAvLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		tableCompositeUserGroupsAvLayoutData.widthHint = 225;
		tableCompositeUserGroupsAvLayoutData.heightHint = 200;
		tableCompositeUserGroupsAv.setLayoutData(tableCompositeUserGroupsAvLayoutData);
		listViewerLeft = new TableViewer(tableCompositeUserGroupsAv, SWT.BORDER | SWT.FULL_SELECTION);
		listViewerLeft.getTable().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		ObservableListContentProvider cpAvUserGroup = new ObservableListContentProvider();
		listViewerLeft.setContentProvider(cpAvUserGroup);
		// Shows only the groups the current user does not already have; when the master is not a
		// User, every row is hidden. For example, with model groups A, B and C and a user in A,
		// the table shows B and C.
		listViewerLeft.addFilter(new ViewerFilter() {
			
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				
				if (element instanceof UserGroup) {
					UserGroup userGroup = (UserGroup) element;
					Object master = selectedElementMaster.getValue();
					if (master instanceof User) {
						return !((User) master).getUsergroups().contains(userGroup);
					}
				}
				return false;
			}
		});
		
		IObservableMap[] attributeMapsUserGroupLeft = new IObservableMap[1];
		attributeMapsUserGroupLeft[0] = EMFProperties.value(UserPackage.Literals.NAMED_ELEMENT__NAME).observeDetail(cpAvUserGroup.getKnownElements());
		TableViewerColumn columnUserGroupNameLeft = new TableViewerColumn(listViewerLeft, SWT.LEFT);

		columnUserGroupNameLeft.getColumn().setText("Name");
		TableColumnLayout columnUserGroupLeftLayout = new TableColumnLayout();
		tableCompositeUserGroupsAv.setLayout(columnUserGroupLeftLayout);
		columnUserGroupLeftLayout.setColumnData(columnUserGroupNameLeft.getColumn(), new ColumnWeightData(99));

		CellLabelProvider labelProviderColumnUserGroupLeftName = new GenericMapCellLabelProvider("{0}", attributeMapsUserGroupLeft);
		columnUserGroupNameLeft.setLabelProvider(labelProviderColumnUserGroupLeftName);
		
		IEMFListProperty userGroupElementsLeft = EMFProperties.list(UserPackage.Literals.USER_MODEL__OWNED_USER_GROUP);
		// The input is every group owned by the model; membership changes do not alter this list,
		// so after each one the table has to be refreshed for the filter to run again.
		listViewerLeft.setInput(userGroupElementsLeft.observe(getUserModel()));

		Composite buttonComposite = new Composite(userGroupsComposite, SWT.NONE);
		GridData buttonCompositeLayoutData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		buttonCompositeLayoutData.widthHint = 50;
		buttonComposite.setLayoutData(buttonCompositeLayoutData);
		GridLayout buttonCompositeLayout = new GridLayout(1, false);
		buttonCompositeLayout.horizontalSpacing = 0;
		buttonCompositeLayout.marginWidth = 0;
		buttonComposite.setLayout(buttonCompositeLayout);

		final Button addButton = new Button(buttonComposite, SWT.NONE);
		addButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		addButton.setText(">>");
		addButton.setEnabled(false);
		// The right table picks up the added group through its observable list, while the left
		// table needs an explicit refresh to filter it out; an open users view is refreshed as
		// well.
		addButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				if (selectedUserGroupLeft == null) {
					return;
				}
				Object master = selectedElementMaster.getValue();
				if (master instanceof User) {
					((User) master).getUsergroups().add(selectedUserGroupLeft);
					listViewerLeft.refresh();
					setDirty(true);
					UsersView usersView = getUsersView();
					if (usersView != null) {
						usersView.refresh();
					}
				}
			}
		});

		final Button removeButton = new Button(buttonComposite, SWT.NONE);
		removeButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		removeButton.setText("<<");
		removeButton.setEnabled(false);
		// Mirrors ">>": the removed group leaves the right table through the observable list, and
		// the refresh of the left table makes it show up there again.
		removeButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				if (selectedUserGroupRight == null) {
					return;
				}
				Object master = selectedElementMaster.getValue();
				if (master instanceof User) {
					((User) master).getUsergroups().remove(selectedUserGroupRight);
					listViewerLeft.refresh();
					setDirty(true);
					UsersView usersView = getUsersView();
					if (usersView != null) {
						usersView.refresh();
					}
				}
			}
		});
		
		Composite tableCompositeUserGroupsSet = new Composite(userGroupsComposite, SWT.NONE);
		GridData tableCompositeUserGroupsLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		tableCompositeUserGroupsLayoutData.widthHint = 225;
		tableCompositeUserGroupsLayoutData.heightHint = 200;
		tableCompositeUserGroupsSet.setLayoutData(tableCompositeUserGroupsLayoutData);
		listViewerRight = new TableViewer(tableCompositeUserGroupsSet, SWT.BORDER | SWT.FULL_SELECTION);
		listViewerRight.getTable().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		ObservableListContentProvider cpUserGroup = new ObservableListContentProvider();
		listViewerRight.setContentProvider(cpUserGroup);
		
		IObservableMap[] attributeMapsUserGroup = new IObservableMap[1];
		attributeMapsUserGroup[0] = EMFProperties.value(UserPackage.Literals.NAMED_ELEMENT__NAME).observeDetail(cpUserGroup.getKnownElements());
		TableViewerColumn columnUserGroupName = new TableViewerColumn(listViewerRight, SWT.LEFT);

		columnUserGroupName.getColumn().setText("Name");
		TableColumnLayout columnUserGroupLayout = new TableColumnLayout();
		tableCompositeUserGroupsSet.setLayout(columnUserGroupLayout);
		columnUserGroupLayout.setColumnData(columnUserGroupName.getColumn(), new ColumnWeightData(100));

		CellLabelProvider labelProviderColumnUserGroupName = new GenericMapCellLabelProvider("{0}", attributeMapsUserGroup);
		columnUserGroupName.setLabelProvider(labelProviderColumnUserGroupName);
	
		// A non-group or empty selection sets the field to null and disables the matching button,
		// so the handlers never act on a stale group.
		IViewerObservableValue selectedValueAvUserGroup = ViewerProperties.singleSelection().observe(listViewerLeft);
		selectedValueAvUserGroup.addValueChangeListener(new IValueChangeListener() {
			
			@Override
			public void handleValueChange(ValueChangeEvent event) {
				boolean isUserGroup = event.diff.getNewValue() instanceof UserGroup;
				if (isUserGroup) {
					selectedUserGroupLeft = (UserGroup) event.diff.getNewValue();
				} else {
					selectedUserGroupLeft = null;
				}
				addButton.setEnabled(isUserGroup);								
			}
		});
		
		IViewerObservableValue selectedValueSetUserGroup = ViewerProperties.singleSelection().observe(listViewerRight);
		selectedValueSetUserGroup.addValueChangeListener(new IValueChangeListener() {
			
			@Override
			public void handleValueChange(ValueChangeEvent event) {
				boolean isUserGroup = event.diff.getNewValue() instanceof UserGroup;
				if (isUserGroup) {
					selectedUserGroupRight = (UserGroup) event.diff.getNewValue();
				} else {
					selectedUserGroupRight = null;
				}
				removeButton.setEnabled(isUserGroup);								
			}
		});
		setTitle(getEditorInput().getName());
		
		// Gives the content its natural size at first; the resize listener replaces this on later
		// resizes.
		revisionScrolledComposite.setMinSize(container.computeSize(SWT.DEFAULT, SWT.DEFAULT));

	}
	
	/**
	 * Looks the view up by id in the active page, returning null when it is not open or is of
	 * another type.
	 */
	private UsersView getUsersView() {
		IViewPart usersView = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().findView("org.welmevex.desktop.usersview");
		if (usersView instanceof UsersView) {
			return (UsersView) usersView;
		}
		return null;

	}

	@Override
	public void setFocus() {
	}

	@Override
	public void dispose() {
		// getTarget is the notifier the adapter was last attached to, which is the resource it was
		// added to in createPartControl.
		if (modificationListener != null && modificationListener.getTarget() != null) {
			modificationListener.getTarget().eAdapters().remove(modificationListener);
		}
		if (headlineFont != null) {
			headlineFont.dispose();
		}
		super.dispose();
	}
	
	/**
	 * Selecting with reveal fires the combo's selection listener, so callers drive updateUI just
	 * as a user choice would; it needs createPartControl to have run first, since the viewer is
	 * created there.
	 */
	public void setUserModelElement(NamedElement element) {
		usersAndGroupsComboViewer.setSelection(new StructuredSelection(element), true);
	}

}
