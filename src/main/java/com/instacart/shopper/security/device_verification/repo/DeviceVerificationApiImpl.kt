/*
 * Holds the DeviceVerificationEndpoint so callers can reach the challenge request.
 */
package com.instacart.shopper.security.device_verification.repo

class DeviceVerificationApiImpl(
  val endpoint: DeviceVerificationEndpoint
)
