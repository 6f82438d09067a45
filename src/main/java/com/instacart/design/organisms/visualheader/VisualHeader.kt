package com.instacart.design.organisms.visualheader

@Deprecated(
    message = "This component has been replaced by the HeaderImage compose component.",
    replaceWith = ReplaceWith(
        expression = "HeaderImage",
        "com.instacart.design.compose.atoms.HeaderImage"
    )
)
sealed class VisualHeader {
    /**
     * ImageHeaderView shows or hides the nav icon background from this flag.
     */
    abstract val showNavIconBackground: Boolean

    /**
     * A header with a background image. The expanded text scrolls away with the header.
     */
    sealed class ImageHeader : VisualHeader() {
        /**
         * Supplies the title, subtitle, colours, background and optional image that setImageHeader
         * applies.
         */
        abstract val headerData: ImageHeaderData

        /**
         * An image header that wraps the height of its content.
         */
        data class WrappedHeight(
            override val headerData: ImageHeaderData,
            override val showNavIconBackground: Boolean = true,
        ) : ImageHeader()
    }

    class HeroCarouselHeader : VisualHeader() {
        /**
         * Fixed to true here, so callers cannot turn it off.
         */
        override val showNavIconBackground: Boolean = true
    }
}
