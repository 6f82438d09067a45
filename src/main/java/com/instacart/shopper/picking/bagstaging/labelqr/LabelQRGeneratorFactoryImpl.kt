/*
 * Builds a MultiLabelQRCodeGeneratorImpl for one delivery by constructing the four generators it
 * chooses between from the same Resources and delivery. Only the split-order generator gets the
 * batch id, and only the temperature-tagged one gets the roulette holder.
 */
package com.instacart.shopper.picking.bagstaging.labelqr

import android.content.res.Resources
import com.instacart.shopper.data.batch.ISBatch.LabelGenerationTemplate
import com.instacart.shopper.data.delivery.ISOrderDelivery

class LabelQRGeneratorFactoryImpl(
    val resources: Resources,
    val roulette: LabelQRRouletteImpl
) {

    fun createLabelQRGenerator(
        batchId: Long,
        activeDelivery: ISOrderDelivery,
        labelTemplate: LabelGenerationTemplate?
    ): MultiLabelQRCodeGeneratorImpl{
        return MultiLabelQRCodeGeneratorImpl(
            activeDelivery,
            LabelQRGeneratorImpl(resources, activeDelivery),
            NoTotalBagsCountLabelQRGeneratorImpl(resources, activeDelivery),
            SplitDeliveryLabelQRGeneratorImpl(resources, batchId, activeDelivery),
            TemperatureTaggedQRGeneratorImpl(
                resources, activeDelivery, labelTemplate ?:
                LabelGenerationTemplate.TEMPERATURE_TAGGED, roulette
            )
        )
    }
}
