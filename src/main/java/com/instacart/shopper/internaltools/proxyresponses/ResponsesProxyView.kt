/*
 * Shows a vertical list of response-proxy groups, each with an on/off toggle, and reports toggles
 * through a relay. Assigning data rebuilds every adapter row. Each row's callback pushes a
 * ResponseToggleEvent holding its group and the new value into responsesClicks.
 */
package com.instacart.shopper.internaltools.proxyresponses

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.response_proxy.ResponseProxyGroup
import com.telvaren.coreui.dynamicadapter.ISBaseHolderModel
import com.telvaren.coreui.dynamicadapter.ISDynamicRecyclerAdapter
import com.jakewharton.rxrelay3.PublishRelay

internal class ResponsesProxyView(
  context: Context,
  attrs: AttributeSet
) : RecyclerView(context, attrs) {

  private val adapter = ISDynamicRecyclerAdapter()

  val responsesClicks: PublishRelay<ResponseToggleEvent> = PublishRelay.create()

  /**
   * Toggling a row only emits an event, so this list keeps the values last assigned.
   */
  var data: List<Pair<ResponseProxyGroup, Boolean>> = listOf()
    set(value) {
      adapter.replace(value.mapTo(ArrayList<ISBaseHolderModel>()) { (group, isChecked) ->
        DeveloperToggleItemHM(group.label, isChecked) {
          responsesClicks.accept(ResponseToggleEvent(group, it))
        }
      })
      field = value
    }

  init {
    setAdapter(adapter)
    layoutManager = LinearLayoutManager(context)
  }
}
