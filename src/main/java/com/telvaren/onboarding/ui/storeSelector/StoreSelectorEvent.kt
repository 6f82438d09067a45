/*
 * Events that store rows send to the fragment: select or deselect a store id, open a map at
 * coordinates, or report that the selection limit is reached.
 */
package com.telvaren.onboarding.ui.storeSelector

sealed class StoreSelectorEvent {
    data class SelectStoreAction(val selectedStore: Int) :
        StoreSelectorEvent()
    data class DeselectStoreAction(val selectedStore: Int) :
        StoreSelectorEvent()
    data class ViewMapAction(val lat: Double, val lon: Double) :
        StoreSelectorEvent()
    object ShowStoresLimitReachedToast: StoreSelectorEvent()
}
