/*
 * Abstract per-class editing strategy that PropertyElementEditingSupportImpl delegates its JFace
 * editing calls to, holding the viewer a cell editor is built for.
 */
package org.welmevex.tools.modelbusexplorer.properties.editing;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;

public abstract class IEditingSupport {

	/**
	 * Set once by either constructor; both store the same field, since a TableViewer is a
	 * ColumnViewer.
	 */
	private final ColumnViewer viewer;
	
	public IEditingSupport(ColumnViewer viewer) {
		this.viewer = viewer;
	}
	
	public IEditingSupport(TableViewer viewer) {
		this.viewer  = viewer;
	}
	
	protected ColumnViewer getViewerForCellEditor(){
		return this.viewer;
	}

	public abstract CellEditor getCellEditor(Object element)
	;
	public abstract boolean canEdit(Object element);
	
	public abstract Object getValue(Object element);
	
	public abstract void setValue(Object element, Object value);
}
