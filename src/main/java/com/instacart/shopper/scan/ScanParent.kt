/*
 * Declares one hook that receives an ISScanWorker to inject.
 */
package com.instacart.shopper.scan

import com.instacart.shopper.scan.worker.ISScanWorker

interface ScanParent {
    fun inject(worker: ISScanWorker)
}
