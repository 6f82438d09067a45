package com.instacart.shopper.bug.reporting

/**
 * It has no constructor parameters and no body.
 */
class BugReportingTransformerImpl
