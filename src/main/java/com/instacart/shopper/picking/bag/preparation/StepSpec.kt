/*
 * Sealed set of two step specs, each with title and subtitle text and an optional
 * temperature-regulated label quantity, so a when over StepSpec can cover every case.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.picking.bagstaging.BagLabelQuantity

sealed class StepSpec {

    abstract val titleSpec: TextSpec
    abstract val subTitleSpec: TextSpec

    data class LabelQuantity(
        override val titleSpec: TextSpec,
        override val subTitleSpec: TextSpec,
        val bagLabelQuantity: BagLabelQuantity.TemperatureRegulated?,
    ) : StepSpec()

    /**
     * Narrows both texts to ResourceText and adds the barcode string and the flag for hiding
     * printer-issue reporting.
     */
    data class LabelPrinting(
        override val titleSpec: ResourceText,
        override val subTitleSpec: ResourceText,
        val barcodeString: String,
        val hideReportPrinterIssue: Boolean,
        val bagLabelQuantity: BagLabelQuantity.TemperatureRegulated?,
    ) : StepSpec()
}
