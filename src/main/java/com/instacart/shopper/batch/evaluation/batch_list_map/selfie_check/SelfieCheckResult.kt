/*
 * Sealed root for selfie check results; effect mapping matches its subclasses.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check

sealed class SelfieCheckResult
