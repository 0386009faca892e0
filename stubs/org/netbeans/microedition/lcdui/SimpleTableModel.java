/*
 * Stand-in for SimpleTableModel of NetBeans' MIDP components library, which
 * no registry serves; it holds only what HelloMIDlet calls.
 */
package org.netbeans.microedition.lcdui;

/** A table of String values with column names. */
public class SimpleTableModel {
    private String[][] values;
    private String[] columnNames;

    public SimpleTableModel(String[][] values, String[] columnNames) {
        this.values = values;
        this.columnNames = columnNames;
    }
}
