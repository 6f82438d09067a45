/*
 * Results carrying either the loaded category details or the id of the category whose expansion
 * toggled, for the system check state.
 */
package com.instacart.shopper.system.check

import com.instacart.shopper.mvi.MviResult

sealed class SystemCheckResult : MviResult() {
  data class ScreenLoad(val categories: List<CategoryDetails>) : SystemCheckResult()
  data class ToggleCategoryExpansion(val categoryId: String) : SystemCheckResult()
}
