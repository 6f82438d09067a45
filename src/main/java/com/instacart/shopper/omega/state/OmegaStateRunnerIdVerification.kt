/*
 * Defines the runner id-verification Omega state and its meta, both read from JSON by
 * Moshi-generated adapters and both flattened into an Android Parcel by hand. The state's
 * writeToParcel writes the id, the type name, an optional screen and the events map, then passes
 * the same parcel to the meta's writeToParcel. The nested Creator classes read those fields back
 * in exactly that order. Enums travel as their names and lists as a count followed by their
 * elements, so any change to one side of a write/read pair must be mirrored in the other.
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
data class OmegaStateRunnerIdVerification(
    @param:Json(name = "id")
    val _id: String,
    @param:Json(name = "type")
    val _type: OmegaState.Type,
    @param:Json(name = "screen")
    val _screen: OmegaState.Screen?,
    @param:Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @param:Json(name = "meta")
    val _meta: MetaRunnerIdVerification
) : OmegaState<OmegaStateRunnerIdVerification.MetaRunnerIdVerification>(_id, _type, _meta, _events, _screen),
    Parcelable {

  /**
   * Zero, because nothing written to the parcel is a file descriptor.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(_id)
    // Stored by name, so valueOf in the Creator throws if a constant is renamed or removed between
    // write and read.
    parcel.writeString(_type.name)
    // The screen is preceded by a 0/1 presence flag.
    val screen = _screen
    if (screen == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(screen.name)
    }
    // The map size goes first so the reader knows how many entries follow, and each entry is its
    // type name, its move count, then every move.
    parcel.writeInt(_events.size)
    for ((moveType, moves) in _events) {
      parcel.writeString(moveType.name)
      parcel.writeInt(moves.size)
      for (move in moves) {
        move.writeToParcel(parcel, flags)
      }
    }
    _meta.writeToParcel(parcel, flags)
  }

  /**
   * Each list defaults to empty when its key is missing, and only workUnitIds may also hold null.
   */
  @JsonClass(generateAdapter = true)
  data class MetaRunnerIdVerification(
      @param:Json(name = "batch_ids")
      override val batchIds: List<Long> = emptyList(),
      @param:Json(name = "order_delivery_ids")
      override val orderDeliveryIds: List<Long> = emptyList(),
      @param:Json(name = "ordered_work_unit_ids")
      override val workUnitIds: List<Long>? = emptyList()
  ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Each list is written as its size followed by its longs, so [7, 9] becomes 2, 7, 9.
      parcel.writeInt(batchIds.size)
      for (id in batchIds) {
        parcel.writeLong(id)
      }
      parcel.writeInt(orderDeliveryIds.size)
      for (id in orderDeliveryIds) {
        parcel.writeLong(id)
      }
      // The work unit ids are preceded by a 0/1 presence flag.
      val workUnitIds = workUnitIds
      if (workUnitIds == null) {
        parcel.writeInt(0)
        // Returning early is correct only while the work unit ids are the last thing this method
        // writes.
        return
      }
      parcel.writeInt(1)
      parcel.writeInt(workUnitIds.size)
      for (id in workUnitIds) {
        parcel.writeLong(id)
      }
    }

    class Creator : Parcelable.Creator<MetaRunnerIdVerification> {
      override fun createFromParcel(parcel: Parcel): MetaRunnerIdVerification {
        val batchIdsCount = parcel.readInt()
        val batchIds = ArrayList<Long>(batchIdsCount)
        repeat(batchIdsCount) { batchIds.add(parcel.readLong()) }
        val orderDeliveryIdsCount = parcel.readInt()
        val orderDeliveryIds = ArrayList<Long>(orderDeliveryIdsCount)
        repeat(orderDeliveryIdsCount) { orderDeliveryIds.add(parcel.readLong()) }
        val workUnitIds: ArrayList<Long>?
        if (parcel.readInt() == 0) {
          workUnitIds = null
        } else {
          val workUnitIdsCount = parcel.readInt()
          workUnitIds = ArrayList(workUnitIdsCount)
          repeat(workUnitIdsCount) { workUnitIds.add(parcel.readLong()) }
        }
        return MetaRunnerIdVerification(batchIds, orderDeliveryIds, workUnitIds)
      }

      override fun newArray(size: Int): Array<MetaRunnerIdVerification?> = arrayOfNulls(size)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<MetaRunnerIdVerification> = Creator()
    }
  }

  class Creator : Parcelable.Creator<OmegaStateRunnerIdVerification> {
    override fun createFromParcel(parcel: Parcel): OmegaStateRunnerIdVerification {
      // The !! matches writeToParcel, which always writes a non-null id and type name here.
      val id = parcel.readString()!!
      val type = OmegaState.Type.valueOf(parcel.readString()!!)
      val screen = if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(parcel.readString()!!)
      val eventsCount = parcel.readInt()
      // A LinkedHashMap keeps the move types in the order they were written.
      val events = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(eventsCount)
      repeat(eventsCount) {
        val moveType = OmegaState.MoveType.valueOf(parcel.readString()!!)
        val movesCount = parcel.readInt()
        val moves = ArrayList<OmegaState.Move>(movesCount)
        // Each move is read by the Move creator from kotlinx.parcelize, so it must match the
        // format that Move.writeToParcel produced.
        repeat(movesCount) { moves.add(parcelableCreator<OmegaState.Move>().createFromParcel(parcel)) }
        events[moveType] = moves
      }
      // Read after every event because the meta was written last.
      val meta = MetaRunnerIdVerification.CREATOR.createFromParcel(parcel)
      return OmegaStateRunnerIdVerification(id, type, screen, events, meta)
    }

    override fun newArray(size: Int): Array<OmegaStateRunnerIdVerification?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OmegaStateRunnerIdVerification> = Creator()
  }
}
