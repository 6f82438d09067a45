/*
 * Shows a list of zones as tappable chips and styles each chip from three lists the host fills in:
 * zones gives order and content, availableZones decides whether a chip can be picked, and
 * waitlistOnlyZones adds a clock icon. selectedZone is shared between binding and the view
 * holders' click handler. A tap on an available zone stores its id there, posts an event to the
 * activity, then rebinds every chip so only that one shows the selected style. Zones flagged
 * blockHoursOnDemand post a separate event carrying the zone name and leave the selection
 * unchanged.
 */
package com.instacart.telvaren.v2.schedule

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.design.R as DesignR
import com.instacart.design.view.DesignTextView
import com.instacart.telvaren.R
import com.instacart.shopper.data.driver.ISZone
import com.telvaren.coreui.extensions.getDrawable

/**
 * Takes the activity directly as the target for chip events, and every view holder posts through
 * it.
 */
class ISPickupHoursZonesAdapter(val eventReceiver: ISPickupHoursActivity):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Chip order follows this list by index. After changing it or either id list below, the host
     * must call a notify method, since the adapter does not observe them.
     */
    val zones: ArrayList<ISZone> = arrayListOf<ISZone>()
    val availableZones: ArrayList<Long> = arrayListOf<Long>()
    val waitlistOnlyZones: ArrayList<Long> = arrayListOf<Long>()
    /**
     * Id of the chip drawn as selected. The default -1 marks no selection unless a zone actually
     * has that id. Only the click handler writes it.
     */
    var selectedZone:Long = -1
    var selectedZoneSharedCapacity: Int? = null
    var selectedZoneIndividualCapacity: Int? = null

    /**
     * A single chip layout is used, so every position shares view type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated without a parent, so it gets no layout params from one. The next
        // line sets wrap-content in both directions so each chip sizes to its text.
        val v = View.inflate(parent.context, R.layout.list_shift_hour_zone_chip, null)
        v.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return ZoneChipViewHolder(v, eventReceiver)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as ZoneChipViewHolder
        val zone = zones[position]
        holder.zone = zone
        holder.textView.text = zone?.name

        // An unavailable zone keeps the inactive background and the secondary text color even if
        // its id equals selectedZone, so a stale selection is never highlighted.
        if (!availableZones.contains(zone.id)) {
            val icon = if(waitlistOnlyZones.contains(zone.id)) R.drawable.is_zone_chip_waitlist_clock else null
            holder.bind(
                R.drawable.shape_chip_inactive_drawable,
                DesignR.color.ds_brand_secondary_regular,
                icon
            )
        } else {
            // For an available zone, the selected one gets the selected background, grayscale text
            // and the selected clock variant. For example, with availableZones = [5, 7] and
            // selectedZone = 7, chip 7 takes this branch and chip 5 takes the next.
            if (zone.id == selectedZone) {
                val icon =
                    if(waitlistOnlyZones.contains(zone.id)) R.drawable.is_zone_chip_waitlist_clock_selected
                    else null
                holder.bind(
                    R.drawable.shape_chip_selected_drawable,
                    DesignR.color.ds_system_grayscale_00,
                    icon
                )
            } else {
                val iconRes =
                    if(waitlistOnlyZones.contains(zone.id)) R.drawable.is_zone_chip_waitlist_clock
                    else null
                holder.bind(
                    R.drawable.shape_chip_inactive_drawable,
                    DesignR.color.ds_brand_primary_regular,
                    iconRes
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return zones.size
    }

    /**
     * Inner so that clicks can read availableZones and write selectedZone on the enclosing
     * adapter.
     */
    inner class ZoneChipViewHolder(view: View, val eventReceiver: ISPickupHoursActivity) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var zone: ISZone? = null
        val textView: DesignTextView
        val imageView: ImageView
        val background: ConstraintLayout

        /**
         * Each lookup throws missingView's exception if the chip layout lacks the id, so a broken
         * layout fails when the holder is created rather than on first bind.
         */
        init {
            textView = ViewBindings.findChildViewById<DesignTextView>(view, R.id.zone_chip_textview)
                ?: throw missingView(view, R.id.zone_chip_textview)
            imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.zone_chip_waitlist_indicator)
                ?: throw missingView(view, R.id.zone_chip_waitlist_indicator)
            background = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.zone_chip_waitlist_layout)
                ?: throw missingView(view, R.id.zone_chip_waitlist_layout)
            // The chip layout's root is expected to be a FrameLayout
            view as FrameLayout
            view.setOnClickListener(this)
        }

        /**
         * The message names the missing id by its resource name (package, type and entry) rather
         * than by its raw integer.
         */
        private fun missingView(view: View, id: Int): NullPointerException {
            return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        /**
         * Sets all three visual parts on every call, because a recycled holder keeps whatever the
         * previous zone left on it. A null icon hides the indicator with GONE so it takes no
         * space.
         */
        fun bind(backgroundRes: Int, textColorRes: Int, waitlistIconRes: Int?) {
            background.background = getDrawable(backgroundRes, background)
            val textColor = ContextCompat.getColor(itemView.context, textColorRes)
            textView.setTextColor(textColor)
            if (waitlistIconRes != null) {
                imageView.setImageResource(waitlistIconRes)
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }

        /**
         * Zones that block on-demand hours come first: they post the on-demand event with the zone
         * name and leave the selection untouched. Otherwise only available zones change
         * selectedZone and post their id, and unavailable ones do nothing.
         */
        override fun onClick(v: View?) {
            if (zone != null) {
                if (zone!!.blockHoursOnDemand) {
                    eventReceiver.postEvent(
                        ISPickupHoursBaseEvent.ISHasChangedShiftHoursToOnDemandZoneEvent(
                            zone!!.name
                        )
                    )
                } else if(availableZones.contains(zone!!.id)) {
                    selectedZone = zone!!.id
                    eventReceiver.postEvent(
                        ISPickupHoursBaseEvent.ISHasChangedShiftHoursZoneEvent(
                            zone!!.id
                        )
                    )
                }
            }
            // Runs on every tap, even one that changed nothing, and rebinds all chips so the
            // previously selected chip loses its highlight.
            notifyDataSetChanged()
        }
    }
}
