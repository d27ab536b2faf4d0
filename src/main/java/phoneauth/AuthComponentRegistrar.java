/*
 * ComponentFactory that builds the auth component by passing its five QualifiedKey fields, in a
 * fixed order, together with the lookup to a FirebaseAuthRegistrar static method.
 */
package phoneauth;

import com.google.firebase.auth.FirebaseAuthRegistrar;

import components.ComponentFactory;
import components.QualifiedKey;

import registry.ComponentLookup;

public final class AuthComponentRegistrar implements ComponentFactory
{
    public QualifiedKey storageProvider;
    public QualifiedKey userProvider;
    public QualifiedKey tokenProvider;
    public QualifiedKey authProvider;
    public QualifiedKey clockProvider;

    @Override
    public final Object create(ComponentLookup componentContainer)
    {
        // The fields are read when create runs, not when the factory is built, so later
        // assignments affect later calls.
        return FirebaseAuthRegistrar._lambda$getComponents$0(
                storageProvider,
                userProvider,
                tokenProvider,
                authProvider,
                clockProvider,
                componentContainer);
    }
}
