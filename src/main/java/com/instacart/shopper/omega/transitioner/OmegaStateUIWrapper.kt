package com.instacart.shopper.omega.transitioner

/**
 * Declares no members, so it carries no state or behaviour as written.
 */
class OmegaStateUIWrapper
