package com.instacart.shopper.accepted_batch_messages

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The message that a queued batch's acceptance commits reaches only the screen of that batch, is
 * replayed to a later subscriber, and is gone once cleared.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultAcceptedBatchMessagesTest {

  private val config = AcceptedBatchMessages.Config(
    batchId = 7L,
    title = "Batch accepted",
    description = "Head to the store",
    buttonLabel = "Got it",
    imageUrl = null,
  )

  @Test
  fun committedMessageIsReplayedOnlyToItsBatch() {
    val messages = DefaultAcceptedBatchMessages()

    messages.commit(config)

    messages.stream(7L).test().assertValuesOnly(config)
    messages.stream(8L).test().assertNoValues()
  }

  @Test
  fun nothingIsStreamedBeforeCommitOrAfterClear() {
    val messages = DefaultAcceptedBatchMessages()
    val before = messages.stream(7L).test()

    before.assertNoValues()
    messages.commit(config)
    messages.clear()

    before.assertValuesOnly(config)
    messages.stream(7L).test().assertNoValues()
  }
}
