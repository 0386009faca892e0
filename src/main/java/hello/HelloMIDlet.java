package hello;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.netbeans.microedition.lcdui.SimpleTableModel;
import org.netbeans.microedition.util.Executable;
import org.netbeans.microedition.util.SimpleCancellableTask;

public class HelloMIDlet extends MIDlet implements CommandListener {
    /** Indicates whether this MIDlet has been paused. */
    private boolean midletPaused;
      private RecordStore rs;
      static final String REC_STORE = "ReadWriteRMS";
      
     private Command exitCommand;
    private Command screenCommand;
    private Command screenCommand1;
    private Command exitCommand1;
    private Command backCommand;
    private Command okCommand;
    private Command okCommand1;
    private Command addCommand;
    private Command doneCommand;
    private Command okCommand4;
    private Command okCommand2;
    private Command okCommand3;
    private Command okCommand5;
    private Command exitCommand2;
    private Form form;
    private TextField textField1;
    private TextField textField;
    private StringItem stringItem;
    private Alert alert;
    private Form form1;
    private TextField textField2;
    private TextField textField3;
    private StringItem stringItem1;
    private Spacer spacer;
    private ImageItem imageItem;
    private Form multisms;
    private TextField cnum;
    private TextField nums;
    private Alert alert1;
    private Form form2;
    private TextField textField4;
    private TextField object;
    private Font font1;
    private SimpleCancellableTask task;
    private SimpleTableModel tableModel;
    private Image image2;
    private Image image1;
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    static boolean isStartInstanceRunning;
    static boolean isEndInstanceRunning;
    
    /**
     * The HelloMIDlet constructor.
     */
    public HelloMIDlet() {
         
    }

    /**
     * Initilizes the application.
     * It is called only once when the MIDlet is started. The method is called before the <code>startMIDlet</code> method.
     */
    private void initialize() {
        
    }

    /**
     * Performs an action assigned to the Mobile Device - MIDlet Started point.
     */
    public void startMIDlet() {
        switchDisplayable (null, getForm1());
    }
    
    /** Called when MIDlet is resumed. */
    public void resumeMIDlet() {
    }
    
    /** Shows the given displayable, preceded by the alert if one is given. */
    public void switchDisplayable (Alert alert, Displayable nextDisplayable) {
        Display display = getDisplay();
        if (alert == null) {
            display.setCurrent(nextDisplayable);
        } else {
            display.setCurrent(alert, nextDisplayable);
        }
    }

    /**
     * Called by a system to indicated that a command has been invoked on a particular displayable.
     * @param command the Command that was invoked
     * @param displayable the Displayable where the command was invoked
     */
    public void commandAction(Command command, Displayable displayable) {
        if (displayable == alert) {
            if (command == backCommand) {
                textField1.setString("");
                switchDisplayable (null, getForm());
            }
            else if (command == okCommand3) {
                switchDisplayable (null, getForm());
            }
        }
        else if (displayable == form) {
            if (command == exitCommand) {
                switchDisplayable (null, getForm1());
                textField1.setString("");
            }
            else if (command == okCommand) {
                switchDisplayable (null, getMultisms());
                nums.setString(textField.getString());
            }
            else if (command == okCommand1) {
                textField1.setString("");
            }
            else if (command == okCommand2) {
                textField.setString("");
            }
            else if (command == screenCommand) {
                switchDisplayable (getAlert(), getForm());
                new Thread() {
                public void run() {
                String rlt=null;
                try {
                    String mob=textField.getString();
                    mob=mob.replace('#',';');
                    if(mob.length()>10&&mob.length()<15){
                        mob=mob.substring(mob.length()-10);
                    }
                    stringItem.setText("Sending SMS to "+mob);
                    rlt=sendSMS(textField2.getString(), textField3.getString(), mob, textField1.getString());
                } catch (IOException ex) {
                    ex.printStackTrace();
                    rlt="Sending failed: "+ex;
                }
                
                stringItem.setText(rlt);
                alert.setString(rlt);
                }
                }.start();
            }
        }
        else if (displayable == form1) {
            if (command == exitCommand1) {
                exitMIDlet();
            }
            else if (command == screenCommand1) {
                writeRecord(textField2.getString()+":"+ textField3.getString());
                switchDisplayable (null, getForm());
            }
        }
        else if (displayable == form2) {
            if (command == exitCommand2) {
            }
            else if (command == okCommand5) {
            }
        }
        else if (displayable == multisms) {
            if (command == addCommand) {
                String cur=nums.getString();
                String num = cnum.getString();
                if(num.length()<10){
                    switchDisplayable (getAlert1(), getMultisms());
                }else{
                    num=num.substring(num.length()-10);
                    if(num.length()==10){
                        if(cur.equals("")){
                            cur=cur+num;
                        }else{
                            cur=cur+"#"+num;
                        }
                        nums.setString(cur);
                        cnum.setString("");
                    }else{
                        switchDisplayable (getAlert1(), getMultisms());
                    }
                }
                
                
            }
            else if (command == doneCommand) {
                textField.setString(nums.getString());
                nums.setString("");
                switchDisplayable (null, getForm());
                
            }
            else if (command == okCommand4) {
                nums.setString("");
            }
        }
    }
    


