/*
 * Converts an eyebrow text item into basic text data that carries a color and style.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.data.batch.assignment.BatchAcceptanceEyebrow
import com.telvaren.coreui.extensions.toColorSpec

fun BatchAcceptanceEyebrow.Text.toTextData(
    styles: DefaultHandlerTextStyles
): TextData.Basic {
    return TextData.Basic(
        text = withAttributes(
            this.text.toTextSpec(),
            colorSpec = this.color?.toColorSpec() ?: styles.color,
            styleSpec = styles.style
        )
    )
}
