/*
 * Defines styling for task-step elements: alignment and collapsible configs are ElementStyle
 * subclasses, while TextStyle maps a rule string to a color and text style.
 */
package com.instacart.shopper.task.platform.taskStep

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

sealed class ElementStyle {

    /**
     * TextStyle is nested here but does not extend ElementStyle, unlike AlignedConfig and
     * CollapsibleConfig.
     */
    data class TextStyle(
        val colorSpec: DesignColor,
        val textStyleSpec: DesignTextStyle
    ) {

        companion object {
            // The "primary" rule gets the success color and emphasized body text
            fun find(rule: String?): TextStyle {
                // Any other rule, null included, gets grayscale 60 and regular body text; both
                // checks use the same exact, case-sensitive match.
                val colorSpec = if (rule == "primary") ColorSpec.SystemSuccessRegular else ColorSpec.SystemGrayscale60
                val textStyleSpec = if (rule == "primary") TextStyleSpec.BodyEmphasized else TextStyleSpec.BodyRegular
                return TextStyle(colorSpec, textStyleSpec)
            }
        }
    }

    data class AlignedConfig(
        val style: AlignmentStyle?
    ) : ElementStyle() {

        /**
         * Each constant passes its own type string, so the null default never applies to these
         * three.
         */
        enum class AlignmentStyle(val type: String? = null) {
            PaddingLeft("padding_left"),
            AlignRight("align_right"),
            AlignCenter("align_center");

            /**
             * The empty companion allows extension functions on AlignmentStyle.Companion.
             */
            companion object
        }
    }

    data class CollapsibleConfig(
        val expandedStateTextSpec: AttributedTextSpec,
        val collapsedStateTextSpec: AttributedTextSpec
    ) : ElementStyle()
}
