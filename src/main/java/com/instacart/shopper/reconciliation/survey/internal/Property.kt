/*
 * Pairs each typed analytics value with the fixed key string it is reported under. Analytics
 * events carry these as properties, so the key stays fixed per subclass and the value type is
 * checked at compile time.
 */
package com.instacart.shopper.reconciliation.survey.internal

sealed class Property<T>(val key: String) {
  abstract val value: T
  data class ReasonId(override val value: String) : Property<String>("reason_id")
  data class SubReasonId(override val value: String) : Property<String>("subreason_type_id")

  data class Comment(override val value: String) : Property<String>("optional_message")
  data class EducationShown(override val value: Boolean) : Property<Boolean>("should_show_education")

  /**
   * OrderItemIds holds all ids in one String value rather than a list.
   */
  data class OrderItemIds(override val value: String) : Property<String>("order_item_ids")

  /**
   * ErrorCode and ErrorMessage are the only nullable values, so a failure can be recorded without
   * a code or message.
   */
  data class ErrorCode(override val value: Int?) : Property<Int?>("error_code")
  data class ErrorMessage(override val value: String?) : Property<String?>("error_message")

  data class IssuePage(override val value: Int) : Property<Int>("current_issue_page")
  data class IssueCount(override val value: Int) : Property<Int>("total_issue_count")
  data class IssueType(override val value: String) : Property<String>("issue_type")
}
