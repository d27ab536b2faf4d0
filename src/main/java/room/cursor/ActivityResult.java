/*
 * Parcelable pair of a result code and an optional Intent, written field by field into a Parcel
 * and printed with readable names for the two standard codes.
 */
package room.cursor;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import k1.M1_2;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new a_2(0);
    public final int resultCode;
    public final Intent data;

    /**
     * The Intent comes first in the parameters, the reverse of the field order.
     */
    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode ;
        this.data = data ;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActivityResult{resultCode=");
        int resultCode = this.resultCode;
        // -1 prints as RESULT_OK and 0 as RESULT_CANCELED; any other code prints as its number, so
        // 5 gives "resultCode=5".
        builder.append(resultCode != -1 ? resultCode != 0 ? String.valueOf(resultCode) : "RESULT_CANCELED" : "RESULT_OK");
        builder.append(", data=");
        builder.append(this.data);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        M1_2.k(dest, "dest");
        dest.writeInt(this.resultCode);
        Intent data = this.data;
        // A 0 or 1 flag goes before the Intent so the reading side knows whether one follows;
        // reads must follow this same order.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }
}
