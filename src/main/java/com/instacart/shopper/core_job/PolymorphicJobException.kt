/*
 * Unchecked exception that names the job class which could not be rebuilt and keeps the cause.
 */
package com.instacart.shopper.core_job

class PolymorphicJobException(className: String, cause: Throwable? = null)
    : RuntimeException("Failed to parse job: $className", cause)
