/*
 * Parcelable holder of an IntentSender, an optional Intent and two int values.
 */
package room.cursor;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import k1.M1_2;

public final class j_2 implements Parcelable {
    public final IntentSender intentSender;
    public final Intent b;
    public final int c;
    public final int d;


    public static final Parcelable.Creator<j_2> CREATOR = new a_2(1);

    public j_2(IntentSender intentSender, Intent intent, int c, int d) {
        M1_2.k(intentSender, "intentSender");
        this.intentSender = intentSender ;
        this.b = intent ;
        this.c = c;
        this.d = d;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        M1_2.k(dest, "dest");
        // Fields go out in the order sender, Intent, c, d; the CREATOR must read them back in that
        // same order.
        dest.writeParcelable(this.intentSender, flags);
        dest.writeParcelable(this.b, flags);
        dest.writeInt(this.c);
        dest.writeInt(this.d);
    }
}
