/*
 * Abstract step below BaseAuthResult that adds nothing; subclasses must still implement
 * getProviderId.
 */
package phoneauth;

public abstract class AbstractAuthResult extends BaseAuthResult
{
    public AbstractAuthResult()
    {
    }
}
