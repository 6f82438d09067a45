/*
 * Lists the outcomes that heavy-order preference work can report as MviResult subclasses: loading,
 * a failed load, loaded content, a toggle, a finished or failed save, and back press.
 */
package com.instacart.shopper.preferences.heavy.order

import com.instacart.shopper.mvi.MviResult

sealed class HeavyOrderPreferencesResult : MviResult() {
    object Loading : HeavyOrderPreferencesResult()
    data class LoadFailed(val throwable: Throwable) : HeavyOrderPreferencesResult()
    data class Content(val content: HeavyOrderPreferencesServiceModel?) : HeavyOrderPreferencesResult()
    data class Toggle(val optIn: Boolean) : HeavyOrderPreferencesResult()
    data class SaveCompleted(val optedIn: Boolean) : HeavyOrderPreferencesResult()
    /**
     * whileOptingIn tells which direction the failed save was heading.
     */
    data class SaveFailed(val whileOptingIn: Boolean) : HeavyOrderPreferencesResult()
    object BackPressed : HeavyOrderPreferencesResult()
}
