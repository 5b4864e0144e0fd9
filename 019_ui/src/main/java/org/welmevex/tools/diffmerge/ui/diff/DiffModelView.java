/*
 * Builds the diff tree panel as an SWT composite: a row of Collapse and Expand buttons above a
 * tree viewer. The viewer is fed by `DiffModelContentProvider` and `DiffModelLabelProvider`.
 * Selecting a tree row posts a `DiffModelElementSelectedEvent` on the bus passed to the
 * constructor. The label provider and a `DiffModelViewEventHandler` wrapping the viewer are
 * exposed through `getAllEventHandlers()`. Whoever manages the bus can register them from there.
 * The bus is fixed at construction, so its getter and setter here throw instead of working.
 */
package org.welmevex.tools.diffmerge.ui.diff;

import com.google.common.collect.Lists;

import java.util.Collection;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge.ui.config.UIConfig;
import org.welmevex.tools.diffmerge.ui.icon.IconProvider;
import org.welmevex.tools.diffmerge.ui.util.GuiHelperUtil;
import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

public class DiffModelView extends Composite implements EventBusParticipant {

    private TreeViewer treeViewer;
    /**
     * The fixed button width in pixels. The height is left to SWT's default.
     */
    private final static int BUTTON_WIDTH = 70;
    private final WelmeVexEventBus eventBus;
    private final GuiHelperUtil guiUtil;
    private final UIConfig config;
    /**
     * Holds the label provider, added in `createTreeViewer`, and then the view event handler added
     * by the constructor, in that order.
     */
    private final Collection<Object> eventHandlers = Lists.newLinkedList();
    private final IconProvider modelIconProvider;

    /**
     * Create the composite.
     */
    public DiffModelView(Composite parent, int style, WelmeVexEventBus eventBus, GuiHelperUtil guiUtil, IconProvider modelIconProvider,
            UIConfig config) {
        super(parent, style);
        this.eventBus = eventBus;
        this.guiUtil = guiUtil;
        this.config = config;
        this.modelIconProvider = modelIconProvider;
        // Must run before the handler is created. The handler is given `treeViewer`, which is
        // `null` until `createTreeViewer` has run.
        initUI();
        DiffModelViewEventHandler handler = new DiffModelViewEventHandler(this.treeViewer);
        this.eventHandlers.add(handler);
    }

    private void initUI() {
        setLayout(new FillLayout(SWT.HORIZONTAL));

        Composite composite = new Composite(this, SWT.NONE);
        // Two unequal columns. The button container takes the first cell, and the tree spans both
        // columns, so it lands on the row below the buttons.
        composite.setLayout(new GridLayout(2, false));

        Composite buttonContainer = new Composite(composite, SWT.NONE);
        buttonContainer.setLayout(new RowLayout(SWT.HORIZONTAL));

        // The buttons appear left to right in call order, so Collapse comes before Expand.
        addCollapseButton(buttonContainer);
        addExpandButton(buttonContainer);

        createTreeViewer(composite);
    }

    private void addExpandButton(Composite buttonContainer) {
        Button buttonExpand = new Button(buttonContainer, SWT.NONE);
        buttonExpand.setLayoutData(new RowData(BUTTON_WIDTH, SWT.DEFAULT));
        buttonExpand.setText("Expand");
        buttonExpand.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                DiffModelView.this.treeViewer.expandAll();
            }
        });
    }

    private void addCollapseButton(Composite buttonContainer) {
        Button buttonCollapse = new Button(buttonContainer, SWT.NONE);
        buttonCollapse.setLayoutData(new RowData(BUTTON_WIDTH, SWT.DEFAULT));
        buttonCollapse.setText("Collapse");
        buttonCollapse.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                DiffModelView.this.treeViewer.collapseAll();
            }
        });
    }

    private void createTreeViewer(Composite composite) {
        // `SWT.VIRTUAL` lets the tree create items lazily as they become visible, instead of
        // building all rows up front.
        this.treeViewer = new TreeViewer(composite, SWT.BORDER | SWT.VIRTUAL);
        this.treeViewer.setContentProvider(new DiffModelContentProvider());
        DiffModelLabelProvider labelProvider = new DiffModelLabelProvider(this.guiUtil, this.modelIconProvider, this.config);
        this.treeViewer.setLabelProvider(labelProvider);
        this.treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                // Assumes every selected item is a `DiffModelElement`. An empty selection yields
                // `null`, and no event is posted.
                DiffModelElement element = (DiffModelElement) selection.getFirstElement();
                if (element != null) {
                    DiffModelView.this.eventBus.post(new DiffModelElementSelectedEvent(element));
                }
            }
        });
        // The label provider is registered as an event handler as well as rendering rows. It is
        // added here, before the constructor adds the view handler.
        this.eventHandlers.add(labelProvider);
        Tree tree = this.treeViewer.getTree();
        // Fills both directions, grows with the composite and spans both grid columns.
        tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
        // The grid layout assigns the tree's bounds whenever the composite is laid out, replacing
        // these fixed values.
        tree.setBounds(10, 46, 440, 218);
        // The viewer then finds items through a hash table keyed by element. Elements need
        // consistent `equals` and `hashCode` for updates and selection to find their rows.
        this.treeViewer.setUseHashlookup(true);
    }

    @Override
    protected void checkSubclass() {
        // Disable the check that prevents subclassing of SWT components
    }

    @Override
    public Collection<Object> getAllEventHandlers() {
        return this.eventHandlers;
    }

    public WelmeVexEventBus getEventBus() {
        // The bus is supplied only through the constructor and kept in a final field, so reading
        // it through this method always fails.
        throw new RuntimeException("Not supported");
    }

    @Override
    public void setEventBus(WelmeVexEventBus eventBus) {
        // Replacing the bus is refused for the same reason. The bus given at construction stays in
        // use.
        throw new RuntimeException("Not supported");
    }
}
