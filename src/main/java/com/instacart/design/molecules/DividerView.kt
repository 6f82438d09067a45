/*
 * Draws a horizontal divider as a view background: a solid color inset by four spacings, with the
 * view's minimum height set to the two vertical spacings plus the line height. The constructor
 * reads a numeric style index and a subsection flag from XML attributes, copies the chosen Style's
 * values into the six properties, then calls updateStyle to build the drawable. The public setters
 * all go through updateStyle with checkUnchanged set, so a call that changes nothing skips
 * rebuilding the background. Style holds fixed presets, each pairing a line height and color with
 * four spacings.
 */
package com.instacart.design.molecules

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.View
import com.instacart.design.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor

/**
 * The properties have private setters, so only init and updateStyle write them; callers change
 * them through setStyle, setSubsection or setVerticalSpace.
 */
@Deprecated("Use N divider instead")
class DividerView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    /**
     * Space between top of the view and line
     */
    var topSpace: Dimension = DEFAULT_STYLE.topSpace
        private set

    /**
     * Space between bottom of the view and line
     */
    var bottomSpace: Dimension = DEFAULT_STYLE.bottomSpace
        private set

    /**
     * Space between left of the view and line
     */
    var leftSpace: Dimension = DEFAULT_STYLE.leftSpace
        private set

    /**
     * Space between right of the view and line
     */
    var rightSpace: Dimension = DEFAULT_STYLE.rightSpace
        private set

    /**
     * Height of the Line
     */
    var lineHeight: Dimension = DEFAULT_STYLE.lineHeight
        private set

    /**
     * Color of the Line
     */
    var lineColor: Color = DEFAULT_STYLE.lineColor
        private set

    init {
        val styledAttributes = R.styleable.DividerView
        // Starts as the default preset so that a missing or unrecognised style attribute leaves
        // the ClassicDefault values in place.
        var style: Style = DEFAULT_STYLE

        topSpace = style.topSpace
        bottomSpace = style.bottomSpace
        leftSpace = style.leftSpace
        rightSpace = style.rightSpace
        lineHeight = style.lineHeight
        lineColor = style.lineColor

        // No default style attribute or resource is passed, so only values set on the tag or its
        // XML style apply; the array is recycled once both values are read.
        val a = context.obtainStyledAttributes(attrs, styledAttributes, 0, 0)

        // getInt returns -1 when the attribute is absent, which falls to else and keeps the
        // default; for example 4 selects VisionSmall, while 7 keeps ClassicDefault.
        style = when (a.getInt(R.styleable.DividerView_ds_divider_style, -1)) {
            0 -> Style.ClassicDefault
            1 -> Style.ClassicSubsection
            2 -> Style.VisionDefault
            3 -> Style.VisionSubsection
            4 -> Style.VisionSmall
            5 -> Style.VisionModule
            6 -> Style.VisionNegativeSpace
            else -> style
        }

        topSpace = style.topSpace
        bottomSpace = style.bottomSpace

        // The flag overrides only the horizontal spacing with the keyline resource; top, bottom,
        // height and color still come from the chosen style, so a VisionSmall divider with the
        // flag keeps its small vertical spacing.
        if (a.getBoolean(R.styleable.DividerView_subsection, false)) {
            leftSpace = SUBSECTION_HORIZONTAL_SPACE
            rightSpace = SUBSECTION_HORIZONTAL_SPACE
        } else {
            leftSpace = style.leftSpace
            rightSpace = style.rightSpace
        }

        lineHeight = style.lineHeight
        lineColor = style.lineColor
        a.recycle()

        // Called without checkUnchanged so the background is built once here, even though the
        // arguments equal the fields just assigned.
        updateStyle()
    }

    /**
     * Every parameter defaults to the current field, so callers pass only what they change. It
     * stores the values first, then resolves each Dimension and Color against this view with
     * value(this) into the ints that InsetDrawable and minimumHeight take.
     */
    private fun updateStyle(
        leftSpace: Dimension = this.leftSpace,
        rightSpace: Dimension = this.rightSpace,
        topSpace: Dimension = this.topSpace,
        bottomSpace: Dimension = this.bottomSpace,
        lineHeight: Dimension = this.lineHeight,
        lineColor: Color = this.lineColor,
        checkUnchanged: Boolean = false
    ) {
        // Returns early only when asked to and when all six values are equal by equals to the
        // stored ones; otherwise the background is rebuilt even if one value changed.
        if (checkUnchanged
            && leftSpace == this.leftSpace
            && rightSpace == this.rightSpace
            && topSpace == this.topSpace
            && bottomSpace == this.bottomSpace
            && lineHeight == this.lineHeight
            && lineColor == this.lineColor
        ) {
            return
        }

        this.leftSpace = leftSpace
        this.rightSpace = rightSpace
        this.topSpace = topSpace
        this.bottomSpace = bottomSpace
        this.lineHeight = lineHeight
        this.lineColor = lineColor

        // From here the local vals shadow the parameters and hold resolved ints rather than
        // Dimension values.
        val drawable = ColorDrawable(lineColor.value(this))
        val topSpace = topSpace.value(this)
        val bottomSpace = bottomSpace.value(this)
        val leftSpace = leftSpace.value(this)
        val rightSpace = rightSpace.value(this)

        // InsetDrawable sizes the color to whatever area is left inside the insets, so the drawn
        // thickness is the view height minus topSpace and bottomSpace rather than lineHeight
        // itself.
        background = InsetDrawable(drawable, leftSpace, topSpace, rightSpace, bottomSpace)
        // Reserves room for both spacings plus the line; for example spacings resolving to 24 and
        // 24 pixels and a line resolving to 2 pixels give a minimum height of 50.
        minimumHeight = topSpace + bottomSpace + lineHeight.value(this)
    }

    /**
     * Replaces all six values with the preset's, horizontal spacing included, so an earlier
     * setSubsection choice is overwritten.
     */
    fun setStyle(style: Style) {
        updateStyle(
            leftSpace = style.leftSpace,
            rightSpace = style.rightSpace,
            topSpace = style.topSpace,
            bottomSpace = style.bottomSpace,
            lineHeight = style.lineHeight,
            lineColor = style.lineColor,
            checkUnchanged = true
        )
    }

    @Deprecated("Use setStyle instead")
    fun setSubsection(subsection: Boolean) {
        // Turning the flag off sets horizontal spacing to zero dp rather than restoring the
        // current style's spacing.
        val space = if (subsection) SUBSECTION_HORIZONTAL_SPACE else Dimension.Dp(0)
        updateStyle(leftSpace = space, rightSpace = space, checkUnchanged = true)
    }

    /**
     * A null space keeps both current vertical spacings; a non-null one sets top and bottom to the
     * same value.
     */
    fun setVerticalSpace(space: Dimension?) {
        updateStyle(
            topSpace = space ?: topSpace,
            bottomSpace = space ?: bottomSpace,
            checkUnchanged = true
        )
    }

    /**
     * Vertical spacings must be resource dimensions and line height must be in dp, while
     * horizontal spacing can be either kind.
     */
    abstract class Style(
        val lineHeight: Dimension.Dp,
        val lineColor: ResourceColor,
        val leftSpace: Dimension,
        val rightSpace: Dimension,
        val topSpace: Dimension.Resource,
        val bottomSpace: Dimension.Resource
    ) {
        data object ClassicDefault : Style(
            lineHeight = Dimension.Dp(1),
            lineColor = ResourceColor(R.color.ds_system_grayscale_20),
            leftSpace = Dimension.Dp(0),
            rightSpace = Dimension.Dp(0),
            topSpace = Dimension.Resource(R.dimen.ds_space_12pt),
            bottomSpace = Dimension.Resource(R.dimen.ds_space_12pt)
        )

        data object ClassicSubsection : Style(
            lineHeight = Dimension.Dp(1),
            lineColor = ResourceColor(R.color.ds_system_grayscale_20),
            leftSpace = Dimension.Resource(R.dimen.ds_keyline_1),
            rightSpace = Dimension.Resource(R.dimen.ds_keyline_1),
            topSpace = Dimension.Resource(R.dimen.ds_space_12pt),
            bottomSpace = Dimension.Resource(R.dimen.ds_space_12pt)
        )

        data object VisionDefault : Style(
            lineHeight = Dimension.Dp(1),
            lineColor = ResourceColor(R.color.ds_system_grayscale_20),
            leftSpace = Dimension.Dp(0),
            rightSpace = Dimension.Dp(0),
            topSpace = Dimension.Resource(R.dimen.ds_space_8pt),
            bottomSpace = Dimension.Resource(R.dimen.ds_space_8pt)
        )

        data object VisionSubsection : Style(
            lineHeight = Dimension.Dp(1),
            lineColor = ResourceColor(R.color.ds_system_grayscale_20),
            leftSpace = Dimension.Resource(R.dimen.ds_keyline_1),
            rightSpace = Dimension.Resource(R.dimen.ds_keyline_1),
            topSpace = Dimension.Resource(R.dimen.ds_space_8pt),
            bottomSpace = Dimension.Resource(R.dimen.ds_space_8pt)
        )

        data object VisionSmall : Style(
            lineHeight = Dimension.Dp(1),
            lineColor = ResourceColor(R.color.ds_system_grayscale_20),
            leftSpace = Dimension.Dp(0),
            rightSpace = Dimension.Dp(0),
            topSpace = Dimension.Resource(R.dimen.ds_space_4pt),
            bottomSpace = Dimension.Resource(R.dimen.ds_space_4pt)
        )

        /**
         * The only preset with an 8 dp line, paired with a different grayscale color resource.
         */
        data object VisionModule : Style(
            lineHeight = Dimension.Dp(8),
            lineColor = ResourceColor(R.color.ds_system_grayscale_10),
            leftSpace = Dimension.Dp(0),
            rightSpace = Dimension.Dp(0),
            topSpace = Dimension.Resource(R.dimen.ds_space_4pt),
            bottomSpace = Dimension.Resource(R.dimen.ds_space_4pt)
        )

        /**
         * Same spacings and line height as VisionDefault, differing only in its color resource.
         */
        data object VisionNegativeSpace : Style(
            lineHeight = Dimension.Dp(1),
            lineColor = ResourceColor(R.color.ds_transparent),
            leftSpace = Dimension.Dp(0),
            rightSpace = Dimension.Dp(0),
            topSpace = Dimension.Resource(R.dimen.ds_space_8pt),
            bottomSpace = Dimension.Resource(R.dimen.ds_space_8pt)
        )
    }

    companion object {
        /**
         * Used by both the subsection attribute and setSubsection; it is the same keyline
         * dimension the subsection presets use for their horizontal spacing.
         */
        val SUBSECTION_HORIZONTAL_SPACE = Dimension.Resource(R.dimen.ds_keyline_1)
        val DEFAULT_STYLE = Style.ClassicDefault
    }
}
