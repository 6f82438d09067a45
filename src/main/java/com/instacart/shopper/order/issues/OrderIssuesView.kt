/*
 * Shows order issues as a vertical list. Setting data wraps each item in an OrderIssueHM and hands
 * the list to the adapter. Each row's listener forwards its event into reportClicks for
 * subscribers.
 */
package com.instacart.shopper.order.issues

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvaren.coreui.dynamicadapter.ISDynamicRecyclerAdapter
import com.jakewharton.rxrelay3.PublishRelay

class OrderIssuesView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    private val adapter = ISDynamicRecyclerAdapter()
    val reportClicks: PublishRelay<ReportClickEvent> = PublishRelay.create()

    init {
        setAdapter(adapter)
        layoutManager = LinearLayoutManager(context)
    }

    var data: OrderIssuesContent = OrderIssuesContent(emptyList())
        set(value) {
            // Ids are list positions, so the first row gets id 0 whatever item it holds.
            val holderModels = value.items.mapIndexed { index, item ->
                OrderIssueHM(
                    id = index,
                    item = item,
                    listener = { reportClicks.accept(it) }
                )
            }
            adapter.replace(ArrayList(holderModels))
            field = value
        }
}
