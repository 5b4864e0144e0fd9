package org.welmevex.services.repository.server.git;

import java.io.IOException;
import java.util.Date;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jgit.errors.AmbiguousObjectException;
import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.RevisionSyntaxException;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevSort;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.filter.AndTreeFilter;
import org.eclipse.jgit.treewalk.filter.PathFilter;
import org.eclipse.jgit.treewalk.filter.TreeFilter;
import org.welmevex.dosgi.repository.descriptor.RepositoryRuntimeException;

public class GitUtil {
	
	 /**
	    * @param repository cannot be null
	    * @param filePath assumed to be a relative path from repository root.
	    * @param commit
	    */
	public static ObjectLoader getObjectLoader(Repository repository, String filePath, RevCommit commit) throws MissingObjectException, IncorrectObjectTypeException, CorruptObjectException, IOException {

		// Returns null when the path is absent from the commit's tree, so callers must check for
		// null.
		try ( TreeWalk treeWalk = createTreeWalk(repository, filePath, commit) ) {
			
			if ( treeWalk == null ) {
				return null;
			}
			
			// For an empty or "/" path this is the commit's root tree itself.
			return repository.open(isEmptyPath(getTrimmedPath(filePath)) ? commit.getTree() : treeWalk.getObjectId(0));
		}
	}
	 
	/*
	 * Creates a TreeWalk for the path specified (use "/" if you want to get info about the repository)
	 */
	public static TreeWalk createTreeWalk(Repository repository, String filePath, RevCommit commit) throws MissingObjectException, IncorrectObjectTypeException, CorruptObjectException, IOException {
		TreeWalk treeWalk;
		
		String filePathTrimmed = getTrimmedPath(filePath);

		// An empty path or "/" means the repository root, so the whole commit tree is walked
		// instead of one path.
		if ( !isEmptyPath(filePathTrimmed) ) {
			treeWalk = TreeWalk.forPath(repository, filePathTrimmed, commit.getTree());
			
		} else {
			treeWalk = new TreeWalk(repository);
			treeWalk.addTree(commit.getTree());
		}
		
		return treeWalk;
	}
	    
    public static ObjectLoader getObjectLoader(Repository repository, String filePath, String revision) throws MissingObjectException, IncorrectObjectTypeException, CorruptObjectException, IOException {
    	
    	RevCommit commit = getCommitForFile(repository, filePath, revision);
    	if ( commit == null ) {
    		return null;
    	}
		
		return getObjectLoader(repository, filePath, commit);
	}
    
    private static String getTrimmedPath(String path) {
        String filePathTrimmed = path; 

		// Remove the leading '/' if there is one
    	if ( filePathTrimmed.startsWith("/") && path.length() > 1) {
			filePathTrimmed = filePathTrimmed.substring(1);
		}
    	
    	return filePathTrimmed;
	}
    
    public static String toFileSystemPath(URI fileURI) {
    	
    	String filePath;
    	
		if ( fileURI.isFile() ) {
			filePath = fileURI.toFileString();
		} else {
			filePath = fileURI.toString();
		}
		
		// Make the path uniform by using the '/' character always
		filePath = filePath.replace("\\", "/");
		
		return filePath;
    }
    
    public static RevCommit getCommitForFile(Repository repository, String filePath, String revision ) throws MissingObjectException, IncorrectObjectTypeException, IOException {
    	
    	String filePathTrimmed = getTrimmedPath(filePath);
    	
    	RevWalk revWalk = getRevWalkForPath(repository, filePathTrimmed, revision);
    	
    	if ( revWalk == null ) {
    		return null;
    	}
    	
    	// The walk is path-filtered, so this is the newest commit at or before the revision that
    	// touched the file.
    	RevCommit commit = revWalk.next(); /* No harm done if no commit found. It would return null */

    	// Release resources used by the walk
		revWalk.dispose();
		
		return commit;
    }
 
    
    public static RevWalk getRevWalkForPath(Repository repository, String filePath, String revision ) throws MissingObjectException, IncorrectObjectTypeException, IOException {
    	
    	ObjectId commitReference = getCommitReference(repository, revision);
    	
    	if ( commitReference == null ) {
    		return null;
    	}
    	 
    	//Setup our walk to search for matches
		RevWalk revWalk = new RevWalk(repository);
		
		//Marks the commit pointed by objectId as the root of the walk
		
		try {
			// Any parse failure, such as an unknown object, becomes an unchecked
			// RepositoryRuntimeException.
			revWalk.markStart(revWalk.parseCommit(commitReference) );
		} catch (Exception e) {
			revWalk.close();
			throw new RepositoryRuntimeException(e.getMessage(), e);
		}
		//Filter RevWalk so it only returns commits that match the filter criteria
		if ( !isEmptyPath(filePath) ) {
			revWalk.setTreeFilter(AndTreeFilter.create(PathFilter.create(filePath), TreeFilter.ANY_DIFF));
		}
    	
		return revWalk;
    }
    
    
    
    
    private static boolean isEmptyPath(String filePath) {
		return ( filePath.isEmpty() || "/".equals(filePath));
	}
    
