// Stand-in for the device-signal SDK's access to the Java runtime, through which it runs shell
// commands.
package com.alvotia.internal;

public final class RuntimeProvider {
    public Runtime getRuntime() {
        return Runtime.getRuntime();
    }

    /**
     * Runs the command with the given environment (null: this process's) and gives what it
     * printed, or null when it could not be run or read.
     */
    public String readCommandOutput(String[] command, String[] environment) {
        try {
            Runtime runtime = getRuntime();
            if (runtime == null) {
                return null;
            }
            Process process = runtime.exec(command, environment);
            try (java.io.InputStream in = process.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            } finally {
                process.destroy();
            }
        } catch (Throwable e) {
            return null;
        }
    }
}
