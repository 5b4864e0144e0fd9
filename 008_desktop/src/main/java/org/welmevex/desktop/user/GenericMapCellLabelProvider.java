package org.welmevex.desktop.user;

import java.text.MessageFormat;

import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.jface.databinding.viewers.ObservableMapCellLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;

/**
 * Generic map cell label provider. Implements string pattern resolving for properties.
 * Should not be used without observable maps.
 * TODO: links/tooltips support
 *
 */
public class GenericMapCellLabelProvider extends ObservableMapCellLabelProvider {
	private IObservableMap[] attributeMaps;
	private String messagePattern;

	public GenericMapCellLabelProvider(final String messagePattern, final IObservableMap... attributeMaps) {
		super(attributeMaps);
		this.messagePattern = messagePattern;
		this.attributeMaps = attributeMaps;
	}

	/**
	 * Each attribute map supplies one value for the element, used as argument {i} of the pattern
	 * in map order. For example, pattern "{0} ({1})" with values "Ann" and "admin" gives "Ann
	 * (admin)".
	 */
	public void update(final ViewerCell cell) {
		final Object element = cell.getElement();
		final Object[] values = new Object[attributeMaps.length];

		int i = 0;
		for (final IObservableMap m : attributeMaps) {
			values[i++] = m.get(element);
			
			// fast exit
			if(values[i-1] == null) {
				cell.setText("");
				return;
			}
		}

		cell.setText(MessageFormat.format(messagePattern, values));
	}
}
