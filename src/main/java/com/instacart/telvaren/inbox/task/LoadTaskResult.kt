/*
 * Task result holding a Tasks value that may be null.
 */
package com.instacart.telvaren.inbox.task

import com.instacart.telvaren.inbox.service.models.Tasks

internal data class LoadTaskResult(val tasks: Tasks?) : TaskResult()
