import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class StartTest {
    @Test
    public void splashFillsTheTrigTablesThenFireOpensTheMainMenu() throws Exception {
        Phone phone = Phone.start();
        EmergencyLanding_SE1.GameCanvas menu = phone.midlet.menuCanvas;
        Thread.sleep(300);
        Phone.paint(menu, 20);
        assertEquals(0, EmergencyLanding_SE1.screenState);
        Phone.paint(menu, 1);
        assertEquals(1, EmergencyLanding_SE1.screenState);
        assertEquals(500, phone.midlet.trigTable[0][60]);
        assertEquals(-1000, phone.midlet.trigTable[1][90]);
        assertEquals(1000, phone.midlet.trigTable[0][0]);
        assertEquals(-866, phone.midlet.trigTable[1][60]);
        Phone.paint(menu, 3);
        Phone.press(menu, Canvas.FIRE);
        assertEquals(2, EmergencyLanding_SE1.screenState);
        assertEquals("Start2play", phone.midlet.mainMenuItems[EmergencyLanding_SE1.menuIndex]);
    }

    /** The submit form's tick advances a queued submit by one, so it counts the timer's ticks. */
    @Test
    public void aStartAfterAPauseTicksOnceEvery30MsAndExitStopsTheTicks() throws Exception {
        Phone phone = Phone.start();
        EmergencyLanding_SE1 game = phone.midlet;
        MIDletAccess access = MIDletBridge.getMIDletAccess(game);
        access.pauseApp();
        access.startApp();
        game.scoreForm = new EmergencyLanding_SE1.OptionsForm(game);
        game.scoreForm.pendingSubmit = 2;
        EmergencyLanding_SE1.screenState = 11;
        long start = System.nanoTime();
        Thread.sleep(600);
        int ticks = game.scoreForm.pendingSubmit - 2;
        assertTrue(ticks + " ticks", ticks <= (System.nanoTime() - start) / 30000000 + 2);

        EmergencyLanding_SE1.screenState = 2;
        EmergencyLanding_SE1.menuIndex = 7;
        Phone.press(game.menuCanvas, Canvas.FIRE);
        EmergencyLanding_SE1.screenState = 11;
        Thread.sleep(100);
        int after = game.scoreForm.pendingSubmit;
        Thread.sleep(300);
        assertEquals(after, game.scoreForm.pendingSubmit);
        EmergencyLanding_SE1.screenState = 2;
    }
}
