/*
 * Names three alcohol compliance kinds as enum constants: Label, Magnet and Permit.
 */
package com.instacart.shopper.data.delivery

enum class AlcoholComplianceType {
    Label, Magnet, Permit
}
