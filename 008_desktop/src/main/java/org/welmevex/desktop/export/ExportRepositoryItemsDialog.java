/*
 * Dialog that shows a download link for an export job. createDialogArea puts a Browser into the
 * dialog area and fills it with HTML whose link points at RAP's export service handler, with the
 * job's ID as a query parameter. createContents sets the shell text, title and message, and only
 * an OK button is offered.
 */
package org.welmevex.desktop.export;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ExportRepositoryItemsDialog extends TitleAreaDialog {

	/**
	 * Its ID is read when the dialog area is built, so JobRegistry.addJob should have set it
	 * before the dialog opens.
	 */
	private final JobDescriptor job;

	public ExportRepositoryItemsDialog(Shell parentShell, JobDescriptor job) {
		
		super(parentShell);
		this.job = job;
	}

	@Override
	protected Control createContents(Composite parent) {
		
		Control contents = super.createContents(parent);
		// Title and message are set after super.createContents because the title area only exists
		// once the base class has built it.
		getShell().setText("Download");

		setTitle("Download Resources");
		setMessage("The repository content is available for download using the following link");

		return contents;
	}
	
	private String createDownloadHtml(String text) {

		StringBuilder html = new StringBuilder();
		html.append("<p style=\"font-family:Arial; Verdana; font-size:10pt; padding:10px;\">");
		html.append("Download the repository content as a ");
		html.append("<a href=\"");
		html.append(createDownloadUrl());
		html.append("\">");
		html.append(text);
		html.append("</a>.</p>");
		return html.toString();
	}

	private String createDownloadUrl() {

		StringBuilder url = new StringBuilder();
		
		// RAP's URL of the export service handler within this UI session, and the job by its ID.
		url.append(RWT.getServiceManager().getServiceHandlerUrl("exportServiceHandler"));
		// Joined with "&" because the handler URL that RAP returns already carries a query string.
		url.append("&jobID=");
		url.append(this.job.getID());
		
		// encodeURL lets the servlet response add the session ID to the URL when cookies do not
		// track the session.
		return RWT.getResponse().encodeURL(url.toString());
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		Composite area = (Composite) super.createDialogArea(parent);

		Composite downloadComposite = new Composite(area, SWT.NONE);
		downloadComposite.setLayout(new FillLayout(SWT.HORIZONTAL));
		downloadComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		Browser browser = new Browser(downloadComposite, SWT.NONE);
		browser.setText(createDownloadHtml("ZIP file"));

		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		createButton(parent, IDialogConstants.OK_ID, "OK", true);      
	}
	
	@Override
	protected Point getInitialSize() {
		
		return new Point(400, 300);
	}
}
