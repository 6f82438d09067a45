package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.MultiScanFlow
import com.instacart.shopper.data.orderitem.MultiScanPickingItemFlowStep
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiScanEligibilityImplTest {

  private val eligibility = MultiScanEligibilityImpl()
  private val multiPackageItem = ISItem(shouldScanMultiplePackage = true)
  private val step = MultiScanPickingItemFlowStep(null, null, null)

  @Test
  fun multiScanNeedsTheItemFlagAndAtLeastOneStep() {
    assertTrue(eligibility.isEligible(multiPackageItem, ISOrderItem(multiScanFlow = MultiScanFlow(listOf(step)))))

    // The flag alone is not enough: no flow, or a flow without steps, keeps the single-scan path.
    assertFalse(eligibility.isEligible(multiPackageItem, ISOrderItem()))
    assertFalse(eligibility.isEligible(multiPackageItem, ISOrderItem(multiScanFlow = MultiScanFlow(emptyList()))))

    // Steps without the flag do not count either.
    assertFalse(eligibility.isEligible(ISItem(), ISOrderItem(multiScanFlow = MultiScanFlow(listOf(step)))))
  }
}
