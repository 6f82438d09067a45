/*
 * Describes orientation content in three shapes: a bottom sheet with optional illustration, link
 * and action, a full-screen flow of pages under a toolbar, and a tooltip placed by a coachmark
 * display direction. Illustrations come as a URI, a drawable resource or an optional animation
 * path, and click handlers default to no-ops so callers pass only the ones they need.
 */
package com.instacart.shopper.orientation

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import com.instacart.design.organisms.coachmarks.Coachmark
import java.util.UUID

sealed class OrientationData {

    sealed class Image {
        data class URI(val uri: String, val scaleType: ImageView.ScaleType): Image() {
            constructor(uri: String) : this(uri, ImageView.ScaleType.CENTER_CROP)
        }
        /**
         * Unlike URI, Resource is not a data class, so two instances with the same resId and scale
         * type are not equal.
         */
        class Resource(@DrawableRes val resId: Int, val scaleType: ImageView.ScaleType): Image() {
            constructor(@DrawableRes resId: Int) : this(resId, ImageView.ScaleType.CENTER_CROP)
        }
        data class Animation(val animationPath: String? = null): Image()
        enum class Ratio(val value: String) {
            /**
             * Values use the ConstraintLayout dimension-ratio form, where H sets the height from
             * the width: at 16:9 a 320-pixel-wide view is 180 pixels high.
             */
            RATIO_16_9("H,16:9"),
            RATIO_4_3("H,4:3"),
            RATIO_1_1("H,1:1")
        }
    }

    data class Sheet(
        val illustration: Image? = null,
        val illustrationContentDescription: String? = null,
        val title: String,
        val description: String,
        val link: String? = null,
        val linkAction: () -> Unit = {},
        val primaryAction: String? = null,
        val primaryActionClick: () -> Unit = {},
        val closeText: String,
        val closeAction: () -> Unit = {}
    ): OrientationData()

    data class Full(
        val title: CharSequence? = null,
        val navigationIcon: Int? = null,
        val navigationClickListener: View.OnClickListener = View.OnClickListener { },
        val centerImage: Image? = null,
        val menuItemText: String? = null,
        @DrawableRes val menuItemIcon: Int? = null,
        val menuItemClickListener: Toolbar.OnMenuItemClickListener = Toolbar.OnMenuItemClickListener { false },
        val orientations: List<Page>,
        val acceptAction: () -> Unit = {}
    ): OrientationData() {
        // Each page gets a random UUID by default, so two pages built with the same content still
        // differ in id and compare unequal.
        data class Page(
            val id: String = UUID.randomUUID().toString(),
            val illustration: Image,
            val illustrationRatio: Image.Ratio = Image.Ratio.RATIO_16_9,
            val title: CharSequence?,
            val titleAlignment: Alignment = Alignment.CENTER,
            val description: CharSequence?,
            val descriptionAlignment: Alignment = Alignment.CENTER,
            val acceptActionText: String
        )
        enum class Alignment {
            START,
            CENTER,
            END
        }
    }

    data class ToolTip(
        val text: String,
        val direction: Coachmark.Display,
        val onDismissListener: () -> Unit = { /** no-op **/}
    ): OrientationData()
}
