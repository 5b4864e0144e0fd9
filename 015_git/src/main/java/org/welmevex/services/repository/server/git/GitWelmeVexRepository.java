/*
 * Stores repository content in the working tree of a JGit repository and records every change as a
 * Git commit. Incoming URIs are reduced to repository-relative paths, mapped into the work tree,
 * written to disk, then staged and committed; reads take content from a given revision through
 * GitUtil object loaders, with "-1" passed wherever the current state is meant. Per-file
 * properties such as MB_SymLink, MB_MimeType and the model parent/child links live in a
 * ".mbproperties" file in each directory. These are cached in filePropertiesCache and hidden from
 * directory listings. When a file and a directory would share one name, MB_SymLink redirects the
 * name to a sibling entry, and getFile follows that redirection. Access checks pass level 1 on the
 * reading operations and level 2 on the writing ones.
 */
package org.welmevex.services.repository.server.git;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.DataSource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.LogCommand;
import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.NoFilepatternException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.welmevex.dosgi.repository.descriptor.ConstraintViolationException;
import org.welmevex.dosgi.repository.descriptor.InvalidRevisionException;
import org.welmevex.dosgi.repository.descriptor.InvalidValueException;
import org.welmevex.dosgi.repository.descriptor.LockedException;
import org.welmevex.dosgi.repository.descriptor.NonExistingResourceException;
import org.welmevex.dosgi.repository.descriptor.OptionsMap;
import org.welmevex.dosgi.repository.descriptor.PathFileContentMapEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryAuthentificationException;
import org.welmevex.dosgi.repository.descriptor.RepositoryRuntimeException;
import org.welmevex.dosgi.repository.descriptor.UnresolvedReferencesException;
import org.welmevex.services.repository.server.IWelmeVexDirEntry;
import org.welmevex.services.repository.server.IWelmeVexExtendedRepositoryLogEntry;
import org.welmevex.services.repository.server.IWelmeVexRepositoryLogEntry;
import org.welmevex.services.repository.server.IWelmeVexRepositoryLogPath;
import org.welmevex.services.repository.server.IWelmeVexSession;
import org.welmevex.services.repository.server.WelmeVexNodeKind;
import org.welmevex.services.repository.server.common.AbstractWelmeVexRepository;
import org.welmevex.services.repository.server.common.WelmeVexRepositoryPathMappingHelper;
import org.welmevex.services.repository.server.impl.WelmeVexExtendedRepositoryLogEntryImpl;
import org.welmevex.services.repository.server.impl.WelmeVexRepositoryLogEntryImpl;

/**
 * Git-backed repository; every write ends with git add and git commit through the single Git
 * wrapper, so the staged index is shared by all operations on one instance.
 */
public class GitWelmeVexRepository extends AbstractWelmeVexRepository {

	/**
	 * An empty file of this name is created in each new directory, because Git records only files
	 * and would otherwise not track the directory; getDir hides it from listings.
	 */
	private static final String GIT_IGNORE_FILE_NAME = ".gitignore";

	/**
	 * Wraps the Repository given to the constructor; every rm, add, commit and log call goes
	 * through it.
	 */
	private final Git git;

	/**
	 * Parsed ".mbproperties" contents keyed by directory path plus a "?revision=..." query; no
	 * code in this class removes an entry, and setFileProperty changes the cached object in place,
	 * so later "-1" reads see the new values.
	 */
	private final Map<URI,FileProperties> filePropertiesCache;

	public GitWelmeVexRepository(Repository gitRepository) {
		super();
		this.git = new Git(gitRepository);
		this.filePropertiesCache = new HashMap<>();
	}

