/*
 * Holds the WorkManager instance used to enqueue attestation work.
 */
package com.instacart.shopper.delivering.state.rpc.attestation

import androidx.work.impl.WorkManagerImpl

class DeliveryAttestationApiImpl(
  val workManager: WorkManagerImpl
)
