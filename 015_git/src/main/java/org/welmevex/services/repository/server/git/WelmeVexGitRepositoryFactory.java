/*
 * Opens the Git repository named by the configured Git location and wraps it in a
 * GitWelmeVexRepository. The committer name and email are read from configuration first. When the
 * .git directory is missing and creation is forced, the repository is created and the name and
 * email are stored in its config.
 */
package org.welmevex.services.repository.server.git;

import config.LocationProperty;

import java.io.File;
import java.io.IOException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.StoredConfig;
import org.eclipse.jgit.storage.file.FileRepositoryBuilder;
import org.welmevex.core.lib.configuration.WelmeVexConfiguration;
import org.welmevex.core.lib.configuration.WelmeVexException;
import org.welmevex.core.lib.util.LocationsUtilFactory;
import org.welmevex.services.repository.server.IWelmeVexRepository;
import org.welmevex.services.repository.server.IRepositoryFactory;

public class WelmeVexGitRepositoryFactory implements IRepositoryFactory {
	
	/**
	 * Returns null when no location is set, when configuration fails, or when the user name or
	 * email is missing. I/O failures are thrown as RuntimeException instead.
	 */
	public IWelmeVexRepository createWelmeVexRepository(boolean forceCreation) {
		
		/*
		 * Configure the Git repository
		 */	
		URI repositoryLocation = null;
		String gitUsername = null;
		String gitUserEmail = null;
		LocationProperty userNameProperty = null;
		LocationProperty emailProperty = null;
		
		try {
			String gitLocation = LocationsUtilFactory.getInstance().getLocationsUtil().getGitLocation();
			if ( gitLocation == null ) {
				return null;
			}
			repositoryLocation = URI.createURI(gitLocation);
			
	        // Both values are read under the "gitRepositoryLocation" entry; a missing one stops
	        // the method before the repository is touched.
	        userNameProperty = WelmeVexConfiguration.getLocationProperty("gitRepositoryLocation", "GitUserName");
	        emailProperty = WelmeVexConfiguration.getLocationProperty("gitRepositoryLocation", "GitUserEmail");
	        
		} catch (WelmeVexException e) {
			e.printStackTrace();
			return null;
		}
		
		if ( userNameProperty != null ) {
			gitUsername = userNameProperty.getValue();
		} else {
			System.err.println("Warning: Unable to connect to git repository: No git user provided in WelmeVex configuration.");
			return null;
		}

		if ( emailProperty != null ) {
			gitUserEmail = emailProperty.getValue();
		} else {
			System.err.println("Warning: Unable to connect to git repository: No git user email provided in WelmeVex configuration.");
			return null;
		}
		
		File repo = new File(repositoryLocation.toFileString());
		Repository repository = null;

		try {
			// The builder only describes the repository at <location>/.git; nothing is written to
			// disk here.
			repository = new FileRepositoryBuilder()
			   .setGitDir( new File(repo.getPath()+"/.git") )
			   .build();
		} catch (IOException e1) {
			throw new RuntimeException(e1);
		}

		// The check is on .git, not on the working directory, so an existing empty folder gets a
		// repository too.
		if (!repository.getDirectory().exists() && forceCreation) {
			//Create the git repository
			try {
				// The user name and email are stored only when the repository is created here. An
				// existing repository keeps its own config, and a missing one without
				// forceCreation is returned uncreated.
				repository.create();
				StoredConfig config = repository.getConfig();
				config.setString("user", null, "name", gitUsername );
				config.setString("user", null, "email", gitUserEmail );
				config.save();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		
		return new GitWelmeVexRepository(repository);
    }

}
