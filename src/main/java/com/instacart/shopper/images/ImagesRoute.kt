/*
 * Describes navigation to the images screen and its equality. Batch id, support type, title and an
 * empty content description go out as string query parameters. The image list goes out as a string
 * array list. ImagesLifecycleObserver reads them back with the companion's keys.
 */
package com.instacart.shopper.images

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType

/**
 * batchSupportType is written with toString. The reader matches that text against constant names
 * and falls back to UNKNOWN when nothing matches.
 */
public class ImagesRoute(
    val batchId: Long,
    val batchSupportType: BatchSupportType,
    val title: String,
    val imagesList: ArrayList<String>
) : Route(
    path = RouteName,
    queryParams = listOf(
        BATCH_ID_ARG to batchId.toString(),
        BATCH_SUPPORT_TYPE to batchSupportType.toString(),
        RECEIPT_IMAGES_TITLE to title,
        RECEIPT_IMAGES_CONTENT_DESC to "",
    ),
    stringArrayLists = mapOf(
        RECEIPT_IMAGES_LIST to imagesList,
    )
) {
    /**
     * Always empty here, so it takes part in equals and hashCode without ever telling two routes
     * apart.
     */
    public val contentDescription: String = ""

    /**
     * Routes are compared by their arguments, not by identity, so two routes with the same batch
     * and images are equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImagesRoute) return false
        if (batchId != other.batchId) return false
        if (batchSupportType != other.batchSupportType) return false
        if (title != other.title) return false
        if (imagesList != other.imagesList) return false
        if (contentDescription != other.contentDescription) return false
        return true
    }

    public override fun hashCode(): Int {
        // Combines the same fields as equals with multiplier 31, so equal routes hash alike.
        var result = batchId.hashCode()
        result = 31 * result + batchSupportType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + imagesList.hashCode()
        result = 31 * result + contentDescription.hashCode()
        return result
    }

    public override fun toString(): String =
        "ImagesRoute(batchId=$batchId, batchSupportType=$batchSupportType, title=$title, " +
            "imagesList=$imagesList, contentDescription=$contentDescription)"

    /**
     * These keys are internal so that the observer can read the same extras.
     */
    public companion object {
        internal const val BATCH_ID_ARG = "batch_id"
        internal const val BATCH_SUPPORT_TYPE = "batch_support_type"
        internal const val RECEIPT_IMAGES_TITLE = "receipts_title"
        internal const val RECEIPT_IMAGES_LIST = "receipts_images"
        internal const val RECEIPT_IMAGES_CONTENT_DESC = "content_description"

        public val RouteName: String = "multi_images"
    }
}
