/*
 * Fetches repository log entries through the core repository helper, using the current session. It
 * returns an empty array when nobody is logged in. The filter flag decides whether the query is
 * limited to the item's URI, and the remaining arguments are fixed literals passed through
 * unchanged.
 */
package org.welmevex.desktop.util;

import org.eclipse.emf.common.util.URI;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.dosgi.repository.descriptor.RepositoryAuthentificationException;
import org.welmevex.dosgi.repository.descriptor.RepositoryLogEntry;

public class RepositoryItemHelper {

   /**
    * Gets repository item log entries for the current session;
    * returns an empty array when no session exists
    * @throws RepositoryAuthentificationException 
    */
   public static RepositoryLogEntry[] getLogEntries(
		     URI itemURI, boolean filterEntriesForItem,
		     String revisionStart, String revisionEnd) 
		  throws RepositoryAuthentificationException {
      // With no session the repository is not contacted, and the result is an empty array rather
      // than null.
      if (UserSessionHelper.getInstance().getSession() == null)
         return new RepositoryLogEntry[0];
             
      // Example: with filtering on and URI "a/b", the target paths are {"a/b"}; with filtering
      // off, the helper receives an empty array.
      String[] targetPaths;
      if (filterEntriesForItem)
         targetPaths = new String[] { itemURI.toString() };
      else
         targetPaths = new String[0];
      return 
         WelmeVexCoreLib.getRepositoryHelper().getLogEntries(
               UserSessionHelper.getInstance().getSession(), 
               targetPaths,
               revisionStart, 
               revisionEnd, 
               true, 
               false, 
               1000L, 
               true, 
               new String[0]);
   }
}
