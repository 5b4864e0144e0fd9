/*
 * Shows one model as a tree inside a tab folder with a single tab. The content and label providers
 * given at construction drive the tree. setModel swaps its input, refreshView redraws it, and
 * selectElement moves its selection. Each selection change that has a first element posts a
 * ModelElementSelectionChangedEvent to the bus, tagged with this view's editable flag. The tab
 * title follows modelName.
 */
package org.welmevex.tools.diffmerge.ui.model;

import com.google.common.base.Optional;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

/**
 * View for one arbitrary model (EMF model and none EMF model)
 * 
 * 
 */
class ModelViewImpl extends CTabFolder implements ModelView {

	private final ITreeContentProvider contentProvider;
	private final ILabelProvider labelProvider;
	private TreeViewer viewer;
	/**
	 * Tab title used until setModelName is called.
	 */
	private String modelName = "Model";
	private Notifier model;
	private final WelmeVexEventBus eventBus;
	private final boolean editable;

	/**
	 * 
	 * @param parent
	 *            the parent composite
	 * @param style
	 *            the UI style
	 * @param contentProvider
	 *            the tree content provider
	 * @param labelProvider
	 *            the tree label provider
	 * @param eventBus
	 *            the bus selection changes are posted to
	 * @param isEditable
	 *            whether selected elements may be edited
	 */
	public ModelViewImpl(final Composite parent, final int style, final ITreeContentProvider contentProvider,
			final ILabelProvider labelProvider, final WelmeVexEventBus eventBus, final boolean isEditable) {
		super(parent, style);
		this.contentProvider = contentProvider;
		this.labelProvider = labelProvider;
		this.eventBus = eventBus;
		this.editable = isEditable;
		init();
	}

	private void init() {
		// init creates exactly one tab, which setModelName later reaches as item 0.
		final CTabItem item = new CTabItem(this, SWT.NONE);
		item.setText(this.modelName);
		viewer = new TreeViewer(this);
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				final IStructuredSelection selection = (IStructuredSelection)event.getSelection();
				// Only the first element of a multi-selection is reported, and tree elements are
				// expected to be EMF notifiers.
				final Notifier element = (Notifier) selection.getFirstElement();
				// Clearing the selection leaves no first element, so nothing is posted.
				if (element != null) {
					eventBus.post(new ModelElementSelectionChangedEvent(element, editable));
				}
			}
		});
		viewer.setContentProvider(this.contentProvider);
		viewer.setLabelProvider(this.labelProvider);
		// The tree widget becomes the tab's content.
		item.setControl(viewer.getTree());
		// Stores the viewer under the key "viewer" so code holding the tab item can reach it.
		item.setData("viewer", viewer);
		// Makes the only tab the visible one.
		setSelection(item);
	}

	/**
	 * Allow subclassing of this SWT widget
	 */
	@Override
	protected void checkSubclass() {
		//empty implementation
	}
	
	@Override
	public String getModelName() {
		return modelName;
	}

	@Override
	public void setModelName(final String name) {
		this.modelName = name;
		// Index 0 is the single tab created in init.
		getItem(0).setText(name);
	}

	@Override
	public Optional<ISelection> getCurrentSelection() {
		final ISelection selection = viewer.getSelection();
		// A null selection comes back as absent rather than as null.
		return Optional.fromNullable(selection);
	}

	@Override
	public void selectElement(final Object element) {
		// The second argument true asks the viewer to reveal the element, expanding and scrolling
		// to it.
		viewer.setSelection(new StructuredSelection(element), true);
	}

	@Override
	public Notifier getModel() {
		return model;
	}

	@Override
	public void setModel(final Notifier model) {
		this.model = model;
		// Set before setInput so that it applies to the tree built for the new input.
		viewer.setAutoExpandLevel(2);
		viewer.setInput(model);
	}

	@Override
	public void refreshView() {
		viewer.refresh();
	}
}
