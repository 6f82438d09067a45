/*
 * Builds six reusable composable lambdas, each drawing one BadgeCustom with a fixed ValueText,
 * SystemGrayscale00 text and one of three background specs. Since the fields live in an object,
 * each lambda is created once when the object loads and the same instance is handed out on every
 * use.
 */
package com.instacart.shopper.ids.compose.custom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

// Helper file. Declarations that don't depend on external values are extracted in order to
// singletonise the results, so that their instances can be reused across compositions.
@OptIn(ComposeCompilerApi::class)
object BadgeCustomSamples {
    @JvmField
    val `_lambda$_1638210085`: ComposableLambda = composableLambdaInstance(
        -1638210085,
        false
    ) @Composable {
        BadgeCustom(
            ValueText("1"),
            colorSpec = ColorSpec.SystemGrayscale00,
            backgroundColorSpec = ColorSpec.SystemGrayscale80
        )
    }

    @JvmField
    val `_lambda$_426379558`: ComposableLambda = composableLambdaInstance(
        -426379558,
        false
    ) @Composable {
        // Pairs a two-digit value with the detrimental background, unlike the single-digit grey
        // badge above.
        BadgeCustom(
            ValueText("99"),
            colorSpec = ColorSpec.SystemGrayscale00,
            backgroundColorSpec = ColorSpec.SystemDetrimentalRegular
        )
    }

    @JvmField
    val `lambda$559821956`: ComposableLambda = composableLambdaInstance(
        559821956,
        false
    ) @Composable {
        // Four-character values here and below give the badge wider content than the one- and
        // two-digit samples.
        BadgeCustom(
            ValueText("2024"),
            colorSpec = ColorSpec.SystemGrayscale00,
            backgroundColorSpec = ColorSpec.SystemGrayscale80
        )
    }

    @JvmField
    val `lambda$676754093`: ComposableLambda = composableLambdaInstance(
        676754093,
        false
    ) @Composable {
        BadgeCustom(
            ValueText("1234"),
            colorSpec = ColorSpec.SystemGrayscale00,
            backgroundColorSpec = ColorSpec.BrandPrimaryRegular
        )
    }

    /**
     * Samples with single digits appear on both the grey and the detrimental backgrounds.
     */
    @JvmField
    val `lambda$137294599`: ComposableLambda = composableLambdaInstance(
        137294599,
        false
    ) @Composable {
        BadgeCustom(
            ValueText("9"),
            colorSpec = ColorSpec.SystemGrayscale00,
            backgroundColorSpec = ColorSpec.SystemGrayscale80
        )
    }

    @JvmField
    val `lambda$1615121284`: ComposableLambda = composableLambdaInstance(
        1615121284,
        false
    ) @Composable {
        BadgeCustom(
            ValueText("8"),
            colorSpec = ColorSpec.SystemGrayscale00,
            backgroundColorSpec = ColorSpec.SystemDetrimentalRegular
        )
    }
}
