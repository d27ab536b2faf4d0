/*
 * Abstract AuthOutcome subtype for sign-out results; it adds no members.
 */
package phoneauth;

public abstract class SignOutResult extends AuthOutcome
{
    public SignOutResult()
    {
    }
}
