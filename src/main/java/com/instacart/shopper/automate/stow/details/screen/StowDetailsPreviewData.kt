package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.ui.tooling.preview.Preview
import com.instacart.shopper.automate.stow.details.QuantityCounter
import instacart.fulfillment.public_apis.stowage_sessions.v1.DamagedItem
import kotlin.random.Random

/**
 * Preview of a stow details component on the 8dp grid's background.
 */
@Preview(showBackground = true)
annotation class EightDpGridPreview

/**
 * Report item counters for previews: one per damage type, each with a random quantity.
 */
fun getRandomQuantityCounters(count: Int): List<QuantityCounter.ReportItem> =
    DamagedItem.DamageType.values()
        .filter { it != DamagedItem.DamageType.DAMAGE_TYPE_UNKNOWN }
        .take(count)
        .map { QuantityCounter.ReportItem.Common(it.name, Random.nextInt(0, 10), it) }
