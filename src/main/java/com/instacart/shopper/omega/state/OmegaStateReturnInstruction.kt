/*
 * Holds one Omega state for return instructions, built from JSON by Moshi and passed between
 * Android components as a Parcelable. The outer writeToParcel writes the id, the type, an optional
 * screen and the events map, then hands off to the nested meta's writer. CREATOR reads the same
 * fields back in the same order, so the writer and reader must change together. Enums travel by
 * name, and each nullable value that is not a string is preceded by an int flag: 0 for null, 1 for
 * present.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithReturn
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi maps each JSON key to an underscored constructor parameter, and all five are passed on to
 * the OmegaState superclass.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateReturnInstruction(
    @Json(name = "id")
    val _id: String,
    @Json(name = "type")
    val _type: OmegaState.Type,
    @Json(name = "screen")
    val _screen: OmegaState.Screen?,
    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta")
    val _meta: MetaReturnInstruction
) : OmegaState<OmegaStateReturnInstruction.MetaReturnInstruction>(
  _id, _type, _meta, _events, _screen
), Parcelable {

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<OmegaStateReturnInstruction> {
      // Reads in exactly the order writeToParcel writes, because a mismatch would shift every
      // later read. valueOf throws if a parcelled name no longer matches an enum constant.
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        OmegaStateReturnInstruction(
            _id = readString()!!,
            _type = OmegaState.Type.valueOf(readString()!!),
            // A leading 0 marks a missing screen
            _screen = if (readInt() == 0) null else OmegaState.Screen.valueOf(readString()!!),
            _events = run {
              // The events map arrives as its entry count, then for each entry the move type name,
              // the move count and each Move. LinkedHashMap keeps the entries in the order they
              // were written.
              val size = readInt()
              val map = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(size)
              for (index in 0 until size) {
                val moveType = OmegaState.MoveType.valueOf(readString()!!)
                val moveCount = readInt()
                val moves = ArrayList<OmegaState.Move>(moveCount)
                for (moveIndex in 0 until moveCount) {
                  // Reads each Move with the creator found by parcelableCreator, so Move must be
                  // Parcelable and must match the format its own writeToParcel produces.
                  moves.add(parcelableCreator<OmegaState.Move>().createFromParcel(parcel))
                }
                map[moveType] = moves
              }
              map
            },
            _meta = MetaReturnInstruction.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<OmegaStateReturnInstruction>(size)
    }
  }

  /**
   * A null screen writes only 0 with no string after it, which is why the reader checks the flag
   * before calling readString.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    writeString(_id)
    writeString(_type.name)
    _screen.let {
      if (it == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeString(it.name)
      }
    }
    // For example, one MoveType mapped to two moves writes 1, the type name, 2, and then two Move
    // payloads.
    writeInt(_events.size)
    for ((moveType, moves) in _events) {
      writeString(moveType.name)
      writeInt(moves.size)
      for (move in moves) {
        move.writeToParcel(this, flags)
      }
    }
    // Meta goes last, matching the reader, which builds it after the events.
    _meta.writeToParcel(parcel, flags)
  }

  override fun describeContents() = 0

  /**
   * Any JSON key that is absent falls back to an empty list or null. workUnitIds is the only
   * nullable list, so only it needs a presence flag in the parcel.
   */
  @JsonClass(generateAdapter = true)
  data class MetaReturnInstruction (
      @Json(name = "batch_ids")
      override val batchIds: List<Long> = emptyList(),
      @Json(name = "order_delivery_ids")
      override val orderDeliveryIds: List<Long> = emptyList(),
      @Json(name = "warehouse_location_id")
      override val warehouseLocationId: Long? = null,
      @Json(name = "warehouse_id")
      override val warehouseId: Long? = null,
      @Json(name = "shopper_order_item_return_ids")
      override val shopperOrderItemReturnIds: List<Long> = emptyList(),
      @Json(name = "due_at")
      val dueAt: String? = null,
      @Json(name = "ordered_work_unit_ids")
      override val workUnitIds: List<Long>? = emptyList(),
      @Json(name = "screen_title_text")
      val screenTitleText: String? = null,
      @Json(name = "original_receipt_urls")
      val originalReceiptUrls: List<String> = emptyList()
  ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWarehouse, OmegaMetaWithReturn, OmegaMetaWithWorkUnits, Parcelable {

    override fun describeContents() = 0

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<MetaReturnInstruction> {
        // Each non-null Long list is read as a size followed by that many longs, in the same field
        // order the writer uses.
        override fun createFromParcel(parcel: Parcel) = parcel.run {
          MetaReturnInstruction(
              batchIds = run {
                val size = readInt()
                val list = ArrayList<Long>(size)
                for (index in 0 until size) {
                  list.add(readLong())
                }
                list
              },
              orderDeliveryIds = run {
                val size = readInt()
                val list = ArrayList<Long>(size)
                for (index in 0 until size) {
                  list.add(readLong())
                }
                list
              },
              warehouseLocationId = if (readInt() == 0) null else readLong(),
              warehouseId = if (readInt() == 0) null else readLong(),
              shopperOrderItemReturnIds = run {
                val size = readInt()
                val list = ArrayList<Long>(size)
                for (index in 0 until size) {
                  list.add(readLong())
                }
                list
              },
              dueAt = readString(),
              workUnitIds = if (readInt() == 0) null else run {
                val size = readInt()
                val list = ArrayList<Long>(size)
                for (index in 0 until size) {
                  list.add(readLong())
                }
                list
              },
              screenTitleText = readString(),
              originalReceiptUrls = createStringArrayList()!!
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<MetaReturnInstruction>(size)
      }
    }

    /**
     * Field order is batchIds, orderDeliveryIds, warehouseLocationId, warehouseId, return ids,
     * dueAt, workUnitIds, title and then receipt URLs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
      writeInt(batchIds.size)
      for (id in batchIds) {
        writeLong(id)
      }
      writeInt(orderDeliveryIds.size)
      for (id in orderDeliveryIds) {
        writeLong(id)
      }
      warehouseLocationId.let {
        if (it == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeLong(it)
        }
      }
      warehouseId.let {
        if (it == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeLong(it)
        }
      }
      writeInt(shopperOrderItemReturnIds.size)
      for (id in shopperOrderItemReturnIds) {
        writeLong(id)
      }
      // writeString accepts null and readString gives it back, so dueAt needs no separate flag.
      writeString(dueAt)
      workUnitIds.let {
        if (it == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeInt(it.size)
          for (id in it) {
            writeLong(id)
          }
        }
      }
      writeString(screenTitleText)
      // Pairs with createStringArrayList in the reader, whose !! relies on this non-null list
      // always having been written.
      writeStringList(originalReceiptUrls)
    }
  }
}
