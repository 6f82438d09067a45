/*
 * Injectable translator class with an empty body, holding no state and no methods.
 */
package com.instacart.shopper.safety.alert

import javax.inject.Inject

class SafetyAlertSectionTranslator @Inject constructor()
