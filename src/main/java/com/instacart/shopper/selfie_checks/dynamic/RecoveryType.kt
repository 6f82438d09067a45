/*
 * Names the recovery kinds that a RecoverySnapshot can carry.
 */
package com.instacart.shopper.selfie_checks.dynamic

enum class RecoveryType {
    INIT,
    LIFECYCLE,
    NETWORK,
    NONE,
}
