/*
 * Stand-in for EMF Edit UI's org.eclipse.emf.edit.ui.provider.PropertyDescriptor (not served on
 * Maven Central): only its nested EDataTypeCellEditor, a text cell editor for values of one EMF
 * data type.
 */
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

public class PropertyDescriptor {

	/**
	 * Edits the text form of a data type value; the text is converted with
	 * {@link EcoreUtil#createFromString} and {@link EcoreUtil#convertToString}, and text that does
	 * not convert or whose value breaks the data type's constraints is reported as invalid.
	 */
	public static class EDataTypeCellEditor extends TextCellEditor {
		protected EDataType eDataType;

		public EDataTypeCellEditor(final EDataType eDataType, final Composite parent) {
			super(parent);
			this.eDataType = eDataType;
			setValidator(new ICellEditorValidator() {
				public String isValid(Object object) {
					try {
						Object value = EcoreUtil.createFromString(eDataType, (String) object);
						if (value == null) {
							return null;
						}
						Diagnostic diagnostic = Diagnostician.INSTANCE.validate(eDataType, value);
						return diagnostic.getSeverity() == Diagnostic.OK ? null : diagnostic.getChildren().isEmpty()
								? diagnostic.getMessage() : diagnostic.getChildren().get(0).getMessage();
					} catch (RuntimeException e) {
						return "'" + object + "' is not a valid " + eDataType.getName() + ": " + e.getMessage();
					}
				}
			});
		}

		@Override
		protected Object doGetValue() {
			return EcoreUtil.createFromString(eDataType, (String) super.doGetValue());
		}

		@Override
		protected void doSetValue(Object value) {
			String string = EcoreUtil.convertToString(eDataType, value);
			super.doSetValue(string == null ? "" : string);
		}
	}
}
