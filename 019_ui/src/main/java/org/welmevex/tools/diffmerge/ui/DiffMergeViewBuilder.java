package org.welmevex.tools.diffmerge.ui;

import java.util.Collection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.welmevex.tools.diffmerge.model.identifier.DefaultIdentifier;
import org.welmevex.tools.diffmerge.model.identifier.ModelIdentifier;
import org.welmevex.tools.diffmerge.ui.config.UIConfig;
import org.welmevex.tools.diffmerge.ui.config.UIConfigImpl;
import org.welmevex.tools.diffmerge.ui.icon.EcoreIconProvider;
import org.welmevex.tools.diffmerge.ui.properties.AttributeEditingSupport;
import org.welmevex.tools.diffmerge.ui.properties.EStructuralFeaturePropertyElement;
import org.welmevex.tools.diffmerge.ui.properties.PropertiesViewEventHandler;
import org.welmevex.tools.diffmerge.ui.util.GuiHelperUtil;
import org.welmevex.tools.modelbusexplorer.blackboard.EventBusProvider;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;
import org.welmevex.tools.modelbusexplorer.properties.editing.PropertyElementEditingSupportBuilder;

/**
 * The builder to create {@link DiffMergeView}. Preferable use a new builder for
 * every view because it will always use the same EventBus and register itself
 * as event handler to it.
 * 
 */
public final class DiffMergeViewBuilder {

	private UIConfig config;
	private final WelmeVexEventBus eventBus;
	private ModelIdentifier supporter;
	private final IconProviderQueue iconProvider;

	/**
	 * 
	 * @return a new DiffMergeViewBuilder
	 */
	public static DiffMergeViewBuilder createNewBuilder() {
		return new DiffMergeViewBuilder(EventBusProvider.getRunningEventBusInstance());
	}

	/**
	 * @return a new DiffMergeViewBuilder whose views use the given bus
	 */
	public static DiffMergeViewBuilder createNewBuilder(final WelmeVexEventBus eventBus) {
		return new DiffMergeViewBuilder(eventBus);
	}

	/**
	 * Each builder takes its event bus once, so every view built from this builder shares that
	 * bus.
	 */
	private DiffMergeViewBuilder(final WelmeVexEventBus eventBus) {
		// initialize editing supports
		final PropertyElementEditingSupportBuilder propEditBuilder = PropertyElementEditingSupportBuilder
		        .getInstance();
		// Registered again on every construction, since each builder instance makes this call.
		propEditBuilder.registerNewEditingSupport(EStructuralFeaturePropertyElement.class,
		        AttributeEditingSupport.class);

		supporter = new DefaultIdentifier();
		this.eventBus = eventBus;
		iconProvider = new IconProviderQueue();

		final UIConfig uiConfig = new UIConfigImpl();
		// Goes through setUIConfig so the default config gets the event bus and its button
		// handlers are registered.
		setUIConfig(uiConfig);

	}

	public DiffMergeView createNewStandAloneView() {
		// A default stand-alone window 800 pixels wide and 600 high.
		return createNewStandAloneView(800, 600);
	}

	public DiffMergeView createNewStandAloneView(int width, int height) {
		final Display display = Display.getDefault();
		// A new top-level window on the default display; open() needs a Shell parent to run its
		// event loop.
		final Shell parent = new Shell(display);
		parent.setSize(width, height);
		parent.setLayout(new FillLayout());

		return createViewForParent(parent, SWT.NONE);
	}

	/**
	 * Creates a DiffMergeView for the given parent with the requested SWT
	 * style.
	 * 
	 * @param parent
	 * @param style
	 * @return
	 */
	public DiffMergeView createViewForParent(Composite parent, int style) {
		// Uses the config in effect when this is called, so setUIConfig must come before creating
		// the view.
		final GuiHelperUtil guiUtil = new GuiHelperUtil(parent.getDisplay(), config);
		final DiffMergeView view = new DiffMergeViewImpl(parent, style, config, eventBus, guiUtil,
		        supporter);
		// The handlers are dropped when the shell closes, not when the view alone is disposed; a
		// view inside a longer-lived shell keeps them until then.
		parent.getShell().addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				// Also unregisters the properties handler, because it is added to the same live
				// collection below.
				unregisterEventHandlers(view.getAllEventHandlers());
			}
		});

		// The view's own list, not a copy, so adding to it here changes what the view and the
		// dispose listener unregister.
		Collection<Object> allEventHandlers = view.getAllEventHandlers();
		PropertiesViewEventHandler propertiesViewEventHandler = new PropertiesViewEventHandler(
		        eventBus);
		// The properties handler is added to the view's list before registration so that it gets
		// registered and unregistered along with the view's own handlers.
		allEventHandlers.add(propertiesViewEventHandler);
		registerEventHandlers(allEventHandlers);
		return view;
	}

	@SuppressWarnings("unused")
	private void addDefaultIconProvider(Display display) {
		this.iconProvider.addIconProvider(new EcoreIconProvider(display));
	}

	private void registerEventHandlers(final Collection<? extends Object> eventHandlers) {
		for (final Object handler : eventHandlers) {
			eventBus.register(handler);
		}
	}

	private void unregisterEventHandlers(final Collection<? extends Object> eventHandlers) {
		for (final Object handler : eventHandlers) {
			eventBus.unregister(handler);
		}
	}

	/**
	 * @param config
	 * @return this instance of {@link DiffMergeViewBuilder}
	 */
	public DiffMergeViewBuilder setUIConfig(UIConfig config) {
		// The old config's button handlers are removed before the new ones are registered, so they
		// stop getting bus events; on the first call from the constructor there is nothing to
		// remove.
		if (this.config != null) {
			unregisterEventHandlers(this.config.getButtonConfig().getAllEventHandlers());
		}
		this.config = config;
		this.config.setEventBus(eventBus);
		this.config.getButtonConfig().setEventBus(eventBus);
		registerEventHandlers(this.config.getButtonConfig().getAllEventHandlers());

		return this;
	}

	/**
	 * @return the currently associated {@link UIConfig} instance
	 */
	public UIConfig getUIConfig() {
		return this.config;
	}

	/**
	 * Uses the given ModelSupporter instance for resolving {@link EObject}
	 * identifiers
	 * 
	 * @param modelSupporter
	 * @return this instance of {@link DiffMergeViewBuilder}
	 */
	public DiffMergeViewBuilder setModelSupporter(ModelIdentifier modelSupporter) {
		// Only affects views created after this call; views that already exist keep the supporter
		// they were given.
		this.supporter = modelSupporter;
		return this;
	}
}
