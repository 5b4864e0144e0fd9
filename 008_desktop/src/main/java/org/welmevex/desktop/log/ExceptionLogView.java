package org.welmevex.desktop.log;

/**
 * Lists the platform log's entries that carry an exception, with the exception.
 */
public class ExceptionLogView extends LogView {
	
	public ExceptionLogView() {
	}

	public static final String ID = "org.welmevex.desktop.exceptionLogView";

	@Override
	protected String[] getColumnTitles() {
		return new String[] { "Severity", "Plug-in", "Message", "Exception" };
	}

	@Override
	protected void addEntry(int severity, String plugin, String message, String exception) {
		if (exception != null) {
			super.addEntry(severity, plugin, message, exception);
		}
	}
	
	@Override
	public void setFocus() {
	}
}
