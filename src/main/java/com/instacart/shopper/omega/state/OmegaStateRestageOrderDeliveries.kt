/*
 * Defines one Omega state whose meta carries batch, order-delivery and work-unit ID lists plus a
 * count of remaining runner handoffs. Moshi maps both classes to JSON through their @Json key
 * names, and both classes write their own parcels by hand. The outer writeToParcel writes id,
 * type, optional screen and the events map, then delegates to the meta's writeToParcel. The outer
 * CREATOR reads those fields in the same order and then passes the parcel to the meta's CREATOR. A
 * field added on one side must be added at the same position on the other, or every later read is
 * misaligned.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithRunnerHandoffs
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(
  generateAdapter = true
)
/**
 * The underscored properties go to the OmegaState base constructor, whose parameter order (id,
 * type, meta, events, screen) differs from this class's own order.
 */
data class OmegaStateRestageOrderDeliveries(
  @Json(name = "id")
  val _id: String,
  @Json(name = "type")
  val _type: OmegaState.Type,
  @Json(name = "screen")
  val _screen: OmegaState.Screen?,
  @Json(name = "events")
  val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
  @Json(name = "meta")
  val _meta: OmegaStateRestageOrderDeliveries.MetaRestageOrderDeliveries
) : OmegaState<OmegaStateRestageOrderDeliveries.MetaRestageOrderDeliveries>(_id, _type, _meta,
    _events, _screen) {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, p1: Int) {
    parcel.writeString(_id)
    // Enums travel as their names and are restored with valueOf, so the reading side must know the
    // same constant names or it throws.
    parcel.writeString(_type.name)
    // A 0 or 1 flag comes before the optional screen so the reader knows whether a name string
    // follows.
    if (_screen == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(_screen.name)
    }
    // Each entry is written as its move type name, a move count and then each move's own parcel
    // data; the reader rebuilds the entries in this order.
    parcel.writeInt(_events.size)
    for ((moveType, moves) in _events) {
      parcel.writeString(moveType.name)
      parcel.writeInt(moves.size)
      for (move in moves) {
        move.writeToParcel(parcel, p1)
      }
    }
    // The meta comes last, so its CREATOR runs only after all events have been read.
    _meta.writeToParcel(parcel, p1)
  }

  @JsonClass(
    generateAdapter = true
  )
  /**
   * These defaults fill keys that are missing from JSON; the parcel path always passes all four
   * values.
   */
  data class MetaRestageOrderDeliveries(
    @Json(name = "batch_ids")
    override val batchIds: List<Long> = emptyList(),
    @Json(name = "order_delivery_ids")
    override val orderDeliveryIds: List<Long> = emptyList(),
    @Json(name = "ordered_work_unit_ids")
    override val workUnitIds: List<Long>? = emptyList(),
    @Json(name = "runner_handoffs_remaining")
    override val runnerHandoffsRemaining: Int = 0
  ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits, OmegaMetaWithRunnerHandoffs {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
      parcel.writeInt(batchIds.size)
      for (id in batchIds) {
        parcel.writeLong(id)
      }
      parcel.writeInt(orderDeliveryIds.size)
      for (id in orderDeliveryIds) {
        parcel.writeLong(id)
      }
      // Null and empty stay distinct: null writes only 0, while an empty list writes 1 and then a
      // size of 0. Example: [7, 9] is written as 1, 2, 7, 9.
      if (workUnitIds == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(workUnitIds.size)
        for (id in workUnitIds) {
          parcel.writeLong(id)
        }
      }
      parcel.writeInt(runnerHandoffsRemaining)
    }

    companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<MetaRestageOrderDeliveries> = object :
          Parcelable.Creator<MetaRestageOrderDeliveries> {
        override fun createFromParcel(parcel: Parcel): MetaRestageOrderDeliveries {
          val batchIds = mutableListOf<Long>().apply {
            // readInt is evaluated once to build the range, so a count of 0 gives the empty range
            // 0..-1 and no longs are read.
            for (i in 0..parcel.readInt()-1) {
              add(parcel.readLong())
            }
          }
          val orderDeliveryIds = mutableListOf<Long>().apply {
            for (i in 0..parcel.readInt()-1) {
              add(parcel.readLong())
            }
          }
          // The presence flag is read first, and the size is read only when the flag is not 0,
          // matching the write order above.
          val workUnitIds = if (parcel.readInt() == 0) null else
                  mutableListOf<Long>().apply {
                for (i in 0..parcel.readInt()-1) {
                  add(parcel.readLong())
                }
              }
          val runnerHandoffsRemaining = parcel.readInt()
          return MetaRestageOrderDeliveries(batchIds, orderDeliveryIds, workUnitIds,
              runnerHandoffsRemaining)
        }

        override fun newArray(size: Int): Array<MetaRestageOrderDeliveries?> = arrayOfNulls(size)
      }
    }
  }

  companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<OmegaStateRestageOrderDeliveries> = object :
        Parcelable.Creator<OmegaStateRestageOrderDeliveries> {
      override fun createFromParcel(parcel: Parcel): OmegaStateRestageOrderDeliveries {
        // The !! turns a missing string into a NullPointerException instead of a state with a null
        // id.
        val id = parcel.readString()!!
        val type = OmegaState.Type.valueOf(parcel.readString()!!)
        // The flag is read before the name to mirror the write; valueOf throws on a screen name it
        // does not know.
        val screen = if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(parcel.readString()!!)
        val eventsSize = parcel.readInt()
        // A LinkedHashMap keeps the entries in the order they were written.
        val events = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(eventsSize)
        for (i in 0 until eventsSize) {
          val moveType = OmegaState.MoveType.valueOf(parcel.readString()!!)
          val movesSize = parcel.readInt()
          val moves = ArrayList<OmegaState.Move>(movesSize)
          for (j in 0 until movesSize) {
            // parcelableCreator finds the Parcelable.Creator of OmegaState.Move, which has to read
            // exactly what move.writeToParcel wrote.
            moves.add(parcelableCreator<OmegaState.Move>().createFromParcel(parcel))
          }
          events[moveType] = moves
        }
        // At this point the parcel position is right after the last move, which is where
        // writeToParcel put the meta.
        val meta =
                MetaRestageOrderDeliveries.CREATOR.createFromParcel(parcel)
        return OmegaStateRestageOrderDeliveries(id, type, screen, events, meta)
      }

      override fun newArray(size: Int): Array<OmegaStateRestageOrderDeliveries?> = arrayOfNulls(size)
    }
  }
}
