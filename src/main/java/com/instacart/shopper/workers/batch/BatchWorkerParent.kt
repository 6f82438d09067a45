/*
 * Declares the injection entry point for the image preload worker.
 */
package com.instacart.shopper.workers.batch

interface BatchWorkerParent {
  fun inject(worker: BatchWorkerItemImagePreload)
}
