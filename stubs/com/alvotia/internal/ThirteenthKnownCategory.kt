// Stands in for one of the device-signal SDK's hidden categories that CategoryBase.isKnown names. The SDK's
// class decodes its label; this stand-in decodes nothing and gives its own class name as a placeholder.
package com.alvotia.internal

object ThirteenthKnownCategory : CategoryBase("ThirteenthKnownCategory")
