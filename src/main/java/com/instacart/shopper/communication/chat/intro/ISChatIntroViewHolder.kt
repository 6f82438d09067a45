/*
 * Holds one intro cell and keeps the event consumer the adapter passes in.
 */
package com.instacart.shopper.communication.chat.intro

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.communication.impl.databinding.IsViewChatIntroCellBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * The same Button is given as both binding arguments, so the cast throws if the layout root
 * becomes another view type.
 */
class ISChatIntroViewHolder(view: View, val eventEmitter: Consumer<ISChatIntroEvent>) : RecyclerView.ViewHolder(view) {
    // The cell's root view is the button itself
    val binding = (view as Button).let { IsViewChatIntroCellBinding(it, it) }
}
