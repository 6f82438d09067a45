/*
 * Describes a camera screen: an optional header row, optional capture instructions, a frame shape,
 * and the titles of the submit and retake buttons. It is read from JSON by its adapter and passed
 * through Parcel. equals, hashCode and toString are written out over all five fields, which gives
 * this plain class value semantics. writeToParcel and CREATOR must stay in the same field order.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CameraViewEntity(
    val headerInstructionsRow: IDSRowEntity?,
    val captureInstructions: String?,
    val frameType: CameraViewFrameType,
    val submitButtonTitle: String,
    val retakeButtonTitle: String
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraViewEntity) return false
        if (headerInstructionsRow != other.headerInstructionsRow) return false
        if (captureInstructions != other.captureInstructions) return false
        if (frameType != other.frameType) return false
        if (submitButtonTitle != other.submitButtonTitle) return false
        if (retakeButtonTitle != other.retakeButtonTitle) return false
        return true
    }

    /**
     * Fields are combined with the multiplier 31. Kotlin's hashCode on a null value gives 0, so a
     * null header or null instructions does not throw.
     */
    override fun hashCode(): Int {
        var result = headerInstructionsRow.hashCode()
        result = 31 * result + captureInstructions.hashCode()
        result = 31 * result + frameType.hashCode()
        result = 31 * result + submitButtonTitle.hashCode()
        result = 31 * result + retakeButtonTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "CameraViewEntity(headerInstructionsRow=$headerInstructionsRow, captureInstructions=$captureInstructions, frameType=$frameType, submitButtonTitle=$submitButtonTitle, retakeButtonTitle=$retakeButtonTitle)"
    }

    override fun describeContents(): Int = 0
    /**
     * The write order is: a presence flag and the header row, captureInstructions (which may be
     * null), frameType by its name, the submit title, then the retake title.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.headerInstructionsRow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.headerInstructionsRow.writeToParcel(dest, flags)
        };dest.writeString(this.captureInstructions);dest.writeString(this.frameType.name);dest.writeString(this.submitButtonTitle);dest.writeString(this.retakeButtonTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraViewEntity> = object : Parcelable.Creator<CameraViewEntity> {
            override fun createFromParcel(source: Parcel?): CameraViewEntity {
                // frameType is rebuilt with valueOf, which throws IllegalArgumentException if the
                // stored name matches no CameraViewFrameType constant. captureInstructions is the
                // only string read without !!, since it may be null.
                return CameraViewEntity(if (source!!.readInt() == 0) null else {parcelableCreator<IDSRowEntity>().createFromParcel(source)}, source.readString(), CameraViewFrameType.valueOf(source.readString()!!), source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<CameraViewEntity?> {
                return arrayOfNulls<CameraViewEntity?>(size)
            }

        }
    }
}
