package org.welmevex.desktop.log;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * View registered under ID; it creates no controls and ignores focus.
 */
public class ExceptionLogView extends ViewPart {
	
	public ExceptionLogView() {
	}

	public static final String ID = "org.welmevex.desktop.exceptionLogView";

	@Override
	public void createPartControl(Composite parent) {
	}
	
	@Override
	public void setFocus() {
	}
}
