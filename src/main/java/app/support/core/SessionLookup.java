/*
 * Maps a session id, passed as a boxed Long, to an ArrayUtils value.
 */
package app.support.core;

public interface SessionLookup {
    ArrayUtils findSession(Long sessionId);
}
