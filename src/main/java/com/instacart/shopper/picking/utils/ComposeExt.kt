package com.instacart.shopper.picking.utils

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.Button
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.estimatedPriceAndWeightPerUnit
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec.ImageSize
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec.LeadingOption
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec.TrailingOption
import com.instacart.shopper.ids.shopper.item.FulfillmentTitleTextSpec
import com.instacart.shopper.ids.shopper.item.OptionalFeature
import com.instacart.shopper.ids.shopper.item.label.LabelLayoutSpec

fun Button.toButtonSpec(
    isEnabled: Boolean,
    onClick: () -> Unit
): ButtonSpec {
    return ButtonSpec(
        text = buttonTitle.toTextSpec(),
        onClick = onClick,
        enabled = isEnabled,
        type = when (buttonStyle) {
            PRIMARY_BUTTON -> ButtonType.Primary
            SECONDARY_BUTTON -> ButtonType.Secondary
        },
    )
}

fun ISOrderItem.toFulfillmentItemSpec(
    util: CurrencyUtil,
    iconOrder: Int?,
    item: ISItem = this.item,
    size: ImageSize = ImageSize.BIG,
    showLocation: Boolean = true,
    includeUnits: Boolean = true,
    optionalFeatures: List<OptionalFeature> = emptyList(),
    trailingOption: TrailingOption.PickToLight? = null,
    labelLayoutSpec: LabelLayoutSpec? = null,
    quantityIndex: Int? = null,
    quantityTextSpec: TextSpec = if (isRxItem == true) {
        // Rx items show their product code as the subtitle instead of estimated price and weight.
        ValueText(itemProductCode())
    } else {
        // This default reads the item parameter, so a caller-supplied item also changes the
        // subtitle.
        item.estimatedPriceAndWeightPerUnit(util, includeUnits)
    },
    onClick: (() -> Unit)? = null
): FulfillmentItemSpec {

    val titleTextSpec = FulfillmentTitleTextSpec(
        screenOrderItem = this,
        quantityValue = quantityIndex,
        item = item
    )
    // iconOrder is 1-based: 1 picks the first IdentifierIcons entry, and 0 or a value past the
    // entry count throws IndexOutOfBoundsException.
    val icon = iconOrder?.let { IdentifierIcons.entries[it - 1] }
    // Rx items never show the location label, whatever showLocation says. Here labelLayoutSpec
    // becomes the trailing label, not a label in the Labels row.
    return item.toFulfillmentItemSpecPrivate(
        extraLabel = null,
        qualifyingIcon = icon,
        title = titleTextSpec,
        subtitle = quantityTextSpec,
        size = size,
        showLocation = if (isRxItem == true) false else showLocation,
        optionalFeatures = optionalFeatures,
        trailingOption = trailingOption,
        trailingLabel = labelLayoutSpec,
        onClick = onClick
    )
}

fun ISItem.toFulfillmentItemSpec(
    util: CurrencyUtil,
    identifierIcon: Int? = null,
    labelLayoutSpec: LabelLayoutSpec? = null,
    size: ImageSize = ImageSize.BIG,
    showLocation: Boolean = true,
    includeUnits: Boolean = true,
    titleSpec: RichTextSpec? = null,
    subtitleSpec: TextSpec = estimatedPriceAndWeightPerUnit(util, includeUnits),
    optionalFeatures: List<OptionalFeature> = emptyList(),
    trailingOption: TrailingOption.PickToLight? = null,
    extra: Any? = Unit,
    onClick: (() -> Unit)? = null
): FulfillmentItemSpec {

    // Same 1-based mapping as iconOrder: 0 or an out-of-range value throws.
    val icon = identifierIcon?.let { IdentifierIcons.entries[it - 1] }
    // A caller's titleSpec replaces the default title, which is built without a quantity value.
    val titleTextSpec = titleSpec ?: FulfillmentTitleTextSpec(this, null)

    // Unlike the order-item overload, labelLayoutSpec here joins the Labels row after the location
    // label.
    return this.toFulfillmentItemSpecPrivate(
        extraLabel = labelLayoutSpec,
        qualifyingIcon = icon,
        title = titleTextSpec,
        subtitle = subtitleSpec,
        size = size,
        showLocation = showLocation,
        optionalFeatures = optionalFeatures,
        trailingOption = trailingOption,
        extra = extra,
        onClick = onClick
    )
}

private fun ISItem.toFulfillmentItemSpecPrivate(
    extraLabel: LabelLayoutSpec?,
    qualifyingIcon: IdentifierIcons?,
    title: RichTextSpec,
    subtitle: RichTextSpec,
    size: ImageSize,
    showLocation: Boolean,
    optionalFeatures: List<OptionalFeature>,
    trailingOption: TrailingOption?,
    trailingLabel: LabelLayoutSpec? = null,
    extra: Any? = Unit,
    onClick: (() -> Unit)? = null
): FulfillmentItemSpec {

    // Copied so that inserting the Labels row never changes the caller's list.
    val mutableList = optionalFeatures.toMutableList()
    val labels = mutableListOf<LabelLayoutSpec>().also {
        // Label order is fixed: location first, then the extra label.
        locationName.takeIf { showLocation }?.let { name ->
            it.add(LabelLayoutSpec(ValueText(name), ColorSpec.SystemGrayscale80))
        }
        if (extraLabel != null) {
            it.add(extraLabel)
        }
    }
    if (labels.isNotEmpty()) {
        // The Labels row goes first, ahead of the caller's features, and is added only when at
        // least one label exists.
        mutableList.add(0, OptionalFeature.Labels(labels))
    }

    var imageUrl = primaryImageUrl.orEmpty()
    // A null or empty primary URL falls back to largeImageUrl.
    if (imageUrl.isEmpty()) imageUrl = largeImageUrl
    val leadingOption = LeadingOption(
        image = NetworkImage(
            imageUrl,
            contentDescription = displayName.toTextSpec(),
            placeholderSpec = ItemPlaceholderSpec()
        ),
        imageSize = size,
        identifierIcon = qualifyingIcon
    )

    return FulfillmentItemSpec(
        leading = leadingOption,
        title = title,
        subtitle = subtitle,
        trailingLabel = trailingLabel,
        optionalFeatures = mutableList,
        trailingOption = trailingOption,
        onClick = onClick,
        extra = extra
    )
}
