package com.instacart.shopper.picking.bag.preparation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.atoms.text.internal.ResourceText

/**
 * The two legacy steps the bag preparation preview is drawn for: label quantity and label printing,
 * both without quantities.
 */
class StepSpecParameterProvider : PreviewParameterProvider<StepSpec> {
    override val values: Sequence<StepSpec> = sequenceOf(
        StepSpec.LabelQuantity(
            titleSpec = ResourceText(R.string.labels_needed),
            subTitleSpec = ResourceText(R.string.labels_needed_subtitle),
            bagLabelQuantity = null,
        ),
        StepSpec.LabelPrinting(
            titleSpec = ResourceText(R.string.print_labels),
            subTitleSpec = ResourceText(R.string.print_labels_subtitle),
            barcodeString = "",
            hideReportPrinterIssue = false,
            bagLabelQuantity = null,
        ),
    )
}
