/*
 * Renders a named bag location with an optional bag count and a horizontal carousel of location-ID
 * models. Binding finds four required child views, fills the text and count, and hands the models
 * to the carousel. It then replaces any scroll and fling listeners with a fresh start-edge snap
 * helper. That helper snaps the first visible item when at least half of it shows, otherwise the
 * next item, and stops snapping once the last item is fully visible.
 */
package com.instacart.shopper.store_status.order_details.epoxy

import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.airbnb.epoxy.Carousel
import com.instacart.design.R as DR
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.store.status.impl.R

import android.view.View

data class BagLocationsEpoxyModel(
    val locationName: String,
    val locationIdModels: ArrayList<BagLocationIdEpoxyModel>,
    val showBagCount: Boolean
) : EpoxyViewModel<LinearLayout>(R.layout.epoxy_bag_locations) {

    override fun bind(view: LinearLayout) {
        super.bind(view)

        // Required children are looked up in order; the first missing one is reported.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val bagCountView = ViewBindings.findChildViewById<DesignTextView>(view, R.id.bag_count)
            ?: throw missingView(R.id.bag_count)
        val carousel = ViewBindings.findChildViewById<Carousel>(view, R.id.location_ids)
            ?: throw missingView(R.id.location_ids)
        val locationNameView = ViewBindings.findChildViewById<DesignTextView>(view, R.id.location_name)
            ?: throw missingView(R.id.location_name)
        // text_container is only checked for presence; the view it finds is not used afterwards.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.text_container)
            ?: throw missingView(R.id.text_container)

        locationNameView.text = locationName
        bagCountView.isVisible = showBagCount
        // The ID count both picks the plural form and fills the format argument, e.g. 1 model uses
        // the "one" form and 3 use "other".
        bagCountView.text = view.resources.getQuantityString(
            R.plurals.formatted_bag_count,
            locationIdModels.size,
            locationIdModels.size
        )

        carousel.setModels(locationIdModels)

        // The 8pt design dimension is truncated to whole pixels and used for both the carousel's
        // edge padding and its item spacing.
        val padding = view.resources.getDimension(DR.dimen.ds_space_8pt).toInt()
        carousel.setPadding(Carousel.Padding(padding, padding))

        // A rebind leaves the previous helper attached, and attachToRecyclerView throws
        // IllegalStateException if a fling listener is already set, so the old listeners are
        // cleared first.
        carousel.clearOnScrollListeners()
        carousel.onFlingListener = null

        val snapHelper = HorizontalStartingEdgeSnapHelper()
        snapHelper.attachToRecyclerView(carousel)
    }

    /**
     * Aligns snapped items to the carousel's start edge instead of the centre that
     * LinearSnapHelper uses.
     */
    class HorizontalStartingEdgeSnapHelper : LinearSnapHelper() {

        private var mHorizontalHelper: OrientationHelper? = null
        /**
         * Scrolls by the gap between the target's decorated start and the padded start, e.g. start
         * 120 with padding 16 scrolls 104; vertical distance is always 0.
         */
        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View
        ): IntArray {
            mHorizontalHelper = getHorizontalHelper(layoutManager)
            val out = IntArray(2)
            out[0] = mHorizontalHelper!!.getDecoratedStart(targetView) - mHorizontalHelper!!.startAfterPadding
            out[1] = 0
            return out
        }

        /**
         * The helper is created once and cached, so it stays tied to the first layout manager
         * passed in.
         */
        private fun getHorizontalHelper(
            layoutManager: RecyclerView.LayoutManager
        ): OrientationHelper {
            return mHorizontalHelper ?: OrientationHelper.createHorizontalHelper(layoutManager)
        }

        /**
         * Returns null to skip snapping when no item is visible or the last item is fully visible,
         * so the list can rest at its end.
         */
        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
            mHorizontalHelper = getHorizontalHelper(layoutManager)

            if (layoutManager is LinearLayoutManager) {
                val linearLayoutManager = layoutManager as LinearLayoutManager
                val firstVisiblePosition =
                    linearLayoutManager.findFirstVisibleItemPosition()
                val isLastItem = (linearLayoutManager
                    .findLastCompletelyVisibleItemPosition()
                        == layoutManager.itemCount - 1)
                if (firstVisiblePosition == RecyclerView.NO_POSITION || isLastItem) {
                    return null
                }
                val firstChildView = layoutManager.findViewByPosition(firstVisiblePosition)
                // e.g. a first child 200 px wide whose end is at 120 is kept (120 >= 100), while
                // an end at 80 sends the snap to the next position.
                val haveRightSeen = (mHorizontalHelper!!.getDecoratedEnd(firstChildView!!)
                        >= mHorizontalHelper!!.getDecoratedMeasurement(firstChildView) / 2
                        && mHorizontalHelper!!.getDecoratedEnd(firstChildView) > 0)
                //If at least half of the first view is still on screen, snap to it.
                if (haveRightSeen) {
                    return firstChildView
                } else {
                    //Otherwise get the next view and snap to that.
                    return layoutManager.findViewByPosition(firstVisiblePosition + 1)
                }
            }
            // Other layout managers fall back to LinearSnapHelper's centre-based choice.
            return super.findSnapView(layoutManager)
        }

    }

}
