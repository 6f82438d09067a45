package com.instacart.shopper.picking.photo

import com.instacart.shopper.file.utils.FileHelperImpl
import io.reactivex.rxjava3.core.Scheduler

/**
 * Holds the file helper and scheduler that photo cleanup uses for disk work.
 */
class PickingImageImpl(
    val fileHelper: FileHelperImpl,
    val ioScheduler: Scheduler
)
