/*
 * Creates a new project in the repository: a folder under a fixed namespace plus a minimal
 * .project descriptor that is checked in from a temporary file. The steps run in order: existence
 * check, folder creation, writing the temp file, check-in. Any failure after the folder exists
 * deletes that folder again and shows an error dialog. The finally block removes the temporary
 * file and folder whether the steps succeed or fail.
 */
package org.welmevex.desktop.project;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.welmevex.core.lib.IRepositoryHelper;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.core.lib.configuration.WelmeVexConfiguration;
import org.welmevex.core.lib.configuration.WelmeVexException;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.desktop.project.api.AbstractProjectSetup;
import org.welmevex.desktop.project.api.IProjectSetup;
import org.welmevex.dosgi.repository.descriptor.Session;

public class EmptyProjectSetup extends AbstractProjectSetup implements IProjectSetup {

	private static final String ERROR_MESSAGE = "Project could not be created. Reason: ";
	private static final String NAME_SPACE = "http://projects";

	public boolean createProject(Shell shell, String projectName) {
		
		Session session = UserSessionHelper.getInstance().getSession();

		IRepositoryHelper repoHelper = WelmeVexCoreLib.getRepositoryHelper();
		
		String projectFolder = new StringBuilder(NAME_SPACE).append("/").append(projectName).toString();
		URI projectFolderURI = URI.createURI(projectFolder);
		
		File filesTempDir = null;
		File tempFile = null;
		boolean folderCreated = false;
		try {
			boolean exists = repoHelper.exists(session, projectFolderURI, "-1");
			
			// An existing folder is reported and the method returns false before anything is
			// created.
			if (exists) {
				MessageDialog.openError(shell, "Error",
						ERROR_MESSAGE+"Project folder already exists.");
				return false;
			}
			
			String resultCreate = repoHelper.createDir(session,
					projectFolderURI, "Project creation wizard");

			// createDir signals success only with the literal string OK; any other result, null
			// included, counts as failure.
			if (!"OK".equals(resultCreate)) {
				MessageDialog
						.openError(shell, "Error",ERROR_MESSAGE+"Project folder could not be created");
				return false;
			}
			// Set only once the folder really exists, so the catch block never deletes a folder
			// this call did not create.
			folderCreated = true;
			
			File tempBaseDir = null;
			try {
				tempBaseDir = WelmeVexConfiguration.getTempFolder();
			} catch (WelmeVexException e1) {
				// The unchecked exception is still caught by the outer catch, which then removes
				// the new folder like any other failure.
				throw new RuntimeException(e1);
			}

			// Scratch folder per project, for example <temp>/project_demo; an existing folder is
			// reused.
			filesTempDir = new File(new StringBuilder(
					tempBaseDir.getAbsolutePath()).append(File.separator)
					.append("project_").append(projectName).toString());

			if ((!filesTempDir.exists()) && (!filesTempDir.mkdir())) {
				throw new IOException("Can't create temp folder in: "
						+ filesTempDir.getPath());
			}
				
			// createTempFile puts a generated part between the prefix and the suffix, so its file
			// name does not clash with other files in the folder.
			tempFile = File.createTempFile("temp", "project", filesTempDir);
				
			if (tempFile == null || !tempFile.isFile()
					|| !(tempFile.canWrite())) {
				throw new IOException("Can't write to temp file.");
				
			}
			
			// try-with-resources closes the writer, flushing the content to disk before the file
			// is checked in.
			try (BufferedWriter out = new BufferedWriter(new FileWriter(tempFile))) {
				out.write(new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
						.append("<projectDescription>\n")
						.append("<name>").append(projectName).append("</name>\n")
						.append("<comment></comment>\n")
						.append("<projects>\n")
						.append("</projects>\n")
						.append("<buildSpec>\n")
						.append("</buildSpec>\n")
						.append("<natures>\n")
						.append("</natures>\n")
						.append("</projectDescription>")
						.toString());
			}

			URI targetURI = URI.createURI(projectFolder).appendSegment(".project");
			
			repoHelper.checkInFile(session, targetURI, tempFile,
					"Project descriptor commit");
				
		} catch (Exception e) {
			e.printStackTrace();
			// The folder created above is removed again, so a retry does not find it.
			if (folderCreated) {
				try {
					repoHelper.delete(session, projectFolderURI, "Project creation wizard");
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			MessageDialog.openError(shell, "Error", ERROR_MESSAGE + e.getMessage());
			return false;
		} finally {
			// The file is deleted before the folder because File.delete only removes a directory
			// once it is empty.
			if (tempFile != null) {
				tempFile.delete();
			}
			if (filesTempDir != null && filesTempDir.exists()) {
				filesTempDir.delete();	
			}
		}
		
		return true;
	}
}
