/*
 * Parcelable user record written in the safe-parcel layout. writeToParcel opens an object, writes
 * name and email as string ids 2 and 3 and the two flags as int ids 4 and 5, then closes the
 * object. Reading back goes through CREATOR.
 */
package phoneauth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelBase;

import shared.ParcelCreator;

import util.DelayHelper;

public final class AuthParcel extends SafeParcelBase
{
    public static final Parcelable.Creator<AuthParcel> CREATOR = new ParcelCreator(21);
    public String name;
    public String email;
    public boolean verified;
    public boolean enabled;
    public Uri photoUri;

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // finishObject needs the returned start to close the object, so every field write must
        // come between the two calls.
        int start = DelayHelper.beginObject(20293, parcel);
        DelayHelper.writeString(parcel, 2, name, false);
        DelayHelper.writeString(parcel, 3, email, false);
        // Each boolean is written as int 1 or 0 behind its own header; for example, verified true
        // writes 1 under id 4.
        int i2 = verified ? 1 : 0;
        DelayHelper.writeHeader(parcel, 4, 4);
        parcel.writeInt(i2);
        int i3 = enabled ? 1 : 0;
        DelayHelper.writeHeader(parcel, 5, 4);
        parcel.writeInt(i3);
        DelayHelper.finishObject(start, parcel);
    }
}
