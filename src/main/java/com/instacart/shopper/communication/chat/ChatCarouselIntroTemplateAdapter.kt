package com.instacart.shopper.communication.chat

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.data.communication.ChatTemplate

class ChatCarouselIntroTemplateAdapter protected constructor() :
    ListAdapter<ChatTemplate, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<ChatTemplate>() {
            /**
             * Rows are matched by id, so an edited template keeps its row instead of being removed
             * and re-inserted.
             */
            override fun areItemsTheSame(oldItem: ChatTemplate, newItem: ChatTemplate): Boolean {
                return oldItem.id == newItem.id
            }

            /**
             * Uses equals(), so a same-id template with changed fields is rebound.
             */
            override fun areContentsTheSame(oldItem: ChatTemplate, newItem: ChatTemplate): Boolean {
                return oldItem == newItem
            }
        }
    )
