/*
 * Lists four layout content kinds: top navigation, toast, bottom bar and bottom sheet.
 */
package com.instacart.shopper.ids.compose.scaffold

enum class ScaffoldLayoutContent {
    TopNavigation, Toast, BottomBar, BottomSheet
}
