/*
 * Binds a best day/time section title to a TMRow root. It clears the top padding, shows a
 * gray-tinted information icon at the end, and sends the whole item in an Info event when the row
 * is tapped.
 */
package com.instacart.shopper.best.times

import android.view.View

import com.instacart.design.R.color
import com.instacart.design.R.dimen
import com.instacart.design.icon.R.drawable
import com.instacart.trailmix.TMRow
import com.telvaren.coreui.extensions.setImageDrawableWithTint

internal class BestDayTimeTitleVH(
  view: View,
  private val infoClickHandler: (BestDayTimesAdapter.ClickEvent.Info) -> Unit
) : BestDayTimesViewHolder(view) {
  private val title = view as TMRow

  override fun bind(item: ISBestDayTimeItem) {
    item as ISBestDayTimeItem.ISBestDayTimeTitle
    title.apply {
      setPaddingTopRes(dimen.ds_space_0pt)
      endImage1.setImageDrawableWithTint(drawable.ds_services_information, color.ds_system_grayscale_60)
      startLabel1.text = item.title
      setOnClickListener { infoClickHandler(BestDayTimesAdapter.ClickEvent.Info(item)) }
    }
  }
}
