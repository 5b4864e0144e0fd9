/*
 * Builds the diff-merge window as an SWT composite: a vertical sash with the diff model tree and
 * navigation and merge buttons on top, and the model comparison with the action buttons below.
 * Button clicks become bus events such as UIListenerUpdateEvent and SelectNextDiffElementEvent.
 * Incoming bus events come back through the selection adapters' callbacks to enable or disable
 * buttons, and UIButtonUpdateEvent handling disposes or recreates whole buttons. The constructor
 * must create the adapters before the widgets, because each button creation attaches one. All bus
 * participants, this view included, are gathered in one list that the caller registers on the bus.
 */
package org.welmevex.tools.diffmerge.ui;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.welmevex.tools.diffmerge.model.DiffElement;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge.model.identifier.ModelIdentifier;
import org.welmevex.tools.diffmerge.ui.UIListenerUpdateEvent.ButtonType;
import org.welmevex.tools.diffmerge.ui.buttonadapter.AbstractButtonSelectionAdapter;
import org.welmevex.tools.diffmerge.ui.buttonadapter.CancelButtonSelectionAdapter;
import org.welmevex.tools.diffmerge.ui.buttonadapter.CommitButtonSelectionAdapter;
import org.welmevex.tools.diffmerge.ui.buttonadapter.EventHandleCallback.EventHandleCallbackImpl;
import org.welmevex.tools.diffmerge.ui.buttonadapter.ResolveButtonSelectionAdapter;
import org.welmevex.tools.diffmerge.ui.buttonadapter.UpdateButtonSelectionAdapter;
import org.welmevex.tools.diffmerge.ui.config.UIButtonUpdateEvent;
import org.welmevex.tools.diffmerge.ui.config.UIConfig;
import org.welmevex.tools.diffmerge.ui.config.UIConfig.DiffMergeMode;
import org.welmevex.tools.diffmerge.ui.diff.DiffModelView;
import org.welmevex.tools.diffmerge.ui.diff.SelectNextDiffElementEvent;
import org.welmevex.tools.diffmerge.ui.icon.CommonIconProvider;
import org.welmevex.tools.diffmerge.ui.icon.DiffIconsImageProvider;
import org.welmevex.tools.diffmerge.ui.icon.EcoreIconProvider;
import org.welmevex.tools.diffmerge.ui.icon.IconProvider;
import org.welmevex.tools.diffmerge.ui.model.ModelCompareView;
import org.welmevex.tools.diffmerge.ui.util.GuiHelperUtil;
import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;
import org.welmevex.tools.diffmerge2.joint.event.DiffModelChangedEvent;
import org.welmevex.tools.diffmerge2.joint.event.LeftModelChangedEvent;
import org.welmevex.tools.diffmerge2.joint.event.RightModelChangedEvent;
import org.welmevex.tools.diffmerge2.joint.event.ShutDownEvent;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;
import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

public class DiffMergeViewImpl extends Composite implements DiffMergeView, EventBusParticipant {

	/**
	 * Used for click debug output and for warnings on the deprecated model setters.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(DiffMergeViewImpl.class.getName());

	/* final fields */
	private final WelmeVexEventBus eventBus;
	/**
	 * Supplies the config ID every selection adapter is created with; its button config holds the
	 * ID that filters UIButtonUpdateEvents.
	 */
	private final UIConfig config;
	private final GuiHelperUtil guiUtil;
	private final List<Object> eventHandlers;
	private final ModelIdentifier supporter;

	/* UI */
	private Button btnCancel;
	/**
	 * Button fields can point to disposed widgets after a UIButtonUpdateEvent hides them, which is
	 * why the callbacks check isDisposed before touching them.
	 */
	private Button btnUpdate;
	private Button btnCommit;
	/**
	 * Holds next, previous, merge-left and mark-solved under a horizontal FillLayout, in creation
	 * order; a recreated button lands at the end.
	 */
	private Composite mergeAndMarkButtonContainer;
	/**
	 * Right-aligned row of OK, Cancel, Commit and Update, laid out in creation order.
	 */
	private Composite actionButtonsContainer;
	private UpdateButtonSelectionAdapter updateButtonSelectionAdapter;
	private CommitButtonSelectionAdapter commitButtonSelectionAdapter;
	private ResolveButtonSelectionAdapter resolveButtonSelectionAdapter;
	/**
	 * Declared with the abstract type but built as an UpdateButtonSelectionAdapter whose callback
	 * only toggles the merge-left button.
	 */
	private AbstractButtonSelectionAdapter copyLeftButtonSelectionAdapter;
	private AbstractButtonSelectionAdapter cancelButtonSelectionAdapter;
	private Button btnMarkSolved;
	private Button btnMergeLeft;

