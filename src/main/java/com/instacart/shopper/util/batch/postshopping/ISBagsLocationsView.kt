/*
 * Shows a horizontal, scrolling row of bag locations, one ISBagLocationView per entry. The nested
 * Adapter holds the list and creates a new bag view for each holder. setBagsLocations swaps the
 * list and rebinds every row. The layout manager and adapter are attached only in onFinishInflate,
 * so the row appears only when this view is inflated from XML.
 */
package com.instacart.shopper.util.batch.postshopping

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.data.delivery.ISBagLocation

class ISBagsLocationsView : RecyclerView {

  val bagsLocationsAdapter = Adapter()

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

  init {
    bagsLocationsAdapter.bagsLocations = emptyList()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    adapter = bagsLocationsAdapter
  }

  /**
   * Replaces the whole list and forces a full rebind; an empty list shows no rows.
   */
  fun setBagsLocations(bagsLocations: List<ISBagLocation>) {
    bagsLocationsAdapter.bagsLocations = bagsLocations
    bagsLocationsAdapter.notifyDataSetChanged()
  }

  class Adapter : RecyclerView.Adapter<ViewHolder>() {

    var bagsLocations: List<ISBagLocation> = emptyList()

    /**
     * The view type is ignored because every row uses the same ISBagLocationView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      ViewHolder(ISBagLocationView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      holder.bagLocationView.setBagLocation(bagsLocations[position])
    }

    override fun getItemCount(): Int = bagsLocations.size
  }

  class ViewHolder(val bagLocationView: ISBagLocationView) : RecyclerView.ViewHolder(bagLocationView)
}
