/*
 * Final CredentialBase subclass for phone credentials that forwards code and message unchanged.
 */
package phoneauth;

public final class PhoneCredential extends CredentialBase
{
    public PhoneCredential(String code, String message)
    {
        super(code, message);
    }
}
