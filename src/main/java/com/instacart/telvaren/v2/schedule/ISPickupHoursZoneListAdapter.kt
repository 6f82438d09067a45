/*
 * Lists zones as rows of a coloured square beside the zone name, and posts a zone-click event with
 * the zone id to the ISZoneMapActivity when a row is tapped. Rows come from the adapter's own
 * zones list. Each holder keeps the zone it was last bound to, and its click listener reads that
 * field. DiffCallback gives DiffUtil id-based identity and full-equality content checks.
 */
package com.instacart.telvaren.v2.schedule

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.instacart.telvaren.R
import com.instacart.shopper.data.driver.ISZone

public class ISPickupHoursZoneListAdapter(
  public final val eventReceiver: ISZoneMapActivity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Backing rows in display order; getItemCount and onBindViewHolder both read it, so a change
   * needs a matching notify call before it shows.
   */
  public final val zones: ArrayList<ISZone> = ArrayList()

  public override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
  ) {
    // The cast holds because onCreateViewHolder returns a ZoneItemViewHolder for the single view
    // type.
    val zoneHolder = holder as ISPickupHoursZoneListAdapter.ZoneItemViewHolder
    val zone: ISZone? = zones.get(position)
    zoneHolder.zone = zone
    if (zone != null) {
      zoneHolder.textView.text = zone.name
      val drawable = zoneHolder.squareView.background as GradientDrawable
      val context: Context = zoneHolder.itemView.context
      // Each zone id picks its colour from the shared map palette.
      val color = ContextCompat.getColor(context,
          zoneColorsGoogle.get(((zone.id - 1L) % zoneColorsGoogle.size).toInt()))
      // The palette index is (id - 1) mod the palette size, so ids wrap round: with ten colours,
      // id 12 uses index 1. Color.rgb rebuilds the colour with full alpha, so the square is drawn
      // opaque.
      drawable.setColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)))
    }
  }

  public override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): RecyclerView.ViewHolder {
    // -2 is WRAP_CONTENT for both width and height.
    val layoutParams: RecyclerView.LayoutParams = RecyclerView.LayoutParams(-2, -2)
    // With no parent, the root's XML layout params are dropped, which is why they are set by hand
    // next.
    val view: View = View.inflate(parent.getContext(), R.layout.list_shift_hour_zone_item, null)
    view.setLayoutParams(layoutParams)
    return ISPickupHoursZoneListAdapter.ZoneItemViewHolder(view, eventReceiver)
  }

  public override fun getItemViewType(position: Int): Int = 0

  public override fun getItemCount(): Int = zones.size

  public inner class DiffCallback(
    public final val oldList: List<ISZone>,
    public final val newList: List<ISZone>,
  ) : DiffUtil.Callback() {
    public override fun getOldListSize(): Int = oldList.size

    public override fun getNewListSize(): Int = newList.size

    public override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        this@ISPickupHoursZoneListAdapter.zones.get(oldItemPosition).id ==
        newList.get(newItemPosition).id

    public override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        this@ISPickupHoursZoneListAdapter.zones.get(oldItemPosition) ==
        newList.get(newItemPosition)
  }

  public class ZoneItemViewHolder(
    view: View,
    public final val eventReceiver: ISZoneMapActivity,
  ) : RecyclerView.ViewHolder(view) {
    public final val textView: DesignTextView

    public final val squareView: View

    public var zone: ISZone? = null

    /**
     * missingId always holds the id being looked up, so the exception names whichever view is
     * absent; the text view is only searched once the square is found.
     */
    init {
      var missingId = R.id.zone_item_square
      val square: View? = ViewBindings.findChildViewById<View>(view, missingId)
      var text: DesignTextView? = null
      if (square != null) {
        missingId = R.id.zone_item_textview
        text = ViewBindings.findChildViewById<DesignTextView>(view, missingId)
      }
      if (square == null || text == null) {
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      // Throws ClassCastException unless the inflated root is a LinearLayout.
      view as LinearLayout
      textView = text
      squareView = square
      // Reads zone at click time, so a rebound holder posts its new zone's id, and a holder with
      // no zone posts nothing.
      itemView.setOnClickListener {
        val clickedZone = zone
        if (clickedZone != null) {
          eventReceiver.postEvent(ISZoneMapBaseEvent.ISZoneMapClickEvent(clickedZone.id))
        }
      }
    }
  }
}
