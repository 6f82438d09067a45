/*
 * Checks two mappers over an optional stored batch: FetchBatchResultMapper turns a present batch
 * into a result with that batch and meta code 200, and an absent one into null data with code 0;
 * BohPromptShownChecker, built with an order id, tells whether the balance-on-hand prompt counts
 * as shown for that order.
 */
package com.instacart.telvaren.v2.batch

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.BatchClientSettings
import com.instacart.shopper.data.batch.ISBatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoredBatchRulesTest {

  @Test
  fun storedBatchBecomesAnOkResultAndNoBatchAnEmptyOne() {
    val batch = ISBatch(id = 7L)

    val found = FetchBatchResultMapper.apply(ISOptional(batch))
    // assertSame rather than assertEquals, so the result must hold the very batch instance that
    // was passed in.
    assertSame(batch, found.data)
    assertEquals(200, found.meta.code)

    val missing = FetchBatchResultMapper.apply(ISOptional<ISBatch>(null))
    assertNull(missing.data)
    assertEquals(0, missing.meta.code)
  }

  @Test
  fun balanceOnHandPromptCountsAsShownOnlyForCheckedOrdersOrWithoutABatch() {
    val batch = ISBatch(
      id = 7L,
      clientSettings = BatchClientSettings(bohPromptOrderIdsChecked = setOf("42"))
    )

    // Order ids are stored as strings, so 42L matches "42".
    assertTrue(BohPromptShownChecker(42L).apply(ISOptional(batch)))
    // 43 is not in the checked set, so the prompt still counts as not shown.
    assertFalse(BohPromptShownChecker(43L).apply(ISOptional(batch)))
    // No stored batch counts as shown, so no prompt opens for it.
    assertTrue(BohPromptShownChecker(42L).apply(ISOptional<ISBatch>(null)))
  }
}
