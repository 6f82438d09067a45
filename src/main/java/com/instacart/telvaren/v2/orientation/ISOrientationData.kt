/*
 * Describes one orientation step for a screen to render. Subclasses supply button, title and
 * subtitle text resolved against Android Resources, plus tracking strings and a content layout.
 * The header icon, second subtitle and image have defaults. Nested sealed types model the image
 * source, text that is looked up later, and the layout resource a step uses, split into
 * bottom-sheet and full-screen variants.
 */
package com.instacart.telvaren.v2.orientation

import android.content.res.Resources

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

import com.instacart.telvaren.R

abstract class ISOrientationData {

    abstract fun buttonText(resources: Resources): String

    @DrawableRes open fun headerIcon(): Int = R.drawable.is_chat_smile

    abstract fun titleText(resources: Resources): String?

    abstract fun subTitleText(resources: Resources): String?

    open fun subTitle2Text(resources: Resources): String? {
        // Null means there is no second subtitle; LegacyStep overrides this to read
        // subTitle2TextId.
        return null
    }

    open val image: Image? = null

    /**
     * An image is a drawable resource id, an animation referenced by a JSON string, or a Path that
     * carries no data.
     */
    sealed class Image {
        data class Drawable(@DrawableRes val drawable: Int) : Image()
        data class Animation(val lottieAnimationJson: String) : Image()
        class Path : Image() {
            /**
             * Path has no fields, so all Path instances are equal and share the class hash.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Path) return false
                return true
            }

            override fun hashCode(): Int = javaClass.hashCode()

            override fun toString(): String = "Path(imagePath=null)"
        }
    }

    /**
     * Defers text lookup until Resources is available. Dynamic runs its block on every evaluate
     * call and, not being a data class, compares by identity.
     */
    sealed class TextResource {
        abstract fun evaluate(resources: Resources): String?

        class Dynamic(val block: (resources: Resources) -> String?) : TextResource() {
            override fun evaluate(resources: Resources): String? = block(resources)
        }
    }

    /**
     * Each layout variant is a singleton object holding its layout resource id, so variants
     * compare by identity and a when over them can be exhaustive.
     */
    abstract val contentLayout: ContentLayout?
    sealed class ContentLayout(@LayoutRes val layoutRes: Int) {
        sealed class BottomSheet(layoutId: Int) : ContentLayout(layoutId) {
            object Animation : BottomSheet(R.layout.partial_orientation_bottomsheet_animation)
        }

        sealed class FullScreen(layoutId: Int) : ContentLayout(layoutId) {
            object LargeAnimation : FullScreen(R.layout.large_image_partial_orientation_fullscreen_animation)
            object Animation : FullScreen(R.layout.partial_orientation_fullscreen_animation)
        }
    }

    abstract val trackingAction: String?
    abstract val trackingEventState: String?
}
