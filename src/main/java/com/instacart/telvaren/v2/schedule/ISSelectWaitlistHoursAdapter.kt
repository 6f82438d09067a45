/*
 * Shows waitlist hour items as list rows, each with a time and a position that has a leading icon.
 * ListAdapter compares items with the callback passed in. onCreateViewHolder inflates the row
 * layout into an ISSelectWaitlistHoursViewHolder, and onBindViewHolder casts to that type, so the
 * two must stay in step. Each row's colors and icon come from the item's style resource ids. A
 * tapped row passes its bound item to onClickListener.
 */
package com.instacart.telvaren.v2.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.instacart.telvaren.R

class ISSelectWaitlistHoursAdapter(
    itemCallback: DiffUtil.ItemCallback<ISWaitlistHoursListItem>
) : ListAdapter<ISWaitlistHoursListItem, RecyclerView.ViewHolder>(itemCallback) {

    /**
     * While this is null, row clicks do nothing, because invoke is called through a safe call.
     */
    var onClickListener: ((ISWaitlistHoursListItem) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds only because onCreateViewHolder returns this type for every view type.
        val viewHolder = holder as ISSelectWaitlistHoursViewHolder
        val item = getItem(position)
        viewHolder.timeTextView.text = item.time
        viewHolder.itemView.isSelected = item.selected
        val context = viewHolder.itemView.context
        val styles = item.styles
        val textColor = ContextCompat.getColor(context, styles.timeTextColor)
        viewHolder.timeTextView.setTextColor(textColor)
        val positionTextView = viewHolder.positionTextView
        // This is set on every bind, so a reused row always shows its position view.
        positionTextView.visibility = View.VISIBLE
        positionTextView.text = item.position
        positionTextView.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, styles.positionTextColor))
        val context1 = positionTextView.context
        val positionCompoundDrawable = AppCompatResources.getDrawable(context1, styles.positionIcon)
        positionTextView.setCompoundDrawablesWithIntrinsicBounds(positionCompoundDrawable, null, null, null)
        // The lambda captures the item from this bind, and binding the row again replaces the
        // listener.
        viewHolder.itemView.setOnClickListener {
            onClickListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.is_viewholder_select_waitlist_hours, parent, false)
        return ISSelectWaitlistHoursViewHolder(view)
    }
}
