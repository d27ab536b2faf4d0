/*
 * Carries the options of a credential request and writes them to a Parcel as numbered fields. The
 * constructor turns the attachment name into an AttachmentType, so only known names get through.
 * equals and hashCode compare id by its bytes and compare transports without regard to order.
 * writeToParcel turns the attachment back into its string value, the form the constructor accepts.
 */
package credential

import android.os.Parcel
import android.os.Parcelable

import common.Util

import creator.ParcelCreator

import java.util.Arrays

import kotlin.jvm.internal.o_2

import support.DelayHelper

class CredentialOptions(val id: ByteArray, val timeoutSeconds: Double?, val name: String,
    transports: ArrayList<Any>?,
    val count: Int?,
    val extensionSupport: ExtensionSupport?,
    attachmentName: String?,
    val options: ResidentKeyOptions?,
    val createdAt: Long?
    ) : BaseOptions() {
    val transports: List<Any>? = transports
    /**
     * Parsed from attachmentName in init and left null when no name was given; the raw name itself
     * is not kept.
     */
    val attachment: AttachmentType?

    init {
        o_2.i(id)
        o_2.i(name)
        // Retrieve an instance of the AttachmentType, throws an exception if the name is not a
        // known attachment type.
        attachment = attachmentName?.let {
            try {
                AttachmentType.parse(it)
            } catch (exception: AttachmentTypeException) {
                // An unknown attachment name reaches callers as IllegalArgumentException, with the
                // parse error as its cause.
                throw IllegalArgumentException(exception)
            }
        }
    }

    /**
     * Transports count as equal when each list contains all of the other, so [a, b] equals [b, a,
     * a]; two nulls also match, but one null against a list does not.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is CredentialOptions) {
            return false
        }
        val credentialOptions: CredentialOptions = other
        return java.util.Arrays.equals(id, credentialOptions.id) &&
                Util.equal(this.timeoutSeconds, credentialOptions.timeoutSeconds) &&
                Util.equal(name, credentialOptions.name) &&
                (transports == null && credentialOptions.transports == null || transports != null &&
                        credentialOptions.transports != null &&
                        transports.containsAll(credentialOptions.transports) &&
                        credentialOptions.transports.containsAll(transports)
                        ) &&
                Util.equal(count, credentialOptions.count) &&
                Util.equal(extensionSupport, credentialOptions.extensionSupport) &&
                Util.equal(attachment, credentialOptions.attachment) &&
                Util.equal(options, credentialOptions.options) &&
                Util.equal(createdAt, credentialOptions.createdAt)
    }

    override fun hashCode(): Int {
        // id is hashed by content, so two instances with equal bytes hash alike.
        // Transports are hashed as a set, since equals ignores their order and duplicates.
        return Arrays.hashCode(arrayOf<Any?>(Arrays.hashCode(id), timeoutSeconds, name, transports?.toSet(), count, extensionSupport, attachment, options, createdAt))
    }


    /**
     * Fields are numbered 2 through 10 in declaration order inside one header that finishHeader
     * closes, so a new field must sit before finishHeader and take an unused number.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        val header = DelayHelper.beginHeader(20293, parcel)
        DelayHelper.writeByteArray(parcel, 2, id, false)
        DelayHelper.writeDouble(parcel, 3, timeoutSeconds)
        DelayHelper.writeString(parcel, 4, name, false)
        DelayHelper.writeTypedList(parcel, 5, transports, false)
        DelayHelper.writeInteger(parcel, 6, count)
        DelayHelper.writeParcelable(parcel, 7, extensionSupport, i, false)
        val attachmentName = attachment
        // The attachment goes out as its string value, the form the constructor parses back.
        DelayHelper.writeString(parcel, 8, attachmentName?.value, false)
        DelayHelper.writeParcelable(parcel, 9, options, i, false)
        DelayHelper.writeLong(parcel, 10, createdAt)
        DelayHelper.finishHeader(header, parcel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CredentialOptions> = ParcelCreator(18)
    }
}
