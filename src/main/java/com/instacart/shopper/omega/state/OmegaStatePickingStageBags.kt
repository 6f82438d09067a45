/*
 * Holds a state value made of an id, a type, an optional screen, moves grouped by MoveType, and
 * meta carrying batch and delivery ids. It passes through Moshi JSON, whose key names come from
 * the @Json annotations, and through an Android Parcel. The constructor forwards the same values
 * to OmegaState in the order id, type, meta, events, screen. Each writeToParcel writes fields in a
 * fixed sequence that the matching Creator reads back in exactly that sequence. The outer class
 * writes its meta last, and the meta class writes its own fields inline in the same parcel.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import java.util.LinkedHashMap
import kotlinx.parcelize.parcelableCreator

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class OmegaStatePickingStageBags(
  @com.squareup.moshi.Json(name = "id")
  val _id: String,

  @com.squareup.moshi.Json(name = "type")
  val _type: com.instacart.shopper.omega.OmegaState.Type,

  @com.squareup.moshi.Json(name = "screen")
  val _screen: com.instacart.shopper.omega.OmegaState.Screen?,

  @com.squareup.moshi.Json(name = "events")
  val _events: Map<com.instacart.shopper.omega.OmegaState.MoveType, List<com.instacart.shopper.omega.OmegaState.Move>>,

  @com.squareup.moshi.Json(name = "meta")
  val _meta: OmegaStatePickingStageBags.MetaPickingStageBags
) : com.instacart.shopper.omega.OmegaState<OmegaStatePickingStageBags.MetaPickingStageBags>(_id, _type, _meta, _events, _screen) {
  /**
   * The defaults let Moshi fill absent keys, so both id lists become empty and the heated-items
   * flag becomes false, while an explicit JSON null keeps the flag null.
   */
  @com.squareup.moshi.JsonClass(generateAdapter = true)
  data class MetaPickingStageBags(
    @com.squareup.moshi.Json(name = "batch_ids")
    override val batchIds: List<Long> = emptyList(),

    @com.squareup.moshi.Json(name = "order_delivery_ids")
    override val orderDeliveryIds: List<Long> = emptyList(),

    @com.squareup.moshi.Json(name = "should_separate_heated_items")
    val shouldSeparateHeatedItems: Boolean? = false
  ) : com.instacart.shopper.omega.state.meta.OmegaMeta, com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries {
    override fun describeContents() = 0

    /**
     * Each list is written as a count followed by each Long, and the nullable flag as a presence
     * int followed by 0 or 1; batchIds [7, 9], no delivery ids and a flag of true give 2, 7, 9, 0,
     * 1, 1.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.run {
      writeInt(batchIds.size)
      batchIds.forEach {
        writeLong(it)
      }
      writeInt(orderDeliveryIds.size)
      orderDeliveryIds.forEach {
        writeLong(it)
      }
      val _shouldSeparateHeatedItems = shouldSeparateHeatedItems
      if (_shouldSeparateHeatedItems == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (_shouldSeparateHeatedItems) 1 else 0)
      }
    }

    class Creator : android.os.Parcelable.Creator<MetaPickingStageBags> {
      override fun createFromParcel(source: android.os.Parcel): MetaPickingStageBags = source.run {
        val batchIdsSize = readInt()
        val batchIds: kotlin.collections.List<Long> = kotlin.collections.ArrayList<Long>(batchIdsSize).also {
          val target: kotlin.collections.MutableList<kotlin.Long> = it
          var index = 0
          val count = batchIdsSize
          while (index != count) {
            target.add(readLong())
            index++
          }
        }

        val orderDeliveryIdsSize = readInt()
        val orderDeliveryIds: kotlin.collections.List<Long> = kotlin.collections.ArrayList<Long>(orderDeliveryIdsSize).also {
          val target: kotlin.collections.MutableList<kotlin.Long> = it
          var index = 0
          val count = orderDeliveryIdsSize
          while (index != count) {
            target.add(readLong())
            index++
          }
        }

        // A presence value of 0 means null; any other presence value reads a second int, and only
        // 0 there is false.
        val shouldSeparateHeatedItems: Boolean? = when (readInt()) {
          0 -> null
          else -> when (readInt()) { 0 -> false else -> true }
        }
        MetaPickingStageBags(batchIds, orderDeliveryIds, shouldSeparateHeatedItems)
      }

      override fun newArray(size: Int): Array<MetaPickingStageBags?> = arrayOfNulls(size)
    }

    companion object {
      @JvmField
      val CREATOR: android.os.Parcelable.Creator<MetaPickingStageBags> = Creator()
    }
  }

  override fun describeContents() = 0

  /**
   * Enums are written by name and the screen behind a 0/1 presence int; each events entry is
   * written as its key name, its move count and that many Move parcels, and meta is appended last.
   */
  override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.run {
    writeString(_id)
    writeString(_type.name)
    val _screen = _screen
    if (_screen == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeString(_screen.name)
    }
    writeInt(_events.size)
    _events.entries.forEach { entry ->
      val key = entry.key
      writeString(key.name)
      writeInt(entry.value.size)
      entry.value.forEach {
        it.writeToParcel(dest, flags)
      }
    }
    _meta.writeToParcel(dest, flags)
  }

  class Creator : android.os.Parcelable.Creator<OmegaStatePickingStageBags> {
    override fun createFromParcel(source: android.os.Parcel): OmegaStatePickingStageBags = source.run {
      val _id = readString()!!
      // valueOf throws IllegalArgumentException when the stored name matches no constant, so the
      // reading code needs the same enum names as the writing code.
      val _type = OmegaState.Type.valueOf(readString()!!)
      val _screen: com.instacart.shopper.omega.OmegaState.Screen?
      when (readInt()) {
        0 -> _screen = null
        else -> _screen = OmegaState.Screen.valueOf(readString()!!)
      }

      val eventsSize = readInt()
      // LinkedHashMap keeps entries in parcel order, which is the order in which they were
      // written.
      val _events: Map<com.instacart.shopper.omega.OmegaState.MoveType, List<com.instacart.shopper.omega.OmegaState.Move>> = LinkedHashMap<com.instacart.shopper.omega.OmegaState.MoveType, List<com.instacart.shopper.omega.OmegaState.Move>>(eventsSize).apply {
        repeat(eventsSize) {
          val key = OmegaState.MoveType.valueOf(readString()!!)
          val movesSize = readInt()
          val value: kotlin.collections.List<com.instacart.shopper.omega.OmegaState.Move> = kotlin.collections.ArrayList<com.instacart.shopper.omega.OmegaState.Move>(movesSize).also { moves ->
            repeat(movesSize) {
              // Each move is read through Move's own creator, which must read exactly what Move's
              // writeToParcel wrote, or the following keys and meta are read from the wrong
              // position.
              moves.add(parcelableCreator<OmegaState.Move>().createFromParcel(source))
            }
          }
          put(key, value)
        }
      }

      // Meta is read after all events because writeToParcel appends it last.
      val _meta = MetaPickingStageBags.CREATOR.createFromParcel(source)
      OmegaStatePickingStageBags(_id, _type, _screen, _events, _meta)
    }

    override fun newArray(size: Int): Array<OmegaStatePickingStageBags?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: android.os.Parcelable.Creator<OmegaStatePickingStageBags> = Creator()
  }
}
