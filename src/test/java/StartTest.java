import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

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
}
