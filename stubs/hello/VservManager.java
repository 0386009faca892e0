/*
 * Stand-in for VservManager of the Vserv ad SDK, an ad service that can't be
 * had here: it shows no ad and hands the app over at once, with the members
 * HelloMIDlet uses.
 */
package hello;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {
    /** Set once the start ad is over: the MIDlet's startApp() then starts the app itself. */
    public static boolean startMainApp;
    private HelloMIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = (HelloMIDlet) midlet;
    }

    /**
     * Hands the app over after the start ad. MicroEmulator's resumeRequest()
     * does nothing, so startApp() is called here.
     */
    public void showAtStart() {
        startMainApp = true;
        midlet.constructorMainApp();
        midlet.startApp();
    }

    /** Ends the app after the end ad. */
    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
