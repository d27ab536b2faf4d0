/*
 * Interface for objects that report a session id string.
 */
package phoneauth;

public interface SessionIdentified
{
    String getSessionId();
}
