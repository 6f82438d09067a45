/*
 * Row holder for a carousel template, finding the title TextView once when created so each bind
 * reuses it.
 */
package com.instacart.shopper.communication.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.shopper.communication.R

class ChatCarouselTemplateViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    val templateName: TextView = view.findViewById(R.id.chat_carousel_template_name)

}
