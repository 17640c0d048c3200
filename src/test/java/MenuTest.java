/*
 * Tests for the menu canvas: main menu navigation, the scrolling briefing and controls screens,
 * the score table saved on exit, mission selection, the pause menu, and the hand-off of images
 * between the two canvases. The @Before method boots a phone with empty storage, paints past the
 * opening screen and presses FIRE, so every test begins on the main menu with screenState 2. The
 * tests follow the menus through the static screenState and menuIndex fields: 17 is mission
 * selection, 20 is flight on the game canvas and 15 is the pause menu. Some tests set these
 * statics directly to reach a screen without pressing keys.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {
    Phone phone;
    EmergencyLanding_SE1 game;
    EmergencyLanding_SE1.GameCanvas menu;

    @Before
    public void reachTheMainMenu() throws Exception {
        phone = Phone.start();
        game = phone.midlet;
        menu = game.menuCanvas;
        Phone.paint(menu, 21);
        Phone.press(menu, Canvas.FIRE);
        assertEquals(2, EmergencyLanding_SE1.screenState);
    }

    String item() {
        // Reads the label under the static menuIndex, so tests can check where a key moved the
        // mark by its name.
        return game.mainMenuItems[EmergencyLanding_SE1.menuIndex];
    }

    @Test
    public void leftAndRightWrapAndSkipTheBlankItemAndFireOpensTheScreens() {
        // LEFT from the first item wraps to the last item, Exit, and RIGHT wraps back.
        Phone.press(menu, Canvas.LEFT);
        assertEquals("Exit", item());
        Phone.press(menu, Canvas.RIGHT);
        assertEquals("Start2play", item());
        Phone.press(menu, Canvas.RIGHT);
        Phone.press(menu, Canvas.RIGHT);
        // Two RIGHTs from Start2play reach How2play, and one more reaches Top Score, which
        // menuIndex 4 opens in the saved-table test; index 3 is passed over in both directions.
        assertEquals("How2play", item());
        Phone.press(menu, Canvas.RIGHT);
        assertEquals("Top Score", item());
        Phone.press(menu, Canvas.LEFT);
        assertEquals("How2play", item());
        Phone.press(menu, Canvas.LEFT);
        Phone.press(menu, Canvas.FIRE);
        assertEquals(3, EmergencyLanding_SE1.screenState);
        Phone.press(menu, Canvas.FIRE);
        assertEquals(2, EmergencyLanding_SE1.screenState);
        Phone.press(menu, Canvas.RIGHT);
        // STAR opens the marked item as FIRE does, here How2play at screen state 4.
        menu.keyPressed(Canvas.KEY_STAR);
        assertEquals(4, EmergencyLanding_SE1.screenState);
        Phone.press(menu, Canvas.FIRE);
        Phone.press(menu, Canvas.RIGHT);
        Phone.press(menu, Canvas.RIGHT);
        Phone.press(menu, Canvas.RIGHT);
        // FIRE returned to the menu with the mark still on How2play, so three RIGHTs pass Top
        // Score and index 5 to reach About.
        assertEquals("About", item());
        Phone.press(menu, Canvas.FIRE);
        assertEquals(8, EmergencyLanding_SE1.screenState);
        assertTrue(game.aboutLines[1].indexOf("Pocketplay") >= 0);
        // Painting one frame checks that the About screen draws without throwing.
        Phone.paint(menu, 1);
    }

    int downArrowPixel() {
        Image screen = Image.createImage(176, 176);
        menu.paint(screen.getGraphics());
        int[] pixel = new int[1];
        // Paints the menu into a 176 by 176 image and samples one point where the briefing's down
        // arrow is drawn; the test compares it with a pixel of downArrowImage itself.
        screen.getRGB(pixel, 0, 1, 64, 110, 1, 1);
        return pixel[0];
    }

    @Test
    public void briefingScrollsInStepsOf75AndHidesTheDownArrowAtItsEnd() {
        int[] arrow = new int[1];
        game.downArrowImage.getRGB(arrow, 0, 1, 5, 2, 1, 1);
        Phone.press(menu, Canvas.RIGHT);
        Phone.press(menu, Canvas.FIRE);
        assertEquals(arrow[0], downArrowPixel());
        // Five steps of 75 reach -375, and the sixth DOWN is refused and marks the end of the
        // list, which hides the arrow.
        for (int i = 0; i < 6; i++) {
            Phone.press(menu, Canvas.DOWN);
        }
        assertEquals(-375, game.scrollOffset);
        assertTrue(game.atListEnd);
        assertFalse(arrow[0] == downArrowPixel());
        Phone.press(menu, Canvas.UP);
        // One UP moves the list back to -300 and shows the arrow again; FIRE then returns to the
        // main menu with the scroll reset to 0.
        assertEquals(-300, game.scrollOffset);
        assertEquals(arrow[0], downArrowPixel());
        Phone.press(menu, Canvas.FIRE);
        assertEquals(2, EmergencyLanding_SE1.screenState);
        assertEquals(0, game.scrollOffset);
    }

    @Test
    public void controlsScrollTwoStepsAndUpClearsTheEndMark() {
        Phone.press(menu, Canvas.RIGHT);
        Phone.press(menu, Canvas.RIGHT);
        Phone.press(menu, Canvas.FIRE);
        for (int i = 0; i < 4; i++) {
            Phone.press(menu, Canvas.DOWN);
        }
        // The controls screen stops after two steps, at -150; one UP gives -75 and clears the end
        // mark, and further UPs stop at 0.
        assertEquals(-150, game.scrollOffset);
        assertTrue(game.atListEnd);
        Phone.press(menu, Canvas.UP);
        assertEquals(-75, game.scrollOffset);
        assertFalse(game.atListEnd);
        Phone.press(menu, Canvas.UP);
        Phone.press(menu, Canvas.UP);
        assertEquals(0, game.scrollOffset);
    }

    @Test
    public void exitSavesTheTableAndTheNextStartShowsItInTopScore() throws Exception {
        // Only rows 0 and 4 are filled by hand, so the saved text shows whether every row and its
        // order were written.
        game.scoreNames[0] = "ACE";
        game.scores[0] = 7000;
        game.scoreNames[4] = "LAST";
        game.scores[4] = 10;
        // LEFT wraps to Exit, and FIRE on Exit writes the table before it leaves.
        Phone.press(menu, Canvas.LEFT);
        Phone.press(menu, Canvas.FIRE);
        assertEquals("ACE@7000/B*0~C^0(D)0!LAST#10%F&0_3", game.saveData);

        // A second Phone starts the MIDlet again without replacing the record store manager, so it
        // reads the table that Exit just wrote.
        EmergencyLanding_SE1 again = new Phone().midlet;
        assertEquals("ACE", again.scoreNames[0]);
        assertEquals(7000, again.scores[0]);
        assertEquals("LAST", again.scoreNames[4]);
        assertEquals(10, again.scores[4]);
        // The new Phone reset the statics to the first screen, so they are set by hand to put the
        // mark on Top Score in the main menu.
        EmergencyLanding_SE1.screenState = 2;
        EmergencyLanding_SE1.menuIndex = 4;
        Phone.press(again.menuCanvas, Canvas.FIRE);
        assertEquals(6, EmergencyLanding_SE1.screenState);
        Phone.paint(again.menuCanvas, 1);
    }

    /**
     * Only works from the main menu with the mark on Start2play; each DOWN press moves the mission
     * mark one place below mission 1.
     */
    void startMission(int downPresses) throws InterruptedException {
        Phone.press(menu, Canvas.FIRE);
        assertEquals(17, EmergencyLanding_SE1.screenState);
        for (int i = 0; i < downPresses; i++) {
            Phone.press(menu, Canvas.DOWN);
        }
        Phone.press(menu, Canvas.FIRE);
        assertEquals(20, EmergencyLanding_SE1.screenState);
        assertSame(game.gameCanvas, phone.current(EmergencyLanding_SE1.GameCanvas2.class));
    }

    @Test
    public void missionSelectionKeepsTheMarkWithinTheThreeMissionsAndStartsTheMarkedOne() throws Exception {
        Phone.press(menu, Canvas.FIRE);
        // UP on mission 1 and the third DOWN on mission 3 are both refused, which keeps the mark
        // between 1 and 3.
        Phone.press(menu, Canvas.UP);
        assertEquals(1, game.selectedMission);
        for (int i = 0; i < 3; i++) {
            Phone.press(menu, Canvas.DOWN);
        }
        assertEquals(3, game.selectedMission);
        Phone.paint(menu, 1);
        // POUND leaves mission selection for the main menu, but the mark stays on 3, so one UP
        // after reopening starts mission 2.
        menu.keyPressed(Canvas.KEY_POUND);
        assertEquals(2, EmergencyLanding_SE1.screenState);
        Phone.press(menu, Canvas.FIRE);
        Phone.press(menu, Canvas.UP);
        Phone.press(menu, Canvas.FIRE);
        assertEquals(20, EmergencyLanding_SE1.screenState);
        assertEquals(2, game.level);
    }

    @Test
    public void newGameStartsLikeTheFirst() throws Exception {
        startMission(1);
        // Puts the game in the middle of a flight with one life, points and its start flags
        // cleared, so each one shows whether a new game resets it.
        game.timeline = 1500;
        game.lives = 1;
        EmergencyLanding_SE1.score = 3000;
        game.stage1Missed = false;
        game.gearUp = false;
        game.stage1Running = false;
        game.showingIntro = false;
        game.gameCanvas.keyPressed(Canvas.KEY_STAR);
        // Pause item 1 leads to mission selection, where startMission(0) picks mission 1.
        EmergencyLanding_SE1.pauseIndex = 1;
        startMission(0);
        assertEquals(-200, game.timeline);
        assertEquals(3, game.lives);
        assertEquals(0, EmergencyLanding_SE1.score);
        assertEquals(0, EmergencyLanding_SE1.gameOver);
        // Starting again restores the timeline, three lives, zero score and every flag that was
        // cleared above.
        assertTrue(game.stage1Missed && game.gearUp && game.stage1Running && game.showingIntro);
    }

    @Test
    public void pauseMenuWrapsAndEachItemGoesWhereItSays() throws Exception {
        startMission(0);
        game.showingIntro = false;
        game.showingInstructions = false;
        Phone.paint(game.gameCanvas, 5);
        int timeline = game.timeline;
        game.gameCanvas.keyPressed(Canvas.KEY_STAR);
        assertEquals(15, EmergencyLanding_SE1.screenState);
        assertSame(menu, phone.current(EmergencyLanding_SE1.GameCanvas.class));
        Phone.press(menu, Canvas.LEFT);
        // LEFT from item 0 wraps to item 3, and five RIGHTs from 3 go 0, 1, 2, 3 and back to 0.
        assertEquals(3, EmergencyLanding_SE1.pauseIndex);
        for (int i = 0; i < 5; i++) {
            Phone.press(menu, Canvas.RIGHT);
        }
        assertEquals(0, EmergencyLanding_SE1.pauseIndex);
        Phone.paint(menu, 1);
        Phone.press(menu, Canvas.FIRE);
        assertEquals(20, EmergencyLanding_SE1.screenState);
        assertSame(game.gameCanvas, phone.current(EmergencyLanding_SE1.GameCanvas2.class));
        // Item 0 resumes the flight with the timeline where the pause left it.
        assertEquals(timeline, game.timeline);

        game.gameCanvas.keyPressed(Canvas.KEY_STAR);
        Phone.press(menu, Canvas.RIGHT);
        Phone.press(menu, Canvas.FIRE);
        assertEquals(17, EmergencyLanding_SE1.screenState);
        // Setting the screen back to the pause menu keeps pauseIndex where it was, so each RIGHT
        // reaches the next item: 1 leads to mission selection, 2 to the main menu and 3 saves the
        // untouched default table.
        EmergencyLanding_SE1.screenState = 15;
        Phone.press(menu, Canvas.RIGHT);
        Phone.press(menu, Canvas.FIRE);
        assertEquals(2, EmergencyLanding_SE1.screenState);
        EmergencyLanding_SE1.screenState = 15;
        Phone.press(menu, Canvas.RIGHT);
        Phone.press(menu, Canvas.FIRE);
        assertEquals("A@0/B*0~C^0(D)0!E#0%F&0_3", game.saveData);
    }

    @Test
    public void eachCanvasReleasesTheOtherOnesImages() throws Exception {
        startMission(0);
        Phone.paint(game.gameCanvas, 1);
        assertNotNull(game.firePlumeImage);
        game.gameCanvas.keyPressed(Canvas.KEY_STAR);
        phone.current(EmergencyLanding_SE1.GameCanvas.class);
        // Painting the menu canvas frees the game's fire plume image and loads the menu
        // background.
        Phone.paint(menu, 1);
        assertNull(game.firePlumeImage);
        assertNotNull(game.backgroundImage);
        Phone.press(menu, Canvas.FIRE);
        phone.current(EmergencyLanding_SE1.GameCanvas2.class);
        // The pause leaves it waiting until the game canvas has taken back its images after it
        // becomes current.
        Thread.sleep(100);
        assertNull(game.backgroundImage);
        assertNotNull(game.firePlumeImage);
    }
}
