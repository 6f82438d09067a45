/*
 * Shows chat templates as a list of title rows and reports taps through a relay. List diffs go
 * through the shared stringDiffCallback. Each row is inflated from one layout, and binding sets
 * the title and a click listener that pushes the bound template to clicks.
 */
package com.instacart.shopper.communication.contextual

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.communication.R
import com.instacart.shopper.communication.chat.ChatCarouselTemplateViewHolder
import com.instacart.shopper.data.communication.ChatTemplate
import com.jakewharton.rxrelay3.PublishRelay

class ContextualCommsTemplateAdapter : ListAdapter<ChatTemplate, RecyclerView.ViewHolder>(stringDiffCallback) {

  val clicks: PublishRelay<ChatTemplate> = PublishRelay.create()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_carousel_template_name, parent, false)
    return ChatCarouselTemplateViewHolder(view)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only ever builds this holder type.
    val viewHolder = holder as ChatCarouselTemplateViewHolder
    val template = getItem(position)
    val templateName = template.title
    viewHolder.templateName.text = templateName
    viewHolder.templateName.setOnClickListener { clicks.accept(template) }
  }
}
