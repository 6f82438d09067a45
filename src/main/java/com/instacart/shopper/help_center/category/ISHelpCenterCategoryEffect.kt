/*
 * Lists the one-shot actions the category screen asks its host to take: open a link, launch
 * support, or close.
 */
package com.instacart.shopper.help_center.category

import com.instacart.shopper.help_center.HelpCenterSupport
import com.instacart.shopper.shopper.help_center.ISHelpCenterData

sealed class ISHelpCenterCategoryEffect {

    /**
     * Base equality is by runtime class, so any two CloseScreen instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other?.javaClass == javaClass
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }

    class NavigateToLink(val data: ISHelpCenterData, val url: String) : ISHelpCenterCategoryEffect() {

        /**
         * Replaces the class-only check so links compare by url and data.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToLink) return false
            return url == other.url && data == other.data
        }

        override fun hashCode(): Int {
            return url.hashCode() * 31 + data.hashCode()
        }

        override fun toString(): String {
            return "NavigateToLink(url=$url, data=$data)"
        }
    }

    data class LaunchSupport(val support: HelpCenterSupport) : ISHelpCenterCategoryEffect()

    class CloseScreen : ISHelpCenterCategoryEffect()
}
