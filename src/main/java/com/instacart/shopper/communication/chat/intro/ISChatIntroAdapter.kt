/*
 * Shows each chat intro template as a button row and turns taps into IntroTemplateClick events on
 * a PublishRelay that screen logic can subscribe to.
 */
package com.instacart.shopper.communication.chat.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.data.communication.ChatTemplate
import com.jakewharton.rxrelay3.PublishRelay

class ISChatIntroAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backs the rows, but this class never notifies the RecyclerView of changes, so callers must
     * do that after editing the list.
     */
    val introTemplates = ArrayList<ChatTemplate>()
    val eventEmitter = PublishRelay.create<ISChatIntroEvent>()

    override fun getItemCount() = introTemplates.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ISChatIntroViewHolder).apply {
            val template = introTemplates[position]
            binding.isChatIntroCellButton.apply {
                text = template.title
                // Replaced on every bind, so a recycled button emits the template for its current
                // position.
                setOnClickListener {
                    eventEmitter.accept(ISChatIntroEvent.IntroTemplateClick(template))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.is_view_chat_intro_cell, parent, false)
        return ISChatIntroViewHolder(view, eventEmitter)
    }
}
