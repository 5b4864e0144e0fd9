/*
 * Labels User and UserGroup tree cells with the element's name and a matching icon, and asks the
 * viewer to relabel elements whenever one of the given observable maps reports a change for them.
 * The maps serve only as change signals: the text is read from NamedElement.getName, not from the
 * maps. The constructor attaches one shared listener to each map, and dispose removes it and
 * releases the cached icons.
 */
package org.welmevex.desktop.user;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.databinding.observable.map.IMapChangeListener;
import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.map.MapChangeEvent;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;
import org.welmevex.desktop.Activator;
import org.welmevex.model.user.NamedElement;
import org.welmevex.model.user.User;
import org.welmevex.model.user.UserGroup;

public class UserTreeViewLabelProvider extends CellLabelProvider {
	
	private final IMapChangeListener mapChangeListener = new IMapChangeListener() {

		public void handleMapChange(final MapChangeEvent event) {
			// The changed keys are the model elements whose attribute values changed; an empty set
			// fires nothing.
			final Set<?> affectedElements = event.diff.getChangedKeys();
			if (!affectedElements.isEmpty()) {
				// Naming just the affected elements lets the viewer update those rows instead of
				// the whole tree.
				final LabelProviderChangedEvent newEvent = new LabelProviderChangedEvent(UserTreeViewLabelProvider.this, affectedElements.toArray());
				fireLabelProviderChanged(newEvent);
			}
		}
	};

	private final IObservableMap[] attributeMaps;

	// One image per file name, shared by all cells and released in dispose.
	private final Map<String, Image> images = new HashMap<String, Image>();

	public UserTreeViewLabelProvider(final IObservableMap... attributeMaps) {
		this.attributeMaps = attributeMaps;
		for (final IObservableMap attributeMap : attributeMaps) {
			attributeMap.addMapChangeListener(mapChangeListener);
		}
	}

	public String getToolTipText(final Object element) {
		return "TODO: tooltip";
	}

	public void update(final ViewerCell cell) {
		String imageName = null;
		final Object cellElement = cell.getElement();
		// Elements that are not a NamedElement get neither text nor icon; a NamedElement that is
		// neither a User nor a UserGroup gets text only.
		if (cellElement instanceof NamedElement) {
			
			final NamedElement namedElement = (NamedElement) cellElement;
			cell.setText(namedElement.getName());
			
			if (cellElement instanceof User) {
				imageName = "user.png";
			} else if (cellElement instanceof UserGroup) {
				imageName = "usergroup.png";
			}
		}
		
		if(imageName != null) {
			// The first User cell loads icons/user.png and stores it, and every later User cell
			// reuses that Image.
			cell.setImage(images.computeIfAbsent(imageName, name -> Activator.getImageDescriptor("icons/" + name).createImage()));
		}
	}

	@Override
	public void dispose() {
		// The listener is removed from every map the constructor registered it with, so the maps
		// stop firing into a disposed provider.
		for (final IObservableMap attributeMap : attributeMaps) {
			attributeMap.removeMapChangeListener(mapChangeListener);
		}
		for (final Image image : images.values()) {
			image.dispose();
		}
		super.dispose();
	}

}