	/**
	 * "0" maps to the first commit and "-1" to HEAD. Otherwise the string is resolved as a Git
	 * revision, and if that fails, any negative number also maps to HEAD. A positive number that
	 * is not a resolvable id yields null.
	 */
	public static ObjectId getCommitReference(Repository repository, String revisionString) throws RepositoryRuntimeException {
		
		ObjectId commitReference;
		long revisionLong;
		
		// Resolve reference to commit
		if ( "0".equals(revisionString) ) {
			
			RevCommit rootCommit;
			/* If the revisionString is 0, then we must return the initial commit */
			try {
				rootCommit = getInitialCommit(repository);
			} catch (Exception e) {
				throw new RepositoryRuntimeException(e.getMessage(), e);
			} 
			// Throws NullPointerException when the repository has no commit reachable from HEAD.
			commitReference = rootCommit.getId();
			
		} else if ( "-1".equals(revisionString) ) {
			
			try {
				commitReference = repository.resolve(Constants.HEAD);
			} catch (Exception e1) {
				throw new RepositoryRuntimeException("Error parsing revision", e1);
			}
		
		} else {
			
			try {
				commitReference = repository.resolve(revisionString);
			} catch (Exception e1) {
				throw new RepositoryRuntimeException("Error parsing revision", e1);
			}
			
			if ( commitReference == null ) {
				/* Test if the revision String is a number or not */
				try {
					
					revisionLong = Long.parseLong(revisionString);

					// Negative revision numbers stand for HEAD
					if ( revisionLong < 0 ) {
						try {
							commitReference  = repository.resolve(Constants.HEAD);
						} catch (Exception e) {
							throw new RepositoryRuntimeException("Error parsing revision", e);
						} 
					} 
				} catch(NumberFormatException nfe ) {}
				 
			}
					
		}
						
		//If the commitReference is null it means that no valid commit has been found
		if ( commitReference == null ) {
			System.err.println("Warning no commit found: " + revisionString); 
		}
		
		return commitReference;
	}
	
	 public static RevCommit getInitialCommit(Repository repository) throws RevisionSyntaxException, AmbiguousObjectException, IncorrectObjectTypeException, IOException {
		 
		 try ( RevWalk revWalk = new RevWalk(repository) ) {
			 
			 AnyObjectId headID = repository.resolve(Constants.HEAD);
			   
			 RevCommit root = revWalk.parseCommit(headID);
			   
			 // Reverse order makes next() return the oldest commit reachable from HEAD, the root of
			 // the first-parent history.
			 revWalk.sort(RevSort.REVERSE);
			 revWalk.markStart(root);
			 
			 return revWalk.next();
		 }
	 }
	 
	 public static String getCommitAuthor(RevCommit commit) {
		 return commit.getAuthorIdent().getName();
	 }
	 
	 
	 public static Date getCommitDate(RevCommit commit) {
		 // Git stores commit times in seconds since the epoch, while Date expects milliseconds, so
		 // 1,000,000,000 s becomes 1,000,000,000,000 ms.
		 return new Date(((long) commit.getCommitTime()) * 1000);
	 }
	 
	// This method returns internal Git id of revision
	 public static String getCommitRevision(RevCommit commit) {
		// This is the 40-character hex commit id, not a sequential number.
		return commit.getId().getName();
	 }
	 
	 public static String getCommitMessage(RevCommit commit) {
		 return commit.getFullMessage();
	 }
     
}
