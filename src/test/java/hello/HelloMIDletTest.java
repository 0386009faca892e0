/*
 * Runs HelloMIDlet end to end under MicroEmulator's headless host, with a local HTTP server set as
 * this JVM's HTTP proxy, so the MIDlet's gateway requests reach it and each request line lands in
 * a shared buffer. Class setup starts that server once. Each test then clears the buffer and boots
 * a fresh MIDlet, waiting for its login form. Helpers fill fields and fire commands through
 * commandAction as a user would, then poll the display or the alert text, because screen changes
 * and sends finish on other threads.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.sun.net.httpserver.HttpServer;

import gateway.SmsGateway;

/**
 * Drives HelloMIDlet as MicroEmulator's headless host starts it, with the
 * stand-in SMS gateway reached as the HTTP proxy, as the README's start does.
 */
public class HelloMIDletTest {
    /**
     * The server logs the method, a space and the full absolute URL, since a proxy is sent the
     * whole URL rather than only a path; assertions match this prefix plus the encoded query.
     */
    private static final String GATEWAY_URL = "GET http://demo.sms-app.example/sms/way2sms.php?";
    /**
     * Every test and the server's handler share this buffer; the autoflushing PrintStream makes
     * each println visible at once to contains() checks.
     */
    private static final ByteArrayOutputStream gatewayOutput = new ByteArrayOutputStream();
    private static HttpServer gateway;
    private HelloMIDlet midlet;

