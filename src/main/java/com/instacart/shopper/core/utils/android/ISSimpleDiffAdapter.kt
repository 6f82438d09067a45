/*
 * Provides a ListAdapter base whose diffing relies only on item equality. A changed item therefore
 * counts as a removal plus an insertion, never an in-place update.
 */
package com.instacart.shopper.core.utils.android

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class ISSimpleDiffAdapter<T : Any, VH : RecyclerView.ViewHolder>
/**
 * Keeping this constructor private means subclasses must use the no-argument constructor with its
 * fixed callback.
 */
private constructor(diffUtil: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffUtil) {

  constructor() : this(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
  })

}
