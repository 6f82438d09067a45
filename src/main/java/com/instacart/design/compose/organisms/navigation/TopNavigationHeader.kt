/*
 * Describes two header variants as value-like specs that each draw themselves through
 * Header(scrollProgress). CollapsingSpec forwards the progress as the collapse fraction, while
 * SmallSpec uses it only to decide whether the bottom border shows. Both override hashCode and
 * toString to account for slots they always treat as null or false.
 */
package com.instacart.design.compose.organisms.navigation

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText

@Deprecated("")
interface TopNavigationHeader {

    data class CollapsingSpec(
        val title: ResourceText,
        val startIcon: NavigationIconSpec,
        val endIcon1: ClickableIconSpec? = null,
        val endIcon2: ClickableIconSpec? = null
    ) : TopNavigationHeader {

        @Composable
        override fun Header(scrollProgress: Float) {
            // scrollProgress is passed unchanged as the collapse fraction, with no clamping at
            // this level.
            CollapsingHeader(
                text = title,
                spec = startIcon,
                fraction = scrollProgress,
                spec1 = endIcon1,
                spec2 = endIcon2
            )
        }

        // Also folds in the always-null cartButton and subHeaderBar slots.
        override fun hashCode(): Int {
            // Only title.resource feeds the hash, not the whole title; the icons are then mixed in
            // with the usual 31 multiplier.
            var result = title.resource.hashCode()
            result = 31 * result + startIcon.hashCode()
            result = 31 * result + (endIcon1?.hashCode() ?: 0)
            result = 31 * result + (endIcon2?.hashCode() ?: 0)
            // Multiplying by 961 (31 × 31) equals two more 31-steps that each add 0 for a null
            // slot: for a running value r, (r·31 + 0)·31 + 0 = 961·r.
            return result * 961
        }

        override fun toString(): String =
            "CollapsingSpec(title=$title, startIcon=$startIcon, endIcon1=$endIcon1, endIcon2=$endIcon2, " +
                "cartButton=null, subHeaderBar=null)"
    }

    data class SmallSpec(
        val title: RichTextSpec,
        val startIcon: NavigationIconSpec,
        val endIcon1: ClickableIconSpec? = null,
        val endIcon2: ClickableIconSpec? = null,
        val backgroundColor: ColorSpec = ColorSpec.Surface,
    ) : TopNavigationHeader {

        @Composable
        override fun Header(scrollProgress: Float) {
            SmallHeader(
                title = title,
                showBorder = scrollProgress != 0f,
                startIcon = startIcon,
                endIcon1 = endIcon1,
                endIcon2 = endIcon2,
                backgroundColor = backgroundColor
            )
        }

        // Also folds in the always-null customContentSlot, cartButton and subHeaderBar slots
        // and the always-false isElevated flag.
        override fun hashCode(): Int {
            var result = title.hashCode()
            // Each bare 31 * result step stands for a null slot adding 0: this one for
            // customContentSlot, and the two bare steps after endIcon2 for cartButton and
            // subHeaderBar.
            result = 31 * result
            result = 31 * result + startIcon.hashCode()
            result = 31 * result + (endIcon1?.hashCode() ?: 0)
            result = 31 * result + (endIcon2?.hashCode() ?: 0)
            result = 31 * result
            result = 31 * result
            // isElevated is always false here, so this step always adds the same fixed constant.
            result = 31 * result + false.hashCode()
            result = 31 * result + backgroundColor.hashCode()
            return result
        }

        /**
         * The null and false slots are written out so the text lists the same fields that hashCode
         * accounts for.
         */
        override fun toString(): String =
            "SmallSpec(title=$title, customContentSlot=null, startIcon=$startIcon, endIcon1=$endIcon1, " +
                "endIcon2=$endIcon2, cartButton=null, subHeaderBar=null, isElevated=false, " +
                "backgroundColor=$backgroundColor)"
    }

    @SuppressLint("ComposeUnstableReceiver")
    @Composable
    fun Header(scrollProgress: Float)
}
