/*
 * Builds a directory entry from the Git object at a path in a given commit. Kind and size come
 * from the object; revision, date, author and message come from the commit.
 */
package org.welmevex.services.repository.server.git;

import java.net.MalformedURLException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.welmevex.dosgi.repository.descriptor.NonExistingResourceException;
import org.welmevex.services.repository.server.WelmeVexNodeKind;
import org.welmevex.services.repository.server.impl.WelmeVexDirEntryImpl;

public class WelmeVexGitDirEntry extends WelmeVexDirEntryImpl {

	public WelmeVexGitDirEntry(String dirEntry, Repository repository, RevCommit commit) throws MalformedURLException, NonExistingResourceException {

		// The working directory is the parent of the .git directory.
		repositoryLocation = repository.getDirectory().getParentFile().getPath();

		ObjectLoader loader;
		try {
			// For "/" or an empty path this loads the commit's root tree.
			loader = GitUtil.getObjectLoader(repository, dirEntry, commit);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		URI fileURI = URI.createURI(dirEntry);

		// The loader is null when the entry is missing from the commit.
		if (loader == null) {
			throw new NonExistingResourceException(dirEntry + " does not exist at revision " + GitUtil.getCommitRevision(commit));
		}

		// For "a/b.txt" the name is "b.txt".
		name 			= fileURI.lastSegment();
		kind 			= convertGitNodeKindToWelmeVexNodeKind(loader.getType());
		size 			= loader.getSize();
		revision 	= GitUtil.getCommitRevision(commit);
		creationDate 	= GitUtil.getCommitDate(commit);
		lastAuthor 		= GitUtil.getCommitAuthor(commit);		
		commitMessage 	= GitUtil.getCommitMessage(commit);

		url = "http:/";

		if  ( !"/".equals(dirEntry) ) {
			url += "/" + dirEntry;
		}
	}
	
	/**
	 * Git trees map to DIR, blobs to FILE, and every other object type to UNKNOWN.
	 */
	public static WelmeVexNodeKind convertGitNodeKindToWelmeVexNodeKind(int gitKind) {
		if ( gitKind == Constants.OBJ_TREE ) {
			return WelmeVexNodeKind.DIR; 
		} else if ( gitKind == Constants.OBJ_BLOB ) {
			return WelmeVexNodeKind.FILE;
		}
		return WelmeVexNodeKind.UNKNOWN;
	}

} // WelmeVexGitDirEntry