    /**
     * Returns an initiliazed instance of backCommand component.
     * @return the initialized component instance
     */
    public Command getBackCommand() {
        if (backCommand == null) {
            backCommand = new Command("Clear Msg", Command.BACK, 0);
        }
        return backCommand;
    }

    /**
     * Returns an initiliazed instance of exitCommand component.
     * @return the initialized component instance
     */
    public Command getExitCommand() {
        if (exitCommand == null) {
            exitCommand = new Command("Logout", Command.OK, 4);
        }
        return exitCommand;
    }

    /**
     * Returns an initiliazed instance of form component.
     * @return the initialized component instance
     */
    public Form getForm() {
        if (form == null) {
            form = new Form("SMS App Jane Doe", new Item[] {getTextField(), getTextField1(), getStringItem()});
            form.addCommand(getExitCommand());
            form.addCommand(getScreenCommand());
            form.addCommand(getOkCommand());
            form.addCommand(getOkCommand1());
            form.addCommand(getOkCommand2());
            form.setCommandListener(this);
        }
        return form;
    }

    /**
     * Returns an initiliazed instance of textField1 component.
     * @return the initialized component instance
     */
    public TextField getTextField1() {
        if (textField1 == null) {
            textField1 = new TextField("Msg", null, 140, TextField.ANY);
            textField1.setLayout(Item.LAYOUT_DEFAULT);
            textField1.setPreferredSize(-1, 120);
        }
        return textField1;
    }
    
    /**
     * Returns an initiliazed instance of alert component.
     * @return the initialized component instance
     */
    public Alert getAlert() {
        if (alert == null) {
            alert = new Alert("alert", null, getImage1(), null);
            alert.addCommand(getBackCommand());
            alert.addCommand(getOkCommand3());
            alert.setCommandListener(this);
            alert.setTimeout(Alert.FOREVER);
        }
        return alert;
    }



    /**
     * Returns an initiliazed instance of stringItem component.
     * @return the initialized component instance
     */
    public StringItem getStringItem() {
        if (stringItem == null) {
            stringItem = new StringItem("", "140  Characters Remainig");
            stringItem.setFont(getFont1());
        }
        return stringItem;
    }

    /**
     * Returns an initiliazed instance of exitCommand1 component.
     * @return the initialized component instance
     */
    public Command getExitCommand1() {
        if (exitCommand1 == null) {
            exitCommand1 = new Command("Exit", Command.EXIT, 0);
        }
        return exitCommand1;
    }

    /**
     * Returns an initiliazed instance of screenCommand1 component.
     * @return the initialized component instance
     */
    public Command getScreenCommand1() {
        if (screenCommand1 == null) {
            screenCommand1 = new Command("Login", Command.SCREEN, 0);
        }
        return screenCommand1;
    }

