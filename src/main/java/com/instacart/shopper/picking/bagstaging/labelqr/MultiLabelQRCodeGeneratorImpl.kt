/*
 * Turns a batch's LabelGenerationTemplate into label text. DEFAULT and SPLIT_ORDER hand off to the
 * held generators. NO_TOTAL_BAGS_COUNT and both temperature-tagged templates are built inline from
 * the resources, delivery and settings that those generators expose. A null template picks split
 * or default by looking at this class's own delivery. Each branch invokes only the input lambda it
 * needs, and invokes it once.
 */
package com.instacart.shopper.picking.bagstaging.labelqr

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.data.batch.ISBatch.LabelGenerationTemplate
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.localization.getShortDayOfTheMonthString
import com.instacart.shopper.picking.bagstaging.R
import com.instacart.shopper.picking.utils.isSplit
import java.util.Locale
import okio.buffer
import okio.source

class MultiLabelQRCodeGeneratorImpl(
    val delivery: ISOrderDelivery,
    val defaultGenerator: LabelQRGeneratorImpl,
    val noTotalBagsCountLabelQRGenerator: NoTotalBagsCountLabelQRGeneratorImpl,
    val splitDeliveryLabelQRGenerator: SplitDeliveryLabelQRGeneratorImpl,
    val temperatureTaggedQRGenerator: TemperatureTaggedQRGeneratorImpl
) {

    fun generateLabelQRCode(
        labelTemplate: LabelGenerationTemplate?,
        generateDefaultLabelInput: () -> DefaultQRGeneratorInput,
        generateTempTaggedLabelInput: () -> TemperatureTaggedQRGeneratorInput
    ): String {
        return when(labelTemplate) {
            LabelGenerationTemplate.DEFAULT -> {
                defaultGenerator.generateLabelQRCode(
                    generateDefaultLabelInput()
                )
            }
            LabelGenerationTemplate.NO_TOTAL_BAGS_COUNT -> {
                val input = generateDefaultLabelInput()
                // The template is read through the no-total-bags generator's Resources, and that
                // generator's delivery supplies every field below.
                val template = noTotalBagsCountLabelQRGenerator.resources
                    .openRawResource(R.raw.label_template_no_total_bags_count)
                    .source().buffer().use { it.readUtf8() }

                val totalNumberOfBags = input.numberOfLabels
                // A null starting number counts as bag 1.
                val startingBagNumber = input.startingBagNumber ?: 1
                val orderDelivery = noTotalBagsCountLabelQRGenerator.delivery
                val deliveryId = orderDelivery.id
                val deliveryCode = orderDelivery.deliveryCode ?: ""
                val customerFirstName = orderDelivery.user?.firstName ?: ""
                val customerLastName = orderDelivery.customerLastNameInitial
                val timeRangeString = orderDelivery.windowStartsAt?.let {
                    it.getShortDayOfTheMonthString(orderDelivery.windowStartsAtTimeZone!!)?.uppercase(Locale.getDefault())
                } ?: ""

                // Bag id is the last three digits of the delivery id followed by a two-digit bag number
                val deliveryIdSuffix = String.format(Locale.US, "%03d", (deliveryId % 1000).toInt())
                // For delivery 1234567 and bag 3 this gives "567" + "03" = "56703". An id below
                // 1000, such as 42, pads to "042". Bag numbers of 100 or more widen the id to six
                // characters.
                val bagId = deliveryIdSuffix + String.format(Locale.US, "%02d", startingBagNumber)

                val valuesMap = HashMap<String, String>().apply {
                    put("DELIVERY_CODE", deliveryCode.uppercase(Locale.getDefault()))
                    put("CUSTOMER_FIRST", customerFirstName.uppercase(Locale.getDefault()))
                    put("CUSTOMER_LAST", customerLastName.uppercase(Locale.getDefault()))
                    put("BAG_ID", bagId)
                    // For a non-negative id the suffix has three characters, so the count is 2.
                    put("IGNORE_BAG_ID_CHARS", padLeft(deliveryIdSuffix.length - 1, "%", "%"))
                    put("TIME_RANGE", timeRangeString.uppercase(Locale.getDefault()))
                    // For the example above the QR value is "1234567-56703".
                    put("QR_CODE", String.format(Locale.US, "%d-%s", deliveryId, bagId))
                    put(
                        "IGNORE_QR_CHARS",
                        padLeft(String.format(Locale.getDefault(), "%d-%s", deliveryId, deliveryIdSuffix).length - 1, "%", "%")
                    )
                    put("INCREMENT_CHARS", padLeft(1, "d", "d"))
                    // The total is still supplied to this template even though its label numbers
                    // omit it.
                    put("TOTAL_BAGS", totalNumberOfBags.toString())
                }

                replaceAllTextInString(template, valuesMap)
            }
            LabelGenerationTemplate.SPLIT_ORDER -> {
                splitDeliveryLabelQRGenerator.generateLabelQRCode(
                    generateDefaultLabelInput()
                )
            }
            LabelGenerationTemplate.TEMPERATURE_TAGGED,
            LabelGenerationTemplate.TEMPERATURE_TAGGED_4X4 -> {
                val input = generateTempTaggedLabelInput()
                val generator = temperatureTaggedQRGenerator
                val resources = generator.resources
                // The file is chosen by the generator's own labelGenerationTemplate, not by the
                // argument. A 4x4 request therefore reads the standard template if the generator
                // was built with TEMPERATURE_TAGGED.
                val template = when (generator.labelGenerationTemplate) {
                    LabelGenerationTemplate.TEMPERATURE_TAGGED_4X4 ->
                        TemperatureTaggedQRGeneratorImpl.readToString(R.raw.label_template_temperature_tagged_4x4, resources)
                    else -> {
                        // The cast throws ClassCastException if the holder's client is not a
                        // RouletteClient. A true toggle selects the updated template.
                        val updatedTemplateEnabled = (generator.roulette.client as RouletteClient)
                            .evaluate(FeatureToggle("mp_shopper_fs_template_temperature_tagged_updated"))
                        if (updatedTemplateEnabled) {
                            TemperatureTaggedQRGeneratorImpl.readToString(R.raw.label_template_temperature_tagged_updated, resources)
                        } else {
                            TemperatureTaggedQRGeneratorImpl.readToString(R.raw.label_template_temperature_tagged, resources)
                        }
                    }
                }

                val fridgeQuantity = input.fridgeQuantity
                val freezerQuantity = input.freezerQuantity
                val shelfQuantity = input.shelfQuantity
                val hotBoxQuantity = input.hotBoxQuantity
                val totalBags = fridgeQuantity + freezerQuantity + shelfQuantity + hotBoxQuantity
                // The pad width comes from the combined total across all four categories, so every
                // category's start number has the same width.
                val totalBagDigits = totalBags.toString().length

                // Bags are numbered consecutively: shelf, then fridge, then freezer, then hot
                val shelfStart = if (shelfQuantity > 0) 1 else 0
                val fridgeStart = if (fridgeQuantity > 0) shelfQuantity + 1 else 0
                val freezerStart = if (freezerQuantity > 0) shelfQuantity + fridgeQuantity + 1 else 0
                // With shelf 3, fridge 2, freezer 0 and hot 1 the total is 6, and the starts are
                // 1, 4, 0 and 6. An empty category gets 0.
                val hotBoxStart = if (hotBoxQuantity > 0) shelfQuantity + fridgeQuantity + freezerQuantity + 1 else 0

                // Start numbers use the generator's qrCodeLocale rather than the default locale.
                val qrCodeLocale = generator.qrCodeLocale
                // Each call fills the same template with one category's name, its first bag
                // number, its own quantity and the overall total.
                val shelfLabels = generator.replacePlaceholdersWithRealData(
                    template, generator.delivery,
                    String.format(qrCodeLocale, "%0${totalBagDigits}d", shelfStart),
                    totalBags, "SHELF", input.shelfQuantity
                )
                val fridgeLabels = generator.replacePlaceholdersWithRealData(
                    template, generator.delivery,
                    String.format(qrCodeLocale, "%0${totalBagDigits}d", fridgeStart),
                    totalBags, "FRIDGE", input.fridgeQuantity
                )
                val freezerLabels = generator.replacePlaceholdersWithRealData(
                    template, generator.delivery,
                    String.format(qrCodeLocale, "%0${totalBagDigits}d", freezerStart),
                    totalBags, "FREEZER", input.freezerQuantity
                )
                val hotLabels = generator.replacePlaceholdersWithRealData(
                    template, generator.delivery,
                    String.format(qrCodeLocale, "%0${totalBagDigits}d", hotBoxStart),
                    totalBags, "HOT", input.hotBoxQuantity
                )

                // The order of concatenation matches the numbering order: shelf, fridge, freezer,
                // then hot.
                shelfLabels + fridgeLabels + freezerLabels + hotLabels
            }
            null -> {
                // When no template is set, isSplit() on this class's delivery decides between the
                // split and default layouts.
                if (delivery.isSplit()) {
                    splitDeliveryLabelQRGenerator.generateLabelQRCode(
                        generateDefaultLabelInput()
                    )
                } else {
                    defaultGenerator.generateLabelQRCode(
                        generateDefaultLabelInput()
                    )
                }
            }
        }
    }
}
