/*
 * Declares an empty class with no members or behavior.
 */
package com.instacart.shopper.health.vaccine_stipend.data

class VaccineStipendDataModule
