/*
 * Lists the reasons an item search can be made. Each value can pass through an Android Parcel by
 * its name, and each maps to the search service's request intent.
 */
package com.instacart.shopper.picking.item.search

import android.os.Parcel
import android.os.Parcelable

import instacart.fulfillment.public_apis.picking.items.v1.ItemSearchIntent

enum class SearchIntent : Parcelable {
  FOUND,
  ADD,
  REPLACE,
  REINVENTORY,
  BAG,
  CHECK,
  RECEIPT,
  RETRIEVAL,
  INFINITY,
  CARDING,
  LICENSE,
  REPLACE_CHANGE_OPTION,
  UNKNOWN;

  override fun describeContents(): Int = 0

  /**
   * Writes only the constant's name, which createFromParcel turns back into a constant with
   * valueOf, so the two sides must stay in step.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  /**
   * Each constant except UNKNOWN has its own service value, though RETRIEVAL maps to the
   * ITEM_RETRIEVAL value; UNKNOWN is handled by the else branch.
   */
  fun toHydraRequest(): ItemSearchIntent {
    return when (this) {
      FOUND -> ItemSearchIntent.ITEM_SEARCH_INTENT_FOUND
      ADD -> ItemSearchIntent.ITEM_SEARCH_INTENT_ADD
      REPLACE -> ItemSearchIntent.ITEM_SEARCH_INTENT_REPLACE
      REINVENTORY -> ItemSearchIntent.ITEM_SEARCH_INTENT_REINVENTORY
      BAG -> ItemSearchIntent.ITEM_SEARCH_INTENT_BAG
      CHECK -> ItemSearchIntent.ITEM_SEARCH_INTENT_CHECK
      RECEIPT -> ItemSearchIntent.ITEM_SEARCH_INTENT_RECEIPT
      RETRIEVAL -> ItemSearchIntent.ITEM_SEARCH_INTENT_ITEM_RETRIEVAL
      INFINITY -> ItemSearchIntent.ITEM_SEARCH_INTENT_INFINITY
      CARDING -> ItemSearchIntent.ITEM_SEARCH_INTENT_CARDING
      LICENSE -> ItemSearchIntent.ITEM_SEARCH_INTENT_LICENSE
      REPLACE_CHANGE_OPTION -> ItemSearchIntent.ITEM_SEARCH_INTENT_REPLACE_CHANGE_OPTION
      else -> ItemSearchIntent.ITEM_SEARCH_INTENT_UNKNOWN
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SearchIntent> = object : Parcelable.Creator<SearchIntent> {
      // valueOf throws if the string names no constant, and the !! throws if the parcel holds a
      // null string.
      override fun createFromParcel(source: Parcel): SearchIntent =
        SearchIntent.valueOf(source.readString()!!)

      override fun newArray(size: Int): Array<SearchIntent?> = arrayOfNulls(size)
    }
  }
}
