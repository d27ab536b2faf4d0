/*
 * Abstract safe-parcel user record that also reports a session id. Subclasses supply a document id
 * hint, an anonymous flag and enrolled factors, and return a UserRecord built from a provider-data
 * list.
 */
package phoneauth;

import java.util.ArrayList;
import java.util.List;

import parcel.SafeParcelBase;

import user.UserRecord;

public abstract class UserInfo extends SafeParcelBase implements SessionIdentified {
    public abstract String getDocumentIdHint();
    public abstract UserRecord withProviderData(List providerData);
    public abstract boolean isAnonymous();
    public abstract void setEnrollments(ArrayList enrolledFactors);
    
    public UserInfo() {}
}
