/*
 * Declares no members, and ParkingEducationImpl receives an instance of it.
 */
package com.instacart.shopper.head.to.store.usecase

public class ParkingEducationConfigFactory
