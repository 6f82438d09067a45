/*
 * Turns the store content, the event relay and the current picks into one row model per store.
 * Each row carries its selected state and the click listeners that decide which event to emit,
 * while the controller itself keeps no selection.
 */
package com.telvaren.onboarding.ui.storeSelector

import android.view.View
import com.airbnb.epoxy.Typed3EpoxyController
import com.telvaren.onboarding.model.ISIssStoreSelectorContent
import com.jakewharton.rxrelay3.Relay

class IssStoreSelectorController : Typed3EpoxyController<ISIssStoreSelectorContent, Relay<StoreSelectorEvent>, List<Int>>() {

    override fun buildModels(data: ISIssStoreSelectorContent, relay: Relay<StoreSelectorEvent>, selectedStoresList: List<Int>) {

        // Keeps the first store for each id, so ids [7, 3, 7] give two rows, 7 then 3, and row ids
        // stay unique.
        val storesWithoutDuplicates = data.stores
            .distinctBy {
                it.id
            }

        storesWithoutDuplicates.forEachIndexed { index, store ->
            IssStoreSelectorModel(
                selected = selectedStoresList.contains(store.id),
                lastInList = (index == (storesWithoutDuplicates.size - 1))
            ).apply {
                id(store.id)
                this.store = store
                clickMapListener = View.OnClickListener {
                    relay.accept(
                        StoreSelectorEvent.ViewMapAction(
                            this.store.address.lat,
                            this.store.address.lon
                        )
                    )
                }
                selectListener = View.OnClickListener {
                    val id = this.store.id

                    // A picked store is always deselected. Otherwise it is picked only while fewer
                    // than selectionLimit ids are held, so with a limit of 4 and four ids already
                    // picked the tap yields the limit toast.
                    when {
                        selectedStoresList.contains(id) -> relay.accept(
                            StoreSelectorEvent.DeselectStoreAction(
                                id
                            )
                        )
                        selectedStoresList.size < data.selectionLimit -> relay.accept(
                            StoreSelectorEvent.SelectStoreAction(
                                id
                            )
                        )
                        else -> relay.accept(
                            StoreSelectorEvent.ShowStoresLimitReachedToast
                        )
                    }
                }
            }.also {
                add(it)
            }
        }
    }
}
