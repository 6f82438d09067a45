/*
 * Turns the rewards detail state into Epoxy models each time data is set. Any screen state other
 * than Content yields a fixed shimmer skeleton. For Content, models are added in this order: an
 * optional error message, an optional locked row, the reward image, an optional info banner, the
 * title, the description and an optional disclaimer. Each optional block appears only when its
 * response field is non-null, and the list order follows the order of the add calls.
 */
package com.instacart.shopper.achievement.rewards_detail_screen.ui

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.Typed2EpoxyController
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.row.Row
import com.instacart.shopper.achievement.rewards.detail.screen.impl.R
import com.instacart.shopper.achievement.rewards_detail_screen.AchievementRewardsDetailEvent
import com.instacart.shopper.achievement.rewards_detail_screen.AchievementRewardsDetailState
import com.instacart.shopper.achievement.rewards_detail_screen.ScreenState
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsRowEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ShapeableImageEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ShimmerLoadingRectangleEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ShimmerLoadingTextEpoxyModel
import io.reactivex.rxjava3.functions.Consumer

class AchievementRewardsDetailController(
    val context: Context
) : Typed2EpoxyController<AchievementRewardsDetailState, Consumer<AchievementRewardsDetailEvent>>() {

    /**
     * Epoxy passes in the two values given to setData, and the models added here replace the
     * previous build, diffed by their ids.
     */
    override fun buildModels(
        state: AchievementRewardsDetailState?,
        callback: Consumer<AchievementRewardsDetailEvent>?
    ) {
        // If either value is null, nothing is added and the list ends up empty.
        if (state == null || callback == null) return
        val screenState = state.screenState
        // Every state that is not Content, loading or otherwise, falls back to the skeleton and
        // skips all response fields.
        if (screenState !is ScreenState.Content) {
            shimmerLoading()
            return
        }
        val response = screenState.rewardsDetailScreenResponse
        // The error banner does not stop the rest of the screen from being built. Its id embeds
        // the title, so a new title gives a new model while the same title keeps the row stable
        // across rebuilds.
        response.error?.let {
            add(
                ComposeEpoxyModel(
                    ServiceMessageSpec(
                        ServiceMessageSpec.ColorStyle.Detriment,
                        it.title,
                        it.message,
                        null,
                        null
                    ),
                    false
                ) { spec -> ServiceMessage(spec) }.id("achievement_error[${it.title}]")
            )
        }

        // Shown as a row whose label is the locked text with a lock icon leading it.
        response.lockedText?.let {
            val spec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
                leading(RowBuilder.Label(it), DsRowSpec.LeadingOption.Icon(Icons.Locked, null))
            }.build("")
            add(
                ComposeEpoxyModel(spec, false) { rowSpec -> DsRow(rowSpec) }.id("achievement_locked_text")
            )
        }

        // The image is always added, whatever imageUrl holds. Its height uses the same
        // picture-height dimen as the loading rectangle. The lambda rounds all four corners with
        // the 12pt brand radius, which getDimension returns in pixels.
        add(
            ShapeableImageEpoxyModel(
                response.imageUrl,
                R.drawable.achievement_rewards_detail_image,
                R.drawable.achievement_rewards_detail_image,
                R.dimen.shopper_achievement_rewards_detail_screen_picture_height
            ) { view: ShapeableImageView ->
                view.shapeAppearanceModel = view.shapeAppearanceModel
                    .toBuilder()
                    .setAllCorners(
                        CornerFamily.ROUNDED,
                        context.resources.getDimension(com.instacart.design.R.dimen.ds_brand_radius_12pt)
                    )
                    .build()
            }.id("achievement_image")
        )

        // Uses the view-based Row builder rather than the Compose one, so it is wrapped in
        // DsRowEpoxyModel with a rounded highlight background, a light highlight tint and 12pt
        // side margins. Label and icon share the brand-highlight color.
        response.infoText?.let { infoText ->
            val row = com.instacart.design.row.RowBuilder(
                com.instacart.design.R.style.ds_body_medium_1,
                com.instacart.design.R.style.ds_body_medium_2
            ).apply {
                leading(
                    label(
                        infoText,
                        TextColor.toTextColor(SemanticColor.BRAND_HIGHLIGHT_REGULAR)
                    ),
                    Row.LeadingOption.Icon(
                        Icons.Information,
                        SemanticColor.BRAND_HIGHLIGHT_REGULAR
                    )
                )
            }.build("")
            add(
                DsRowEpoxyModel(
                    row,
                    backgroundResource = com.telvaren.coreui.R.drawable.round_brand_higlight_light_rectangle,
                    backgroundTintColorRes = com.instacart.design.R.color.ds_brand_highlight_light,
                    horizontalMarginResource = com.instacart.design.R.dimen.ds_space_12pt
                ).id("achievement_info_text")
            )
        }

        // Title and description are read from response.content without null checks, so these two
        // rows are present in every Content state.
        val titleSpec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
            leading(response.content.title)
        }.build("")
        add(
            ComposeEpoxyModel(titleSpec, false) { rowSpec -> DsRow(rowSpec) }
                .id("achievement_content_title_text")
        )

        val subtitleSpec = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular).apply {
            leading(
                RowBuilder.Label(
                    response.content.description.parseAsHtmlRichText(),
                    TextStyleSpec.BodyRegular
                )
            )
        }.build("")
        add(
            ComposeEpoxyModel(subtitleSpec, false) { rowSpec -> DsRow(rowSpec) }
                .id("achievement_content_subtitle_text")
        )

        // The 24dp spacer is added only together with the disclaimer, separating it from the
        // description above.
        response.disclaimer?.let { dis ->
            add(
                ComposeEpoxyModel(Unit, false) { Spacer(Modifier.height(24.dp)) }
                    .id("achievement_line_break")
            )
            // Prefer the HTML description, falling back to the plain one when it is blank
            val description = dis.descriptionHtml.takeIf { it.isNotBlank() }?.let {
                // For example, a descriptionHtml made only of spaces fails isNotBlank, so the
                // plain description is parsed instead.
                it.parseAsHtmlRichText()
            } ?: dis.description.parseAsHtmlRichText()
            val disclaimerSpec = RowBuilder(
                TextStyleSpec.BodyEmphasized,
                TextStyleSpec.BodyRegular,
                TextStyleSpec.BodyRegular
            ).apply {
                // The disclaimer title takes the builder's first style, while the description
                // overrides its style with AccentRegular.
                leading(
                    label(dis.title),
                    label(description, style = TextStyleSpec.AccentRegular),
                    null
                )
            }.build("")
            add(
                ComposeEpoxyModel(disclaimerSpec, false) { rowSpec -> DsRow(rowSpec) }
                    .id("achievement_disclaimer_text")
            )
        }
    }

    /**
     * Adds six models with fixed ids in content order: a title line, an image-height rectangle, a
     * text line, a 24dp gap, and two more text lines. Widths and paddings all come from dimens.
     */
    private fun shimmerLoading() {
        add(
            ShimmerLoadingTextEpoxyModel(
                loadingTextWidth = R.dimen.shopper_achievement_rewards_detail_screen_loading_title_width,
                loadingTextPaddingLeft = com.instacart.design.R.dimen.ds_space_16pt,
                loadingTextPaddingBottom = com.instacart.design.R.dimen.ds_space_24pt
            ).id("loading_title_1")
        )

        add(
            ShimmerLoadingRectangleEpoxyModel(
                R.dimen.shopper_achievement_rewards_detail_screen_picture_height
            ).id("loading_image")
        )

        add(
            ShimmerLoadingTextEpoxyModel(
                loadingTextWidth = R.dimen.shopper_achievement_rewards_detail_screen_loading_title_width,
                loadingTextPaddingLeft = com.instacart.design.R.dimen.ds_space_16pt,
                loadingTextPaddingTop = com.instacart.design.R.dimen.ds_space_24pt
            ).id("loading_title_2")
        )

        // This 24dp gap has the same height as the spacer placed before the disclaimer.
        add(
            ComposeEpoxyModel(Unit, false) { Spacer(Modifier.height(24.dp)) }
                .id("loading_space")
        )

        // This is the only skeleton line that uses the description width; the line after it goes
        // back to the title width.
        add(
            ShimmerLoadingTextEpoxyModel(
                loadingTextWidth = R.dimen.shopper_achievement_rewards_detail_screen_loading_description_width,
                loadingTextPaddingLeft = com.instacart.design.R.dimen.ds_space_16pt,
                loadingTextPaddingBottom = com.instacart.design.R.dimen.ds_space_12pt
            ).id("loading_title_3")
        )

        add(
            ShimmerLoadingTextEpoxyModel(
                loadingTextWidth = R.dimen.shopper_achievement_rewards_detail_screen_loading_title_width,
                loadingTextPaddingLeft = com.instacart.design.R.dimen.ds_space_16pt,
                loadingTextPaddingBottom = com.instacart.design.R.dimen.ds_space_24pt
            ).id("loading_title_4")
        )
    }
}
