/*
 * Final EmailCredential subtype with the same two-string constructor and no added state.
 */
package phoneauth;

public final class GoogleCredential extends EmailCredential
{
    public GoogleCredential(String code, String message)
    {
        super(code, message);
    }
}
