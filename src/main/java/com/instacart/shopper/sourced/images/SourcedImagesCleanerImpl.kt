package com.instacart.shopper.sourced.images

import com.instacart.shopper.file.utils.FileHelperImpl
import io.reactivex.rxjava3.core.Scheduler

/**
 * Holds the file helper and cache used by the photo delete actions.
 */
class SourcedImagesCleanerImpl(
    val fileHelper: FileHelperImpl,
    val cache: SourcedImagesCache,
    val ioScheduler: Scheduler,
)
