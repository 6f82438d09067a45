/*
 * Tests how one training card becomes a section of the training status list. A card with only a
 * title becomes a section header. A card with a link becomes a Card whose display and click flags
 * are copied from the arguments and whose event opens the link. When the card is locked, the event
 * shows the status message together with the link instead.
 */
package com.instacart.shopper.training.status

import com.instacart.shopper.training.TrainingStatus
import com.instacart.shopper.training.TrainingStatusCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrainingStatusTranslatorImplTest {

  private val translator = TrainingStatusTranslatorImpl()

  @Test
  fun aCardWithOnlyATitleBecomesASectionHeader() {
    val section = translator.buildSectionCard(
      TrainingStatusCard(title = "Food safety"),
      showAsIfDisabled = false,
      allowClicks = true,
      locked = false
    )

    assertEquals(TrainingStatusSection.SectionHeader("Food safety"), section)
  }

  @Test
  fun aDisabledStepIsShownDisabledAndTakesNoClicks() {
    val section = translator.buildSectionCard(
      TrainingStatusCard(title = "Watch the video", url = "https://example.test/video"),
      showAsIfDisabled = true,
      allowClicks = false,
      locked = false
    ) as TrainingStatusSection.Card

    // Both flags come straight from the arguments, and the link event is kept even though clicks
    // are off.
    assertTrue(section.showAsIfDisabled)
    assertFalse(section.allowClicks)
    assertEquals(TrainingStatusEvent.ClickLinkEvent("https://example.test/video"), section.event)
  }

  @Test
  fun aLockedStatusMakesTheCardShowItsLockedMessage() {
    val section = translator.buildSectionCard(
      TrainingStatusCard(
        status = TrainingStatus(title = "Locked", message = "Finish the quiz first", locked = true),
        title = "Quiz",
        url = "https://example.test/quiz"
      ),
      showAsIfDisabled = false,
      allowClicks = true,
      locked = true
    ) as TrainingStatusSection.Card

    // The locked event takes the status's message, not its title, and still carries the card's
    // link.
    assertEquals(
      TrainingStatusEvent.ShowCardLockedMessageEvent("Finish the quiz first", "https://example.test/quiz"),
      section.event
    )
  }
}
