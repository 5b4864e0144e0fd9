/*
 * Checks that the revision sorter orders rows by their position in the viewer's input log, not by
 * the revision strings. It checks this in the default direction and again after doSort on the
 * revision column reverses it.
 */
package org.welmevex.desktop.repository;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;
import org.welmevex.desktop.model.SelectRevisionDialog;
import org.welmevex.dosgi.repository.descriptor.RepositoryLogEntry;

class RevisionTableViewerSorterTest {

	private static RepositoryLogEntry entry(String revision) {
		RepositoryLogEntry entry = new RepositoryLogEntry();
		entry.setRevision(revision);
		return entry;
	}

	@Test
	void hashRevisionsSortInHistoryOrderBothWays() {
		// the item's history as the dialog gets it, oldest first; the hashes sort otherwise
		RepositoryLogEntry first = entry("e83c5163316f89bfbde7d9ab23ca2e25604af290");
		RepositoryLogEntry second = entry("0c3a2f1b9d8e7f6a5b4c3d2e1f0a9b8c7d6e5f4a");
		RepositoryLogEntry third = entry("7d1e2f3a4b5c6d7e8f9a0b1c2d3e4f5a6b7c8d9e");
		RepositoryLogEntry[] log = { first, second, third };
		TableViewer viewer = mock(TableViewer.class);
		// getInput returns the log array, which is the reference order both assertions compare
		// against.
		when(viewer.getInput()).thenReturn(log);
		when(viewer.getTable()).thenReturn(mock(Table.class));

		RevisionTableViewerSorter sorter = new RevisionTableViewerSorter();
		// Rows start in an order that differs from the log, so a sort that left them alone would
		// fail the assertion.
		Object[] rows = { third, first, second };
		sorter.sort(viewer, rows);
		assertArrayEquals(new Object[] { first, second, third }, rows);

		// the dialog's initial sort: newest first
		sorter.doSort(SelectRevisionDialog.COLUMN_REVISION);
		// The same array is sorted again after doSort, so the assertion shows the direction
		// flipped to the exact reverse of the log.
		sorter.sort(viewer, rows);
		assertArrayEquals(new Object[] { third, second, first }, rows);
	}
}