	/**
	 * Lists the children of a directory at a revision into the caller's collection and returns the
	 * directory's own entry. It takes the first DIR entry from info(), finds the commit for its
	 * path, resolves that directory's tree and walks its direct children. Bookkeeping files and
	 * names ending in "_file" or "_dir" are skipped, and a child with an MB_SymLink property gets
	 * a second entry for the link target. Returns null, leaving entries untouched, when info()
	 * yields nothing or no directory.
	 */
	@Override
	public IWelmeVexDirEntry getDir(IWelmeVexSession session, URI path, String revision, boolean includeCommitMessages, Collection<IWelmeVexDirEntry> entries)
			throws RepositoryAuthentificationException, InvalidRevisionException, RepositoryRuntimeException, NonExistingResourceException {
		List<IWelmeVexDirEntry> dirEntries;
		try { dirEntries = info(session, path, revision); } catch (Exception e) { throw _createWrappedRepositoryRuntimeException(e); }
		if (dirEntries != null && !dirEntries.isEmpty()) {
			IWelmeVexDirEntry dirEntry = null;
			for (IWelmeVexDirEntry entry : dirEntries) {
				if (WelmeVexNodeKind.DIR.equals(entry.getKind())) {
					dirEntry = entry;
					break;
				}
			}
			// Only file entries were found, so there is no directory to list.
			if (dirEntry == null)
				return null;
			String repoPath = toRelativeFileSystemPath(dirEntry.getUrl());
			RevCommit commit;
			try {commit = GitUtil.getCommitForFile(getRepository(), repoPath, revision);} catch (Exception e) {throw _createWrappedRepositoryRuntimeException(e);}
			// The path has no commit at this revision, so there is no tree to list.
			if (commit == null)
				throw _createWrappedRepositoryRuntimeException("Invalid revision provided");
			ObjectId dirHash = null;
			// Repository root: the commit id itself is handed to parseTree below, which resolves a
			// commit to its root tree.
			if (!"/".equals(repoPath)) {
				TreeWalk treeWalk;
				try {
					treeWalk = GitUtil.createTreeWalk(getRepository(), repoPath, commit);
				} catch (Exception e) {
					throw _createWrappedRepositoryRuntimeException(e);
				}
				// Index 0 is the only tree in this walk; its object id at the walk's current entry
				// is used as the directory's tree.
				dirHash =treeWalk.getObjectId(0);
			} else {
				dirHash = commit.getId();
			}
			// This walk is not recursive, so next() yields only the direct children of dirHash;
			// try-with-resources closes both walkers even when the loop throws.
			try (TreeWalk treeWalk = new TreeWalk(getRepository()); RevWalk revWalk = new RevWalk(getRepository())) {
				treeWalk.addTree(revWalk.parseTree(dirHash));
				while (treeWalk.next()) {
					String pathString = treeWalk.getPathString();
					// Paths here are relative to the listed tree, so comparing bare names is
					// enough to hide the ignore file and the property files.
					if (GIT_IGNORE_FILE_NAME.equals(pathString) || pathString.endsWith(".mbproperties"))
					{
						continue;
					}
					String subEntryPath;
					if (!"/".equals(repoPath)) {
						// For example, repoPath "models/a" and child "x.uml" give
						// "models/a/x.uml"; at the root the child name is used as it is.
						subEntryPath = repoPath + "/" + pathString;
					} else {
						subEntryPath = pathString;
					}
					URI subEntryURI = URI.createURI(subEntryPath);
					// These names are the targets that MB_SymLink entries point to; they are shown
					// below under the linking name, not under their own.
					if (pathString.endsWith("_file") || pathString.endsWith("_dir")) {
						continue;
					}
					// The commit is looked up per child at the same revision, so each entry
					// carries the last change of that child rather than of the directory.
					IWelmeVexDirEntry subEntry = new WelmeVexGitDirEntry(subEntryPath, getRepository(), GitUtil.getCommitForFile(getRepository(), subEntryPath, revision));
					entries.add(subEntry);
					// Reads the property from this directory's ".mbproperties" at the requested
					// revision.
					String symLinkURI = getFileProperty(session, subEntryURI, "MB_SymLink", revision);
					if (symLinkURI != null) {
						String symEntryPath = toRelativeFileSystemPath(symLinkURI);
						RevCommit symEntryCommit = GitUtil.getCommitForFile(getRepository(), symEntryPath, revision);
						if (symEntryCommit != null) {
							IWelmeVexDirEntry symLinkSubEntry = new WelmeVexGitDirEntry(symEntryPath, getRepository(), symEntryCommit);
							// The target entry takes the link's name and URL, so the caller sees
							// the redirected content at the path it asked for; both entries stay
							// in the list.
							symLinkSubEntry.setName(subEntry.getName());
							symLinkSubEntry.setUrl(subEntry.getUrl());
							entries.add(symLinkSubEntry);
						}
					}
				}
			} catch (Exception e) {
				throw _createWrappedRepositoryRuntimeException(e);
			}
			// Drops every entry in the collection, including any the caller put in beforehand, for
			// which the session lacks access level 1; a failing check aborts the whole listing.
			Iterator<IWelmeVexDirEntry> iterator = entries.iterator();
			while (iterator.hasNext()) {
				final IWelmeVexDirEntry welmeVexDirEntry = iterator.next();
				try {
					if (!accessManager.hasAccessRights(session, URI.createURI(welmeVexDirEntry.getUrl()), 1)) {
						iterator.remove();
					}
				} catch (Exception e) {
					throw _createWrappedRepositoryRuntimeException(e);
				}
			}
			return dirEntry;
		} else {
			return null;
		}
	}

	/**
	 * A path exists when GitUtil yields an object loader for it at the revision; a null loader
	 * means absent, and lookup errors are wrapped.
	 */
	@Override
	protected boolean _internalExists(IWelmeVexSession session, URI uri, String revision)
			throws RepositoryAuthentificationException, NonExistingResourceException {
		String repoPath = toRelativeFileSystemPath(uri);
		try {
			final ObjectLoader loader = GitUtil.getObjectLoader(getRepository(), repoPath, revision);
			if (loader == null)
				return false;
		} catch (Exception e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}
		return true;
	}

	/**
	 * Maps a repository URI to a work-tree path by way of its normalized relative path.
	 */
	private String toFullFileSystemPath(URI repoURI) {
		return toFullFileSystemPath(toRelativeFileSystemPath(repoURI));
	}

	/**
	 * Joins the work-tree path and a relative path, adding "/" only when the relative path lacks
	 * one. It then rejects any result that leaves the work tree after normalization; for example,
	 * work tree "/repo" and "../etc/x" normalize to "/etc/x" and throw. Path.startsWith compares
	 * whole name elements, so "/repo2/x" does not count as inside "/repo". The joined string, not
	 * the normalized one, is returned.
	 */
	private String toFullFileSystemPath(String relPath) {
		String repositoryPath = getRepositoryPath();
		String path = repositoryPath;
		if (!relPath.startsWith("/")) {
			path += "/";
		}
		path += relPath;

		Path basePath = Paths.get(repositoryPath).toAbsolutePath().normalize();
		Path targetPath = Paths.get(path).toAbsolutePath().normalize();
		if (!targetPath.startsWith(basePath)) {
			throw _createWrappedRepositoryRuntimeException("Invalid repository path: " + relPath);
		}

		return path;
	}

	private URI toFullFileSystemURI(URI repoURI) {
		return URI.createURI(toFullFileSystemPath(repoURI));
	}

	private URI toFullFileSystemURI(String relPath) {
		return URI.createURI(toFullFileSystemPath(relPath));
	}

	/**
	 * The work-tree path is the prefix that toRepositoryURI strips and toFullFileSystemPath
	 * prepends.
	 */
	private String getRepositoryPath() {
		return getRepository().getWorkTree().getPath();
	}

	private URI toRepositoryURI(URI uri) {
		return toRepositoryURI(uri.toFileString());
	}

	/**
	 * Inverse of toFullFileSystemPath: "/repo/models/a.uml" with work tree "/repo" drops the
	 * prefix and its separator and passes "models/a.uml" to getRemoteURI. A path without the
	 * prefix, by plain string test, comes back unchanged as a URI.
	 */
	private URI toRepositoryURI(String path) {
		String repoPath = getRepositoryPath();
		if (!path.startsWith(repoPath)) {
			return URI.createURI(path);
		}
		return getRemoteURI(URI.createURI(path.substring(repoPath.length() + 1)));
	}

	private Repository getRepository() {
		return git.getRepository();
	}

	/**
	 * Reports the node kind at a revision from the Git object type, or null when no object is
	 * found; needs access level 1.
	 */
	@Override
	public WelmeVexNodeKind checkPathFileSystem(IWelmeVexSession session, URI uri, String revision)
			throws RepositoryAuthentificationException, RepositoryRuntimeException, NonExistingResourceException {
		try { accessManager.checkAccessRights(session, uri, 1); } catch (LockedException e) { throw _createWrappedRepositoryRuntimeException(e); }
		String repoPath = toRelativeFileSystemPath(uri);

		final ObjectLoader loader;
		try {
			loader = GitUtil.getObjectLoader(getRepository(), repoPath, revision);
		} catch (Exception e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}
		if (loader == null)
			return null;
		return WelmeVexGitDirEntry.convertGitNodeKindToWelmeVexNodeKind(loader.getType());
	}

