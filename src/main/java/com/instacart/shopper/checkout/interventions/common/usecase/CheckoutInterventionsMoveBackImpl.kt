/*
 * Holds the Omega state transitioner and client monitoring for moving back, and declares no
 * methods of its own.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner

class CheckoutInterventionsMoveBackImpl(
    val omega: OmegaStateTransitioner,
    val clientMonitoring: ClientMonitoringApi,
)
