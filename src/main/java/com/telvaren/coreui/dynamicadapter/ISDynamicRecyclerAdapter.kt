/*
 * Renders a list of models in which each model supplies its own view type and holder factory.
 * Callers pass a new list to replace. It diffs that list against the current one, rebuilds the map
 * from view type to factory out of the new models, swaps the list in and then dispatches the diff.
 * onCreateViewHolder looks up factories in that map, while binding and recycling are forwarded to
 * the holder's bind and recycle.
 */
package com.telvaren.coreui.dynamicadapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.HashSet

class ISDynamicRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var holderModels: List<ISBaseHolderModel> = emptyList()
    var viewTypeToFactory: Map<Int, (parent: ViewGroup) -> ISBaseViewHolder<*>> = emptyMap()

    final override fun getItemCount(): Int = holderModels.size

    final override fun getItemViewType(position: Int): Int = holderModels[position].type

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Throws NullPointerException when the map has no factory for viewType, for example when
        // holderModels was assigned directly instead of through replace.
        return viewTypeToFactory[viewType]?.let { it(parent) }!!
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindedHolder = holder as ISBaseViewHolder<ISBaseHolderModel>
        bindedHolder.bind(holderModels[position])
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val safeHolder = (holder as ISBaseViewHolder<ISBaseHolderModel>)
        super.onViewRecycled(safeHolder)

        safeHolder.recycle()
    }

    /**
     * Triggers Diffutils to determine difference between current data set and the new data set, then
     * dispatches proper update instructions to triggle necessary UI updates
     */
    fun replace(models: ArrayList<ISBaseHolderModel>) {
        // The callback is built from holderModels before it is reassigned, so the diff compares
        // the old list with the new one.
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            ReplacementDiffCallback(models, holderModels)
        )

        val viewTypeSeen = HashSet<Int>()
        // Keeps only the first model of each view type, because HashSet.add returns false for a
        // type already seen; models with types 3, 5, 3 yield two entries.
        val uniqueModels = models.filterTo(ArrayList()) { viewTypeSeen.add(it.type) }

        viewTypeToFactory = uniqueModels.associate { it.type to it.viewHolderFactory() }

        holderModels = models
        result.dispatchUpdatesTo(this)
    }

    class ReplacementDiffCallback constructor(
        val newList: ArrayList<ISBaseHolderModel>,
        val oldList: List<ISBaseHolderModel>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            return oldList[oldPosition].areItemsTheSame(newList[newPosition])
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            return oldList[oldPosition].areContentsTheSame(newList[newPosition])
        }
    }
}
