import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;

import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.util.JadProperties;
import org.microemu.util.MemoryRecordStoreManager;

/**
 * Test helper: runs the real MIDlet in-process under MicroEmulator, as a phone would start it.
 */
public class Phone {
    static Common common;
    final EmergencyLanding_SE1 midlet;

    /** A phone with empty storage. */
    static Phone start() throws Exception {
        boot();
        common.setRecordStoreManager(new MemoryRecordStoreManager());
        return new Phone();
    }

    /** Starts the MIDlet again on the same phone, storage kept. */
    Phone() throws Exception {
        EmergencyLanding_SE1.screenState = 0;
        EmergencyLanding_SE1.animFrame = 0;
        EmergencyLanding_SE1.menuIndex = 0;
        EmergencyLanding_SE1.pauseIndex = 0;
        EmergencyLanding_SE1.score = 0;
        EmergencyLanding_SE1.gameOver = 0;
        EmergencyLanding_SE1.hasSavedGame = 0;
        MIDletBridge.setThreadMIDletContext(new MIDletContext());
        midlet = (EmergencyLanding_SE1) Class.forName("EmergencyLanding_SE1").newInstance();
        MIDletBridge.setThreadMIDletContext(null);
        MIDletBridge.setCurrentMIDlet(midlet);
        MIDletBridge.getMIDletAccess(midlet).startApp();
    }

    static void boot() throws Exception {
        if (common == null) {
            new Headless();
            common = (Common) MIDletBridge.getMicroEmulator();
            common.initParams(new ArrayList(Arrays.asList(new String[] {"--rms", "memory"})),
                    new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false), J2SEDevice.class);
            // Screens are painted by the tests alone: the MIDlet's timer still runs, but its
            // repaint requests draw nothing, so each test decides when a frame passes.
            Field context = Common.class.getDeclaredField("emulatorContext");
            context.setAccessible(true);
            Object emulatorContext = context.get(common);
            Field display = emulatorContext.getClass().getDeclaredField("displayComponent");
            display.setAccessible(true);
            display.set(emulatorContext, new NoUiDisplayComponent() {
                public void repaintRequest(int x, int y, int width, int height) {
                }
            });
        }
    }

    /** Sets a JAD attribute, read by the MIDlet through getAppProperty. */
    static void setAppProperty(String key, String value) throws Exception {
        boot();
        Field f = Common.class.getDeclaredField("jad");
        f.setAccessible(true);
        if (f.get(common) == null) {
            f.set(common, new JadProperties());
        }
        ((JadProperties) f.get(common)).getMainAttributes().putValue(key, value);
    }

    /** Paints the canvas n times, as n timer ticks would. */
    static void paint(EmergencyLanding_SE1.GameCanvas canvas, int n) {
        Image screen = Image.createImage(176, 176);
        for (int i = 0; i < n; i++) {
            canvas.paint(screen.getGraphics());
        }
    }

    static void paint(EmergencyLanding_SE1.GameCanvas2 canvas, int n) {
        Image screen = Image.createImage(176, 176);
        for (int i = 0; i < n; i++) {
            canvas.paint(screen.getGraphics());
        }
    }

    static void press(EmergencyLanding_SE1.GameCanvas canvas, int gameAction) {
        canvas.keyPressed(canvas.getKeyCode(gameAction));
    }

    static void press(EmergencyLanding_SE1.GameCanvas2 canvas, int gameAction) {
        canvas.keyPressed(canvas.getKeyCode(gameAction));
    }

    /**
     * Presses a key as the keypad does: the display's event thread delivers it, so a screen that
     * the key sets is shown before the event thread does anything else.
     */
    void pressOnTheKeypad(EmergencyLanding_SE1.GameCanvas canvas, int gameAction) {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(canvas.getKeyCode(gameAction));
    }

    /** Gives the form the command kept in its named field, as the soft key would. */
    static void command(Displayable form, String field) throws Exception {
        Field f = form.getClass().getDeclaredField(field);
        f.setAccessible(true);
        ((CommandListener) form).commandAction((Command) f.get(form), form);
    }

    /** The text of a form's items, one line each. */
    static String text(Form form) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < form.size(); i++) {
            text.append(((StringItem) form.get(i)).getText()).append('\n');
        }
        return text.toString();
    }

    /** Waits for Display.setCurrent, which is asynchronous, up to 10 s for a busy machine. */
    Displayable current(Class type) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            Displayable d = midlet.display.getCurrent();
            if (type.isInstance(d)) {
                return d;
            }
            Thread.sleep(10);
        }
        return midlet.display.getCurrent();
    }
}
