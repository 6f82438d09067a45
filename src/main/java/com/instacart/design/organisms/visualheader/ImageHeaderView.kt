/*
 * A deprecated collapsing header view with a background image. `setImageHeader` fills in the
 * titles, subtitle, background colour and image from the given `ImageHeader` data. `setProgress`
 * is then called with the scroll offset to crossfade the expanded and collapsed titles and slide
 * the expanded content upward by a parallax distance. It also fades the background and image, and
 * blends the nav icon background's colour and elevation. An inset listener set up in `init` keeps
 * the top bar guidelines just below the system bars.
 */
package com.instacart.design.organisms.visualheader

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.instacart.design.R
import com.instacart.design.atoms.Image
import com.instacart.design.databinding.DsInternalImageHeaderBinding
import com.instacart.design.databinding.DsInternalImageHeaderFixedHeightConstraintsBinding
import com.instacart.design.view.setOnClick
import com.instacart.design.view.insets.WindowInsetProvider

@Deprecated("This component has been replaced by the HeaderImage compose component.")
class ImageHeaderView(context: Context) : ConstraintLayout(context), VisualHeaderView {
    private val binding = DsInternalImageHeaderBinding.inflate(LayoutInflater.from(context), this)

    private val fixedHeightConstraintsBinding by lazy {
        DsInternalImageHeaderFixedHeightConstraintsBinding
            .inflate(LayoutInflater.from(context))
    }
    /**
     * The nav icon background's elevation at offset 0; `setProgress` scales it down to zero as the
     * header collapses.
     */
    private val buttonElevation = context.resources.getDimension(R.dimen.ds_visual_header_button_expanded_elevation)
    /**
     * How far, in pixels, the expanded title, subtitle and image move up at offset 1.
     */
    private val parallaxDistance = context.resources.getDimension(R.dimen.ds_visual_header_parallax_distance)
    private val defaultTitleTextColor = ContextCompat.getColor(context, R.color.ds_visual_header_title_color)
    private val defaultSubtitleTextColor = ContextCompat.getColor(context, R.color.ds_visual_header_subtitle_color)
    private val navIconBackgroundColorStart = ContextCompat.getColor(context, R.color.ds_visual_header_nav_icon_background_color_start)
    private val navIconBackgroundColorEnd = ContextCompat.getColor(context, R.color.ds_visual_header_nav_icon_background_color_end)

    init {
        // Only the top system bar inset is used. For example, an inset of 24px and a toolbar
        // height of 56px put the top guideline at 24 and the bottom one at 80.
        WindowInsetProvider.onInsetChanged(this) { insets ->
            // Ignore IME-related inset changes
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            val toolbarHeight = resources.getDimensionPixelSize(R.dimen.ds_collapsed_top_bar_height)
            val horizontalPadding = resources.getDimensionPixelSize(com.google.android.material.R.dimen.abc_action_bar_default_padding_start_material)
            val buttonPadding = resources.getDimensionPixelSize(R.dimen.ds_visual_header_nav_icon_background_margin_start)

            // Update keylines
            binding.headerTopBarTopGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
                guideBegin = inset
            }
            binding.headerTopBarBottomGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
                guideBegin = inset + toolbarHeight
            }
            binding.headerNavIconBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The nav icon background's start margin is the sum of the action bar start
                // padding and the header's own button margin.
                marginStart = buttonPadding + horizontalPadding
            }
        }
    }

    fun setImageHeader(header: VisualHeader.ImageHeader) {
        val binding = binding
        binding.headerNavIconBackground.isVisible = header.showNavIconBackground
        val headerData = header.headerData
        val titleText = headerData.title
        binding.headerExpandedTitle.apply {
            text = titleText
            // A null `titleTextColor` falls back to the design system default colour.
            setTextColor(headerData.titleTextColor?.value(this) ?: defaultTitleTextColor)
        }
        binding.headerCollapsedTitle.text = titleText

        binding.headerExpandedSubtitle.apply {
            setTextColor(headerData.subtitleTextColor?.value(this) ?: defaultSubtitleTextColor)
            val subtitleText = headerData.subtitle
            // A null or empty subtitle hides the view and clears its text. Otherwise the text is
            // shown, and any click handler is removed with `setOnClick(null)`.
            if (subtitleText?.isNotEmpty() == true) {
                text = SpannableStringBuilder(subtitleText)
                this.setOnClick(null)
                isVisible = true
            } else {
                text = ""
                isVisible = false
            }
        }

        binding.headerBackground.setBackgroundColor(headerData.backgroundColor.value(binding.headerBackground))

        val image = headerData.image
        // With a null image, `headerImage` keeps whatever it last displayed.
        if (image != null) {
            setImage(image)
        }
    }

    private fun setImage(image: Image) {
        image.apply(binding.headerImage)
    }

    /**
     * Offset 0 shows the expanded state and 1 the collapsed state. At 0.25, `reverseOffset` is
     * 0.75, the expanded content is at alpha 0.75 and moved up by a quarter of `parallaxDistance`,
     * and the collapsed title is at alpha 0.25.
     */
    override fun setProgress(offset: Float) {
        val reverseOffset = 1.0f - offset
        val translation = -(parallaxDistance * offset)
        val binding = binding
        // This expression equals `offset`, so the collapsed title fades in as the expanded text
        // fades out.
        binding.headerCollapsedTitle.alpha = 1.0f - reverseOffset

        binding.headerExpandedTitle.apply {
            alpha = reverseOffset
            translationY = translation
        }

        binding.headerExpandedSubtitle.apply {
            alpha = reverseOffset
            translationY = translation
        }

        val navIconBackground = binding.headerNavIconBackground
        // Elevation and tint are only updated while the background is shown, which
        // `setImageHeader` decides from `showNavIconBackground`.
        if (navIconBackground.isVisible) {
            navIconBackground.elevation = (1 - offset) * buttonElevation
            // The tint is interpolated from the start colour at offset 0 to the end colour at
            // offset 1.
            ViewCompat.setBackgroundTintList(
                navIconBackground,
                ColorStateList.valueOf(
                    ArgbEvaluatorCompat.getInstance().evaluate(offset, navIconBackgroundColorStart, navIconBackgroundColorEnd)
                )
            )
        }

        binding.headerBackground.alpha = reverseOffset

        binding.headerImage.apply {
            // `imageAlpha` takes an integer from 0 to 255. For example, `reverseOffset` 0.75 gives
            // 191, since the fraction is truncated.
            imageAlpha = (255 * reverseOffset).toInt()
            translationY = translation
        }
    }
}
