/*
 * Shows the platform log in an SWT table with the newest entry on top. createPartControl builds
 * one column per title from getColumnTitles, loads the entries already in the log file, and then
 * registers the view as a log listener so later entries arrive through logging. Both sources go
 * through the protected four-argument addEntry, so a subclass can filter entries or add columns by
 * overriding it. dispose unregisters the listener.
 */
package org.welmevex.desktop.log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.part.ViewPart;

/**
 * Lists the platform log's entries, newest first: those in the log file when the view opens, then
 * those logged while it is open.
 */
public class LogView extends ViewPart implements ILogListener {
	
	public LogView() {
	}

	public static final String ID = "org.welmevex.desktop.logView";

	private Table table;

	private Display display;

	@Override
	public void createPartControl(Composite parent) {
		// The display is kept because logging may run on any thread and must pass table updates to
		// the UI thread through it.
		display = parent.getDisplay();
		table = new Table(parent, SWT.MULTI | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.V_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		final String[] titles = getColumnTitles();
		for (int i = 0; i < titles.length; i++) {
			final TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(titles[i]);
			// The first two columns (severity and plug-in) get 150 pixels and every later column
			// gets 500.
			column.setWidth(i < 2 ? 150 : 500);
		}
		// The file is read before the listener is registered, so entries from disk go in first and
		// entries logged later are inserted above them.
		readLogFile();
		Platform.addLogListener(this);
	}

	protected String[] getColumnTitles() {
		return new String[] { "Severity", "Plug-in", "Message" };
	}

	/**
	 * Adds an entry at the top; the exception is null for an entry that carries none.
	 */
	protected void addEntry(int severity, String plugin, String message, String exception) {
		// Inserting at index 0 instead of appending is what gives the newest-first order.
		final TableItem item = new TableItem(table, SWT.NONE, 0);
		item.setText(new String[] { getSeverityName(severity), plugin, message, exception == null ? "" : exception });
	}

	/**
	 * Reads the entries of the log file: "!ENTRY plug-in severity code date", then "!MESSAGE" and,
	 * with an exception, "!STACK" followed by the exception's trace; sub-entries are left out.
	 */
	private void readLogFile() {
		final File file = Platform.getLogFileLocation().toFile();
		if (!file.isFile()) {
			return;
		}
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			// Holds severity, plug-in, message and exception of the entry being read. It is null
			// inside a sub-entry or session block, so the MESSAGE and STACK lines there are
			// skipped.
			String[] entry = null;
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.startsWith("!ENTRY ") || line.startsWith("!SUBENTRY ") || line.startsWith("!SESSION ")) {
					// A new header ends the previous entry, so that entry is added now.
					addEntry(entry);
					final String[] fields = line.split(" ");
					// "!ENTRY myplugin 4 0 ..." splits into fields[1] = "myplugin" and fields[2] =
					// "4". The severity stays a string until addEntry parses it.
					entry = line.startsWith("!ENTRY ") ? new String[] { fields[2], fields[1], "", null } : null;
				} else if (entry != null && line.startsWith("!MESSAGE ")) {
					entry[2] = line.substring("!MESSAGE ".length());
				} else if (entry != null && line.startsWith("!STACK ")) {
					// Only the single line after "!STACK" is kept as the exception text, not the
					// whole trace.
					entry[3] = reader.readLine();
				}
			}
			// No header follows the last entry, so it is added here.
			addEntry(entry);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private void addEntry(String[] entry) {
		if (entry != null) {
			// A severity field that is not numeric makes parseInt throw NumberFormatException.
			addEntry(Integer.parseInt(entry[0]), entry[1], entry[2], entry[3]);
		}
	}

	@Override
	public void logging(final IStatus status, String plugin) {
		// Once the display is disposed, no work is queued for it.
		if (display.isDisposed()) {
			return;
		}
		final Throwable exception = status.getException();
		display.asyncExec(new Runnable() {
			@Override
			public void run() {
				// The view may close before the queued runnable runs, so the table is checked
				// again on the UI thread.
				if (!table.isDisposed()) {
					addEntry(status.getSeverity(), status.getPlugin(), status.getMessage(), exception == null ? null : exception.toString());
				}
			}
		});
	}

	private static String getSeverityName(int severity) {
		switch (severity) {
		case IStatus.ERROR:
			return "Error";
		case IStatus.WARNING:
			return "Warning";
		case IStatus.INFO:
			return "Info";
		case IStatus.CANCEL:
			return "Cancel";
		default:
			// IStatus.OK and any value not listed above both show as "OK".
			return "OK";
		}
	}

	@Override
	public void dispose() {
		Platform.removeLogListener(this);
		super.dispose();
	}

	@Override
	public void setFocus() {
	}
}
