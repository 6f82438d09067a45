/*
 * Builds the printer text for a split-order delivery label. generateLabelQRCode reads a raw
 * template, derives a bag ID from the order split matching batchId, and fills a placeholder table
 * from delivery and customer data. It then hands the table to replaceAllTextInString, rereading
 * the template on every call.
 */
package com.instacart.shopper.picking.bagstaging.labelqr

import android.content.res.Resources
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.localization.getShortDayOfTheMonthString
import com.instacart.shopper.picking.bagstaging.R
import okio.buffer
import okio.source
import java.util.Locale

class SplitDeliveryLabelQRGeneratorImpl(
    private val resources: Resources,
    private val batchId: Long,
    private val delivery: ISOrderDelivery
) {
    fun generateLabelQRCode(input: DefaultQRGeneratorInput): String {
        var labelQRCode = resources.openRawResource(R.raw.label_template_split_order)
            .source()
            .buffer()
            .use { it.readUtf8() }

        val totalBags = input.numberOfLabels
        val deliveryId = delivery.id
        val deliveryCode = delivery.deliveryCode.orEmpty()
        val customerFirstName = delivery.user?.firstName.orEmpty()
        val customerLastName = delivery.customerLastNameInitial
        // The !! throws unless windowStartsAtTimeZone is set whenever windowStartsAt is; a null
        // start time gives an empty date.
        val timeWindowStartsAt = delivery.windowStartsAt
            ?.let { dateTime ->
                dateTime
                    .getShortDayOfTheMonthString(delivery.windowStartsAtTimeZone!!)
                    ?.uppercase(Locale.getDefault())
            }
            ?: ""
        // Takes the last three digits of the matching split's itemCollectionId, e.g. 123456 gives
        // 456 and bag ID 45601; with no matching split it becomes 000 and 00001.
        val batchIdInOrderSplitFormat = delivery.orderSplits.find { it.batchId == batchId }
        val itemCollectionIdForDisplay = batchIdInOrderSplitFormat?.itemCollectionId
            ?.rem(1000)
            ?.toInt()
            ?: 0
        val bagID = String.format(Locale.US, "%03d", itemCollectionIdForDisplay)
        val paddedBagID = "$bagID".plus("01")

        val replaceTable = hashMapOf<String, String>()
        replaceTable["DELIVERY_CODE"] = deliveryCode.uppercase(Locale.getDefault())
        replaceTable["CUSTOMER_FIRST"] = customerFirstName.uppercase(Locale.getDefault())
        replaceTable["CUSTOMER_LAST"] = customerLastName.uppercase(Locale.getDefault())
        replaceTable["BAG_ID"] = "$paddedBagID"
        // Yields one % per bag ID character: a length of 3 calls padLeft(2) and gives %%%.
        replaceTable["IGNORE_BAG_ID_CHARS"] = padLeft(bagID.length - 1, "%", "%")
        replaceTable["TIME_RANGE"] = timeWindowStartsAt.uppercase(Locale.getDefault())
        replaceTable["QR_CODE"] = String.format(Locale.US, "%d-%s", deliveryId, "$paddedBagID")
        // Counts the characters of deliveryId-bagID, e.g. 789-456 gives seven % signs, while
        // QR_CODE itself reads 789-45601.
        replaceTable["IGNORE_QR_CHARS"] = padLeft(
            String.format(Locale.getDefault(), "%d-%s", deliveryId, bagID).length - 1,
            "%",
            "%"
        )
        replaceTable["INCREMENT_CHARS"] = padLeft(1, "d", "d")
        replaceTable["TOTAL_BAGS"] = "$totalBags"

        labelQRCode = replaceAllTextInString(labelQRCode, replaceTable)

        return labelQRCode
    }
}
