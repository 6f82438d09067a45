/*
 * Lists the info sheet variants; the help empty state is the only one.
 */
package com.instacart.shopper.lfw.info.sheet

enum class InfoSheetType {
    HELP_EMPTY_STATE
}
