/*
 * Holds a job queue of BaseJob items passed in at construction and does nothing else.
 */
package com.instacart.shopper.picking

import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue

class UnavailableItemNotifierApiImpl(
  val jobQueue: JobQueue<BaseJob>,
)
