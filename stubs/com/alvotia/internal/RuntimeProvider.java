// Stand-in for the device-signal SDK's access to the Java runtime, through which it runs shell
// commands.
package com.alvotia.internal;

public final class RuntimeProvider {
    public Runtime getRuntime() {
        return Runtime.getRuntime();
    }
}
