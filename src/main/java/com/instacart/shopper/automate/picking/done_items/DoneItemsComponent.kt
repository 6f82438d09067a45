/*
 * Contract for the done-items Dagger subcomponent. A parent exposes its factory, which binds the
 * context and batch id so the activity can be injected.
 */
package com.instacart.shopper.automate.picking.done_items

import android.content.Context
import com.instacart.shopper.omega.transitioner.BatchId
import dagger.BindsInstance
import dagger.Subcomponent

interface DoneItemsComponent {

    fun inject(activity: DoneItemsActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance context: Context,
            @BindsInstance batchId: BatchId,
            module: DoneItemsModule
        ): DoneItemsComponent
    }

    interface Parent {
        fun doneItemsComponentFactory(): Factory
    }
}
