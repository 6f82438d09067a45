/*
 * Converts server Content messages into PromotionContent UI models, one model per message, based
 * on whichever payload field is set. Every interactive piece reports through the single events
 * callback given at construction, as Navigate or alert events; this includes buttons, clickable
 * cards and links inside rich text. Rich text, colors, icons and dividers are resolved through the
 * shared idsTransformer, and map content reuses the one promotionMapRenderer. Cards hold nested
 * Content lists, which transform handles by calling itself.
 */
package com.instacart.shopper.promotions.common.data

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.BrandPromotionalRegular
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.composite_text.OnClickCallbacks
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.map.layers.MapZoneData
import com.instacart.shopper.map.layers.toMapZone
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.promotions.common.ui.PromotionContent
import com.instacart.shopper.promotions.common.ui.PromotionMapSpec
import com.instacart.shopper.promotions.common.ui.PromotionTaskSpec
import com.instacart.shopper.promotions.common.ui.PromotionTimelineSpec
import instacart.fulfillment.public_apis.incentives.v1.Alignment
import instacart.fulfillment.public_apis.incentives.v1.Content

class PromotionContentTransformerImpl(
    private val events: (PromotionContentTransformer.Event) -> Unit,
    private val idsTransformer: IdsTransformerImpl,
    private val promotionMapRenderer: PromotionMapRendererImpl
) {
    companion object {
        /**
         * Maps the proto alignment to a Compose horizontal alignment, treating ALIGNMENT_UNKNOWN
         * like START. The cast holds because Compose's Start, CenterHorizontally and End are
         * BiasAlignment.Horizontal values.
         */
        private fun Alignment.toAlignment(): BiasAlignment.Horizontal = when (this) {
            Alignment.ALIGNMENT_CENTER -> androidx.compose.ui.Alignment.CenterHorizontally
            Alignment.ALIGNMENT_END -> androidx.compose.ui.Alignment.End
            Alignment.ALIGNMENT_START,
            Alignment.ALIGNMENT_UNKNOWN -> androidx.compose.ui.Alignment.Start
        } as BiasAlignment.Horizontal
    }

    /**
     * Wraps a raw deeplink string in Route.DeepLink inside a Navigate event. Buttons, cards and
     * rich-text links all go through it, so their navigation leaves only via the events callback.
     */
    private val onDeeplink: (String) -> Unit = { events(PromotionContentTransformer.Event.Navigate(Route.DeepLink(it))) }
    /**
     * Built once per instance and passed to every rich-text conversion, so links and alerts inside
     * text emit the same events as the other content.
     */
    private val onClickCallbacks: OnClickCallbacks = OnClickCallbacks(
        deeplink = onDeeplink,
        alertSpec = OnClickCallbacks.AlertSpecCallbacks(
            onDismissRequest = { events(PromotionContentTransformer.Event.Alert.Dismiss) },
            onInvoke = { events(PromotionContentTransformer.Event.Alert.Show(alertSpec = it)) },
        )
    )

    /**
     * Keeps input order and drops any item that maps to null, such as a Content with no known
     * payload or a divider that cannot be resolved. An empty list yields an empty list.
     */
    fun transform(contents: List<Content>): ArrayList<PromotionContent> = contents.mapNotNullTo(ArrayList()) { content ->
        val text = content.text
        val idsTransformer = idsTransformer
        val onClickCallbacks = onClickCallbacks
        // Fields are checked in a fixed order and only the first non-null one is used, so a
        // Content carrying both text and button becomes only a Text item.
        when {
            text != null -> PromotionContent.Text(
                text = text.text!!.parts.toRichTextSpec(
                    transformer = idsTransformer,
                    callbacks = onClickCallbacks,
                ),
                alignment = text.alignment.toAlignment()
            )

            content.button != null -> content.button!!.run { PromotionContent.Button(label = label, onClick = { onDeeplink(deeplink) }) }
            // A progress bar whose color cannot be resolved falls back to BrandPromotionalRegular
            // for the fill and SystemGrayscale20 for the track, and it always animates.
            content.timeline != null -> PromotionContent.Timeline(
                spec = PromotionTimelineSpec(
                    tasks = content.timeline!!.tasks.map { task ->
                        PromotionTaskSpec(
                            leading = task.leading?.parts?.toRichTextSpec(
                                transformer = idsTransformer,
                                callbacks = onClickCallbacks
                            ),
                            trailing = task.trailing?.parts?.toRichTextSpec(
                                transformer = idsTransformer,
                                callbacks = onClickCallbacks
                            ),
                            leadingSubtitle = task.leading_subtitle?.parts?.toRichTextSpec(
                                transformer = idsTransformer,
                                callbacks = onClickCallbacks
                            ),
                            progressBar = task.progress_bar?.let { progressBar ->
                                PromotionTaskSpec.ProgressBar(
                                    progress = progressBar.progress,
                                    color = idsTransformer.colorSpec(progressBar.color) ?: ColorSpec.BrandPromotionalRegular,
                                    backgroundColor = idsTransformer.colorSpec(progressBar.background_color) ?: ColorSpec.SystemGrayscale20,
                                    withAnimation = true
                                )
                            }
                        )
                    }
                )
            )
            // Nested content goes through the same rules recursively. Without a deeplink, onClick
            // is null rather than a no-op lambda.
            content.card != null -> content.card!!.run {
                PromotionContent.Card(
                    content = transform(this.content),
                    background = idsTransformer.colorSpec(background_color),
                    border = idsTransformer.colorSpec(border_color),
                    onClick = deeplink?.let { { onDeeplink(it) } }
                )
            }
            // Labels keep their order and skip missing ones, so a row with label1 and label3 set
            // and label2 null gives two labels.
            content.row != null -> content.row!!.run {
                PromotionContent.Row(
                    image = image?.let { image ->
                        when {
                            // An icon that iconSlot cannot resolve falls back to
                            // Icons.Information. With neither an icon nor a URL, the row has no
                            // image.
                            image.icon != null -> PromotionContent.Row.Image.Icon(icon = image.icon?.let { idsTransformer.iconSlot(it) } ?: Icons.Information)
                            image.image_url != null -> PromotionContent.Row.Image.Url(url = image.image_url!!)
                            else -> null
                        }
                    },
                    labels = listOfNotNull(label1, label2, label3).map { label ->
                        label.toRichTextSpec(
                            transformer = idsTransformer,
                            callbacks = onClickCallbacks
                        )
                    }
                )
            }
            // Width and height are read as dp, so a width of 120 becomes 120.dp.
            content.image != null -> content.image!!.run {
                PromotionContent.Image(url = url, width = width.dp, height = height.dp, alignment = alignment.toAlignment())
            }
            // A null result from the divider conversion drops this item from the output.
            content.divider != null -> IdsTransformer.divider(idsTransformer, content.divider!!)?.let(PromotionContent::Divider)
            // Every overlay becomes a map zone through idsTransformer, and the shared renderer is
            // passed along with the zones.
            content.map != null -> PromotionContent.Map(
                spec = PromotionMapSpec(
                    mapZoneData = MapZoneData(zones = content.map!!.map_overlays.map { it.toMapZone(idsTransformer) }),
                    promotionMapRenderer = promotionMapRenderer
                )
            )
            else -> null
        }
    }
}
