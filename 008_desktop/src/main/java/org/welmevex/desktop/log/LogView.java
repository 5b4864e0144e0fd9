package org.welmevex.desktop.log;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;

public class LogView extends ViewPart {
	
	public LogView() {
	}

	public static final String ID = "org.welmevex.desktop.logView";

	@Override
	public void createPartControl(Composite parent) {
		// Shows only a fixed placeholder label; no log entries are read or displayed here.
		Label label = new Label(parent, SWT.NONE);
		label.setText("logs");
	}
	
	@Override
	public void setFocus() {
	}
}
