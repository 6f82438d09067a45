/*
 * Declares this screen's state class, which holds no fields.
 */
package com.instacart.shopper.order.issue.dispute.confirmation.screen

class DisputeConfirmationState