    /**
     * Returns an initiliazed instance of screenCommand component.
     * @return the initialized component instance
     */
    public Command getScreenCommand() {
        if (screenCommand == null) {
            screenCommand = new Command("Send", Command.BACK, 0);
        }
        return screenCommand;
    }

    /**
     * Returns an initiliazed instance of form1 component.
     * @return the initialized component instance
     */
    public Form getForm1() {
        if (form1 == null) {
            form1 = new Form("Login", new Item[] {getImageItem(), getTextField2(), getTextField3(), getSpacer(), getStringItem1()});
            form1.addCommand(getExitCommand1());
            form1.addCommand(getScreenCommand1());
            form1.setCommandListener(this);
            openRecStore();
            // Pre-fill the login fields with the last stored "uid:pwd" record
            String stored=readRecords();
            String uid=null,pwd=null;
            if(stored!=null){
                uid = stored.substring(0, stored.indexOf(":"));
                pwd = stored.substring(stored.indexOf(":") + 1);
                textField2.setString(uid);
                textField3.setString(pwd);
            }
        }
        return form1;
    }

    /**
     * Returns an initiliazed instance of textField2 component.
     * @return the initialized component instance
     */
    public TextField getTextField2() {
        if (textField2 == null) {
            textField2 = new TextField("Mobile", null, 32, TextField.NUMERIC);
            textField2.setInitialInputMode("UCB_BASIC_LATIN");
        }
        return textField2;
    }

    /**
     * Returns an initiliazed instance of textField3 component.
     * @return the initialized component instance
     */
    public TextField getTextField3() {
        if (textField3 == null) {
            textField3 = new TextField("Password", null, 32, TextField.PASSWORD);
        }
        return textField3;
    }

    
    /**
     * Returns an initiliazed instance of textField component.
     * @return the initialized component instance
     */
    public TextField getTextField() {
        if (textField == null) {
            textField = new TextField("Mobile No", null, 600, TextField.PHONENUMBER);
        }
        return textField;
    }
    

    /**
     * Returns an initiliazed instance of font1 component.
     * @return the initialized component instance
     */
    public Font getFont1() {
        if (font1 == null) {
            font1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        }
        return font1;
    }

    /**
     * Returns an initiliazed instance of stringItem1 component.
     * @return the initialized component instance
     */
    public StringItem getStringItem1() {
        if (stringItem1 == null) {
            stringItem1 = new StringItem("Developed By", "Jane Doe (jane.doe@mail.example)        www.mobile.sms-app.example ", Item.HYPERLINK);
            stringItem1.setFont(getFont1());
        }
        return stringItem1;
    }

    /**
     * Returns an initiliazed instance of spacer component.
     * @return the initialized component instance
     */
    public Spacer getSpacer() {
        if (spacer == null) {
            spacer = new Spacer(16, 1);
            spacer.setPreferredSize(-1, 30);
        }
        return spacer;
    }

