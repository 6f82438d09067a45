// Stands in for the device-signal SDK's LocaleInfo, one section of the request payload.
package com.alvotia.internal;

public final class LocaleInfo {
}
