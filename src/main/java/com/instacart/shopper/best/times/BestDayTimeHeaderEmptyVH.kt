/*
 * Binds the empty-state header of the best day/time list: a title row and a change-zone row that
 * forwards the current zone id to the click handler. Required child views are looked up once at
 * construction and throw with the missing view's resource name if absent.
 */
package com.instacart.shopper.best.times

import android.view.View
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

import com.instacart.shopper.best.times.impl.R
import com.instacart.trailmix.TMRow

internal class BestDayTimeHeaderEmptyVH(
  view: View,
  private val changeZoneClickHandler: (BestDayTimesAdapter.ClickEvent.ChangeZone) -> Unit
) : BestDayTimesViewHolder(view) {
  private val changeZoneBtn: TMRow = view.requireChildView(R.id.change_zone_btn)
  private val emptyText: TMRow = view.requireChildView(R.id.empty_text)

  init {
    // The layout root is expected to be a LinearLayout.
    view as LinearLayout
  }

  override fun bind(item: ISBestDayTimeItem) {
    item as ISBestDayTimeItem.ISHeaderEmpty
    emptyText.startLabel1.text = item.title
    changeZoneBtn.run {
      val text = item.changeZoneText
      // The row stays hidden unless both the label and a zone id exist, since the click event
      // needs the id. Visibility is set on every bind because the holder is reused.
      if (text == null || item.currentZoneId == null) {
        visibility = View.GONE
        return@run
      }
      startLabel1.text = text
      visibility = View.VISIBLE
      setOnClickListener { changeZoneClickHandler(BestDayTimesAdapter.ClickEvent.ChangeZone(item.currentZoneId)) }
    }
  }
}

// Looks up a required child view, failing with the missing view's resource name.
private fun <T : View> View.requireChildView(id: Int): T =
  ViewBindings.findChildViewById<T>(this, id)
    ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