	/**
	 * Keeps the listeners passed to addUIListener; it is the first entry in the handler list.
	 */
	private final UIEventHandler uiEventHandler;
	private Button btnOk;
	/**
	 * Both sub-views are handed this same queue object, so providers added later through
	 * addIconProvider go into the queue they hold.
	 */
	private final IconProviderQueue iconProvider;

	/**
	 * A null config, bus, helper or identifier fails through checkNotNull before any widget is
	 * built. initSelectionAdapters runs before initUI because each create method attaches an
	 * adapter; swapping them would hand null listeners to the buttons.
	 */
	public DiffMergeViewImpl(Composite parent, int style, UIConfig config,
	        WelmeVexEventBus eventBus, GuiHelperUtil guiUtil, ModelIdentifier supporter) {
		super(parent, style);
		this.eventHandlers = Lists.newLinkedList();
		this.config = Preconditions.checkNotNull(config);
		this.eventBus = Preconditions.checkNotNull(eventBus);
		this.guiUtil = Preconditions.checkNotNull(guiUtil);
		this.supporter = Preconditions.checkNotNull(supporter);
		this.uiEventHandler = new UIEventHandler();
		this.eventHandlers.add(uiEventHandler);
		this.iconProvider = new IconProviderQueue();
		initSelectionAdapters();
		initUI();
	}

	/**
	 * Each adapter gets the config ID and the bus and forwards to an anonymous callback. The
	 * callbacks read button fields that initUI assigns afterwards, and view captures this for the
	 * events they post.
	 */
	private void initSelectionAdapters() {
		final DiffMergeView view = this;

		updateButtonSelectionAdapter = new UpdateButtonSelectionAdapter(config.getConfigID(),
		        eventBus, new EventHandleCallbackImpl() {
			        @Override
			        public void diffMergeModeChanged(DiffMergeMode mode) {

				        // Update is enabled in every mode except COMMIT; for example mode UPDATE
				        // enables it and mode COMMIT greys it out.
				        boolean enabled = !mode.equals(DiffMergeMode.COMMIT);
				        if (!btnUpdate.isDisposed()) {
					        btnUpdate.setEnabled(enabled);
				        }
			        }

			        @Override
			        public void handleSelection() {
				        eventBus.post(new UIListenerUpdateEvent(view, ButtonType.UPDATE));
				        // The event is posted first, so listeners see the update before the view
				        // is disposed when close-on-update is set.
				        if (updateButtonSelectionAdapter.isCloseOnUpdate()) {
					        DiffMergeViewImpl.this.dispose();
				        }
			        }
		        });

		commitButtonSelectionAdapter = new CommitButtonSelectionAdapter(config.getConfigID(),
		        eventBus, new EventHandleCallbackImpl() {
			        @Override
			        public void diffMergeModeChanged(DiffMergeMode mode) {
				        // Commit mirrors Update: it is enabled in every mode except UPDATE.
				        boolean enabled = !mode.equals(DiffMergeMode.UPDATE);
				        if (!btnCommit.isDisposed()) {
					        btnCommit.setEnabled(enabled);
				        }
			        }

			        @Override
			        public void handleSelection() {
				        eventBus.post(new UIListenerUpdateEvent(view, ButtonType.COMMIT));
			        }
		        });

		resolveButtonSelectionAdapter = new ResolveButtonSelectionAdapter(config.getConfigID(),
		        eventBus, new EventHandleCallbackImpl() {
			        @Override
			        public void diffModelElementSelected(DiffModelElement diffModelEl) {
				        // Merge-left is disabled only for conflicting diff elements; any other
				        // selected model element turns it on. Mark-solved is enabled only for
				        // conflicting diff elements.
				        if (diffModelEl instanceof DiffElement) {
					        boolean conflict = ((DiffElement) diffModelEl).isConflict();
					        if (!btnMergeLeft.isDisposed()) {
						        btnMergeLeft.setEnabled(!conflict);
					        }
					        if (!btnMarkSolved.isDisposed()) {
						        btnMarkSolved.setEnabled(conflict);
					        }
				        } else {
					        if (!btnMergeLeft.isDisposed()) {
						        btnMergeLeft.setEnabled(true);
					        }
					        if (!btnMarkSolved.isDisposed()) {
						        btnMarkSolved.setEnabled(false);
					        }
				        }
			        }
		        });

		// Applies the same merge-left rule as the resolve adapter, without touching mark-solved.
		copyLeftButtonSelectionAdapter = new UpdateButtonSelectionAdapter(config.getConfigID(),
		        eventBus, new EventHandleCallbackImpl() {
			        @Override
			        public void diffModelElementSelected(DiffModelElement diffModelEl) {
				        if (diffModelEl instanceof DiffElement) {
					        boolean conflict = ((DiffElement) diffModelEl).isConflict();
					        if (!btnMergeLeft.isDisposed()) {
						        btnMergeLeft.setEnabled(!conflict);
					        }
				        } else {
					        if (!btnMergeLeft.isDisposed()) {
						        btnMergeLeft.setEnabled(true);
					        }
				        }
			        }
		        });

		this.cancelButtonSelectionAdapter = new CancelButtonSelectionAdapter(
		        this.config.getConfigID(), eventBus, new EventHandleCallbackImpl() {
			        @Override
			        public void widgetSelected(Button source) {
				        LOG.debug(source.getText() + " clicked");
				        // OK and Cancel share this adapter, so the clicked widget decides the
				        // ButtonType; any other source raises a RuntimeException and nothing is
				        // posted.
				        ButtonType button = null;
				        if (source.equals(btnCancel)) {
					        button = ButtonType.CANCEL;
				        } else if (source.equals(btnOk)) {
					        button = ButtonType.OK;
				        } else {
					        throw new RuntimeException("Unkown button");
				        }
				        eventBus.post(new UIListenerUpdateEvent(view, button));
			        }
		        });

		// Registration on the bus follows this list order when the caller iterates it.
		this.eventHandlers.add(this);
		this.eventHandlers.add(updateButtonSelectionAdapter);
		this.eventHandlers.add(commitButtonSelectionAdapter);
		this.eventHandlers.add(resolveButtonSelectionAdapter);
		this.eventHandlers.add(copyLeftButtonSelectionAdapter);
		this.eventHandlers.add(cancelButtonSelectionAdapter);
	}

