/*
 * Copies repository content into a local folder and local files back into the repository, both
 * through the repository helper and the current user session. Checkout and check-in each recurse
 * depth first through directories.
 */
package org.welmevex.desktop.project.api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.emf.common.util.URI;
import org.welmevex.core.lib.IRepositoryHelper;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryNodeKind;
import org.welmevex.dosgi.repository.descriptor.Session;

/**
 * Base class for project setups, offering helpers to copy content between
 * the repository and the local file system.
 *
 */
public class AbstractProjectSetup {
/**
 * Files are streamed into dir under their item name, while directories are created and then filled
 * by recursing on their entries.
 */
protected void checkoutRepositoryItemToTempFolder(RepositoryDirEntry item,
		File dir) throws IOException {
		IRepositoryHelper repoHelper = WelmeVexCoreLib.getRepositoryHelper();
		Session session = UserSessionHelper.getInstance().getSession();
		URI itemURI = URI.createURI(item.getUri());
	
		if (item.getKind() != RepositoryNodeKind.DIR) {
			// Throws if the name resolves outside dir, before any stream is opened.
			File f = resolveInsideDir(dir, item.getName());
			InputStream iStream = null;
			try {
				iStream = repoHelper.checkOutFile(session, itemURI, "-1");
			} catch (Exception e) {
				// Ignore check-out exceptions
				return;
			}
			// Both streams are closed when the copy ends or fails, and data moves in 1024-byte
			// chunks.
			try (InputStream in = iStream; OutputStream out = new FileOutputStream(f)) {
				byte buf[] = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0)
					out.write(buf, 0, len);
				out.flush();
			}
		} else {
			File tempDir = resolveInsideDir(dir, item.getName());
			// An existing directory is reused, and files written into it overwrite same-named
			// files.
			if (!tempDir.exists()) {
				if (!tempDir.mkdir()) {
					throw new IOException(
							"Could not create temp directory: "
									+ tempDir.getAbsolutePath());
				}
			}
			RepositoryDirEntry[] subEntries = null;
			try {
				subEntries = repoHelper
						.getDirEntries(session, itemURI, "-1");
			} catch (Exception e) {
				throw new IOException(e);
			}
			// A null entry list leaves the directory created but empty.
			if (subEntries != null) {
				for (RepositoryDirEntry subEntry : subEntries) {
					checkoutRepositoryItemToTempFolder(subEntry,
							tempDir);
				}
			}
		}
	}

	/**
	 * Canonical paths resolve ".." segments and links, and Path.startsWith compares whole name
	 * segments. With dir /tmp/p, the name "../x" gives /tmp/x and throws, while "sub/x" gives
	 * /tmp/p/sub/x and passes.
	 */
	private static File resolveInsideDir(File dir, String name)
			throws IOException {
		File f = new File(dir.getAbsolutePath() + File.separator + name);
		if (!f.getCanonicalFile().toPath()
				.startsWith(dir.getCanonicalFile().toPath())) {
			throw new IOException("Repository item name leads outside of "
					+ dir.getAbsolutePath() + ": " + name);
		}
		return f;
	}

protected void copyDirContentToRepository(String parentFileName, File dir)
			throws Exception {
		// A plain file or a missing path is ignored.
		if (!dir.isDirectory())
			return;
		Session session = UserSessionHelper.getInstance()
				.getSession();
		IRepositoryHelper repoHelper = WelmeVexCoreLib
				.getRepositoryHelper();
		File[] dirContent = dir.listFiles();
		for (File file : dirContent) {
			if (file.isDirectory()) {
				// Nested folders extend the parent name with '/' and their own name, so a file at
				// sub/a.txt under parent p is checked in at p/sub/a.txt.
				copyDirContentToRepository(parentFileName
						+ "/" + file.getName(), file);
			} else {
				URI targetURI = URI.createURI(parentFileName)
						.appendSegment(file.getName());
				// TODO configure the log message
				repoHelper.checkInFile(session, targetURI, file,
						"Project structure commit");
			}
		}
	}

}