	/**
	 * git rm stages the removal and deletes the work-tree copy but makes no commit; callers commit
	 * afterwards.
	 */
	private void _doDelete(String repoPath) throws NoFilepatternException, GitAPIException {
		git.rm().addFilepattern(repoPath).call();
	}

	/**
	 * Removes the path and commits with the log message; the revision argument is not used.
	 */
	@Override
	public void delete(IWelmeVexSession session, URI uri, String logMessage, String revision)
			throws RepositoryAuthentificationException, RepositoryRuntimeException, LockedException, NonExistingResourceException {
		String repoPath = toRelativeFileSystemPath(uri);

		try {
			_doDelete(repoPath);
			_addAndCommit(session, repoPath, logMessage);
		} catch (Exception e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}
	}

	/**
	 * Copies or moves each source into destPath and ends with one commit for the call. It checks
	 * read access on the sources and write access on the destination, then creates the destination
	 * if missing, which commits on its own. Each source's bytes are written at the source revision
	 * and staged; a directory is handled by recursing per subdirectory. On a move each source is
	 * also removed from the index.
	 */
	@Override
	public void copy(IWelmeVexSession session, URI[] srcPaths, URI destPath, boolean isMove, boolean failWhenDstExists,
			String message) throws RepositoryAuthentificationException, RepositoryRuntimeException,
			NonExistingResourceException, InvalidValueException, ConstraintViolationException,
			UnresolvedReferencesException, InvalidRevisionException {
		try {
			accessManager.checkAccessRights(session, srcPaths, 1);
			accessManager.checkAccessRights(session, destPath, 2);
		} catch (LockedException e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}

		// "-1" asks for the current state; a new target directory gets its own commit through
		// createDir before any copying starts.
		if (!exists(session, destPath, "-1")) {
			String result = createDir(session, destPath, message, getDefaultOptionsMap());
			if (!"OK".equals(result))
				throw _createWrappedRepositoryRuntimeException("Error creating target directory: " + destPath.toString());
		}

		String relDestRepoPath = toRelativeFileSystemPath(destPath);
		String fullDestDirPath = toFullFileSystemPath(relDestRepoPath);

		for (URI srcPathURI : srcPaths) {
			IWelmeVexDirEntry entry = null;
			final String revision;
			final URI currentURI;
			// The "?revision=" query is what the recursive call below adds, so nested directories
			// are copied from the same revision as the top-level source.
			if (srcPathURI.hasQuery()) {
				currentURI = srcPathURI.trimQuery();
				Map<String, String> queryMap = getQueryMap(srcPathURI.query());
				revision = queryMap.get("revision");
			} else {
				currentURI = srcPathURI;
				// Without a query the source's current revision is used, taken from its entry.
				entry = infoFileSystem(session, currentURI, "-1");
				revision = entry.getRevision();
			}

			if (entry == null) {
				entry = infoFileSystem(session, currentURI, revision);
			}
			String fileName = currentURI.lastSegment();
			// getFile follows MB_SymLink redirection, so destFile may lie at a redirected sibling
			// rather than at fullDestDirPath plus fileName.
			final File destFile = getFile(session, URI.createFileURI(fullDestDirPath + "/" + fileName), revision);
			if (failWhenDstExists && destFile.exists()) {
				throw _createWrappedRepositoryRuntimeException("File " + currentURI.toString() + " already exists");
			}
			String relSourceRepoPath = toRelativeFileSystemPath(currentURI);
			if (WelmeVexNodeKind.DIR.equals(entry.getKind())) {
				// The target directory must exist on disk before its children are written into it.
				_createDirRecursively(session, URI.createFileURI(destFile.getPath()));
				Collection<IWelmeVexDirEntry> entries = new ArrayList<IWelmeVexDirEntry>();
				// Fills entries with the source's children at the chosen revision, filtered by
				// read access.
				getDir(session, currentURI, revision, false, entries);
				for (IWelmeVexDirEntry subEntry : entries) {
					try {
						if (WelmeVexNodeKind.DIR.equals(subEntry.getKind())) {
							// Subdirectories recurse with destPath/fileName as target; isMove is
							// false there, so removal of the source happens once, at this level.
							// Each recursive call also commits.
							copy(session, new URI[] { URI.createURI(subEntry.getUrl() + "?revision=" + revision) }, destPath.appendSegment(fileName), false, failWhenDstExists, message);
						} else {
							// Files are written straight into the new directory on disk; they are
							// staged by the add of relDestRepoPath below.
							_internalCopyFile(session, URI.createURI(subEntry.getUrl()), destFile.getPath() + "/" + subEntry.getName(), revision);
						}
					} catch (Exception e) {
						throw _createWrappedRepositoryRuntimeException(e);
					}
				}
				try {
					// Stages the whole destination directory, which includes the subtree just
					// written.
					_add(relDestRepoPath);
				} catch (Exception e) {
					throw _createWrappedRepositoryRuntimeException(e);
				}
			} else {
				try {
					_internalCopyFile(session, currentURI, destFile.getPath(), revision);
				} catch (Exception e) {
					throw _createWrappedRepositoryRuntimeException(e);
				}
				// For example, destination "models/target" and file "a.uml" stage
				// "models/target/a.uml".
				String targetRelRepoPath = toRelativeFileSystemPath(URI.createURI(relDestRepoPath).appendSegment(fileName));
				try {
					_add(targetRelRepoPath);
				} catch (Exception e) {
					throw _createWrappedRepositoryRuntimeException(e);
				}
			}
			if (isMove) {
				try {
					// Removing and then adding the source path leaves the deletion in the index
					// for the single commit that follows.
					_doDelete(relSourceRepoPath);
					_add(relSourceRepoPath);
				} catch (Exception e) {
					throw _createWrappedRepositoryRuntimeException(e);
				}
			}
		}
		try {
			// _doCommit commits whatever is staged; the path argument does not narrow it.
			_doCommit(session, relDestRepoPath, message);
		} catch (Exception e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}
	}

