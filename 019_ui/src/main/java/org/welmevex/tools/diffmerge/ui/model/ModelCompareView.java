/*
 * Lays out two model trees side by side in a two-column SWT composite: the left one marked
 * editable, the right one read-only. Both trees share the same event bus, icon provider and model
 * identifier. Once both trees exist, the constructor hands them to a separate event handler that
 * reacts to bus events on their behalf. getAllEventHandlers reports that handler's listeners as
 * this composite's own.
 */
package org.welmevex.tools.diffmerge.ui.model;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.HashSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.welmevex.tools.diffmerge.model.identifier.ModelIdentifier;
import org.welmevex.tools.diffmerge.ui.icon.IconProvider;
import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

public class ModelCompareView extends Composite implements EventBusParticipant {
	private ModelViewImpl localTabFolder;
	private ModelViewImpl remoteTabFolder;
	private final ModelCompareViewEventHandler eventHandler;
	private final ModelIdentifier identifier;
	private final WelmeVexEventBus eventBus;
	private final IconProvider iconProvider;

	public ModelCompareView(final Composite parent, final int style,
			final WelmeVexEventBus eventBus, final IconProvider iconProvider, final ModelIdentifier supporter) {
		super(parent, style);
		// Two columns that need not be equal width; each tree's GridData spans one column, so the
		// trees sit next to each other.
		setLayout(new GridLayout(2, false));
		this.iconProvider = iconProvider;
		this.identifier = supporter;
		this.eventBus = eventBus;
		// Must run before the event handler is built, because the handler receives the tree fields
		// that initUI assigns; otherwise it would get nulls.
		initUI();
		this.eventHandler = new ModelCompareViewEventHandler(eventBus,
				localTabFolder, remoteTabFolder);
	}

	private final void initUI() {
		// Passing true makes every selection posted from this tree carry edit=true.
		localTabFolder = new ModelViewImpl(this, SWT.BORDER,
				new ModelTreeContentProvider(), new ModelTreeLabelProvider(iconProvider,
						identifier), eventBus, true);
		// Fills and grabs space in both directions, so the two trees split the extra width; 200 is
		// only the preferred width.
		GridData gd_tabFolder = new GridData(GridData.FILL, GridData.FILL,
				true, true, 1, 1);
		gd_tabFolder.widthHint = 200;
		localTabFolder.setLayoutData(gd_tabFolder);
		// Display.getCurrent() is null off the SWT UI thread, so this view has to be constructed
		// on that thread.
		localTabFolder.setSelectionBackground(
			Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));

		// Passing false marks selections from this tree as not editable.
		remoteTabFolder = new ModelViewImpl(this, SWT.BORDER,
				new ModelTreeContentProvider(), new ModelTreeLabelProvider(iconProvider,
						identifier), eventBus, false);
		GridData gd_tabFolder_1 = new GridData(GridData.FILL, GridData.FILL,
				true, true, 1, 1);
		gd_tabFolder_1.widthHint = 200;
		remoteTabFolder.setLayoutData(gd_tabFolder_1);
		remoteTabFolder.setSelectionBackground(
			Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));
	}

	/**
	 * Allow subclassing of this SWT widget
	 */
	@Override
	protected void checkSubclass() {
		//empty implementation
	}

	@Override
	public Collection<Object> getAllEventHandlers() {
		// Returns a fresh set, so callers cannot alter the handler's own collection.
		final HashSet<Object> handler = Sets.newHashSet();
		handler.addAll(eventHandler.getAllEventHandlers());
		return handler;
	}

	public WelmeVexEventBus getEventBus() {
		// Always throws; the bus is only reachable through the constructor argument.
		throw new RuntimeException("Not supported");
	}

	@Override
	public void setEventBus(final WelmeVexEventBus eventBus) {
		// The bus is fixed at construction, and replacing it always throws.
		throw new RuntimeException("Not supported");
	}
}
