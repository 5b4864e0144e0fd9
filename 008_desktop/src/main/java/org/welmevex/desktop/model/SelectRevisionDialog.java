/*
 * Shows the log of one repository item in a modal table and reports which revision the user
 * picked. createDialogArea builds a four-column viewer, fetches the log entries for the item's URI
 * through RepositoryItemHelper and passes them in as an array. Each column renders one field of a
 * RepositoryLogEntry and re-sorts the rows through the shared sorter when its header is clicked. A
 * selection listener copies the viewer selection into a field. getSelectedRevision reads that
 * field after the dialog is done and falls back to the item's own revision when nothing was
 * picked.
 */
package org.welmevex.desktop.model;

import java.text.SimpleDateFormat;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.welmevex.desktop.repository.RevisionTableViewerContentProvider;
import org.welmevex.desktop.repository.RevisionTableViewerSorter;
import org.welmevex.desktop.util.RepositoryItemHelper;
import org.welmevex.dosgi.repository.descriptor.RepositoryAuthentificationException;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryLogEntry;

public class SelectRevisionDialog extends TitleAreaDialog {

	
	private static final long serialVersionUID = 902914657867366409L;

	/**
	 * Column indices passed to the sorter's doSort; they match the order in which createDialogArea
	 * adds the columns.
	 */
	public static final int COLUMN_REVISION = 0;
	public static final int COLUMN_DATE = 1;
	public static final int COLUMN_AUTHOR = 2;
	public static final int COLUMN_COMMENT = 3;
	
	/**
	 * Supplies the URI whose log is listed and the fallback revision returned by
	 * getSelectedRevision.
	 */
	private RepositoryDirEntry item; 
	
	private TableViewer tableViewer;
	/**
	 * Last selection reported by the viewer; it stays null until a selection change event fires.
	 */
	private ISelection selection;
	private String message;
	/**
	 * Passed to the log lookup inverted, as its second argument.
	 */
	private boolean allRevisions;


	public SelectRevisionDialog(Shell parentShell, RepositoryDirEntry item, String message, boolean allRevisions) {
        super(parentShell);
        this.item = item;
        this.message = message;
        this.allRevisions = allRevisions;
    }
	
	 /**
	  * The title and message are set after super.createContents because the title area they write
	  * into is built there.
	  */
	 protected Control createContents(Composite parent) {
	        Control contents = super.createContents(parent);
	        getShell().setText("Select Revision");
	        setTitle("Select any of existing revisions");
	        setMessage(message);
	        return contents;
	    }

