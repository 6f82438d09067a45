package com.instacart.shopper.safety.emergency_services

/**
 * It declares no members, so any class can implement it.
 */
interface EmergencyContactInteractor {
}
