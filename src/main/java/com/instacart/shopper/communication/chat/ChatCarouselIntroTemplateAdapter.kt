/*
 * Shows chat template titles as tappable rows in a carousel. ListAdapter diffs each submitted list
 * on its own with the callback below, so rows are matched by title and rebound only when a
 * template changes. Each bind sets the title and attaches a click listener built for that row's
 * template.
 */
package com.instacart.shopper.communication.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.communication.R
import com.instacart.shopper.data.communication.ChatTemplate

class ChatCarouselIntroTemplateAdapter protected constructor() :
    ListAdapter<ChatTemplate, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<ChatTemplate>() {
            /**
             * Rows are matched by title, so an edited template keeps its row instead of being removed
             * and re-inserted.
             */
            override fun areItemsTheSame(oldItem: ChatTemplate, newItem: ChatTemplate): Boolean {
                return oldItem.title == newItem.title
            }

            /**
             * Full equality, so a change in any template field rebinds the row even when its title
             * is the same.
             */
            override fun areContentsTheSame(oldItem: ChatTemplate, newItem: ChatTemplate): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_carousel_template_name, parent, false)
        return ChatCarouselTemplateViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates
        // ChatCarouselTemplateViewHolder.
        val viewHolder = holder as ChatCarouselTemplateViewHolder
        val item = getItem(position)
        viewHolder.templateName.text = item.title
        // A new listener is set on each bind because recycled views are rebound to other
        // positions, and the click must act on the template now shown in the row.
        viewHolder.templateName.setOnClickListener(
            ChatCarouselTemplateViewHolderClickListener(ChatCarouselIntroTemplateAdapterOnBindViewHolder1(this, item))
        )
    }
}
