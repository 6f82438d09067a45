/*
 * Wraps the WorkManagerImpl that the sync extension hands to its action.
 */
package com.instacart.shopper.picking.connectivity.tracking.syncworker

import androidx.work.impl.WorkManagerImpl

class OfflineSessionSyncWorkerApiImpl(val workManager: WorkManagerImpl)
