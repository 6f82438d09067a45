/*
 * Fills a temperature-tagged label template with one delivery's data. readToString loads a raw
 * template as UTF-8 text. replacePlaceholdersWithRealData maps each %{...} placeholder to
 * delivery, bag-numbering and location values, then substitutes them with replaceAllTextInString.
 * A remote feature toggle decides how the customer name appears.
 */
package com.instacart.shopper.picking.bagstaging.labelqr

import android.content.res.Resources
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ext.toStringFormat
import okio.buffer
import okio.source
import java.util.Locale

class TemperatureTaggedQRGeneratorImpl(
    val resources: Resources,
    val delivery: ISOrderDelivery,
    val labelGenerationTemplate: ISBatch.LabelGenerationTemplate,
    val roulette: LabelQRRouletteImpl
) {
    /**
     * Label text follows the device locale, while formatting QR content with Locale.US gives ASCII
     * digits regardless of device settings.
     */
    private val textLocale = Locale.getDefault()
    val qrCodeLocale = Locale.US

    companion object {
        const val XCOORDINATE_LABEL_TEXT_HIGH_TOTAL_BAGS = 635
        const val XCOORDINATE_LABEL_TEXT_LOW_TOTAL_BAGS = 610

        /**
         * Reads the whole resource as UTF-8; use closes the stream even if reading fails.
         */
        @JvmStatic
        fun readToString(rawResId: Int, resources: Resources): String =
            resources.openRawResource(rawResId)
                .source()
                .buffer()
                .use { it.readUtf8() }
    }

    /*** Temperature Tagged Templates ***/
    fun replacePlaceholdersWithRealData(
        template: String,
        delivery: ISOrderDelivery,
        paddedBagIdFormatForQRCode: String,
        totalBags: Int,
        customTag: String,
        locationCount: Int
    ): String {
        // A non-positive location count returns an empty string instead of a filled template.
        if (locationCount <= 0) return ""
        val deliveryId = delivery.id
        val deliveryCode = delivery.deliveryCode.orEmpty() // Ex. ABC123
        var customerFirstname = delivery.user?.firstName.orEmpty()
        // The cast throws if roulette.client is not a RouletteClient. With the toggle off, the
        // last initial is appended, e.g. Jane and S become JANE S. after uppercasing.
        if (!(roulette.client as RouletteClient).evaluate(FeatureToggle("mp_shopper_fs_template_temperature_tagged_updated"))) {
            customerFirstname = "$customerFirstname ${delivery.customerLastNameInitial}."
        }
        val timeWindowStartsAt = delivery.windowStartsAt
            ?.let { orderDeliveryWindowStartsAt ->
                orderDeliveryWindowStartsAt
                    .toStringFormat(
                        format = "MMM d",
                        timeZone = delivery.windowStartsAtTimeZone!!,
                        locale = textLocale
                    )
                    ?.uppercase(textLocale)
            }
            .orEmpty() // Ex. JUL 2

        val totalBagsText = totalBags.toString()

        // E.g. 9 bags picks 635 and 12 bags picks 610; the value fills %{BAG_COUNT_Y_COORDINATE}.
        val labelTextXCoordinate = if (totalBags < 10) {
            XCOORDINATE_LABEL_TEXT_HIGH_TOTAL_BAGS
        } else {
            XCOORDINATE_LABEL_TEXT_LOW_TOTAL_BAGS
        }

        // For delivery 789, padded ID 00101 and 12 bags, QR_CODE becomes 789-00101-12.
        // IGNORE_CHARS becomes four % signs, the length of 789-. IGNORE_CHARS_IN_QR_CODE becomes
        // seven, and TOTAL_BAG_CHARS becomes dd. Matching is case-sensitive, so %{Code} and
        // %{CODE} are separate keys.
        val valuesToBeReplaced = hashMapOf(
            "%{TEMPLATE_NAME}" to customTag,
            "%{Code}" to deliveryCode.uppercase(textLocale),
            "%{CODE}" to deliveryCode.uppercase(textLocale),
            "%{TOTAL_BAGS}" to "$totalBags",
            "%{NAME}" to customerFirstname.uppercase(textLocale),
            "%{DATE}" to timeWindowStartsAt,
            "%{PADDED_BAG_START_NUMBER}" to paddedBagIdFormatForQRCode,
            "%{QR_CODE}" to String.format(qrCodeLocale, "%d-%s-%d", deliveryId, paddedBagIdFormatForQRCode, totalBags),
            "%{LOCATION_NAME}" to customTag,
            "%{IGNORE_CHARS}" to padLeft(String.format(qrCodeLocale, "%d-", deliveryId).length - 1, "%", "%"),
            "%{IGNORE_CHARS_IN_QR_CODE}" to padLeft(String.format(qrCodeLocale, "%d-", deliveryId).length + 2, "%", "%"),
            "%{TOTAL_BAG_CHARS}" to padLeft(totalBagsText.length - 1, "d", "d"),
            "%{TEMPLATE_NAME}" to customTag,
            "%{LOCATION_COUNT}" to "$locationCount",
            "%{BAG_COUNT_Y_COORDINATE}" to "$labelTextXCoordinate"
        )

        return replaceAllTextInString(template, valuesToBeReplaced)
    }
}
