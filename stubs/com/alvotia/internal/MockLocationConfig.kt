// Stands in for the device-signal SDK's MockLocationConfig, which the mock-location collector is
// built with and does not read.
package com.alvotia.internal

class MockLocationConfig
