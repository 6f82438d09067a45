/*
 * Tests the title and changed flag of PartnerPickAssociateEditState, built from a baseline and an
 * edited associate. An associate with an id is titled as an edit and counts as changed only when a
 * field differs. One without an id is titled as a new shopper.
 */
package com.instacart.shopper.partner_pick.associate.edit

import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.partner_pick.PartnerPickAssociate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PartnerPickAssociateEditStateTest {

  /**
   * The remaining two arguments are held at false and an empty map.
   */
  private fun state(baseline: PartnerPickAssociate, edited: PartnerPickAssociate) =
    PartnerPickAssociateEditState(baseline, edited, false, emptyMap())

  @Test
  fun anExistingAssociateIsEditedAndCountsAsChangedOnlyWhenItsFieldsDiffer() {
    val saved = PartnerPickAssociate(id = 7, firstName = "Ana", lastName = "Lee", pin = "1234")

    // An equal but separate copy, so changed is decided by field values.
    val untouched = state(saved, saved.copy())
    assertEquals(R.string.is_edit_shopper, untouched.titleResId)
    assertFalse(untouched.changed)

    // Only the pin differs, and that is enough to count as changed.
    assertTrue(state(saved, saved.copy(pin = "4321")).changed)
  }

  @Test
  fun anAssociateWithoutAnIdIsANewShopper() {
    val fresh = PartnerPickAssociate(firstName = "Ana", pin = "0001")

    assertEquals(R.string.is_new_shopper, state(fresh, fresh).titleResId)
  }
}
