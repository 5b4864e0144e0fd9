/*
 * Shows the repository's startup time, its external location and a table of registered services,
 * and keeps them current by observing the shared status provider from WelmeVexDesktopUtil.
 * createPartControl builds the two label rows and the table, attaches the label and content
 * providers, registers as an observer, and then calls update once to fill the widgets. Each
 * notification runs update, which moves to the UI thread with syncExec and re-reads the provider
 * instead of using the notification argument. Double-clicking a row opens that service's location
 * with a ?wsdl suffix in the external browser, and dispose unregisters the observer.
 */
package org.welmevex.desktop.status.api;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;
import org.welmevex.core.lib.util.AbstractLocationsUtil;
import org.welmevex.desktop.Activator;
import org.welmevex.desktop.status.WelmeVexStatusProvider;
import org.welmevex.desktop.util.WelmeVexDesktopUtil;
import org.welmevex.dosgi.repository.descriptor.ServiceStatus;

public class StatusView extends ViewPart implements Observer {
	public static final String ID = "org.welmevex.desktop.statusView";
	
	private static final String MON_ICON_PATH = "/icons/status/monitor_view.gif";
	/**
	 * Shown when the provider reports no startup time (-1) or no repository location.
	 */
	private static final String NOT_AVAILABLE_LABEL = "n/a";

	private Label locationLabel;
	private Label startupLabel;

	/**
	 * Kept for update(), which uses it to reach the Display and to detect disposal; it stays null
	 * until createPartControl runs, so an earlier update does nothing.
	 */
	private Composite parent;

	private TableViewer servicesTableViewer;

	@Override
	public void createPartControl(final Composite parent) {
		this.parent = parent;

		// Two columns: a caption on the left and its value on the right; the services caption and
		// the table span both.
		parent.setLayout(new GridLayout(2, false));

		final GridData fillHorizontalData = new GridData();
		fillHorizontalData.grabExcessHorizontalSpace = true;
		fillHorizontalData.horizontalAlignment = SWT.FILL;

		final Label startupLabelCaption = new Label(parent, SWT.NORMAL);
		startupLabelCaption.setText("Startup time:");
		startupLabel = new Label(parent, SWT.NORMAL);
		startupLabel.setLayoutData(fillHorizontalData);

		final Label locationLabelCaption = new Label(parent, SWT.NORMAL);
		locationLabelCaption.setText("Repository service location:");
		locationLabel = new Label(parent, SWT.NORMAL);
		locationLabel.setLayoutData(fillHorizontalData);

		final Label servicesLabel = new Label(parent, SWT.NORMAL);
		servicesLabel.setText("Registered WelmeVex services:");
		final GridData fillHorizontal2ColumnsData = new GridData();
		fillHorizontal2ColumnsData.grabExcessHorizontalSpace = true;
		fillHorizontal2ColumnsData.horizontalAlignment = SWT.FILL;
		fillHorizontal2ColumnsData.horizontalSpan = 2;
		servicesLabel.setLayoutData(fillHorizontal2ColumnsData);
		
		servicesTableViewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.V_SCROLL );
		// Titles and pixel widths pair by position, and the positions 0, 1 and 2 are the column
		// indexes that the label provider's switch handles.
		final String[] titles = { "Name", "Location", "Startup" };
		final int[] bounds = { 200, 350, 200 };

		for (int i = 0; i < titles.length; i++) {
			final TableViewerColumn column = new TableViewerColumn(servicesTableViewer, SWT.NONE);
			column.getColumn().setText(titles[i]);
			column.getColumn().setWidth(bounds[i]);
			column.getColumn().setResizable(true);
			// Moving a column only changes its display order; the providers still receive its
			// creation index.
			column.getColumn().setMoveable(true);
		}

		final Table table = servicesTableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		table.addMouseListener(new MouseListener(){
			public void mouseUp(MouseEvent e) {
			}
			
			public void mouseDown(MouseEvent e) {
			}
			
			public void mouseDoubleClick(MouseEvent e) {
					final Table t = (Table)e.getSource();
					// The index is -1 when no row is selected, for example after a double-click on
					// empty space below the rows.
					int index = t.getSelectionIndex();
				if(index < 0)
					return;
				
				// The row index is mapped back into the provider's current list rather than the
				// table item, so the size check covers a list that shrank after the table was
				// filled: with three rows shown and two services now, index 2 is greater than 1
				// and nothing opens.
				final List<ServiceStatus> serviceStatus = WelmeVexDesktopUtil.getInstance().getStatus().getServices();
				if(serviceStatus.isEmpty())
					return;
				
				if(index > serviceStatus.size() - 1)
					return;
				
				final ServiceStatus status = WelmeVexDesktopUtil.getInstance().getStatus().getServices().get(index);
				try {
					// The URL is the location with "?wsdl" appended; a location that is not a
					// valid URL raises MalformedURLException, which is rethrown unchecked like a
					// browser failure.
					PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(new URL(status.getLocation()+"?wsdl"));
				} catch (PartInitException e1) {
					throw new RuntimeException(e1);
				} catch (MalformedURLException e1) {
					throw new RuntimeException(e1);
				}
			}
		});

		// No input is set here; update supplies the service list through setInput.
		servicesTableViewer.setLabelProvider(new ServiceStatusLabelProvider());
		servicesTableViewer.setContentProvider(new ServiceStatusContentProvider());

