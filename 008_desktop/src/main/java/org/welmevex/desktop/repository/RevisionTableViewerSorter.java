/*
 * Orders RepositoryLogEntry rows of a revision table by the clicked column and shows the sort
 * column and direction in the table header. doSort updates the shared column and direction state,
 * which compare reads for every pair.
 */
package org.welmevex.desktop.repository;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.welmevex.desktop.model.SelectRevisionDialog;
import org.welmevex.dosgi.repository.descriptor.RepositoryLogEntry;

public class RevisionTableViewerSorter extends ViewerSorter {
	private static final int ASCENDING = 0;
	private static final int DESCENDING = 1;

	/**
	 * Column index and direction persist across sorts, starting as column 0 ascending.
	 */
	private int column = 0;
	private int direction = 0;

	public RevisionTableViewerSorter() {
	}

	public void doSort(int column) {
		if (column == this.column) {
			// Flips between 0 and 1: clicking a new column 2 sorts ascending, and clicking it
			// again sorts descending.
			direction = 1 - direction;
		} else {
			this.column = column;
			direction = ASCENDING;
		}
	}

	/*
	 * @see ViewerSorter#compare(Viewer, Object, Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		int rc = 0;
		RepositoryLogEntry p1 = (RepositoryLogEntry) e1;
		RepositoryLogEntry p2 = (RepositoryLogEntry) e2;
		switch (column) {
		case SelectRevisionDialog.COLUMN_REVISION:
			// Revisions are git hashes: their order is that of the log (the viewer's input, oldest first).
			List<Object> log = Arrays.asList((Object[]) viewer.getInput());
			// Entries missing from the input get index -1 and sort first.
			rc = Integer.compare(log.indexOf(p1), log.indexOf(p2));
			break;
		case SelectRevisionDialog.COLUMN_DATE:
			rc = p1.getDate().compare(p2.getDate());
			break;
		case SelectRevisionDialog.COLUMN_AUTHOR:
			rc = p1.getAuthor().compareTo(p2.getAuthor());
			break;
		case SelectRevisionDialog.COLUMN_COMMENT:
			rc = p1.getMessage().compareTo(p2.getMessage());
			break;
		// Unknown columns treat all rows as equal.
		default:
			rc = 0;
		}
		// If descending order, flip the direction
		if (direction == DESCENDING) {
			rc = -rc;
		}

		TableViewer tableViewer = ((TableViewer) viewer);
		// The header indicator is set again on each comparison, so it follows the current state.
		tableViewer.getTable().setSortColumn(tableViewer.getTable().getColumn(column));

		if (direction == ASCENDING)
			tableViewer.getTable().setSortDirection(SWT.DOWN);
		else
			tableViewer.getTable().setSortDirection(SWT.UP);

		return rc;
	}
}
