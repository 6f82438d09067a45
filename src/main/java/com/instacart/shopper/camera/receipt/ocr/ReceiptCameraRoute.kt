/*
 * Builds a navigation route to the receipt OCR camera screen, passing the batch and delivery ids
 * as query parameters and the screen configuration as an extra. The configuration, badge and
 * camera type each write themselves to a Parcel and rebuild from it through their CREATOR. The
 * configuration hands its nested badge and camera type to their own writers and creators.
 * Equality, hash and string form use only batchId, deliveryId and screenConfig, so routes built
 * from equal values compare equal.
 */
package com.instacart.shopper.camera.receipt.ocr

import android.os.Parcel
import android.os.Parcelable

import com.instacart.shopper.navigation.Route

/**
 * Ids reach Route as decimal strings, so batchId 42 becomes the query value "42".
 */
class ReceiptCameraRoute(
    val batchId: Long,
    val deliveryId: Long,
    val screenConfig: OcrCameraConfig
) : Route(
    path = "camera-receipt-ocr",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "batch_support_type" to ""
    ),
    extras = mapOf("ocr_camera_screen_config_data" to screenConfig)
) {

    /**
     * With the defaults, the screen needs at least one photo and has no maximum. The torch is on,
     * every tag and the distance toast are shown, and the OCR camera type is used.
     */
    data class OcrCameraConfig(
        val topBarInstructions: String? = null,
        val orientationIds: List<String> = emptyList(),
        val minNumberPhoto: Int = 1,
        val maxNumberPhoto: Int? = null,
        val badge: Badge? = null,
        val torchDefaultValue: Boolean = true,
        val displayTotalTag: Boolean = true,
        val displayDateTag: Boolean = true,
        val displayDistanceDetectionToast: Boolean = true,
        val forceLegacyOcrCameraApi: Boolean = false,
        val cameraType: CameraType = CameraType.OCR,
        val countryCode: String? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * A Parcel stores no field names, so this write order must match the read order in
         * createFromParcel exactly. Moving one write shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(topBarInstructions)
                writeStringList(orientationIds)
                writeInt(minNumberPhoto)
                // Each nullable field is preceded by a presence flag. A maxNumberPhoto of 5 writes
                // 1 then 5, while null writes only 0.
                maxNumberPhoto?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: writeInt(0)
                badge?.let {
                    writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: writeInt(0)
                // Booleans travel as 1 or 0 and are read back as "not equal to 0".
                writeInt(if (torchDefaultValue) 1 else 0)
                writeInt(if (displayTotalTag) 1 else 0)
                writeInt(if (displayDateTag) 1 else 0)
                writeInt(if (displayDistanceDetectionToast) 1 else 0)
                writeInt(if (forceLegacyOcrCameraApi) 1 else 0)
                cameraType.writeToParcel(dest, flags)
                writeString(countryCode)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OcrCameraConfig> {
                override fun createFromParcel(source: Parcel): OcrCameraConfig {
                    return OcrCameraConfig(
                        topBarInstructions = source.readString(),
                        orientationIds = source.createStringArrayList()!!,
                        minNumberPhoto = source.readInt(),
                        maxNumberPhoto = if (source.readInt() != 0) source.readInt() else null,
                        badge = if (source.readInt() != 0) Badge.CREATOR.createFromParcel(source) else null,
                        torchDefaultValue = source.readInt() != 0,
                        displayTotalTag = source.readInt() != 0,
                        displayDateTag = source.readInt() != 0,
                        displayDistanceDetectionToast = source.readInt() != 0,
                        forceLegacyOcrCameraApi = source.readInt() != 0,
                        cameraType = CameraType.CREATOR.createFromParcel(source),
                        countryCode = source.readString()
                    )
                }

                override fun newArray(size: Int): Array<OcrCameraConfig?> = arrayOfNulls(size)
            }
        }
    }

    data class Badge(val id: Int) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeInt(id)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Badge> {
                override fun createFromParcel(source: Parcel): Badge {
                    return Badge(
                        id = source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Badge?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Each constant is parcelled by its name, so reordering constants keeps old parcels readable,
     * but renaming one does not.
     */
    enum class CameraType : Parcelable {
        NON_OCR, OCR;

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CameraType> {
                override fun createFromParcel(source: Parcel): CameraType {
                    // valueOf throws IllegalArgumentException for a name that is not a constant,
                    // and !! throws on a null string.
                    return valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<CameraType?> = arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiptCameraRoute) return false
        // screenConfig is compared structurally, because OcrCameraConfig is a data class.
        return batchId == other.batchId &&
            deliveryId == other.deliveryId &&
            screenConfig == other.screenConfig
    }

    override fun hashCode(): Int {
        // Fields are combined by repeated multiply-by-31, so routes that are equal under equals
        // always get the same hash.
        var result = batchId.hashCode()
        result = result * 31 + deliveryId.hashCode()
        // batchSupportType is always null and contributes 0
        result = result * 31
        result = result * 31 + screenConfig.hashCode()
        return result
    }

    /**
     * Always prints batchSupportType as the literal null, whatever value was handed to Route as a
     * query parameter.
     */
    override fun toString(): String {
        return "ReceiptCameraRoute(batchId=$batchId, deliveryId=$deliveryId, batchSupportType=null, screenConfig=$screenConfig)"
    }
}