	/**
	 * Writes a blob from the given revision into targetFilePath, resolved through getFile,
	 * creating the file if missing and overwriting it otherwise; it does not stage anything.
	 */
	protected void _internalCopyFile(IWelmeVexSession session, URI fileURI, String targetFilePath, String revision)
			throws MissingObjectException, IOException, NoFilepatternException, GitAPIException {

		String relSourceRepoPath = toRelativeFileSystemPath(fileURI);

		final ObjectLoader loader;
		try {
			loader = GitUtil.getObjectLoader(getRepository(), relSourceRepoPath, revision);
		} catch (Exception e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}
		if (loader == null) {
			throw _createWrappedRepositoryRuntimeException("File " + fileURI.toString() + " not found in repository");
		}

		final File outFile = getFile(session, URI.createFileURI(targetFilePath), revision);
		// The file is created only when it is absent; failure to create it aborts the copy.
		if (!outFile.exists() && !outFile.createNewFile()) {
			throw new RepositoryRuntimeException("Unable to create file: " + toRelativeFileSystemPath(URI.createURI(targetFilePath)));
		}
		try (FileOutputStream outStream = new FileOutputStream(outFile)) {
			loader.copyTo(outStream);
		}
	}

	/**
	 * Applies a batch in a fixed order: folders, new files, updated files, then deletions. Each
	 * step commits on its own, so one call can yield many commits. Each upload is first spooled to
	 * a temporary file and then reopened as a stream. internalSaveFile closes that stream before
	 * committing, so the temporary file can be deleted afterwards.
	 */
	@Override
	public String commit(IWelmeVexSession session, List<PathFileContentMapEntry> createFileMap,
			List<PathFileContentMapEntry> checkInFileMap, List<String> folderPaths, List<String> deletionPaths,
			String logMessage) throws RepositoryAuthentificationException, InvalidValueException,
			RepositoryRuntimeException, LockedException, NonExistingResourceException {
		try {
			if (folderPaths != null) {
				for (String folderPath : folderPaths) {
					createDir(session, URI.createURI(folderPath), logMessage, getDefaultOptionsMap());
				}
			}

			if (createFileMap != null) {
				for (PathFileContentMapEntry mapEntry : createFileMap) {
					String path = mapEntry.getPath();
					DataHandler dataHandler = mapEntry.getFileContent();
					DataSource dataSource = dataHandler.getDataSource();
					File tempFile = _writeToTemporaryFile(dataSource.getInputStream());
					createFile(session, URI.createURI(path), new FileInputStream(tempFile), logMessage, getDefaultOptionsMap());
					if (tempFile != null && tempFile.exists()) {
						tempFile.delete();
					}
				}
			}
			if (checkInFileMap != null) {
				for (PathFileContentMapEntry mapEntry : checkInFileMap) {
					String path = mapEntry.getPath();
					DataHandler dataHandler = mapEntry.getFileContent();
					DataSource dataSource = dataHandler.getDataSource();
					File tempFile = _writeToTemporaryFile(dataSource.getInputStream());
					checkInFile(session, URI.createURI(path), new FileInputStream(tempFile), logMessage, getDefaultOptionsMap());
					if (tempFile != null && tempFile.exists()) {
						tempFile.delete();
					}
				}
			}
			if (deletionPaths != null) {
				for (String deletionPath : deletionPaths) {
					delete(session, URI.createURI(deletionPath), logMessage, "-1");
				}
				// Returns "OK" once the loops complete; any failure is thrown as a wrapped runtime
				// exception.
				return "OK";
			}
		} catch (Exception e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}
		return "OK";
	}

	/**
	 * Mode 2 marks an update, so internalSaveFile sends an update notification rather than a
	 * create one.
	 */
	@Override
	public String checkInFile(IWelmeVexSession session, URI fileUri, InputStream fileContent, String logMessage,
			OptionsMap options) throws RepositoryAuthentificationException, InvalidValueException,
			RepositoryRuntimeException, LockedException {
		return _checkInFile(2, session, fileUri, fileContent, logMessage, options);
	}


	/**
	 * Shared path for createFile (mode 1) and checkInFile (mode 2): requires access level 2, wraps
	 * lock and missing-resource failures, then saves and commits.
	 */
	private String _checkInFile(int mode, IWelmeVexSession session, URI fileUri, InputStream fileContent,
			String logMessage, OptionsMap options) throws RepositoryAuthentificationException, InvalidValueException,
			RepositoryRuntimeException, LockedException {

		try {
			accessManager.checkAccessRights(session, fileUri, 2);
		} catch (LockedException e) {
			throw _createWrappedRepositoryRuntimeException(e);
		} catch (NonExistingResourceException e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}
		return internalSaveFile(session, fileUri, fileContent, logMessage, mode, options);
	}

	/**
	 * Stages one path pattern in the index.
	 */
	private void _add(String filePath) throws NoFilepatternException, GitAPIException {
		git.add().addFilepattern(filePath).call();
	}

	/**
	 * Commits everything currently staged, with the committer name taken from the session and a
	 * fixed fallback email when the session has none.
	 */
	private RevCommit _doCommit(IWelmeVexSession session, String filePath, String logMessage) throws NoFilepatternException,
	GitAPIException {
		String email = session.getValueForKey("email");
		if (email == null)
			email = "foo@foo.com";
		String username = session.getValueForKey("username");
		return git.commit().setMessage(logMessage).setCommitter(username, email).call();
	}

	/**
	 * Stages one path and commits the index as it stands.
	 */
	private RevCommit _addAndCommit(IWelmeVexSession session, String filePath, String logMessage)
			throws NoFilepatternException, GitAPIException {
		_add(filePath);
		return _doCommit(session, filePath, logMessage);
	}

