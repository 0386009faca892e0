/*
 * Stand-in for SimpleCancellableTask of NetBeans' MIDP components library,
 * which no registry serves; it holds only what HelloMIDlet calls.
 */
package org.netbeans.microedition.util;

/** A task that runs an Executable. */
public class SimpleCancellableTask {
    private Executable executable;

    public void setExecutable(Executable executable) {
        this.executable = executable;
    }
}
