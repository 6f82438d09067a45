/*
 * Shows tiles in a horizontally scrolling two-span grid. setTiles feeds a diffing TileAdapter, and
 * a span lookup reads the adapter's current list so that C tiles take both spans. An item
 * decoration spaces the tiles using TileConfiguration values. It asks isSectionEdge, which walks
 * neighbouring positions across the spans, whether a tile ends a section and so gets a bottom
 * offset.
 */
package com.instacart.design.organisms.tiles

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * List of [Tile] horizontal RecyclerView.
 * A [Tile.C] spans both rows; other tiles take one row each.
 */
@Deprecated("TBD")
class TileContainerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val tileAdapter = TileAdapter(Tile.ItemCallback<Tile>())

    init {
        val config = TileConfiguration(context)

        val gridLayoutManager = GridLayoutManager(
            context,
            2,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // For example, a Tile.C returns 2 and fills both spans, while a Tile.A or Tile.B
                // returns 1.
                val tile = tileAdapter.currentList[position]
                return if (tile is Tile.C) {
                    2
                } else {
                    1
                }
            }
        }

        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: State
            ) {
                val gridLayoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
                if (gridLayoutParams != null) {
                    isSectionEdge(
                        Edge.START,
                        adapter!!,
                        gridLayoutManager,
                        view
                    )
                    val isRightSection =
                        isSectionEdge(
                            Edge.END,
                            adapter!!,
                            gridLayoutManager,
                            view
                        )
                    val spanIndex = gridLayoutParams.spanIndex
                    val left = spanIndex == 0
                    // A tile is last when its spans end at spanCount. A Tile.C at spanIndex 0 with
                    // size 2 is both first and last, so it gets the keyline on both sides. A
                    // one-span tile at index 0 gets the keyline on the left and half the item gap
                    // on the right.
                    val right = spanIndex + gridLayoutParams.spanSize == gridLayoutManager.spanCount
                    val marginTopBottom = config.sectionMargin
                    val marginLeftRight = config.marginBetweenItems
                    val keyline = config.keyline
                    outRect.top = marginTopBottom
                    outRect.left = if (left) keyline else marginLeftRight / 2
                    outRect.right = if (right) keyline else marginLeftRight / 2
                    if (isRightSection) {
                        outRect.bottom = marginTopBottom
                    }
                }
            }
        })

        layoutManager = gridLayoutManager
        adapter = tileAdapter
    }

    // Walks past the given edge of the view's span; false if the first item found outside the span range has the same view type
    private fun isSectionEdge(
        edge: Edge,
        adapter: Adapter<*>,
        gridLayoutManager: GridLayoutManager,
        view: View
    ): Boolean {
        val position = getChildAdapterPosition(view)
        val viewType = adapter.getItemViewType(position)
        val gridLayoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = gridLayoutParams.spanIndex
        val modification: (Int, Int) -> Int = when (edge) {
            Edge.START -> { value, offset -> value - offset }
            Edge.END -> { value, offset -> value + offset }
        }
        val maxPosition = adapter.itemCount - 1
        // Starts one position beyond the view; otherSpanIndex begins at the view's first span for
        // START and just past its last span for END.
        var otherPosition = modification.invoke(position, 1)
        var otherSpanIndex: Int
        when (edge) {
            Edge.START -> otherSpanIndex = spanIndex
            Edge.END -> otherSpanIndex = spanIndex + gridLayoutParams.spanSize
        }
        while (otherPosition in 0..maxPosition) {
            val otherSpanSize = gridLayoutManager.spanSizeLookup.getSpanSize(otherPosition)
            otherSpanIndex = modification.invoke(otherSpanIndex, otherSpanSize)
            // The range includes spanCount. Trace for END from a one-span tile at span 0 with
            // one-span neighbours: the index goes from 1 to 2, still in range, then to 3, out of
            // range, so that item's view type decides.
            if (otherSpanIndex !in 0..gridLayoutManager.spanCount) {
                // TileAdapter leaves getItemViewType at RecyclerView's default, so every position
                // reports the same type and this branch returns false.
                return if (adapter.getItemViewType(otherPosition) == viewType) false else true
            }
            otherPosition++
        }
        // Running off either end of the list counts as a section edge.
        return true
    }

    fun setTiles(tiles: List<Tile>) {
        tileAdapter.submitList(tiles)
    }

    private enum class Edge {
        START,
        END
    }
}
