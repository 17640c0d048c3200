/*
 * Runs a timer-driven plane-landing game. startApp reads the saved high-score string into
 * scoreNames and scores, then schedules a FrameTask every 30 ms. Depending on the static
 * screenState, each tick repaints the menu canvas or the game canvas, or ticks the score-submit or
 * hall-of-fame form. GameCanvas draws the title, menu, text, score and mission-select screens and
 * handles their keys. GameCanvas2 plays a mission in state 20, where a timeline that rises by 2
 * per frame scripts message cards, lock-the-marker stages, gear deployment and a landing or crash
 * sequence. Game state is held in midlet fields shared by both canvases and the forms, and scores
 * are saved as one delimited string or sent to the HTTP server named by the Score-Server property.
 */
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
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

/**
 * The midlet owns both canvases, the three forms and nearly all game state. The nested classes
 * reach it through a stored reference, while the static fields below (screenState, gameOver, score
 * and others) are read and written from them directly.
 */
public class EmergencyLanding_SE1 extends MIDlet {
    Display display;
    /**
     * menuCanvas is repainted by FrameTask for every screenState except 11, 12 and 20. Those
     * states tick the submit form, tick the hall-of-fame form or repaint gameCanvas.
     */
    GameCanvas menuCanvas;
    GameCanvas2 gameCanvas;                   // Game canvas
    OptionsForm scoreForm;                    // Submit Points screen
    HallOfFameForm hallOfFameForm;            // Online high score screen
    int userX;
    int userY;
    FrameTask gameTickTask = new FrameTask(this);
    /**
     * A cancelled java.util.Timer cannot schedule again, so startApp cancels this one and puts a
     * fresh Timer in its place before scheduling.
     */
    Timer timer = new Timer();
    /**
     * Static, so GameForm, the key handlers and the end screens can all read the last game's
     * points. GameCanvas2 adds 1000 for each stage lock that lands within tolerance, and resets
     * clear it.
     */
    public static int score;
    Image backgroundImage;
    Image groundImage;                        // Ground image
    /**
     * Toggled by # on the game canvas. While it is set, GameCanvas2.paint draws only the pause
     * banner, so the timeline, sprites and markers stay where they were.
     */
    public boolean paused;
    public boolean gameEnded;
    public boolean soundOn = true;
    /**
     * Frame counter for the splash (state 0) and the title screen (state 1). Those screens reset
     * it, at 21 and above 10, so it stays well inside the byte range.
     */
    public static byte animFrame;
    public static byte controlState;
    public static byte hasSavedGame;
    /**
     * A value of 1 freezes the timeline, scrolling, sprite falls and marker motion in GameCanvas2.
     * Collisions, the landing end, showSubmitQuestion and the game-over screen set it. The resets
     * and the start of a mission clear it.
     */
    public static byte gameOver;
    public static byte menuState;
    /**
     * Selects the active screen: 0 splash, 1 title, 2 main menu, 3 briefing, 4 controls, 6 top
     * scores, 7 hall-of-fame notice, 8 about, 10 game over, 11 submit form, 12 hall-of-fame form,
     * 13 submit question, 15 pause menu, 17 mission select, 20 in game. FrameTask and
     * GameCanvas.paint both switch on it.
     */
    public static int screenState;
    /**
     * The GameCanvas constructor sets both sizes to 128 rather than reading them from the device.
     * Many full-frame fills in GameCanvas2 use a fixed 176 x 208 area instead.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Index into mainMenuItems on the main menu. performAction maps most entries to screenState
     * menuIndex + 2, so entries 1, 2, 4, 5 and 6 open states 3, 4, 6, 7 and 8.
     */
    public static int menuIndex;
    public static int pauseIndex;
    public static int lastKey;
    /**
     * The order is relied on by performAction: index 0 opens mission select, index 3 is the sound
     * toggle, the last entry exits, and the rest open screen index + 2. LEFT and RIGHT jump
     * between 2 and 4, so the empty slot 3 is never selected by them. GameCanvas.paint may replace
     * the first label with "Continue2play" or "Play Again".
     */
    public String[] mainMenuItems = {
            "Start2play", "Game2play",
            "How2play",   "", "Top Score", "Hall of Fame","About","Exit"
    };

    /**
     * In the pause menu, performAction maps pauseIndex 0 to 3 to resuming the game, mission
     * select, the main menu, and save-and-exit.
     */
    public String[] pauseMenuItems = {
            "Continue2play", "New Game",
            "Main Menu",  "Exit"
    };
    /**
     * Drawn on screen 8, one string per 15 px row starting at y 20, centred. The leading spaces
     * shift some lines within the centred layout.
     */
    public String[] aboutLines = new String[] { "  Copyright", "  \u00a9 Pocketplay Ltd.", "  For any enquiries,", "  send an email to", "games@pocketplay.example", "  Visit us at", "www.pocketplay.example" };

    /**
     * The GameCanvas2 constructor wraps this at 18 characters into introLines, which drawScreen
     * shows before level 1 starts.
     */
    public String parisBriefing = "Members of the Al Daida terrorist group have hijacked flight A-707, headed towards Paris. Your navy seal skills help you to take control of the plane. But the plane has no pilots and you have to make an emergency landing in Paris. Coordinate with Paris control tower and make a safe landing!";

    /**
     * Wrapped at 18 characters into bombayLines and shown by drawScreen as the level 2 briefing.
     */
    public String bombayBriefing = "Another terrorist group, Al Hushkare toyba, has hijacked a plane, heading towards Bombay. Though you have taken control of flight A-303, the flight has no pilots. You have to make another emergency landing. But in Bombay. Be careful the weather is not very friendly here. Coordinate with Bombay control tower and make a safe landing!";

    /**
     * Wrapped at 18 characters into endLines and shown by drawScreen as the level 3 briefing.
     */
    public String newYorkBriefing = "After having so many confrontations with hijackers, any plane in the world gets hijacked you are called upon to handle the situation. Another plane, headed towards New York,    has been hijacked. This time by the Fujahbeen. Though the plane is under control, there are no pilots. Another emergency landing for you. Don't be over confident because you have done it in past. The weather conditions are unfriendly and the runway is slippery.";
    /**
     * Wrapped into instructionLines and shown on level 1 after the briefing, until a second FIRE
     * sets showingInstructions to false.
     */
    public String instructionsText = "Instructions to land the plane will appear on the screen.This to be followed by a meter.There will be a stationary mark on the meter and moving  marker which needs to be locked in with the stationary mark to control the plane.Press 5 to lock the meter.When plane out of control, both the markers will be moving. Press 5 to lock the markers together and gain control of the plane.";

    /**
     * These four lists are filled once by the GameCanvas2 constructor. drawScreen picks one of
     * them by level and, on level 1, by showingIntro.
     */
    Vector introLines;
    Vector bombayLines;
    Vector endLines;
    Vector instructionLines;

    /**
     * Vertical offset of the text screens in steps of -75, shared by the menu text screens and the
     * mission briefings. 0 shows the top, scrollUp lowers it, UP raises it, and leaving a screen
     * or starting a mission resets it to 0.
     */
    int scrollOffset = 0;
    /**
     * Loop counter reused by every text-drawing loop. Each paint sets it back to 0 before the
     * loop, so its value between paints has no meaning.
     */
    int lineIndex = 0;
    /**
     * Filled by the GameCanvas constructor from briefingText and controlsText at width 18, and
     * drawn on states 3 and 4.
     */
    Vector briefingLines;
    Vector helpLines;

    public String briefingText = "Three different hijackings, three different missions. But each mission has the same objectives to get on the plane, neutralise terrorists and take over the planes. You've, as a navy seal, done all of the above. But the terrorists killed the pilots as soon as they boarded the plane. Though not a part of the objective, you have to land the plane. You have a fliers licence for small planes, but not for commercial flights! And these planes have to land, in a hurry. Co-ordinate with the control tower to make Emergency Landings! ";
    public String controlsText = " Press 5 to lock the bars. Use soft keys to navigate the menu. Press 4 or Left to move the Plane Left.Press 6 or Right to move the Plane Right. Be careful of the fighter jets headed your way; they will try to crash into you and bring the plane down.";

    /**
     * The arrow images are loaded lazily by the main and pause menu paints and dropped by
     * GameCanvas.hideNotify and GameCanvas2.showNotify. They are reloaded the next time a menu
     * paints.
     */
    public Image leftArrowImage;
    public Image rightArrowImage;
    public int selectedRow = 0;
    RecordStore recordStore;                  // Record store used for local data
    /**
     * The mission chosen on screen 17. UP and DOWN keep it within 1..3, and performAction copies
     * it into level when the mission is confirmed.
     */
    int selectedMission = 1;
    /**
     * Raised to level when a higher level was played before the menu or pause exit. The exit paths
     * append it after "_" to the high-score string, and destroyApp also writes it as decimal text
     * to the "scoredata" store.
     */
    int bestLevel = 3;                        // Value written to the record store on exit
    int blastReset = 1;
    /**
     * The whole high-score table as one delimited string. GameForm and performAction build it,
     * GameCanvas.saveScores stores it, and parseHighScores splits it back into scoreNames and
     * scores.
     */
    String saveData;
    String tempString;                        // Temporary string used while sorting
    String nameBuffer;                        // Used for typing player names
    /**
     * Kept index-aligned with scores, and sortScores swaps both arrays together. Slot 5 receives
     * the newest entry before sorting. Screen 6 and the # qualification check only look at slots 0
     * to 4.
     */
    String[] scoreNames = {"A", "B", "C", "D", "E", "F"};      // High score array - strings containing player names
    int[] scores = {0, 0, 0, 0, 0, 0};        // Integer containing player scores
    public int tempInt;                       // Temporary integer used while sorting
    public int swapCount;                     // Used for sorting scores into descending order
    /**
     * A new TextField is created by each GameForm, limited to 7 characters of any input. GameForm
     * reads it when OK is pressed.
     */
    public TextField nameField;               // Player name text field
    int cursorIndex;
    int cursorX;
    int cursorY;
    boolean landed;
    /**
     * Collision flags between the plane and firstPlume (First) or secondPlume (Second).
     * GameCanvas2.paint recomputes them while the sprite exists and the timeline is below 2600.
     * Any true flag sets gameOver and drives the explosion frames, and GameCanvas2.resetGame
     * clears them.
     */
    boolean bodyHitFirst = false;
    boolean bodyHitSecond = false;
    boolean bodyCoreHitFirst = false;
    boolean bodyCoreHitSecond = false;
    boolean wingHitSecond = false;
    boolean fireOn = false;

    /**
     * Scroll offset of the repeating city column that paintScene draws after the approach strip.
     * It rises 5 px a frame and wraps to 0 at 128.
     */
    int cityScrollY = 0;
    int minY = -128;
    /**
     * How far the approach scenery has scrolled down, 5 px a frame from 0. Once it passes 1446,
     * paintScene switches to the looping city column.
     */
    int approachScrollY = 0;
    int planeMaxX = 256;
    /**
     * Shake offsets added to scenery and landing positions. GameCanvas2.paint sets them to ±2
     * during out-of-control windows and to 0 otherwise, and paintLanding moves them further during
     * the crash fall.
     */
    int offsetY = 0;
    int offsetX = 0;
    /**
     * Y of the first runway stripe in the last approach frames. It moves together with
     * secondStripeY, which stays 128 px behind it.
     */
    int stripeY = 0;
    /**
     * Left edge of the plane during flight. PlaneSprite moves it 3 px a frame, and
     * GameCanvas2.paint clamps it to 6..99 after the move. The stripes and collision boxes are
     * placed from it.
     */
    int planeX = 60;
    int planeY = 100;
    /**
     * Frame counter of the landing sequence. paintLanding adds 1 per frame up to 282 and, on some
     * paths, jumps from 20 to 200 or from 100 to 150. drawBackground slows the scrolling as it
     * grows, and FIRE at exactly 282 starts the next mission.
     */
    int distance = 0;
    /**
     * Y of the plane image in the landing sequence. paintLanding adds 2 on each even distance from
     * 0 to 16, taking it from 50 to 68.
     */
    int landingPlaneY = 50;
    /**
     * The two copies of the ground strips, kept 128 px apart. drawBackground moves both to the
     * right and wraps whichever reaches 128 to 128 px behind the other.
     */
    int landscapeX = -128;
    int secondLandscapeX = 0;
    /**
     * Offset of the row of ground vehicles in drawBackground. It moves with the landscape and
     * wraps from 400 back to 0.
     */
    int groundX = 0;
    /**
     * The two copies of the city layer in the landing backdrop, moving more slowly than the ground
     * and wrapping the same way at 128.
     */
    int cityX = -128;
    int secondCityX = 0;
    Random random = new Random();             // Random number generator
    /**
     * The ...Running flags stay true while a stage's marker moves, and a FIRE press inside the
     * stage window clears one to lock that marker. The ...Missed flags start true and turn false
     * only after a lock within tolerance. The cards, the shake and the next stage's gauge read
     * them.
     */
    boolean stage2Running = true;
    boolean stage3aRunning = true;
    boolean stage3bRunning = true;
    boolean stage4Running = true;
    boolean stage5Running = true;
    boolean stage6Running = true;
    boolean stage1Missed = true;
    boolean stage2Missed = true;
    boolean stage3aMissed = true;
    boolean stage3bMissed = true;
    boolean stage4Missed = true;
    /**
     * Stays true until FIRE in stage 5 deploys the gear. paintLanding combines it with airborne to
     * choose the touchdown, crash or explosion frames, and stage 6 parks its mark once it is
     * false.
     */
    boolean gearUp = true;
    /**
     * Cleared only by a stage 6 lock within tolerance. False sends paintLanding down the touchdown
     * path, while true leads to the fire, blast and crash text frames.
     */
    boolean airborne = true;
    /**
     * The active mini-game: 1 progress bar, 2 windometer, 3 two-column bars, 4 and 6 speedometer,
     * 5 gear prompt, 0 none. GameCanvas2.paint derives it from the timeline each frame, and the
     * FIRE handler tests it.
     */
    int stage = 0;
    /**
     * Steering input read by GameCanvas2.paint: 2 flies right, 3 flies left, 0 hovers and 1 draws
     * the still plane. Key presses set it, and releases of left, right or a digit key set it back
     * to 0.
     */
    byte actionCode = 0;
    /**
     * Motion counters of the blue markers in drawBars for columns A and B. A counts up and
     * reverses at barLength, while B counts down between -barLength and barLength.
     */
    int barPosA = 0;
    int barPosB = 0;
    /**
     * Pixels the altitude panel has slid in during stage 3, 2 per frame. FIRE locks a column only
     * once this reaches 32.
     */
    int stage3Slide = 0;
    /**
     * A random value in 0..24 set at timeline 1200, shown on the card for column A. drawBars
     * receives it plus 90 as the y where column A's black marker rests.
     */
    int pressureTargetA = 0;
    /**
     * Motion counters of the black markers in drawBars. They step 1 px faster per frame than the
     * blue markers at the same level.
     */
    int barCounterA = 0;
    int barCounterB = 0;
    boolean showPlane = true;
    boolean showBars = true;
    boolean barLocked = false;
    /**
     * The needle tip from the last sweeping frame. Once the stage locks, drawPointer keeps drawing
     * the needle line to this point.
     */
    int prevX;
    int prevY;
    int nextX;
    int nextY;
    /**
     * The angles at which the mark and the needle were drawn this frame. FIRE compares them within
     * ±7 degrees for stages 2, 4 and 6.
     */
    int markDrawnAngle = 0;
    int needleDrawnAngle = 0;
    /**
     * Slide-in progress of the gauge for stages 2, 4 and 6. drawPointer raises the gauge 2 px a
     * frame until the value passes 35, and FIRE locks only at 35 or more.
     */
    int stage2Slide = 0;
    int stage4Slide = 0;
    int stage6Slide = 0;
    /**
     * Y where the stage 1 marker was last drawn. On lock it is compared with barTargetY, and a
     * difference of at most 3 px scores.
     */
    int barY = 0;
    int barTargetY = 0;
    /**
     * Travel of the stage 1 marker down the bar and back up. drawProgressBar adds 5, 7 or 8 per
     * frame by level and resets it after a full cycle.
     */
    int barOffset = 0;
    int stage1Slide = 0;
    int idleCount = 0;
    int counter;
    int countG = 0;
    /**
     * Animation step of the message card in drawScrollCard. The script resets it to 0 whenever it
     * sets new card text, which restarts the slide-in.
     */
    int cardStep = 0;
    int cueTimer = 0;
    /**
     * Subtracted from the card's 40 px height. The script uses 12 for two-line messages and mostly
     * 0 for three-line ones.
     */
    int cardShrink = 0;
    boolean infoShown = false;
    /**
     * Script clock of a mission. It starts at -200 and GameCanvas2.paint adds 2 per frame once the
     * briefing is dismissed and while gameOver is 0. Below 2700 the flight is shown, and from 2700
     * the landing. From -200 to 3100 is 1650 frames, about 50 s if every 30 ms tick paints.
     */
    int timeline = -200;
    /**
     * Frames since a collision. GameCanvas2.paint uses it to pick five explosion images, three
     * ticks each, and from 15 on the game-over text.
     */
    int blastTicks = 0;
    /**
     * Lives left in the run. FIRE after a crash with the timeline at 2600 or below spends one and
     * restarts the level. The landing code sets it to 0 at the end, and 0 together with gameOver
     * makes FIRE open the submit question.
     */
    int lives = 3;
    boolean showHud = true;
    byte[] buffer = new byte[200];

    public int[] sinTable = {0, 9, 17, 26, 34, 42, 50, 57, 64, 71, 77, 82, 87, 90, 94, 96, 98, 99, 100, 99, 98, 96, 94, 91};
    public int[] cosTable = {100, 99, 98, 96, 94, 90, 87, 82, 77, 71, 64, 57, 50, 42, 34, 26, 17, 9, 0, -8, -17, -26, -34, -42};

    FixedPoint accumulator = new FixedPoint(0L, 0L);
    /**
     * Filled once when the splash screen ends. Row 1 comes from the sine call on the negated angle
     * and row 0 from the cosine call, both scaled by 1000, rounded and indexed by whole degrees
     * 0..360. drawPointer multiplies an entry by its radius and divides by 1000.
     */
    int[][] trigTable = new int[2][361];
    int angle;
    int angleStep;
    int tableIndex;
    int rotationX;
    int rotationY;
    int pointerY;
    int needleY;
    int radius;
    /**
     * The last random x of the first and second sprites. When the second one falls within 30 px of
     * the first, it is pushed 55 px to the right.
     */
    int randomX1;
    int randomX2;
    int randomKind;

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
    private Image copImage;
    private Image treeImage;
    private Image bigFireImage;
    private Image ambulanceImage;
    private Image fireEngineImage;
    private Image smokeImage;
    private Image towerImage;
    private Image smokeImage1;
    private Image smokeImage2;
    private Image smokeImage3;
    private Image smokeImage4;
    private Image landImage;
    private Image baseImage;
    private Image cityImage2;
    private Image capImage;
    private Image tileImage;
    private Image getwayImage;
    private Image grassBottomImage;
    private Image grassImage2;
    private Image grassImage3;
    private Image cityImage;
    private Image roadStripImage;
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
    public Image sky2Image;
    public Image trailImage;
    public Image gaugeImage1;
    public Image gaugeImage2;
    public Image gaugeImage3;
    public Image gaugeImage4;
    public Image statueImage;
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
    public Image fireImage1;
    public Image fireImage2;
    public Image fireImage3;
    public Image fireImage4;

    /**
     * Set true when the player picks Yes (FIRE or *) on the submit question and false for No (#).
     * GameForm reads it after saving to decide whether to open the online submit form.
     */
    public boolean submitOnline;
    /**
     * Pivot of the gauge needle passed to drawPointer, which is 95,128 after either reset or the
     * GameCanvas2 constructor.
     */
    int pointerX;
    /**
     * Tip of the needle line. It starts at -1,128 and drawPointer computes it from the sweep angle
     * each frame while the stage runs.
     */
    int needleX;
    private Image carImage;
    /**
     * level picks the obstacle fall speed (1 to 3). The default of 3 is the fastest.
     */
    int level = 3;
    boolean wingCoreHitFirst = false;
    boolean wingHitFirst = false;
    boolean wingCoreHitSecond = false;
    int pressureTargetB = 0;
    /**
     * A random target reused by the cards and gauges. It is set at timeline 0 (0..59) and at 600,
     * 1900 and 2700 (0..99), passed to drawProgressBar plus 45 and to drawPointer plus 40.
     */
    int targetValue = 0;
    /**
     * This text is replaced at timeline 0 with a randomly chosen altitude.
     */
    String cardLine1 = " Decline at 10,000 mts", cardLine2 = " ", cardLine3 = " ";
    private Image shadowImage;
    private Image tireImage1;
    private Image tireImage2;
    private Image tireImage3;
    private Image bigbenImage;
    public Image windometerImage;
    public Image speedometerImage;
    public Image sky2FlipImage;
    public Image sky5Image;
    int index;
    /**
     * Starts exactly one 128-pixel period behind stripeY; the wrap in paintScene keeps that gap.
     */
    int secondStripeY = -128;
    /**
     * Pixels the single runway stripe has slid down at timeline 2680 and later. Once it passes
     * 128, the pair stripeY/secondStripeY takes over.
     */
    int stripeSlide = 0;
    boolean flag = false;
    /**
     * Y where each drawBars marker was last drawn, blue for the moving marker and black for the
     * target. A stage 3 lock compares blue with black within ±4 for its column.
     */
    int blueBarAY = 0;
    int blueBarBY = 0;
    int blackBarAY = 0;
    int blackBarBY = 0;
    int waitTicks = 0;
    int messageTicks = 0;
    /**
     * Set when FIRE spends a life. GameCanvas2.resetGame then keeps the level and zeroes the score
     * instead of advancing, and it clears the flag at the end of that reset.
     */
    boolean restartRequested = false;
    int frameCount;
    private Image airbusLanding1;
    /**
     * Copied in drawPointer from the previous stage's running flag. While it is set, the mark
     * keeps sweeping even if that stage's Missed flag is false.
     */
    boolean forceMarkSweep = true;
    /**
     * Copied in drawPointer from the current stage's running flag. False freezes the needle line
     * at prevX, prevY, and FIRE clears it to lock.
     */
    boolean needleSweeping = true;
    /**
     * Copied in drawPointer from the previous stage's Missed flag, or from gearUp in stage 6. When
     * false, the mark parks at the rest angle passed by the caller.
     */
    boolean markSweeping = false;
    int lastMarkX;
    int lastMarkY;
    boolean flagI = false;
    /**
     * Forward angle of the needle, in degrees, rising by the step until 180. needleBackAngle then
     * counts down from 180 for the return sweep.
     */
    int needleAngle;
    int needleBackAngle;
    /**
     * Forward and return angles of the mark's sweep, handled like the needle's but with the larger
     * markStep.
     */
    int markAngle;
    int markBackAngle;
    int markX;
    int markY;
    boolean stage1Running = true;
    /**
     * True while the mission briefing is shown, during which the timeline does not advance. FIRE
     * clears it. On level 1, showingInstructions then needs a second FIRE before play starts.
     */
    boolean showingIntro = true;
    boolean showingInstructions =  true;
    /**
     * Set when DOWN reaches the last scroll step of a text list. It hides the down arrow, and UP
     * or any confirm clears it.
     */
    boolean atListEnd = false;
    private Image imgH;
    /**
     * Replaced with a new GameForm each time a name is to be entered, so the name field starts
     * empty.
     */
    public GameForm gameForm = new GameForm(this);
    int lastWipe;
    int floatTimer = 0;

    /**
     * Both canvases are built here, before startApp runs. Their constructors wrap every text
     * screen and load the shared tile and arrow images, so these exist before the first paint.
     */
    public EmergencyLanding_SE1() {
        menuCanvas = new GameCanvas(this);                  // Create menu (animation loop) canvas
        gameCanvas = new GameCanvas2(this);                 // Create game canvas
        display = Display.getDisplay(this);
    }

    /**
     * Called from GameCanvas2 when FIRE is pressed with gameOver set and no lives left. State 13
     * then waits for * or FIRE (submit online) or # (save locally if the score beats a shown
     * slot).
     */
    public void showSubmitQuestion() {                      // Show the submit question
        hasSavedGame = 0;
        gameOver = 1;
        screenState = 13;
        display.setCurrent(menuCanvas);
    }

    public void idle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Fetches the online top ten on the timer thread. A new form is made with state 1, the next
     * onTick appends a wait line and calls fetchScores, and buildScoreList sets state back to 0
     * once the list is shown.
     */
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

