/*
 * Supplies a preview lambda that lays out three FulfillmentItemSpec variants in one scrolling
 * column, each drawn by FulfillmentItem. Control runs one way. A pill click writes a remembered
 * Boolean, Compose re-runs the lambda, and the spec list is built again from the new flags. Each
 * FulfillmentItem then receives a spec whose isExpanded matches its flag. The first and second
 * specs each own one flag, while the third has no pill and reads no state. The only other
 * callback, the PickToLight onIconClick, is empty, so no other tap changes what is shown.
 */
package com.instacart.shopper.ids.shopper.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandLoyaltyDark
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.data.orderitem.PickToLightIconState
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.item.label.LabelLayoutSpec

internal val fulfillmentItemPreview: @Composable () -> Unit = {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Held in remember so the flag survives recomposition. The first item's pill only flips
        // this flag in onClick and reads it back through isExpanded, so the pill opens
        // or closes only when this state changes.
        var isExpanded by remember { mutableStateOf(false) }
        // A second, separate flag lets the second item's pill toggle on its own; reusing
        // isExpanded would open and close both pills together. For example, both flags start
        // false. Tapping the first pill sets isExpanded to true, so the rebuilt first spec carries
        // true and the second still carries false. Tapping the second pill then sets
        // isSecondExpanded to true, and both pills are open. The third spec passes no
        // optionalFeatures, headerLabel or trailing, so it takes whatever defaults
        // FulfillmentItemSpec declares.
        var isSecondExpanded by remember { mutableStateOf(false) }
        // The list is rebuilt on every recomposition, so each ExpandablePillSpec picks up the
        // current flag values. Each spec covers a different combination. The first uses a BIG
        // image with an identifier, a label, every optional feature and a PickToLight trailing
        // option. The second uses a SMALL image with no identifier and a few optional features.
        // The third uses a bare ItemPlaceholderSpec as the image and LoadingRichText for the title
        // and subtitle. Every item is drawn at a fixed 400 dp
        // width, so the variants compare at the same size.
        listOf(
            FulfillmentItemSpec(
                leading = FulfillmentItemSpec.LeadingOption(
                    image = NetworkImage("", TextSpec.fromString("Hello"), ItemPlaceholderSpec()),
                    imageSize = FulfillmentItemSpec.ImageSize.BIG,
                    identifierIcon = IdentifierIcons.A
                ),
                title = FakeRichText(),
                subtitle = TextSpec.fromString("$3.40 • around 64 fl oz each"),
                headerLabel = LabelLayoutSpec(TextSpec.fromString("Replaced"), ColorSpec.brandLoyaltyDark, Icons.Replace),
                optionalFeatures = listOf(
                    OptionalFeature.Labels(
                        dynamicLabels = listOf(
                            LabelLayoutSpec(TextSpec.fromString("1 Replacement")),
                            LabelLayoutSpec(TextSpec.fromString("5 Replacements"), icon = Icons.Confirm)
                        )
                    ),
                    OptionalFeature.ProductCodes(productCodes =listOf(TextSpec.fromString("#86990"), TextSpec.fromString("#12345"), TextSpec.fromString("#12341")), shouldShowPluLabelText = true),
                    OptionalFeature.DetailRow(spec = DetailRowSpec(
                        icon = Icons.Insight,
                        label = "Est size".toTextSpec(),
                        label2 = "18 in x 14 in x 5 in".toTextSpec())
                    ),
                    OptionalFeature.DetailRow(spec = DetailRowSpec(
                        icon = Icons.Scale,
                        label = "Est total weight".toTextSpec(),
                        label2 = "40 lb".toTextSpec())
                    ),
                    OptionalFeature.ExpandablePill(spec = ExpandablePillSpec(
                        pillText = "Ingredients".toTextSpec(),
                        revealText = "Semolina (wheat), Durum Wheat Flour, Vitamins/minerals: Vitamin B3 (niacin), Iron (ferrous Sulfate), Vitamin B1 (thiamine Mononitrate), Vitamin B2 (riboflavin), Folic Acid".toTextSpec(),
                        onClick = { isExpanded = !isExpanded },
                        isExpanded = isExpanded)
                    ),
                    OptionalFeature.ShopperMarkers(
                        listOf(
                            ShopperMarkerSpec(text = "Sold out".toTextSpec(), leadingIcon = null, style = TextStyleSpec.BodyEmphasized, color = ColorSpec.SystemGrayscale60),
                            ShopperMarkerSpec(text = "Badge 2".toTextSpec(), leadingIcon = null, style = TextStyleSpec.BodyEmphasized, color = ColorSpec.SystemGrayscale60),
                            ShopperMarkerSpec(text = "Critical Item".toTextSpec(), leadingIcon = Icons.Rating, style = TextStyleSpec.BodyEmphasized, color = ColorSpec.SystemGrayscale60),
                        )
                    )
                ),
                trailing = FulfillmentItemSpec.TrailingOption.PickToLight(
                    PickToLightSpec(
                        iconState = PickToLightIconState.FLASHING,
                        coachMarkText = "This is a coach mark".toTextSpec(),
                        onIconClick = {}
                    )
                )
            ),
            FulfillmentItemSpec(
                leading = FulfillmentItemSpec.LeadingOption(
                    image = NetworkImage("", TextSpec.fromString(""), ItemPlaceholderSpec()),
                    imageSize = FulfillmentItemSpec.ImageSize.SMALL,
                    identifierIcon = null,
                ),
                title = FakeRichText(),
                optionalFeatures = listOf(
                    OptionalFeature.DetailRow(spec = DetailRowSpec(
                        icon = Icons.Scale,
                        label = "Est total weight".toTextSpec(),
                        label2 = "40 lb".toTextSpec())
                    ),
                    OptionalFeature.ProductCodes(productCodes =listOf(TextSpec.fromString("#86990"), TextSpec.fromString("#12345"), TextSpec.fromString("#12341")), shouldShowPluLabelText = true),
                    OptionalFeature.ExpandablePill(spec = ExpandablePillSpec(
                        pillText = "Ingredients".toTextSpec(),
                        revealText = "Semolina (wheat), Durum Wheat Flour, Vitamins/minerals: Vitamin B3 (niacin), Iron (ferrous Sulfate), Vitamin B1 (thiamine Mononitrate), Vitamin B2 (riboflavin), Folic Acid".toTextSpec(),
                        onClick = { isSecondExpanded = !isSecondExpanded },
                        isExpanded = isSecondExpanded)
                    ),
                ),
            ),
            FulfillmentItemSpec(
                leading = FulfillmentItemSpec.LeadingOption(
                    image = ItemPlaceholderSpec(),
                    imageSize = FulfillmentItemSpec.ImageSize.MEDIUM,
                    identifierIcon = null,
                ),
                title = LoadingRichText,
                subtitle = LoadingRichText,
            )
        ).forEach { spec ->
            FulfillmentItem(itemSpec = spec, modifier = Modifier.width(400.dp))
        }
    }
}
