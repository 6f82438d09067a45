package com.instacart.shopper.login.phone_change

import android.os.Bundle
import com.instacart.shopper.navigation.Route

/**
 * Passes every argument to Route unchanged and adds no state of its own.
 */
class PhoneNumberChangeRoute(
    path: String,
    name: String,
    title: String,
    segments: List<String>,
    arguments: Map<String, String>,
    extras: Map<String, String>,
    bundle: Bundle,
    flags: Int
) : Route(
    path,
    name,
    title,
    segments,
    arguments,
    extras,
    bundle,
    flags
)
