/*
 * The two help menu variants: a full menu and a light one.
 */
package com.instacart.shopper.automate.cyclecounts.help

enum class HelpMenuType {
    FULL_MENU, LIGHT_MENU
}
