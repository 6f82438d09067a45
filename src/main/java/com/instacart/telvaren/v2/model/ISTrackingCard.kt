/*
 * Holds one tracking card decoded from JSON by a Moshi-generated adapter, with defaults for
 * missing keys, and carries it between Android components through a hand-written Parcelable
 * format. writeToParcel and CREATOR.createFromParcel must handle fields in exactly the same order,
 * because the parcel has no field names. Each nullable field is written as a presence int: 1
 * followed by its value, or 0 alone. barcodeHeader and scanStatusMessage are never written, so a
 * card read back from a parcel has both null.
 */
package com.instacart.telvaren.v2.model

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.data.scan.ISTrackingBarcode
import com.instacart.shopper.omega.state.CodeScanTiming
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ISTrackingCard(
    @Json(name = "position") val position: Int = -1,
    @Json(name = "card_type") val cardType: TrackingCardType = TrackingCardType.UNKNOWN,
    @Json(name = "barcode") val trackingBarcode: ISTrackingBarcode = ISTrackingBarcode(),
    @Json(name = "fullscreen") val isFullScreen: Boolean? = null,
    @Json(name = "confirmation_required") val confirmationRequired: Boolean? = null,
    @Json(name = "scan_status") val scanStatus: ScanStatus? = null,
    @Json(name = "tax_suppression_code_scan_mode") val codeScanTiming: CodeScanTiming? = null,
    @Json(name = "is_block_screenshot_required") val isBlockScreenshotRequired: Boolean? = null,
    @Json(name = "cashier_checkout_sheet") val cashierCheckoutSheet: ISConfirmationSheet? = null,
    @Json(name = "self_checkout_sheet") val selfCheckoutSheet: ISConfirmationSheet? = null,
    @Transient val barcodeHeader: BarcodeHeader? = null,
    @Transient val scanStatusMessage: ScanStatusMessage? = null
) : Serializable, Parcelable {

    /**
     * Joins type, position, barcode encoding and timing into one key; a null codeScanTiming prints
     * as "null", so an UNKNOWN card at position 2 with no timing gives a key ending in
     * "_2_<encoding>_null".
     */
    fun id() = "${cardType}_${position}_${trackingBarcode.barcodeEncoding}_${codeScanTiming}"

    companion object CREATOR : Parcelable.Creator<ISTrackingCard> {
        /**
         * Reads fields in the order writeToParcel writes them; an enum name missing from
         * TrackingCardType, ScanStatus or CodeScanTiming makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): ISTrackingCard = ISTrackingCard(
            position = parcel.readInt(),
            cardType = TrackingCardType.valueOf(parcel.readString()!!),
            trackingBarcode = parcelableCreator<ISTrackingBarcode>().createFromParcel(parcel),
            isFullScreen = if (parcel.readInt() == 0) null else parcel.readInt() != 0 ,
            confirmationRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            scanStatus = if (parcel.readInt() == 0) null else ScanStatus.valueOf(parcel.readString()!!),
            codeScanTiming = if (parcel.readInt() == 0) null else CodeScanTiming.valueOf(parcel.readString()!!),
            isBlockScreenshotRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            cashierCheckoutSheet = if (parcel.readInt() == 0) null else ISConfirmationSheet.CREATOR.createFromParcel(
                parcel
            ),
            selfCheckoutSheet = if (parcel.readInt() == 0) null else ISConfirmationSheet.CREATOR.createFromParcel(
                parcel
            )
        )

        override fun newArray(size: Int): Array<ISTrackingCard?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(position)
            writeString(cardType.name)
            trackingBarcode.writeToParcel(parcel, flags)
            isFullScreen?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            confirmationRequired?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            scanStatus?.let { writeInt(1); writeString(it.name) } ?: writeInt(0)
            codeScanTiming?.let { writeInt(1); writeString(it.name) } ?: writeInt(0)
            isBlockScreenshotRequired?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            // A present sheet writes its own fields right after the flag, and
            // ISConfirmationSheet.CREATOR reads them back.
            cashierCheckoutSheet?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
            selfCheckoutSheet?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
        }
    }
}
