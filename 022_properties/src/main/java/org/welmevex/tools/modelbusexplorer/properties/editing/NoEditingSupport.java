/*
 * Fallback strategy that keeps a cell read-only: canEdit is false, so no cell editor is activated,
 * and setValue drops any value.
 */
package org.welmevex.tools.modelbusexplorer.properties.editing;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;

public class NoEditingSupport extends IEditingSupport {

	public NoEditingSupport(ColumnViewer viewer) {
		super(viewer);
	}

	@Override
	public CellEditor getCellEditor(Object element) {
		return null;
	}

	@Override
	public boolean canEdit(Object element) {
		return false;
	}

	@Override
	public Object getValue(Object element) {
		return null;
	}

	@Override
	public void setValue(Object element, Object value) {
		
	}

}
