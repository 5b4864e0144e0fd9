/*
 * Contributes a status-line icon that shows whether the WelmeVex master is reachable, with a
 * tooltip giving the last response time or the current status message. Clicking the icon opens the
 * status view. fill builds the canvas and its painter, and both fill and the Observer callback go
 * through updateControls, which swaps the icon on the UI thread and redraws. The item owns
 * statusImage and disposes it when it is replaced and when the item is disposed.
 */
package org.welmevex.desktop.status;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.welmevex.desktop.Activator;
import org.welmevex.desktop.util.WelmeVexDesktopUtil;

public class WelmeVexStatusLineContributionItem extends ContributionItem
		implements Observer {

	private static final String AV_ICON_PATH = "/icons/status/welmevex_av.gif";

	private static final String UNAV_ICON_PATH = "/icons/status/welmevex_unav.gif";

	private static final String AV_LABEL = "WelmeVex available";

	private static final String UNAV_LABEL = "WelmeVex unavailable";

	private Image statusImage;

	private Composite parent;

	private Canvas canvas;

	public WelmeVexStatusLineContributionItem(String id) {
		super(id);
	}

	@Override
	public void fill(final Composite parent) {

		// Until fill runs, parent is null and updateControls ignores every change.
		this.parent = parent;

		canvas = new Canvas(parent, SWT.NONE);

		canvas.setSize(16, 32);
		// Creating an initial image guarantees that statusImage is non-null before updateControls
		// disposes it.
		statusImage = Activator.getImageDescriptor(UNAV_ICON_PATH)
				.createImage();
		canvas.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				if (statusImage == null || statusImage.isDisposed())
					return;

				e.gc.drawImage(statusImage, 30, 3);
			}
		});

		canvas.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				try {
					PlatformUI.getWorkbench().getActiveWorkbenchWindow()
							.getActivePage()
							.showView("org.welmevex.desktop.statusView");
				} catch (PartInitException e1) {
					e1.printStackTrace();
				}

			}
		});

		canvas.setToolTipText(UNAV_LABEL);
		updateControls();

	}

	private void updateControls() {

		if (parent == null || parent.isDisposed())
			return;

		// syncExec blocks the calling thread until the icon and tooltip are updated on the UI
		// thread.
		parent.getDisplay().syncExec(new Runnable() {
			public void run() {
				if (canvas.isDisposed())
					return;

				// The previous icon is released before a new one replaces it.
				statusImage.dispose();

				if (WelmeVexDesktopUtil.getInstance().getStatus().isAvailable()) {
					statusImage = Activator.getImageDescriptor(AV_ICON_PATH)
							.createImage();
					// Produces, for example, "WelmeVex available (Last response: …)", with the
					// time formatted by the provider's medium date-time format.
					canvas.setToolTipText(AV_LABEL + " (Last response: "
							+ WelmeVexStatusProvider.DATE_FORMAT
									.format(WelmeVexDesktopUtil.getInstance()
											.getStatus().getLastResponse())
							+ ")");
				} else {
					statusImage = Activator.getImageDescriptor(UNAV_ICON_PATH)
							.createImage();
					// Shows the message of the last exception registered with the provider, which
					// may be null if none has been registered.
					canvas.setToolTipText(WelmeVexDesktopUtil.getInstance()
							.getStatus().getStatusMessage());
				}

				canvas.redraw();
			}
		});
	}

	@Override
	public void update(Observable o, Object arg) {
		updateControls();
	}

	@Override
	public void dispose() {
		// The null check covers an item disposed before fill ever ran.
		if (statusImage != null)
			statusImage.dispose();
		super.dispose();
	}

}