	/**
	 * Writes content to a path, commits it and returns the new commit id as a hex string. If the
	 * path is already a directory, the content goes to "<uri>_file" and the original name gets an
	 * MB_SymLink property pointing there. If the path does not exist, parent directories and the
	 * file are created first. After the commit, a create notification is sent for mode 1 and an
	 * update notification otherwise.
	 */
	@Override
	protected String internalSaveFile(IWelmeVexSession session, URI uri, InputStream inStream, String logMessage, int mode, OptionsMap options) {
		String repoPath = toRelativeFileSystemPath(uri);
		String fullFilePath = toFullFileSystemPath(repoPath);
		URI fileURI = URI.createFileURI(fullFilePath);
		File outFile = getFile(session, fileURI, "-1");
		if (outFile.exists()) {
			if (!outFile.isFile()) {
				// For example, saving "models/a" where "a" is a directory stores the bytes at
				// "models/a_file" and records MB_SymLink "models/a_file" for "a".
				URI newURI = URI.createURI(uri.toString() + "_file");
				try {
					setFileProperty(session, URI.createURI(fullFilePath), "MB_SymLink", newURI.toString());
				} catch (Exception e) {
					throw _createWrappedRepositoryRuntimeException(e);
				}
				repoPath = toRelativeFileSystemPath(newURI);
				fullFilePath = toFullFileSystemPath(repoPath);
				fileURI = URI.createFileURI(fullFilePath);
				outFile = getFile(session, fileURI, "-1");
			}
		} else {
			// Parents may themselves be redirected by _createDirRecursively, so the file is
			// resolved again through getFile after they exist.
			_createDirRecursively(session, fileURI.trimSegments(1));
			outFile = getFile(session, fileURI, "-1");
			final boolean created;
			try {
				created = outFile.createNewFile();
			} catch (IOException e1) {
				throw _createWrappedRepositoryRuntimeException(e1);
			}
			if (!created) {
				throw _createWrappedRepositoryRuntimeException(
						"Unable to create file: " + fileURI.toFileString());
			}
		}
		try {
			//set content type of file, if contained in options
			final String contentTypeOption = getOptionAsString(options, "Content-Type");
			if (contentTypeOption != null) {
				try {
					setFileProperty(session, fileURI, "MB_MimeType", contentTypeOption);
				} catch (NoFilepatternException e) {
					throw _createWrappedRepositoryRuntimeException(e);
				} catch (GitAPIException e) {
					throw _createWrappedRepositoryRuntimeException(e);
				}
			}

			// Listing inStream in the resource header closes the caller's stream as well; the
			// FileOutputStream truncates any old content, and the loop stops when read returns -1
			// at end of stream.
			try (inStream; OutputStream outStream = new FileOutputStream(outFile, false)) {
				byte buf[] = new byte[1024];
				int len;
				while ((len = inStream.read(buf)) > 0) {
					outStream.write(buf, 0, len);
				}
			}
		} catch (IOException e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}
		// From here on the file's real location is used, which may differ from uri after
		// redirection.
		fileURI = URI.createFileURI(outFile.getPath());


		RevCommit commit = null;
		try {
			// Maps the real work-tree path back to a repository-relative path for staging.
			String resultingRepositoryPath = toRelativeFileSystemPath(toRepositoryURI(fileURI.toFileString()));
			commit = _addAndCommit(session, resultingRepositoryPath, logMessage);
		} catch (Exception e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}
		URI notificationURI = uri;
		//an origURI given in the options is preferred for notifications
		URI origURI = (URI) getOption(options, "origURI");
		if (origURI != null) {
			notificationURI = origURI;
		}
		if (mode == 1) {
			notifyCreateModel(notificationURI, session);
		} else {
			notifyUpdateModel(notificationURI, session);
		}
		return commit.getId().getName();
	}

	/**
	 * Creation is a mode-1 save; a lock failure is wrapped because this signature does not declare
	 * LockedException.
	 */
	@Override
	public String createFile(IWelmeVexSession session, URI fileUri, InputStream initialFileContent, String logMessage,
			OptionsMap options) throws RepositoryAuthentificationException, RepositoryRuntimeException,
	InvalidValueException, ConstraintViolationException, UnresolvedReferencesException {
		try {
			return _checkInFile(1, session, fileUri, initialFileContent, logMessage, options);
		} catch (LockedException e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}
	}

	/**
	 * Creates the directory on disk, adds an empty ".gitignore" so Git tracks it, then stages the
	 * directory and commits, returning "OK". An existing directory is accepted, because both
	 * directory creation and createNewFile tolerate it.
	 */
	@Override
	public String createDir(IWelmeVexSession session, URI directoryUri, String logMessage, OptionsMap options)
			throws RepositoryAuthentificationException {
		String repoPath = toRelativeFileSystemPath(directoryUri);
		String fullDirPath = toFullFileSystemPath(repoPath);
		_createDirRecursively(session, URI.createFileURI(fullDirPath));
		String ignoreFilePath = repoPath + "/" + GIT_IGNORE_FILE_NAME;
		final File ignoreFile = getFile(session, URI.createFileURI(toFullFileSystemPath(ignoreFilePath)), "-1");
		try {
			ignoreFile.createNewFile();
		} catch (IOException e) {
			throw _createWrappedRepositoryRuntimeException("Unable to create directory: " + repoPath);
		}
		try {
			_addAndCommit(session, repoPath, logMessage);
			return "OK";
		} catch (Exception e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}
	}

	/**
	 * Returns the repository URI that uri actually resolves to on disk after MB_SymLink
	 * redirection, or null when there is no redirection. A trailing "/" is ignored in the
	 * comparison, so "models/a/" and "models/a" count as equal. Null is also returned when nothing
	 * exists at either location.
	 */
	protected URI getSymLinkForFileURI(IWelmeVexSession session, URI uri, String revision) {
		String fsFullPath = toFullFileSystemPath(uri);
		URI fileURI = URI.createFileURI(fsFullPath);
		File file = getFile(session, fileURI, revision);
		if (file != null && file.exists()) {
			URI repositoryURI = toRepositoryURI(file.getPath());
			String uriString = uri.toString();
			if (uriString.length() > 1 && uriString.endsWith("/")) {
				uriString = uriString.substring(0, uriString.length() - 1);
			}
			if (repositoryURI.toString().equals(uriString)) {
				return null;
			} else {
				return repositoryURI;
			}

		}
		return null;
	}

	/**
	 * Resolves a work-tree file URI through MB_SymLink properties. An existing path is returned as
	 * it is. Otherwise the path is rebuilt one segment at a time, and any segment that is missing,
	 * is the last one, or is not a directory is replaced by its MB_SymLink value when it has one.
	 * For example, with "/repo/m/a" a plain file whose link value is "b", "/repo/m/a/x" resolves
	 * to "/repo/m/b/x", and "x" is then checked in b's properties.
	 */
	private File getFile(IWelmeVexSession session, URI uri, String revision) {
		File file = new File(uri.toFileString());
		if (file.exists()) {
			return file;
		} else {

			List<String> segmentsList = uri.segmentsList();
			// Removing every segment leaves only the URI's scheme and root, from which the path is
			// rebuilt.
			URI checkURI = uri.trimSegments(uri.segmentCount());
			for (int i = 0; i < segmentsList.size(); i++) {
				String segment = segmentsList.get(i);
				checkURI = checkURI.appendSegment(segment);
				File checkFile = new File(checkURI.toFileString());
				// Directory segments that exist and are not last are kept; only the other segments
				// are looked up as possible links.
				if (!checkFile.exists() || i >= segmentsList.size() - 1 || !checkFile.isDirectory()) {
					String symLink = getFileProperty(session, checkURI, "MB_SymLink", revision);
					if (symLink != null) {
						checkURI = checkURI.trimSegments(1).appendSegment(symLink);
					}
				}
			}
			return new File(checkURI.toFileString());
		}
	}

