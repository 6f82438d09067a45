/*
 * Help actions; each key is the value GetHelp stores under help_type.
 */
package com.instacart.shopper.app.quality

internal enum class HelpType(val key: String) {
    CONTACT_SUPPORT("contact_support"),
    HELP_CENTER("help_center"),
    HELP_CATEGORY("help_category"),
    HELP_ARTICLE("help_article"),
    HELP_SEARCH("help_search")
}