	/**
	 * Top sash pane: diff tree above the next, previous, merge and solve buttons; bottom pane:
	 * model comparison above the action row. Icon providers are filled first because both
	 * sub-views receive the queue at construction.
	 */
	private void initUI() {
		initIconProviders();

		setLayout(new FillLayout(SWT.VERTICAL));

		SashForm sashForm = new SashForm(this, SWT.BORDER | SWT.VERTICAL | SWT.SMOOTH);

		Composite diffModelContainer = new Composite(sashForm, SWT.NONE);
		diffModelContainer.setLayout(new GridLayout(1, false));

		DiffModelView diffModelView = new DiffModelView(diffModelContainer, SWT.NONE, eventBus,
		        guiUtil, iconProvider, config);
		GridData gd_diffModelView = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_diffModelView.heightHint = 137;
		diffModelView.setLayoutData(gd_diffModelView);

		mergeAndMarkButtonContainer = new Composite(diffModelContainer, SWT.NONE);
		mergeAndMarkButtonContainer.setBounds(0, 0, 64, 64);
		mergeAndMarkButtonContainer.setLayout(new FillLayout(SWT.HORIZONTAL));

		Button btnNext = new Button(mergeAndMarkButtonContainer, SWT.NONE);
		btnNext.setImage(guiUtil.getUiImage("next"));
		btnNext.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// true asks for the next diff element; the previous button posts false.
				eventBus.post(new SelectNextDiffElementEvent(true));
			}
		});

		Button btnPrev = new Button(mergeAndMarkButtonContainer, SWT.NONE);
		btnPrev.setImage(guiUtil.getUiImage("prev"));
		btnPrev.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				eventBus.post(new SelectNextDiffElementEvent(false));
			}
		});

		// Merge-left and mark-solved follow next and previous, so the FillLayout shows them after
		// those two.
		createMergeLeftButton();
		createMarkAsSolvedButton();

		Composite modelCompareContainer = new Composite(sashForm, SWT.NONE);
		modelCompareContainer.setLayout(new GridLayout(1, false));

		ModelCompareView modelCompareView = new ModelCompareView(modelCompareContainer,
		        SWT.BORDER, eventBus, iconProvider, supporter);
		modelCompareView.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		actionButtonsContainer = new Composite(modelCompareContainer, SWT.NONE);
		actionButtonsContainer.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		RowLayout rowLayout = new RowLayout();
		actionButtonsContainer.setLayout(rowLayout);

		// Creation order fixes the row order: OK, Cancel, Commit, Update.
		createOkButton();
		createCancelButton();
		createCommitButton();
		createUpdateButton();

		// Sub-view handlers are appended once the sub-views exist, so the caller registers them
		// together with this view's own.
		eventHandlers.addAll(diffModelView.getAllEventHandlers());
		eventHandlers.addAll(modelCompareView.getAllEventHandlers());
	}

	/**
	 * Three display-bound defaults are queued in this order; providers from addIconProvider come
	 * after them.
	 */
	private void initIconProviders() {
		final Display display = getDisplay();
		this.iconProvider.addIconProvider(new DiffIconsImageProvider(display))
		        .addIconProvider(new CommonIconProvider(display))
		        .addIconProvider(new EcoreIconProvider(display));
	}

	private void createCommitButton() {
		// Creation is skipped when the row container is disposed, leaving btnCommit as it was.
		if (actionButtonsContainer.isDisposed()) {
			return;
		}
		btnCommit = new Button(actionButtonsContainer, SWT.NONE);
		btnCommit.setText("Commit");
		btnCommit.setImage(guiUtil.getUiImage("commit"));

		btnCommit.addSelectionListener(commitButtonSelectionAdapter);
	}

	private void createUpdateButton() {
		if (actionButtonsContainer.isDisposed()) {
			return;
		}
		btnUpdate = new Button(actionButtonsContainer, SWT.NONE);
		btnUpdate.setText("Update");
		btnUpdate.setImage(guiUtil.getUiImage("update"));
		btnUpdate.addSelectionListener(updateButtonSelectionAdapter);
	}

	private void createCancelButton() {
		if (actionButtonsContainer.isDisposed()) {
			return;
		}
		btnCancel = new Button(actionButtonsContainer, SWT.NONE);
		btnCancel.setText("Cancel");
		btnCancel.setImage(guiUtil.getUiImage("cancel"));

		btnCancel.addSelectionListener(cancelButtonSelectionAdapter);
	}

	private void createOkButton() {
		if (actionButtonsContainer.isDisposed()) {
			return;
		}
		this.btnOk = new Button(actionButtonsContainer, SWT.NONE);
		this.btnOk.setText("OK");
		this.btnOk.setImage(guiUtil.getUiImage("validate"));

		// OK reuses the cancel adapter; its callback tells the two apart by comparing the source
		// with btnOk.
		this.btnOk.addSelectionListener(this.cancelButtonSelectionAdapter);
	}

	@Deprecated
	@Override
	public void addResources(Notifier left, Notifier right) {
		// The view keeps no model itself; it only posts a left and then a right change event on
		// the bus.
		LOG.warn("Use of deprecated method 'addResources(...)' ");
		eventBus.post(new LeftModelChangedEvent(left));
		eventBus.post(new RightModelChangedEvent(right));
	}

	@Deprecated
	@Override
	public void addDiffModel(DiffModel diffModel) {
		LOG.warn("Use of deprecated method 'addDiffModel(...) ");
		// Like addResources, this only posts a change event on the bus.
		eventBus.post(new DiffModelChangedEvent(diffModel));
	}

	@Override
	public void open() {
		// Only a view whose parent is a Shell can be opened, such as one from
		// createNewStandAloneView; an embedded view gets a DiffMergeViewException.
		if (getParent() instanceof Shell) {
			final Display display = getDisplay();
			Shell shell = (Shell) this.getParent();
			shell.open();

			// Blocks the caller in the SWT event loop until the shell is disposed, sleeping while
			// no event is pending; afterwards the display itself is disposed, so nothing else can
			// use that display.
			while (!shell.isDisposed()) {
				if (!display.readAndDispatch()) {
					display.sleep();
				}
			}
			display.dispose();
		} else {
			throw new DiffMergeViewException(
			        "Parent is not an instance of org.eclipse.swt.widgets.Shell. Please use the applications shell to open the DiffMergeView.");
		}
	}

	/**
	 * The bus delivers every UIButtonUpdateEvent; only events whose config ID equals this view's
	 * button config ID are applied, so several views can share one bus.
	 */
	@Handler
	public void uiButtonUpdateEventHandler(UIButtonUpdateEvent event) {

		if (!config.getButtonConfig().getConfigID().equals(event.getConfigID())) {
			return;
		}

		// Each flag either disposes its button or recreates a missing one. A recreated button is
		// appended to its container: hiding Cancel and showing it again turns OK, Cancel, Commit,
		// Update into OK, Commit, Update, Cancel.
		handleMergeToLeftButton(event);
		handleMarkAsSolvedButton(event);
		handleOkButton(event);
		handleCancelButton(event);
		handleCommitButton(event);
		handleUpdateButton(event);

		// Relayout so added or removed buttons take or free their space.
		mergeAndMarkButtonContainer.layout();
		actionButtonsContainer.layout();
	}

	private void handleMergeToLeftButton(UIButtonUpdateEvent event) {
		if (!event.isMerge()) {
			btnMergeLeft.dispose();
		} else {
			// Recreated only when absent, so repeated events with merge on don't stack duplicate
			// buttons.
			if (buttonIsNullOrDisposed(btnMergeLeft)) {
				createMergeLeftButton();
			}
		}
	}

	/**
	 * Attaches the copy-left adapter, whose callback enables or disables this button on each
	 * selection.
	 */
	private void createMergeLeftButton() {
		btnMergeLeft = new Button(mergeAndMarkButtonContainer, SWT.NONE);
		btnMergeLeft.setImage(guiUtil.getUiImage("copy_left"));
		btnMergeLeft.addSelectionListener(copyLeftButtonSelectionAdapter);
	}

	private void handleMarkAsSolvedButton(UIButtonUpdateEvent event) {
		if (!event.isSolve()) {
			btnMarkSolved.dispose();
		} else {
			if (buttonIsNullOrDisposed(btnMarkSolved)) {
				createMarkAsSolvedButton();
			}
		}
	}

	/**
	 * Wired to the resolve adapter, which enables it only for conflicting diff elements.
	 */
	private void createMarkAsSolvedButton() {
		btnMarkSolved = new Button(mergeAndMarkButtonContainer, SWT.NONE);
		btnMarkSolved.setImage(guiUtil.getUiImage("warn"));
		btnMarkSolved.addSelectionListener(resolveButtonSelectionAdapter);
		// Starts out disabled; selecting a conflicting diff element turns it on.
		btnMarkSolved.setEnabled(false);
	}

	private void handleCommitButton(UIButtonUpdateEvent event) {
		if (!event.isCommit()) {
			btnCommit.dispose();
		} else {
			if (buttonIsNullOrDisposed(btnCommit)) {
				createCommitButton();
			}
		}
	}

	private void handleUpdateButton(UIButtonUpdateEvent event) {
		if (!event.isUpdate()) {
			btnUpdate.dispose();
		} else {
			if (buttonIsNullOrDisposed(btnUpdate)) {
				createUpdateButton();
			}
		}
	}

	private void handleCancelButton(UIButtonUpdateEvent event) {
		if (!event.isCancel()) {
			btnCancel.dispose();
		} else {
			if (buttonIsNullOrDisposed(btnCancel)) {
				createCancelButton();
				// Cancel relayouts the row at once; the event handler relayouts again after all
				// six buttons.
				actionButtonsContainer.layout();
			}
		}
	}

	private void handleOkButton(UIButtonUpdateEvent event) {
		if (!event.isOk()) {
			this.btnOk.dispose();
		} else {
			if (buttonIsNullOrDisposed(this.btnOk)) {
				createOkButton();
			}
		}
	}

	/**
	 * Null covers a button never created; disposed covers one hidden by an earlier event.
	 */
	private boolean buttonIsNullOrDisposed(Button button) {
		if (button == null || button.isDisposed()) {
			return true;
		}
		return false;
	}

	@Override
	public UIConfig getConfig() {
		return this.config;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	@Override
	public Collection<Object> getAllEventHandlers() {
		return this.eventHandlers;
	}

	public WelmeVexEventBus getEventBus() {
		return this.eventBus;
	}

	/**
	 * The bus is fixed at construction; replacing it is refused with a RuntimeException.
	 */
	@Override
	public void setEventBus(WelmeVexEventBus eventBus) {
		throw new RuntimeException("Not supported");
	}

	/**
	 * Listeners go to the UI event handler; returns this view for chaining.
	 */
	@Override
	public DiffMergeView addUIListener(UIListener listener) {
		this.uiEventHandler.addListener(listener);
		return this;
	}

	/**
	 * A ShutDownEvent on the bus disposes this view through the overridden dispose.
	 */
	@Handler
	public void shutDownEventHandler(ShutDownEvent event) {
		dispose();
	}

	/**
	 * Calls unregister on the bus with the handler list, then disposes this composite and its
	 * children.
	 */
	@Override
	public void dispose() {
		eventBus.unregister(getAllEventHandlers());
		super.dispose();
	}

	/**
	 * Appends after the three default providers queued in initIconProviders.
	 */
	@Override
	public DiffMergeView addIconProvider(IconProvider provider) {
		this.iconProvider.addIconProvider(provider);
		return this;
	}

}
