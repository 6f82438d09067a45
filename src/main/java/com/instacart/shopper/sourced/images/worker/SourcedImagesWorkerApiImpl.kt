/*
 * Holds the WorkManagerImpl instance passed in and has no other members.
 */
package com.instacart.shopper.sourced.images.worker

import androidx.work.impl.WorkManagerImpl

class SourcedImagesWorkerApiImpl(val workManager: WorkManagerImpl)
