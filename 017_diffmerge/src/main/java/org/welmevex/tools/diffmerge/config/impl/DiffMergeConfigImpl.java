/*
 * Holds the diff/merge view settings as boolean fields, all false until set, and tells registered
 * ConfigChangedListeners about each change. Each setter except setShowPropertyTab first stores its
 * value and then passes the matching listener method name to notifyAllListener. Because of that
 * order, a listener that reads this config during the callback already sees the new value.
 * notifyAllListener resolves the name once through getMethod and calls each listener through
 * notifyListener. notifyListener logs and swallows any failure, so one failing listener does not
 * stop the rest.
 */
package org.welmevex.tools.diffmerge.config.impl;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

import org.welmevex.tools.diffmerge.config.ConfigChangedListener;
import org.welmevex.tools.diffmerge.config.DiffMergeConfig;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

public class DiffMergeConfigImpl implements DiffMergeConfig {

	private static final Logger LOG = LoggerFactory
			.getLogger(DiffMergeConfigImpl.class);
	private boolean okButton;
	private boolean cancelButton;
	private boolean commitButton;
	private boolean updateButton;
	/**
	 * A hash set: adding the same listener twice keeps one entry, and notification order is
	 * unspecified.
	 */
	private final Set<ConfigChangedListener> listeners = Sets.newHashSet();
	private boolean solveButton;
	private boolean mergeButton;
	private boolean editingSupport;

	@Override
	public void setShowOkButton(final boolean value) {
		this.okButton = value;
		notifyAllListener("okButtonChanged", value);

	}

	/**
	 * The method is looked up once, on the listener interface, and then reused for all listeners.
	 * If the lookup fails, no listener is notified.
	 */
	private void notifyAllListener(final String methodName, final boolean value) {
		Method method = null;
		// An empty set only logs here; the loop below then runs zero times and no lookup happens.
		if (listeners.isEmpty()) {
			LOG.info("No ConfigListeners registered");
		}
		for (final ConfigChangedListener listener : listeners) {
			if (method == null) {
				method = getMethod(listener, methodName, boolean.class);
				if (method == null) {
					LOG.error(String
							.format("Cancel listener notification! No method %s found at listener %s.",
									methodName, listener.getClass().getName()));
					// The setter's field has already been assigned, so the value stays changed
					// even though no listener hears of it.
					return;
				}
			}
			notifyListener(listener, method, value);
		}
	}

	private Method getMethod(final ConfigChangedListener listener,
			final String methodName, final Class<?>... values) {
		Method method = null;
		try {
			// Looked up on the public interface, so it serves every listener class, including
			// non-public ones and ones that inherit the method.
			method = ConfigChangedListener.class.getMethod(methodName, values);
		} catch (final SecurityException e) {
			LOG.error(String.format("Excpetion: %s\nMessage: %s", e.getClass()
					.getSimpleName(), e.getMessage()));
		} catch (final NoSuchMethodException e) {
			LOG.error(String.format("Excpetion: %s\nMessage: %s", e.getClass()
					.getSimpleName(), e.getMessage()));
		}
		// Null on either failure, which notifyAllListener treats as the signal to stop.
		return method;
	}

	private Optional<Object> notifyListener(
			final ConfigChangedListener listener, final Method method,
			final boolean value) {
		Object returnValue = null;
		try {
			// The boolean is boxed for invoke and unboxed into the primitive parameter. An
			// exception thrown by the listener arrives wrapped in InvocationTargetException and is
			// only logged, so the loop goes on to the next listener.
			returnValue = method.invoke(listener, value);
		} catch (final IllegalArgumentException e) {
			LOG.error(String.format("Excpetion: %s\nMessage: %s", e.getClass()
					.getSimpleName(), e.getMessage()));
		} catch (final IllegalAccessException e) {
			LOG.error(String.format("Excpetion: %s\nMessage: %s", e.getClass()
					.getSimpleName(), e.getMessage()));
		} catch (final InvocationTargetException e) {
			LOG.error(String.format("Excpetion: %s\nMessage: %s", e.getClass()
					.getSimpleName(), e.getMessage()));
		}
		// The listener methods are void, so invoke yields null and this is absent;
		// notifyAllListener ignores the result anyway.
		return Optional.fromNullable(returnValue);
	}

	@Override
	public void setShowPropertyTab(final boolean value) {
		// Intentionally does nothing
	}

	@Override
	public boolean showOkButton() {
		return okButton;
	}

	@Override
	public void setShowCancelButton(final boolean value) {
		this.cancelButton = value;
		notifyAllListener("cancelButtonChanged", value);
	}

	@Override
	public boolean showCancelButton() {
		return cancelButton;
	}

	@Override
	public void addConfigChangedListener(
			final ConfigChangedListener listener) {
		this.listeners.add(listener);
	}

	@Override
	public void removeConfigChangedListener(
			final ConfigChangedListener listener) {
		this.listeners.remove(listener);
	}

	@Override
	public void setShowCommitButton(final boolean value) {
		this.commitButton = value;
		notifyAllListener("commitButtonChanged", value);
	}

	@Override
	public boolean showCommitButton() {
		return commitButton;
	}

	@Override
	public void setEnableEditingSupport(final boolean value) {
		this.editingSupport = value;
		notifyAllListener("editingSupportChanged", value);
	}

	@Override
	public boolean isEnableEditingSupport() {
		return editingSupport;
	}

	@Override
	public void setShowUpdateButton(final boolean value) {
		this.updateButton = value;
		notifyAllListener("updateButtonChanged", value);
	}

	@Override
	public boolean showUpdateButton() {
		return updateButton;
	}

	@Override
	public void setShowSolveButton(final boolean value) {
		this.solveButton = value;
		notifyAllListener("solveButtonChanged", value);
	}

	@Override
	public boolean showSolveButton() {
		return solveButton;
	}

	@Override
	public void setShowMergeButton(final boolean value) {
		this.mergeButton = value;
		notifyAllListener("mergeButtonChanged", value);
	}

	@Override
	public boolean showMergeButton() {
		return mergeButton;
	}

	@Override
	public void hideAllButtons() {
		// Only notifies; okButton and the other stored flags keep their values, so the getters do
		// not reflect this call.
		notifyAllListener("showAllButtonsChanged", false);
	}

	public void showAllButtons() {
		notifyAllListener("showAllButtonsChanged", true);
	}

	@Override
	public void update() {
		// Called directly rather than by reflection, so an exception from one listener propagates
		// and the remaining listeners are not updated.
		for (final ConfigChangedListener listener : listeners) {
			listener.update();
		}
	}

}
