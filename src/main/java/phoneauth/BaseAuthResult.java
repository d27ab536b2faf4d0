/*
 * Abstract safe-parcel base for auth results; its one requirement is a provider id from
 * getProviderId.
 */
package phoneauth;

import parcel.SafeParcelBase;

public abstract class BaseAuthResult extends SafeParcelBase {

  public abstract String getProviderId();
}
