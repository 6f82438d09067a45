/*
 * Events the system check screen sends: the initial load and toggling one category's expansion by
 * id.
 */
package com.instacart.shopper.system.check

import com.instacart.shopper.mvi.MviEvent

sealed class SystemCheckEvent : MviEvent() {
  data object ScreenLoad : SystemCheckEvent()
  data class ToggleCategoryExpansion(val categoryId: String) : SystemCheckEvent()
}
