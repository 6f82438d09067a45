// Stand-in for the device-signal SDK's ComponentTasks: runs a piece of a component's work on the
// component's own dispatcher (as ThreadRunner does) and says whether the work was taken. A failure
// of the work is thrown on the thread that runs it.
package com.alvotia.internal;

public final class ComponentTasks {
    private ComponentTasks() {
    }

    public interface Task {
        void run() throws Exception;
    }

    public static boolean submit(Object owner, Task task) {
        return ThreadRunner.post(owner, () -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
