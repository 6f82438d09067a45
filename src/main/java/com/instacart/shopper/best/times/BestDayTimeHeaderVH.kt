/*
 * Binds the best day/time header: a title, an optional subtitle and an optional change-zone button
 * that reports the current zone id to the click handler. Child views are resolved once at
 * construction and reused across binds.
 */
package com.instacart.shopper.best.times

import android.view.View
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

import com.instacart.design.view.DesignTextView
import com.instacart.shopper.best.times.impl.R

internal class BestDayTimeHeaderVH(
  view: View,
  private val changeZoneClickHandler: (BestDayTimesAdapter.ClickEvent.ChangeZone) -> Unit
) : BestDayTimesViewHolder(view) {
  private val changeZoneBtn: DesignTextView = view.requireChildView(R.id.changeZoneBtn)
  private val subtitle: DesignTextView = view.requireChildView(R.id.subtitle)
  private val title: DesignTextView = view.requireChildView(R.id.title)

  init {
    // The layout root is expected to be a LinearLayout.
    view as LinearLayout
  }

  override fun bind(item: ISBestDayTimeItem) {
    item as ISBestDayTimeItem.ISHeader
    title.text = item.title

    subtitle.run {
      val text = item.subtitle
      // Blank means empty or whitespace only, so "  " hides the row. The text is still set either
      // way.
      visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
      setText(text)
    }

    changeZoneBtn.run {
      val text = item.changeZoneText
      // Unlike the empty header, only the label is checked here, so currentZoneId is passed on as
      // it is.
      if (text == null) {
        visibility = View.GONE
        return@run
      }
      setText(text)
      visibility = View.VISIBLE
      setOnClickListener { changeZoneClickHandler(BestDayTimesAdapter.ClickEvent.ChangeZone(item.currentZoneId)) }
    }
  }
}

// Looks up a required child view, failing with the missing view's resource name.
private fun <T : View> View.requireChildView(id: Int): T =
  ViewBindings.findChildViewById<T>(this, id)
    ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
