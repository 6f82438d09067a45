// Stand-in for the device-signal SDK's pair of first lines: one read from a file, one printed by a
// command; either is null when it could not be read.
package com.alvotia.internal;

public final class CommandOutput {
    public final String fileLine;
    public final String commandLine;

    public CommandOutput(String fileLine, String commandLine) {
        this.fileLine = fileLine;
        this.commandLine = commandLine;
    }
}
