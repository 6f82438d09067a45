/*
 * Hosts the shelf visualization screen. `inject` builds a component from the intent's url, order
 * item id and batch id, and fills the screen and view-model factory fields. The onCreate observer
 * then sets Compose content that renders both view models' states, sends a `ScreenLoad` event and
 * binds the top bar to the batch.
 */
package com.instacart.shopper.picking.shelf.visualization

import android.os.Bundle
import androidx.compose.runtime.getValue
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import javax.inject.Inject

@Suppress("DEPRECATION")
class ShelfVisualizationActivity : BaseActivity<ShelfVisualizationComponent.Parent>() {

    @Inject
    lateinit var screen: ScreenComponent

    /**
     * Compose content is set before the events are sent, so the scaffold is already subscribed to
     * both state streams when they react.
     */
    override fun lifecycleObserver() = onCreateObserver {
        screen.setContent("shelfVisualization") {
            // Each stream starts from a default-constructed state, so the scaffold can render
            // before either view model emits.
            val vmState by vm.viewState.subscribeAsState(ShelfVisualizationState())
            val navBarState by topNavVM.viewState.subscribeAsState(TopNavViewState())

            ShelfVisualizationScaffold(
                viewState = vmState,
                topNavViewState = navBarState
            )
        }

        vm.processInput(ShelfVisualizationEvent.ScreenLoad())
        // `batch_id` may arrive as a `Long` or as a numeric `String`: `"42"` becomes 42, while a
        // missing or unparsable value becomes -1.
        topNavVM.processInput(TopNavEvent.BindBatchCommon(
            (intent.extras?.get("batch_id") as? Long
                ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                ?: -1L),
            (intent?.extras?.getString("batch_support_type")?.let {
                // An unrecognised name, like a missing extra, falls back to UNKNOWN.
                BatchSupportType.values().firstOrNull { type -> type.name == it }
            }
                ?: BatchSupportType.UNKNOWN)
        ))
    }

    @Inject
    lateinit var shelfVisualizationVMFactory: ISViewModelFactory<ShelfVisualizationVM>
    /**
     * Passing the factory as a lambda keeps the lateinit field from being read while the activity
     * is constructed, before injection sets it.
     */
    private val vm by ViewModelDelegate(ShelfVisualizationVM::class.java, { shelfVisualizationVMFactory }, false)

    @Inject
    lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * The top bar view model comes from wrapping the injected factory, with this activity passed
     * to `create`.
     */
    private val topNavVM by ViewModelDelegate(
            TopNavComposeVM::class.java,
            { ISViewModelFactory { topNavFactory.create(this) } },
            false
    )

    override fun inject(savedInstance: Bundle?, componentParent: ShelfVisualizationComponent.Parent) {
        // The order item id and batch id use the same `Long`-or-`String` parsing with -1 as the
        // fallback, and a missing url becomes an empty string.
        val component = componentParent
            .shelfVisualizationComponentFactory()
            .generate(
                context = this,
                shelfVisualizationUrl = intent.getStringExtra("url") ?: "",
                orderItemId = (intent.extras?.get("order_item_id") as? Long
                    ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull()
                    ?: -1L),
                batchId = (intent.extras?.get("batch_id") as? Long
                    ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull()
                    ?: -1L)
            )

        // This fills the `@Inject` fields the view-model delegates read their factories from, so
        // neither view model may be accessed before this call.
        component.inject(this)
    }
}
