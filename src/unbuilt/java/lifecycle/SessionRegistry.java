/*
 * Shared registry of session entries: activeSessions receive bridge state messages, viewSessions
 * drive focus and last-seen updates.
 */
package lifecycle;

import sessions.SessionEntry;

import java.util.ArrayList;

public final class SessionRegistry {
  public static final SessionRegistry INSTANCE = new SessionRegistry();
  public final ArrayList<SessionEntry> activeSessions = new ArrayList();
  public final ArrayList<SessionEntry> viewSessions = new ArrayList();
}
