package com.instacart.shopper.picking.item.replace.oosfriction.workers

import androidx.work.impl.WorkManagerImpl
import com.instacart.shopper.picking.item.replace.SendPickingImageWorkerApi

/**
 * Exposes the WorkManager that SendPickingImageAction uses to enqueue photo uploads.
 */
class SendPickingImageWorkerApiImpl(val workManager: WorkManagerImpl) :
    SendPickingImageWorkerApi
