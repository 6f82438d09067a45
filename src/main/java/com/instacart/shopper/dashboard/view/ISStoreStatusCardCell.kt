/*
 * Shows a dashboard card of store-status categories: a title, a button label and a nested
 * RecyclerView with one row per category. setCard stores the card and presenter, fills the header
 * and hands the status list to the nested Adapter, which inflates and binds rows through
 * ViewHolder. The layout is bound in onFinishInflate, so setCard must come after inflation. A tap
 * calls the presenter's handleUrl with the stored card, and cards without statuses are logged
 * instead of shown.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.impl.R
import com.instacart.shopper.dashboard.impl.databinding.CellStoreStatusCardBinding
import com.instacart.shopper.dashboard.impl.databinding.CellStoreStatusCardRowBinding
import com.instacart.shopper.data.dashboard.ISStoreStatusCategory
import com.instacart.shopper.log.Codeowner_sharedshopper_dashboardimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

class ISStoreStatusCardCell(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    ISCardCellIFace<ISDashboardCardListener> {
    /**
     * Assigned in onFinishInflate; reading it before inflation finishes throws.
     */
    private lateinit var binding: CellStoreStatusCardBinding

    /**
     * One adapter per cell, reused across setCard calls; only its list is swapped.
     */
    private val adapter = Adapter()
    var card: ISDashboardCard? = null
        private set
    private var listener: ISDashboardFragmentPresenter? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = CellStoreStatusCardBinding.bind(this)

        binding.isStoreStatusCardItems.adapter = adapter

        binding.isStoreStatusCard.setOnClickListener { listener?.handleUrl(card!!) }
    }

    /**
     * Returning true for every event keeps the nested row list and other children from receiving
     * touches, so the list neither scrolls nor takes taps itself.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // Steal the touch, since we're already making it click-able
        return true
    }

    override fun setCard(card: ISDashboardCard, listener: ISDashboardFragmentPresenter) {
        this.card = card
        this.listener = listener

        // The let block ends in a Unit call, never null, so the run branch runs only when data or
        // statuses is null; prefix is then always "null data" and the header text is left
        // unchanged.
        card.data?.statuses?.let {
            binding.isStoreStatusCardTitle.text = card.title
            binding.isStoreStatusCardButtonText.text = card.buttonText

            // The whole list is replaced at once, so a full rebind is requested rather than
            // item-range updates.
            adapter.categories = it
            adapter.notifyDataSetChanged()
        } ?: run {
            val prefix = if (card.data?.statuses == null) "null data" else ""

            // When CODEOWNER is set, its team logger is taken from teamTimberLoggers, asserting an
            // entry exists; otherwise the shared TimberLogger is used.
            val team: Team? = Codeowner_sharedshopper_dashboardimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.a("Unexpected , $prefix.")
        }
    }

    class Adapter : RecyclerView.Adapter<ViewHolder>() {
        var categories: List<ISStoreStatusCategory>? = null

        override fun getItemCount(): Int {
            // A null list counts as zero rows.
            return categories?.size ?: 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Without an iconUrl the image view is not loaded and an error naming the category is
            // logged; title and count are still set below.
            categories?.get(position)?.let { category ->
                category.iconUrl?.let { url ->
                    holder.binding.isStoreStatusCardRowImage.load(url)
                } ?: run {
                    val team: Team? = Codeowner_sharedshopper_dashboardimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.e("Backend served no icon url for status ${category.title}")
                }

                holder.binding.isStoreStatusCardRowTitle.text = category.title
                // The count is shown as its decimal text, so 12 becomes "12".
                holder.binding.isStoreStatusCardRowCount.text = category.count.toString()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cell_store_status_card_row,
                    parent,
                    false
                )
            )
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = CellStoreStatusCardRowBinding.bind(view)
    }
}
