/*
 * Holds no state of its own; each concrete event supplies both values through these abstract
 * getters.
 */
package app.voice.session;

/**
 * Base of the behaviour events in app.voice.events: each belongs to a session and has a time.
 */
public abstract class SessionEvent {
    public abstract String getSessionId();

    public abstract long getTimestampMs();
}
