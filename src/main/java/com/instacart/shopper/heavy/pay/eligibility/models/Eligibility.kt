/*
 * Holds the screen model for heavy pay eligibility: a title, an optional sub header and three
 * optional sections built from row specs. The nested types are plain classes with hand-written
 * equals, hashCode and toString covering every constructor property. That lets Eligibility's
 * generated data class equality compare the sections by content rather than by identity.
 * CollapsibleOrderItemsRow keeps its header as a function of the expanded flag and offers a copy
 * that changes only that flag.
 */
package com.instacart.shopper.heavy.pay.eligibility.models

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.heavy.pay.eligibility.ui.composables.WarehouseRowSpec

data class Eligibility(
  val title: String,
  val subHeader: RichTextSpec?,
  val heavyPayState: HeavyPayState?,
  val heavyItemsInThisBatch: HeavyItemsInThisBatch?,
  val collapsibleOrderItemsRow: CollapsibleOrderItemsRow?
) {

  /**
   * Header row plus an optional description; both take part in equality and hashing.
   */
  class HeavyPayState(
    val header: DsRowSpec,
    val description: CompositeTextSpec?
  ) {
    override fun toString(): String =
      "HeavyPayState(header=$header, description=$description)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HeavyPayState) return false
      return header == other.header &&
        description == other.description
    }

    /**
     * Combines the fields in declaration order with the multiplier 31, as a data class would; with
     * header hash h and a null description the result is 31*h + 0 = 31*h.
     */
    override fun hashCode(): Int {
      var result = header.hashCode()
      result = 31 * result + (description?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Header, per-warehouse item groups and an optional footer; list equality is element by element
   * and depends on order.
   */
  class HeavyItemsInThisBatch(
    val header: DsRowSpec,
    val warehouseOrderItems: List<WarehouseOrderItems>,
    val footer: DsRowSpec?
  ) {
    override fun toString(): String =
      "HeavyItemsInThisBatch(header=$header, warehouseOrderItems=$warehouseOrderItems, footer=$footer)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HeavyItemsInThisBatch) return false
      return header == other.header &&
        warehouseOrderItems == other.warehouseOrderItems &&
        footer == other.footer
    }

    override fun hashCode(): Int {
      var result = header.hashCode()
      result = 31 * result + warehouseOrderItems.hashCode()
      result = 31 * result + (footer?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * The header is a lambda taking the expanded state, so the same row can produce a different spec
   * when expanded or collapsed without storing two specs.
   */
  class CollapsibleOrderItemsRow(
    val warehouseOrderItems: List<WarehouseOrderItems>,
    val header: (isExpanded: Boolean) -> DsRowSpec,
    val isExpanded: Boolean
  ) {
    /**
     * Returns a new instance that shares the same items list and header function and replaces only
     * the expanded flag; with no argument it duplicates the current state.
     */
    fun copy(expanded: Boolean = isExpanded): CollapsibleOrderItemsRow =
      CollapsibleOrderItemsRow(warehouseOrderItems, header, expanded)

    override fun toString(): String =
      "CollapsibleOrderItemsRow(header=$header, warehouseOrderItems=$warehouseOrderItems, isExpanded=$isExpanded)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CollapsibleOrderItemsRow) return false
      // Lambdas do not override equals, so header compares by reference; two rows built with
      // separately created but identical lambdas are not equal.
      return header == other.header &&
        warehouseOrderItems == other.warehouseOrderItems &&
        isExpanded == other.isExpanded
    }

    override fun hashCode(): Int {
      var result = header.hashCode()
      result = 31 * result + warehouseOrderItems.hashCode()
      result = 31 * result + isExpanded.hashCode()
      return result
    }
  }

  /**
   * Groups the order item rows under one warehouse row.
   */
  class WarehouseOrderItems(
    val warehouse: WarehouseRowSpec,
    val orderItems: List<DsRowSpec>
  ) {
    override fun toString(): String =
      "WarehouseOrderItems(warehouse=$warehouse, orderItems=$orderItems)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WarehouseOrderItems) return false
      return warehouse == other.warehouse &&
        orderItems == other.orderItems
    }

    override fun hashCode(): Int {
      var result = warehouse.hashCode()
      result = 31 * result + orderItems.hashCode()
      return result
    }
  }
}
