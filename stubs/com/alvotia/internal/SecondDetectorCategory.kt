// Stands in for one of the device-signal SDK's hidden categories that DefaultDetectors names. The SDK's
// class decodes its label; this stand-in decodes nothing and gives its own class name as a placeholder.
package com.alvotia.internal

object SecondDetectorCategory : CategoryBase("SecondDetectorCategory")
