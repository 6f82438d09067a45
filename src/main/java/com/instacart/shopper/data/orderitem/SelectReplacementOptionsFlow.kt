/*
 * Holds the settings for a replacement-options screen. The Moshi-generated adapter fills it from
 * JSON, and hand-written parcel code passes it between Android components. It serves as an
 * unavailable-item, change and partial-replacement flow. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, or every later read
 * is shifted. Booleans travel as ints, each nullable object or Boolean is preceded by a 1/0
 * presence flag, and the carousel list is a count followed by its rows.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectReplacementOptionsFlow(
    val title: String?,
    val ratingProtectionEnabled: Boolean,
    val searchForItemButtonText: String?,
    val carouselText: String?,
    val replacementCarouselItems: List<PickingItemRow>,
    val scannedItemLimit: Int,
    val scannedItemDisplayEnabled: Boolean,
    val autoProceedOnMaxScan: Boolean,
    val skipScanningItemsFromSearch: Boolean,
    val noOptionsFooter: Button?,
    val doneScanningFooter: Button?,
    val complianceLoadingContent: ComplianceLoadingContent?,
    val refundFlow: RefundFlow?,
    val searchFlow: SearchFlow?,
    val analyticsEventName: String,
    val blockScanningOriginalItem: Boolean?,
    val disableAddingManualItems: Boolean
) : ItemUnavailableFlow, ItemChangeFlow, ItemPartialReplacementFlow, Parcelable {

    /**
     * Rebuilds an instance by reading values in writeToParcel's order, so a field added to one
     * side must be added at the same position on the other.
     */
    companion object CREATOR : Parcelable.Creator<SelectReplacementOptionsFlow> {
        override fun createFromParcel(parcel: Parcel) =
            SelectReplacementOptionsFlow(
                title = parcel.readString(),
                ratingProtectionEnabled = parcel.readInt() != 0,
                searchForItemButtonText = parcel.readString(),
                carouselText = parcel.readString(),
                // Size followed by each row written without a presence marker
                replacementCarouselItems = List(parcel.readInt()) { parcelableCreator<PickingItemRow>().createFromParcel(parcel) },
                scannedItemLimit = parcel.readInt(),
                scannedItemDisplayEnabled = parcel.readInt() != 0,
                autoProceedOnMaxScan = parcel.readInt() != 0,
                skipScanningItemsFromSearch = parcel.readInt() != 0,
                noOptionsFooter = if (parcel.readInt() != 0) Button.CREATOR.createFromParcel(parcel) else null,
                doneScanningFooter = if (parcel.readInt() != 0) Button.CREATOR.createFromParcel(parcel) else null,
                complianceLoadingContent = if (parcel.readInt() != 0) parcelableCreator<ComplianceLoadingContent>().createFromParcel(parcel) else null,
                refundFlow = if (parcel.readInt() != 0) parcelableCreator<RefundFlow>().createFromParcel(parcel) else null,
                searchFlow = if (parcel.readInt() != 0) SearchFlow.CREATOR.createFromParcel(parcel) else null,
                analyticsEventName = parcel.readString()!!,
                blockScanningOriginalItem = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                disableAddingManualItems = parcel.readInt() != 0
            )

        /**
         * Returns an array of nulls of the requested size, as required for arrays of this
         * Parcelable.
         */
        override fun newArray(size: Int) = arrayOfNulls<SelectReplacementOptionsFlow>(size)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Each write here is paired with a read at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (ratingProtectionEnabled) 1 else 0)
        parcel.writeString(searchForItemButtonText)
        parcel.writeString(carouselText)
        // The count comes first so the reader's List(size) knows how many rows to read. The rows
        // carry no presence flag because the list element type is non-null.
        parcel.writeInt(replacementCarouselItems.size)
        for (item in replacementCarouselItems) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(scannedItemLimit)
        parcel.writeInt(if (scannedItemDisplayEnabled) 1 else 0)
        parcel.writeInt(if (autoProceedOnMaxScan) 1 else 0)
        parcel.writeInt(if (skipScanningItemsFromSearch) 1 else 0)
        // Writes 1 plus the object, or only 0 when the footer is null. The ?: branch runs only for
        // null because the let block ends in a Unit-returning call, which is non-null.
        noOptionsFooter?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        doneScanningFooter?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        complianceLoadingContent?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        refundFlow?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Written through SearchFlow's own writeToParcel and read back by SearchFlow.CREATOR.
        searchFlow?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeString(analyticsEventName)
        // A nullable Boolean takes one int when null and two when present, and the reader depends
        // on that same layout.
        blockScanningOriginalItem?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (disableAddingManualItems) 1 else 0)
    }

    @JsonClass(generateAdapter = true)
    data class SearchFlow(
        val searchTitle: String,
        val searchSubtitle: String,
        val searchDescription: String,
        val searchInputPlaceholderText: String,
        val scanItemInsteadButtonText: String
    ): Parcelable {
        /**
         * Reads the five strings in writeToParcel's order. Each is non-null, so the !! only fails
         * on a malformed parcel.
         */
        companion object CREATOR : Parcelable.Creator<SearchFlow> {
            override fun createFromParcel(parcel: Parcel) =
                SearchFlow(
                    searchTitle = parcel.readString()!!,
                    searchSubtitle = parcel.readString()!!,
                    searchDescription = parcel.readString()!!,
                    searchInputPlaceholderText = parcel.readString()!!,
                    scanItemInsteadButtonText = parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<SearchFlow>(size)
        }

        override fun describeContents() = 0

        /**
         * Strings are written without presence flags, so this order must match createFromParcel
         * exactly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(searchTitle)
            parcel.writeString(searchSubtitle)
            parcel.writeString(searchDescription)
            parcel.writeString(searchInputPlaceholderText)
            parcel.writeString(scanItemInsteadButtonText)
        }
    }

}
