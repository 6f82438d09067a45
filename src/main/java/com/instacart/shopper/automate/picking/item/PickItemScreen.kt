/*
 * Hosts the picking-item UI in Compose, backed by a PickItemVM kept in the activity's
 * ViewModelStore. Construction sends PickItemEvent.None at once. Content renders the view-state
 * stream through PickItemScaffold and routes every UI event back into processInput.
 */
package com.instacart.shopper.automate.picking.item

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.automate.picking.item.ui.PickItemScaffold
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate

class PickItemScreen(
    private val activity: ComponentActivity,
    private val vmFactory: ISViewModelFactory<PickItemVM>,
) : ViewModelStoreOwner {

    private val vm: PickItemVM by ViewModelDelegate(PickItemVM::class.java, { vmFactory }, false)

    init {
        vm.processInput(PickItemEvent.None)
    }

    override val viewModelStore: ViewModelStore get() = activity.viewModelStore

    @Composable
    fun Content() {
        // Until the stream emits, the default PickingItemState is shown, which starts out loading.
        val state = vm.viewState.subscribeAsState(PickingItemState()).value
        PickItemScaffold(viewState = state, eventConsumer = {
            vm.processInput(it)
        })
    }
}
