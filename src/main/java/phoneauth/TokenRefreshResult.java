/*
 * Abstract AuthOutcome subtype for token refresh results, with no members of its own.
 */
package phoneauth;

public abstract class TokenRefreshResult extends AuthOutcome
{
    public TokenRefreshResult()
    {
    }
}