    /**
     * Returns an initialized instance of task component.
     * @return the initialized component instance
     */
    public SimpleCancellableTask getTask() {
        if (task == null) {
            task = new SimpleCancellableTask();
            task.setExecutable(new Executable() {
                public void execute () throws Exception {
                    String rlt=null;
                    try {
                        String mob=textField.getString();
                        if(mob.length()>10){
                            mob=mob.substring(mob.length()-10);
                        }
                        stringItem.setText("Sending SMS to "+mob);
                        rlt=sendSMS(textField2.getString(), textField3.getString(), mob, textField1.getString());
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    
                    stringItem.setText(rlt);
                    alert.setString(rlt);
                }
            }
            );
        }
        return task;
    }
    
    /**
     * Returns an initialized instance of tableModel component.
     * @return the initialized component instance
     */
    public SimpleTableModel getTableModel() {
        if (tableModel == null) {
            tableModel = new SimpleTableModel(
                            (String[][]) null,
                            null);
        }
        return tableModel;
    }

    /**
     * Returns an initiliazed instance of image2 component.
     * @return the initialized component instance
     */
    public Image getImage2() {
        if (image2 == null) {
         try {
             image2 = Image.createImage("/way2sms.gif");
         } catch (IOException e) {
             e.printStackTrace();
         }
        }
        return image2;
    }

    /**
     * Returns an initiliazed instance of image1 component.
     * @return the initialized component instance
     */
    public Image getImage1() {
        if (image1 == null) {
         try {
             image1 = Image.createImage("/sms-big.gif");
         } catch (IOException e) {
             e.printStackTrace();
         }
        }
        return image1;
    }

    /**
     * Returns an initiliazed instance of imageItem component.
     * @return the initialized component instance
     */
    public ImageItem getImageItem() {
        if (imageItem == null) {
            imageItem = new ImageItem("", getImage2(), Item.LAYOUT_DEFAULT, "<Missing Image>", Item.PLAIN);
        }
        return imageItem;
    }

    /**
     * Returns an initiliazed instance of multisms component.
     * @return the initialized component instance
     */
    public Form getMultisms() {
        if (multisms == null) {
            multisms = new Form("Select Multiple Sender", new Item[] {getCnum(), getNums()});
            multisms.addCommand(getDoneCommand());
            multisms.addCommand(getAddCommand());
            multisms.addCommand(getOkCommand4());
            multisms.setCommandListener(this);
        }
        return multisms;
    }

    /**
     * Returns an initiliazed instance of nums component.
     * @return the initialized component instance
     */
    public TextField getNums() {
        if (nums == null) {
           nums= new TextField("Multiple Senders(# to seperate)", null, 600, TextField.PHONENUMBER);
           nums.setPreferredSize(-1, 220);
        }
        return nums;
    }
    /**
     * Returns an initiliazed instance of okCommand component.
     * @return the initialized component instance
     */
    public Command getOkCommand() {
        if (okCommand == null) {
            okCommand = new Command("MultiSender", Command.OK, 1);
        }
        return okCommand;
    }

    /**
     * Returns an initiliazed instance of okCommand1 component.
     * @return the initialized component instance
     */
    public Command getOkCommand1() {
        if (okCommand1 == null) {
            okCommand1 = new Command("Clear Msg", Command.OK, 2);
        }
        return okCommand1;
    }

    /**
     * Returns an initiliazed instance of addCommand component.
     * @return the initialized component instance
     */
    public Command getAddCommand() {
        if (addCommand == null) {
            addCommand = new Command("Add Number", Command.BACK, 0);
        }
        return addCommand;
    }

    /**
     * Returns an initiliazed instance of cnum component.
     * @return the initialized component instance
     */
    public TextField getCnum() {
        if (cnum == null) {
            cnum = new TextField("Select From Contact", null, 32, TextField.PHONENUMBER);
        }
        return cnum;
    }

    /**
     * Returns an initiliazed instance of doneCommand component.
     * @return the initialized component instance
     */
    public Command getDoneCommand() {
        if (doneCommand == null) {
            doneCommand = new Command("Done", Command.OK, 0);
        }
        return doneCommand;
    }

    /**
     * Returns an initiliazed instance of okCommand4 component.
     * @return the initialized component instance
     */
    public Command getOkCommand4() {
        if (okCommand4 == null) {
            okCommand4 = new Command("Clear Numbers", Command.OK, 0);
        }
        return okCommand4;
    }

    /**
     * Returns an initiliazed instance of okCommand2 component.
     * @return the initialized component instance
     */
    public Command getOkCommand2() {
        if (okCommand2 == null) {
            okCommand2 = new Command("Clear Numbers", Command.OK, 3);
        }
        return okCommand2;
    }

    /**
     * Returns an initiliazed instance of alert1 component.
     * @return the initialized component instance
     */
    public Alert getAlert1() {
        if (alert1 == null) {
            alert1 = new Alert("!!!Warning!!!", "Plz Provide a 10 Digit Number", null, AlertType.WARNING);
            alert1.setTimeout(Alert.FOREVER);
        }
        return alert1;
    }

    /**
     * Returns an initiliazed instance of okCommand3 component.
     * @return the initialized component instance
     */
    public Command getOkCommand3() {
        if (okCommand3 == null) {
            okCommand3 = new Command("Done", Command.OK, 0);
        }
        return okCommand3;
    }

    /**
     * Returns an initiliazed instance of form2 component.
     * @return the initialized component instance
     */
    public Form getForm2() {
        if (form2 == null) {
            form2 = new Form("form2", new Item[] {getTextField4(), getObject()});
            form2.addCommand(getOkCommand5());
            form2.addCommand(getExitCommand2());
            form2.setCommandListener(this);
        }
        return form2;
    }

    /**
     * Returns an initiliazed instance of textField4 component.
     * @return the initialized component instance
     */
    public TextField getTextField4() {
        if (textField4 == null) {
            textField4 = new TextField("Provide 10 Digit Mobile Number", null, 32, TextField.ANY);
            textField4.setPreferredSize(-1, 80);
        }
        return textField4;
    }

    /**
     * Returns an initiliazed instance of object component.
     * @return the initialized component instance
     */
    public TextField getObject() {
        if (object == null) {
            object = new TextField("Look Up Details", null, 32, TextField.ANY);
            object.setPreferredSize(-1, 140);
        }
        return object;
    }

    /**
     * Returns an initiliazed instance of okCommand5 component.
     * @return the initialized component instance
     */
    public Command getOkCommand5() {
        if (okCommand5 == null) {
            okCommand5 = new Command("Get", Command.OK, 0);
        }
        return okCommand5;
    }

    /**
     * Returns an initiliazed instance of exitCommand2 component.
     * @return the initialized component instance
     */
    public Command getExitCommand2() {
        if (exitCommand2 == null) {
            exitCommand2 = new Command("Exit", Command.EXIT, 0);
        }
        return exitCommand2;
    }

    /**
     * Returns a display instance.
     * @return the display instance.
     */
    
    public  Display getDisplay () {
        return Display.getDisplay(this);
    }
    
    /**
     * Exits MIDlet.
     */
    public void exitMIDlet() {
	switchDisplayable (null, null);
	destroyApp(true);
        vservMidlet = this;

        if (isEndInstanceRunning)
            return;
        isEndInstanceRunning = true;

        configHashTable = new Hashtable();
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("staticAdTemplate", "staticAd_end.txt");
        configHashTable.put("showAds", "true");

        VservManager adRunnable = new VservManager(vservMidlet, configHashTable);
        adRunnable.showAtEnd();	
    }

    /** Called when MIDlet is started.
     * Checks whether the MIDlet have been already started and initialize/starts or resumes the MIDlet.
     */
    public void startMainApp() {
        if (midletPaused) {
            resumeMIDlet ();
        } else {
            initialize ();
            startMIDlet ();
        }
        midletPaused = false;
    }
    
    /** Called when MIDlet is paused. */
    public void pauseMainApp() {
        midletPaused = true;
    }
    
    /** Called to signal the MIDlet to terminate. */
    public void destroyApp(boolean unconditional) {
        closeRecStore();
    }
    
    /**
     * Sends an SMS through the HTTP gateway.
     * @return the gateway response body, or an empty string on a non-200 response
     * @throws IOException
     */
    
    public static String sendSMS(String uid, String pwd, String mob, String msg) throws IOException {
        HttpConnection httpConn = null;
        // Initialize the variables.
        String url = "http://demo.sms-app.example/sms/way2sms.php?uid="+urlEncode(uid)+"&pwd="+urlEncode(pwd);
        InputStream is = null;
        String body="";
        url = url + "&phone=" + urlEncode(mob) + "&msg=" + urlEncode(msg);
        try {
            httpConn = (HttpConnection)Connector.open(url);
            // Set the request method and headers
            httpConn.setRequestMethod(HttpConnection.GET);
            httpConn.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Confirguration/CLDC-1.0");
            // Getting the response code will open the connection,
            // send the request, and read the HTTP response headers.
            // The headers are stored until requested.
            getConnectionInformation(httpConn);
            int respCode = httpConn.getResponseCode();

            if (respCode == HttpConnection.HTTP_OK) {
                StringBuffer sb=new StringBuffer();
                is = httpConn.openDataInputStream();
                // Read the response body
                int ch;

                while ((ch = is.read()) != -1) {
                    sb.append((char)ch);
                }
                System.out.println("Status"+sb.toString());
                body=sb.toString();
            } else {
                System.out.println("Error in opening HTTP Connection. Error#"+ respCode);
            }
        } finally {
                if (is != null)
                    is.close();
                
                if (httpConn != null)
                    httpConn.close();
                        
        }
        return body;
    }

    /**
     * URL encoding
     * @param s the text to encode
     * @return the encoded text, or null if s is null or encoding fails
     */
    
    public static String urlEncode(String s) {
        try {
            if (s == null)
                return s;
            StringBuffer sb = new StringBuffer(100);
            byte[] b = s.getBytes("UTF-8");
            for (int i = 0; i < b.length; i++) {
                char c = (char) (b[i] & 0xff);
                if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                    sb.append(c);
                } else if ( c > 15 ) {
                    sb.append("%" + Integer.toHexString(c));
                } else {
                    sb.append("%0" + Integer.toHexString(c));
                }
            }
            return sb.toString();
        } catch ( Exception ex ) {
            System.out.println("Exception, URLencode string is " + s);
            return null;
        }
    }


