package org.welmevex.desktop.export;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.common.util.URI;
import org.eclipse.rap.rwt.service.ServiceHandler;
import org.welmevex.core.lib.IRepositoryHelper;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryNodeKind;
import org.welmevex.dosgi.repository.descriptor.Session;

/**
 * Answers the download link of ExportRepositoryItemsDialog: the items of the job named by the
 * "jobID" parameter, at the job's revision, as a ZIP attachment. Folders are added with their whole
 * content. An unknown job ID answers 404.
 */
public class ExportRepositoryItemServiceHandler implements ServiceHandler {

	@Override
	public void service(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

		JobDescriptor job = null;
		try {
			job = JobRegistry.getInstance().getJob(Integer.valueOf(request.getParameter("jobID")));
		} catch (NumberFormatException e) {
			// A missing or malformed ID names no job.
		}
		if (job == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND, "Unknown export job");
			return;
		}

		// Runs inside the UI session of the link's cid parameter, so this is the user's session.
		Session session = UserSessionHelper.getInstance().getSession();
		IRepositoryHelper repoHelper = WelmeVexCoreLib.getRepositoryHelper();

		// Headers are set before anything is written to the ZIP stream, since they cannot change
		// once the response is committed.
		response.setContentType("application/zip");
		response.setHeader("Content-Disposition", "attachment; filename=\"export.zip\"");
		ZipOutputStream zip = new ZipOutputStream(response.getOutputStream());
		for (RepositoryDirEntry entry : job.getEntries()) {
			addToZip(zip, "", entry, repoHelper, session, job.getRevision());
		}
		// finish writes the ZIP directory but leaves the servlet stream open, because the
		// container owns it.
		zip.finish();
		zip.flush();
	}

	/**
	 * Adds one item under parentPath. A folder becomes an empty "path/" entry followed by its
	 * children, recursively, at the same revision. Entry names must be unique in the ZIP, or
	 * putNextEntry throws a ZipException, which is an IOException.
	 */
	private void addToZip(ZipOutputStream zip, String parentPath, RepositoryDirEntry entry, IRepositoryHelper repoHelper,
			Session session, String revision) throws IOException {

		String path = parentPath + entry.getName();
		URI uri = URI.createURI(entry.getUri());
		try {
			if (entry.getKind() == RepositoryNodeKind.DIR) {
				zip.putNextEntry(new ZipEntry(path + "/"));
				zip.closeEntry();
				RepositoryDirEntry[] children = repoHelper.getDirEntries(session, uri, revision);
				// A null child list is exported as an empty folder.
				if (children != null) {
					for (RepositoryDirEntry child : children) {
						addToZip(zip, path + "/", child, repoHelper, session, revision);
					}
				}
			} else {
				zip.putNextEntry(new ZipEntry(path));
				InputStream in = repoHelper.checkOutFile(session, uri, revision);
				try {
					in.transferTo(zip);
				} finally {
					in.close();
				}
				zip.closeEntry();
			}
		} catch (IOException e) {
			// IOExceptions pass through unchanged; any other failure is wrapped with the URI of
			// the failing item.
			throw e;
		} catch (Exception e) {
			throw new IOException("Export of " + entry.getUri() + " failed", e);
		}
	}
}
