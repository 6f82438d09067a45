/*
 * The worker's inject step hands itself to this injector, which fills the worker's service and
 * dispatcher fields.
 */
package com.instacart.shopper.survey.sentiment_drivers

interface SentimentDriversWorkerParent {
    fun inject(worker: SentimentDriversWorker)
}