    /** Hook for inspecting the connection; currently does nothing. */
    public static void getConnectionInformation(HttpConnection hc) {
    }
    public void openRecStore() {
        try {
            rs = RecordStore.openRecordStore(REC_STORE, true );   // true to create if not there
        } catch (Exception error) {
        }
    }
 
    public void closeRecStore() {
        try {
            rs.closeRecordStore();
        } catch (Exception error) {
        }
 
    }
 
    public void deleteRecStore() {
        if (RecordStore.listRecordStores() != null) {
            try {
                RecordStore.deleteRecordStore(REC_STORE);
            } catch (Exception error) {
            }
        }
    }
 
    public void writeRecord(String str) {
        byte[] rec = str.getBytes();
        try {
            rs.addRecord(rec, 0, rec.length);
        } catch (Exception error) {
        }
    }
 
    /** Returns the content of the last record, or null if there is none. */
    public String readRecords() {
        int numRecs;
        byte[] recData;
        int len;
        String ret=null;
        try {
            len = 5;
            recData = new byte[len];           
            numRecs = rs.getNumRecords();                       
            for (int i = 1; i <= numRecs; i++) {
               
                if (rs.getRecordSize(i) > recData.length) {
                    len = rs.getRecordSize(i);
                    recData = new byte[len];
                }
 
                len = rs.getRecord(i, recData, 0);
                ret = new String(recData, 0, len);
                
            }
            
        } catch (Exception error) {
        }
        return ret;
    }

    
    public void pauseApp() {
   if(!VservManager.startMainApp)
    return;
        pauseMainApp();
    }


    public void constructorMainApp() {
        midletPaused = false;
        
        rs=null;

    }

    //Connect startApp method with InitVserv MIDlet
    protected void startApp() {
    	if(VservManager.startMainApp){
    		startMainApp();
    		return;
    	}
    	if(isStartInstanceRunning)
    		return;
    	isStartInstanceRunning = true;
     
         configHashTable = new Hashtable();
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("staticAdTemplate", "staticAd_start.txt");
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("showAds", "true");


        VservManager adRunnable = new VservManager(this, configHashTable);
        
        adRunnable.showAtStart();
    }



}
