package com.instacart.shopper.pharma.rx.jobs

import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.pharma.rx.PharmaRxApi
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue

/**
 * Holds the collaborators for verification uploads. UploadVerificationMapper enqueues
 * VerificationJobs on baseJobQueue.
 */
class RxVerificationApiImpl(
    val deliveryRepo: OrderDeliveryApi,
    val baseJobQueue: JobQueue<BaseJob>,
    val pharmaApi: PharmaRxApi,
)
