/*
 * Read-only editor for one revision of a remote repository file. It has a "Source" tab with the
 * file text, a "Tree" tab with the checked-out model, and below them a strip of links, one for
 * each revision. createPartControl builds the widgets, fetches the revision log and creates the
 * links. Clicking a link replaces the editor input with a RemoteFileEditorInput for that revision
 * and calls updateUI. updateUI reloads the text, refreshes the tree and bolds the link of the
 * current revision. The model is checked out only while the Tree tab is selected.
 */
package org.welmevex.desktop.model;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.desktop.util.RepositoryItemHelper;
import org.welmevex.dosgi.repository.descriptor.RepositoryAuthentificationException;
import org.welmevex.dosgi.repository.descriptor.RepositoryLogEntry;

public class ModelEditor extends EditorPart {
	public static final String ID = "org.welmevex.desktop.ModelEditor";
		
	private Text editorTextField;
	private Composite revisionComposite;
	/**
	 * Plain font, taken from the first revision link and used for links that are not current. It
	 * is not created here, so dispose leaves it alone.
	 */
	private Font revFontPas;
	/**
	 * Bold copy of revFontPas for the current revision's link. It is created here and disposed in
	 * dispose.
	 */
	private Font revFontAct;
	private Color revBackground;
	/**
	 * The link currently shown bold, or null.
	 */
	private Link selectedLink;
	/**
	 * Maps each raw revision string to its link, so updateUI can find the link for the input's
	 * revision.
	 */
	private Map<String, Link> links;
	private ModelViewComposite compositeModel;
	private CTabFolder tabFolder;
	
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		this.setSite(site);
		