    @BeforeClass
    public static void startGateway() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below from getAddress().
        gateway = SmsGateway.start(0, new PrintStream(gatewayOutput, true));
        // These JVM-wide proxy properties send this process's java.net HTTP requests to the local
        // server, so they are set before any test can send.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(gateway.getAddress().getPort()));
    }

    @AfterClass
    public static void stopGateway() {
        // A delay of 0 closes the server at once without waiting for open exchanges.
        gateway.stop(0);
    }

    @Before
    public void start() throws Exception {
        // Clearing here means each test's contains() checks see only its own requests.
        gatewayOutput.reset();
        midlet = startMIDlet();
    }

    private static HelloMIDlet startMIDlet() throws Exception {
        // "--rms file" keeps record stores in files, so a stored login survives a restart within
        // the run; "--appclassloader system" loads the MIDlet from the test classpath, so the cast
        // below meets the same class.
        Headless.main(new String[] {"--rms", "file", "--appclassloader", "system", "hello.HelloMIDlet"});
        HelloMIDlet started = (HelloMIDlet) MIDletBridge.getCurrentMIDlet();
        // The start goes through the ad manager's hand-over before the login form is set, so the
        // form is waited for, not assumed.
        assertShowing(started, started.getForm1());
        return started;
    }

    private static void assertShowing(HelloMIDlet shown, Displayable screen) throws InterruptedException {
        // Polls at most 100 times at 20 ms, about 2 s, and stops early once the screen shows; if
        // time runs out, the assertSame fails and reports the screen actually shown.
        for (int i = 0; i < 100 && shown.getDisplay().getCurrent() != screen; i++) {
            Thread.sleep(20);
        }
        assertSame(screen, shown.getDisplay().getCurrent());
    }

    private void login(String mobile, String password) throws Exception {
        midlet.getTextField2().setString(mobile);
        midlet.getTextField3().setString(password);
        midlet.commandAction(midlet.getScreenCommand1(), midlet.getForm1());
        assertShowing(midlet, midlet.getForm());
    }

    private void send(String mobileNo, String msg) throws InterruptedException {
        midlet.getTextField().setString(mobileNo);
        midlet.getTextField1().setString(msg);
        // The "waiting" sentinel lets the loop below tell when the send has written its answer;
        // without it, a previous answer would end the wait at once.
        midlet.getAlert().setString("waiting");
        midlet.commandAction(midlet.getScreenCommand(), midlet.getForm());
        // Gives up after 250 polls of 20 ms, about 5 s, leaving the assertions to report what
        // arrived.
        for (int i = 0; i < 250 && "waiting".equals(midlet.getAlert().getString()); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void startShowsLoginAfterTheAdHandOver() {
        assertSame(midlet.getForm1(), midlet.getDisplay().getCurrent());
    }

    @Test
    public void loginStoresTheRecordAndANewStartFillsTheFields() throws Exception {
        login("98765", "secret");
        RecordStore rs = RecordStore.openRecordStore(HelloMIDlet.REC_STORE, false);
        // getNextRecordID() - 1 is taken as the last record added; login stores "mobile:password",
        // here "98765:secret".
        assertEquals("98765:secret", new String(rs.getRecord(rs.getNextRecordID() - 1)));
        rs.closeRecordStore();

        // A second start must read that record back into the login fields.
        midlet = startMIDlet();
        assertEquals("98765", midlet.getTextField2().getString());
        assertEquals("secret", midlet.getTextField3().getString());
    }

    @Test
    public void multiSenderBuildsTheList() throws Exception {
        login("98765", "secret");
        midlet.getTextField().setString("9876543210");
        midlet.commandAction(midlet.getOkCommand(), midlet.getForm());
        assertShowing(midlet, midlet.getMultisms());
        assertEquals("9876543210", midlet.getNums().getString());

        midlet.getCnum().setString("123456789");
        midlet.commandAction(midlet.getAddCommand(), midlet.getMultisms());
        // A 9-digit entry is refused with alert1 and leaves the list as it was.
        assertSame(midlet.getAlert1(), midlet.getDisplay().getCurrent());
        assertEquals("Plz Provide a 10 Digit Number", midlet.getAlert1().getString());
        assertEquals("9876543210", midlet.getNums().getString());

        // "+910123456789" loses its "+91", leaving 0123456789, which is joined to the list after
        // '#', and the entry field is cleared.
        midlet.getCnum().setString("+910123456789");
        midlet.commandAction(midlet.getAddCommand(), midlet.getMultisms());
        assertEquals("9876543210#0123456789", midlet.getNums().getString());
        assertEquals("", midlet.getCnum().getString());

        midlet.commandAction(midlet.getDoneCommand(), midlet.getMultisms());
        assertShowing(midlet, midlet.getForm());
        assertEquals("9876543210#0123456789", midlet.getTextField().getString());

        midlet.commandAction(midlet.getOkCommand(), midlet.getForm());
        // Reopening the list screen and firing okCommand4 empties the list.
        midlet.commandAction(midlet.getOkCommand4(), midlet.getMultisms());
        assertEquals("", midlet.getNums().getString());
    }

    @Test
    public void smsScreenClearsMsgAndNumbers() throws Exception {
        login("98765", "secret");
        midlet.getTextField().setString("9876543210");
        midlet.getTextField1().setString("hello");
        midlet.commandAction(midlet.getOkCommand1(), midlet.getForm());
        assertEquals("", midlet.getTextField1().getString());
        assertEquals("9876543210", midlet.getTextField().getString());
        midlet.commandAction(midlet.getOkCommand2(), midlet.getForm());
        assertEquals("", midlet.getTextField().getString());
    }

    @Test
    public void resumeKeepsTheCurrentScreen() throws Exception {
        login("98765", "secret");
        // A pause and restart must not send the user back to login; the sleep lets any screen
        // change queued by startApp land before the check.
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        Thread.sleep(200);
        assertSame(midlet.getForm(), midlet.getDisplay().getCurrent());
    }

    @Test
    public void logoutShowsLoginWithMsgEmpty() throws Exception {
        login("98765", "secret");
        midlet.getTextField1().setString("hello");
        midlet.commandAction(midlet.getExitCommand(), midlet.getForm());
        assertShowing(midlet, midlet.getForm1());
        assertEquals("", midlet.getTextField1().getString());
    }

    @Test
    public void exitOnLoginEndsTheMIDlet() {
        midlet.commandAction(midlet.getExitCommand1(), midlet.getForm1());
        // The emulator returns no context once the MIDlet has ended.
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }

    @Test
    public void sendShowsTheGatewayAnswer() throws Exception {
        login("98765", "secret");
        // Space, '&', é (two UTF-8 bytes) and न (three) test the encoding: %20, %26, %c3%a9 and
        // %e0%a4%a8, with lowercase hex.
        send("9876543210", "hi there & bye \u00e9\u0928");
        // The assertion message prints the whole log if the URL is missing.
        assertTrue(gatewayOutput.toString(), gatewayOutput.toString().contains(GATEWAY_URL
                + "uid=98765&pwd=secret&phone=9876543210&msg=hi%20there%20%26%20bye%20%c3%a9%e0%a4%a8"));
        assertSame(midlet.getAlert(), midlet.getDisplay().getCurrent());
        assertEquals("9876543210: sent\n", midlet.getAlert().getString());
        assertEquals("9876543210: sent\n", midlet.getStringItem().getText());
    }

    @Test
    public void sendReturnsBeforeTheGatewayAnswers() throws Exception {
        login("98765", "secret");
        // takes the request and never answers; closed after 3 s should Send wait for it
        ServerSocket silentGateway = new ServerSocket(0);
        // A socket that never accepts holds the request unanswered; setProperty returns the old
        // port so it can be restored.
        String gatewayPort = System.setProperty("http.proxyPort", String.valueOf(silentGateway.getLocalPort()));
        new Thread(() -> {
            try {
                Thread.sleep(3000);
                silentGateway.close();
            } catch (Exception e) {
            }
        }).start();
        midlet.commandAction(midlet.getScreenCommand(), midlet.getForm());
        // If Send had waited for an answer, it could only return after the 3 s close, so the
        // socket would already be closed here.
        boolean returnedBeforeTheAnswer = !silentGateway.isClosed();
        // Restored before asserting, so a failure leaves no later test pointed at the silent
        // socket.
        System.setProperty("http.proxyPort", gatewayPort);
        silentGateway.close();
        assertTrue(returnedBeforeTheAnswer);
    }

    @Test
    public void sendCutsAPrefixAndJoinsAListWithSemicolons() throws Exception {
        login("98765", "secret");
        send("+919876543210", "hi");
        assertTrue(gatewayOutput.toString().contains("&phone=9876543210&"));
        send("9876543210#0123456789", "hi");
        // The '#' list goes out joined with ';', encoded as %3b, and the alert holds one line per
        // number.
        assertTrue(gatewayOutput.toString().contains("&phone=9876543210%3b0123456789&"));
        assertEquals("9876543210: sent\n0123456789: sent\n", midlet.getAlert().getString());
    }

    @Test
    public void sendWithoutPasswordLeavesTheAlertEmpty() throws Exception {
        // With an empty pwd the server answers 401; the expected empty alert also replaces the
        // sentinel, which ends the send's wait.
        login("98765", "");
        send("9876543210", "hi");
        assertTrue(gatewayOutput.toString().contains(GATEWAY_URL + "uid=98765&pwd=&"));
        assertEquals("", midlet.getAlert().getString());
    }

    @Test
    public void alertClearMsgEmptiesMsgAndDoneKeepsIt() throws Exception {
        login("98765", "secret");
        send("9876543210", "hi");
        // okCommand3 returns to the form and keeps the message, while backCommand below returns
        // and clears it.
        midlet.commandAction(midlet.getOkCommand3(), midlet.getAlert());
        assertShowing(midlet, midlet.getForm());
        assertEquals("hi", midlet.getTextField1().getString());

        send("9876543210", "hi");
        midlet.commandAction(midlet.getBackCommand(), midlet.getAlert());
        assertShowing(midlet, midlet.getForm());
        assertEquals("", midlet.getTextField1().getString());
    }
}
