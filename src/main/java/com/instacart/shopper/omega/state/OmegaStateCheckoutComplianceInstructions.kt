/*
 * Defines a checkout compliance instructions state that Moshi builds from JSON and that Android
 * carries in a Parcel, with a nested meta holding batch, order delivery and work unit id lists.
 * Parceling is written by hand: each class's writeToParcel emits fields in a fixed order, and the
 * matching Creator reads them back in the same order. Any change to one side must be mirrored on
 * the other. The outer state writes its id, type, optional screen and event map, then delegates to
 * the nested meta, whose CREATOR reads it back last.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OmegaStateCheckoutComplianceInstructions(
  @Json(name = "id") val _id: String,
  @Json(name = "type") val _type: OmegaState.Type,
  @Json(name = "screen") val _screen: OmegaState.Screen?,
  @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
  @Json(name = "meta") val _meta: MetaCheckoutComplianceInstructions
) : OmegaState<OmegaStateCheckoutComplianceInstructions.MetaCheckoutComplianceInstructions>(_id, _type, _meta, _events, _screen) {


  @JsonClass(generateAdapter = true)
  data class MetaCheckoutComplianceInstructions(
    @Json(name = "batch_ids") override val batchIds: List<Long> = emptyList(),
    @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = emptyList(),
    @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>? = emptyList()
  ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits {

    override fun describeContents() = 0

    /**
     * Each required list is written as its size followed by that many longs; for example, batchIds
     * [5, 6], an empty orderDeliveryIds and a null workUnitIds produce 2, 5, 6, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(batchIds.size)
      for (id in batchIds) {
        dest.writeLong(id)
      }
      dest.writeInt(orderDeliveryIds.size)
      for (id in orderDeliveryIds) {
        dest.writeLong(id)
      }
      // A leading flag marks whether the optional list is present
      val workUnitIds = workUnitIds
      if (workUnitIds == null) {
        dest.writeInt(0)
        return
      }
      dest.writeInt(1)
      dest.writeInt(workUnitIds.size)
      for (id in workUnitIds) {
        dest.writeLong(id)
      }
    }

    class Creator : Parcelable.Creator<MetaCheckoutComplianceInstructions> {
      /**
       * Reads in exactly the order that writeToParcel wrote, because a mismatch would shift every
       * later value.
       */
      override fun createFromParcel(dest: Parcel): MetaCheckoutComplianceInstructions {
        val batchIdsSize = dest.readInt()
        val batchIds = ArrayList<Long>(batchIdsSize)
        for (i in 0 until batchIdsSize) {
          batchIds.add(dest.readLong())
        }
        val orderDeliveryIdsSize = dest.readInt()
        val orderDeliveryIds = ArrayList<Long>(orderDeliveryIdsSize)
        for (i in 0 until orderDeliveryIdsSize) {
          orderDeliveryIds.add(dest.readLong())
        }
        // A flag of 0 restores null, so null and an empty list stay distinct after the round trip.
        val workUnitIds: ArrayList<Long>?
        if (dest.readInt() == 0) {
          workUnitIds = null
        } else {
          val workUnitIdsSize = dest.readInt()
          workUnitIds = ArrayList(workUnitIdsSize)
          for (i in 0 until workUnitIdsSize) {
            workUnitIds.add(dest.readLong())
          }
        }
        return MetaCheckoutComplianceInstructions(
            batchIds = batchIds,
            orderDeliveryIds = orderDeliveryIds,
            workUnitIds = workUnitIds
        )
      }

      override fun newArray(size: Int): Array<MetaCheckoutComplianceInstructions?> = arrayOfNulls(size)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<MetaCheckoutComplianceInstructions> =
          MetaCheckoutComplianceInstructions.Creator()
    }
  }

  override fun describeContents() = 0

  /**
   * Enums are written by name, so reading them back depends on the constant names matching on both
   * ends.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(_id)
    dest.writeString(_type.name)
    val screen = _screen
    // 0 marks a missing screen; otherwise a 1 is written, followed by the screen name.
    if (screen == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(screen.name)
    }
    // The map is written as its entry count, then for each entry the move type name, the move
    // count and each move's own parcel data.
    dest.writeInt(_events.size)
    for ((moveType, moves) in _events) {
      dest.writeString(moveType.name)
      dest.writeInt(moves.size)
      for (move in moves) {
        move.writeToParcel(dest, flags)
      }
    }
    // Meta is written last because Creator reads it only after the events.
    _meta.writeToParcel(dest, flags)
  }

  class Creator : Parcelable.Creator<OmegaStateCheckoutComplianceInstructions> {
    override fun createFromParcel(dest: Parcel): OmegaStateCheckoutComplianceInstructions {
      // readString()!! throws if the string is null, and valueOf throws IllegalArgumentException
      // for a name with no matching enum constant.
      val id = dest.readString()!!
      val type = OmegaState.Type.valueOf(dest.readString()!!)
      val screen = if (dest.readInt() == 0) null else OmegaState.Screen.valueOf(dest.readString()!!)
      val eventsSize = dest.readInt()
      // LinkedHashMap keeps the entries in the order they were written.
      val events = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(eventsSize)
      for (i in 0 until eventsSize) {
        val moveType = OmegaState.MoveType.valueOf(dest.readString()!!)
        val movesSize = dest.readInt()
        val moves = ArrayList<OmegaState.Move>(movesSize)
        for (j in 0 until movesSize) {
          // Each move is rebuilt by the Parcelable creator for Move, which must read what
          // move.writeToParcel wrote.
          moves.add(parcelableCreator<OmegaState.Move>().createFromParcel(dest))
        }
        events[moveType] = moves
      }
      // Reads the lists written by the nested meta's writeToParcel.
      val meta = MetaCheckoutComplianceInstructions.CREATOR.createFromParcel(dest)
      return OmegaStateCheckoutComplianceInstructions(
          _id = id,
          _type = type,
          _screen = screen,
          _events = events,
          _meta = meta,
      )
    }

    override fun newArray(size: Int): Array<OmegaStateCheckoutComplianceInstructions?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OmegaStateCheckoutComplianceInstructions> =
        OmegaStateCheckoutComplianceInstructions.Creator()
  }
}