		// The instanceof test already rejects null. Every later cast to RemoteFileEditorInput
		// relies on this check.
		if (input != null && input instanceof RemoteFileEditorInput)
			this.setInput(input);
		else
			throw new IllegalArgumentException("ModelEditor requires editor input of type " + RemoteFileEditorInput.class.getName());
	}
	
	/**
	 * Sets the editor input.
	 * 
	 * @param input the editor input.
	 * @see EditorPart#setInput(IEditorInput)
	 */
	@Override
	protected void setInput(IEditorInput input) {
		super.setInput(input);
		// Listeners are told about the new input because clicking a revision link swaps the input
		// while the editor is open.
		firePropertyChange(PROP_INPUT);
	}
	
	public void doSave(IProgressMonitor monitor) {
	}

	public void doSaveAs() {
	}

	/**
	 * The editor never modifies content, so it is never dirty and the save methods do nothing.
	 */
	public boolean isDirty() {
		return false;
	}

	public boolean isSaveAsAllowed() {
		return false;
	}
	
	private void updateUI() {
		IEditorInput input = getEditorInput();
		setTitle(input.getName());
		RemoteFileEditorInput remoteInput = (RemoteFileEditorInput)input;
		editorTextField.setText(remoteInput.getFileContent());
		editorTextField.setEditable(false);
		
		refreshModelTreeView();
		
		String currentRevision = remoteInput.getRevision();
		// The previous link is set back to plain and the link matching the new revision is made
		// bold. If no link matches, none is bold.
		if (selectedLink != null)
			selectedLink.setFont(revFontPas);
		selectedLink = links.get(currentRevision);
		if (selectedLink != null)
			selectedLink.setFont(revFontAct);
		
	}
	
	private void refreshModelTreeView() {
		// Index 1 is the Tree tab. While another tab is showing, the tree is emptied so it never
		// shows a stale revision, and the tab listener reloads it when the Tree tab is chosen.
		if (tabFolder.getSelectionIndex() != 1) {
			compositeModel.setModel(null);
			return;
		}
		
		RemoteFileEditorInput remoteInput = (RemoteFileEditorInput)getEditorInput();
		ResourceSet resourceSet = UserSessionHelper.getInstance().getResourceSet();
		URI uri = remoteInput.getURI();
		boolean resourceLoaded = false;
		// The session's resource set is shared. A resource already loaded for this URI is unloaded
		// and removed so that createResource gives a fresh, empty resource for the current
		// revision.
		for (Resource r : resourceSet.getResources())
		{
			if (r.getURI().equals(uri))
			{
				resourceLoaded = true;
				break;
			}
		}
		if (resourceLoaded)
		{
			Resource resource = resourceSet.getResource(uri, true);
			resource.unload();
			resourceSet.getResources().remove(resource);
		}
		Resource resource = resourceSet.createResource(uri);
		
		String currentRevision = remoteInput.getRevision();
		
		// A failed checkout is reported and leaves the tree empty.
		try {
			// Fills the new resource with the model at the current revision and its dependencies,
			// passing no options.
			WelmeVexCoreLib.getRepositoryHelper().checkoutModelWithDependencies(
					UserSessionHelper.getInstance().getSession(), resource, currentRevision, Collections.emptyMap());
		}
		catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getSite().getShell(), "Error", "Model could not be checked out: " + e.getMessage());
			compositeModel.setModel(null);
			return;
		}
		compositeModel.setModel(resource);
	}
		
	public void createPartControl(Composite parent) {
		// instantiate members
		this.links = new HashMap<String, Link>();
		
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new FillLayout(SWT.HORIZONTAL));
		SashForm sashForm = new SashForm(container, SWT.VERTICAL | SWT.BORDER | SWT.SMOOTH);
        // A sash width of zero hides the divider between the tab area and the revision strip.
        sashForm.setSashWidth(0);
        
        Composite contentComposite = new Composite(sashForm, SWT.NONE);
        contentComposite.setLayout(new FillLayout(SWT.HORIZONTAL));
        tabFolder = new CTabFolder(contentComposite, SWT.BORDER | SWT.BOTTOM);
        tabFolder.addSelectionListener(new SelectionListener() {			
			private static final long serialVersionUID = 8125626789476756279L;

			public void widgetSelected(SelectionEvent e) {
				// Switching away needs no work here because the tree is only cleared on the next
				// updateUI.
				if (tabFolder.getSelectionIndex() == 1) {
					refreshModelTreeView();
				}
			}		
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
        CTabItem tabItemSource = new CTabItem(tabFolder, SWT.NONE);
        tabItemSource.setText("Source");
        Composite compositeSource = new Composite(tabFolder, SWT.NONE);
        tabItemSource.setControl(compositeSource);
        compositeSource.setLayout(new FillLayout(SWT.HORIZONTAL));
        
        CTabItem tabItemModel = new CTabItem(tabFolder, SWT.NONE);
        tabItemModel.setText("Tree");
        compositeModel = new ModelViewComposite(tabFolder, SWT.NONE);
        tabItemModel.setControl(compositeModel);
        // The Source tab starts selected, so the first updateUI clears the tree instead of
        // checking out the model.
        tabFolder.setSelection(tabItemSource);
        
        editorTextField = new Text(compositeSource, SWT.MULTI);
        final Color white = compositeSource.getDisplay().getSystemColor(SWT.COLOR_WHITE);
        editorTextField.setBackground(white);
        
        Composite outerContainer = new Composite(sashForm, SWT.NONE);
        outerContainer.setLayout(new FillLayout(SWT.HORIZONTAL));

        final ScrolledComposite revisionScrolledComposite = new ScrolledComposite(outerContainer, SWT.H_SCROLL | SWT.V_SCROLL);
        revisionScrolledComposite.setLayout(new FillLayout(SWT.HORIZONTAL));
        revisionScrolledComposite.setExpandHorizontal(true);
        revisionScrolledComposite.setExpandVertical(true);

        revisionComposite = new Composite(revisionScrolledComposite, SWT.NONE);
        revisionScrolledComposite.setContent(revisionComposite);
        revisionScrolledComposite.addControlListener(new ControlAdapter() {
			private static final long serialVersionUID = -8068283860454878971L;

			public void controlResized(ControlEvent e) {
				Rectangle r = revisionScrolledComposite.getClientArea();
				// The minimum size uses the current client width so the row layout wraps the links
				// to that width and only vertical scrolling is needed.
				revisionScrolledComposite.setMinSize(revisionComposite.computeSize(r.width, SWT.DEFAULT));
			}
		});
        
		RowLayout revisionCompositeLayout = new RowLayout(SWT.HORIZONTAL);
		revisionCompositeLayout.marginRight = 10;
		revisionCompositeLayout.spacing = 20;
		revisionCompositeLayout.marginTop = 10;
		revisionCompositeLayout.marginBottom = 10;
		revisionCompositeLayout.marginLeft = 10;
		revisionComposite.setLayout(revisionCompositeLayout);
		
		// This colour is allocated here and disposed in dispose.
		revBackground = new Color(revisionComposite.getDisplay(), 241, 241, 241);
		revisionComposite.setBackground(revBackground);

		// 5:1
		sashForm.setWeights(new int[] {5, 1});
		
        
		
		RemoteFileEditorInput remoteInput = (RemoteFileEditorInput)getEditorInput();
		
		// retrieve revisions
        RepositoryLogEntry[] logEntries = null;
        try {
        	logEntries = RepositoryItemHelper.getLogEntries(remoteInput.getURI(), true, "1", "-1");
        }
        catch (RepositoryAuthentificationException e) {
        	// An authentication failure is rethrown unchecked, so the editor's controls are not
        	// completed.
        	throw new RuntimeException(e);
        }
        
        // traverse revisions
        if (logEntries != null) {
        	// determine digit count (e.g. 3 -> "000")
        	int digitCount = 3;
        	// Uses the length of the last log entry's revision, with a minimum of 3. "1234" gives
        	// 4 digits and the pattern "0000", so revision 56 shows as "0056". With "7", 56 shows
        	// as "056".
        	String maxRev = logEntries[logEntries.length - 1].getRevision();
        	if (maxRev.length() > 2)
        		digitCount = maxRev.length();
        	String revFormat = "";
			for (int i = 0; i < digitCount; i++)
				revFormat += "0";
			
			// format revisions
        	for (final RepositoryLogEntry logEntry : logEntries) {
        		// 'a' tag
				Link viewRevLink = new Link(revisionComposite, SWT.NONE);
				// The font is captured from the first link only. The bold font is derived from its
				// first FontData entry.
				if (this.revFontPas == null) {
					this.revFontPas = viewRevLink.getFont();
					FontData[] fontData = this.revFontPas.getFontData();
					fontData[0].setStyle(SWT.BOLD);
					this.revFontAct = new Font(this.revisionComposite.getDisplay(), fontData[0]);
				}
				String revision = logEntry.getRevision();
				String revisionFormatted = null;
				try {
					Long revisionLong = Long.parseLong(revision);
					DecimalFormat df = new DecimalFormat(revFormat);
					revisionFormatted = df.format(revisionLong);
				}
				catch (NumberFormatException e) {
					// A revision that is not a number is shown as it is.
					revisionFormatted = revision;
				}
	
				// The raw revision is the key, not the padded text, so it matches getRevision of
				// the input in updateUI.
				this.links.put(revision, viewRevLink);
				viewRevLink.setText("<a>" + revisionFormatted + "</a>");
				viewRevLink.setToolTipText("Revision " + revision + " (Log message: \"" + logEntry.getMessage() + "\")");
				viewRevLink.addMouseListener(new MouseAdapter() {
					private static final long serialVersionUID = -5142354695044417658L;
					@Override
					public void mouseUp(MouseEvent e) {
						// The new input keeps the same file URI and changes only the revision.
						RemoteFileDescriptor descr = new RemoteFileDescriptor(remoteInput.getURI(), logEntry.getRevision());
						setInput(new RemoteFileEditorInput(descr));
						updateUI();
					};
				});
        	}
        }

        // Sets an initial minimum size before any resize event arrives.
        revisionScrolledComposite.setMinSize(revisionComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        // Runs after the links exist so the current revision's link can be bolded.
        updateUI();
	}
	
	@Override
	public void setFocus() {
		// The null check covers calls made before createPartControl has built the text field.
		if (editorTextField != null)
			editorTextField.setFocus();
	}

	@Override
	public void dispose() {
		if (revFontAct != null)
			revFontAct.dispose();
		if (revBackground != null)
			revBackground.dispose();
		super.dispose();
	}
}
