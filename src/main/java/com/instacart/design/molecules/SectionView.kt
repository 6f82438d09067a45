/*
 * SectionView inflates a header layout into itself, marks itself, its title and its subtitle as
 * accessibility headings, and then draws a Section model through setSection. Each setSection call
 * sizes the view from the section's Spacing and sets the title and subtitle text. It also hides
 * the trailing text, subtitle icon, action and action icon button, so nothing from an earlier call
 * stays visible.
 */
package com.instacart.design.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.instacart.design.atoms.TextColor
import com.instacart.design.atoms.TextUtils
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.icon.R
import com.instacart.design.icon.databinding.DsInternalSectionBinding
import com.instacart.design.view.setOnClick
import com.instacart.design.view.setTextColor
import com.instacart.design.view.setAccessibilityNodeInfo
import kotlin.math.roundToInt
import com.instacart.design.R as DesignR

/**
 * Header of a given section to provide a title and optional subtitle.
 */

@Deprecated(
    message = "Migrate to compose Section. See documentation at https://design-docs.example/android/molecules-header/"
)
class SectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    val binding: DsInternalSectionBinding

    init {
        // The layout must be inflated into this view before bind, because bind looks up the child
        // views inside it.
        inflate(context, R.layout.ds_internal_section, this)

        binding = DsInternalSectionBinding.bind(this)

        binding.dsSectionAction.setTextColor(TextColor.ACTION)

        this.setAccessibilityNodeInfo { _: View, info: AccessibilityNodeInfoCompat ->
            info.isHeading = true
        }

        binding.dsSectionTitle.setAccessibilityNodeInfo { _: View, info: AccessibilityNodeInfoCompat ->
            info.isHeading = true
        }

        binding.dsSectionSubtitle.setAccessibilityNodeInfo { _: View, info: AccessibilityNodeInfoCompat ->
            info.isHeading = true
        }

        binding.dsSectionActionIconButton.setIcon(Icons.ArrowRight)

        // The default 58dp is converted to pixels by screen density (density 2.0 gives 116 px),
        // and setSection later replaces it.
        minHeight = (58 * context.resources.displayMetrics.density).roundToInt()

        setBackgroundResource(DesignR.drawable.ds_selector_ripple)
    }

    fun setSection(section: Section) {
        val spacing = section.spacing

        minHeight = spacing.minHeight.value(this)

        // The same vertical value sets the top guideline's offset from the start and the bottom
        // guideline's offset from the end, so the content is padded evenly; CLASSIC gives 16dp on
        // each side.
        val expectedVerticalBias = spacing.vertical.value(this)

        binding.guidelineTop.setGuidelineBegin(expectedVerticalBias)
        binding.guidelineBottom.setGuidelineEnd(expectedVerticalBias)

        binding.dsSectionSubtitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Inside this block, this is the layout params, so the view is passed explicitly.
            this.topMargin = spacing.interior.value(this@SectionView)
        }

        binding.dsSectionTitle.run {
            this.text = section.title
            TextUtils.setTextStyle(this, section.titleTextStyle)
        }

        binding.dsSectionTrailing.run {
            this.text = null
            isVisible = false
        }

        binding.dsSectionSubtitle.run {
            val subtitle = section.subtitle
            this.text = subtitle
            // A null, empty or whitespace-only subtitle is hidden.
            this.isVisible = subtitle != null && !subtitle.isBlank()
        }

        binding.dsSectionSubtitleIcon.isVisible = false

        binding.dsSectionAction.isVisible = false

        binding.dsSectionActionIconButton.isVisible = false

        this.setOnClick(null)
    }

}
