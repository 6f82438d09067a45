package com.instacart.shopper.picking.ui.components

import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.composite_text.StyledTextSpec
import com.instacart.shopper.data.orderitem.PickingItemRow
import com.instacart.shopper.data.orderitem.PickingItemRowBadgePresentation
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.item.PickToLightSpec
import com.instacart.shopper.picking.p2l.ItemFlowType
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState

@JvmField
internal val DEFAULT_TAG_COLOR: DesignColor = ColorSpec.SystemGrayscale60

internal fun toCompactItemSpec(
  row: PickingItemRow,
  transformer: IdsTransformer,
  iconState: PickToLightViewState?,
  eventListener: ((PickToLightEvent) -> Unit)?,
  onAddItemClick: () -> Unit,
): ItemAlternativeSpec.Compact {
  val view = row.view
  return ItemAlternativeSpec.Compact(
    title = TitleSpec(
      title = if (view.emphasizedWords.isNotEmpty()) {
        StyledTextSpec.emphasizing(
          text = view.title,
          emphasizedWords = view.emphasizedWords,
          weight = AttributedText.FontWeight.Bold,
        )
      } else {
        view.title.toTextSpec()
      },
      style = TextStyleSpec.BodyRegular,
    ),
    subtitle = SubtitleSpec(
      text = view.label.toTextSpec(),
      style = TextStyleSpec.BodyRegular
    ),
    image = NetworkImage(
      view.imageUrl,
      view.title.toTextSpec(),
      ItemPlaceholderSpec(),
      contentScale = ContentScale.Fit,
    ),
    tag = transformer.toTagSpec(view.badges),
    batchRank = view.batchRank?.let { transformer.identifier(it) },
    pickToLightIndicator = if (view.pickToLightEnabled && iconState != null && eventListener != null) {
      // The same productId selects the indicator state and goes into the click event, which always
      // reports the REPLACEMENT flow.
      val productId = row.item.productId
      PickToLightIndicatorSpec(
        feature = PickToLightSpec(
          iconState = iconState.iconState(productId),
          onIconClick = { eventListener(PickToLightEvent.PickToLightClick(productId, ItemFlowType.REPLACEMENT)) },
        )
      )
    } else null,
    onClick = onAddItemClick,
  )
}

/**
 * Only the first badge becomes a tag, and later badges are dropped. An empty list gives no tag.
 */
internal fun IdsTransformer.toTagSpec(badges: List<PickingItemRowBadgePresentation>): TagSpec? {
  return badges.firstOrNull()?.let {
    // The default color is used when the badge has no color or colorSpec yields null for it.
    val color = (it.color?.let { colorSpec(it) }) ?: DEFAULT_TAG_COLOR
    TagSpec(
      text = it.label.toTextSpec(),
      style = TextStyleSpec.BodyEmphasized,
      color = color
    )
  }
}
