/*
 * Empty internal class with no members or constructor parameters.
 */
package com.instacart.shopper.safety.emergency_services

internal class EmergencyContactRouletteFilterModule