		final GridData tableViewerLData = new GridData();
		tableViewerLData.horizontalAlignment = SWT.FILL;
		tableViewerLData.verticalAlignment = SWT.FILL;
		tableViewerLData.grabExcessHorizontalSpace = true;
		tableViewerLData.grabExcessVerticalSpace = true;
		tableViewerLData.horizontalSpan = 2;
		servicesTableViewer.getControl().setLayoutData(tableViewerLData);
		
		// Registered only after every widget exists, because update() writes to the labels and the
		// table. Every change is observed, since a new status can change location and services
		// without an availability flip.
		WelmeVexDesktopUtil.getInstance().getStatus().addObserver(this, false);
		// Fills the widgets at once from whatever the provider holds now, instead of waiting for
		// the first notification.
		update(null, null);
	}
	
	/**
	 * Supplies the text of each column from a ServiceStatus, the monitor icon in the Location
	 * column, and a blue foreground.
	 */
	class ServiceStatusLabelProvider extends LabelProvider implements ITableLabelProvider, IColorProvider {

		/**
		 * Holds the column most recently passed to getColumnText; getForeground reads it because
		 * IColorProvider receives only the element, not the column.
		 */
		private int index;

		private Image monImage;

		public void addListener(final ILabelProviderListener listener) {
		}

		/**
		 * The monitor image is the only resource this provider creates.
		 */
		public void dispose() {
			if (monImage != null) {
				monImage.dispose();
			}
		}

		public boolean isLabelProperty(final Object element, final String property) {
			return false;
		}

		public void removeListener(final ILabelProviderListener listener) {
		}

		public Image getColumnImage(final Object element, final int columnIndex) {
			if (columnIndex == 1) {
				// Created once and shared by every row until the provider is disposed.
				if (monImage == null) {
					monImage = Activator.getImageDescriptor(MON_ICON_PATH).createImage();
				}
				return monImage;
			}
			return null;
		}

		public String getColumnText(final Object element, final int columnIndex) {
			// Records the column before the switch so the colour lookup can use it.
			index = columnIndex;
			final ServiceStatus serviceStatus = (ServiceStatus) element;
			switch (columnIndex) {
			case 0:
				return serviceStatus.getName();
			case 1:
				return serviceStatus.getLocation();
			case 2:
				// The startup date is turned into a GregorianCalendar and then a Date, and
				// formatted with the provider's shared DATE_FORMAT, the same format as the startup
				// label.
				return WelmeVexStatusProvider.DATE_FORMAT.format(serviceStatus.getStartupDate().toGregorianCalendar().getTime());
			default:
				// Reached only by a column index beyond the three defined above.
				return "?";
			}
		}

		public Color getForeground(final Object element) {
			if (index == 0) {
				return null;
			} else if (index == 1) {
				// Blue for index 1, the Location column; null lets the viewer use its default
				// colour.
				return Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
			}
			return null;
		}

		public Color getBackground(final Object element) {
			return null;
		}
	}

	/**
	 * Holds the list handed over by setInput and gives it to the viewer as an array.
	 */
	class ServiceStatusContentProvider implements IStructuredContentProvider {

		private List<ServiceStatus> services;

		public Object[] getElements(final Object inputElement) {
			// Before any input arrives the table shows no rows instead of failing.
			if (services == null) {
				return new ServiceStatus[0];
			}
			return services.toArray();
		}

		public void dispose() {
		}

		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// The cast assumes the input is the List of ServiceStatus that update passes to
			// setInput.
			services = (List<ServiceStatus>) newInput;
		}
	}

	public void setFocus() {
	}

	@Override
	public void dispose() {
		// Unregistering first stops new notifications from reaching widgets that super.dispose is
		// about to destroy; the isDisposed checks in update cover a notification already under
		// way.
		WelmeVexDesktopUtil.getInstance().getStatus().deleteObserver(this);
		super.dispose();
	}

	@Override
	public void update(Observable o, Object arg) {
		// Both arguments are ignored; the view always rebuilds from the provider's current state.
		if (parent == null || parent.isDisposed()) {
			return;
		}

		// syncExec blocks the notifying thread until the UI thread has run the block, because SWT
		// widgets may only be changed on the UI thread.
		parent.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				// The view may have been closed while this waited for the UI thread.
				if (parent.isDisposed()) {
					return;
				}
				WelmeVexStatusProvider status = WelmeVexDesktopUtil.getInstance().getStatus();

				String dateString = null;
				// -1 means the startup time is unknown; any other value is used as milliseconds
				// since the epoch.
				if (status.getRepositoryStartup() != -1) {
					final Date date = new Date(status.getRepositoryStartup());
					dateString = WelmeVexStatusProvider.DATE_FORMAT.format(date);
				} else {
					dateString = NOT_AVAILABLE_LABEL;
				}
				startupLabel.setText(dateString);

				if (status.getRepositoryLocation() != null) {
					// The stored location is converted to its external form by
					// AbstractLocationsUtil before display.
					locationLabel.setText(AbstractLocationsUtil.getExternalLocation(status.getRepositoryLocation()));
				} else {
					locationLabel.setText(NOT_AVAILABLE_LABEL);
				}
				// setInput passes the list to ServiceStatusContentProvider.inputChanged, and
				// refresh then rebuilds the rows and their labels.
				servicesTableViewer.setInput(status.getServices());
				servicesTableViewer.refresh();
			}
		});
	}
}