        /**
         * The Back command is added by buildScoreList, not here, so the form shows no command
         * while the fetch is running.
         */
        HallOfFameForm(final EmergencyLanding_SE1 owner) {
            super("Hall of fame");
            this.owner = owner;
            backCommand = new Command("Back", Command.BACK, 1); // Back command
            errorAlert = new Alert("Connection Error");        // Error alert - notifies user that connection to server failed
            errorAlert.setString("Couldn't retrieve data from the server.");
            errorAlert.setType(AlertType.ERROR);


            // The alert stays 1000 ms. fetchScores passes menuCanvas with it, so the display falls
            // back to the main menu when it closes.
            errorAlert.setTimeout(1000);
            setCommandListener(this);
        }

        /**
         * fetchScores runs inside this call on the timer thread. java.util.Timer runs its tasks
         * one at a time, so no further ticks of any screen run until the HTTP exchange finishes.
         */
        public void onTick() {          // Called on every timer tick

            if (state == 1) {
                // This wait line is item 0 of the form, which buildScoreList deletes first once
                // the data has arrived.
                append("Please wait while retrieving online scores...");
                fetchScores();
            }
            if (state > 0) {
                state++;
            }                               // Increase state if not 0
        }

        public void fetchScores() {       // Retrieve high scores from web
            InputStream inputStream = null;
            try {
                scores = null;                                 // Clear high scores array
                scores = new String[ROW_COUNT + 1][2];         // Create high scores array (2 columns, 11 rows)
                responseText = "";                             // Clear responseText string

                // Open connection to the score page and read it as an http input stream
                connection = (HttpConnection) Connector.open(owner.getAppProperty("Score-Server") + "/wapsite/ShowScore.asp?game=EmergencyLanding_SE1&series=60&top=" + TOP_COUNT);
                inputStream = connection.openInputStream();
                // getLength returns -1 when the response has no length header, which sends reading
                // into the byte-by-byte loop below instead of readFully.
                int responseLength = (int) connection.getLength();          // Get # of characters in the http response
                if (responseLength > 0) {                         // Response length specified
                    byte[] byteVector = new byte[responseLength];           // Create byte vector array to hold the response
                    new DataInputStream(inputStream).readFully(byteVector);  // Read response into the byte vector array
                    for (int i = 0; i < byteVector.length; i++) {
                        // Each byte is cast to one char, so the response is taken one byte per
                        // character.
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
                // Any exception from opening, reading or the status call lands here.
                // buildScoreList catches its own errors, so parsing problems don't reach this
                // handler.
                owner.screenState = SCREEN_MAIN_MENU;
                owner.display.setCurrent(errorAlert, owner.menuCanvas);
                while (size() > 0) {
                    delete(size() - 1);
                }                             // Clear form - items 0 to size - 1
                e.printStackTrace();                                       // Display error
            } finally {
                try {                                        // Close the stream and the connection
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (connection != null) {
                        connection.close();
                    }
                } catch (Exception e) {
                }
            }
        }

        /**
         * Splits responseText on each "~~" into alternating names and scores. For example,
         * "Ann~~500~~Bob~~300" fills row 0 with Ann, 500 and row 1 with Bob, 300. Up to TOP_COUNT
         * rows are then appended as numbered lines, skipping rows whose name is null, empty or the
         * text "null".
         */
        private void buildScoreList() {
            try {
                delete(0);                                      // Load message ("Please wait...") is 1st element
                int rowNum = 0, colNum = 0;                                // Initialize row and column variables
                scores[rowNum][colNum] = "";                               // Initialise first element of scores as blank

                // Build the scores array - responseText is in the format "name1~~score1~~name2~~score2..."
                // Names go in column 0, scores in column 1
                for (int i = 0; i < responseText.length(); i++) {           // Parsing responseText
                    if (responseText.charAt(i) == '~' && responseText.charAt(i + 1) == '~') { // Tilde symbol detected
                        if (colNum == 1) { // Go back to the first column and increase row number
                            rowNum++;
                            colNum = 0;
                        } else {                   // Increase column number - next string goes in the score column
                            colNum++;
                        }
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
                    if (scores[q][0] != null && scores[q][0].length() != 0 && !scores[q][0].equals("null")) // Make sure cell doesn't contain null or be blank
                    {
                        append("" + (q + 1) + ". " + scores[q][0] + " - " + scores[q][1] + "\n");
                    }
                } // This is the format for the score output
                // With state 0, onTick stops counting and cannot start another fetch from this
                // form.
                state = 0;                                                 // Reset state
            } catch (Exception e) {
            }
            // This runs whether or not the block above succeeded, since its catch is empty. That
            // way the user can always leave the form.
            addCommand(backCommand);                                   // Back command added
        }

        /**
         * Back closes the connection, returns to the main menu and empties the form. A new
         * HallOfFameForm is built on the next visit from screen 7.
         */
        public void commandAction(Command command, Displayable displayable) {
            if (command == backCommand) {           // Detect a press of the back command
                try {
                    owner.hallOfFameForm.connection.close();
                } catch (Exception e) {
                }     // Clean up HTTP connection
                owner.screenState = SCREEN_MAIN_MENU;             // Set game state to SCREEN_MAIN_MENU and set current display to menuCanvas
                owner.display.setCurrent(owner.menuCanvas);
                while (size() > 0) {
                    delete(size() - 1);
                }                             // Clear form - items 0 to size - 1
                removeCommand(backCommand);                               // Remove back command
            }
        }
    }

    /**
     * Runs on the Timer thread every 30 ms and only starts work: a repaint request for one canvas,
     * or the tick method of the visible form in states 11 and 12.
     */
    static class FrameTask extends TimerTask {
        private final EmergencyLanding_SE1 game;

        FrameTask(EmergencyLanding_SE1 game) {
            this.game = game;
        }

        // Drives whichever screen is currently shown.
        public void run() {
            // A Form has no paint loop, so states 11 and 12 call the forms directly. Their HTTP
            // work therefore runs here on the timer thread.
            if (EmergencyLanding_SE1.screenState == 20) {
                game.gameCanvas.refresh();
            } else if (EmergencyLanding_SE1.screenState == 11) {
                game.scoreForm.tick();
            } else if (EmergencyLanding_SE1.screenState == 12) {
                game.hallOfFameForm.onTick();
            } else {
                game.menuCanvas.repaintScreen();
            }
        }
    }

    /**
     * Two characters make one byte: the first digit times 16 plus the second. For example, "1f" is
     * upper-cased to "1F" and gives 1*16 + 15 = 31. The output length is length / 2, so an odd
     * last character is ignored.
     */
    public static byte[] hexToBytes(String s) {    // Converts ASCII hex string to byte array
        s = s.toUpperCase();                            // Convert string to uppercase
        int b, c;
        byte[] b2 = new byte[s.length() / 2];  // Create output array - half as big as input string
        // i advances twice per byte, once in the loop step and once inside the body, while j
        // advances once.
        for (int i = 0, j = 0, size = s.length() / 2; size > 0; i++, j++, size--) {  // Loop through array of bytes
            if (s.charAt(i) >= 48 & s.charAt(i) <= 57) {  // Decode 0-9
                c = s.charAt(i) - 48;
            } else {                                           // Decode A-F
                // Letters are read as A to F after the upper-case conversion, so 'A' (65) gives 10
                // and 'F' gives 15.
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
     * Bubble sort into descending order. Names in scoreNames are swapped together with their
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
                    tempString = scoreNames[p];
                    scores[p] = scores[p + 1];
                    scoreNames[p] = scoreNames[p + 1];
                    scores[p + 1] = tempInt;
                    scoreNames[p + 1] = tempString;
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
     * Each field is found with indexOf on its own separator, so names must not contain any of @ /
     * * ~ ^ ( ) ! # % &. For example, "Ann@900/Bob*700~..." gives scoreNames[0] Ann with 900 and
     * scoreNames[1] Bob with 700. A null string throws in the first indexOf, and the empty catch
     * then leaves the default names and zeros.
     */
    public void parseHighScores(String array) {         // Takes encoded high scores from array and puts them in game high score variables
        try                   // Put name and high score #1 into high score arrays
        {
            scoreNames[0] = array.substring(0, array.indexOf('@'));   // Name starts at 0 until '@'
            scores[0] = Integer.parseInt(array.substring(array.indexOf('@') + 1, array.indexOf('/')));   // High score from '@' to '/'

            // Put name and high score #2 into high score arrays - name between '/' and '*', score between '*' and '~'
            scoreNames[1] = array.substring(array.indexOf('/') + 1, array.indexOf('*'));
            scores[1] = Integer.parseInt(array.substring(array.indexOf('*') + 1, array.indexOf('~')));

            // Put name and high score #3 into high score arrays - name between '~' and '^', score between '^' and '('
            scoreNames[2] = array.substring(array.indexOf('~') + 1, array.indexOf('^'));
            scores[2] = Integer.parseInt(array.substring(array.indexOf('^') + 1, array.indexOf('(')));

            // Put name and high score #4 into high score arrays - name between '(' and ')', score between ')' and '!'
            scoreNames[3] = array.substring(array.indexOf('(') + 1, array.indexOf(')'));
            scores[3] = Integer.parseInt(array.substring(array.indexOf(')') + 1, array.indexOf('!')));

            // Put name and high score #5 into high score arrays - name between '!' and '#', score between '#' and '%'
            scoreNames[4] = array.substring(array.indexOf('!') + 1, array.indexOf('#'));
            scores[4] = Integer.parseInt(array.substring(array.indexOf('#') + 1, array.indexOf('%')));

            // Put name #6 into high score arrays - between '%' and '&'
            scoreNames[5] = array.substring(array.indexOf('%') + 1, array.indexOf('&'));

            // Put high score #6 into high score arrays - after '&' to the end
            scores[5] = Integer.parseInt(array.substring(array.indexOf('&') + 1, array.length()));
        } catch (Exception r) {
        }  // If reading scores fails then pass by without giving error
    }

    /**
     * Each row ends at the last space at or before index end, and that space is dropped. For width
     * 5 on "ab cd ef", end 5 is a space, so the row is "ab cd" and start becomes 6. The next end
     * is 5 + 6 + 1 = 12, past the length 8, so the last row is "ef". Rows after the first can hold
     * width + 1 characters.
     */
    public Vector wrapText(String text, int width) {          // Word wrap strings to match string to specified maximum width
        Vector place = new Vector();                    // Initialise vector to place wrapped string rows in

        int start = 0, end = width;
        for (; end < text.length(); end = width + start + 1) {
            while (text.charAt(end) != ' ')  // Finds end of row
            {
                end--;
            }
            place.addElement(text.substring(start, end));                // Cuts out row from text and puts in place
            start = end + 1;                                               // Starts next row at end of last (minus white space)
        }
        place.addElement(text.substring(start, text.length()));           // Builds vector with each row as an element
        return place;
    }

    /**
     * Moves the view one 75-px step further down, stopping at -75 * (size - numLines). Lists that
     * fit within numLines don't move. For example, 9 lines with numLines 5 stop at -300.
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
            // Hidden at the lowest step that scrollUp allows, or once the key handler has set
            // atListEnd for this list.
            if (scrollOffset != -(75 * (tempVector.size() - numLines)) && !atListEnd) {
                g.drawImage(downArrowImage, screenWidth / 2, screenHeight - 20, Graphics.HCENTER | Graphics.TOP);  // Display down arrow
            }
        }
    }

    public void drawUpArrow(Graphics g, Vector tempVector, int numLines)                    // Display up arrow at top of menu if needed
    {
        // Shown whenever the view has moved down from the top, so lines are hidden above.
        if (scrollOffset != 0) {
            g.drawImage(arrowUpImage, screenWidth / 2, 10, Graphics.HCENTER | Graphics.TOP);  // Display up arrow
        }
    }

    public void startApp() {                                        // Called by VM on application launch
        // readHighScores returns null when no record exists yet, and parseHighScores then keeps
        // the default names and zero scores.
        saveData = GameCanvas.readHighScores();
        parseHighScores(saveData);
        // The timer of an earlier start is cancelled, so one timer ticks at a time; destroyApp
        // cancels the last one.
        timer.cancel();
        timer = new Timer();
        // No initial delay and a 30 ms period, which is about 33 ticks per second. The FrameTask
        // here is new on each start, separate from the gameTickTask field.
        timer.schedule(new FrameTask(this), 0, 30);
        display.setCurrent(menuCanvas);
    }

    public void pauseApp() {
    }                                            // Called by VM to pause application

    public void destroyApp(boolean unconditional) {             // Called by VM to end the application
        // Cancelled first so no frame tick runs while the record store is written and the midlet
        // shuts down.
        timer.cancel();
        try {
            // Each call adds a new record holding bestLevel as decimal text to "scoredata", so the
            // store grows by one record per exit. The high-score table is kept separately in
            // "highscores".
            recordStore = RecordStore.openRecordStore("scoredata", true); // Open/create the record store
            byte[] bytes = Integer.toString(bestLevel).getBytes();
            recordStore.addRecord(bytes, 0, bytes.length);
            recordStore.closeRecordStore();

        } catch (RecordStoreException r) {
        }
    }

    /**
     * Submit-score screen shown in state 11. showScore fills it and adds OK. OK or Try Again sets
     * pendingSubmit to 1, and the next FrameTask tick calls submit on the timer thread. Success
     * returns to the main menu, while failure shows a message and offers Try Again.
     */
    static class OptionsForm extends Form
            implements CommandListener {

        private Command cancelCommand;
        private Command okCommand;
        private Command retryCommand;
        private TextField nameInput;
        private String playerNameText;
        /**
         * Copied in showScore and sent by submit. Inside this class it hides the midlet's static
         * score.
         */
        private int score;
        /**
         * Presses of OK or Try Again since the form was shown, cancelled or last failed. Only the
         * press that makes it 1 queues a submit, so repeated presses during a request do nothing.
         */
        private int attempts;
        public int pendingSubmit;
        HttpConnection connection;
        private final EmergencyLanding_SE1 midlet;

        /**
         * Only Cancel is added here. showScore adds OK, and the failure path of submit adds Try
         * Again.
         */
        OptionsForm(EmergencyLanding_SE1 game) {
            super("Submit Points");  

            midlet = game;

            okCommand = new Command("OK", Command.SCREEN, 1);
            retryCommand = new Command("Try Again", Command.SCREEN, 1);
            cancelCommand = new Command("Cancel", Command.CANCEL, 1);

            this.addCommand(this.cancelCommand);

            setCommandListener(this);
        }

        public void tick() {

            // A pendingSubmit of 1 submits on this tick. A nonzero one then advances by one on
            // every tick, and zero means nothing is queued.
            if (pendingSubmit == 1) {
                submit();
            }
            if (pendingSubmit > 0) {
                pendingSubmit++;
            }
        }

        /**
         * Sends the name and score as a GET query. Any response code counts as success, and only
         * an exception takes the failure path.
         */
        public void submit() {

            // The name goes straight into the query string, so spaces are replaced with
            // underscores first.
            try { connection = (HttpConnection)Connector.open(midlet.getAppProperty("Score-Server") + "/wapsite/SubmitScore.asp?game=EmergencyLanding_SE1&name=" + playerNameText.replace(' ', '_') + "&score=" + score + "&series=60");

            // Calling getResponseCode sends the request and waits for the answer, and throws when
            // the server can't be reached. The response body is never read.
            connection.getResponseCode();
            // Empties the form before leaving for the menu. A later submit uses a new OptionsForm
            // built by GameForm.
            for(;0 < this.size();) {
              
               this.delete(this.size()-1);
            }

            this.removeCommand(okCommand);
             this.removeCommand(retryCommand);
                // The unqualified screenState is the midlet's static field. Setting it to 2 makes
                // FrameTask repaint the menu canvas again instead of ticking this form.
                screenState = 2;
                midlet.display.setCurrent(midlet.menuCanvas);
            }
            catch (Exception ex) {
             ex.printStackTrace();
                this.removeCommand(okCommand);
                this.addCommand(retryCommand);
                for(;0 < this.size();) 
                {
                  
                  this.delete(this.size()-1);
                                
                }

               // Setting attempts back to 0 lets the next Try Again press queue a new submit.
               attempts=0;
                append("Connection Failed\n");

            }
            finally {
                try {
                    if (connection != null) {
                        connection.close();
                    }
                }
                catch (Exception ex) {
                }
               
            }

           
        }

        /**
         * Cancel closes any open connection and returns to the menu. OK and Try Again only queue a
         * submit, leaving the network call to tick.
         */
        public void commandAction(Command command, Displayable displayable) {

            if (command == cancelCommand) {
              
                
                for(;0 < this.size();) 
                {
                  
                  this.delete(this.size()-1);
                                
                }
                this.removeCommand(okCommand);
                this.removeCommand(retryCommand);

                try {

                    if (midlet.scoreForm.connection != null) {
                        midlet.scoreForm.connection.close();
                    }
                }
                catch (Exception ex) {
                }
                screenState = 2;
                midlet.display.setCurrent(midlet.menuCanvas);
                attempts = 0;

            }
            else if (command == okCommand) {

              
                // The first press after showScore queues the submit and shows the wait text, and
                // later presses change nothing until a failure resets the count.
                attempts++;
                if (attempts == 1) {
                    pendingSubmit = 1;
                 

                    append("Submiting your score please wait...");

                }
            }
            else if (command == retryCommand) {

                attempts++;
                if (attempts == 1) {
                    pendingSubmit = 1;
                    // Removes every item after the first before the wait text is added. After a
                    // failure, the first item is the "Connection Failed" line, since submit
                    // emptied the form before appending it.
                    for(;1< this.size();) 
                    {
                      
                      this.delete(this.size()-1);
                                    
                    }
                    

                    
                    append("Submiting your score please wait...");
                }

            }

        }

        /**
         * Expects a fresh form. It sets the score and name, resets pendingSubmit and attempts,
         * appends the summary line and adds OK, so nothing is sent until OK is pressed.
         */
        public void showScore(int score, String playerName) {

            this.score = score;
           
            pendingSubmit = 0;

            attempts = 0;
            playerNameText = new String(playerName);

            
            
            append("Name " + playerName + "\nScore " + score + "\n");
            this.addCommand(okCommand);

        }

        public int getScore() {
            return score;
        }

    }

    /**
     * Name entry after a game. OK with a non-empty name stores the name and score in slot 5, sorts
     * the table and saves it, then opens OptionsForm when submitOnline is set or returns to the
     * menu. Cancel returns without saving.
     */
    static class GameForm extends Form
            implements CommandListener {

        private Command cancelCommand;
        private Command okCommand;
        private final EmergencyLanding_SE1 midlet;

        GameForm(EmergencyLanding_SE1 game) {
            super("Enter Your Name");

            midlet = game;

            okCommand = new Command("OK", Command.SCREEN, 1);
            cancelCommand = new Command("Cancel", Command.CANCEL, 1);
            // The field is stored on the midlet and replaced by each new GameForm. Its limit of 7
            // characters of any input also bounds the names that appear in the saved string.
            midlet.nameField = new TextField("Your name:", "", 7, TextField.ANY);
            this.addCommand(okCommand);
            this.addCommand(cancelCommand);

            append(midlet.nameField);

            setCommandListener(this);
        }

        public void commandAction(Command command, Displayable displayable) {
            if (command == okCommand) {

                // An empty name leaves the form on screen, and nothing is saved until a name is
                // typed.
                if (midlet.nameField.getString().length() != 0) {
                    midlet.nameBuffer = midlet.nameField.getString();

                    // score is the midlet's static score from the game just played. Slot 5 is
                    // overwritten, and sortScores moves it up past every lower score. A score
                    // below all of them stays in slot 5, which screen 6 does not draw.
                    midlet.scores[5] = score;
                    midlet.scoreNames[5] = midlet.nameBuffer;

                    midlet.sortScores();

                    // High-score table as name/score pairs joined by separator characters
                    midlet.saveData = midlet.scoreNames[0] + "@" + midlet.scores[0] + "/" + midlet.scoreNames[1] + "*" + midlet.scores[1] + "~" + midlet.scoreNames[2] + "^" + midlet.scores[2] + "(" + midlet.scoreNames[3] + ")" + midlet.scores[3] + "!" + midlet.scoreNames[4] + "#" + midlet.scores[4] + "%" + midlet.scoreNames[5] + "&" + midlet.scores[5];

                    // This string has no "_" level suffix, unlike the exit paths in performAction.
                    // readHighScores returns whichever version was saved last.
                    GameCanvas.saveScores(midlet.saveData);

                    controlState = 0;

                    // With submitOnline set, the player is offered online submission on a new
                    // OptionsForm in state 11. Otherwise play returns to the menu.
                    if (midlet.submitOnline == true) {
                        // A new form each time, so attempts, pendingSubmit and the connection
                        // start fresh for this submission.
                        midlet.scoreForm = new OptionsForm(midlet);
                        screenState = 11;

                        midlet.scoreForm.showScore(score, midlet.nameBuffer);

                        midlet.display.setCurrent(midlet.scoreForm);

                    }
                    else {
                        screenState = 2;
                        midlet.display.setCurrent(midlet.menuCanvas);
                    }

                }

            }
            else if (command == cancelCommand) {

                // Cancel returns to the menu without touching scores or the record store.
                screenState = 2;
                midlet.display.setCurrent(midlet.menuCanvas);
             
            }
        }
    }

 		/**
 		 * Draws the non-game screens by screenState and maps their keys. It also holds the reset
 		 * used when a mission starts from mission select, and the static helpers that read and
 		 * write the high-score record.
 		 */
 		public static class GameCanvas extends Canvas
		{
			int listOffset;
			int counter;
			private final EmergencyLanding_SE1 outer;
			public GameCanvas(EmergencyLanding_SE1 game)
			{
				this.outer = game;
				listOffset= 0;
				// Text is wrapped once here at 18 characters, so briefingText or controlsText
				// changed later would not be rewrapped.
				game.briefingLines = game.wrapText(game.briefingText, 18);
				game.helpLines = game.wrapText(game.controlsText, 18);
				try
				{
					// Each image is loaded only if it is still null, and a load failure is
					// ignored, so the canvas is still built without them.
					if (game.downArrowImage== null) game.downArrowImage= Image.createImage("/downarrow.png"); 
					if (game.arrowUpImage== null) game.arrowUpImage= Image.createImage("/downarrow_f.png"); 
					if (game.tileImage== null) game.tileImage= Image.createImage("/water.png"); 
						
				}
				catch (Exception ex) {}
                  // The menu layout is laid out for a 128 x 128 area, and these shared values are
                  // fixed here rather than read from the canvas.
                  screenWidth = 128;
                  screenHeight = 128;				
			}

        /**
         * Draws one screen per call, chosen by screenState. States without a case here draw
         * nothing on this canvas.
         */
        public void paint(final Graphics graphics) {
        switch(EmergencyLanding_SE1.screenState) 
        {     
            case 0:{ 
			
                // animFrame rises by one per paint. When it reaches 21 the splash ends, and the
                // bar fill is then 105 px wide, the width of its outline.
                EmergencyLanding_SE1.animFrame++;
                graphics.setColor(255,0,0);
                graphics.fillRect(0, 0,screenWidth,screenHeight);
                graphics.setColor(0, 0, 0);
                graphics.fillRect(12,118,animFrame*5,5);
				graphics.setColor(255,180,0);
                graphics.drawRect(12,118,105,5);
                graphics.setColor(0x00FFFFFF);
                graphics.drawString("Brought to you by",screenWidth/2,30,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("Pocketplay",screenWidth/2,45,Graphics.TOP | Graphics.HCENTER);
				graphics.setColor(0, 0, 0);
                graphics.fillRect(39,192,animFrame*5,8);
				
                if(animFrame>20)  {
                    // The lookup tables are filled here, once, on leaving the splash. They must be
                    // ready before drawPointer reads them during stages 2, 4 and 6.
                    screenState = 1;animFrame = 0;
                		//fill lookup tables
            	for (int angle = 0 ; angle <= 360 ;angle++) {
            		 // Each entry is the scaled and rounded FixedPoint result, converted to int
            		 // through its string form with Integer.parseInt.
            		 outer.trigTable[1][angle] = Integer.parseInt(FixedPoint.round(FixedPoint.sin(FixedPoint.toRadians(new FixedPoint(-angle))).scaleBy(1000L)).toString());
            		 }
            		
            	for (int angle = 0 ; angle <= 360 ;angle++){
            		 outer.trigTable[0][angle] = Integer.parseInt(FixedPoint.round(FixedPoint.cos(FixedPoint.toRadians(new FixedPoint(angle))).scaleBy(1000L)).toString());
            		}
                     
                }
               
                break;
            } 
           case 1:{
        	
				 // Two increments per paint, with the reset above 10, give animFrame the values 2,
				 // 4, 6, 8, 10 and 12 at the test below. Only 10 divides by 5, so "Press 5"
				 // replaces the logo on one frame in six.
				 animFrame++;
				 animFrame++;
        		
				try{
					if(outer.backgroundImage==null){
						outer.backgroundImage = Image.createImage("/intro.png");
						outer.emergencyImage= Image.createImage("/emergancy.png");
					}
				}catch(Exception e){}
				graphics.drawImage(outer.backgroundImage,0,0,Graphics.TOP|Graphics.LEFT); 
				if(animFrame%5!=0)
				graphics.drawImage(outer.emergencyImage,43,8,Graphics.TOP|Graphics.LEFT);
				else{
					graphics.setColor(0xFFFFFF);
					graphics.drawString("Press 5",screenWidth/2,screenHeight-15 ,Graphics.TOP | Graphics.HCENTER);
					}
					if(animFrame>10){
						animFrame =0;
					}

                 break; 
            } 
            case 2:{ 
            try{
            	if(outer.backgroundImage==null){
            		outer.backgroundImage = Image.createImage("/intro.png");
            		outer.emergencyImage= Image.createImage("/emergancy.png");
            	}
            }catch(Exception e){}
				graphics.drawImage(outer.backgroundImage,0,0,Graphics.TOP|Graphics.LEFT); 
				graphics.drawImage(outer.emergencyImage,43,8,Graphics.TOP|Graphics.LEFT); 
				graphics.setColor(0,0, 0);
				graphics.fillRect(0,screenHeight-20,screenWidth,20);
				graphics.setColor(255,0,0);
            
                // The first menu label reflects the last game: Continue2play when a saved game
                // exists and the game isn't over, Play Again after a game over.
                if((hasSavedGame == 1)&&(gameOver == 0))
                	outer.mainMenuItems[0] = "Continue2play";
                if((gameOver == 1)&&(hasSavedGame == 0))
                	outer.mainMenuItems[0] = "Play Again";
				graphics.setColor(0,0,0);
	     		graphics.fillRect(0, screenHeight-20,screenWidth,30);

               
                // Only the selected item is drawn, centred in the black bottom bar between the
                // left and right arrow images.
                for (int i= 0; i < outer.mainMenuItems.length; i++)
                {
               	 
                	if (i == menuIndex)
                	{
                      graphics.setColor(255,0,0);   
                		graphics.drawString(""+outer.mainMenuItems[menuIndex],screenWidth/2,screenHeight-18,Graphics.TOP | Graphics.HCENTER);
                	}
                }
                try{
                	if(outer.leftArrowImage==null){
                		outer.leftArrowImage =  Image.createImage("/al.png");
                	}
                		if(outer.rightArrowImage==null){
                			outer.rightArrowImage =  Image.createImage("/ar.png");
                			}
                }catch(Exception e){}
				graphics.drawImage(outer.leftArrowImage,15,screenHeight-15,Graphics.TOP | Graphics.HCENTER);  
				graphics.drawImage(outer.rightArrowImage,screenWidth-15,screenHeight-15,Graphics.TOP | Graphics.HCENTER);  
                break; 
            } 
            // Briefing screen. Lines are 15 px apart inside a clip from y 22 to 98, shifted by
            // scrollOffset, over a 3 x 4 tile background.
            case 3:{ 
                outer.lineIndex = 0;
          	//background image
    			graphics.setColor(0,0,0);
    			graphics.fillRect(0,0,screenWidth,screenHeight);
    			graphics.setColor(255,0,0);
    			for(int i = 0; i < 3;i++){
    			for(int j = 0; j < 4;j++){
    				graphics.drawImage(outer.tileImage,
    				i*46,
    				j*32,
    				Graphics.TOP | Graphics.LEFT);	
    				}
    			}
            
                while (outer.lineIndex < outer.briefingLines.size())
                {
                    graphics.setColor(255,255,255);
                    
                    graphics.setClip(0, 22,screenWidth,screenHeight-52);
                    graphics.drawString((String)outer.briefingLines.elementAt(outer.lineIndex),
                    		screenWidth/2, (outer.lineIndex + 3) * 15 + outer.scrollOffset - 23,Graphics.TOP | Graphics.HCENTER);
                    outer.lineIndex++;
                }
                // The clip is restored before the arrows so they can draw outside the text band.
                graphics.setClip(0, 0,screenWidth,screenHeight);

                outer.drawDownArrow(graphics, outer.briefingLines, 5);
                outer.drawUpArrow(graphics, outer.briefingLines, 5);
                break; 
            } 
            case 4:{ 
                outer.lineIndex = 0;
          	//background image
    			graphics.setColor(0,0,0);
    			graphics.fillRect(0,0,screenWidth,screenHeight);
    			graphics.setColor(255,0,0);
    			for(int i = 0; i < 3;i++){
    			for(int j = 0; j < 4;j++){
    				graphics.drawImage(outer.tileImage,
    				i*46,
    				j*32,
    				Graphics.TOP | Graphics.LEFT);	
    				}
    			}
        
                while (outer.lineIndex < outer.helpLines.size())
                {
                    graphics.setColor(255,255,255);
                    
                    graphics.setClip(0, 22,screenWidth,screenHeight-52);
                    graphics.drawString((String)outer.helpLines.elementAt(outer.lineIndex),
                    		screenWidth/2, (outer.lineIndex + 3) * 15 + outer.scrollOffset - 23,Graphics.TOP | Graphics.HCENTER);
                    outer.lineIndex++;
                }
                graphics.setClip(0, 0,screenWidth,screenHeight);

                outer.drawDownArrow(graphics, outer.helpLines, 5);
                outer.drawUpArrow(graphics, outer.helpLines, 5);
                break; 
            } 
            // Shows slots 0 to 4 of the sorted table, name on the left and score on the right.
            // Slot 5 holds the newest entry only until it is sorted in.
            case 6:{ 
                               
    			graphics.setColor(0,0,0);
    			graphics.fillRect(0,0,screenWidth,screenHeight);
    			for(int i = 0; i < 3;i++){
    			for(int j = 0; j < 4;j++){
    				graphics.drawImage(outer.tileImage,
    				i*46,
    				j*32,
    			Graphics.TOP | Graphics.LEFT);	
    				}
    			}
    			graphics.setColor(255,255,255);
    			graphics.drawString("Top Score",
                		screenWidth/2,5,Graphics.TOP | Graphics.HCENTER);
                for (int i=0; i < outer.scores.length-1;i++)
                {
                	graphics.drawString(""+outer.scoreNames[i],
                			30,25+i*14,Graphics.TOP | Graphics.HCENTER);
                    graphics.drawString(""+outer.scores[i],85,25+i*14,Graphics.TOP | Graphics.HCENTER);
                    }
                graphics.setColor(255,255,255);
    			graphics.drawString("\u00a9 Pocketplay",
                		screenWidth/2,screenHeight-15 ,Graphics.TOP | Graphics.HCENTER);
           
                break; 
            } 
            // Notice shown before the online table. * or FIRE opens the hall-of-fame form, and #
            // returns to the main menu.
            case 7:{ 
				 graphics.setColor(0,0,0);
    			graphics.fillRect(0,0,screenWidth,screenHeight);
    			for(int i = 0; i < 3;i++){
    			for(int j = 0; j < 4;j++){
    				graphics.drawImage(outer.tileImage,
    				i*46,
    				j*32,
    				Graphics.TOP | Graphics.LEFT);	
    				}
    			}
				graphics.setColor(0xFFCC00);
				graphics.drawString("List of top 10 players",
                		screenWidth/2,0,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("and their score.",
                		screenWidth/2,12,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("Downloading data",
                		screenWidth/2,24,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("may take some time.",
                		screenWidth/2,36,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("(Note:- This function",
                		screenWidth/2,48,Graphics.TOP | Graphics.HCENTER);
				graphics.drawString("is availabe only" ,
                		screenWidth/2,60,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("with compatitable" ,
                		screenWidth/2,72,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("handsets & operator" ,
                		screenWidth/2,84,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("networks.)" ,
                		screenWidth/2,96,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("Back(#)",screenWidth-4, screenHeight-14,Graphics.TOP | Graphics.RIGHT);
 				graphics.drawString("Continue(*)",2, screenHeight-14,Graphics.TOP | Graphics.LEFT);

                break; 
            } 
            // About screen. Any confirm key returns to the menu through performAction.
            case 8:{ 
           			//background image
    			graphics.setColor(0, 0, 0);
    			graphics.fillRect(0, 0, screenWidth,
    					screenHeight);
    			for(int i = 0; i < 3;i++){
    			for(int j = 0; j < 4;j++){
    				graphics.drawImage(outer.tileImage,
    				i*46,
    				j*32,
    				Graphics.TOP | Graphics.LEFT);	
    				}
    			}
    			graphics.setColor(0xFFFFFF);
                graphics.drawString("About",screenWidth/2,5,Graphics.TOP | Graphics.HCENTER);

                for (int i = 0; i < outer.aboutLines.length; i++)
                	graphics.drawString(""+outer.aboutLines[i], screenWidth / 2, 20+i*15,Graphics.TOP | Graphics.HCENTER);
                break; 
            } 
            // Reaching this screen marks the game as over with no saved game. FIRE or * moves on
            // to the submit question, state 13.
            case 10:{ 
                   
                gameOver = 1;
                hasSavedGame = 0;
                graphics.setColor(0,0, 0);
                 graphics.fillRect(0,0,screenWidth,screenHeight);
                 graphics.setColor(255,255,255);
				 graphics.drawString("GAME OVER",screenWidth/2,5,Graphics.TOP | Graphics.HCENTER);
               	  break; 
		    }
		    // Submit question. Yes (* or FIRE) asks for a name and then offers online submission.
		    // No (#) asks for a name only when the score beats one of slots 0 to 4.
		    case 13:
			{
				graphics.setColor(96, 155, 243);

				graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
	          	//background image
                 for(int i = 0; i < 3;i++){
                	 for(int j = 0; j < 4;j++){
                		 graphics.drawImage(outer.tileImage,
                				 i*46,
                				 j*32,
                				 Graphics.TOP | Graphics.LEFT);	
                	 }
                 }
	    			   graphics.setColor(255,255,255);
	    			   graphics.drawString("Wanna compete with ",
	                       screenWidth/2,1,Graphics.TOP | Graphics.HCENTER);
	    			   graphics.drawString("other gamers?? Submit ",
	                       screenWidth/2,15,Graphics.TOP | Graphics.HCENTER);
	                   graphics.drawString("your score now...",
	                       screenWidth/2,29,Graphics.TOP | Graphics.HCENTER);
	                   graphics.drawString("(Note:- This function",
	                       screenWidth/2,43,Graphics.TOP | Graphics.HCENTER);
	                   graphics.drawString("is availabe only" ,
	                       screenWidth/2,57,Graphics.TOP | Graphics.HCENTER);
	                   graphics.drawString("with compatible" ,
	                       screenWidth/2,71,Graphics.TOP | Graphics.HCENTER);
	                   graphics.drawString("handsets & operator" ,
	                       screenWidth/2,85,Graphics.TOP | Graphics.HCENTER);
	                   graphics.drawString("networks.)" ,
	                       screenWidth/2,99,Graphics.TOP | Graphics.HCENTER);
	                   graphics.drawString("Yes(*)",5,screenHeight-14,Graphics.TOP | Graphics.LEFT);
	                   graphics.drawString("No(#)",screenWidth-30,screenHeight-14,Graphics.TOP | Graphics.LEFT);
                   break; 
			}
			// Pause menu over the title art, reached by * during play. Showing this canvas makes
			// GameCanvas2.hideNotify free the game images, and Continue reloads them.
			case 15:
			{
				graphics.setColor(0,0,0);
				graphics.fillRect(0,0,screenWidth,screenHeight);

				try{
					if(outer.backgroundImage==null){
						outer.backgroundImage = Image.createImage("/intro.png");
					}
					outer.emergencyImage= Image.createImage("/emergancy.png");
				}catch(Exception e){}
				graphics.drawImage(outer.backgroundImage,0,0,Graphics.TOP|Graphics.LEFT); 
				graphics.drawImage(outer.emergencyImage,43,8,Graphics.TOP|Graphics.LEFT); 
				graphics.setColor(0,0, 0);
				graphics.fillRect(0,screenHeight-20,screenWidth,20);
				graphics.setColor(255,0,0);

             for (int i= 0; i < outer.pauseMenuItems.length; i++)
             {
            	 // The pause menu is indexed by pauseIndex, not menuIndex. Only values 0..3 draw a
            	 // label.
            	 if (i == pauseIndex)
            	 {
                    graphics.setColor(255,0,0);   
                		graphics.drawString(""+outer.pauseMenuItems[i],screenWidth/2,screenHeight-18,Graphics.TOP | Graphics.HCENTER);
            	 }
              }try{
                	if(outer.leftArrowImage==null){
                		outer.leftArrowImage =  Image.createImage("/al.png");
                	}
                		if(outer.rightArrowImage==null){
                			outer.rightArrowImage =  Image.createImage("/ar.png");
                			}
                }catch(Exception e){}
				graphics.drawImage(outer.leftArrowImage,15,screenHeight-15,Graphics.TOP | Graphics.HCENTER);  
				graphics.drawImage(outer.rightArrowImage,screenWidth-15,screenHeight-15,Graphics.TOP | Graphics.HCENTER);  
				break; 
			}
			case 17:
			{
		//	mission selection menu
			    graphics.setColor(0, 0, 0);
			    graphics.fillRect(0, 0, screenWidth, screenHeight);
              for(int i = 0; i < 3;i++){
             	 for(int j = 0; j < 4;j++){
             		 graphics.drawImage(outer.tileImage, i*46, j*32, Graphics.TOP | Graphics.LEFT);	
             	 }
              }
			         graphics.setClip(0,12,128,116);        
			         graphics.setColor(255, 0, 0);   
			         // The three missions sit 14 px apart at y 28, 42 and 56, with "Load" drawn 45
			         // px left of centre beside the selected one.
			         for (int i = 1; i <= 3; i++)
			         {
			         	// selectedMission picks which mission, 1 to 3, is marked "Load" in green.
			         	// It starts at 1; any value outside 1..3 marks none.
			         	if (i == outer.selectedMission)
			         	{	
			         		graphics.setColor(0,255,64);
			         		graphics.drawString("Load", screenWidth /2-45,(i+1) * 14 + listOffset,Graphics.TOP | Graphics.HCENTER); 
			         	}
			         	else graphics.setColor(255, 0, 0);
			         	graphics.drawString("MISSION "+i,screenWidth /2,(i+1) * 14 + listOffset,Graphics.TOP | Graphics.HCENTER);
				     }
			     
			         graphics.setColor(255, 0, 0);
			         graphics.drawString("Back(#)",screenWidth-2, screenHeight-14,Graphics.TOP | Graphics.RIGHT);
			         
			         break;
			}
            }//end of switch 
        }

        /**
         * Called by FrameTask every tick in the menu states. repaint only requests a paint, which
         * then runs later on the UI thread.
         */
        public void repaintScreen() {
            repaint();
        }

        /**
         * Keys are mapped through getGameAction, so the device decides whether
         * UP/DOWN/LEFT/RIGHT/FIRE come from arrow keys or number keys. * and # are read from the
         * raw key code in the default branch.
         */
        public void keyPressed(int key) {
            switch (getGameAction(key)) {
                case UP:
                    // Each UP moves the text back one 75-px step, stopping at 0.
                    if (screenState == 3) {
                        if (outer.scrollOffset < 0) {
                            outer.scrollOffset += 75;
                        }
                        // In state 3, atListEnd survives UP only while the view is still at -375,
                        // the position where DOWN set it.
                        if (outer.scrollOffset != -375) outer.atListEnd = false;
                    } else if (screenState == 4) {
                        if (outer.scrollOffset < 0) {
                            outer.scrollOffset += 75;
                        }
                        // In state 4, atListEnd is cleared only once UP reaches -75. DOWN sets it
                        // at -150.
                        if (outer.scrollOffset == -75) outer.atListEnd = false;
                    } else if (screenState == 17) {
                        // Keeps selectedMission within 1..3. UP lowers it and DOWN raises it.
                        if (outer.selectedMission > 1 && outer.selectedMission <= 3) {
                            outer.selectedMission--;
                        }
                    }
                    break;

                case LEFT:
                    // LEFT skips the empty slot 3 by jumping from 4 to 2, and RIGHT mirrors it
                    // from 2 to 4.
                    if (menuIndex == 4 && screenState == 2) {

                        menuIndex = 2;
                    } else if (screenState == 2) {
                        // Wraps from the first item to the last one, Exit.
                        menuIndex--;
                        if (menuIndex < 0)
                            menuIndex = outer.mainMenuItems.length - 1;
                    } else if (screenState == 15) {
                        pauseIndex--;
                        if (pauseIndex < 0)
                            pauseIndex = outer.pauseMenuItems.length - 1;
                    }
                    break;

                case RIGHT:
                    if (menuIndex == 2 && screenState == 2) {

                        menuIndex = 4;
                    } else if (screenState == 2) {
                        menuIndex++;
                        if (menuIndex > outer.mainMenuItems.length - 1)
                            menuIndex = 0;
                    } else if (screenState == 15) {
                        pauseIndex++;
                        if (pauseIndex > outer.pauseMenuItems.length - 1)
                            pauseIndex = 0;
                    }

                    break;

                case DOWN:
                    // DOWN is accepted only while scrollOffset >= -300 in state 3 (>= -75 in state
                    // 4), which bounds how far the text can scroll. atListEnd is set on reaching
                    // -375 (state 3) or -150 (state 4).
                    if (screenState == 3 && outer.scrollOffset >= -300) {
                        outer.scrollUp(outer.briefingLines, 5);
                        if (outer.scrollOffset == -375) outer.atListEnd = true;
                    } else if (screenState == 4 && outer.scrollOffset >= -75) {
                        outer.scrollUp(outer.helpLines, 5);
                        if (outer.scrollOffset == -150) outer.atListEnd = true;
                    } else if (screenState == 17) {
                        if (outer.selectedMission >= 1 && outer.selectedMission < 3) {
                            outer.selectedMission++;
                        }
                    }
                    break;

                case FIRE:
                    // FIRE and * share this flow on the hall-of-fame notice, game-over and
                    // submit-question screens. On any other screen both confirm through
                    // performAction.
                    if (screenState == 10 || screenState == 7 || screenState == 13) {
                        if (screenState == 7) {
                            // A new form is made for each visit. State 1 makes its next tick start
                            // the fetch, and state 12 routes ticks to it.
                            outer.hallOfFameForm = new HallOfFameForm(outer);
                            screenState = 12;
                            outer.hallOfFameForm.state = 1;
                            outer.display.setCurrent(outer.hallOfFameForm);
                        } else if (screenState == 13) {
                            // This path always opens GameForm with submitOnline true, without
                            // comparing the score. The KEY_POUND path sets it false and compares
                            // first.
                            outer.submitOnline = true;
                            gameOver = 1;
                            hasSavedGame = 0;
                            outer.gameForm = new GameForm(outer);
                            outer.display.setCurrent(outer.gameForm);
                        } else if (screenState == 10) {
                            screenState = 13;
                        }
                    } else {
                        performAction();
                    }
                    break;

                default:
                    if (key == KEY_STAR) {
                        if (screenState == 10 || screenState == 7 || screenState == 13) {
                            if (screenState == 7) {
                                outer.hallOfFameForm = new HallOfFameForm(outer);
                                screenState = 12;
                                outer.hallOfFameForm.state = 1;
                                outer.display.setCurrent(outer.hallOfFameForm);
                            } else if (screenState == 13) {
                                outer.submitOnline = true;
                                gameOver = 1;
                                hasSavedGame = 0;
                                outer.gameForm = new GameForm(outer);
                                outer.display.setCurrent(outer.gameForm);
                            } else if (screenState == 10) {
                                screenState = 13;
                            }
                        } else {
                            performAction();
                        }
                    } else if (key == KEY_POUND) {
                        if (screenState == 7) {
                            screenState = 2;
                        } else if (screenState == 13) {
                            outer.submitOnline = false;
                            gameOver = 1;
                            hasSavedGame = 0;
                            // The just-played score goes into slot 5 first, so both the check
                            // below and a later GameForm save use it.
                            outer.scores[5] = score;
                            // The score qualifies only if it is strictly greater than one of slots
                            // 0 to 4. With shown scores 900, 700, 500, 300 and 100, a score of 100
                            // is not asked for a name and play returns to the menu.
                            if (outer.scores[5] > outer.scores[0] ||
                                    outer.scores[5] > outer.scores[1] ||
                                    outer.scores[5] > outer.scores[2] ||
                                    outer.scores[5] > outer.scores[3] ||
                                    outer.scores[5] > outer.scores[4]) {
                                outer.gameForm = new GameForm(outer);
                                outer.display.setCurrent(outer.gameForm);
                            } else {
                                // No name is asked, and play returns straight to the main menu.
                                screenState = 2;
                                gameOver = 1;
                                hasSavedGame = 0;
                            }
                        } else if (screenState == 17) {
                            // # on mission select returns to the main menu without starting a
                            // mission.
                            screenState = 2;
                        }
                    }
                    break;
            }
        }

        /**
         * Confirms the current selection: title to menu, menu items to their screens, pause items
         * to resume or leave, mission select to play, and text screens back to the menu.
         */
        public void performAction() {
            // Any confirmed action clears atListEnd, whichever screen it came from.
            outer.atListEnd = false;
            if (screenState == 1) {
                screenState = 2;
            } else if (screenState == 2) {
                if (menuIndex == 0) {
                    // Start opens mission select, and the mission itself starts from there in
                    // state 17.
                    screenState = 17;
                } else if (menuIndex == 3) {
                    // == compares references. The labels assigned here are string literals, which
                    // Java interns, so the test tells which of the two was set last.
                    outer.mainMenuItems[3] = outer.mainMenuItems[3] == "Sound(on)" ? "Sound(off)" : "Sound(on)";
                    outer.soundOn = !outer.soundOn;
                    screenState = 2;
                } else if (menuIndex == outer.mainMenuItems.length - 1) {
                    // bestLevel is raised to level if level is higher, so the saved value never
                    // drops below the level just played.
                    if (outer.level > outer.bestLevel) outer.bestLevel = outer.level;
                    // Record format: label, separator, score for each of the six slots, then "_"
                    // and bestLevel. With the initial values this gives
                    // "A@0/B*0~C^0(D)0!E#0%F&0_3". The pause menu's exit builds the same string,
                    // so the two must stay identical.
                    outer.saveData = "" + outer.scoreNames[0] + "@" + outer.scores[0]
                            + "/" + outer.scoreNames[1] + "*" + outer.scores[1]
                            + "~" + outer.scoreNames[2] + "^" + outer.scores[2]
                            + "(" + outer.scoreNames[3] + ")" + outer.scores[3]
                            + "!" + outer.scoreNames[4] + "#" + outer.scores[4]
                            + "%" + outer.scoreNames[5] + "&" + outer.scores[5]
                            + "_" + outer.bestLevel;
                    GameCanvas.saveScores(outer.saveData);
                    // destroyApp is called directly because notifyDestroyed does not call it. It
                    // cancels the timer and writes bestLevel before the midlet ends.
                    outer.destroyApp(false);
                    outer.notifyDestroyed();
                } else {
                    // menuIndex 1, 2, 4, 5 and 6 open states 3, 4, 6, 7 and 8.
                    screenState = menuIndex + 2;
                }
            } else if (screenState == 15) {
                if (pauseIndex == 0) {
                    // Continue returns to the game canvas with all game state kept, so the mission
                    // resumes at the same timeline. Its showNotify reloads the images for that
                    // phase.
                    screenState = 20;
                    outer.display.setCurrent(outer.gameCanvas);
                } else if (pauseIndex == 1) {
                    // New Game goes to mission select, and resetGame runs when a mission is
                    // confirmed there.
                    screenState = 17;
                } else if (pauseIndex == 2) {
                    screenState = 2;
                } else if (pauseIndex == 3) {
                    if (outer.level > outer.bestLevel) outer.bestLevel = outer.level;
                    outer.saveData = "" + outer.scoreNames[0] + "@" + outer.scores[0]
                            + "/" + outer.scoreNames[1] + "*" + outer.scores[1]
                            + "~" + outer.scoreNames[2] + "^" + outer.scores[2]
                            + "(" + outer.scoreNames[3] + ")" + outer.scores[3]
                            + "!" + outer.scoreNames[4] + "#" + outer.scores[4]
                            + "%" + outer.scoreNames[5] + "&" + outer.scores[5]
                            + "_" + outer.bestLevel;
                    GameCanvas.saveScores(outer.saveData);
                    outer.destroyApp(false);
                    outer.notifyDestroyed();
                }
            } else if (screenState == 17) {
                // The chosen mission is copied before resetGame, which leaves level untouched.
                outer.level = outer.selectedMission;
                screenState = 20;
                // This is GameCanvas's reset, which keeps level as set above. GameCanvas2 has its
                // own resetGame that also advances the level.
                resetGame();
                gameOver = 0;
                // Showing gameCanvas makes the device call its showNotify, which loads the images
                // for the current timeline phase.
                outer.display.setCurrent(outer.gameCanvas);
            } else if (screenState == 3 || screenState == 4 || screenState == 6
                    || screenState == 8) {
                // Resetting scrollOffset means the next text screen opens at the top.
                screenState = 2;
                outer.scrollOffset = 0;
            }
        }

        /**
         * Puts all per-game state back to its starting values. A per-game field left out here
         * keeps its value from the previous game. level, scores, soundOn and lastWipe are not
         * reset.
         */
        public void resetGame() {
            gameOver = 0;
            outer.cityScrollY = 0;
            outer.minY = -128;
            outer.approachScrollY = 0;
            outer.planeX = 60;
            outer.planeY = 100;
            outer.distance = 0;
            outer.landingPlaneY = 50;
            outer.landscapeX = -128;
            outer.secondLandscapeX = 0;
            outer.groundX = 0;
            outer.cityX = -128;
            outer.secondCityX = 0;
            outer.lives = 3;
            outer.showingIntro = true;
            outer.showingInstructions = true;
            outer.stage1Running = true;
            outer.stage2Running = true;
            outer.stage3aRunning = true;
            outer.stage3bRunning = true;
            outer.stage4Running = true;
            outer.stage5Running = true;
            outer.stage6Running = true;
            outer.stage1Missed = true;
            outer.stage2Missed = true;
            outer.stage3aMissed = true;
            outer.stage3bMissed = true;
            outer.stage4Missed = true;
            outer.gearUp = true;
            outer.airborne = true;
            outer.stage = 0;
            outer.actionCode = 0;
            outer.blastTicks = 0;
            outer.barPosA = 0;
            outer.barPosB = 0;
            outer.stage3Slide = 0;
            outer.blueBarAY = 0;
            outer.blueBarBY = 0;
            outer.barCounterA = 0;
            outer.barCounterB = 0;
            outer.blackBarAY = 0;
            outer.blackBarBY = 0;
            outer.stripeY = 0;
            outer.secondStripeY = -128;
            outer.stripeSlide = 0;
            outer.forceMarkSweep = true;
            outer.needleSweeping = true;
            outer.markSweeping = false;
            outer.restartRequested = false;
            outer.stage2Slide = 0;
            outer.stage4Slide = 0;
            outer.stage6Slide = 0;
            outer.barOffset = 0;
            outer.stage1Slide = 0;
            outer.floatTimer = 0;
            outer.cardShrink = 0;
            outer.cardLine1 = " Decline at 10,000 mts";
            outer.cardLine2 = " ";
            outer.cardLine3 = " ";
            outer.cardStep = 0;
            outer.cueTimer = 0;
            outer.landed = false;
            outer.bodyHitFirst = false;
            outer.wingCoreHitFirst = false;
            outer.wingHitFirst = false;
            outer.bodyCoreHitFirst = false;
            outer.bodyHitSecond = false;
            outer.wingCoreHitSecond = false;
            outer.wingHitSecond = false;
            outer.bodyCoreHitSecond = false;
            outer.infoShown = false;
            // The gauge pivot and needle start match the values set in the GameCanvas2
            // constructor.
            outer.pointerX = 95;
            outer.pointerY = 128;
            outer.needleX = -1;
            outer.needleY = 128;
            // -200 restarts the script from its first frame, where GameCanvas2.paint loads the
            // flight images and builds a new PlaneSprite.
            outer.timeline = -200;
            score = 0;
            outer.scrollOffset = 0;
            outer.idleCount = 0;
            outer.pressureTargetA = 0;
            outer.pressureTargetB = 0;
        }

        // Drop references so their memory can be reclaimed
        protected void hideNotify() {
            // These title and arrow images are reloaded lazily by paint the next time a menu
            // shows.
            outer.backgroundImage = null;
            outer.emergencyImage = null;
            outer.leftArrowImage = null;
            outer.rightArrowImage = null;
        }

        // Drop references so their memory can be reclaimed
        protected void showNotify() {
            // Game images are released while a menu canvas is up. GameCanvas2.showNotify and paint
            // reload what the current timeline needs.
            outer.statueImage = null;
            outer.bigbenImage = null;
            outer.getwayImage = null;
            outer.planeImage = null;
            outer.landImage = null;
            outer.cityImage2 = null;
            outer.capImage = null;
            outer.controlImage = null;
            outer.airbusMoveImage = null;
            outer.airbusMoveFlipImage = null;
            outer.barImage = null;
            outer.windometerImage = null;
            outer.speedometerImage = null;
            outer.altitudeImage = null;
            outer.firePlumeImage = null;
            outer.sky2Image = null;
            outer.sky5Image = null;
            outer.carImage = null;
            outer.copImage = null;
            outer.bigFireImage = null;
            outer.ambulanceImage = null;
            outer.grassBottomImage = null;
            outer.grassImage2 = null;
            outer.grassImage3 = null;
            outer.roadStripImage = null;
            outer.cityImage = null;
            outer.airbusLanding2 = null;
            outer.airbusLanding3 = null;
            outer.airbusImage = null;
            outer.shadowImage = null;
            outer.smokeImage1 = null;
            outer.smokeImage2 = null;
            outer.smokeImage3 = null;
            outer.smokeImage4 = null;
            outer.tireImage1 = null;
            outer.tireImage2 = null;
            outer.tireImage3 = null;
            outer.fireImage1 = null;
            outer.fireImage2 = null;
            outer.fireImage3 = null;
            outer.fireImage4 = null;
            outer.crashImage1 = null;
            outer.crashImage2 = null;
            outer.blast1 = null;
            outer.blast3 = null;
            outer.blast4 = null;
            outer.blast5 = null;
            outer.blast6 = null;
        }

        /**
         * The high-score table is one string, kept as the first record of "highscores". Null
         * when nothing has been saved yet.
         */
        public static String readHighScores() {
            try {
                // Opening with create set to true makes the store on first use, so an empty store
                // gives null rather than an exception.
                RecordStore store = RecordStore.openRecordStore("highscores", true);
                // Record ids start at 1, so record 1 is the first one added by saveScores.
                String data = store.getNumRecords() > 0 ? new String(store.getRecord(1)) : null;
                store.closeRecordStore();
                return data;
            } catch (RecordStoreException r) {
                return null;
            }
        }

        /**
         * Keeps the table in record 1. The first save adds it and later saves overwrite it in
         * place. A RecordStoreException is dropped, which leaves the previous table.
         */
        public static void saveScores(String data) {
            try {
                RecordStore store = RecordStore.openRecordStore("highscores", true);
                byte[] bytes = data.getBytes();
                if (store.getNumRecords() == 0) {
                    store.addRecord(bytes, 0, bytes.length);
                } else {
                    store.setRecord(1, bytes, 0, bytes.length);
                }
                store.closeRecordStore();
            } catch (RecordStoreException r) {
            }
        }
    }

    /**
     * The in-game canvas. Its paint is the frame: it loads or frees images at timeline -200 and
     * 2700, draws the briefing or the scene, moves the plane and up to two falling sprites, draws
     * the current stage, advances the card script and the timeline, and plays the explosion after
     * a hit.
     */
    public class GameCanvas2 extends Canvas {

        private final EmergencyLanding_SE1 game;
        private GameCanvas menu;

        /**
         * A falling obstacle with a position and a kind. Width and height are copied from the
         * image when it is drawn.
         */
        class Sprite {

            public byte state = 0;
            public int x = 0;
            public int y = 0;
            /**
             * Kinds 1 and 2 both draw the fire-plume image, and any other kind draws nothing.
             */
            public byte kind;
            public int width;
            public int height;

            public Sprite(byte kind, int x, int y) {
                this.kind = kind;
                this.x = x;
                this.y = y;
            }

            public void draw(Graphics g) {


                // Nothing is drawn below y 200 or once timeline reaches 2600. Width and height keep
                // their last values, and stay 0 until the first draw.
                if (y > 200 || game.timeline >= 2600) {
                    return;
                }

                switch (kind) {
                    case 1:
                        g.drawImage(game.firePlumeImage, x, y, g.TOP | g.LEFT);
                        width = game.firePlumeImage.getWidth();
                        height = game.firePlumeImage.getHeight();

                        break;
                    case 2:

                        g.drawImage(game.firePlumeImage, x, y, g.TOP | g.LEFT);
                        width = game.firePlumeImage.getWidth();
                        height = game.firePlumeImage.getHeight();

                        break;

                    default:
                        break;
                }


            }
        }
        /**
         * There are at most two obstacles. paint creates each one when its slot is null inside a
         * spawn window, and drops it once its y reaches 200 or its explosion reaches tick 9.
         */
        private Sprite firstPlume;
       
        private Sprite secondPlume;
      
        private Sprite leftSprite;
        private Sprite centerObstacle;
        private Sprite fifthSprite;

        /**
         * Created at timeline -200 right after planeImage loads, since its constructor reads that
         * image's size.
         */
        private PlaneSprite planeSprite;

        /**
         * Wraps the three briefings and the instructions at 18 characters. The midlet builds this
         * canvas in its constructor, so the lists exist before any mission.
         */
        public GameCanvas2(EmergencyLanding_SE1 game) {
            
            this.game = game;
            game.pointerX = 95;
            game.pointerY = 128;
            game.needleX = -1;
            game.needleY = 128;

            game.introLines = game.wrapText(game.parisBriefing, 18);
            game.bombayLines = game.wrapText(game.bombayBriefing, 18);
            game.endLines = game.wrapText(game.newYorkBriefing, 18);
            game.instructionLines = game.wrapText(game.instructionsText, 18);


        }

        /**
         * Called by FrameTask in state 20. It requests a repaint of the 128 x 128 area set by
         * GameCanvas.
         */
        public void refresh() {
            repaint(0, 0, screenWidth, screenHeight);
        }

        /**
         * nextInt() % range lies in -(range - 1)..range - 1 because the remainder keeps the sign
         * of the dividend. Callers apply Math.abs to get 0..range - 1. For example, -137 % 100
         * gives -37, which becomes 37.
         */
        public int randomInt(int range) {
            return (game.random.nextInt() % range);
        }

        /**
         * Box overlap test: the result is false only when one box lies wholly left of, right of,
         * above or below the other. Touching edges count as a hit, so x1 0 and w1 10 against x2 10
         * overlap because 10 < 10 is false.
         */
        public boolean collides(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
            boolean collision = false;

            if (x1 + w1 < x2 || x1 > x2 + w2
                    || y1 + h1 < y2 || y1 > y2 + h2) {
                collision = false;
            } else {
                collision = true;
            }

            return collision;
        }

        /**
         * Draws the flight-phase scenery. A fixed approach strip scrolls 1446 px into view, then a
         * looping city column takes over, with runway stripes at its end.
         */
        public void paintScene(Graphics g) {

            // The sky colour fills 176 x 208, the same area as the other full-frame fills in this
            // canvas.
            g.setColor(77, 219, 249);
            g.fillRect(0, 0, 176, 208);

            // offsetY is zeroed before drawing, so the scene below shakes sideways only. The value
            // that the shake logic in paint sets later is overwritten here on the next frame.
            game.offsetY = 0;

            // Approach phase: the city scrolls down 5 pixels per frame. The top row at -1446
            // reaches y 0 when approachScrollY is 1446. From 0 in steps of 5, approachScrollY goes
            // 1445 then 1450, so one of the two branches always matches.
            if (game.approachScrollY <= 1446 && game.timeline < 2700) {

                // The tile background is 3 columns by 14 rows of 32 px from y -320, scrolled with
                // the strip.
                for (int m = 0; m < 3; m++) {
                    for (int n = 0; n < 14; n++) {
                        g.drawImage(game.tileImage, -5 + (m * 46), -320 + (n * 32) + game.approachScrollY, Graphics.TOP | Graphics.LEFT);
                    }
                }

                // Each scenery row is drawn twice, at x -10 and 64 plus offsetX, to cover the
                // width. Rows with more negative y reach the screen later as approachScrollY
                // grows.
                g.drawImage(game.landImage, -10 + game.offsetX, -368 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.landImage, 64 + game.offsetX, -368 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, -422 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -422 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.capImage, -10 + game.offsetX, -442 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, 64 + game.offsetX, -442 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);

                g.drawImage(game.cityImage2, -10 + game.offsetX, -496 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -496 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);

                g.drawImage(game.capImage, -10 + game.offsetX, -516 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, 64 + game.offsetX, -516 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);

                g.drawImage(game.cityImage2, -10 + game.offsetX, -570 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -570 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);

                g.drawImage(game.capImage, -10 + game.offsetX, -590 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, 64 + game.offsetX, -590 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);

                g.drawImage(game.cityImage2, -10 + game.offsetX, -644 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -644 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.baseImage, -10 + game.offsetX, -692 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.baseImage, 64 + game.offsetX, -692 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);

                for (int m = 0; m < 3; m++) {
                    for (int n = 0; n < 5; n++) {
                        g.drawImage(game.tileImage, -5 + (m * 46) + game.offsetX, -850 + (n * 32) + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                    }
                }
                // sky2Image and four copies of sky5Image fill the band between y -1046 and -840,
                // above the first city block.
                g.drawImage(game.sky2Image, -5 + game.offsetX, -840 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.sky5Image, -5 + game.offsetX, -904 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.sky5Image, -5 + game.offsetX, -968 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.sky5Image, -5 + game.offsetX, -1032 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.sky5Image, -5 + game.offsetX, -1046 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);


                for (int m = 0; m < 3; m++) {
                    for (int n = 0; n < 3; n++) {
                        g.drawImage(game.tileImage, -5 + (m * 46) + game.offsetX, -1142 + (n * 32) + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                    }
                }


                g.drawImage(game.landImage, -10 + game.offsetX, -1190 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.landImage, 64 + game.offsetX, -1190 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, -1244 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -1244 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.capImage, -10 + game.offsetX, -1264 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, 64 + game.offsetX, -1264 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, -1318 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -1318 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, -1372 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -1372 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);

                g.drawImage(game.capImage, -10 + game.offsetX, -1392 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, 64 + game.offsetX, -1392 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, -1446 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -1446 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);


                // Only the landmark of the current level is kept loaded
                if (game.level == 3) {
                    game.bigbenImage = null;
                    game.getwayImage = null;

                    try {
                        // The current level's landmark loads once, and the other two are released
                        // above, so switching level swaps them.
                        if (game.statueImage == null) {
                            game.statueImage = Image.createImage("/statue.png");
                        }
                    } catch (Exception e) {
                        System.out.println("imagetht" + e);
                    }

                    g.drawImage(game.statueImage, 80 + game.offsetX, -1140 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);

                } else if (game.level == 1) {
                    game.statueImage = null;
                    game.getwayImage = null;

                    try {
                        if (game.bigbenImage == null) {
                            game.bigbenImage = Image.createImage("/bigben.png");
                        }
                    } catch (Exception e) {
                        System.out.println("imagetht" + e);
                    }

                    g.drawImage(game.bigbenImage, 80 + game.offsetX, -1210 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                } else if (game.level == 2) {
                    game.bigbenImage = null;
                    game.statueImage = null;

                    try {
                        if (game.getwayImage == null) {
                            game.getwayImage = Image.createImage("/getway.png");
                        }
                    } catch (Exception e) {
                        System.out.println("imagetht" + e);
                    }

                    g.drawImage(game.getwayImage, 70 + game.offsetX, -1210 + game.approachScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                }


                // Advancing after drawing means the first frame shows approachScrollY 0.
                if (gameOver == 0) {
                    game.approachScrollY = game.approachScrollY + 5;
                }
            } else if (game.approachScrollY >= 1447 && game.timeline < 2700) {
                for (int m = 0; m < 3; m++) {
                    for (int n = 0; n < 14; n++) {
                        g.drawImage(game.tileImage, -5 + (m * 46), -320 + (n * 32) + game.approachScrollY, Graphics.TOP | Graphics.LEFT);
                    }
                }

                // The rows at cityScrollY and at -128 + cityScrollY are one 128-pixel period apart,
                // so wrapping cityScrollY back to 0 gives an endless column.
                g.drawImage(game.cityImage2, -10 + game.offsetX, 0 + game.cityScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, 0 + game.cityScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, -10 + game.offsetX, 0 + 54 + game.cityScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, 64 + game.offsetX, 0 + 54 + game.cityScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, 0 + 20 + 54 + game.cityScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, 0 + 74 + game.cityScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, -128 + game.cityScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -128 + game.cityScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.capImage, -10 + game.offsetX, -128 + 54 + game.cityScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, 64 + game.offsetX, -128 + 54 + game.cityScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, -128 + 54 + 20 + game.cityScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -128 + 54 + 20 + game.cityScrollY + game.offsetY, Graphics.TOP | Graphics.LEFT);


                // Scrolling stops during game over, so the scene freezes behind the explosion.
                if (gameOver == 0) {
                    game.cityScrollY = game.cityScrollY + 5;

                }

                if (game.cityScrollY >= 128) {
                    game.cityScrollY = 0;
                }

                // Stripes are drawn only from timeline 2680 to 2700, 4 px wide and 10 px right of
                // planeX, so they follow the plane sideways.
                if (game.timeline >= 2680 && game.timeline <= 2700) {

                    // One stripe slides in first, then two stripes scroll down in turn
                    if (game.stripeSlide <= 128) {
                        g.setColor(52, 54, 114);
                        g.fillRect(game.planeX + 10, -128 + game.stripeSlide, 4, 150);
                        game.stripeSlide = game.stripeSlide + 5;
                    } else {

                        g.setColor(52, 54, 114);
                        g.fillRect(game.planeX + 10, game.stripeY, 4, 150);

                        g.fillRect(game.planeX + 10, game.secondStripeY, 4, 150);

                        game.stripeY = game.stripeY + 5;
                        game.secondStripeY = game.secondStripeY + 5;

                    }


                    if (game.stripeY >= 128) {

                        // Puts this stripe 128 above the other one. Example: stripeY 130 with
                        // secondStripeY 2 becomes -126. Returning here skips the second check for
                        // this frame.
                        game.stripeY = -128 + game.secondStripeY;
                        return;
                    }

                    if (game.secondStripeY >= 128) {

                        // Same wrap for the second stripe, keeping the 128 gap to stripeY.
                        game.secondStripeY = -128 + game.stripeY;
                        return;

                    }

                }
            }
        }

		/**
		 * Draws one frame of the landing or crash sequence keyed on distance, then advances
		 * distance. landingPlaneY grows by 2 on each even distance from 0 to 16, which is nine
		 * steps, so 50 becomes 68.
		 */
		public void paintLanding(Graphics g) {

			// descend
			if (distance >= 0 && distance <= 16 && distance % 2 == 0)
				landingPlaneY = landingPlaneY + 2;

			// airborne decides whether the shadow follows the shake offsets. On the ground it
			// stays fixed at 57, 82.
			if (!airborne)
				g.drawImage(shadowImage, 57, 82, Graphics.TOP | Graphics.LEFT);
			else if (airborne)
				g.drawImage(shadowImage, 57 + offsetX, 82 + offsetY, Graphics.TOP | Graphics.LEFT);

			// Smoke frames run at distances 16 to 20 and are drawn before the plane image, so the
			// plane covers them.
			if (distance == 16 || distance == 17)
				g.drawImage(smokeImage4, 92, landingPlaneY + 16, Graphics.TOP | Graphics.LEFT);
			else if (distance == 18)
				g.drawImage(smokeImage3, 93, landingPlaneY + 16, Graphics.TOP | Graphics.LEFT);
			else if (distance == 19)
				g.drawImage(smokeImage2, 95, landingPlaneY + 16, Graphics.TOP | Graphics.LEFT);
			else if (distance == 20)
				g.drawImage(smokeImage1, 97, landingPlaneY + 20, Graphics.TOP | Graphics.LEFT);
			// Descent frames are drawn only while gearUp is off and the game is not over, for
			// distance 4 to 19.
			if (!gearUp && gameOver == 0) {
				if (distance >= 4 && distance < 8)
					g.drawImage(tireImage1, 60, landingPlaneY + 17, Graphics.TOP | Graphics.LEFT);
				else if (distance >= 8 && distance < 12)
					g.drawImage(tireImage2, 60, landingPlaneY + 17, Graphics.TOP | Graphics.LEFT);
				else if (distance >= 12 && distance <= 19)
					g.drawImage(tireImage3, 60, landingPlaneY + 17, Graphics.TOP | Graphics.LEFT);
			}
			// On the ground, distance 100 jumps to 150, so frames 101 to 149 are skipped.
			if (!airborne && distance == 100)
				distance = 150;

			// The plane image follows distance: one image for 0 to 17, another at 18, the shaken
			// level image from 19 to 219, and a fixed one after that once landed.
			if (distance >= 0 && distance <= 17)
				g.drawImage(airbusLanding2, 50, landingPlaneY, Graphics.TOP | Graphics.LEFT);
			else if (distance == 18)
				g.drawImage(airbusLanding3, 52, landingPlaneY, Graphics.TOP | Graphics.LEFT);
			else if (distance >= 19 && distance <= 219)
				g
						.drawImage(airbusImage, 54 + offsetX, landingPlaneY + 4
								- offsetY, Graphics.TOP | Graphics.LEFT);
			else if (distance >= 219 && !airborne)
				g.drawImage(airbusImage, 54, landingPlaneY + 4, Graphics.TOP | Graphics.LEFT);

			// Crash images are drawn at 219 to 226 and at 227 to 250 whenever gearUp or airborne
			// is set.
			if (distance >= 219 && distance <= 226 && (gearUp || airborne)) {

				g.drawImage(crashImage1, 54, 65, Graphics.TOP | Graphics.LEFT);

			} else if (distance >= 227 && distance <= 250 && (gearUp || airborne)) {

				g.drawImage(crashImage2, 54, 65, Graphics.TOP | Graphics.LEFT);

			}
			// This parses as (gearUp && airborne) || stage4Missed. When it holds, the smoke frame
			// at 20 is drawn first and the airborne block below then draws frame 200 in the same
			// call, skipping 21 to 199.
			if (gearUp && airborne || stage4Missed) {
				if (distance == 20)
					distance = 200;
			}

			// With the gear down but still airborne, distance 100 also jumps to 150.
			if (!gearUp && airborne) {

				if (distance == 100)
					distance = 150;
			}

			// Frame 220 switches from the approach to the explosion. The approach and smoke images
			// dropped here are not drawn again unless distance falls below 21. The blast images
			// are created only while null, so they load once; a failed load is only logged.
			if (distance == 220) {
				airbusLanding2 = null;
				airbusLanding3 = null;
				tireImage1 = null;
				tireImage2 = null;
				tireImage3 = null;
				smokeImage1 = null;
				smokeImage2 = null;
				smokeImage3 = null;
				smokeImage4 = null;
				try {
					if (blast1 == null) {
						blast1 = Image.createImage("/blast1.png");
					}
					if (blast3 == null) {
						blast3 = Image.createImage("/blast3.png");
					}
					if (blast4 == null) {
						blast4 = Image.createImage("/blast4.png");
					}
					if (blast5 == null) {
						blast5 = Image.createImage("/blast5.png");
					}
					if (blast6 == null) {
						blast6 = Image.createImage("/blast6.png");
					}

				} catch (Exception e2) {
					System.out.println("this is blast exception");
				}

			}
			// crash animation while still airborne
			if (gameOver == 0 && (gearUp && airborne || !gearUp && airborne)) {

				// Together with its gameOver test, the enclosing condition reduces to airborne.
				// The fire frames cycle in pairs from 200 to 224, blasts and two white flashes
				// follow up to 250, and the crash text shows from 250 to 279.
				if (distance == 200 || distance == 201) {
					g.drawImage(fireImage1, 91, 84, Graphics.TOP | Graphics.LEFT);
				} else if (distance == 202 || distance == 203
						|| distance == 208 || distance == 209
						|| distance == 214 || distance == 215) {
					g.drawImage(fireImage2, 91, 78, Graphics.TOP | Graphics.LEFT);
				} else if (distance == 204 || distance == 205
						|| distance == 210 || distance == 211
						|| distance == 216 || distance == 217) {
					g.drawImage(fireImage3, 90, 78, Graphics.TOP | Graphics.LEFT);
				} else if (distance == 206 || distance == 207
						|| distance == 212 || distance == 213
						|| distance == 218 || distance == 219) {
					g.drawImage(fireImage4, 89, 78, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 219 || distance == 220) {
					g.drawImage(fireImage2, 89, 79, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 221 || distance == 222) {
					g.drawImage(fireImage3, 90, 78, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 223 || distance == 224) {
					g.drawImage(fireImage4, 89, 78, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 225 || distance == 226) {
					g.drawImage(blast1, 65, 43, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 227 || distance == 228) {
					g.drawImage(blast4, 78, 61, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 229 || distance == 230) {
					g.drawImage(blast3, 59, 46, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast4, 71, 58, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast5, 86, 54, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 231 || distance == 232) {
					offsetY = -1;
					g.setColor(255, 255, 255);
					g.fillRect(0, 0, 176, 208);
				}

				else if (distance == 233 || distance == 234) {
					g.setColor(255, 255, 255);
					g.fillRect(0, 0, 176, 208);
				}

				else if (distance == 235 || distance == 236) {
					g.drawImage(blast3, 59, 46, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast4, 71, 58, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast1, 87, 38, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 237 || distance == 238) {
					g.drawImage(blast1, 87, 38, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast3, 45, 62, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast5, 62, 46, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 239 || distance == 240) {
					g.drawImage(blast5, 89, 63, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast6, 39, 72, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast3, 62, 46, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 241 || distance == 242) {
					g.drawImage(blast6, 50, 72, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast5, 91, 61, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast4, 64, 63, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 243 || distance == 244) {
					g.drawImage(blast6, 50, 72, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast5, 91, 61, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast4, 64, 63, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast1, 72, 37, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast3, 43, 48, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 245 || distance == 246) {
					g.drawImage(blast1, 67, 39, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast3, 50, 46, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 247 || distance == 248
						|| distance == 249 || distance == 250) {
					g.drawImage(blast1, 73, 34, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast5, 94, 64, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast4, 59, 63, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast6, 50, 62, Graphics.TOP | Graphics.LEFT);
				} else if (distance >= 250 && distance <= 279
						&& gameOver == 0) {
					g.setColor(0, 0, 0);
					g.fillRect(0, 0, 176, 208);
					for (int col = 0; col < 3; col++) {
						for (int row = 0; row < 4; row++) {
							g.drawImage(tileImage, col * 46, row * 32,
									Graphics.TOP | Graphics.LEFT);
						}
					}
					g.setColor(255, 255, 255);
					if (level == 1) {
						g.drawString("U lost control of the",
								screenWidth / 2, 20, Graphics.HCENTER
										| Graphics.TOP);
						g.drawString("plane and crashed",
								screenWidth / 2, 40, Graphics.HCENTER
										| Graphics.TOP);
						g
								.drawString("Your Score   " + score,
										screenWidth / 2, 70, Graphics.HCENTER
												| Graphics.TOP);
					} else if (level == 2) {
						g.drawString("U failed to tame the",
								screenWidth / 2, 20, Graphics.HCENTER
										| Graphics.TOP);
						g.drawString("bird and crashed it.",
								screenWidth / 2, 40, Graphics.HCENTER
										| Graphics.TOP);
						g
								.drawString("Your Score   " + score,
										screenWidth / 2, 70, Graphics.HCENTER
												| Graphics.TOP);
					} else if (level == 3) {
						g.drawString("U could not save the",
								screenWidth / 2, 20, Graphics.HCENTER
										| Graphics.TOP);
						g.drawString("lives of the innocent.",
								screenWidth / 2, 40, Graphics.HCENTER
										| Graphics.TOP);
						g
								.drawString("Your Score   " + score,
										screenWidth / 2, 70, Graphics.HCENTER
												| Graphics.TOP);
					}

				} else if (distance == 281) {
					// At 281 the crash ends the game and empties lives, so the next FIRE opens the
					// submit question.
					gameOver = 1;
					lives = 0;
				}

				// shake the scene during the fall
				if (distance % 2 == 0 && distance >= 190 && distance <= 220) {
					// Even distances shift the view by (-2, +2) and odd ones by (+2, -2), so each
					// pair of frames cancels and the scene shakes in place.
					offsetY = offsetY + 2;
					offsetX = offsetX - 2;
				} else if (distance % 2 != 0 && distance >= 190 && distance <= 220) {
					offsetY = offsetY - 2;
					offsetX = offsetX + 2;
				}
			}

			// distance stops at 282. FIRE in GameCanvas2.keyPressed starts the next mission only
			// at exactly 282 with gameOver still 0.
			if (distance < 282 && gameOver == 0) {
				distance++;
			}

			// This is the landing end screen. For level 3, from 280 on, it is painted over by the
			// success screen below, which is drawn later in the same call.
			if (distance >= 249 && distance <= 282 && gameOver == 0 && !airborne) {
				g.setColor(0, 0, 0);
				g.fillRect(0, 0, 176, 208);
				for (int col = 0; col < 3; col++) {
					for (int row = 0; row < 4; row++) {
						g.drawImage(tileImage, col * 46, row * 32, Graphics.TOP
								| Graphics.LEFT);
					}
				}
				g.setColor(255, 255, 255);
				if (level == 1) {
					g.drawString("You flew this bird ", screenWidth / 2, 20, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("without a hitch.", screenWidth / 2, 40, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("Don't know why", screenWidth / 2, 60, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("U were worried.", screenWidth / 2, 80, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("Your Score   " + score, screenWidth / 2,
							110, Graphics.HCENTER | Graphics.TOP);
				} else if (level == 2) {
					g.drawString("You showed a lot of ", screenWidth / 2, 20, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("composure and no  ", screenWidth / 2, 40, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("sweaty palms in ", screenWidth / 2, 60, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("landing this plane.", screenWidth / 2, 80, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("Good Work!", screenWidth / 2, 100, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("Your Score   " + score, screenWidth / 2,
							130, Graphics.HCENTER | Graphics.TOP);
				} else if (level == 3) {
					g.drawString("U have become a ", screenWidth / 2, 20, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("pro at flying now,U ", screenWidth / 2, 40, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("fly planes like it's", screenWidth / 2, 60, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("UR everyday work", screenWidth / 2, 80, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("Your Score   " + score, screenWidth / 2,
							110, Graphics.HCENTER | Graphics.TOP);
				}
			}

			// From 280 on, an airborne plane gets the crash text drawn over everything painted
			// earlier in the call.
			if (distance >= 280 && (gearUp && airborne || !gearUp && airborne)) {

				g.setColor(0, 0, 0);
				g.fillRect(0, 0, 176, 208);
				for (int col = 0; col < 3; col++) {
					for (int row = 0; row < 4; row++) {
						g.drawImage(tileImage, col * 46, row * 32, Graphics.TOP
								| Graphics.LEFT);
					}
				}
				g.setColor(255, 255, 255);
				g.drawString("You crumbled and  ", screenWidth / 2, 20, Graphics.HCENTER
						| Graphics.TOP);
				g.drawString("lost out to ", screenWidth / 2, 40, Graphics.HCENTER
						| Graphics.TOP);
				g
						.drawString("terrorism.", screenWidth / 2, 60, Graphics.HCENTER
								| Graphics.TOP);
				g.drawString("Your Score   " + score, screenWidth / 2,
						90, Graphics.HCENTER | Graphics.TOP);

			} else if (distance >= 280 && (level == 3) && (!airborne)) {

				g.setColor(0, 0, 0);
				g.fillRect(0, 0, 176, 208);
				for (int col = 0; col < 3; col++) {
					for (int row = 0; row < 4; row++) {
						g.drawImage(tileImage, col * 46, row * 32, Graphics.TOP
								| Graphics.LEFT);
					}
				}
				g.setColor(255, 255, 255);
				g.drawString("You succeeded in ", screenWidth / 2, 20, Graphics.HCENTER
						| Graphics.TOP);
				g.drawString("overcoming all", screenWidth / 2, 40, Graphics.HCENTER
						| Graphics.TOP);
				g.drawString("challenges and saving", screenWidth / 2,
						60, Graphics.HCENTER | Graphics.TOP);
				g.drawString("many innocent lives.", screenWidth / 2,
						80, Graphics.HCENTER | Graphics.TOP);
				g.drawString("Your Score   " + score, screenWidth / 2,
						110, Graphics.HCENTER | Graphics.TOP);

			}
			// On the landed path the game ends only for level 3. For levels 1 and 2, distance
			// stops at 282 with gameOver still 0.
			if (distance == 281 && (level == 3) && (!airborne)) {
				gameOver = 1;
				lives = 0;
			}
		}

        /**
         * Draws the semicircular gauge for stages 2, 4 and 6. The gauge slides up 2 px a frame
         * until its slide counter passes 35. After that, a needle line and a 4 px mark sweep from
         * 0 to 180 and back around (x, y) at the given radius. For levels 1 to 3, the level tables
         * below replace the needleStep and markStep passed in.
         */
        public void drawPointer(int x, int y, int needleStep, int markStep, int radius, int markRestAngle, Graphics graphics) {
            if (game.stage == 2 && game.stage2Slide <= 35) {
                graphics.drawImage(game.windometerImage, 61, 128 - game.stage2Slide, Graphics.TOP | Graphics.LEFT);
                game.stage2Slide = game.stage2Slide + 2;
            } else if (game.stage == 4 && game.stage4Slide <= 35) {
                graphics.drawImage(game.speedometerImage, 61, 128 - game.stage4Slide, Graphics.TOP | Graphics.LEFT);
                game.stage4Slide = game.stage4Slide + 2;
            } else if (game.stage == 6 && game.stage6Slide <= 35) {
                graphics.drawImage(game.speedometerImage, 61, 128 - game.stage6Slide, Graphics.TOP | Graphics.LEFT);
                game.stage6Slide = game.stage6Slide + 2;
            } else {
                // Each stage takes its flags from a different place: the needle follows that
                // stage's running flag, and the mark follows the previous stage's result.
                if (game.stage == 2) {
                    graphics.drawImage(game.windometerImage, 61, 93, Graphics.TOP | Graphics.LEFT);
                    game.markSweeping = game.stage1Missed;
                    game.forceMarkSweep = game.stage1Running;
                    game.needleSweeping = game.stage2Running;
                } else if (game.stage == 4) {
                    graphics.drawImage(game.speedometerImage, 61, 93, Graphics.TOP | Graphics.LEFT);
                    game.markSweeping = game.stage3bMissed;
                    game.forceMarkSweep = game.stage3bRunning;
                    game.needleSweeping = game.stage4Running;
                } else if (game.stage == 6) {
                    graphics.drawImage(game.speedometerImage, 61, 93, Graphics.TOP | Graphics.LEFT);
                    game.markSweeping = game.gearUp;
                    game.forceMarkSweep = game.stage5Running;
                    game.needleSweeping = game.stage6Running;
                }
                // The color is picked from the stage flag before forceMarkSweep can force
                // markSweeping on. A forced second sweep still draws red when its stage flag is
                // off.
                if (!game.markSweeping) {
                    graphics.setColor(255, 0, 0);
                } else {
                    graphics.setColor(255, 255, 0);
                }
                // forceMarkSweep turns the second sweep on for this frame whatever the stage flag
                // says.
                if (game.forceMarkSweep) {
                    game.markSweeping = true;
                }
                // While the stage runs, the line goes to the live needle tip. Once locked, it goes
                // to prevX, prevY, the last swept point.
                if (game.needleSweeping) {
                    graphics.drawLine(x, y, game.needleX, game.needleY);
                    graphics.fillRect(game.markX, game.markY, 4, 4);
                } else if (!game.needleSweeping) {
                    graphics.drawLine(x, y, game.prevX, game.prevY);
                    graphics.fillRect(game.markX, game.markY, 4, 4);
                }
                graphics.setColor(255, 0, 0);
                // Angle steps per frame depend on the level and the stage.
                if (game.level == 1 && game.stage == 2) {
                    needleStep = 7;
                    markStep = 9;
                } else if (game.level == 2 && game.stage == 2) {
                    needleStep = 10;
                    markStep = 12;
                } else if (game.level == 3 && game.stage == 2) {
                    needleStep = 11;
                    markStep = 13;
                }
                if (game.level == 1 && game.stage == 4) {
                    needleStep = 9;
                    markStep = 11;
                } else if (game.level == 2 && game.stage == 4) {
                    needleStep = 10;
                    markStep = 13;
                } else if (game.level == 3 && game.stage == 4) {
                    needleStep = 11;
                    markStep = 14;
                }
                if (game.level == 1 && game.stage == 6) {
                    needleStep = 9;
                    markStep = 13;
                } else if (game.level == 2 && game.stage == 6) {
                    needleStep = 10;
                    markStep = 14;
                } else if (game.level == 3 && game.stage == 6) {
                    needleStep = 11;
                    markStep = 15;
                }
                if (game.needleSweeping) {
                    // Sweeps the angle up to 180 degrees and back down again.
                    if (game.needleAngle < 180 && game.gameOver == 0) {
                        // trigTable entries are scaled by 1000, so dividing brings the offset back
                        // to the radius. For example, radius 30 with an entry of 500 gives an
                        // offset of 15.
                        game.needleX = x + radius * game.trigTable[1][game.needleAngle] / 1000;
                        game.needleY = y - radius * game.trigTable[0][game.needleAngle] / 1000;
                        // Set to 180 on every forward frame, so the return sweep starts from the
                        // top.
                        game.needleBackAngle = 180;
                        // needleDrawnAngle and markDrawnAngle get the angle each marker was drawn
                        // at this frame, not the advanced one.
                        game.needleDrawnAngle = game.needleAngle;
                        game.needleAngle += needleStep;
                    } else if (game.needleAngle >= 180 && game.needleBackAngle > 0 && game.gameOver == 0) {
                        // On the return, the angle drops by needleStep. Once it reaches 0 or less,
                        // the next frame sets needleAngle to 0 and the forward sweep starts again.
                        game.needleX = x + radius * game.trigTable[1][game.needleBackAngle] / 1000;
                        game.needleY = y - radius * game.trigTable[0][game.needleBackAngle] / 1000;
                        game.needleDrawnAngle = game.needleBackAngle;
                        game.needleBackAngle -= needleStep;
                    } else if (game.needleBackAngle <= 0) {
                        game.needleAngle = 0;
                    }
                    // Kept so that when needleSweeping turns off, the line stays on the last swept
                    // point.
                    game.prevX = game.needleX;
                    game.prevY = game.needleY;
                    if (game.markSweeping) {
                        if (game.markAngle < 180 && game.gameOver == 0) {
                            game.markX = x + radius * game.trigTable[1][game.markAngle] / 1000;
                            game.markY = y - radius * game.trigTable[0][game.markAngle] / 1000;
                            game.markBackAngle = 180;
                            game.markDrawnAngle = game.markAngle;
                            game.markAngle += markStep;
                        } else if (game.markAngle >= 180 && game.markBackAngle > 0 && game.gameOver == 0) {
                            game.markX = x + radius * game.trigTable[1][game.markBackAngle] / 1000;
                            game.markY = y - radius * game.trigTable[0][game.markBackAngle] / 1000;
                            game.markDrawnAngle = game.markBackAngle;
                            game.markBackAngle -= markStep;
                        } else if (game.markBackAngle <= 0) {
                            game.markAngle = 0;
                        }
                    } else if (!game.markSweeping && game.gameOver == 0) {
                        game.markX = x + radius * game.trigTable[1][game.markAngle] / 1000;
                        game.markY = y - radius * game.trigTable[0][game.markAngle] / 1000;
                        game.markDrawnAngle = game.markAngle;
                        // markRestAngle is used as a table index on the next frame, so it must lie
                        // within 0..360. The marker then stays parked at that angle.
                        game.markAngle = markRestAngle;
                    }
                    game.lastMarkX = game.markX;
                    game.lastMarkY = game.markY;
                }
            }
        }

        /**
         * Stage 1 bar. A marker of the given thickness runs down and back up a bar of the given
         * height at (x, y). targetY is drawn as a 3 px black line and stored in barTargetY for the
         * lock check. With targetValue 10, paint passes a targetY of 55.
         */
        public void drawProgressBar(int x, int y, int width, int height, int thickness, int targetY, Graphics graphics) {
            // The bar image slides in 2 px a frame from x=128. It rests at x=108 once stage1Slide
            // passes 20, which takes 11 frames.
            if (game.stage1Slide <= 20) {
                graphics.drawImage(game.barImage, 128 - game.stage1Slide, 39, Graphics.TOP | Graphics.LEFT);
                game.stage1Slide = game.stage1Slide + 2;
            } else {
                graphics.drawImage(game.barImage, 108, 39, Graphics.TOP | Graphics.LEFT);
                graphics.setColor(0, 0, 0);
                graphics.drawRect(x, y, width, height);
                graphics.setColor(255, 255, 255);
                graphics.fillRect(x, y + 1, width, height - 1);
                if (game.stage1Running) {
                    // The marker runs down the bar, then back up.
                    if (game.barOffset <= height - thickness) {
                        graphics.setColor(10, 2, 145);
                        graphics.fillRect(x, y + game.barOffset, width, thickness);
                        game.barY = y + game.barOffset;
                    } else if (game.barOffset > height - thickness && game.barOffset <= 2 * height - 2 * thickness) {
                        graphics.setColor(10, 2, 145);
                        graphics.fillRect(x, 2 * height - 2 * thickness + y - game.barOffset, width, thickness);
                        game.barY = 2 * height - 2 * thickness + y - game.barOffset;
                    } else if (game.barOffset >= 2 * height - 2 * thickness) {
                        game.barOffset = 0;
                    }
                    // Speed grows with level: 5, 7 or 8 px per frame. gameOver stops the motion but
                    // not the drawing.
                    if (game.level == 1 && game.gameOver == 0) {
                        game.barOffset = game.barOffset + 5;
                    } else if (game.level == 2 && game.gameOver == 0) {
                        game.barOffset = game.barOffset + 7;
                    } else if (game.level == 3 && game.gameOver == 0) {
                        game.barOffset = game.barOffset + 8;
                    }
                } else if (!game.stage1Running) {
                    graphics.setColor(10, 2, 145);
                    graphics.fillRect(x, game.barY, width, thickness);
                }
                graphics.setColor(0, 0, 0);
                graphics.fillRect(x, targetY, width, 3);
                game.barTargetY = targetY;
            }
        }

        /**
         * text becomes the card's first line, and the other two come from cardLine2 and cardLine3.
         * From cardStep 0, the card takes 11 frames to slide down, holds for 23 frames and slides
         * away in 10, which fits inside the 49 frames of a card window.
         */
        public void drawScrollCard(int x, int y, int width, int height, Image image, int mode, String text, Graphics graphics) {
            // Only mode 0 draws anything. The card slides down 5 px a frame while cardStep is
            // 0..50, then holds at the top in steps of 2 while below 100. After that it slides
            // back up by 5 and stops drawing past 150.
            if (mode == 0) {
                if (game.cardStep <= 50) {
                    graphics.setColor(0, 0, 0);
                    // Card height is 40 - cardShrink. The three text lines sit 2, 14 and 26 px
                    // below its top edge.
                    graphics.fillRect(0, -50 + game.cardStep, width, 40 - game.cardShrink);
                    graphics.setColor(30, 252, 0);
                    graphics.drawString(text, x - 11, -50 + game.cardStep + 2, Graphics.TOP | Graphics.LEFT);
                    graphics.drawString(game.cardLine2, x - 11, -50 + game.cardStep + 14, Graphics.TOP | Graphics.LEFT);
                    graphics.drawString(game.cardLine3, x - 11, -50 + game.cardStep + 26, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(game.controlImage, 0, -50 + game.cardStep, Graphics.TOP | Graphics.LEFT);
                    game.cardStep = game.cardStep + 5;
                } else if (game.cardStep > 50 && game.cardStep < 100) {
                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(0, 0, width, 40 - game.cardShrink);
                    graphics.setColor(30, 252, 0);
                    graphics.drawString(text, x - 11, 2, Graphics.TOP | Graphics.LEFT);
                    graphics.drawString(game.cardLine2, x - 11, 14, Graphics.TOP | Graphics.LEFT);
                    graphics.drawString(game.cardLine3, x - 11, 26, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(game.controlImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                    game.cardStep = game.cardStep + 2;
                } else if (game.cardStep >= 100 && game.cardStep <= 150) {
                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(0, 100 - game.cardStep, width, 40 - game.cardShrink);
                    graphics.setColor(30, 252, 0);
                    graphics.drawString(text, x - 11, 100 - game.cardStep + 2, Graphics.TOP | Graphics.LEFT);
                    graphics.drawString(game.cardLine2, x - 11, 100 - game.cardStep + 14, Graphics.TOP | Graphics.LEFT);
                    graphics.drawString(game.cardLine3, x - 11, 100 - game.cardStep + 26, Graphics.TOP | Graphics.LEFT);
                    graphics.drawImage(game.controlImage, 0, 100 - game.cardStep, Graphics.TOP | Graphics.LEFT);
                    game.cardStep = game.cardStep + 5;
                }
            }
        }

        /**
         * Draws the current mission's briefing or, on level 1 after the briefing, the instructions
         * over a tiled background. They scroll with scrollOffset like the menu text screens.
         */
        public void drawScreen(Graphics graphics) {
            game.lineIndex = 0;
            for (int col = 0; col < 3; col++) {
                // 3 columns of 46 px by 8 rows of 32 px tile a 138 x 256 area.
                for (int row = 0; row < 8; row++) {
                    graphics.drawImage(game.tileImage, 0 + col * 46, row * 32, Graphics.TOP | Graphics.LEFT);
                }
            }
            // The text set is chosen by level, and on level 1 also by showingIntro. Any other level
            // draws only the tiles.
            if (game.level == 1 && game.showingIntro) {
                while (game.lineIndex < game.introLines.size()) {
                    graphics.setColor(255, 255, 255);
                    graphics.setClip(0, 22, game.screenWidth, game.screenHeight - 52);
                    // Line i is drawn at (3+i)*15 - 23 + scrollOffset, so line 0 sits at y=22 plus
                    // the scroll.
                    graphics.drawString((String) game.introLines.elementAt(game.lineIndex), game.screenWidth / 2,
                            (3 + game.lineIndex) * 15 + game.scrollOffset - 23, Graphics.TOP | Graphics.HCENTER);
                    game.lineIndex++;
                    graphics.setClip(0, 0, game.screenWidth, game.screenHeight);
                }
                game.drawDownArrow(graphics, game.introLines, 5);
                game.drawUpArrow(graphics, game.introLines, 5);
                return;
            }
            if (game.level == 1 && !game.showingIntro) {
                while (game.lineIndex < game.instructionLines.size()) {
                    graphics.setColor(255, 255, 255);
                    graphics.setClip(0, 22, game.screenWidth, game.screenHeight - 52);
                    graphics.drawString((String) game.instructionLines.elementAt(game.lineIndex), game.screenWidth / 2,
                            (3 + game.lineIndex) * 15 + game.scrollOffset - 23, Graphics.TOP | Graphics.HCENTER);
                    game.lineIndex++;
                    graphics.setClip(0, 0, game.screenWidth, game.screenHeight);
                }
                game.drawDownArrow(graphics, game.instructionLines, 5);
                game.drawUpArrow(graphics, game.instructionLines, 5);
                return;
            }
            if (game.level == 2) {
                while (game.lineIndex < game.bombayLines.size()) {
                    graphics.setColor(255, 255, 255);
                    graphics.setClip(0, 22, game.screenWidth, game.screenHeight - 52);
                    graphics.drawString((String) game.bombayLines.elementAt(game.lineIndex), game.screenWidth / 2,
                            (3 + game.lineIndex) * 15 + game.scrollOffset - 23, Graphics.TOP | Graphics.HCENTER);
                    game.lineIndex++;
                    graphics.setClip(0, 0, game.screenWidth, game.screenHeight);
                }
                game.drawDownArrow(graphics, game.bombayLines, 5);
                game.drawUpArrow(graphics, game.bombayLines, 5);
                return;
            }
            if (game.level == 3) {
                while (game.lineIndex < game.endLines.size()) {
                    graphics.setColor(255, 255, 255);
                    graphics.setClip(0, 22, game.screenWidth, game.screenHeight - 52);
                    graphics.drawString((String) game.endLines.elementAt(game.lineIndex), game.screenWidth / 2,
                            (3 + game.lineIndex) * 15 + game.scrollOffset - 23, Graphics.TOP | Graphics.HCENTER);
                    game.lineIndex++;
                    graphics.setClip(0, 0, game.screenWidth, game.screenHeight);
                }
                game.drawDownArrow(graphics, game.endLines, 5);
                game.drawUpArrow(graphics, game.endLines, 5);
                return;
            }
        }

        /**
         * Game keys. UP and DOWN set actionCode and scroll the briefing text, and LEFT and RIGHT
         * steer. FIRE advances the briefing, locks the current stage, starts the next mission or
         * handles a crash. * opens the pause menu and # toggles pause.
         */
        public void keyPressed(int keyCode)
        {
            switch(getGameAction(keyCode))
            {
                case UP:
				 		// UP selects the still plane (actionCode 1), then scrolls the briefing
				 		// back one step.
				 		game.actionCode = 1; 
                       if (game.scrollOffset < 0)
						  game.scrollOffset += 75;
					   // atListEnd is cleared at offsets that match where DOWN sets it below for
					   // each list.
					   if (game.level== 1 && game.showingIntro == true)
					   {
					      if (game.scrollOffset == -150)
					    	  game.atListEnd=false;
					   }
					   else if (game.level== 1 && game.showingIntro == false)
					   {
						 if (game.scrollOffset != -300)
						 game.atListEnd=false;
 					   } 
					   else if (game.level== 2)
					   {
						  if (game.scrollOffset == -150)
						  game.atListEnd=false;
					   }
					    else if (game.level== 3)
						{
						   if (game.scrollOffset != -300)
                           game.atListEnd=false; 
						}  
                    break;
				case LEFT:
						 game.actionCode = 3; 
						break;
				case RIGHT:		
						 game.actionCode = 2; 						
						break;							
                case DOWN:
                         // DOWN selects hover (actionCode 0) and scrolls the briefing forward one
                         // step while it is above that list's limit.
                         game.actionCode = 0;
						  {
							  if (game.level == 1 && game.showingIntro == true )
							  {
								  // Limits: the intro and level 2 lists stop at -225, and the
								  // instructions and level 3 lists stop at -300, the same offsets
								  // that set atListEnd.
								  if (game.scrollOffset >= -150)
								  {
									  game.scrollUp( game.introLines, 5 );
									  if (game.scrollOffset == -225)
										 game.atListEnd=true; 
								  } 
							  }
							  else if (game.level == 1 && game.showingIntro == false)
							  {
								  if (game.scrollOffset >= -225)
								  {
									  game.scrollUp(  game.instructionLines, 5 );
									 if (game.scrollOffset == -300)
									 game.atListEnd=true;
								   } 
							  } 
							  else if (game.level == 2)
							  {
								 if (game.scrollOffset >= -150)
								 {
									game.scrollUp( game.bombayLines, 5 );
									if (game.scrollOffset == -225)
									game.atListEnd=true; 
								 }
							  } 
							  else if (game.level== 3)
							  {
								  if (game.scrollOffset >= -225)
								  {
									game.scrollUp( game.endLines, 5 );
									if (game.scrollOffset == -300)
                                    game.atListEnd=true;  
								  } 
							   } 
						   }	   
                    break;
                case FIRE:
						  // FIRE moves one step at a time: first the briefing, then the level 1
						  // instructions, then the active stage. At most one branch of the chain
						  // below runs per press.
						  game.atListEnd=false;
						  boolean locked = false;
                          // showingIntro is checked before level, so FIRE ends the briefing on any
                          // level. Only level 1 has the instructions step after it.
                          if (game.showingIntro == true)
						  {
								  game.showingIntro = false;
								  // scrollOffset goes back to 0 so the instructions open at the
								  // top.
								  game.scrollOffset = 0 ;
						  } 
						  else if (game.level== 1 && game.showingIntro==false && game.showingInstructions==true)
						  {
								  game.showingInstructions = false; 
						  }
						  else if (game.stage  == 1 && game.stage1Running == true && (game.timeline >= 100 && game.timeline <= 300))
						  {	
								// A bar locks only once its stage counter reaches the threshold.
								// Locking moves timeline 10 below the top of the window, for
								// example 290 in the 100..300 window.
								if(game.stage1Slide >= 20)
								{
									  game.stage1Running = false;
									  locked = true;
									  game.timeline=290;
								}  
						  }
						  else if (game.stage  == 2 && game.stage2Running == true && (game.timeline >= 700 && game.timeline <= 900))
						  {
								if(game.stage2Slide >= 35)
								{ 
									 
									  game.stage2Running = false;
									  locked = true;
									  game.timeline=890;
								} 
						  }
						  else if (game.stage == 3 && game.stage3aRunning == true && (game.timeline >= 1300 && game.timeline <= 1500))
						  {
								// Stage 3 has two windows: 1300..1500 locks column A and
								// 1500..1700 locks column B. At 1500 the column A branch is tried
								// first, and both need the panel to have slid 32 px.
								if(game.stage3Slide >= 32)
								{ 	
									 game.stage3aRunning = false;
									 locked = true;
									 game.timeline=1490;	  
								}
						  }
						  else if (game.stage == 3 && game.stage3bRunning == true && (game.timeline >= 1500 && game.timeline <= 1700))
						  {
								if(game.stage3Slide >= 32)
								{	
									game.stage3bRunning = false;
									locked = true;
									game.timeline=1690;	  
								}
						  }
						  else if (game.stage == 4 && game.stage4Running == true && (game.timeline >= 2100 && game.timeline <= 2300))
						  {
								if(game.stage4Slide >= 35)
								{ 
								  game.stage4Running = false; 										
								  locked = true;
								  game.timeline=2290;	  
								}
						  }
						  else if (game.stage == 5 && game.stage5Running == true&& game.gearUp == true && (game.timeline >= 2600 && game.timeline <= 2700))
						  {
								  
								  // The gear deploys without a tolerance check. It needs a press
								  // while stage is 5, which paint sets only between 2600 and 2700
								  // when stage4Missed is false.
								  game.stage5Running = false;
								  game.gearUp = false;
								  System.out.println("value of flicker6  "+game.gearUp); 
													  
						  }
						  else if (game.stage == 6 && game.stage6Running == true && (game.timeline >= 2800 && game.timeline <= 3000))
						  {
								if(game.stage6Slide >= 35)
								{ 
								  game.stage6Running = false;	  
								  locked = true;
								  game.timeline=2990;	  
								}
						  }
						  // a bar locked close enough to its target scores 1000 points
						  if (locked && game.stage == 1)
						  {	
								// The hit tolerance is ±3 here, ±4 in stage 3 and ±7 in stages 2, 4
								// and 6. With barTargetY 50, any barY from 47 to 53 scores.
								if (game.barY <= game.barTargetY+3 && game.barY >= game.barTargetY-3)
								{
									  game.stage1Missed = false;
									  System.out.println("this is your score"+game.score);
									  game.score+=1000; 
									  
								} 
								else 
								{
									// A miss sets the flag back to true. Only the press that
									// locks the bar scores or sets the flag.
									game.stage1Missed = true; 
								}
						  }						 
						  else if (locked && game.stage == 2)
						  { 
								// Angles are compared in degrees as they were last drawn. For
								// example, a needle drawn at 96 with the mark at 90 is within ±7
								// and scores.
								if (game.markDrawnAngle <= game.needleDrawnAngle+7 && game.markDrawnAngle >= game.needleDrawnAngle-7)
								{
								   game.stage2Missed = false;	  
								   game.score+=1000;
								}
								else 
								{
									game.stage2Missed = true; 
								}
						  }
						  else if (locked && game.stage == 3 && (game.timeline >= 1300 && game.timeline <= 1500))
						  {
								// The lock above moved timeline to 1490, so this window test holds
								// for the press that locked column A. Column B's lock moves it to
								// 1690 for the next branch.
								if (game.blueBarAY <= game.blackBarAY+4 && game.blueBarAY  >= game.blackBarAY-4)
								{
									 game.stage3aMissed = false;	  
									 game.score+=1000;
								 }
								 else 
								 {
									 game.stage3aMissed = true;  
								 }
						  }
						  else if (locked && game.stage == 3 && (game.timeline >= 1500 && game.timeline <= 1700))
						  {
								if (game.blueBarBY <= game.blackBarBY+4 && game.blueBarBY >= game.blackBarBY-4)
								{
								  game.stage3bMissed = false;	  
								  game.score+=1000;
								}
								else 
								{
									game.stage3bMissed = true; 
								}
						  }
						  else if (locked && game.stage == 4)
						  {
								if (game.markDrawnAngle <= game.needleDrawnAngle+7 && game.markDrawnAngle >= game.needleDrawnAngle-7)
								{
								   game.stage4Missed = false;	  
								   game.score+=1000;
								}
								else {game.stage4Missed = true; }
						  }						 
						  else if (locked && game.stage == 6)
						  {
								if (game.markDrawnAngle <= game.needleDrawnAngle+7 && game.markDrawnAngle >= game.needleDrawnAngle-7)
								{ 
                                    // A stage 6 hit lands the plane. airborne false sends
                                    // paintLanding down the touchdown path and shows the success
                                    // text.
                                    game.airborne = false; 								 
                                    game.score+=1000;
								}
								else 
								{
									game.airborne = true; 
								}
						  }						
						  // The next mission starts only when distance is exactly 282 and the game
						  // is not over.
						  if (game.distance == 282 && game.gameOver == 0)
						  {
								// This is GameCanvas2's resetGame. It moves to the next level, or
								// on level 3 sets gameOver with no lives, which the test below
								// turns into the submit question in the same press.
								resetGame();
						  }
						  // A crash that empties lives, or the end of level 3, leaves gameOver 1
						  // with lives 0, so FIRE opens the submit question.
						  if (game.gameOver == 1 && game.lives == 0)
						  {
								game.showSubmitQuestion();
						  } 
						  
						  // A life is only lost while timeline is at most 2600, before the final
						  // stage windows.
						  if (game.lives != 0 && game.gameOver == 1 && game.timeline <= 2600)
						  {
								 // For example, a collision at timeline 1200 with 3 lives leaves 2
								 // and restarts the same level from -200 with score 0.
								 game.lives -=1;
								 game.restartRequested = true; 
							   game.score = 0;	
							   resetGame(); 
						  } 
                      break;
                   default:
                            // * leaves the game for the pause menu (state 15) on the menu canvas.
                            // The game state stays as it is, so Continue resumes the mission.
                            if (keyCode == KEY_STAR && game.paused == false) 
                            {
                                  game.controlState = 0; 
                                  game.screenState =  15;
                                  game.display.setCurrent(game.menuCanvas);
                            }
                            if (keyCode == KEY_POUND)
                            {
                                  // # toggles the paused flag. While it is set, paint shows only
                                  // the banner and nothing advances, and * is ignored.
                                  game.paused = !game.paused;
                                  repaint();
                            }
                            if (keyCode == KEY_NUM0 && game.paused == false)
							{
                            }
                            if (keyCode == KEY_NUM1 && game.paused == false) {  }
                            if (keyCode == KEY_NUM2  && game.paused == false) {  }
                            if (keyCode == KEY_NUM3  && game.paused == false)  {  }							
                            // 4 and 6 also steer, for devices that don't map those keys to LEFT
                            // and RIGHT.
                            if (keyCode == KEY_NUM4  && game.paused == false) {  game.actionCode = 3;   }
							if (keyCode == KEY_NUM5  && game.paused == false) {   }							 
                            if (keyCode == KEY_NUM6  && game.paused == false) { game.actionCode = 2;    }
                            if (keyCode == KEY_NUM7  && game.paused == false) {  }
                            if (keyCode == KEY_NUM8  && game.paused == false) {  }
                            if (keyCode == KEY_NUM9  && game.paused == false) {  } 
                            break;
            }
        }

        public void keyReleased(int keyCode)
        {
            // Only left, right and digit-key releases clear actionCode. Releasing a key mapped to
            // UP through its own code leaves actionCode at 1.
            switch(getGameAction(keyCode))
            {
				 case LEFT:							 
   					    game.actionCode = 0;
                    break;
				 case RIGHT:  					    										
					    game.actionCode = 0;
                    break;
	             default:						  
     						if (keyCode == KEY_STAR && game.paused == false)
                            {
							}
                            if (keyCode == KEY_NUM0 && game.paused == false)
                            { 
                                game.actionCode = 0;
                            }
                            if (keyCode == KEY_NUM1 && game.paused == false)
                            { 
                                game.actionCode = 0;
                            }
                            if (keyCode == KEY_NUM2  && game.paused == false) 
                            {
                                game.actionCode = 0;
                            }
                            if (keyCode == KEY_NUM3  && game.paused == false) 
                            {
                                game.actionCode = 0;
                            }
                            if (keyCode == KEY_NUM4  && game.paused == false) 
                            {
                                game.actionCode = 0;
                            }
                            if (keyCode == KEY_NUM5  && game.paused == false) 
                            {
                                game.actionCode = 0;
                            }							
                            if (keyCode == KEY_NUM6  && game.paused == false) 
                            {
                                game.actionCode = 0;
                            }
                            if (keyCode == KEY_NUM7  && game.paused == false) 
                            {
                                game.actionCode = 0;
                            }
                            if (keyCode == KEY_NUM8  && game.paused == false) 
                            {
                                game.actionCode = 0;
                            }
                            if (keyCode == KEY_NUM9  && game.paused == false) 
                            {
                                game.actionCode = 0;
                            }
                            break;
            }
		  }			
          /**
           * Draws the plane at planeX, planeY and records the drawn image's size. The collision
           * boxes in paint use that size.
           */
          class PlaneSprite 
		  {		
                public int width;
                public int height;
          
                /**
                 * Needs planeImage to be loaded. paint creates this object right after loading it
                 * at timeline -200.
                 */
                public PlaneSprite()
                {
                    width=game.planeImage.getWidth(); 
                    height=game.planeImage.getHeight(); 
                    
                }
        
                /**
                 * Moves 3 px per frame, and paint clamps planeX to 6..99 after the move.
                 */
                public void flyRight(Graphics g)
                {  
                    game.planeX=game.planeX+3;
                    g.drawImage(game.airbusMoveImage, game.planeX, game.planeY, g.TOP|g.LEFT);
                    width=game.airbusMoveImage.getWidth(); 
                    height=game.airbusMoveImage.getHeight(); 
			   }
        
            public void flyLeft(Graphics g)
            { 	
                game.planeX=game.planeX - 3;
			    g.drawImage(game.airbusMoveFlipImage, game.planeX, game.planeY, g.TOP|g.LEFT);
                width=game.airbusMoveFlipImage.getWidth(); 
                height=game.airbusMoveFlipImage.getHeight(); 
            }

            public void hover(Graphics g)
            {   
                g.drawImage(game.planeImage, game.planeX, game.planeY, g.TOP|g.LEFT);
                width=game.planeImage.getWidth(); 
                height=game.planeImage.getHeight(); 
            }
            
			public void drawPlane(Graphics g)
			{	 
				g.drawImage(game.planeImage, game.planeX, game.planeY, g.TOP|g.LEFT);
                width=game.planeImage.getWidth(); 
                height=game.planeImage.getHeight(); 
			}
        }
    
			  
		/**
		 * Runs when another screen replaces this canvas, such as the pause menu. It releases game
		 * images, and showNotify or paint reloads them.
		 */
		protected void hideNotify()
	    {	        
			    game.statueImage = null;
                game.bigbenImage = null;
				game.getwayImage = null;
                game.planeImage = null;
                game.landImage = null;
				game.cityImage2 = null;
				game.capImage = null;
				game.controlImage = null;
				game.airbusMoveImage = null;
				game.airbusMoveFlipImage = null;
				game.barImage = null;			
				game.windometerImage = null;		
				game.speedometerImage = null;												
				game.altitudeImage = null;
				game.firePlumeImage = null;
				game.sky2Image = null;
				game.sky5Image = null;
				game.carImage = null;
				game.copImage = null;
				game.bigFireImage = null;
				game.ambulanceImage = null;
				game.grassBottomImage = null;
				game.grassImage2 = null;
				game.grassImage3 = null;
				game.roadStripImage = null;
				game.cityImage = null;
				game.airbusLanding2 = null;
				game.airbusLanding3 = null;
				game.airbusImage = null;
				game.shadowImage = null;
				game.smokeImage1 = null;
				game.smokeImage2 = null;
				game.smokeImage3 = null;
				game.smokeImage4 = null;
				game.tireImage1 = null;
				game.tireImage2 = null;
				game.tireImage3 = null;
				game.fireImage1 = null;
				game.fireImage2 = null;
				game.fireImage3 = null;
				game.fireImage4 = null;
				game.crashImage1 = null;
				game.crashImage2 = null;
				game.blast1 = null;
				game.blast3 = null;
				game.blast4 = null;
				game.blast5 = null;
				game.blast6 = null;
		   
        }
	    protected void showNotify()
		{ 
		        // The menu's title and arrow images are dropped while the game canvas is shown.
		        game.backgroundImage = null;
                game.emergencyImage = null;
				game.leftArrowImage = null;
				game.rightArrowImage = null;
				
				// The two branches split on timeline 2700. Only the current phase's images are
				// loaded: flight images below 2700, landing images at 2700 and above.
				// The landing set includes the message cards, speedometer and blasts it draws.
				if (game.timeline < 2700)
				{
					try
					{
						// Level landmarks are not loaded here. paintScene loads the one for the
						// current level when it first draws it.
						if (game.planeImage == null) game.planeImage = Image.createImage("/plane1.png");
						if (game.landImage == null) game.landImage = Image.createImage("/mumbai-land.png");
						if (game.baseImage == null) game.baseImage = Image.createImage("/mumbai-land_f.png");
						if (game.cityImage2== null) game.cityImage2 = Image.createImage("/mumbai2.png");
						if (game.capImage== null) game.capImage = Image.createImage("/mumbai3.png");
						if (game.controlImage== null) game.controlImage = Image.createImage("/control.png");									
						if (game.airbusMoveImage == null) game.airbusMoveImage = Image.createImage("/airbus-move.png");
						if (game.airbusMoveFlipImage == null) game.airbusMoveFlipImage = Image.createImage("/airbus-move-flip.png");
						if (game.barImage== null) game.barImage = Image.createImage("/imgbar.png");
						if (game.windometerImage == null) game.windometerImage = Image.createImage("/windometer.png") ; 
						if (game.speedometerImage== null) game.speedometerImage = Image.createImage("/speedometer.png") ; 										
						if (game.altitudeImage== null) game.altitudeImage = Image.createImage("/altitude.png") ; 
						if (game.firePlumeImage == null) game.firePlumeImage = Image.createImage("/fp1.png") ; 
						if (game.sky2Image == null) game.sky2Image = Image.createImage("/sky2.png") ; 
						if(game.sky2FlipImage == null) game.sky2FlipImage = Image.createImage("/sky2_f.png") ; 
						if (game.sky5Image == null) game.sky5Image = Image.createImage("/sky5.png") ; 
					}
					catch (Exception e){System.out.println("imagetht"+e); }
				}
				if (game.timeline >= 2700)
				{
					try
					{  	
						if (game.carImage == null) game.carImage = Image.createImage("/car.png") ;												
						if (game.copImage == null) game.copImage = Image.createImage("/cop.png") ; 
						if (game.bigFireImage== null) game.bigFireImage = Image.createImage("/fire-big.png") ; 
						if (game.ambulanceImage== null) game.ambulanceImage = Image.createImage("/ambulance.png") ; 
						if (game.grassBottomImage== null) game.grassBottomImage = Image.createImage("/bottom-grass.png") ; 													

						if (game.grassImage2== null) game.grassImage2 = Image.createImage("/grass2.png") ; 
						if (game.grassImage3== null) game.grassImage3 = Image.createImage("/grass3.png") ; 
						if (game.roadStripImage== null) game.roadStripImage = Image.createImage("/road.png") ; 
						if (game.cityImage== null) game.cityImage = Image.createImage("/city.png") ; 
						if (game.airbusLanding2== null) game.airbusLanding2 = Image.createImage("/airbuslanding2.png") ;	
						if (game.airbusLanding3== null) game.airbusLanding3 = Image.createImage("/airbuslanding3.png") ;							
						if (game.airbusImage== null) game.airbusImage = Image.createImage("/airbus.png") ;	
						if (game.shadowImage== null) game.shadowImage = Image.createImage("/shadow.png") ;	
						
						if (game.smokeImage1== null) game.smokeImage1 = Image.createImage("/smok1.png") ;	
						if (game.smokeImage2== null) game.smokeImage2 = Image.createImage("/smok2.png") ;	
						if (game.smokeImage3== null) game.smokeImage3 = Image.createImage("/smok3.png") ;	
						if (game.smokeImage4== null) game.smokeImage4 = Image.createImage("/smok4.png") ;	
                        if (game.tireImage1== null) game.tireImage1 = Image.createImage("/tire1.png") ;	
						if (game.tireImage2== null) game.tireImage2 = Image.createImage("/tire2.png") ;	
						if (game.tireImage3== null) game.tireImage3 = Image.createImage("/tire3.png") ;
						if (game.fireImage1== null) game.fireImage1 = Image.createImage("/fir1.png") ;	
						if (game.fireImage2== null) game.fireImage2 = Image.createImage("/fir2.png") ;	
						if (game.fireImage3== null) game.fireImage3 = Image.createImage("/fir3.png") ;	
						if (game.fireImage4== null) game.fireImage4 = Image.createImage("/fir4.png") ;	
						if (game.crashImage1== null) game.crashImage1 = Image.createImage("/crashairbus1.png") ;	
						if (game.crashImage2== null) game.crashImage2 = Image.createImage("/crashairbus2.png") ;
						if (game.controlImage== null) game.controlImage = Image.createImage("/control.png") ;
						if (game.speedometerImage== null) game.speedometerImage = Image.createImage("/speedometer.png") ;
						if (game.blast1== null) game.blast1 = Image.createImage("/blast1.png") ;
						if (game.blast3== null) game.blast3 = Image.createImage("/blast3.png") ;
						if (game.blast4== null) game.blast4 = Image.createImage("/blast4.png") ;
						if (game.blast5== null) game.blast5 = Image.createImage("/blast5.png") ;
						if (game.blast6== null) game.blast6 = Image.createImage("/blast6.png") ;
					}
					catch (Exception e){System.out.println("imagetht"+e); }												 
				}									
		}

        public void paint(Graphics g)
        {
            if(!game.paused)
            {
                // Every exact timeline test in this method (-200, 0, 300, 2700 and so on) only
                // matches because timeline starts at -200 and moves in steps of 2. It then passes
                // through every even value exactly once. A start or step that lands on odd numbers
                // would skip all of them silently.
                if(game.timeline==-200){
                    // The title images are not needed in play and are released at the start of a
                    // mission.
                    game.backgroundImage=null;
                    game.emergencyImage=null;
                    try
                    {
                        // The null checks make repeat paints at the same timeline (for example
                        // while gameOver freezes it) cost nothing.
                        if(game.planeImage==null)
                        game.planeImage = Image.createImage("/plane1.png");
                        if(game.landImage==null)
                        game.landImage = Image.createImage("/mumbai-land.png");
                       if(game.baseImage==null)
                        game.baseImage = Image.createImage("/mumbai-land_f.png");
                       if(game.cityImage2==null)
                        game.cityImage2 = Image.createImage("/mumbai2.png");
                       if(game.capImage==null)
                        game.capImage = Image.createImage("/mumbai3.png");
                       if(game.controlImage==null)
                        game.controlImage = Image.createImage("/control.png");
                       if(game.airbusMoveImage==null)
                        game.airbusMoveImage = Image.createImage("/airbus-move.png");
                       if(game.airbusMoveFlipImage==null)
                        game.airbusMoveFlipImage = Image.createImage("/airbus-move-flip.png");

                        if(game.barImage==null)
                        game.barImage = Image.createImage("/imgbar.png");
                        if(game.windometerImage==null)
                        game.windometerImage = Image.createImage("/windometer.png");
                        if(game.speedometerImage==null)
                        game.speedometerImage = Image.createImage("/speedometer.png");
                        if(game.altitudeImage==null)
                        game.altitudeImage = Image.createImage("/altitude.png");

                     if(game.firePlumeImage==null)
                        game.firePlumeImage = Image.createImage("/fp1.png");
                     if(game.sky2Image==null)
                        game.sky2Image = Image.createImage("/sky2.png");
                     if(game.sky2FlipImage==null)
                        game.sky2FlipImage = Image.createImage("/sky2_f.png");
                      if(game.sky5Image==null)
                        game.sky5Image = Image.createImage("/sky5.png");
                     }catch(Exception e){System.out.println("imagetht"+e);}
                    // A new PlaneSprite per paint at -200 picks up the size of the freshly loaded
                    // planeImage.
                    planeSprite = new PlaneSprite();
                }
                else if(game.timeline==2700){
                    game.statueImage=null;
                    game.bigbenImage=null;
                    game.getwayImage=null;
                    game.landImage=null;
                    game.cityImage2=null;
                    game.capImage=null;
                    game.airbusMoveImage=null;
                    game.airbusMoveFlipImage=null;
                    game.barImage=null;
                    game.windometerImage=null;
                    game.altitudeImage=null;
                    game.firePlumeImage=null;
                    game.sky2Image=null;
                    game.sky5Image=null;
                    try
                    {
                        if(game.carImage==null)
                            game.carImage = Image.createImage("/car.png");
                        if(game.copImage==null)
                            game.copImage = Image.createImage("/cop.png");
                        if(game.bigFireImage==null)
                            game.bigFireImage = Image.createImage("/fire-big.png");
                        if(game.ambulanceImage==null)
                            game.ambulanceImage = Image.createImage("/ambulance.png");
                        if(game.grassBottomImage==null)
                            game.grassBottomImage = Image.createImage("/bottom-grass.png");
                        if(game.grassImage2==null)
                            game.grassImage2 = Image.createImage("/grass2.png");
                        if(game.grassImage3==null)
                            game.grassImage3 = Image.createImage("/grass3.png");
                        if(game.roadStripImage==null)
                            game.roadStripImage = Image.createImage("/road.png");
                        if(game.cityImage==null)
                            game.cityImage = Image.createImage("/city.png");
                    if(game.airbusLanding2==null)
                            game.airbusLanding2 = Image.createImage("/airbuslanding2.png");
                        if(game.airbusLanding3==null)
                            game.airbusLanding3 = Image.createImage("/airbuslanding3.png");
                        if(game.airbusImage==null)
                            game.airbusImage = Image.createImage("/airbus.png");
                        if(game.shadowImage==null)
                            game.shadowImage = Image.createImage("/shadow.png");
                        if(game.smokeImage1==null)
                            game.smokeImage1 = Image.createImage("/smok1.png");
                        if(game.smokeImage2==null)
                            game.smokeImage2 = Image.createImage("/smok2.png");
                        if(game.smokeImage3==null)
                            game.smokeImage3 = Image.createImage("/smok3.png");
                        if(game.smokeImage4==null)
                            game.smokeImage4 = Image.createImage("/smok4.png");
                        if(game.tireImage1==null)
                            game.tireImage1 = Image.createImage("/tire1.png");
                        if(game.tireImage2==null)
                            game.tireImage2 = Image.createImage("/tire2.png");
                        if(game.tireImage3==null)
                            game.tireImage3 = Image.createImage("/tire3.png");
                        if(game.fireImage1==null)
                            game.fireImage1 = Image.createImage("/fir1.png");
                        if(game.fireImage2==null)
                            game.fireImage2 = Image.createImage("/fir2.png");
                        if(game.fireImage3==null)
                            game.fireImage3 = Image.createImage("/fir3.png");
                        if(game.fireImage4==null)
                            game.fireImage4= Image.createImage("/fir4.png");
                        if(game.crashImage1==null)
                            game.crashImage1 = Image.createImage("/crashairbus1.png");
                        if(game.crashImage2==null)
                            game.crashImage2 = Image.createImage("/crashairbus2.png");

                    }catch(Exception e){System.out.println("imagetht"+e);}
                }
                g.setColor(0x000000);
                g.fillRect(0,0,176, 208);
                // The briefing covers the whole frame. Nothing else in the else-branch runs while
                // showingIntro is set or level 1's instructions are up, so the timeline waits.
                if(game.showingIntro){
                    drawScreen(g);
                }
                else if(game.level==1&&!game.showingIntro&&game.showingInstructions){
                    drawScreen(g);
                }
                else
                {
                    // Both level branches call paintScene, so the flight scene is the same apart
                    // from the landmark that paintScene picks by level.
                    if(game.timeline<2700)
                    {
                        if(game.level == 2)
                             paintScene(g);
                        else if(game.level == 1||game.level == 3)
                             paintScene(g);
                    }
                    else if(game.timeline >= 2700){
                        drawBackground(g);
                        paintLanding(g);
                    }
                    // The plane is drawn from planeSprite by actionCode only while playing and up
                    // to 2650. The landing frames take over after that. At the shared bounds 2650,
                    // 2665 and 2680, the first matching branch wins.
                    if(game.timeline <= 2650&&gameOver == 0)
                    {
                        if(game.actionCode == 2)
                            planeSprite.flyRight(g);
                        if(game.actionCode == 3)
                            planeSprite.flyLeft(g);
                        if(game.actionCode == 0)
                            planeSprite.hover(g);
                        if(game.actionCode == 1)
                            planeSprite.drawPlane(g);
                    }
                    else if(game.timeline >= 2650&&game.timeline<=2665){
                        // From 2650 the plane is drawn from plane2.png, kept in whichever of
                        // planeImage2 to planeImage4 matches the window, and planeImage is
                        // released.
                        try{
                            game.planeImage = null;
                            if(game.planeImage2==null)
                        game.planeImage2 = Image.createImage("/plane2.png");
                        }catch(Exception e){
                            System.out.println("imagetht"+e);
                        }
                        g.drawImage(game.planeImage2,game.planeX,game.planeY, Graphics.TOP|Graphics.LEFT);
                    }
                    else if(game.timeline >= 2665&&game.timeline<=2680){
                        try{
                            game.planeImage2 = null;
                            if(game.planeImage3==null)
                        game.planeImage3 = Image.createImage("/plane2.png");
                        }catch(Exception e){
                            System.out.println("imagetht"+e);
                        }
                        g.drawImage(game.planeImage3,game.planeX,game.planeY, Graphics.TOP|Graphics.LEFT);
                    }
                    else if(game.timeline >= 2680&&game.timeline<=2690){
                        try{
                            game.planeImage3 = null;
                            if(game.planeImage4==null)
                        game.planeImage4 = Image.createImage("/plane2.png");
                        }catch(Exception e){
                            System.out.println("imagetht"+e);
                        }
                        g.drawImage(game.planeImage4,game.planeX,game.planeY, Graphics.TOP|Graphics.LEFT);
                    }
                    else if(game.timeline >= 2690&&game.timeline<2700){
                        g.drawImage(game.planeImage4,game.planeX,game.planeY, Graphics.TOP|Graphics.LEFT);
                    }
                    if(game.timeline<2600)
                    {
                        // Spawn windows are -200..0, 400..600, 1000..1200, 1800..2000 and
                        // 2400..2600. A sprite is made only when its slot is empty, so at most two
                        // fall at once.
                        if(game.timeline >= -200&&game.timeline <= 0||game.timeline >= 400&&game.timeline <= 600||game.timeline >= 1000&&game.timeline <= 1200||game.timeline >= 1800&&game.timeline <= 2000||game.timeline >= 2400&&game.timeline <= 2600)
                        {
                            // firstPlume starts at y -90 and secondPlume at -40, so they enter 50
                            // px apart.
                            if(gameOver == 0 && firstPlume == null)
                            {
                                try{
                                    game.randomKind = randomInt(2);
                                    game.randomKind = Math.abs(game.randomKind);
                                game.randomX1 = randomInt(100);
                                game.randomX1 = Math.abs(game.randomX1);
                                // The kind is randomKind + 1. Sprite.draw only paints kinds 1
                                // and 2, so any other value gives an invisible sprite that still
                                // takes part in collisions.
                                firstPlume = new Sprite((byte)(game.randomKind + 1), game.randomX1, -90);
                            } catch(Exception e) { }
                        }

                        if(gameOver == 0 && secondPlume == null)
                        {
                            try{
                                game.randomKind = randomInt(2);
                                game.randomKind = Math.abs(game.randomKind);
                                game.randomX2 = randomInt(100);
                                game.randomX2 = Math.abs(game.randomX2);
                                // keep the second sprite clear of the first one
                                if(game.randomX2 <= game.randomX1 + 30 && game.randomX2 >= game.randomX1 - 30)
                                    secondPlume = new Sprite((byte)(game.randomKind + 1),  game.randomX2 +55, -40);
                                else
                                    secondPlume = new Sprite((byte)(game.randomKind + 1),  game.randomX2, -40);
                            } catch(Exception e) { }
                        }
                    }
                    // Fall speed per frame by level: 6 and 7 px on level 1, 7 and 8 on level 2, 8
                    // and 9 on level 3. At 6 px, the first sprite takes 49 frames to get from -90
                    // to 200.
                    if(gameOver == 0)
                                {
                                   if(game.level == 1){
                                        if(firstPlume != null)
                                            firstPlume.y += 6;
                                        if(secondPlume != null)
                                            secondPlume.y += 7;}
                                     else if(game.level == 2){
                                         if(firstPlume != null)
                                            firstPlume.y += 7;
                                        if(secondPlume != null)
                                            secondPlume.y += 8;
                          }else if(game.level == 3){
                             if(firstPlume != null)
                                            firstPlume.y += 8;
                                        if(secondPlume != null)
                                            secondPlume.y += 9;}
                                }
                             // A sprite at y 200 or more is dropped, so its slot can be refilled
                             // on the next frame inside a spawn window.
                             if(firstPlume != null && firstPlume.y >= 200)
                                firstPlume = null;
                             if(secondPlume != null && secondPlume.y >= 200)
                                secondPlume = null;
                             if(firstPlume != null)
                                firstPlume.draw(g);
                             if(secondPlume != null)
                       secondPlume.draw(g);

                   // These flags are overwritten only while this sprite is non-null and timeline is
                   // below 2600. Otherwise they hold their previous value.
                   if(firstPlume != null)
                   {
                            // Each call pairs a plane box with a sprite box. The plane boxes are
                            // the body strip (6 px wide at planeX+9, planeSprite.height tall) and
                            // the wing band (planeSprite.width wide, 10 px tall at planeY+10). The
                            // sprite boxes are 5x15 at its origin or 4x10 offset by (4,5).
                            game.bodyHitFirst = collides(game.planeX+9, game.planeY+0, 6, planeSprite.height,   firstPlume.x, firstPlume.y,  5,  15);
                            game.wingCoreHitFirst = collides(game.planeX, game.planeY+10, planeSprite.width, 10, firstPlume.x+4, firstPlume.y+5, 4, 10);
                            game.wingHitFirst = collides(game.planeX, game.planeY+10, planeSprite.width, 10, firstPlume.x, firstPlume.y, 5, 15);
                            game.bodyCoreHitFirst = collides(game.planeX+9, game.planeY, 6, planeSprite.height, firstPlume.x+4, firstPlume.y+5, 4, 10);
                       }
                    if(secondPlume != null)
                    {
                               game.bodyHitSecond = collides(game.planeX+9, game.planeY+0, 6, planeSprite.height, secondPlume.x, secondPlume.y,  5,  15);
                               game.wingCoreHitSecond = collides(game.planeX, game.planeY+10, planeSprite.width, 10, secondPlume.x+4, secondPlume.y+5, 4, 10);
                               game.wingHitSecond = collides(game.planeX, game.planeY+10, planeSprite.width, 10, secondPlume.x, secondPlume.y, 5, 15);
                               game.bodyCoreHitSecond = collides(game.planeX+9, game.planeY, 6, planeSprite.height,  secondPlume.x+4, secondPlume.y+5, 4, 10);
                     }
                 }

                    // The stage drawn here is the one set on the previous frame, because the stage
                    // reset and the timeline chain run below.
                    if(game.stage == 1)
                    {
                        // The progress value is offset by 45 from the same targetValue that set the
                        // altitude text at timeline 0.
                        drawProgressBar(118, 44, 2, 64, 3, game.targetValue+45, g);
                        game.cueTimer = 0;
                    }
                    else if(game.stage == 2)
                    {
                        // The gauges of stages 2, 4 and 6 pivot at pointerX, pointerY with radius
                        // 30, and the mark rests at targetValue + 40 degrees once its sweep stops.
                        // For example, targetValue 30 parks it at 70.
                        drawPointer(game.pointerX,  game.pointerY, 6, 7, 30,  game.targetValue+40, g);
                        game.cueTimer = 0;
                    }
                    else if(game.stage == 3)
                    {
                        // Both gauge values are offset by 90. For example, pressureTargetA 12 is
                        // passed as 102.
                        drawBars(96, 84, 90, 90, 85, 25, 6, 3, game.pressureTargetA+90, game.pressureTargetB+90, g);
                        game.cueTimer = 0;
                    }
                    else if(game.stage == 4)
                    {
                             drawPointer(game.pointerX,  game.pointerY, 6, 7, 30,  game.targetValue+40, g);
                             game.cueTimer = 0;
                    }
                    else if(game.stage == 6)
                    {

                                 drawPointer(game.pointerX,  game.pointerY, 6, 7, 30,  game.targetValue+40, g);
                    }
                    // This runs after the stage drawing above, so the current frame still shows
                    // the old stage. The chain below may set stage again in the same frame. At
                    // timeline 100, for example, this sets 0 and the next branch sets 1.
                    if((game.timeline >= -200 && game.timeline <= 100)||(game.timeline >= 300 && game.timeline < 700)||(game.timeline >= 900 && game.timeline < 1300)||(game.timeline >= 1700 && game.timeline < 2100)||(game.timeline >= 2300 && game.timeline < 2800) || (game.timeline >= 3000))
                    {
                        game.stage = 0;
                    }
                    if(game.timeline == 0)
                    {
                        game.targetValue = randomInt(60);
                        game.targetValue = Math.abs(game.targetValue);
                        // The altitude shown is (targetValue + 2) * 500. For example, targetValue
                        // 10 gives "Decline at 6000".
                        game.cardLine1 = " Decline at " + ((game.targetValue+2)*500);
                        game.cardLine2 = " mts.";
                        game.cardLine3 = " ";
                        game.cardShrink = 12;
                    }
                    else if(game.timeline > 0 && game.timeline < 100)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, game.controlImage, 0, game.cardLine1, g);
                    }
                    else if(game.timeline >= 100 && game.timeline < 300)
                    {
                        // The stage stays 1 for timeline 100 to 298. The reset above sets it to 0
                        // again from 300.
                        game.stage = 1;
                    }
                    else if(game.timeline == 300)
                    {
                        // Each result card restarts drawScrollCard from cardStep 0. Its text
                        // depends on whether the lock in the stage just ended was within
                        // tolerance.
                        game.cardStep = 0;
                        // A false bar flag selects the success text with cardShrink 12. A true one
                        // selects the out-of-control text, mostly with cardShrink 0.
                        if(!game.stage1Missed)
                        {
                            game.cardLine1 = " Well Done!";
                            game.cardLine2 = " Plane under control";
                            game.cardLine3 = " ";
                            game.cardShrink = 12;
                        }
                        else
                        {
                            game.cardLine2 = " Relax,U can still";
                            game.cardLine1 = " Plane out of control ";
                            game.cardLine3 = " gain control. ";
                            game.cardShrink = 0;
                        }
                    }
                    else if(game.timeline > 300 && game.timeline < 400)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, game.controlImage, 0, game.cardLine1, g);
                    }
                    else if(game.timeline == 600)
                    {
                        game.targetValue = randomInt(100);
                        game.targetValue = Math.abs(game.targetValue);
                        game.cardStep = 0;
                        if(!game.stage1Missed)
                        {
                            // The target shown is 160 - targetValue. For example, targetValue 30
                            // gives 130 degrees.
                            game.cardLine1 = " Keep flaps at " + (160 - game.targetValue);
                            game.cardLine2 = " degrees." ;
                            game.cardLine3 = " ";
                            game.cardShrink = 12;
                        }
                        else
                        {
                            game.cardLine1 = " Lock the fluctuating ";
                            game.cardLine2 = " Windometer to";
                            game.cardLine3 = " regain control";
                            game.cardShrink = 0;
                        }
                    }
                    else if(game.timeline > 600 && game.timeline < 700)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, game.controlImage, 0, game.cardLine1, g);
                    }
                    else if(game.timeline >= 700 && game.timeline<900)
                    {
                        game.stage = 2;
                    }
                    else if(game.timeline == 900)
                    {
                        game.cardStep = 0;
                        if(!game.stage2Missed)
                        {
                            game.cardLine1 = " Good job!";
                             game.cardLine2 = " Plane under control";
                             game.cardLine3 = " ";
                             game.cardShrink = 12;
                         }
                        else
                        {
                            game.cardLine1 = " Don\u2019t sweat over UR ";
                            game.cardLine2 = " mistake.";
                            game.cardLine3 = " Plane out of control  ";
                            game.cardShrink = 0;
                        }
                    }
                    else if(game.timeline > 900 && game.timeline < 1000)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, game.controlImage, 0, game.cardLine1, g);
                    }
                    else if(game.timeline == 1200)
                    {
                        game.cardStep = 0;
                        // Both column targets are set here. Column A's appears on the card, and
                        // both reach drawBars plus 90 as the black markers' resting y.
                        game.pressureTargetA = randomInt(25);
                        game.pressureTargetA = Math.abs(game.pressureTargetA);
                        game.pressureTargetB = randomInt(25);
                        game.pressureTargetB = Math.abs(game.pressureTargetB);
                        if(!game.stage2Missed)
                        {
                            game.cardLine1 = " Maintain pressure at ";
                            game.cardLine2 = "   " + game.pressureTargetA + " hg." ;
                             game.cardLine3 = " ";
                             game.cardShrink = 12;
                         }
                        else
                        {
                            game.cardLine1 = " Lock the fluctuating ";
                            game.cardLine2 = " Pressuremeter to ";
                            game.cardLine3 = " regain control";
                            game.cardShrink = 0;
                        }
                    }
                    else if(game.timeline > 1200 && game.timeline < 1300)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, game.controlImage, 0, game.cardLine1, g);
                    }
                    else if(game.timeline >= 1300 && game.timeline < 1700)
                    {
                        game.stage = 3;
                    }
                    else if(game.timeline == 1700)
                    {
                        // Only column B's result chooses this card. stage3aMissed instead decides
                        // whether column B's black marker rests or moves.
                        game.cardStep = 0;
                        if(!game.stage3bMissed)
                        {
                            game.cardLine1 = " Well Done!";
                            game.cardLine2 = " Plane under control";
                            game.cardLine3 = " ";
                            game.cardShrink = 12;
                        }
                        else
                        {
                            game.cardLine2 = "  It\u2019s not all over yet.";
                            game.cardLine1 = " Plane out of control  ";
                            game.cardLine3 = " ";
                            game.cardShrink = 12;
                        }
                    }
                    else if(game.timeline > 1700 && game.timeline < 1800)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, game.controlImage, 0, game.cardLine1, g);
                    }
                    else if(game.timeline == 1900)
                    {
                        // The text is set at 1900, but the card draws only after 2000, since the
                        // draw window below starts there.
                        game.targetValue = randomInt(100);
                        game.targetValue = Math.abs(game.targetValue);
                        game.cardStep = 0;
                        if( !game.stage3bMissed)
                        {
                             game.cardLine1 = " Maintain speed at ";
                             // The target shown is 300 - targetValue. For example, targetValue 40
                             // gives 260 mph.
                             game.cardLine2 = "   " + (300-game.targetValue) + " mph";
                             game.cardLine3 = " ";
                             game.cardShrink = 12;
                        }
                        else
                        {
                            game.cardLine1 = " Lock the fluctuating ";
                            game.cardLine2 = " Speedometer to";
                            game.cardLine3 = " regain control";
                            game.cardShrink = 0;
                        }
                    }
                    else if(game.timeline > 2000 && game.timeline < 2100)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, game.controlImage, 0, game.cardLine1, g);
                    }
                    else if(game.timeline >= 2100 && game.timeline < 2300)
                    {
                        game.stage = 4;
                    }
                    else if(game.timeline == 2300)
                    {
                        game.cardStep = 0;
                        if(!game.stage4Missed)
                        {
                            game.cardLine1 = " Good job!";
                            game.cardLine2 = " Plane under control";
                            game.cardLine3 = " ";
                            game.cardShrink = 12;
                        }
                        else
                        {
                            game.cardLine2 = " Plane going to crash!";
                            game.cardLine1 = " Say UR prayers!  ";
                            game.cardLine3 = " ";
                            game.cardShrink = 12;
                        }
                    }
                    else if(game.timeline > 2300 && game.timeline < 2400)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, game.controlImage, 0, game.cardLine1, g);
                    }
                    else if(game.timeline == 2400)
                    {
                        // The landing-gear prompt appears only when stage4Missed is false. The card
                        // and stage 5 between 2600 and 2700 follow the same rule.
                        if(!game.stage4Missed)
                        {
                            game.cardStep = 0;
                            game.cardLine1 = " Press 5 to deploy ";
                            game.cardLine2 = " the landing gear.";
                            game.cardLine3 = " ";
                            game.cardShrink = 12;
                        }
                    }
                    else if(game.timeline > 2600 && game.timeline < 2700)
                    {
                        if(!game.stage4Missed)
                        {
                            drawScrollCard(32, 40, screenWidth, screenHeight, game.controlImage, 0, game.cardLine1, g);
                            game.stage = 5;
                        }
                    }
                    else if(game.timeline == 2700)
                    {
                        // After the gear is deployed, a new speed target is drawn and the card is
                        // prepared for stage 6.
                        if(!game.gearUp)
                        {
                            game.cardStep = 0;
                        game.targetValue = randomInt(100);
                        game.targetValue = Math.abs(game.targetValue);
                              if(!game.gearUp)
                              {
                                  game.cardLine1 = " Maintain speed at ";
                                  game.cardLine2 = "   " + (300-game.targetValue) + " mph";
                                  game.cardLine3 = " ";
                                  game.cardShrink = 12;
                                }
                                else
                                {
                                    game.cardLine1 = " Lock the fluctuating ";
                                    game.cardLine2 = " Speedometer to ";
                                  game.cardLine3 = " regain control";
                                  game.cardShrink = 0;
                                }
                        }
                    }
                    else if(game.timeline > 2700 && game.timeline < 2800)
                    {
                        // The landing-phase card and stage 6 require both gearUp and stage4Missed
                        // to be false.
                        if(!game.gearUp && !game.stage4Missed)
                        {
                            drawScrollCard(32, 40, screenWidth, screenHeight, game.controlImage, 0, game.cardLine1, g);
                        }
                    }
                    else if(game.timeline >= 2800 && game.timeline < 3000)
                    {
                        if(!game.gearUp && !game.stage4Missed)
                        {
                            game.stage = 6;
                        }
                    }
                    else if(game.timeline == 3000)
                    {
                        // The crash warning is set only while airborne is true at timeline 3000.
                        if(game.airborne)
                        {
                            game.cardStep = 0;
                            game.cardLine1 = " Plane going to crash! ";
                            game.cardLine2 = " Say UR prayers! ";
                            game.cardLine3 = "  ";
                            game.cardShrink = 12;
                        }
                    }
                    else if(game.timeline > 3000 && game.timeline < 3100)
                    {
                        if(!game.stage4Missed && !game.gearUp && game.airborne)
                        {
                            drawScrollCard(32, 40, screenWidth, screenHeight, game.controlImage, 0, game.cardLine1, g);
                        }
                    }
                    // shake the view while the plane is out of control
                    if((game.stage1Missed && game.timeline >= 300 && game.timeline <= 400) || (game.stage2Missed&&game.timeline >= 900 && game.timeline <= 1000) || (game.stage3bMissed && game.timeline >= 1700 && game.timeline <= 1800) || (game.stage4Missed && game.timeline >= 2300 && game.timeline <= 2400 ))
                    {
                        // timeline rises by 2, so timeline % 3 cycles 0, 2, 1. For example, 300,
                        // 302 and 304 give 0, 2 and 1. The view gets one frame of (+2,-2) and then
                        // two frames of (-2,+2).
                        if(game.timeline % 3 == 0)
                        {
                            game.offsetX = 2;
                            game.offsetY = -2;
                        }
                        else
                        {
                            game.offsetX = -2;
                            game.offsetY = 2;
                        }
                    }
                    else
                    {
                        game.offsetX = 0;
                        game.offsetY = 0;
                    }

                  // The timeline advances only while gameOver is 0. After a crash, timeline stays
                  // fixed and the scripted events stop.
                  if(gameOver == 0)
                    game.timeline = game.timeline+2;
                  // Clamped after the move, so the plane stays between x 6 and 99.
                  if(game.planeX >= 100&&gameOver == 0)
                      game.planeX = 99;
                  if(game.planeX <= 5&&gameOver == 0)
                      game.planeX = 6;
                  if(gameOver == 1)
                      game.blastReset = 1;
                  // Collisions end the run only up to timeline 2660.
                  if(game.timeline <= 2660){

 // Any of the four flags for the first sprite starts the explosion. gameOver 1 freezes the
 // timeline, so this block runs again each frame and blastTicks counts the frames.
 if(game.bodyHitFirst||game.wingCoreHitFirst||game.wingHitFirst||game.bodyCoreHitFirst){
                      gameOver = 1;
                         game.blastTicks++;

                          try
                          {
                              if(game.blast1==null)
                          game.blast1 = Image.createImage("/blast1.png");
                 }catch(Exception e){System.out.println("imagetht"+e);}
                          // blastTicks is raised before this test, so the frames go 1..2 blast1
                          // over the plane, 3..5 blast3, 6..8 blast4, 9..11 blast5, 12..14 blast6,
                          // and from 15 the crash text. Each step releases the previous image
                          // before loading its own.
                          if(game.blastTicks>=0&&game.blastTicks<3){
                         g.drawImage(game.planeImage,game.planeX,game.planeY, Graphics.TOP|Graphics.LEFT);
                         g.drawImage(game.blast1,game.planeX-8,game.planeY-26, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(game.blastTicks>=3&&game.blastTicks<6){
                          game.blast1=null;
                          try{
                              if(game.blast3==null)
                              game.blast3 = Image.createImage("/blast3.png");
                          }catch(Exception e){System.out.println("imagetht"+e);}
                         g.drawImage(game.blast3,game.planeX-8,game.planeY-26, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(game.blastTicks>=6&&game.blastTicks<9){
                              game.blast3=null;
                         try{
                            if(game.blast4==null)
                              game.blast4 = Image.createImage("/blast4.png");
                          }catch(Exception e){System.out.println("imagetht"+e);}
                         g.drawImage(game.planeImage,game.planeX,game.planeY, Graphics.TOP|Graphics.LEFT);
                         g.drawImage(game.blast4,game.planeX-6,game.planeY-25, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(game.blastTicks>=9&&game.blastTicks<12){
                              // The sprite is dropped at tick 9 so it stops drawing over the
                              // explosion. Collision flags are only recomputed while a sprite
                              // exists, so bodyHitFirst and the others keep their last true value.
                              // That keeps this sequence running after the sprite is gone.
                              firstPlume=null;
                              game.blast4=null;
                          try{
                              if(game.blast5==null)
                              game.blast5 = Image.createImage("/blast5.png");
                          }catch(Exception e){System.out.println("imagetht"+e);}
                         g.drawImage(game.blast5,game.planeX-8,game.planeY-11, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(game.blastTicks>=12&&game.blastTicks<15){
                              game.blast5=null;
                              try{
                                   if(game.blast6==null)
                              game.blast6 = Image.createImage("/blast6.png");
                              }catch(Exception e){System.out.println("imagetht"+e);}
                                  g.drawImage(game.blast6,game.planeX-8,game.planeY-12, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(game.blastTicks >= 15)
                                  {
                              game.blast6=null;
                                      g.setColor(0x000000);
                                      g.fillRect(0,0,176, 208);
                                      for(int w = 0; w < 3; w++)
                                           {
                                          for(int h = 0; h < 4; h++)
                            {
                              g.drawImage(game.tileImage, w*46, h*32, Graphics.TOP|Graphics.LEFT);
                            }
                              }
                                  g.setColor(0xffffff);
           g.drawString("You crumbled and  ", screenWidth/2, 20, Graphics.TOP|Graphics.HCENTER);
           g.drawString("lost out to ", screenWidth/2, 40, Graphics.TOP|Graphics.HCENTER);
                g.drawString("terrorism.", screenWidth/2, 60, Graphics.TOP|Graphics.HCENTER);
                                      g.drawString("Your Score   " + score, screenWidth/2, 90, Graphics.TOP|Graphics.HCENTER);

                                  }
                        // Clamping 25 back to 20 keeps blastTicks inside the final ">= 15" range.
                        // The game-over screen stays up and the counter cannot grow without bound.
                        if(game.blastTicks >= 25)
                            game.blastTicks = 20;
                      }
                // This block is independent of the one for the first sprite. If both sprites
                // register a hit, blastTicks rises by 2 per frame and each explosion stage lasts
                // about half as long.
                if(game.bodyHitSecond||game.wingHitSecond||game.wingCoreHitSecond||game.bodyCoreHitSecond){
                      gameOver = 1;
                         game.blastTicks++;

                          try
                          {
                              if(game.blast1==null)
                          game.blast1 = Image.createImage("/blast1.png");
                 }catch(Exception e){System.out.println("imagetht"+e);}
                          if(game.blastTicks>=0&&game.blastTicks<3){
                         g.drawImage(game.planeImage,game.planeX,game.planeY, Graphics.TOP|Graphics.LEFT);
                         g.drawImage(game.blast1,game.planeX-8,game.planeY-26, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(game.blastTicks>=3&&game.blastTicks<6){
                          game.blast1=null;
                          try{
                              if(game.blast3==null)
                              game.blast3 = Image.createImage("/blast3.png");
                          }catch(Exception e){System.out.println("imagetht"+e);}
                         g.drawImage(game.blast3,game.planeX-8,game.planeY-26, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(game.blastTicks>=6&&game.blastTicks<9){
                              game.blast3=null;
                         try{
                            if(game.blast4==null)
                              game.blast4 = Image.createImage("/blast4.png");
                          }catch(Exception e){System.out.println("imagetht"+e);}
                         g.drawImage(game.planeImage,game.planeX,game.planeY, Graphics.TOP|Graphics.LEFT);
                         g.drawImage(game.blast4,game.planeX-6,game.planeY-25, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(game.blastTicks>=9&&game.blastTicks<12){
                              // As in the first block, the second sprite is dropped at tick 9, and
                              // its flags keep the sequence going.
                              secondPlume=null;
                              game.blast4=null;
                          try{
                              if(game.blast5==null)
                              game.blast5 = Image.createImage("/blast5.png");
                          }catch(Exception e){System.out.println("imagetht"+e);}
                         g.drawImage(game.blast5,game.planeX-8,game.planeY-11, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(game.blastTicks>=12&&game.blastTicks<15){
                              game.blast5=null;
                              try{
                                   if(game.blast6==null)
                              game.blast6 = Image.createImage("/blast6.png");
                              }catch(Exception e){System.out.println("imagetht"+e);}
                                  g.drawImage(game.blast6,game.planeX-8,game.planeY-12, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(game.blastTicks >= 15)
                                  {
                              game.blast6=null;
                                      g.setColor(0x000000);
                                      g.fillRect(0,0,176, 208);
                                      for(int w = 0; w < 3; w++)
                                           {
                                          for(int h = 0; h < 4; h++)
                            {
                              g.drawImage(game.tileImage, w*46, h*32, Graphics.TOP|Graphics.LEFT);
                            }
                              }
                                  g.setColor(0xffffff);
           g.drawString("You crumbled and  ", screenWidth/2, 20, Graphics.TOP|Graphics.HCENTER);
           g.drawString("lost out to ", screenWidth/2, 40, Graphics.TOP|Graphics.HCENTER);
                g.drawString("terrorism.", screenWidth/2, 60, Graphics.TOP|Graphics.HCENTER);
                                      g.drawString("Your Score   " + score, screenWidth/2, 90, Graphics.TOP|Graphics.HCENTER);

                                  }
                        if(game.blastTicks >= 25)
                            game.blastTicks = 20;
                    }
        }
      }
            } else {
            // Paused: only the banner is drawn and no game state moves.
            g.setColor(0xffffff);
            g.fillRect(0,screenHeight/2-10,screenWidth, 20);
            g.setColor(0x000000);
            g.drawString("PAUSED(Press #)", screenWidth/2, screenHeight/2-7, Graphics.TOP|Graphics.HCENTER);
        }
    }

        /**
         * Landing-phase backdrop. Two copies of the ground strips 128 px apart scroll right, a row
         * of vehicles moves with groundX, and the city layer is drawn last on top.
         */
        public void drawBackground(Graphics graphics) {
            graphics.setColor(77, 219, 249);
            graphics.fillRect(0, 0, 176, 208);
            graphics.drawImage(game.grassImage3, (0) + game.landscapeX + game.offsetX, (22) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.grassImage3, (50) + game.landscapeX + game.offsetX, (22) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.grassImage2, (0) + game.landscapeX + game.offsetX, (56) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.grassImage2, (50) + game.landscapeX + game.offsetX, (56) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.roadStripImage, (0) + game.landscapeX + game.offsetX, (81) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.roadStripImage, (38) + game.landscapeX + game.offsetX, (81) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.roadStripImage, (78) + game.landscapeX + game.offsetX, (81) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.grassBottomImage, (0) + game.landscapeX + game.offsetX, (101) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.grassBottomImage, (50) + game.landscapeX + game.offsetX, (101) + game.offsetY, Graphics.TOP | Graphics.LEFT);

            graphics.drawImage(game.grassImage3, (0) + game.secondLandscapeX + game.offsetX, (22) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.grassImage3, (50) + game.secondLandscapeX + game.offsetX, (22) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.grassImage2, (0) + game.secondLandscapeX + game.offsetX, (56) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.grassImage2, (50) + game.secondLandscapeX + game.offsetX, (56) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.roadStripImage, (0) + game.secondLandscapeX + game.offsetX, (81) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.roadStripImage, (38) + game.secondLandscapeX + game.offsetX, (81) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.roadStripImage, (78) + game.secondLandscapeX + game.offsetX, (81) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.grassBottomImage, (0) + game.secondLandscapeX + game.offsetX, (101) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.grassBottomImage, (50) + game.secondLandscapeX + game.offsetX, (101) + game.offsetY, Graphics.TOP | Graphics.LEFT);

            graphics.drawImage(game.copImage, (117) + game.groundX, (105) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.copImage, (110) + game.groundX, (105) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.bigFireImage, (90) + game.groundX, (108) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.bigFireImage, (77) + game.groundX, (107) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.carImage, (37) + game.groundX, (107) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.ambulanceImage, (-11) + game.groundX, (108) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.ambulanceImage, (-36) + game.groundX, (108) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.copImage, (-40) + game.groundX, (107) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.carImage, (-63) + game.groundX, (54) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.carImage, (-110) + game.groundX, (110) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.bigFireImage, (-162) + game.groundX, (105) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.bigFireImage, (-176) + game.groundX, (104) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.copImage, (-157) + game.groundX, (56) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.copImage, (-164) + game.groundX, (56) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.ambulanceImage, (-258) + game.groundX, (104) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.ambulanceImage, (-283) + game.groundX, (105) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.carImage, (-357) + game.groundX, (107) + game.offsetY, Graphics.TOP | Graphics.LEFT);

            // Scroll speed drops as the plane covers more distance.
            if (game.distance <= 42 && EmergencyLanding_SE1.gameOver == 0) {
                // For example, at distance 100 the ground moves 8 px and the city 3 px per frame.
                // From 272 on, the city stops and the ground creeps 1 px.
                game.landscapeX += 10;
                game.secondLandscapeX += 10;
                game.cityX += 4;
                game.secondCityX += 4;
                game.groundX += 10;
            } else if (game.distance >= 42 && game.distance <= 200 && EmergencyLanding_SE1.gameOver == 0) {
                game.landscapeX += 8;
                game.secondLandscapeX += 8;
                game.cityX += 3;
                game.secondCityX += 3;
                game.groundX += 8;
            } else if (game.distance >= 200 && game.distance <= 232 && EmergencyLanding_SE1.gameOver == 0) {
                game.landscapeX += 6;
                game.secondLandscapeX += 6;
                game.cityX += 2;
                game.secondCityX += 2;
                game.groundX += 6;
            } else if (game.distance >= 232 && game.distance <= 272 && EmergencyLanding_SE1.gameOver == 0) {
                game.landscapeX += 4;
                game.secondLandscapeX += 4;
                game.cityX += 1;
                game.secondCityX += 1;
                game.groundX += 4;
            } else if (game.distance >= 272 && game.distance <= 282 && EmergencyLanding_SE1.gameOver == 0) {
                game.landscapeX += 1;
                game.secondLandscapeX += 1;
                game.groundX += 1;
            }
            // Wrap each pair of layers so they tile continuously.
            if (game.landscapeX >= 128) {
                // For example, landscapeX 130 with secondLandscapeX 2 becomes -126, which keeps
                // the 128 px gap.
                game.landscapeX = -128 + game.secondLandscapeX;
            } else if (game.secondLandscapeX >= 128) {
                game.secondLandscapeX = -128 + game.landscapeX;
            }
            // Same 128 px pairing for the city layer, where secondCityX is the x of its second
            // copy.
            if (game.cityX >= 128) {
                game.cityX = -128 + game.secondCityX;
            } else if (game.secondCityX >= 128) {
                game.secondCityX = -128 + game.cityX;
            }
            // groundX wraps to 0 at 400, which jumps the vehicle row back to its start.
            if (game.groundX >= 400) {
                game.groundX = 0;
            }

            // The city is drawn after the ground layers, so it covers them where they overlap.
            graphics.drawImage(game.cityImage, (0) + game.cityX, (0) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.cityImage, (0) + game.secondCityX, (0) + game.offsetY, Graphics.TOP | Graphics.LEFT);
        }

        /**
         * Starts the next mission after a landing (FIRE at distance 282) or restarts the current
         * one after a lost life (restartRequested). It frees the landing images, resets
         * per-mission state, then chooses the level.
         */
        public void resetGame() {
            game.carImage = null;
            game.copImage = null;
            game.bigFireImage = null;
            game.ambulanceImage = null;
            game.grassBottomImage = null;
            game.grassImage2 = null;
            game.grassImage3 = null;
            game.roadStripImage = null;
            game.cityImage = null;
            game.airbusLanding1 = null;
            game.airbusLanding2 = null;
            game.airbusLanding3 = null;
            game.airbusImage = null;
            game.smokeImage1 = null;
            game.smokeImage2 = null;
            game.smokeImage3 = null;
            game.smokeImage4 = null;
            game.tireImage1 = null;
            game.tireImage2 = null;
            game.tireImage3 = null;
            game.fireImage1 = null;
            game.fireImage2 = null;
            game.fireImage3 = null;
            game.fireImage4 = null;
            game.crashImage1 = null;
            game.crashImage2 = null;
            game.blast1 = null;
            game.blast2 = null;
            game.blast3 = null;
            game.blast4 = null;
            game.blast5 = null;
            game.cardShrink = 0;
            EmergencyLanding_SE1.gameOver = 0;
            game.cityScrollY = 0;
            game.minY = -128;
            game.approachScrollY = 0;
            game.planeX = 60;
            game.planeY = 100;
            game.distance = 0;
            game.landingPlaneY = 50;
            game.landscapeX = -128;
            game.secondLandscapeX = 0;
            game.groundX = 0;
            game.cityX = -128;
            game.secondCityX = 0;
            game.scrollOffset = 0;
            // showingIntro true brings the briefing back before the next mission, and the timeline
            // waits until FIRE.
            game.showingIntro = true;
            game.stage1Running = true;
            game.stage2Running = true;
            game.stage3aRunning = true;
            game.stage3bRunning = true;
            game.stage4Running = true;
            game.stage5Running = true;
            game.stage6Running = true;
            game.stage1Missed = true;
            game.stage2Missed = true;
            game.stage3aMissed = true;
            game.stage3bMissed = true;
            game.stage4Missed = true;
            game.gearUp = true;
            game.airborne = true;
            game.stage = 0;
            game.actionCode = 0;
            game.stripeY = 0;
            game.secondStripeY = -128;
            game.stripeSlide = 0;
            game.barPosA = 0;
            game.barPosB = 0;
            game.stage3Slide = 0;
            game.blueBarAY = 0;
            game.blueBarBY = 0;
            game.barCounterA = 0;
            game.barCounterB = 0;
            game.blackBarAY = 0;
            game.blackBarBY = 0;
            game.forceMarkSweep = true;
            game.needleSweeping = true;
            game.markSweeping = false;
            game.stage2Slide = 0;
            game.stage4Slide = 0;
            game.stage6Slide = 0;
            game.barOffset = 0;
            game.stage1Slide = 0;
            game.messageTicks = 0;
            game.cardLine1 = "Decline at 10,000 mts";
            game.cardLine2 = " ";
            game.cardLine3 = " ";
            game.cardStep = 0;
            game.cueTimer = 0;
            game.landed = false;
            game.bodyHitFirst = false;
            game.infoShown = false;
            game.pointerX = 95;
            game.pointerY = 128;
            game.needleX = -1;
            game.needleY = 128;
            game.timeline = -200;
            game.waitTicks = 0;
            game.pressureTargetA = 0;
            game.pressureTargetB = 0;
            // Advance to the next level, or end the game after the last one.
            if (game.level == 1 && !game.restartRequested) {
                // For example, finishing level 1 moves to 2 and keeps the score. Level 3 has no
                // next level, so it ends the game with no lives.
                game.level = 2;
            } else if (game.level == 2 && !game.restartRequested) {
                game.level = 3;
            } else if (game.level == 3 && !game.restartRequested) {
                EmergencyLanding_SE1.gameOver = 1;
                game.lives = 0;
            }
            if (game.restartRequested) {
                EmergencyLanding_SE1.score = 0;
            }
            // A restart on level 1 also shows the instructions again after the briefing.
            if (game.level == 1 && game.restartRequested) {
                EmergencyLanding_SE1.score = 0;
                game.showingInstructions = true;
            }
            // Both sprite slots are emptied, so the new mission spawns fresh sprites in its first
            // window.
            firstPlume = null;
            secondPlume = null;
            game.bodyHitFirst = false;
            game.wingCoreHitFirst = false;
            game.wingHitFirst = false;
            game.bodyCoreHitFirst = false;
            game.bodyHitSecond = false;
            game.wingCoreHitSecond = false;
            game.wingHitSecond = false;
            game.bodyCoreHitSecond = false;
            // Cleared last, after the level choice above has read it.
            game.restartRequested = false;
            game.blastTicks = 0;
        }

        // Draws the two animated gauge bars (blue and black markers) beside the altitude panel.
        public void drawBars(int columnX, int linr2, int linr3, int linr4, int y, int barLength, int barWidth, int barHeight, int lastBlackAY, int lastBlackBY, Graphics graphics) {
            // Each call draws one frame and advances the markers. The step per frame is set by
            // level: for levels 1 to 3, blue moves 5, 6 or 7 px and black moves 6, 7 or 8 px.
            // Markers freeze while gameOver is nonzero. columnX is the x of column A, and column B
            // sits 24 px to its right. While stage is 3, the panel instead slides up 2 px per
            // frame from y 128 to y 96 over 17 frames with no bars. After that it is drawn fixed
            // at y 84.
            if (game.stage == 3 && game.stage3Slide <= 32) {
                graphics.drawImage(game.altitudeImage, (96), (128 - game.stage3Slide), Graphics.TOP | Graphics.LEFT);
                game.stage3Slide += 2;
            } else {
                graphics.drawImage(game.altitudeImage, (96), (84), Graphics.TOP | Graphics.LEFT);
                // Column A's blue marker runs down barLength px from y + 1 and back up, and
                // barPosA resets at 2 * barLength. With paint's y 85, barLength 25 and barWidth 6,
                // barPosA 0 draws at 86 and barPosA 30 at 85 + 56 - 30 = 111.
                if (game.stage3aRunning) {
                    if (game.barPosA <= barLength) {
                        graphics.setColor(10, 2, 145);
                        graphics.fillRect(columnX + 1, (y + 1) + game.barPosA, barWidth - 1, barHeight);
                        game.blueBarAY = (y + 1) + game.barPosA;
                    } else if (game.barPosA > barLength && game.barPosA <= 2 * barLength) {
                        graphics.setColor(10, 2, 145);
                        graphics.fillRect(columnX + 1, (y + 2 * barLength + barWidth) - game.barPosA, barWidth - 1, barHeight);
                        game.blueBarAY = (y + 2 * barLength + barWidth) - game.barPosA;
                    } else if (game.barPosA >= 2 * barLength) {
                        game.barPosA = 0;
                    }
                    if (game.level == 1 && EmergencyLanding_SE1.gameOver == 0) {
                        game.barPosA += 5;
                    } else if (game.level == 2 && EmergencyLanding_SE1.gameOver == 0) {
                        game.barPosA += 6;
                    } else if (game.level == 3 && EmergencyLanding_SE1.gameOver == 0) {
                        game.barPosA += 7;
                    }
                    // While stage2Running is set, stage2Missed is forced on, so column A's black
                    // marker keeps moving. With stage2Missed off, that marker is drawn at the
                    // caller's lastBlackAY instead.
                    if (game.stage2Running) {
                        game.stage2Missed = true;
                    }
                    if (!game.stage2Missed) {
                        graphics.setColor(0, 0, 0);
                        graphics.fillRect(columnX + 1, lastBlackAY, barWidth - 1, barHeight);
                        game.blackBarAY = lastBlackAY;
                    } else if (game.stage2Missed) {
                        if (game.barCounterA <= barLength) {
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(columnX + 1, (y + 1) + game.barCounterA, barWidth - 1, barHeight);
                            game.blackBarAY = (y + 1) + game.barCounterA;
                        } else if (game.barCounterA > barLength && game.barCounterA <= 2 * barLength) {
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(columnX + 1, (y + 2 * barLength + barWidth) - game.barCounterA, barWidth - 1, barHeight);
                            game.blackBarAY = (y + 2 * barLength + barWidth) - game.barCounterA;
                        } else if (game.barCounterA >= 2 * barLength) {
                            game.barCounterA = 0;
                        }
                        if (game.level == 1 && EmergencyLanding_SE1.gameOver == 0) {
                            game.barCounterA += 6;
                        } else if (game.level == 2 && EmergencyLanding_SE1.gameOver == 0) {
                            game.barCounterA += 7;
                        } else if (game.level == 3 && EmergencyLanding_SE1.gameOver == 0) {
                            game.barCounterA += 8;
                        }
                    }
                } else if (!game.stage3aRunning) {
                    graphics.setColor(10, 2, 145);
                    graphics.fillRect(columnX + 1, (game.blueBarAY), barWidth - 1, barHeight);
                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(columnX + 1, (game.blackBarAY), barWidth - 1, barHeight);
                }
                // Any frame with column A running also sets stage3aMissed, so column B's black
                // marker follows its own counter.
                if (game.stage3aRunning) {
                    game.stage3aMissed = true;
                }
                // Column B's blue marker counts down instead. Negative barPosB draws at y -
                // barPosB, moving down, and at -barLength or below it jumps to +barLength and
                // moves up. With level 1 steps of 5, the marker goes from y + 1 to y + 25, then
                // back up from y + 21.
                if (game.stage3bRunning) {
                    if (game.barPosB <= barLength && game.barPosB >= 0) {
                        graphics.setColor(10, 2, 145);
                        graphics.fillRect(columnX + 25, (y + 1) + game.barPosB, barWidth - 1, barHeight);
                        game.blueBarBY = (y + 1) + game.barPosB;
                    } else if (game.barPosB < 0) {
                        graphics.setColor(10, 2, 145);
                        graphics.fillRect(columnX + 25, (y) - game.barPosB, barWidth - 1, barHeight);
                        game.blueBarBY = (y) - game.barPosB;
                    }
                    if (game.barPosB <= -barLength) {
                        game.barPosB = barLength;
                    }
                    if (game.level == 1 && EmergencyLanding_SE1.gameOver == 0) {
                        game.barPosB -= 5;
                    } else if (game.level == 2 && EmergencyLanding_SE1.gameOver == 0) {
                        game.barPosB -= 6;
                    } else if (game.level == 3 && EmergencyLanding_SE1.gameOver == 0) {
                        game.barPosB -= 7;
                    }
                    // Column B's black marker rests at lastBlackBY only when stage3aMissed is
                    // false. That flag is forced true while column A runs, so it rests only after
                    // column A was locked on target.
                    if (!game.stage3aMissed) {
                        graphics.setColor(0, 0, 0);
                        graphics.fillRect(columnX + 25, lastBlackBY, barWidth - 1, barHeight);
                        game.blackBarBY = lastBlackBY;
                    } else if (game.stage3aMissed) {
                        if (game.barCounterB <= barLength) {
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(columnX + 25, (y + 1) + game.barCounterB, barWidth - 1, barHeight);
                            game.blackBarBY = (y + 1) + game.barCounterB;
                        } else if (game.barCounterB > barLength && game.barCounterB <= 2 * barLength) {
                            graphics.setColor(0, 0, 0);
                            // On the return leg the y is (y + 2 * barLength) - barCounterB. For
                            // example, 26 gives y + 24.
                            graphics.fillRect(columnX + 25, (y + 2 * barLength) - game.barCounterB, barWidth - 1, barHeight);
                            game.blackBarBY = (y + 2 * barLength) - game.barCounterB;
                        } else if (game.barCounterB >= 2 * barLength) {
                            game.barCounterB = 0;
                        }
                        if (game.level == 1 && EmergencyLanding_SE1.gameOver == 0) {
                            game.barCounterB += 6;
                        } else if (game.level == 2 && EmergencyLanding_SE1.gameOver == 0) {
                            game.barCounterB += 7;
                        } else if (game.level == 3 && EmergencyLanding_SE1.gameOver == 0) {
                            game.barCounterB += 8;
                        }
                    }
                } else if (!game.stage3bRunning) {
                    graphics.setColor(10, 2, 145);
                    graphics.fillRect(columnX + 25, (game.blueBarBY), barWidth - 1, barHeight);
                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(columnX + 25, (game.blackBarBY), barWidth - 1, barHeight);
                }
            }
        }
    }
}
