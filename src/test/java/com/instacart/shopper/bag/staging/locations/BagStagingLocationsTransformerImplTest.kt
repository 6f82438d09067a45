/*
 * Checks two helpers on BagStagingLocationsTransformerImpl's companion. createStepperSpec builds a
 * stepper for a bag location from its bag count, name and type, and turns the stepper's actions
 * into location events sent to the given callback. updateQuantity applies a quantity change to the
 * one named location in a list of specs.
 */
package com.instacart.shopper.bag.staging.locations

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.shopper.data.delivery.ISBagLocation.BagLocationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BagStagingLocationsTransformerImplTest {

  @Test
  fun aLocationWithNoBagsGetsNoStepper() {
    // A count of zero yields null, so that location shows no stepper at all.
    assertNull(BagStagingLocationsTransformerImpl.createStepperSpec(0, "A1", BagLocationType.SHELF) {})
  }

  @Test
  fun theLastBagDecrementsWithTheTrashIconAndTheStepperSendsTheLocationsEvents() {
    val events = mutableListOf<BagStagingLocationsEvent>()
    val last = BagStagingLocationsTransformerImpl.createStepperSpec(1, "A1", BagLocationType.FRIDGE) { events += it }!!
    val more = BagStagingLocationsTransformerImpl.createStepperSpec(3, "A1", BagLocationType.FRIDGE) {}!!

    // With one bag the decrement shows the trash icon, since it would remove the last bag. With
    // three bags it shows the plain subtract icon.
    assertSame(Icons.Trash, last.decrementIcon)
    assertSame(Icons.Subtract, more.decrementIcon)
    // Each action sends exactly one event carrying the location's name and type, in the order the
    // actions were taken.
    last.onAction(StepperSpec.Action.Increment)
    last.onAction(StepperSpec.Action.Decrement)
    assertEquals(
      listOf(
        BagStagingLocationsEvent.BagLocationIncrement("A1", BagLocationType.FRIDGE),
        BagStagingLocationsEvent.BagLocationDecrement("A1", BagLocationType.FRIDGE),
      ),
      events,
    )
  }

  @Test
  fun onlyTheNamedLocationsQuantityChanges() {
    // One onClick instance is shared by both lists, so the equality by value below can match the
    // rebuilt spec.
    val onClick = {}
    val other = BagLocationSpec("B2", onClick, 2)
    val updated = BagStagingLocationsTransformerImpl.updateQuantity(
      "A1",
      listOf(BagLocationSpec("A1", onClick, 1), other),
    ) { it + 1 }

    // The lambda maps the old quantity to the new one: A1 goes from 1 to 2, and B2 keeps 2.
    assertEquals(listOf(BagLocationSpec("A1", onClick, 2), other), updated)
    // The untouched spec is the very same instance, not an equal copy.
    assertSame(other, updated[1])
  }
}
