/*
 * Parcelable with no fields: writeToParcel opens an empty object and closes it at once, so the
 * parcel holds only the object framing. CREATOR handles reading it back.
 */
package phoneauth;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelBase;

import shared.ParcelCreator;

import util.DelayHelper;

public final class SimpleParcel extends SafeParcelBase
{
    public static final Parcelable.Creator<SimpleParcel> CREATOR = new ParcelCreator(23);

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        DelayHelper.finishObject(DelayHelper.beginObject(20293, parcel), parcel);
    }
}