	@Override
    protected Control createDialogArea(Composite parent) {
		
		Composite area = (Composite) super.createDialogArea(parent);

		
		// The FillLayout set here is replaced further down by a TableColumnLayout, which sizes the
		// columns by weight.
		Composite tableComposite = new Composite(area, SWT.NONE);
		tableComposite.setLayout(new FillLayout(SWT.HORIZONTAL));
		tableComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// FULL_SELECTION highlights the whole row, and without SWT.MULTI only one row can be
		// selected at a time.
		tableViewer = new TableViewer(tableComposite, SWT.FULL_SELECTION | SWT.BORDER);
		
		Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		tableViewer.setContentProvider(new RevisionTableViewerContentProvider());
		tableViewer.setSorter(new RevisionTableViewerSorter());


		// The selection is copied into a field so that getSelectedRevision can answer from it
		// without reading the widgets.
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			public void selectionChanged(SelectionChangedEvent event) {
				selection = tableViewer.getSelection();
			}
		});
		
		// A double-click on a row also selects it, so the listener above has stored that entry
		// before close runs.
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
		
			public void doubleClick(DoubleClickEvent event) {
				close();
			}
		});
		
		
		TableViewerColumn columnRevision = new TableViewerColumn(tableViewer, SWT.LEAD);
		columnRevision.getColumn().setText("Revision");
		columnRevision.getColumn().setMoveable(true);
		columnRevision.setLabelProvider(new CellLabelProvider() {
		    
			private static final long serialVersionUID = 5297874959108533001L;

			@Override
		    public void update(ViewerCell cell) {
		        // The cast relies on the input being a RepositoryLogEntry array, which
		        // createDialogArea sets further down.
		        RepositoryLogEntry entry = (RepositoryLogEntry) cell.getElement();
		        cell.setText(String.valueOf(entry.getRevision()));
		    }
		});
		
		// The refresh makes the viewer apply the sorter's new column, so the rows are reordered.
		columnRevision.getColumn().addSelectionListener(new SelectionAdapter() {
			
			private static final long serialVersionUID = -3591176613165026675L;

			@Override
			public void widgetSelected(SelectionEvent event) {
				((RevisionTableViewerSorter) tableViewer.getSorter()).doSort(COLUMN_REVISION);
				tableViewer.refresh();
			}
		});
		
	    // TableColumnLayout expects the table to be the only child of its composite, which
	    // tableComposite satisfies.
	    TableColumnLayout tableColumnLayout = new TableColumnLayout();
	    tableComposite.setLayout(tableColumnLayout); 
	    // The weights 20, 20, 20 and 40 add up to 100, so in a table 700 pixels wide the comment
	    // column gets about 280 pixels and each of the others about 140.
	    tableColumnLayout.setColumnData(columnRevision.getColumn(), new ColumnWeightData(20));
	    
		
		TableViewerColumn columnDate = new TableViewerColumn(tableViewer, SWT.LEAD);
		columnDate.getColumn().setText("Date");
		columnDate.getColumn().setMoveable(true);
		columnDate.setLabelProvider(new CellLabelProvider() {
		    
			private static final long serialVersionUID = -1967789404085805034L;

			@Override
		    public void update(ViewerCell cell) {
		        RepositoryLogEntry entry = (RepositoryLogEntry) cell.getElement();
		        // The entry date is turned into a Date through a GregorianCalendar and printed in
		        // the default locale's date-time style.
		        cell.setText(SimpleDateFormat.getDateTimeInstance().format(entry.getDate().toGregorianCalendar().getTime()));
		    }
		});

		columnDate.getColumn().addSelectionListener(new SelectionAdapter() {
			
			private static final long serialVersionUID = 4279997136730613551L;

			@Override
			public void widgetSelected(SelectionEvent event) {
				((RevisionTableViewerSorter) tableViewer.getSorter()).doSort(COLUMN_DATE);
				tableViewer.refresh();
			}
		});
	    tableColumnLayout.setColumnData(columnDate.getColumn(), new ColumnWeightData(20));

		
		TableViewerColumn columnAuthor = new TableViewerColumn(tableViewer, SWT.LEAD);
		columnAuthor.getColumn().setText("Author");
		columnAuthor.getColumn().setMoveable(true);
		columnAuthor.setLabelProvider(new CellLabelProvider() {
		    
			private static final long serialVersionUID = -7641325256315155950L;

			@Override
		    public void update(ViewerCell cell) {
		        RepositoryLogEntry entry = (RepositoryLogEntry) cell.getElement();
		        cell.setText(entry.getAuthor());
		    }
		});

		columnAuthor.getColumn().addSelectionListener(new SelectionAdapter() {
			
			private static final long serialVersionUID = 3030294798644875420L;

			@Override
			public void widgetSelected(SelectionEvent event) {
				((RevisionTableViewerSorter) tableViewer.getSorter()).doSort(COLUMN_AUTHOR);
				tableViewer.refresh();
			}
		});
	    tableColumnLayout.setColumnData(columnAuthor.getColumn(), new ColumnWeightData(20));

		
		TableViewerColumn columnComment = new TableViewerColumn(tableViewer, SWT.LEAD);
		columnComment.getColumn().setText("Comment");
		columnComment.getColumn().setMoveable(true);		
		columnComment.setLabelProvider(new CellLabelProvider() {
		    
			private static final long serialVersionUID = -8780127661285674313L;

			@Override
		    public void update(ViewerCell cell) {
		        RepositoryLogEntry entry = (RepositoryLogEntry) cell.getElement();
		        cell.setText(entry.getMessage());
		    }
		});
		
		columnComment.getColumn().addSelectionListener(new SelectionAdapter() {
			
			private static final long serialVersionUID = -6587783150487324928L;

			@Override
			public void widgetSelected(SelectionEvent event) {
				((RevisionTableViewerSorter) tableViewer.getSorter()).doSort(COLUMN_COMMENT);
				tableViewer.refresh();
			}
		});
	    tableColumnLayout.setColumnData(columnComment.getColumn(), new ColumnWeightData(40));
				
		RepositoryLogEntry[] logEntries = null;
		try {
			// An authentication failure is rethrown unchecked, which stops building the dialog
			// area.
			logEntries = RepositoryItemHelper.getLogEntries(URI.createURI(item.getUri()), !allRevisions, "1", "-1");
		} catch (RepositoryAuthentificationException e){
			throw new RuntimeException(e);
		}
		
		tableViewer.setInput(logEntries);
		// The last row is preselected only when rows exist. Selecting through the Table sends no
		// event to the viewer, so the selection field stays unset by this step.
		if (logEntries.length > 0) {
			tableViewer.getTable().setSelection(logEntries.length-1);
		}
		((RevisionTableViewerSorter) tableViewer.getSorter()).doSort(COLUMN_REVISION);
		tableViewer.refresh();
		
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Passing true makes OK the default button, so pressing Enter triggers it.
		createButton(parent, IDialogConstants.OK_ID, "OK",
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				"Cancel", false);
	}
	
	@Override
    protected Point getInitialSize() {
        return new Point(800, 600);
    }
	
	/**
	 * Returns the revision of the first selected entry. With no selection, or only an empty one,
	 * it returns the revision of the item passed to the constructor.
	 */
	public String getSelectedRevision() {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection sSelection = (IStructuredSelection) selection;
			
			if (!sSelection.isEmpty()) {
				return ((RepositoryLogEntry)sSelection.getFirstElement()).getRevision();
			}			
		}
		return item.getRevision();
	}	
}
