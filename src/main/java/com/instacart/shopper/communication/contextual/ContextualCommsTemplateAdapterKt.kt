/*
 * Defines the DiffUtil callback that ContextualCommsTemplateAdapter uses for its template lists.
 */
@file:JvmName("ContextualCommsTemplateAdapterKt")

package com.instacart.shopper.communication.contextual

import androidx.recyclerview.widget.DiffUtil
import com.instacart.shopper.data.communication.ChatTemplate

val stringDiffCallback = object : DiffUtil.ItemCallback<ChatTemplate>() {
  // Identity is full equality, so an edited template diffs as a removal plus an insertion.
  override fun areItemsTheSame(
    oldItem: ChatTemplate,
    newItem: ChatTemplate,
  ) = oldItem == newItem

  override fun areContentsTheSame(
    oldItem: ChatTemplate,
    newItem: ChatTemplate,
  ) = oldItem == newItem
}
