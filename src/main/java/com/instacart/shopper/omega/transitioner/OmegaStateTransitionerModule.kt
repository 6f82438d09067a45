/*
 * Carries the batch id, optional screen, activity and config that this package's provider
 * factories read. Config defaults to the all-default settings.
 */
package com.instacart.shopper.omega.transitioner

import androidx.activity.ComponentActivity
import com.instacart.shopper.omega.OmegaState

class OmegaStateTransitionerModule(
    val batchId: BatchId,
    val screen: OmegaState.Screen?,
    val activity: ComponentActivity,
    val config: OmegaStateTransitionerConfig = OmegaStateTransitionerConfig(),
)
