package org.welmevex.tools.modelbusexplorer.properties.editing;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.welmevex.tools.modelbusexplorer.properties.PropertyValueChangeListener;

/**
 * This support editing support wrapper for our {@link PropertyElement}.<br>
 * This is directly implemented, because this abstract class is only to support the subclasses <br> 
 * from a JFace editing support {@link IEditingSupport}.
 * 
 *
 */ 
public abstract class PropertyElementEditingSupport extends EditingSupport {

	/**
	 * If we want to have an interface or a abstract class, we need to set the constructor to protected.<br>
	 * This because this constructor is a needed from the baseclass.
	 * 
	 */
	protected PropertyElementEditingSupport(ColumnViewer viewer) {
		// The JFace base class requires the viewer the editing support is attached to.
		super(viewer);
	}

	/**
	 * When false, canEdit refuses every element regardless of registered supports.
	 */
	public abstract void setEditingSupported(boolean editingSupported);
	
	public abstract boolean isEditingSupported();
	
	/**
	 * Listeners receive a PropertyValueChangedEvent after each successful setValue.
	 */
	public abstract void addPropertyValueChangedListener(PropertyValueChangeListener propertyValueChangeListener);
	
	public abstract void removePropertyValueChangedListener(PropertyValueChangeListener propertyValueChangeListener);
	
}
