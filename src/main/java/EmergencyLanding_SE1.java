import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class EmergencyLanding_SE1 extends MIDlet {
    Display display;                          // display object - displays MIDP components
    GameCanvas menuCanvas;                    // Animation loop canvas
    GameCanvas2 gameCanvas;                   // Game canvas
    OptionsForm scoreForm;                    // Options screen
    HallOfFameForm hallOfFameForm;            // Online high score screen
    int userX;
    int userY;
    FrameTask gameTickTask = new FrameTask(this);
    Timer timer = new Timer();
    public int level = 0;
    public int score = 0;
    Image backgroundImage;                    // Background image
    Image groundImage;                        // Ground image
    public boolean paused;
    public boolean gameEnded;
    public boolean soundOn = true;
    public static byte animFrame;
    public static byte controlState;
    public static byte hasSavedGame;
    public static byte gameOver;
    public static byte menuState;
    public static int screenState;            // Current screen, selects what the frame task updates
    public static int screenWidth;
    public static int screenHeight;
    public static int menuIndex;
    public static int pauseIndex;
    public static int lastKey;
    public String[] mainMenuItems = {"Start2play", "Game2play", "How2play", "", "Top Score", "Hall of Fame", "About", "Exit"};
    public String[] pauseMenuItems = {"Continue2play", "New Game", "Main Menu", "Exit"};
    public String[] aboutLines = {"  Copyright", "  \u00a9 Acme Games Ltd.", "  For any enquiries,", "  send an email to", "info@acmegames.example", "  Visit us at", "www.acmegames.example"};

    public String parisBriefing = "Members of the Al Daida terrorist group have hijacked flight A-707, headed towards Paris. Your navy seal skills help you to take control of the plane. But the plane has no pilots and you have to make an emergency landing in Paris. Coordinate with Paris control tower and make a safe landing!";

    public String bombayBriefing = "Another terrorist group, Al Hushkare toyba, has hijacked a plane, heading towards Bombay. Though you have taken control of flight A-303, the flight has no pilots. You have to make another emergency landing. But in Bombay. Be careful the weather is not very friendly here. Coordinate with Bombay control tower and make a safe landing!";

    public String newYorkBriefing = "After having so many confrontations with hijackers, any plane in the world gets hijacked you are called upon to handle the situation. Another plane, headed towards New York,    has been hijacked. This time by the Fujahbeen. Though the plane is under control, there are no pilots. Another emergency landing for you. Don't be over confident because you have done it in past. The weather conditions are unfriendly and the runway is slippery.";
    public String instructionsText = "Instructions to land the plane will appear on the screen.This to be followed by a meter.There will be a stationary mark on the meter and moving  marker which needs to be locked in with the stationary mark to control the plane.Press 5 to lock the meter.When plane out of control, both the markers will be moving. Press 5 to lock the markers together and gain control of the plane.";

    Vector introLines;
    Vector bombayLines;
    Vector endLines;
    Vector instructionLines;

    int scrollOffset = 0;
    int lineIndex = 0;
    Vector firstList;
    Vector helpLines;

    public String briefingText = "Three different hijackings, three different missions. But each mission has the same objectives to get on the plane, neutralise terrorists and take over the planes. You've, as a navy seal, done all of the above. But the terrorists killed the pilots as soon as they boarded the plane. Though not a part of the objective, you have to land the plane. You have a fliers licence for small planes, but not for commercial flights! And these planes have to land, in a hurry. Co-ordinate with the control tower to make Emergency Landings! ";
    public String controlsText = " Press 5 to lock the bars. Use soft keys to navigate the menu. Press 4 or Left to move the Plane Left.Press 6 or Right to move the Plane Right. Be careful of the fighter jets headed your way; they will try to crash into you and bring the plane down.";

    public Image leftArrowImage;
    public Image jetImage;
    public int selectedRow = 0;
    RecordStore recordStore;                  // Record store used for local data
    int recordVersion = 1;
    int bestLevel = 3;                        // Value written to the record store on exit
    int startLevel = 3;
    int blastReset = 1;
    String saveData;
    String tempString;                        // Temporary string used while sorting
    String nameBuffer;                        // Used for typing player names
    /**
     * Parallel to scores: index i holds the name for scores[i]. sortScores and parseHighScores
     * both rely on the two arrays having the same length, six.
     */
    String[] codeLabels = {"A", "B", "C", "D", "E", "F"};      // High score array - strings containing player names
    int[] scores = {0, 0, 0, 0, 0, 0};        // Integer containing player scores
    public int tempInt;                       // Temporary integer used while sorting
    public int swapCount;                     // Used for sorting scores into descending order
    public NameEntryForm nameEntryForm = new NameEntryForm(this);
    public TextField nameField;               // Player name text field
    int cursorIndex;
    int cursorX;
    int cursorY;
    boolean landed;
    boolean crashed = false;
    boolean engineOut = false;
    boolean alarmOn = false;
    boolean alarmed = false;
    boolean bonusGiven = false;
    boolean fireOn = false;
    boolean gearDown = false;

    int planeSpeed = 0;
    int minY = -128;
    int offsetA = 0;
    int planeMaxX = 256;
    int offsetY = 0;
    int offsetX = 0;
    int jetSpeed = 0;
    int bottomBarY = -128;
    int barProgress = 0;
    int planeX = 60;
    int planeY = 100;
    int distance = 0;
    int birdY = 50;
    int cloudX = -128;
    int cloudX2 = 0;
    int groundX = 0;
    int farX = -128;
    int descentCount = 0;
    Random random = new Random();             // Random number generator
    boolean firstFrame = true;
    boolean drawNeeded = true;
    boolean barAOn = true;
    boolean barBOn = true;
    boolean barCOn = true;
    boolean barDOn = true;
    boolean barEOn = true;
    boolean barFOn = true;
    boolean barGOn = true;
    boolean barHOn = true;
    boolean barIOn = true;
    boolean barJOn = true;
    boolean barKOn = true;
    boolean airborne = true;
    int stage = 0;
    byte actionCode = 0;
    int barPosA = 0;
    int barPosB = 0;
    int altitude = 0;
    int descentRate = 0;
    int waitTimer = 0;
    int countA2 = 0;
    int countB2 = 0;
    int barCounterA = 0;
    int barCounterB = 0;
    int comboCount = 0;
    int comboTicks = 0;
    boolean showPlane = true;
    boolean showBars = true;
    boolean barLocked = false;
    int prevX;
    int prevY;
    int nextX;
    int nextY;
    int hitX = 0;
    int bulletCount = 0;
    int countD = 0;
    int countB = 0;
    int countA = 0;
    int barY = 0;
    int footerY = 0;
    int barOffset = 0;
    int countE = 0;
    int idleCount = 0;
    int counter;
    int countG = 0;
    String declineMessage = " Decline at 10,000 mts";
    String statusMessage = " ";
    String hintMessage = " ";
    int menuStep = 0;
    int animTick = 0;
    int infoTicks = 0;
    boolean infoShown = false;
    int introY = -200;
    int autoTicks = 0;
    int lives = 3;
    boolean levelComplete = false;
    boolean showHud = true;
    boolean musicOn = true;
    boolean arrowsHidden = false;             // Hides the scroll down arrow
    byte[] buffer = new byte[200];

    /**
     * Values are in hundredths, so 100 stands for 1. Sine reaches 100 at index 18, where cosine
     * reaches 0.
     */
    public int[] sinTable = {0, 9, 17, 26, 34, 42, 50, 57, 64, 71, 77, 82, 87, 90, 94, 96, 98, 99, 100, 99, 98, 96, 94, 91};
    public int[] cosTable = {100, 99, 98, 96, 94, 90, 87, 82, 77, 71, 64, 57, 50, 42, 34, 26, 17, 9, 0, -8, -17, -26, -34, -42};

    FixedPoint accumulator = new FixedPoint(0L, 0L);
    FixedPoint lastRecord = new FixedPoint(0L, 0L);
    int[][] trigTable = new int[2][361];
    int angle;
    int angleStep;
    int tableIndex;
    int rotationX;
    int rotationY;
    int centerX;
    int centerY;
    int radius;
    int randomX1;
    int randomX2;
    int pauseCounter;

    private Image planeImage;
    private Image planeImage2;
    private Image planeImage3;
    private Image planeImage4;
    private Image planeImage5;
    private Image airbusLanding2;
    private Image airbusLanding3;
    private Image airbusImage;
    private Image runwayImage;
    private Image skyImage;
    private Image bush;
    private Image treeImage;
    private Image bigFireImage;
    private Image ambulanceImage;
    private Image fireEngineImage;
    private Image smokeImage;
    private Image towerImage;
    private Image birdPeck;
    private Image birdFlapB;
    private Image birdFlapA;
    private Image birdGlide;
    private Image landImage;
    private Image baseImage;
    private Image cityImage2;
    private Image capImage;
    private Image tileImage;
    private Image getwayImage;
    private Image grassBottomImage;
    private Image cloud;
    private Image cloudBig;
    private Image cityImage;
    private Image fence;
    private Image hillImage;
    private Image mountainImage;
    private Image roadImage;
    private Image lampImage;
    private Image signImage;
    private Image flagImage;
    private Image poleImage;
    private Image wheelImage;

    public Image barImage;
    public Image titleImage;
    public Image menuBackground;
    public Image firePlumeImage;
    public Image flameImage;
    public Image buildingImage;
    public Image trailImage;
    public Image gaugeImage1;
    public Image gaugeImage2;
    public Image gaugeImage3;
    public Image gaugeImage4;
    public Image backgroundImage3;
    public Image emergencyImage;
    public Image downArrowImage;
    public Image arrowUpImage;
    public Image crashImage1;
    public Image crashImage2;
    public Image blast1;
    public Image blast2;
    public Image blast3;
    public Image blast4;
    public Image blast5;
    public Image blast6;
    public Image debris1;
    public Image debris2;
    public Image debris3;
    public Image debris4;
    public Image debris5;
    public Image debris6;
    public Image debris7;
    public Image debris8;
    public Image debris9;
    public Image debris10;
    public Image controlImage;
    public Image altitudeImage;
    public Image airbusMoveImage;
    public Image airbusMoveFlipImage;
    public Image birdHeadDown;
    public Image birdWingUp;
    public Image birdWingMid;
    public Image birdWingLow;

    public EmergencyLanding_SE1() {
        menuCanvas = new GameCanvas(this);                  // Create menu (animation loop) canvas
        gameCanvas = new GameCanvas2(this);                 // Create game canvas
        display = Display.getDisplay(this);
    }

    public void showTitle() {                               // Show the main menu
        hasSavedGame = 0;
        gameOver = 1;
        // State 13 is not one of FrameTask's special cases, so the timer repaints menuCanvas.
        screenState = 13;
        display.setCurrent(menuCanvas);
    }

    public void idle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    static class HallOfFameForm extends Form implements CommandListener { // Online high score form
        private String[][] scores;            // Player names and scores array for high score table
        private String responseText;          // HTTP response text containing high scores
        private Command backCommand;          // Back command
        private Alert errorAlert;             // Errors alert - displayed if scores could not be retrieved
        int state;                            // State of this form - step through HTTP calls
        HttpConnection connection;            // HTTP connection
        // Constants
        public static final int TOP_COUNT = 10;  // # of high scores requested from the server
        public static final int ROW_COUNT = 10;  // # of high score rows
        // Game states
        public static final int SCREEN_MAIN_MENU = 2;    // Main menu

        private final EmergencyLanding_SE1 owner;

        HallOfFameForm(final EmergencyLanding_SE1 owner) {
            super("Hall of fame");
            this.owner = owner;
            backCommand = new Command("Back", Command.BACK, 1); // Back command
            errorAlert = new Alert("Connection Error");        // Error alert - notifies user that connection to server failed
            errorAlert.setString("Couldn't retrieve data from the server.");
            errorAlert.setType(AlertType.ERROR);


            // The alert is shown for 1000 ms.
            errorAlert.setTimeout(1000);
            setCommandListener(this);
        }

        /**
         * The timer thread calls this only while screenState is 12. State 1 triggers a single
         * fetch. A successful parse resets state to 0, so it is not incremented afterwards. A
         * failure switches screenState to 2, so ticks stop arriving and the fetch is not retried.
         */
        public void onTick() {          // Called on every timer tick

            if (state == 1) {
                append("Please wait while retrieving online scores...");
                fetchScores();
            }
            if (state > 0) {
                state++;
            }                               // Increase state if not 0
        }

        public void fetchScores() {       // Retrieve high scores from web
            try {
                scores = null;                                 // Clear high scores array
                // One spare row beyond ROW_COUNT lets a trailing "~~" after the last score open an
                // empty row without going out of bounds. Responses with more rows throw and are
                // caught in buildScoreList.
                scores = new String[ROW_COUNT + 1][2];         // Create high scores array (2 columns, 11 rows)
                responseText = "";                             // Clear responseText string

                // Open connection to the score page and read it as an http input stream
                connection = (HttpConnection) Connector.open("http://203.0.113.10/wapsite/ShowScore.asp?game=EmergencyLanding_SE1&series=60&top=" + TOP_COUNT);
                InputStream inputStream = connection.openInputStream();
                String headerType = connection.getType();     // Get response header details
                int responseLength = (int) connection.getLength();          // Get # of characters in the http response
                int responseCode = connection.getResponseCode();
                // With a declared length, the body is read into a byte array of exactly that size.
                // Otherwise it is read byte by byte until -1, which covers chunked replies. In
                // both cases each byte becomes one char.
                if (responseLength > 0) {                         // Response length specified
                    byte[] byteVector = new byte[responseLength];           // Create byte vector array to hold the response
                    inputStream.read(byteVector);                           // Read response into the byte vector array
                    for (int i = 0; i < byteVector.length; i++) {
                        responseText += (char) byteVector[i];                // Build responseText string from bytes
                    }
                } else {                                        // No response length specified - connection may be chunk encoded
                    int ch;
                    while ((ch = inputStream.read()) != -1) {
                        responseText += (char) ch;
                    }
                }
                buildScoreList();                                          // Build list using responseText
            } catch (Exception e) {
                // Leaving screenState 12 stops FrameTask from calling onTick on this form.
                owner.screenState = 2;
                owner.display.setCurrent(errorAlert);
                owner.display.setCurrent(owner.menuCanvas);
                // The form is emptied so that the next visit starts without the wait message or
                // partial rows.
                while (size() > 0) {
                    delete(size() - 1);
                }                             // Clear form - items 0 to size - 1
                e.printStackTrace();                                       // Display error
            } finally {
                try {                                        // Close the connection
                    if (connection != null) {
                        connection.close();
                    }
                } catch (Exception e) {
                }
            }
        }

        private void buildScoreList() {
            try {
                // Removes the "Please wait..." item that onTick appended before fetching.
                delete(0);                                      // Load message ("Please wait...") is 1st element
                int rowNum = 0, colNum = 0;                                // Initialize row and column variables
                scores[rowNum][colNum] = "";                               // Initialise first element of scores as blank

                // Build the scores array - responseText is in the format "name1~~score1~~name2~~score2..."
                // Names go in column 0, scores in column 1
                for (int i = 0; i < responseText.length(); i++) {           // Parsing responseText
                    // charAt(i + 1) is read before the bounds are checked, so a single '~' as the
                    // last character throws. The catch then skips the listing, and only the back
                    // command is added.
                    if (responseText.charAt(i) == '~' && responseText.charAt(i + 1) == '~') { // Tilde symbol detected
                        if (colNum == 1) { // Go back to the first column and increase row number
                            rowNum++;
                            colNum = 0;
                        } else {                   // Increase column number - next string goes in the score column
                            colNum++;
                        }
                        // The new cell must be set to "" before the += below. A cell left null
                        // would be concatenated as the text "null".
                        scores[rowNum][colNum] = "";  // Clear next scores cell
                        i++;                                       // Skip next character as it's a ~
                    } else {  // Constructing each scores cell character by character
                        scores[rowNum][colNum] += responseText.charAt(i);
                    }
                }
                try {
                    while (size() > 0) {
                        delete(size() - 1);
                    }
                } catch (Exception e) {
                }                    // Clear form of "please wait..."
                append("Top 10 scores\n");                // Add form's title
                for (int q = 0; q < TOP_COUNT; q++) { // Construct the rest of the form
                    // Rows whose name is missing, empty, or the literal text "null" are skipped.
                    // The rank shown is the row position, so skipped rows leave gaps in the
                    // numbering.
                    if (scores[q][0] != null && scores[q][0].length() != 0 && !scores[q][0].equals("null")) // Make sure cell doesn't contain null or be blank
                    {
                        append("" + (q + 1) + ". " + scores[q][0] + " - " + scores[q][1] + "\n");
                    }
                } // This is the format for the score output
                state = 0;                                                 // Reset state
            } catch (Exception e) {
            }
            // This is outside the try, so Back is offered even when parsing fails.
            addCommand(backCommand);                                   // Back command added
        }

        public void commandAction(Command command, Displayable displayable) {
            if (command == backCommand) {           // Detect a press of the back command
                try {
                    // The connection may already be closed or null; any exception here is ignored.
                    owner.hallOfFameForm.connection.close();
                } catch (Exception e) {
                }     // Clean up HTTP connection
                owner.screenState = SCREEN_MAIN_MENU;             // Set game state to SCREEN_MAIN_MENU and set current display to menuCanvas
                owner.display.setCurrent(owner.menuCanvas);
                // The form is cleared and Back is removed so that the next visit re-adds each of
                // them exactly once.
                while (size() > 0) {
                    delete(size() - 1);
                }                             // Clear form - items 0 to size - 1
                removeCommand(backCommand);                               // Remove back command
            }
        }
    }

    static class FrameTask extends TimerTask {          // Timertask - refreshes screen every cycle
        private final EmergencyLanding_SE1 owner;

        FrameTask(EmergencyLanding_SE1 owner) {
            this.owner = owner;
        }

        /**
         * This runs on the Timer thread, not the UI thread. Any screenState other than 20, 11 or
         * 12 falls through to repainting the menu canvas.
         */
        public void run() {               // Timertask run, called each cycle
            if (owner.screenState == 20) {               // screenState 20 = game canvas
                owner.gameCanvas.refresh();             // Calls GameCanvas2 "refresh" method
            } else if (owner.screenState == 11) {    // screenState 11 = options form
                owner.scoreForm.tick();
            } else if (owner.screenState == 12) {    // screenState 12 = hall of fame form
                owner.hallOfFameForm.onTick();
            } else {
                owner.menuCanvas.repaintScreen();       // Else refresh menu screen
            }
        }
    }

    /**
     * Expects an even-length string of hex digits; a trailing odd character is ignored because the
     * loop runs length / 2 times. Lowercase input works because it is uppercased first. Any
     * character outside 0-9 goes through the A-F formula. Example: "1f" becomes "1F" and gives 1 *
     * 16 + 15 = 31; "FF" gives 255, which is stored as the byte -1.
     */
    public static byte[] hexToBytes(String s) {    // Converts ASCII hex string to byte array
        s = s.toUpperCase();                            // Convert string to uppercase
        int b, c;
        byte[] b2 = new byte[s.length() / 2];  // Create output array - half as big as input string
        // i moves two characters per pass (once in the body, once in the header), while j moves
        // one output byte.
        for (int i = 0, j = 0, size = s.length() / 2; size > 0; i++, j++, size--) {  // Loop through array of bytes
            if (s.charAt(i) >= 48 & s.charAt(i) <= 57) {  // Decode 0-9
                c = s.charAt(i) - 48;
            } else {                                           // Decode A-F
                c = (s.charAt(i) - 65) + 10;
            }
            b = c * 16;                                             // Multiply by 16 for first half of byte
            i++;                                                    // Increase i to get second hex digit
            if (s.charAt(i) >= 48 & s.charAt(i) <= 57) {  // Decode 0-9
                b2[j] = (byte) (b + (s.charAt(i) - 48));
            } else {                                           // Decode A-F
                b2[j] = (byte) (b + ((s.charAt(i) - 65) + 10));   // Add to previous calculation for full output byte
            }
        }
        return b2;
    }

    /**
     * Bubble sort into descending order. Names in codeLabels are swapped together with their
     * scores so each pair stays aligned. Equal scores are never swapped, which keeps their order,
     * and a pass with no swaps ends the sort early.
     */
    public void sortScores()  // Put high scores into descending order
    {
        for (int o = 0; o < scores.length; o++) {   // Pairs of high scores are swapped
            swapCount = 0;
            for (int p = 0; p < scores.length - o - 1; p++) {
                if (scores[p] < scores[p + 1]) {
                    tempInt = scores[p];
                    tempString = codeLabels[p];
                    scores[p] = scores[p + 1];
                    codeLabels[p] = codeLabels[p + 1];
                    scores[p + 1] = tempInt;
                    codeLabels[p + 1] = tempString;
                    swapCount++;
                }                                              // Track number of swaps
            }
            // If list is sorted then break loop (i.e. if no elements were swapped during pass)
            if (swapCount == 0) {
                break;
            }
        }
    }

    /**
     * Expected layout is name@score/name*score~name^score(name)score!name#score%name&score, for
     * example "A@5/B*4~C^3(D)2!E#1%F&0". Each field is located by the first occurrence of its
     * delimiter, so names must not contain any of @ / * ~ ^ ( ) ! # % &.
     */
    public void parseHighScores(String array) {         // Takes encoded high scores from array and puts them in game high score variables
        // Entries are assigned in order, and any exception stops the rest. Earlier entries keep
        // their parsed values and later ones keep whatever they held before. A null string leaves
        // all six unchanged.
        try                   // Put name and high score #1 into high score arrays
        {
            codeLabels[0] = array.substring(0, array.indexOf('@'));   // Name starts at 0 until '@'
            scores[0] = Integer.parseInt(array.substring(array.indexOf('@') + 1, array.indexOf('/')));   // High score from '@' to '/'

            // Put name and high score #2 into high score arrays - name between '/' and '*', score between '*' and '~'
            codeLabels[1] = array.substring(array.indexOf('/') + 1, array.indexOf('*'));
            scores[1] = Integer.parseInt(array.substring(array.indexOf('*') + 1, array.indexOf('~')));

            // Put name and high score #3 into high score arrays - name between '~' and '^', score between '^' and '('
            codeLabels[2] = array.substring(array.indexOf('~') + 1, array.indexOf('^'));
            scores[2] = Integer.parseInt(array.substring(array.indexOf('^') + 1, array.indexOf('(')));

            // Put name and high score #4 into high score arrays - name between '(' and ')', score between ')' and '!'
            codeLabels[3] = array.substring(array.indexOf('(') + 1, array.indexOf(')'));
            scores[3] = Integer.parseInt(array.substring(array.indexOf(')') + 1, array.indexOf('!')));

            // Put name and high score #5 into high score arrays - name between '!' and '#', score between '#' and '%'
            codeLabels[4] = array.substring(array.indexOf('!') + 1, array.indexOf('#'));
            scores[4] = Integer.parseInt(array.substring(array.indexOf('#') + 1, array.indexOf('%')));

            // Put name #6 into high score arrays - between '%' and '&'
            codeLabels[5] = array.substring(array.indexOf('%') + 1, array.indexOf('&'));

            // Put high score #6 into high score arrays - after '&' to the end
            scores[5] = Integer.parseInt(array.substring(array.indexOf('&') + 1, array.length()));
        } catch (Exception r) {
        }  // If reading scores fails then pass by without giving error
    }

    public Vector wrapText(String text, int width) {          // Word wrap strings to match string to specified maximum width
        Vector place = new Vector();                    // Initialise vector to place wrapped string rows in

        String word = "";
        int len = 0, start = 0, end = 0, t = 0;
        String str = text;
        end = width;
        // Each row is cut at the last space at or before end. With "ab cd ef" and width 4, the
        // scan goes back from index 4 to the space at 2, giving "ab". The next end is 4 + 3 + 1 =
        // 8, which ends the loop, and "cd ef" becomes the last row. Later rows can therefore be up
        // to width + 1 characters long.
        for (t = start, len = 0; end < str.length(); end = width + start + 1, t++) {
            // This needs a space somewhere in every window. The backward scan has no lower bound,
            // so a run of more than width characters without a space makes charAt throw.
            while (str.charAt(end) != ' ')  // Finds end of row
            {
                end--;
            }
            place.addElement(str.substring(start, end));                // Cuts out row from str and puts in place
            word = "";
            start = end + 1;                                               // Starts next row at end of last (minus white space)
        }
        place.addElement(str.substring(start, str.length()));           // Builds vector with each row as an element
        return place;
    }

    /**
     * The offset moves in steps of 75 starting from 0, so it lands exactly on its floor of -75 *
     * (size - numLines) and stays there. Example: 10 rows with 4 visible gives a floor of -450
     * after six presses. Nothing scrolls when every row fits.
     */
    public void scrollUp(Vector tempVector, int numLines)                      // Set clip y for drawing string from vector
    {
        if (tempVector.size() > numLines) {
            if (scrollOffset == -(75 * (tempVector.size() - numLines)))
            // Set clip y of scrolled string - scrollOffset = -75 * (size of vector - # of lines to display)
            {
                scrollOffset = -75 * (tempVector.size() - numLines);
            } else {
                scrollOffset -= 75;
            }                                        // Moves scrolled text up one step
        }
        System.out.println("set clip y  " + scrollOffset + "size of string" + tempVector.size());    // Test line
    }

    public void drawDownArrow(Graphics g, Vector tempVector, int numLines)                   // Display down arrow at bottom of menu if needed
    {
        if (tempVector.size() > numLines) {      // If there are more lines of text than are onscreen, display down arrow
            // Uses the same floor formula as scrollUp; the two must stay in step or the arrow will
            // show at the wrong time.
            if (scrollOffset != -(75 * (tempVector.size() - numLines)) && !arrowsHidden) {
                g.drawImage(downArrowImage, screenWidth / 2, screenHeight - 20, Graphics.HCENTER | Graphics.TOP);  // Display down arrow
            }
        }
    }

    public void drawUpArrow(Graphics g, Vector tempVector, int numLines)                    // Display up arrow at top of menu if needed
    {
        // Shown whenever the text has been scrolled from its top position at 0.
        if (scrollOffset != 0) {
            g.drawImage(arrowUpImage, screenWidth / 2, 10, Graphics.HCENTER | Graphics.TOP);  // Display up arrow
        }
    }

    public void startApp() {                                        // Called by VM on application launch
        // Saved scores are loaded before the timer starts, so they are in place when the first
        // frame is drawn.
        saveData = GameCanvas.readHighScores();
        parseHighScores(saveData);
        FrameTask tick = new FrameTask(EmergencyLanding_SE1.this);
        Timer timer = new Timer();
        // No initial delay and a 30 ms period, which is about 33 ticks per second. The FrameTask
        // and Timer here are local to this method, separate from the gameTickTask and timer
        // fields.
        timer.schedule(tick, 0, (long) 30);
        display.setCurrent(menuCanvas);
    }

    public void pauseApp() {
    }                                            // Called by VM to pause application

    public void destroyApp(boolean unconditional) {             // Called by VM to end the application
        try {
            // The second argument creates "scoredata" if it does not exist yet.
            recordStore = RecordStore.openRecordStore("scoredata", true); // Open/create the record store
            // Stored as decimal text. For example, 3 becomes the single byte for '3'.
            byte[] bytes = Integer.toString(bestLevel).getBytes();
            // addRecord appends, so each exit adds another record rather than replacing an earlier
            // one.
            recordStore.addRecord(bytes, 0, bytes.length);

        } catch (RecordStoreException r) {
        }
    }
}
