/*
 * Holds per-session desktop state. SingletonUtil gives one instance per RAP UI session, which
 * lazily creates the status provider and at most one repository ping thread. initApplication is
 * called with the session's display: it passes the display to UserSessionHelper and starts the
 * pinger, handing it the same status provider that views such as UsersView observe.
 * cloneRepositoryEntry is an unrelated static helper that copies a directory entry field by field.
 */
package org.welmevex.desktop.util;

import org.eclipse.rap.rwt.SingletonUtil;
import org.eclipse.swt.widgets.Display;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.desktop.status.WelmeVexRepositoryPing;
import org.welmevex.desktop.status.WelmeVexStatusProvider;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;

public class WelmeVexDesktopUtil {
   /**
    * Passed to the ping thread as its interval.
    */
   private static final long pingInterval = 10000L;
   private WelmeVexStatusProvider status;
   private WelmeVexRepositoryPing pingThread;

   /**
    * Private so that instances come only from getInstance.
    */
   private WelmeVexDesktopUtil() {
      // do nothing
   }
   /**
    * Gets session instance for current session
    */
   public static WelmeVexDesktopUtil getInstance() {
      // Each UI session gets its own instance, so the status provider and ping thread are not
      // shared across sessions.
      return SingletonUtil.getSessionInstance(WelmeVexDesktopUtil.class);
   }
   
   /**
    * Clones the repository entry
    */
   public static RepositoryDirEntry cloneRepositoryEntry(RepositoryDirEntry entry) {
      RepositoryDirEntry clonedEntry = new RepositoryDirEntry();
      clonedEntry.setCommitMessage(entry.getCommitMessage());
      clonedEntry.setCreationDate(entry.getCreationDate());
      clonedEntry.setKind(entry.getKind());
      clonedEntry.setLastAuthor(entry.getLastAuthor());
      clonedEntry.setName(entry.getName());
      // Properties are added element by element into the clone's list; the property objects
      // themselves are shared with the source.
      clonedEntry.getProperties().addAll(entry.getProperties());
      clonedEntry.setRevision(entry.getRevision());
      clonedEntry.setSize(entry.getSize());
      clonedEntry.setUri(entry.getUri());
      return clonedEntry;
   }
   
   public WelmeVexStatusProvider getStatus() {
      // Created on first call and reused afterwards, so every observer of this session registers
      // on the same provider.
      if (status == null) {
         status = new WelmeVexStatusProvider();
      }
      return status;
   }
   public void initApplication(Display display) {
      UserSessionHelper.setDisplay(display);
      // Repeated calls in one session start only one ping thread, although the display is passed
      // to UserSessionHelper on every call.
      if (pingThread == null) {
         WelmeVexStatusProvider status = getInstance().getStatus();
         UserSessionHelper userSessionHelper = UserSessionHelper.getInstance();
         pingThread = new WelmeVexRepositoryPing(pingInterval, display, status, userSessionHelper);
         pingThread.start();
      }
   }
}
