/*
 * Credential that passes its code and message straight to CredentialBase; it is non-final so
 * GoogleCredential can extend it.
 */
package phoneauth;

public class EmailCredential extends CredentialBase
{
    public EmailCredential(String code, String message)
    {
        super(code, message);
    }
}
