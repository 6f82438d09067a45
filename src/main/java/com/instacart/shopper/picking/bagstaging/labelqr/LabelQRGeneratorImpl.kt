/*
 * Fills the label_template_v2 raw resource with one delivery's code, customer name, delivery
 * window and bag count to build the default label string. The template is read again on every
 * call, and its placeholders are replaced by replaceAllTextInString from a key-to-value map.
 */
package com.instacart.shopper.picking.bagstaging.labelqr

import android.content.res.Resources
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.localization.getShortDayOfTheMonthString
import com.instacart.shopper.picking.bagstaging.R
import java.util.Locale
import okio.buffer
import okio.source

class LabelQRGeneratorImpl(
    val resources: Resources,
    val delivery: ISOrderDelivery,
) {

    fun generateLabelQRCode(input: DefaultQRGeneratorInput): String {
        // The use block closes the okio buffer even if reading throws.
        val labelTemplate = resources.openRawResource(R.raw.label_template_v2).source().buffer().use { it.readUtf8() }

        val totalNumberOfBags = input.numberOfLabels
        val deliveryId = delivery.id
        val deliveryCode = delivery.deliveryCode ?: ""
        val customerFirstName = delivery.user?.firstName ?: ""
        val customerLastName = delivery.customerLastNameInitial
        val timeRangeString = delivery.windowStartsAt?.let {
            // The !! throws whenever windowStartsAt is set but windowStartsAtTimeZone is null. A
            // missing window start gives an empty string instead.
            it.getShortDayOfTheMonthString(delivery.windowStartsAtTimeZone!!)?.uppercase(Locale.getDefault())
        } ?: ""

        // The first bag number is zero-padded to the width of the total bag count
        val totalBagDigits = totalNumberOfBags.toString().length
        // startingBagNumber is not read here, so the first bag is always 1. For example, 12 bags
        // give "01".
        val bagIdString = String.format(Locale.getDefault(), "%0${totalBagDigits}d", 1)

        val valuesMap = HashMap<String, String>().apply {
            put("DELIVERY_CODE", deliveryCode.uppercase(Locale.getDefault()))
            put("CUSTOMER_FIRST", customerFirstName.uppercase(Locale.getDefault()))
            put("CUSTOMER_LAST", customerLastName.uppercase(Locale.getDefault()))
            put("BAG_NUMBER", bagIdString)
            put("TIME_RANGE", timeRangeString.uppercase(Locale.getDefault()))
            // With delivery id 12345 and 12 bags this yields "12345-01-12". Locale.US keeps the
            // digits ASCII in the encoded value.
            put("QR_CODE", String.format(Locale.US, "%d-%0${totalBagDigits}d-%d", deliveryId, 1, totalNumberOfBags))
            // The count is the length of "12345-" minus one, which is 5 for that id.
            put("IGNORE_CHARS", padLeft(String.format(Locale.getDefault(), "%d-", deliveryId).length - 1, "%", "%"))
            // With 12 bags there are 2 digits, so the count is 1.
            put("TOTAL_BAG_CHARS", padLeft(totalBagDigits - 1, "d", "d"))
            put("TOTAL_BAGS", totalNumberOfBags.toString())
        }

        return replaceAllTextInString(labelTemplate, valuesMap)
    }
}
