/*
 * JUnit tests that fly missions of EmergencyLanding_SE1 on its game canvas through Phone, painting
 * frames by hand and pressing keys, then reading the game's fields. Each test first calls
 * startMission, which boots a fresh phone, seeds the game's Random and picks a mission through the
 * menus. takeOff then dismisses the briefing and flies one frame. Score, gameOver and screenState
 * are static and survive between phones, so each test depends on Phone's constructor resetting
 * them. Helpers jump the timeline to a stage and paint until a condition holds, with loop limits
 * so a wrong path ends in a failed assertion rather than a hang.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class GameTest {
    Phone phone;
    EmergencyLanding_SE1 game;
    EmergencyLanding_SE1.GameCanvas2 play;

    /** Picks the mission in the menus and returns with its briefing on screen. */
    void startMission(int level) throws Exception {
        phone = Phone.start();
        game = phone.midlet;
        // A fixed seed makes every random draw repeat on each run, so the frame counts and the hit
        // in the lives test come out the same.
        game.random = new Random(7);
        EmergencyLanding_SE1.GameCanvas menu = game.menuCanvas;
        // Twenty-one frames carry the menu canvas past its opening screen, then the first FIRE
        // reaches the main menu and the second opens mission selection (screen states 2 and 17 in
        // MenuTest).
        Phone.paint(menu, 21);
        Phone.press(menu, Canvas.FIRE);
        Phone.press(menu, Canvas.FIRE);
        for (int i = 1; i < level; i++) {
            Phone.press(menu, Canvas.DOWN);
        }
        Phone.press(menu, Canvas.FIRE);
        play = game.gameCanvas;
        // Display.setCurrent is asynchronous, so this waits until the game canvas is really shown.
        phone.current(EmergencyLanding_SE1.GameCanvas2.class);
    }

    /** Dismisses the briefing (and on mission 1 the instructions) and flies the first frame. */
    void takeOff() {
        Phone.press(play, Canvas.FIRE);
        if (game.level == 1) {
            Phone.press(play, Canvas.FIRE);
        }
        Phone.paint(play, 1);
        // The briefing holds the timeline at -200, and one flown frame moves it by 2, to -198.
        assertEquals(-198, game.timeline);
    }

    /** Flies until the stage's instrument has slid in. */
    void paintUntilStage(int stage) {
        boolean ready = false;
        // Stage 5 counts as ready as soon as it is reached, while stages 1 and 6 also wait for
        // their slide counters; any other stage would run all 400 frames.
        for (int i = 0; i < 400 && !(game.stage == stage && ready); i++) {
            Phone.paint(play, 1);
            ready = stage == 1 ? game.stage1Slide > 20 : stage == 6 ? game.stage6Slide > 35 : stage == 5;
        }
        assertEquals(stage, game.stage);
    }

    @Test
    public void briefingScrollsAndHoldsTheFlightUntilFire() throws Exception {
        startMission(1);
        Phone.paint(play, 3);
        assertEquals(-200, game.timeline);
        for (int i = 0; i < 4; i++) {
            Phone.press(play, Canvas.DOWN);
        }
        // Three steps of 75 reach -225 and the fourth DOWN is refused at the end of the list,
        // which sets atListEnd.
        assertEquals(-225, game.scrollOffset);
        assertTrue(game.atListEnd);
        Phone.press(play, Canvas.UP);
        assertEquals(-150, game.scrollOffset);
        assertFalse(game.atListEnd);
        Phone.press(play, Canvas.FIRE);
        // FIRE leaves the briefing with the scroll reset, and on mission 1 the instructions that
        // follow hold the timeline as well.
        assertEquals(0, game.scrollOffset);
        assertTrue(game.showingInstructions);
        Phone.paint(play, 3);
        assertEquals(-200, game.timeline);
        Phone.press(play, Canvas.FIRE);
        Phone.paint(play, 1);
        assertEquals(-198, game.timeline);
    }

    @Test
    public void rightAndSixFlyRightLeftAndFourFlyLeftWithinTheClamp() throws Exception {
        startMission(2);
        takeOff();
        Phone.press(play, Canvas.RIGHT);
        Phone.paint(play, 2);
        // Two frames with RIGHT held move the plane 6 pixels, and one frame with 4 moves it back
        // 3, so the plane moves 3 per frame from 60.
        assertEquals(66, game.planeX);
        play.keyReleased(play.getKeyCode(Canvas.RIGHT));
        Phone.paint(play, 1);
        assertEquals(66, game.planeX);
        play.keyPressed(Canvas.KEY_NUM4);
        Phone.paint(play, 1);
        assertEquals(63, game.planeX);
        play.keyReleased(Canvas.KEY_NUM4);
        Phone.press(play, Canvas.LEFT);
        Phone.paint(play, 30);
        // Thirty frames left would reach 63 - 90 = -27, so 6 is the clamp; forty frames on 6 would
        // pass 99 in the same way.
        assertEquals(6, game.planeX);
        play.keyReleased(play.getKeyCode(Canvas.LEFT));
        play.keyPressed(Canvas.KEY_NUM6);
        Phone.paint(play, 40);
        assertEquals(99, game.planeX);
    }

    @Test
    public void aHitCostsALifeAndReplaysTheLevelAndTheLastLifeEndsAtTheSubmitScreen() throws Exception {
        startMission(2);
        takeOff();
        EmergencyLanding_SE1.score = 2000;
        // The 3000-frame limit only bounds the wait for the seeded flight to hit something and set
        // gameOver to 1.
        for (int i = 0; i < 3000 && EmergencyLanding_SE1.gameOver == 0; i++) {
            Phone.paint(play, 1);
        }
        assertEquals(1, EmergencyLanding_SE1.gameOver);
        int timeline = game.timeline;
        Phone.paint(play, 16);
        assertEquals(timeline, game.timeline);
        // During the blast the timeline stays frozen while blastTicks counts up.
        assertTrue(game.blastTicks >= 15);
        Phone.press(play, Canvas.FIRE);
        assertEquals(2, game.lives);
        // The 2000 points set before the flight are lost, and the same level starts over from its
        // briefing.
        assertEquals(0, EmergencyLanding_SE1.score);
        assertEquals(0, EmergencyLanding_SE1.gameOver);
        assertEquals(2, game.level);
        assertEquals(-200, game.timeline);
        assertTrue(game.showingIntro);
        assertFalse(game.restartRequested);

        // With no lives left, the next hit ends the game at screen state 13, the submit question
        // that ScoreTest reaches through showSubmitQuestion.
        game.lives = 0;
        takeOff();
        for (int i = 0; i < 3000 && EmergencyLanding_SE1.gameOver == 0; i++) {
            Phone.paint(play, 1);
        }
        Phone.paint(play, 16);
        Phone.press(play, Canvas.FIRE);
        assertEquals(13, EmergencyLanding_SE1.screenState);
    }

    /** Presses FIRE while the bar slides in, once to lock it, and once more on the locked bar. */
    void lockStage1(boolean onTheMark) {
        game.timeline = 90;
        Phone.paint(play, 8);
        Phone.press(play, Canvas.FIRE);
        paintUntilStage(1);
        // Paints until the bar's distance from its target is within 3 when onTheMark is true, or
        // beyond 3 when it is false.
        for (int i = 0; i < 100 && Math.abs(game.barY - game.barTargetY) <= 3 != onTheMark; i++) {
            Phone.paint(play, 1);
        }
        Phone.press(play, Canvas.FIRE);
        Phone.press(play, Canvas.FIRE);
        assertFalse(game.stage1Running);
        assertEquals(290, game.timeline);
        Phone.paint(play, 6);
    }

    @Test
    public void aLockOnTheMarkScores1000AndWellDone() throws Exception {
        startMission(1);
        takeOff();
        lockStage1(true);
        assertEquals(1000, EmergencyLanding_SE1.score);
        assertFalse(game.stage1Missed);
        assertEquals(" Well Done!", game.cardLine1);
        assertEquals(0, game.offsetX);
    }

    @Test
    public void aLockOffTheMarkScoresNothingAndShakesTheView() throws Exception {
        startMission(1);
        takeOff();
        lockStage1(false);
        assertEquals(0, EmergencyLanding_SE1.score);
        assertTrue(game.stage1Missed);
        assertEquals(" Plane out of control ", game.cardLine1);
        assertTrue(game.offsetX != 0);
    }

    /** Flies from a locked stage 4 to the gear card, lowers the gear and waits for stage 6. */
    void lowerTheGearIntoStage6() {
        // Clears the stage 4 miss and jumps the timeline so that painting reaches stage 5, the
        // gear card.
        game.stage4Missed = false;
        game.timeline = 2598;
        paintUntilStage(5);
        Phone.press(play, Canvas.FIRE);
        paintUntilStage(6);
    }

    @Test
    public void gearThenALockedLandingLeadsToTheNextMission() throws Exception {
        startMission(1);
        takeOff();
        EmergencyLanding_SE1.score = 4000;
        lowerTheGearIntoStage6();
        assertFalse(game.gearUp);
        // Copying the needle's drawn angle onto the mark puts the needle exactly on it, so FIRE
        // locks the landing and adds 1000 points to the 4000.
        game.markDrawnAngle = game.needleDrawnAngle;
        Phone.press(play, Canvas.FIRE);
        assertFalse(game.airborne);
        assertEquals(5000, EmergencyLanding_SE1.score);
        // The roll stops at a distance of 282 without ending the game; the next FIRE starts
        // mission 2 and keeps the score, unlike a lost life.
        for (int i = 0; i < 400 && game.distance < 282; i++) {
            Phone.paint(play, 1);
        }
        assertEquals(282, game.distance);
        assertEquals(0, EmergencyLanding_SE1.gameOver);
        Phone.press(play, Canvas.FIRE);
        assertEquals(2, game.level);
        assertTrue(game.showingIntro);
        assertEquals(-200, game.timeline);
        assertEquals(0, game.distance);
        assertEquals(5000, EmergencyLanding_SE1.score);
    }

    @Test
    public void continueFromThePauseMenuInStage6StillLocksTheLanding() throws Exception {
        startMission(1);
        takeOff();
        lowerTheGearIntoStage6();
        play.keyPressed(Canvas.KEY_STAR);
        phone.current(EmergencyLanding_SE1.GameCanvas.class);
        // Waits for the menu canvas to release the game canvas's images before the pause menu is
        // painted; FIRE on the first pause item then resumes the flight.
        for (int i = 0; i < 1000 && game.speedometerImage != null; i++) {
            Thread.sleep(10);
        }
        Phone.paint(game.menuCanvas, 1);
        Phone.press(game.menuCanvas, Canvas.FIRE);
        phone.current(EmergencyLanding_SE1.GameCanvas2.class);
        Phone.paint(play, 3);
        assertEquals(6, game.stage);
        game.markDrawnAngle = game.needleDrawnAngle;
        Phone.press(play, Canvas.FIRE);
        assertFalse(game.airborne);
    }

    @Test
    public void poundPausesAndResumes() throws Exception {
        startMission(3);
        takeOff();
        play.keyPressed(Canvas.KEY_POUND);
        assertTrue(game.paused);
        Phone.paint(play, 5);
        // While paused, five frames leave the timeline at -198; after the second POUND one frame
        // moves it on to -196.
        assertEquals(-198, game.timeline);
        play.keyPressed(Canvas.KEY_POUND);
        Phone.paint(play, 1);
        assertEquals(-196, game.timeline);
    }
}
