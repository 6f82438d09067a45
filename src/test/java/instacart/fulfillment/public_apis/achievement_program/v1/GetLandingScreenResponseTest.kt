/*
 * Round-trips a fully filled GetLandingScreenResponse through its Wire ADAPTER. It checks that the
 * decoded message equals the original and that deeply nested fields come back intact. It then
 * decodes a hand-built byte string holding a tier number that Tier does not define, and checks
 * that re-encoding gives back the same bytes.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetLandingScreenResponseTest {

  /**
   * Every component is set, including nested lists and optional messages, so equality after
   * decoding covers the nested adapters as well as the top level.
   */
  private val response = GetLandingScreenResponse(
    header_component = GetLandingScreenResponse.HeaderComponent(title = "Rewards", subtitle = "This month", tier = Tier.TIER_2),
    status_component = GetLandingScreenResponse.StatusComponent(
      points_earned_text = "120 points",
      progress = GetLandingScreenResponse.StatusComponent.Progress(start_text = "0", end_text = "200", progress_percentage = 60),
      eligibility_requirements = listOf(
        GetLandingScreenResponse.StatusComponent.EligibilityRequirement(leading = "Rating", trailing = "4.8", accessory = Icons.ICONS_GREEN_CHECK_MARK),
      ),
      announcement = GetLandingScreenResponse.StatusComponent.Announcement(text = "New tier", icon = IDSIcons.values()[1]),
    ),
    unlocked_rewards_component = GetLandingScreenResponse.UnlockedRewardsComponent(
      header_ = "Unlocked",
      tier_sections = listOf(
        GetLandingScreenResponse.UnlockedRewardsComponent.TierSection(
          title = "Gold",
          rewards = listOf(GetLandingScreenResponse.UnlockedRewardsComponent.Reward(title = "Fuel", deep_link_url = "shopper://fuel")),
          information_row = GetLandingScreenResponse.UnlockedRewardsComponent.InformationRow(
            text = "About gold",
            tier = Tier.TIER_1,
            information_sheet = GetLandingScreenResponse.UnlockedRewardsComponent.InformationSheet(title = "Gold", learn_more_link = "https://help"),
          ),
        ),
      ),
    ),
    info_component = GetLandingScreenResponse.InfoComponent(header_ = "Info", image_icon = Icons.ICONS_EARN_POINTS),
    help_screen_name = "achievement_help",
  )

  @Test
  fun nestedComponentsSurviveTheAdapter() {
    val decoded = GetLandingScreenResponse.ADAPTER.decode(GetLandingScreenResponse.ADAPTER.encode(response))

    assertEquals(response, decoded)
    // The components are nullable message fields, hence !!; a component lost in decoding would
    // fail here with NullPointerException rather than an assertion message.
    assertEquals(60, decoded.status_component!!.progress!!.progress_percentage)
    assertEquals("shopper://fuel", decoded.unlocked_rewards_component!!.tier_sections[0].rewards[0].deep_link_url)
    assertEquals("https://help", decoded.unlocked_rewards_component!!.tier_sections[0].information_row!!.information_sheet!!.learn_more_link)
    assertEquals(Icons.ICONS_EARN_POINTS, decoded.info_component!!.image_icon)
  }

  @Test
  fun unknownTierNumberIsKeptAsAnUnknownField() {
    // Tag 6 (tier) as a varint with the value 99, which Tier does not define.
    val bytes = byteArrayOf(0x30, 99).toByteString()
    val decoded = GetLandingScreenResponse.ADAPTER.decode(bytes)

    // A number the enum lacks leaves the field at TIER_UNKNOWN on decoding.
    assertEquals(Tier.TIER_UNKNOWN, decoded.tier)
    // Re-encoding gives 0x30 99 again, which shows that Wire kept the value among the message's
    // unknown fields instead of dropping it.
    assertEquals(bytes, GetLandingScreenResponse.ADAPTER.encodeByteString(decoded))
  }
}
