package com.instacart.shopper.lfw.info.sheet.repo

/**
 * Thrown when a required help text is null or cannot be converted.
 */
class HelpContentParseError : Throwable()
