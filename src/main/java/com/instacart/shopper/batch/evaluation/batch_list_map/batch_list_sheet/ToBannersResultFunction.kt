/*
 * Converts the Pair emitted by BannersStreamFunction into a BannersResult. The top banner becomes
 * styled SheetTopBannerData and the header banner becomes SheetBottomBannerData. The second banner
 * keeps only its text. Section banners and the carousel are converted with tap handlers built from
 * the view model. A null banners value still yields Content, with every field null.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandPromotionalDark
import com.instacart.design.compose.atoms.colors.brandPromotionalLight
import com.instacart.design.compose.atoms.colors.createStaticColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.batch.evaluation.common.HeaderData
import com.instacart.shopper.batch.evaluation.common.SheetBottomBannerData
import com.instacart.shopper.batch.evaluation.common.SheetTopBannerData
import com.instacart.shopper.batch.evaluation.common.toBannerCarouselSpec
import com.instacart.shopper.batch.evaluation.common.toBatchListSectionBannersData
import com.instacart.shopper.batch.evaluation.common.toIconOrDefault
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.lfw.banner.ISBanners
import com.telvaren.coreui.extensions.toColorSpec
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

// Maps the loaded banners and the current map selection into a banners result.
class ToBannersResultFunction(
    private val vm: BatchListSheetVM
) : Function<Any, ISLce<BannersResult>> {
  override fun apply(bannersAndTapped: Any): ISLce<BannersResult> {
    // The input arrives as Any and the cast is unchecked. Only the Pair itself is checked at
    // runtime: a non-Pair throws ClassCastException, and wrong element types fail later, at use.
    val (optBanners, optionalActionType) = bannersAndTapped as Pair<ISOptional<ISBanners?>, ISOptional<String>>
    val banners = optBanners.value
    // Color strings pass through parseColor, which throws IllegalArgumentException if a string
    // can't be parsed; null colors fall back to promotional defaults. A null top-level icon stays
    // null, because the safe call skips toIconOrDefault.
    val banner = banners?.topBanner?.let { banner ->
      SheetTopBannerData(
          headerData = HeaderData(banner.title.orEmpty(), banner.text),
          bannerData = banner,
          textColor = banner.textColor?.let { ColorSpec.createStaticColor(Color(android.graphics.Color.parseColor(it))) } ?: ColorSpec.brandPromotionalDark,
          backgroundTint = banner.backgroundColor?.let { ColorSpec.createStaticColor(Color(android.graphics.Color.parseColor(it))) } ?: ColorSpec.brandPromotionalLight,
          icon = banner.icon?.toIconOrDefault(Icons.Speed),
          drawableTint = banner.iconTintColor?.let { ColorSpec.createStaticColor(Color(android.graphics.Color.parseColor(it))) } ?: ColorSpec.brandPromotionalDark,
          iconUrl = banner.iconUrl,
          iconTag = banner.iconTag?.let {
            // The tag icon calls toIconOrDefault on a possibly null value, so a missing icon gives
            // Icons.Speed.
            SheetTopBannerData.IconTag(
                icon = it.icon?.icon.toIconOrDefault(Icons.Speed),
                color = it.icon?.tint?.toColorSpec() ?: ColorSpec.SystemGrayscale00,
                background = it.backgroundColor?.toColorSpec() ?: ColorSpec.brandPromotionalDark
            )
          },
          deeplink = banner.url,
          type = banner.type
      )
    }

    val headerBanner = banners?.headerBanner?.let {
      SheetBottomBannerData(
          title = it.title,
          subtitle = it.text,
          iconUrl = it.iconUrl,
          action = it.action,
          actionUrl = it.url,
          type = it.type
      )
    }

    val secondFromTopBanner = banners?.secondFromTopBanner?.text

    val batchListSections = banners?.batchListSections?.toBatchListSectionBannersData(
        ToBannersResultFirstInput(vm)
    )

    // The second pair element becomes the carousel's activity id via toLongOrNull. An empty
    // optional or a non-numeric string gives null, while "42" gives 42L.
    val carouselSpec = banners?.carousel?.toBannerCarouselSpec(
        activityId = optionalActionType.value?.toLongOrNull(),
        tapHandler = ToBannersResultSecondInput(vm)
    )
    val bannersResult = BannersResult(
        topBanner = banner,
        bottomHeaderBanner = headerBanner,
        secondBannerText = secondFromTopBanner,
        batchListSectionBannersData = batchListSections,
        bannerCarouselSpec = carouselSpec,
    )
    return ISLce.Content(bannersResult)
  }
}
