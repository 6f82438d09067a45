/*
 * Contract for supplying a MainWorker's dependencies through inject.
 */
package com.instacart.shopper.workers

interface MainWorkerParent {
    fun inject(worker: MainWorker)
}
