/*
 * Callback set for phone verification. Implementers handle a completed credential, a failure, a
 * sent code with its resend token, and an auto-retrieval timeout for a verification id.
 */
package phoneauth;

import errors.ServiceException;

import logging.Logger;

public abstract class PhoneAuthCallbacks
{
    private static final Logger LOGGER = new Logger("PhoneAuthProvider");

    public abstract void onVerificationCompleted(VerifiedCredential credential);

    public abstract void onVerificationFailed(ServiceException exception);

    public abstract void onCodeSent(String verificationId, SimpleParcel forceResendingToken);

    public abstract void onCodeAutoRetrievalTimeOut(String verificationId);
}
