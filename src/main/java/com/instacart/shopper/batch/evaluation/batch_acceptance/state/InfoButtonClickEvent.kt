/*
 * Internal singleton ViewEvent with no fields, scoped to this module.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

internal object InfoButtonClickEvent : ViewEvent()
