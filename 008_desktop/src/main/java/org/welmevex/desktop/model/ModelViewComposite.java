/*
 * Shows an EMF model as a single-column tree. setModel makes the resource's first root element the
 * viewer input and expands every node. Labels come from ModelElementUtil and include the type
 * name. Choosing an element passes it to the SelectionDispatcher singleton so other parts can
 * react to it.
 */
package org.welmevex.desktop.model;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.welmevex.desktop.auth.api.SelectionDispatcher;

public class ModelViewComposite extends Composite {
	private static final long serialVersionUID = 5883499507114783123L;
	private TreeViewer modelElementsTreeViewer;

	public ModelViewComposite(Composite parent, int style) {
		super(parent, style);
		build();
	}
	
	private void build()
	{
		// One column with no margins, so the tree composite fills this control.
		GridLayout mainCompositeLayout = new GridLayout(1, false);
		mainCompositeLayout.marginWidth = 0;
		mainCompositeLayout.marginHeight = 0;
        setLayout(mainCompositeLayout);
        
		// JFace requires the tree to sit alone in a composite whose layout is the
		// TreeColumnLayout, which is set on this composite below.
		Composite treeComposite = new Composite(this, SWT.NONE);
        treeComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        modelElementsTreeViewer = new TreeViewer(treeComposite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION);
        modelElementsTreeViewer.getTree().setHeaderVisible(false);
        modelElementsTreeViewer.getTree().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        
        modelElementsTreeViewer.setContentProvider(new ModelTreeContentProvider());

        // Column: Name
        TreeViewerColumn columnElement = new TreeViewerColumn(modelElementsTreeViewer, SWT.LEFT);
        columnElement.getColumn().setText("Element");
        columnElement.getColumn().setMoveable(true);
		TreeColumnLayout tableColumnLayout = new TreeColumnLayout();
		treeComposite.setLayout(tableColumnLayout);
		// With only one column, the weight of 80 gives it the whole width.
		tableColumnLayout.setColumnData(columnElement.getColumn(),
				new ColumnWeightData(80));        

		// Column Text Provider
        columnElement.setLabelProvider(new ColumnLabelProvider() {
			private static final long serialVersionUID = 991621213507956551L;
			
            public String getText(Object element) {
                // Anything that is not an EObject is labelled with toString.
                if (! (element instanceof EObject)) {
                    return element.toString();
                }
                return ModelElementUtil.getElementLabelReflectively((EObject) element, true);
            }
            public Image getImage(Object element){
                return null;
            }
        });
        
        // Selection Listeners
		modelElementsTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection selection = event.getSelection();
				if (!(selection instanceof IStructuredSelection))
					return;
				IStructuredSelection structSelection = (IStructuredSelection)selection;
				// Empty selections are not forwarded, so the dispatcher keeps the last chosen
				// element.
				if (structSelection.isEmpty())
					return;

				// The first element of the selection is cast to EObject before being passed on.
				EObject selectedElement = (EObject)structSelection.getFirstElement();
				SelectionDispatcher.getInstance().setSelectedModelElement(selectedElement);
			}
		});
	}
	
	public void setModel(Resource model)
	{
		// A null resource empties the tree.
		if (model == null)
    		modelElementsTreeViewer.setInput(null);
    	else
    	{
    		List<EObject> contents = model.getContents();
			// Only the first root of the resource is shown. An empty resource leaves the viewer's
			// current input as it is.
			if (! contents.isEmpty()) {
				EObject rootElement = contents.get(0);
				modelElementsTreeViewer.setInput(rootElement);
                modelElementsTreeViewer.expandAll();
			}
    	}		
	}
}
