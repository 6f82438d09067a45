/*
 * Lays out a row of QuickActionView children, putting as many actions as fit and moving the rest
 * into one overflow action built by the model. onMeasure works out how many item slots fit the
 * current width, stores that count in canFit and posts a re-render of the last model. render
 * stores the model and calls renderLaidOutActions, which splits the actions, adds or removes child
 * views to match, chains them with a fresh ConstraintSet and binds each one. Until a measure
 * yields at least one slot, canFit stays 0 and rendering does nothing, so the posted re-render
 * after measuring is what first fills the row.
 */
package com.instacart.design.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.instacart.design.icon.R
import com.instacart.design.internal.Renderer

@Deprecated("")
class QuickActionContainerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Pixel sizes that onMeasure uses to count slots.
     */
    private val itemWidth: Int = context.resources.getDimensionPixelSize(R.dimen.ds_quick_action_width)
    private val minItemGap: Int = context.resources.getDimensionPixelSize(R.dimen.ds_quick_action_gap)
    /**
     * Slots that fit the last measured width; 0 before measuring or when the width is too narrow.
     */
    private var canFit = 0
    /**
     * Last measured width, so slots are recounted only when the width changes.
     */
    private var lastMeasure = 0

    /**
     * Kept so that a layout pass can render the latest model again with a new slot count.
     */
    var renderModel: QuickActions<*>? = null

    val render: Renderer<QuickActions<*>> = Renderer { model ->
        renderModel = model
        renderLaidOutActions(canFit to model)
    }

    val renderLaidOutActions: Renderer<Pair<Int, QuickActions<*>>> = Renderer { pair ->
        val (canFit, model) = pair
        // This local canFit shadows the field; with no slots, the current children stay as they
        // are.
        if (canFit == 0) return@Renderer

        // Actions flagged isAlwaysOverflow never take a slot and always go to overflow.
        val headActions = model.actions.filter { it.isAlwaysOverflow }
        val actions = model.actions.filterNot { it.isAlwaysOverflow }
        // Example: 5 actions and canFit 3 keep the first 2 and move the last 3 into overflow,
        // giving 3 views. With 2 actions, canFit 3 and 1 always-overflow action, both actions stay
        // (overflowCount 0) and the overflow holds just the flagged one.
        val laidOutActions = if (headActions.isEmpty() && actions.size <= canFit) {
            actions
        } else {
            val primaryAction = actions.take(canFit - 1) // Actions must reserve space for their overflow. So subtract 1
            val overflowCount = actions.size - canFit + 1
            val secondaryActions = mutableListOf<QuickAction<*>>()
            if (overflowCount > 0) {
                secondaryActions.addAll(actions.takeLast(overflowCount))
            }
            secondaryActions.addAll(headActions)
            // intersect keeps model.actions order and drops data-class-equal duplicates, so the
            // overflow list follows the original order and not the secondaryActions order.
            if (secondaryActions.isEmpty()) secondaryActions else primaryAction + model.produceOverflowAction(
                model.actions.intersect(secondaryActions).toList() as List<Nothing>
            )
        }

        // Child views are reused between renders. Only the count is adjusted, trimming from the
        // end or appending. views is declared further down, but the lambda reads it only when it
        // is invoked, after construction.
        val reuseableViews = views
        if (reuseableViews.size != laidOutActions.size) {
            if (reuseableViews.size > laidOutActions.size) {
                val deleteCount = reuseableViews.size - laidOutActions.size

                var i = 0
                while (i < deleteCount) {
                    // Removes the view from both the list and the layout so the two stay in step.
                    removeView(reuseableViews.removeAt(reuseableViews.lastIndex))
                    i++
                }
            } else if (reuseableViews.size < laidOutActions.size) {
                val addCount = laidOutActions.size - reuseableViews.size
                var i = 0
                while (i < addCount) {
                    QuickActionView(context).apply {
                        // ConstraintSet addresses views by id, so each new child needs a unique
                        // one.
                        id = View.generateViewId()
                        this@QuickActionContainerView.addView(this)
                    }.also {
                        reuseableViews.add(it)
                    }
                    i++
                }
            }
        }

        // A fresh set replaces all earlier constraints when it is applied, so stale links from a
        // previous layout do not remain.
        val constraintSet = ConstraintSet()
        // A single view is pinned to all four parent sides. That centres it horizontally, and
        // vertical bias 0 keeps it at the top.
        if (reuseableViews.size <= 1) {
            reuseableViews.getOrNull(0)?.let {
                val viewId = it.id
                constraintSet.constrainWidth(viewId, ConstraintSet.WRAP_CONTENT)
                constraintSet.constrainHeight(viewId, ConstraintSet.WRAP_CONTENT)
                constraintSet.setVerticalBias(viewId, 0f)
                constraintSet.connectSideToParent(viewId, ConstraintSet.TOP)
                constraintSet.connectSideToParent(viewId, ConstraintSet.BOTTOM)
                constraintSet.connectSideToParent(viewId, ConstraintSet.START)
                constraintSet.connectSideToParent(viewId, ConstraintSet.END)
            }
        } else {
            val parent = this
            val leftId = ConstraintSet.PARENT_ID
            val rightId = ConstraintSet.PARENT_ID
            // Chain order follows list order, which matches the binding order below.
            val ids = reuseableViews.map { it.id }.toIntArray()

            if (ids.count() < 2) {
                throw IllegalArgumentException("must have 2 or more widgets in a chain")
            }

            // Spread style spaces the views evenly across the parent.
            constraintSet.setHorizontalChainStyle(ids[0], ConstraintSet.CHAIN_SPREAD)
            constraintSet.connect(ids[0], ConstraintSet.START, leftId, ConstraintSet.START, -1)
            // Each neighbouring pair is linked in both directions; ConstraintLayout only treats
            // the views as a chain when the links are mutual.
            for (i in 1 until ids.size) {
                constraintSet.connect(ids[i], ConstraintSet.START, ids[i - 1], ConstraintSet.END, -1)
                constraintSet.connect(ids[i - 1], ConstraintSet.END, ids[i], ConstraintSet.START, -1)
            }
            constraintSet.connect(ids[ids.size - 1], ConstraintSet.END, rightId, ConstraintSet.END, -1)

            reuseableViews.forEach {
                val viewId = it.id
                constraintSet.constrainWidth(viewId, ConstraintSet.WRAP_CONTENT)
                constraintSet.constrainHeight(viewId, ConstraintSet.WRAP_CONTENT)
                constraintSet.setVerticalBias(viewId, 0f)

                constraintSet.connectSideToParent(viewId, ConstraintSet.TOP)
                constraintSet.connectSideToParent(viewId, ConstraintSet.BOTTOM)
            }
        }
        constraintSet.applyTo(this)

        // After the adjustment above, the list sizes are equal, so index i always exists in
        // laidOutActions.
        reuseableViews.forEachIndexed { i, item ->
            item.bind(laidOutActions[i])
        }
    }

    /**
     * Connects a side to the same side of the parent with no margin.
     */
    private fun ConstraintSet.connectSideToParent(viewId: Int, side: Int) {
        connect(viewId, side, ConstraintSet.PARENT_ID, side, 0)
    }

    private val views = mutableListOf<QuickActionView>()

    /**
     * Counts slots by taking one item width plus a gap for every slot after the first. Example:
     * 400px inner width, 80px items and 16px gap leave 320, 224, 128 and then 32, so canFit is 4.
     * The loop test always demands item plus gap, so a width that fits exactly one item without a
     * gap gives 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = measuredWidth
        if (measuredWidth == lastMeasure) return
        lastMeasure = measuredWidth
        canFit = 0
        var width = measuredWidth - paddingStart - paddingEnd
        while (width >= itemWidth + minItemGap) {
            if (canFit != 0) {
                width -= minItemGap
            }
            width -= itemWidth
            canFit++
        }

        // Posted so that child and constraint changes happen outside the measure pass.
        post {
            renderModel?.let { renderLaidOutActions(canFit to it) }
        }
    }
}
