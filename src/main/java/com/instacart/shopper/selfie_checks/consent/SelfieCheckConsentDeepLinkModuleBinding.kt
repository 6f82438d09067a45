/*
 * Declares an empty class with no members.
 */
package com.instacart.shopper.selfie_checks.consent

class SelfieCheckConsentDeepLinkModuleBinding
