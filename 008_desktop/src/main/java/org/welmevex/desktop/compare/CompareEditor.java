/*
 * Read-only Eclipse editor that shows a UML model diff between the two repository entries of a
 * ModelCompareEditorInput. init only checks and stores the input. createPartControl then loads
 * both entries into one EMF resource set and checks each out at its own revision for the logged-in
 * session. It hands the left entry to a diff-merge controller as the local resource and the right
 * entry as the remote one, with the controller's view built inside the editor's parent. Checkout
 * and comparison errors are rethrown unchecked, and the save methods do nothing.
 */
package org.welmevex.desktop.compare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.Resource.Factory.Registry;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.dosgi.repository.descriptor.Session;
import org.welmevex.tools.diffmerge.DiffMerge;
import org.welmevex.tools.diffmerge.config.DiffMergeConfig;
import org.welmevex.tools.diffmerge.controller.IDiffMergeController;
import org.welmevex.tools.diffmerge.engine.DiffMergeUMLEngine;
import org.welmevex.tools.diffmerge.exceptionhandler.DiffMergeException;
import org.welmevex.tools.diffmerge.gui.IDiffMergeView;
import org.welmevex.tools.modelbusexplorer.blackboard.EventBusProvider;

public class CompareEditor extends EditorPart {

	/**
	 * Editor ID that the action delegates pass to openEditor; it has to match the ID under which
	 * the editor is registered with the workbench.
	 */
	public static final String ID = "org.welmevex.desktop.CompareEditor";

	/**
	 * Set in createPartControl; the controller holds both resources and runs the comparison.
	 */
	private IDiffMergeController mergeCtrl;

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {

		setSite(site);
		// Any other input type, null included, fails here before setInput, so createPartControl
		// can cast the input without checking it.
		if (input == null || (!(input instanceof ModelCompareEditorInput))) {
			throw new IllegalArgumentException("DiffEditor requires editor input of type " + ModelCompareEditorInput.class.getName());
		}
		setInput(input);
	}

	@Override
	public void createPartControl(Composite parent) {

		IEditorInput input = getEditorInput();

		parent.setLayout(new FillLayout(SWT.HORIZONTAL));

		ModelCompareEditorInput editorInput = (ModelCompareEditorInput) input;

		setTitle(editorInput.getName());

		ResourceSet rs = new ResourceSetImpl();
		Registry resourceFactoryRegistry = rs.getResourceFactoryRegistry();
		Map<String, Object> extensionToFactoryMap = resourceFactoryRegistry.getExtensionToFactoryMap();
		// The "*" key maps every file extension to the UML resource factory, so both URIs load as
		// UML whatever their extension.
		extensionToFactoryMap.put("*", UMLResource.Factory.INSTANCE);
		rs.getPackageRegistry().put("http://www.eclipse.org/uml2/5.0.0/UML", UMLPackage.eINSTANCE);

		List<Resource> resources = new ArrayList<Resource>();
		Resource currentResource = rs.createResource(URI.createURI(editorInput.getLeft().getUri()));
		Resource compareResource = rs.createResource(URI.createURI(editorInput.getRight().getUri()));
		resources.add(currentResource);
		resources.add(compareResource);

		// Checked only after both resources are created; without a session the editor stops before
		// any repository call.
		Session session = UserSessionHelper.getInstance().getSession();
		if(session == null) {
			throw new RuntimeException("Login required");
		}

		try {
			WelmeVexCoreLib.getRepositoryHelper().checkOutModelWithRevision(session, currentResource, editorInput.getLeft().getRevision(),
					Collections.EMPTY_MAP);
			WelmeVexCoreLib.getRepositoryHelper().checkOutModelWithRevision(session, compareResource, editorInput.getRight().getRevision(),
					Collections.EMPTY_MAP);
		} catch (Exception e1) {
			throw new RuntimeException(e1);
		}

		DiffMergeUMLEngine umlModel = new DiffMergeUMLEngine();
		// The engine and view of this editor meet on a bus of their own, apart from other editors.
		mergeCtrl = new DiffMerge.ControllerBuilder().setWelmeVexEventBus(EventBusProvider.createNewEventBusInstance()).build(umlModel);
		IDiffMergeView diffView = DiffMerge.createNewDiffMergeView(mergeCtrl, parent);

		DiffMergeConfig cfg = diffView.getDiffMergeConfig();
		// The view only shows differences: all buttons are switched off in the config, and update
		// applies the changed settings.
		cfg.hideAllButtons();
		cfg.setShowCancelButton(false);
		cfg.setShowMergeButton(false);
		cfg.setShowOkButton(false);
		cfg.setShowSolveButton(false);
		cfg.update();

		// The left entry becomes the local side and the right entry the remote side of the diff.
		mergeCtrl.setLocalModelResource(currentResource);
		mergeCtrl.setRemoteModelResource(compareResource);
		
		try {
			mergeCtrl.compare();
		} catch(DiffMergeException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void doSave(IProgressMonitor monitor) {

	}

	@Override
	public void doSaveAs() {

	}

	/**
	 * Always false, so the workbench never marks this editor dirty or asks to save it.
	 */
	@Override
	public boolean isDirty() {

		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {

		return false;
	}

	@Override
	public void setFocus() {

	}

}