	/**
	 * Reads one property of a file from the ".mbproperties" of its parent directory at the
	 * revision; relative URIs are first mapped into the work tree.
	 */
	protected String getFileProperty(IWelmeVexSession session, URI fileURI, String propertyName, String revision) {
		if (fileURI.isRelative()) {
			fileURI = toFullFileSystemURI(fileURI);
		}
		if (!fileURI.isFile()) {
			fileURI = URI.createFileURI(fileURI.toString());
		}
		String fileName = fileURI.lastSegment();
		FileProperties fileProperties = getFileProperties(session, fileURI.trimSegments(1), revision);

		return fileProperties.getFileProperty(fileName, propertyName);
	}

	/**
	 * Sets one property of a file and commits. It loads the parent directory's current properties
	 * from the cache, changes them in place, and rewrites the directory's ".mbproperties" in full.
	 * It then stages and commits that file with the message "file properties update", so each call
	 * makes a separate commit.
	 */
	protected void setFileProperty(IWelmeVexSession session, URI fileURI, String propertyName, String propertyValue) throws IOException, NoFilepatternException, GitAPIException {
		if (fileURI.isRelative()) {
			fileURI = toFullFileSystemURI(fileURI);
		}
		if (!fileURI.isFile()) {
			fileURI = URI.createFileURI(fileURI.toString());
		}
		// Backslashes become "/" so a Windows path splits into the same segments and the cache key
		// matches.
		fileURI = URI.createFileURI(fileURI.toFileString().replace("\\", "/"));
		String fileName = fileURI.lastSegment();
		URI dirURI = fileURI.trimSegments(1);
		FileProperties fileProperties = getFileProperties(session, dirURI, "-1");
		fileProperties.setFileProperty(fileName, propertyName, propertyValue);
		URI propFileURI = dirURI.appendSegment(".mbproperties");
		String propFilePath = GitUtil.toFileSystemPath(propFileURI);
		File propertyFile = new File(propFilePath);
		if (!propertyFile.exists()) {
			boolean created = propertyFile.createNewFile();
			if (!created) {
				throw new RuntimeException("Unable to create properties file: " + propertyFile.getPath());
			}
		}
		fileProperties.save(new FileOutputStream(propertyFile, false));
		URI repoURI = toRepositoryURI(propertyFile.getPath());
		_addAndCommit(session, toRelativeFileSystemPath(repoURI), "file properties update");
	}

	/**
	 * Returns the cached properties for a directory at a revision, loading them on first use. A
	 * missing properties file gives an empty buffer and thus empty properties. Lines are split on
	 * LF or CRLF, and the bytes are decoded with the platform charset.
	 */
	private FileProperties getFileProperties(IWelmeVexSession session, URI dirURI, String revision) {
		URI uri = URI.createURI(GitUtil.toFileSystemPath(dirURI)).appendQuery("revision=" + revision);
		if (!filePropertiesCache.containsKey(uri)) {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			// useSymLinks is false because link resolution in internalLoadFile calls getFile,
			// which would read properties again through this method.
			internalLoadFile(session, toRepositoryURI(dirURI.appendSegment(".mbproperties")).toString(), revision, new HashMap<String, Object>(), outStream, /*useSymLinks*/false);
			String propertiesString = new String(outStream.toByteArray());
			filePropertiesCache.put(uri, new FileProperties(propertiesString.split("\\r?\\n")));
		}
		return filePropertiesCache.get(uri);
	}

	/**
	 * Makes sure a work-tree directory exists, creating missing ancestors first by recursing
	 * toward an existing one. If an ancestor is a plain file, it either creates a link directory
	 * and records MB_SymLink on the file's name, when symbolic links are enabled, or fails. The
	 * final directory is resolved through getFile, so it lands inside any such link directory. An
	 * existing directory is accepted and an existing file is an error.
	 */
	private void _createDirRecursively(IWelmeVexSession session, URI dirUri) {
		URI parentURI = dirUri.trimSegments(1);
		File parentDir = getFile(session, parentURI, "-1");
		if (!parentDir.exists()) {
			_createDirRecursively(session, parentURI);
		} else {
			if (!parentDir.isDirectory()) {
				if (areSymbolicLinksEnabled()) {

					URI dirRepoURI = toRepositoryURI(parentDir.getPath());
					URI symDirURI = getLinkDirURI(session, dirRepoURI);
					String repoPath = toRelativeFileSystemPath(symDirURI);
					String fullFilePath = toFullFileSystemPath(repoPath);
					URI symDirFullPathURI = URI.createFileURI(fullFilePath);
					File symDir = getFile(session, symDirFullPathURI, "-1");
					// mkdir returns false when the link directory already exists; the property is
					// then left as it is.
					boolean created = symDir.mkdir();
					if (created) {
						try {
							setFileProperty(session, parentURI, "MB_SymLink", symDirURI.lastSegment());
						} catch (Exception e) {
							throw _createWrappedRepositoryRuntimeException(e);
						}
					}
				} else {
					throw _createWrappedRepositoryRuntimeException("Unable to create directory: " + parentDir.getPath() + ". File already exists at given location.");
				}
			}
		}
		File dir = getFile(session, dirUri, "-1");
		if (dir.exists()) {
			if (!dir.isDirectory()) {
				throw _createWrappedRepositoryRuntimeException("Unable to create directory: " + dir.getPath() + ". File already exists at given location.");
			}
		} else {
			boolean created = dir.mkdir();
			if (!created) {
				throw _createWrappedRepositoryRuntimeException("Unable to create directory: " + dir.getPath());
			}
		}
	}

