// Stands in for the device-signal SDK's LockObject: a plain monitor that collectors synchronize on.
package com.alvotia.internal;

public final class LockObject {
}
