/*
 * Builds the photo screen's Content from an item and its images grouped by angle. It produces an
 * item header card, four fixed photo sections and a submit button. transform supplies the header
 * and button and calls the stateless companion helper once per section. Every click handler wraps
 * the caller's eventFn, so user actions come back as SourcedImagesEvent values. Resources and
 * currencyUtil are used only to format the item's price.
 */
package com.instacart.shopper.sourced.images

import android.content.res.Resources
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.displayPrice
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec
import com.instacart.shopper.picking.ui.components.SubtitleSpec
import com.instacart.shopper.picking.ui.components.TitleSpec
import com.instacart.shopper.sourced.images.impl.R

class SourcedImagesTransformerImpl(
    private val resources: Resources,
    private val currencyUtil: CurrencyUtil
) {

    /**
     * Images are looked up by PhotoAngle.id, so an angle with no entry gets a null list and an
     * empty section.
     */
    fun transform(
        item: ISItem,
        images: Map<Int, List<ShopperSourcedImage>>,
        eventFn: (SourcedImagesEvent) -> Unit
    ): UiState.Content {
        // The title falls back to the item name when displayName is empty, and to an empty string
        // if that is null. The subtitle keeps only the non-null size and price, for example "12 oz
        // • $3.99", or just "$3.99" with no separator when the size is missing. The thumbnail uses
        // imageUrl and falls back to largeImageUrl.
        val itemAlternativeSpec = ItemAlternativeSpec.Compact(
            TitleSpec(
                ValueText(item.displayName.ifEmpty { item.name.orEmpty() }),
                TextStyleSpec.BodyEmphasized
            ),
            SubtitleSpec(
                ValueText(
                    arrayOf(item.displaySize, item.displayPrice(currencyUtil, resources))
                        .filterNotNull()
                        .joinToString(" • ")
                ),
                TextStyleSpec.BodyRegular,
            ),
            NetworkImage(
                item.imageUrl ?: item.largeImageUrl,
                null,
                ItemPlaceholderSpec(),
                contentScale = ContentScale.Fit
            )
        )

        // Sections always appear in the order front, nutrition, back, additional. The first three
        // allow one photo and the last allows three. Submit is enabled as soon as the map holds
        // any angle entry.
        return UiState.Content(
            ResourceText(R.string.take_photos_of_this_item),
            itemAlternativeSpec,
            listOf(
                buildPhotoSection(
                    titleRes = R.string.section_title_front_of_package,
                    angle = PhotoAngle.AngleFront,
                    imgUrls = images[PhotoAngle.AngleFront.id],
                    maxCount = 1,
                    eventFn = eventFn
                ),
                buildPhotoSection(
                    titleRes = R.string.section_title_nutrition,
                    angle = PhotoAngle.AngleNutrition,
                    imgUrls = images[PhotoAngle.AngleNutrition.id],
                    maxCount = 1,
                    eventFn = eventFn
                ),
                buildPhotoSection(
                    titleRes = R.string.section_title_back_of_package,
                    angle = PhotoAngle.AngleBack,
                    imgUrls = images[PhotoAngle.AngleBack.id],
                    maxCount = 1,
                    eventFn = eventFn
                ),
                buildPhotoSection(
                    titleRes = R.string.section_title_additional_photos,
                    angle = PhotoAngle.AngleAdditional,
                    imgUrls = images[PhotoAngle.AngleAdditional.id],
                    maxCount = 3,
                    eventFn = eventFn
                ),
            ),
            ButtonSpec(
                ResourceText(R.string.text_submit),
                { eventFn.invoke(SourcedImagesEvent.SubmitClicked) },
                enabled = images.values.isNotEmpty(),
                type = ButtonType.Primary
            )
        )
    }

    companion object {
        /**
         * The add control stays enabled while the photo count is below maxCount, and a null list
         * counts as zero. For example, with maxCount 3, two photos leave it enabled and three
         * disable it. The slot index passed in by the UI is forwarded with the section's angle in
         * AddPhotoClicked.
         */
        fun buildPhotoSection(
            titleRes: Int,
            angle: PhotoAngle,
            imgUrls: List<ShopperSourcedImage>?,
            maxCount: Int,
            eventFn: (SourcedImagesEvent) -> Unit
        ): UiState.PhotoSection {
            return UiState.PhotoSection(
                ResourceText(titleRes),
                AddPhotoSpec(
                    // The hint text is only shown while the section has no photos yet
                    ResourceText(R.string.add_photo).takeIf { imgUrls.isNullOrEmpty() },
                    (imgUrls?.count() ?: 0) < maxCount,
                    { index: Int -> eventFn.invoke(SourcedImagesEvent.AddPhotoClicked(angle, index)) }
                ),
                imgUrls?.map {
                    // Each saved image is shown from imgSrc and cropped to fill its slot, unlike
                    // the header image, which is fitted.
                    NetworkImage(
                        it.imgSrc,
                        null,
                        ItemPlaceholderSpec(),
                        contentScale = ContentScale.Crop,
                    )
                }.orEmpty(),
                maxCount
            )
        }
    }
}