	/**
	 * Returns the entry for a path at a revision after following any MB_SymLink redirection, or
	 * null when the path has no commit or does not exist there; needs access level 1.
	 */
	@Override
	public IWelmeVexDirEntry infoFileSystem(IWelmeVexSession session, URI uri, String revision)
			throws RepositoryAuthentificationException, InvalidRevisionException, RepositoryRuntimeException, NonExistingResourceException {

		try { accessManager.checkAccessRights(session, uri, 1); } catch (LockedException e) { throw _createWrappedRepositoryRuntimeException(e); }

		URI workingURI = getCorrectWorkingURI(session, uri, revision);
		String repoPath = toRelativeFileSystemPath(workingURI);

		final RevCommit commit;
		try { commit = GitUtil.getCommitForFile(getRepository(), repoPath, revision); } catch (Exception e) { throw _createWrappedRepositoryRuntimeException(e); }
		if (commit == null)
			return null;

		try {
			if (!exists(session, workingURI, revision))
				return null;
			return new WelmeVexGitDirEntry(repoPath, getRepository(), commit);
		} catch (Exception e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}
	}

	private boolean isRootURI(URI uri)
	{
		String uriString = uri.toString();
		if ("http://".equals(uriString) || "http:/".equals(uriString)) {
			return true;
		}
		return false;
	}

	/**
	 * The root is never redirected; other URIs use their link target when getSymLinkForFileURI
	 * finds one.
	 */
	private URI getCorrectWorkingURI(IWelmeVexSession session, URI uri, String revision) {
		//the root URI is used as it is
		if (isRootURI(uri)) {
			return uri;
		}
		URI symlink = getSymLinkForFileURI(session, uri, revision);
		final URI workingURI;
		if (symlink != null) {
			workingURI = symlink;
		} else {
			workingURI = uri;
		}
		return workingURI;
	}

	/**
	 * Collects log entries for each target path, walking from startRevision back to endRevision,
	 * or to the start of history when endRevision is null. Each entry carries an empty
	 * changed-paths map. Results for several targets are appended in turn, so a commit touching
	 * two targets appears twice. An unknown start or end revision raises InvalidValueException.
	 */
	@Override
	public IWelmeVexRepositoryLogEntry[] getLogEntries(IWelmeVexSession session, URI[] targetPaths, String startRevision,
			String endRevision, boolean changedPath, boolean strictNode, long limit, boolean includeMergedRevisions,
			String[] revisionProperties) throws RepositoryAuthentificationException, RepositoryRuntimeException,
			InvalidValueException, ConstraintViolationException, UnresolvedReferencesException {

		try { accessManager.checkAccessRights(session, targetPaths, 1); } catch (NonExistingResourceException e) { throw _createWrappedRepositoryRuntimeException(e); } catch (LockedException e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}

		final List<IWelmeVexRepositoryLogEntry> welmeVexRepositoryLogEntries = new ArrayList<IWelmeVexRepositoryLogEntry>();

		ObjectId startCommitReference = GitUtil.getCommitReference(getRepository(), startRevision);
		if (startCommitReference == null) {
			throw new InvalidValueException("\"" + startRevision + "\" is not a valid commit.");
		}
		final ObjectId endCommitReference;
		if (endRevision != null) {
			endCommitReference = GitUtil.getCommitReference(getRepository(), endRevision);
			if (endCommitReference == null) {
				throw new InvalidValueException("\"" + endRevision + "\" is not a valid commit.");
			}
		} else {
			endCommitReference= null;
		}
		for (URI targetPath : targetPaths) {
			String repoPath = toRelativeFileSystemPath(targetPath);
			final Iterable<RevCommit> commits;
			try {
				LogCommand logCommand = git.log();
				// A "/" path, the normalized root, means no path filter, so the whole history is
				// logged.
				if (!"/".equals(repoPath)) {
					logCommand.addPath(repoPath);
				}
				if (limit > 0) {
					// intValue truncates values above the int range; for example, a limit of
					// 4294967301 becomes 5.
					logCommand.setMaxCount(Long.valueOf(limit).intValue());
				}

				if (endCommitReference != null) {
					// addRange(since, until) yields commits reachable from start but not from end,
					// so endRevision itself is excluded and startRevision included.
					logCommand.addRange(endCommitReference, startCommitReference);
				} else {
					logCommand.add(startCommitReference);
				}
				commits = logCommand.call();
			} catch (Exception e) {
				throw _createWrappedRepositoryRuntimeException(e);
			}
			for (RevCommit commit : commits) {
				Map<String, IWelmeVexRepositoryLogPath> changedPathsConverted = new HashMap<String, IWelmeVexRepositoryLogPath>();
				welmeVexRepositoryLogEntries.add(new WelmeVexRepositoryLogEntryImpl(changedPathsConverted, GitUtil.getCommitRevision(commit), GitUtil.getCommitAuthor(commit), GitUtil.getCommitDate(commit), GitUtil.getCommitMessage(commit),false));
			}
		}
		return welmeVexRepositoryLogEntries.toArray(new IWelmeVexRepositoryLogEntry[0]);
	}

	/**
	 * Copies the blob at the revision into content and returns -1. When nothing is found and
	 * symbolic links are enabled and requested, it resolves the path through getFile and loads the
	 * redirected file instead. A miss with no redirection writes nothing and still returns -1.
	 */
	@Override
	protected long internalLoadFile(IWelmeVexSession session, String filePath, String revision, Map<String,Object> properties, OutputStream content, boolean useSymLinks) {
		String repoPath = toRelativeFileSystemPath(URI.createURI(filePath));
		try {
			ObjectLoader loader = GitUtil.getObjectLoader(getRepository(), repoPath, revision);
			if (loader != null) {
				loader.copyTo(content);
				return -1;
			}
		} catch (Exception e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}
		if (areSymbolicLinksEnabled() && useSymLinks) {
			//file does not exist at given location, check for symbolic link
			File symFile = getFile(session, URI.createFileURI(toFullFileSystemPath(repoPath)), revision);
			if (symFile.exists()) {
				return internalLoadFile(session, toRepositoryURI(symFile.getPath()).toString(), revision, properties, content, useSymLinks);
			}
		}
		return -1;
	}

