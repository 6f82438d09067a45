// Stands in for the device-signal SDK's IdentifierInfo, one section of the request payload.
package com.alvotia.internal;

public final class IdentifierInfo {
}
