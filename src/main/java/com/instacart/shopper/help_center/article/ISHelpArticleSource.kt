/*
 * Labels where an article was opened from. toString returns the label, so HELP_SEARCH prints as
 * "Help Search".
 */
package com.instacart.shopper.help_center.article

enum class ISHelpArticleSource(val value: String = "") {
    HELP_CENTER("Help Center"),
    HELP_CATEGORY("Help Category"),
    HELP_SEARCH("Help Search"),
    DEEPLINK("Deeplink"),
    CONTEXTUAL_LINK("Contextual Link"),
    UNKNOWN();

    override fun toString(): String = value
}
