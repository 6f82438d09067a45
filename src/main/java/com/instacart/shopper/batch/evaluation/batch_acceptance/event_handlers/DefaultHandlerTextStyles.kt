package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

/**
 * The color and style that each kind of batch text takes when the server sends none of its own.
 */
enum class DefaultHandlerTextStyles(val color: ColorSpec, val style: TextStyleSpec) {
    Title(ColorSpec.SystemGrayscale80, TextStyleSpec.Title),
    Subtitle(ColorSpec.SystemGrayscale80, TextStyleSpec.Subtitle),
    Description(ColorSpec.SystemGrayscale60, TextStyleSpec.BodyRegular),
    WorkDescription(ColorSpec.SystemGrayscale60, TextStyleSpec.BodyRegular),
    WorkAndCountDescriptionBold(ColorSpec.SystemGrayscale80, TextStyleSpec.BodyEmphasized),
    EyebrowTitle(ColorSpec.SystemGrayscale80, TextStyleSpec.AccentEmphasized),
    EyebrowDescription(ColorSpec.SystemGrayscale60, TextStyleSpec.AccentRegular),
}
