/*
 * Two singleton exceptions, Retry and Skip, forming a closed hierarchy for exhaustive when-checks.
 */
package com.instacart.shopper.workers

sealed class WorkerException : Exception() {
    object Retry : WorkerException()
    object Skip : WorkerException()
}
