/*
 * Stand-in for Executable of NetBeans' MIDP components library, which no
 * registry serves; it holds only what HelloMIDlet uses.
 */
package org.netbeans.microedition.util;

/** Work that a task runs. */
public interface Executable {

    public void execute() throws Exception;
}