	/**
	 * Walks all commits reachable from HEAD and compares each commit date in milliseconds exactly
	 * with revisionDate. When several match, the last one the walk yields is kept. No match
	 * returns null; otherwise the work passes to the revision-based lookup.
	 */
	@Override
	protected IWelmeVexExtendedRepositoryLogEntry _getExtendedLogEntryByDate(IWelmeVexSession session, long revisionDate)
			throws RepositoryRuntimeException, RepositoryAuthentificationException, InvalidValueException,
			ConstraintViolationException {

		RevWalk revWalk = new RevWalk(getRepository());
		try {
			revWalk.markStart(revWalk.parseCommit(getRepository().resolve("HEAD")));
		} catch (Exception e) {
			// The walker is closed by hand on both paths, since it is not in a try-with-resources
			// block.
			revWalk.close();
			throw new RepositoryRuntimeException(e.getMessage(), e);
		}
		RevCommit commitFound = null;
		for (RevCommit commit : revWalk) {
			Date commitDate = GitUtil.getCommitDate(commit);
			if (commitDate.getTime() == revisionDate) {
				commitFound = commit;
			}
		}
		revWalk.close();
		if (commitFound == null) {
			return null;
		}
		return _getExtendedLogEntryByRevision(session, GitUtil.getCommitRevision(commitFound));
	}

	/**
	 * Builds the extended entry for one revision by logging at most two commits from it over the
	 * root URI. The first result is the revision itself, and a second one, when present, supplies
	 * the previous revision and its commit date.
	 */
	@Override
	protected IWelmeVexExtendedRepositoryLogEntry _getExtendedLogEntryByRevision(IWelmeVexSession session, String revision)
			throws RepositoryRuntimeException, RepositoryAuthentificationException, InvalidValueException,
			ConstraintViolationException {
		IWelmeVexRepositoryLogEntry[] logEntries;
		try {
			logEntries = getLogEntries(session, new URI[]{URI.createURI("http:/")}, revision, null, true, true, 2, true, null);
		} catch (UnresolvedReferencesException e) {
			throw _createWrappedRepositoryRuntimeException(e);
		}
		if (logEntries == null || logEntries.length == 0) {
			return null;
		}
		String previousRevision = null;
		Date previousRevisionDate = null;
		if (logEntries.length > 1) { //log can contain an additional entry for previous revision
			IWelmeVexRepositoryLogEntry previousLogEntry = logEntries[1];
			previousRevision = previousLogEntry.getRevision();
			final ObjectId previousCommitID = GitUtil.getCommitReference(getRepository(), previousRevision);
			if (previousCommitID != null) {
				final RevCommit previousCommit;
				try {
					// "/" asks GitUtil for the repository-wide commit at the previous revision,
					// whose date becomes previousRevisionDate.
					previousCommit = GitUtil.getCommitForFile(getRepository(), "/", previousRevision);
				} catch (Exception e) {
					throw _createWrappedRepositoryRuntimeException(e);
				}
				if (previousCommit != null) {
					previousRevisionDate = GitUtil.getCommitDate(previousCommit);
				}
			}
		}
		IWelmeVexRepositoryLogEntry logEntry = logEntries[0];
		return new WelmeVexExtendedRepositoryLogEntryImpl(logEntry.getChangedPaths(), logEntry.getRevision(),
						logEntry.getAuthor(), logEntry.getDate(),
						previousRevision, previousRevisionDate,
						logEntry.getMessage(), logEntry.hasChildren());
	}

	/**
	 * Links a child model file to its parent: the child gets MB_ParentModel set to the fragment
	 * URI and the parent gets MB_ChildModel set to the child URI, each in a separate commit.
	 */
	@Override
	protected void control_SetModelFragmentProperties(IWelmeVexSession session, URI parentModelURI, URI childModelURI,
			URI fragmentURI, String logMessage) {

		// The file name is "/" plus the URI's authority plus its path.
		String childFileName = "/" + childModelURI.authority() + childModelURI.path();
		String modelFileName = "/" + parentModelURI.authority() + parentModelURI.path();
		// Decoding twice undoes double escaping, as in "%2520" to "%20" to a space.
		childFileName = URI.decode(URI.decode(childFileName));
		try
		{
			setFileProperty(session, URI.createFileURI(toFullFileSystemPath(childFileName)), "MB_ParentModel", fragmentURI.toString());

			modelFileName = URI.decode(URI.decode(modelFileName));
			setFileProperty(session, URI.createFileURI(toFullFileSystemPath(modelFileName)), "MB_ChildModel", childModelURI.toString());
		}
		catch (NoFilepatternException e)
		{
			throw _createWrappedRepositoryRuntimeException(e);
		}
		catch (IOException e)
		{
			throw _createWrappedRepositoryRuntimeException(e);
		}
		catch (GitAPIException e)
		{
			throw _createWrappedRepositoryRuntimeException(e);
		}

	}

	/**
	 * Points the child model's MB_ParentModel property back at parentModelURI, decoding its file
	 * name twice as above, and commits the change.
	 */
	@Override
	protected void uncontrol_SetModelParentProperty(IWelmeVexSession session, URI parentModelURI, URI childModelURI,
			String logMessage) {
		String childModelFileName = "/" + childModelURI.authority() + childModelURI.path();
		childModelFileName = URI.decode(URI.decode(childModelFileName));
		try
		{
			setFileProperty(session, URI.createFileURI(toFullFileSystemPath(childModelFileName)), "MB_ParentModel", parentModelURI.toString());
		}
		catch (NoFilepatternException e)
		{
			throw _createWrappedRepositoryRuntimeException(e);
		}
		catch (IOException e)
		{
			throw _createWrappedRepositoryRuntimeException(e);
		}
		catch (GitAPIException e)
		{
			throw _createWrappedRepositoryRuntimeException(e);
		}
	}

	private static String toRelativeFileSystemPath(final String repoURI) {
		String normalizedPath = WelmeVexRepositoryPathMappingHelper.normalizePathfromURIString(repoURI);
		if (normalizedPath.startsWith("pathmap://")) {
			normalizedPath = normalizedPath.substring("pathmap://".length());
		}
		if (normalizedPath.startsWith("/") && normalizedPath.length() > 1) {
			normalizedPath = normalizedPath.substring(1);
		}
		if (normalizedPath.endsWith("/") && normalizedPath.length() > 1) {
			normalizedPath = normalizedPath.substring(0, normalizedPath.length()-1);
		}
		return normalizedPath;
	}

	private static String toRelativeFileSystemPath(final URI repoURI) {
		return toRelativeFileSystemPath(repoURI.toString());
	}

	private static URI toRepositoryRelativeURI(URI uri) {
		return URI.createURI(toRelativeFileSystemPath(uri));
	}
}
