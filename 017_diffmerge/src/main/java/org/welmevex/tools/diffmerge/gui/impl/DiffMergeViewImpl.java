/*
 * Adapts a DiffMergeView, which must also be an SWT Control, to IDiffMergeView and turns
 * DiffMergeConfig change callbacks into showing or hiding its buttons. The constructor registers
 * this object with the config and adds a shell listener. Each button callback only records the
 * change on the button config and clears isUpdated. The next shell activation then calls
 * buttonConfig.update() once. dispose removes both registrations and unregisters the view's event
 * handlers from its bus.
 */
package org.welmevex.tools.diffmerge.gui.impl;

import java.util.Collection;

import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.welmevex.tools.diffmerge.config.ConfigChangedListener;
import org.welmevex.tools.diffmerge.config.DiffMergeConfig;
import org.welmevex.tools.diffmerge.config.IDiffMergeConfig;
import org.welmevex.tools.diffmerge.gui.IDiffMergeView;
import org.welmevex.tools.diffmerge.ui.DiffMergeView;
import org.welmevex.tools.diffmerge.ui.config.UIButtonConfig;
import org.welmevex.tools.diffmerge.ui.config.UIConfig;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

public class DiffMergeViewImpl implements IDiffMergeView, ConfigChangedListener {

	private final DiffMergeView view;
	private final UIConfig config;
	private final UIButtonConfig buttonConfig;
	private final DiffMergeConfig diffMergeConfig;

	/**
	 * True once pending button changes have been applied on shell activation; starts false, so the
	 * first activation always updates.
	 */
	private boolean isUpdated = false;
	private Shell shell;
	private ShellAdapter shellListener;

	/**
	 * The view is cast to Control in addListener, so a view that is not a Control throws
	 * ClassCastException here.
	 */
	public DiffMergeViewImpl(final DiffMergeView view, final DiffMergeConfig config) {
		this.view = view;
		this.config = view.getConfig();
		buttonConfig = view.getConfig().getButtonConfig();
		diffMergeConfig = config;
		diffMergeConfig.addConfigChangedListener(this);
		addListener();
	}

	/**
	 * Updates the buttons once when the view's shell gets activated
	 */
	private void addListener() {
		shell = ((Control) view).getShell();
		shellListener = new ShellAdapter() {
			@Override
			public void shellActivated(final ShellEvent e) {
				// Without this guard every activation, such as each refocus of the window, would
				// rebuild the buttons.
				if (!isUpdated) {
					buttonConfig.update();
					isUpdated = true;
				}
			}
		};
		shell.addShellListener(shellListener);
	}

	@Override
	public Control getControl() {
		return (Control) view;
	}

	@Override
	public void setDiffMergeConfig(final IDiffMergeConfig config) {
		// Only the ok and cancel flags are read; the given config is not stored, so
		// getDiffMergeConfig still returns the constructor's config.
		okButtonChanged(config.showOkButton());
		cancelButtonChanged(config.showCancelButton());

	}

	@Override
	public void okButtonChanged(final boolean itemIsActive) {
		isUpdated = false;
		if (itemIsActive) {
			buttonConfig.showOkButton();
		} else {
			buttonConfig.hideOkButton();
		}
	}

	@Override
	public void cancelButtonChanged(final boolean itemIsActive) {
		isUpdated = false;
		if (itemIsActive) {
			buttonConfig.showCancelButton();
		} else {
			buttonConfig.hideCancelButton();
		}

	}

	@Override
	public void editingSupportChanged(final boolean itemIsActive) {
		// Unlike the button callbacks, this applies at once through update() and leaves isUpdated
		// untouched.
		this.view.getConfig().setEditingSupportEnabled(itemIsActive).update();

	}

	@Override
	public void updateButtonChanged(final boolean itemIsActive) {
		isUpdated = false;
		if (itemIsActive) {
			buttonConfig.showUpdateButton();
		} else {
			buttonConfig.hideUpdateButton();
		}

	}

	@Override
	public void commitButtonChanged(final boolean itemIsActive) {
		isUpdated = false;
		if (itemIsActive) {
			buttonConfig.showCommitButton();
		} else {
			buttonConfig.hideCommitButton();
		}

	}

	@Override
	public void mergeButtonChanged(final boolean itemIsActive) {
		isUpdated = false;
		if (itemIsActive) {
			buttonConfig.showMergeButton();
		} else {
			buttonConfig.hideMergeButton();
		}

	}

	@Override
	public void solveButtonChanged(final boolean itemIsActive) {
		isUpdated = false;
		if (itemIsActive) {
			buttonConfig.showSolveButton();
		} else {
			buttonConfig.hideSolveButton();
		}

	}

	@Override
	public DiffMergeConfig getDiffMergeConfig() {
		return this.diffMergeConfig;
	}

	@Override
	public void dispose() {
		// Unregisters every handler of the view from its bus, and this view from the config and
		// the shell.
		diffMergeConfig.removeConfigChangedListener(this);
		// Removing a listener from a disposed SWT widget throws, so a shell already closed is
		// skipped.
		if (!shell.isDisposed()) {
			shell.removeShellListener(shellListener);
		}
		final Collection<Object> allEventHandlers = this.view.getAllEventHandlers();
		final WelmeVexEventBus eventBus = this.view.getEventBus();
		for (final Object handler : allEventHandlers) {
			eventBus.unregister(handler);
		}

	}

	@Override
	public void update() {
		// Applies pending button changes immediately; isUpdated is not set, so the next activation
		// updates again.
		this.buttonConfig.update();
	}


	@Override
	public void showAllButtonsChanged(final boolean showAllButtons) {
		// Switches the whole UI config mode and updates at once instead of toggling single
		// buttons.
		if (showAllButtons) {
			showAllButtons();
		} else {
			hideAllButtons();
		}
	}

	private void hideAllButtons() {
		this.config.setNoActionMode();
		this.config.update();

	}

	private void showAllButtons() {
		this.config.setSynchronizeMode();
		this.config.update();
	}
}
