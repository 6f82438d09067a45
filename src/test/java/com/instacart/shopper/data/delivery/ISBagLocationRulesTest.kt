/*
 * Checks ISBagLocation's found and scanned-out marks, its equality and factory, and two list
 * helpers. Each test starts from the same shelf bag and a clock fixed at 1,000 ms, so any time the
 * copy methods stamp compares equal to Date(1_000). The copy methods leave their receiver
 * unchanged, as the later checks on shelfBag show.
 */
package com.instacart.shopper.data.delivery

import com.instacart.shopper.common.TrueTimeIFace
import com.instacart.shopper.data.delivery.ISBagLocation.BagLocationType
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bag rules the staging, bag scan and handoff jobs rest on: how a bag is marked found or
 * scanned out, by scanner or by force, and which bags count as the same bag.
 */
@RunWith(RobolectricTestRunner::class)
class ISBagLocationRulesTest {

  /**
   * now and safeNow return the same instant, so the results do not depend on which one the copy
   * methods read.
   */
  private val clock = object : TrueTimeIFace {
    override fun now() = Date(1_000)
    override fun safeNow() = Date(1_000)
  }

  private val shelfBag = ISBagLocation(locationType = BagLocationType.SHELF, locationName = "A1", index = 1, bagId = "b1")

  @Test
  fun aBagIsFoundViaScannerOrForceMarkOnlyOnceItHasAFoundTime() {
    // Setting foundVia alone is not enough: without a found time, the bag is not found via
    // scanner.
    assertFalse(shelfBag.copy(foundVia = ISBagLocation.FOUND_VIA_SCANNER).isFoundViaScanner())

    val scanned = shelfBag.copyMarkedFound(clock, byScanner = true)
    assertEquals(Date(1_000), scanned.foundAt)
    assertTrue(scanned.isFoundViaScanner())
    assertFalse(scanned.isFoundViaForceMark())

    // Marking a scanned bag found again by force replaces the scanner mark, so both checks flip.
    val forced = scanned.copyMarkedFound(clock, byScanner = false)
    assertTrue(forced.isFoundViaForceMark())
    assertFalse(forced.isFoundViaScanner())
    assertFalse(shelfBag.isFound())
  }

  @Test
  fun scanningOutRecordsHowTheBagLeft() {
    val forcedOut = shelfBag.copyScannedOut(clock, byScanner = false)
    assertTrue(forcedOut.isScannedOut())
    assertTrue(forcedOut.isScannedOutViaForceMark())
    assertFalse(shelfBag.copyScannedOut(clock, byScanner = true).isScannedOutViaForceMark())
    assertFalse(forcedOut.isFound())
  }

  @Test
  fun bagsWithTheSameNameTypeAndIndexAreTheSameBagWhateverTheirState() {
    // A different bagId and a found state still compare equal. Changing the index or the location
    // type breaks equality.
    assertEquals(shelfBag, shelfBag.copy(bagId = "other").copyMarkedFound(clock, byScanner = true))
    assertFalse(shelfBag == shelfBag.copy(index = 2))
    assertFalse(shelfBag == shelfBag.copy(locationType = BagLocationType.FRIDGE))

    // The empty name is stored as null, and the isEditable flag does not affect equality, so this
    // bag equals one created with a null name and isEditable true.
    val created = ISBagLocation.create(BagLocationType.FREEZER, "", isEditable = false)
    assertNull(created.locationName)
    assertEquals(ISBagLocation.BagType.BAG.value, created.bagType)
    assertEquals(created, ISBagLocation.create(BagLocationType.FREEZER, null, isEditable = true))
  }

  @Test
  fun allBagsAreFoundOnlyWhenEveryBagHasAFoundTime() {
    val found = shelfBag.copyMarkedFound(clock, byScanner = true)
    assertTrue(listOf(found, found.copy(index = 2)).hasFoundAllBags())
    assertFalse(listOf(found, shelfBag.copy(index = 2)).hasFoundAllBags())
    // Counts only SHELF bags, found or not: two of the three, leaving out the CART bag.
    assertEquals(2, BagLocationType.SHELF.getTotalForLocationType(listOf(found, shelfBag.copy(index = 2), ISBagLocation(locationType = BagLocationType.CART))))
  }
}
