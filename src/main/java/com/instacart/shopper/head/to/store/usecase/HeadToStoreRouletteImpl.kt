/*
 * Holds only the task platform roulette and defines no behaviour.
 */
package com.instacart.shopper.head.to.store.usecase

import com.instacart.shopper.task.platform.TaskPlatformRouletteImpl

public class HeadToStoreRouletteImpl(
    internal val taskPlatformRoulette: TaskPlatformRouletteImpl,
)
