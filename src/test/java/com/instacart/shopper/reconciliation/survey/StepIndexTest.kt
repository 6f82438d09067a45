/*
 * Tests how StepIndex moves through a reconciliation survey. Intro leads to the InfoStep at issue
 * 0 with no feedback. Each InfoStep leads to the next issue and keeps its feedback map, and the
 * last issue's next is the step itself.
 */
package com.instacart.shopper.reconciliation.survey

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurvey.MetaReconciliationSurvey
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue
import instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StepIndexTest {

  /**
   * Only the title changes between issues; every other field is fixed.
   */
  private fun issue(title: String) = Issue(
    type = Issue.Type.ISSUE_TYPE_ITEM_QUANTITY,
    title = title,
    subtitle = null,
    questionTitle = "What happened?",
    shopperOrderItemId = 1L,
    item = null,
    responseType = Issue.ResponseType.FREEFORM,
    responses = emptyList(),
    responseFooter = null,
  )

  /**
   * Three issues give indexes 0 to 2, so 2 is the last.
   */
  private val intermediary = Intermediary(
    batch = ISBatch(id = 1L),
    delivery = ISOrderDelivery(id = 2L),
    survey = MetaReconciliationSurvey(issues = listOf(issue("a"), issue("b"), issue("c"))),
  )

  @Test
  fun theIntroLeadsToTheFirstIssueWithNoFeedback() {
    // assertEquals compares by equals, so a newly built InfoStep with the same fields counts as a
    // match.
    assertEquals(StepIndex.InfoStep(intermediary, 0, emptyMap()), StepIndex.Intro(intermediary).next)
  }

  @Test
  fun anIssueLeadsToTheNextOneAndTheLastIssueStaysWithItsFeedback() {
    val feedback = mapOf(0 to ShopperFeedback())
    // Index 1 leads to 2 and keeps the same feedback map.
    assertEquals(StepIndex.InfoStep(intermediary, 2, feedback), StepIndex.InfoStep(intermediary, 1, feedback).next)

    val last = StepIndex.InfoStep(intermediary, 2, feedback)
    // assertSame requires the very same instance back, not an equal copy.
    assertSame(last, last.next)
  }
}
