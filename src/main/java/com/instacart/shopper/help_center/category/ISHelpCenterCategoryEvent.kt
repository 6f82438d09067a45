/*
 * Lists the user actions the category screen reports: link taps, support, back and content
 * loading.
 */
package com.instacart.shopper.help_center.category

sealed class ISHelpCenterCategoryEvent {
    /**
     * Events without fields are equal whenever their classes match.
     */
    override fun equals(other: Any?): Boolean {
        return other?.javaClass == javaClass
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }

    data class ClickLink(val url: String, val position: Int) : ISHelpCenterCategoryEvent()

    class ClickSupport : ISHelpCenterCategoryEvent()

    class ClickBack : ISHelpCenterCategoryEvent()

    class LoadContent : ISHelpCenterCategoryEvent()
}
