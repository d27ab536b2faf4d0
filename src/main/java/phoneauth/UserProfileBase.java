/*
 * Abstract safe-parcel profile whose subclasses must provide a uid and a JSON form.
 */
package phoneauth;

import org.json.JSONObject;

import parcel.SafeParcelBase;

public abstract class UserProfileBase extends SafeParcelBase
{
    public abstract JSONObject toJson();

    public abstract String getUid();

    public UserProfileBase()
    {
    }
}
