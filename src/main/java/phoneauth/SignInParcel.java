/*
 * Sign-in result that writes its ten values into a parcel in the safe-parcel layout. Field ids 1
 * to 10 follow the constructor's parameter order. Strings go through writeString, while the two
 * booleans and version are written as ints after a header. Reading back goes through CREATOR.
 */
package phoneauth;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelBase;

import shared.ParcelCreator;

import util.DelayHelper;

public final class SignInParcel extends SafeParcelBase {
    public static final Parcelable.Creator<SignInParcel> CREATOR = new ParcelCreator(22);
    public final String providerId;
    public final String uid;
    public final String userEmail;
    public final String displayName;
    public final boolean isNewUser;
    public final String accessToken;
    public final boolean isAnonymous;
    public final String photoUrl;
    /**
     * The only non-final field; writeToParcel writes whatever it holds at that moment as id 9.
     */
    public int version;
    public final String tenantId;
    
    /**
     * Parameters come in the same order as their parcel ids, from providerId as 1 through tenantId
     * as 10.
     */
    public SignInParcel(String providerId, String uid, String userEmail, String displayName, boolean isNewUser, String accessToken, boolean isAnonymous, String photoUrl, int version, String tenantId) {
        this.providerId = providerId;
        this.uid = uid;
        this.userEmail = userEmail;
        this.displayName = displayName;
        this.isNewUser = isNewUser;
        this.accessToken = accessToken;
        this.isAnonymous = isAnonymous;
        this.photoUrl = photoUrl;
        this.version = version;
        this.tenantId = tenantId;
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObject needs the returned start to close the object, so every field write must
        // come between these two calls.
        int start = DelayHelper.beginObject(20293, parcel);
        DelayHelper.writeString(parcel, 1, this.providerId, false);
        DelayHelper.writeString(parcel, 2, this.uid, false);
        DelayHelper.writeString(parcel, 3, this.userEmail, false);
        DelayHelper.writeString(parcel, 4, this.displayName, false);
        // Each boolean becomes int 1 or 0 behind a header; for example, isNewUser true writes 1
        // under id 5.
        int boolInt1 = this.isNewUser ? 1 : 0;
        DelayHelper.writeHeader(parcel, 5, 4);
        parcel.writeInt(boolInt1);
        DelayHelper.writeString(parcel, 6, this.accessToken, false);
        int boolInt2 = this.isAnonymous ? 1 : 0;
        DelayHelper.writeHeader(parcel, 7, 4);
        parcel.writeInt(boolInt2);
        DelayHelper.writeString(parcel, 8, this.photoUrl, false);
        // version uses the same header form as the booleans; for example, version 3 writes 3 under
        // id 9.
        int version = this.version;
        DelayHelper.writeHeader(parcel, 9, 4);
        parcel.writeInt(version);
        // tenantId is the last id, and any write must still come before finishObject.
        DelayHelper.writeString(parcel, 10, this.tenantId, false);
        DelayHelper.finishObject(start, parcel);
    }
}
