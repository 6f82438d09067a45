/*
 * Checks the mapping from the protobuf achievement program types to the app's data classes,
 * through the mapRpc and mapTable extensions on the proto values.
 */
package com.instacart.shopper.achievement.api

import com.instacart.shopper.achievement.api.data.AchievementIcon
import com.instacart.shopper.achievement.api.data.AchievementProgramDetailsScreenResponse.TableSection.Table
import com.instacart.shopper.achievement.api.data.Tier
import instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse
import instacart.fulfillment.public_apis.achievement_program.v1.Icons
import instacart.fulfillment.public_apis.achievement_program.v1.Tier as ProtoTier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The achievement program's answers as the screens read them: tiers, the program details table
 * and its icons.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementApiRpcMapperTest {

  @Test
  fun tiersMapOneToOneAndTheUnknownTierStaysUnknown() {
    // Each proto tier maps to the app tier of the same name, TIER_UNKNOWN included.
    assertEquals(
      listOf(Tier.TIER_0, Tier.TIER_1, Tier.TIER_2, Tier.TIER_3, Tier.TIER_UNKNOWN),
      listOf(ProtoTier.TIER_0, ProtoTier.TIER_1, ProtoTier.TIER_2, ProtoTier.TIER_3, ProtoTier.TIER_UNKNOWN)
        .map { it.mapRpc() }
    )
  }

  @Test
  fun theDetailsTableKeepsRowAndColumnOrderAndHidesUnknownIcons() {
    // One row has two columns, one of them with empty text and an unknown icon; the other row
    // gives no columns at all.
    val table = GetProgramDetailsScreenResponse.Table(
      rows = listOf(
        GetProgramDetailsScreenResponse.Table.Row(
          label = "Gold",
          columns = listOf(
            GetProgramDetailsScreenResponse.Table.Row.Column(text = "100 pts", icon = Icons.ICONS_GOLD_CART),
            GetProgramDetailsScreenResponse.Table.Row.Column(text = "", icon = Icons.ICONS_UNKNOWN),
          )
        ),
        GetProgramDetailsScreenResponse.Table.Row(label = "Platinum"),
      )
    )

    // arrayListOf equals any List with the same elements in the same order. ICONS_UNKNOWN becomes
    // ICONS_NONE while the empty text is kept, and the row without columns gets an empty list.
    assertEquals(
      Table(
        arrayListOf(
          Table.Row(
            "Gold",
            arrayListOf(
              Table.Row.Column("100 pts", AchievementIcon.ICONS_GOLD_CART),
              Table.Row.Column("", AchievementIcon.ICONS_NONE),
            )
          ),
          Table.Row("Platinum", arrayListOf()),
        )
      ),
      table.mapTable()
    )
    // A null table maps to null through the nullable receiver.
    assertNull((null as GetProgramDetailsScreenResponse.Table?).mapTable())
  }
}
