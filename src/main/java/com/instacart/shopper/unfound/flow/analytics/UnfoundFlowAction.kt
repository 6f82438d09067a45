/*
 * Maps each unfound-flow user action to the string suffix that analytics events record for it.
 * Each enum constant's actionValue is joined after a location prefix by trackUnfoundFlowAction to
 * form the tracked action name.
 */
package com.instacart.shopper.unfound.flow.analytics

enum class UnfoundFlowAction(val actionValue: String) {
  VIEW_APPEAR("view_appear"),
  VIEW_DISAPPEAR("view_disappear"),
  SELECT_ITEM("select_item"),
  BUTTON_TAP("button_tap"),
  /**
   * These values contain a dot, so the joined name has three dot-separated segments, for example
   * "screen.confirmation_sheet.primary_button_tap".
   */
  CONFIRMATION_SHEET_PRIMARY_BUTTON_TAP("confirmation_sheet.primary_button_tap"),
  CONFIRMATION_SHEET_SECONDARY_BUTTON_TAP("confirmation_sheet.secondary_button_tap"),
  SELECT_CAROUSEL_ITEM("select_carousel_item"),
  OPEN_SEARCH("open_search"),
  APPROVED_REPLACEMENT_FOUND("did_find_approved_replacement"),
  ORIGINAL_ITEM_FOUND_FROM_SCAN("did_find_original_item"),
  ORIGINAL_ITEM_FOUND_FROM_SEARCH("did_find_original_item_from_search"),
  /**
   * Shares its string with APPROVED_REPLACEMENT_FOUND, so the two constants produce identical
   * tracked action names.
   */
  APPROVED_REPLACEMENT_FOUND_FROM_SCAN("did_find_approved_replacement"),
  APPROVED_REPLACEMENT_FOUND_FROM_SEARCH("did_find_approved_replacement_from_search"),
  REPLACEMENT_ITEM_FOUND_FROM_SCAN("did_find_item_after_scanning"),
  REPLACEMENT_ITEM_FOUND_FROM_SEARCH("did_find_item_after_search"),
  BARCODE_ERROR("barcode_error"),
  SELECT_SCANNABLE_ITEM_FROM_SEARCH("select_scannable_item_from_search"),
  SELECT_ITEM_FROM_SEARCH("select_item_from_search"),
  DID_NOT_FIND_SCANNED_ITEM("did_not_find_scanned_item")
}
