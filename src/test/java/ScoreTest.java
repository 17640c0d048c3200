/*
 * Tests the end-of-game score flow and the online score table against an HTTP ScoreServer started
 * once for the class on a free port. Before each test the server's URL goes into the Score-Server
 * JAD attribute, and then a new phone is booted and taken to the main menu. gameOverWith puts the
 * submit question on screen as the game canvas would. The tests then go through the name form, the
 * submit form at screen state 11 and the Hall of Fame form. get and show read the server's pages
 * directly, both to add rows and to check what the MIDlet sent. One test points the MIDlet at a
 * port that refuses connections, to check its failure screens and its retry.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Scanner;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class ScoreTest {
    static HttpServer server;
    static String serverUrl;
    Phone phone;
    EmergencyLanding_SE1 game;
    EmergencyLanding_SE1.GameCanvas menu;

    @BeforeClass
    public static void startTheScoreServer() throws Exception {
        // Port 0 lets the system choose a free port, and the chosen one is read back to build
        // serverUrl.
        server = ScoreServer.start(0);
        serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // Two rows with a declared length, the second half sent a moment after the first.
        server.createContext("/slow/wapsite/ShowScore.asp", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = "AMY~~99000~~ZED~~98000~~".getBytes("UTF-8");
                // A positive length sends a Content-Length header, so the client knows that more
                // bytes follow the pause.
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body, 0, body.length / 2);
                out.flush();
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                }
                out.write(body, body.length / 2, body.length - body.length / 2);
                out.close();
            }
        });
    }

    @AfterClass
    public static void stopTheScoreServer() {
        server.stop(0);
    }

    @Before
    public void reachTheMainMenu() throws Exception {
        // The attribute is kept in the emulator's shared JAD properties, so it has to be set
        // before the phone is started for the MIDlet to see it.
        Phone.setAppProperty("Score-Server", serverUrl);
        phone = Phone.start();
        game = phone.midlet;
        menu = game.menuCanvas;
        Phone.paint(menu, 21);
        Phone.press(menu, Canvas.FIRE);
    }

    @After
    public void leaveTheForms() {
        // Puts the static screen state back on the main menu after each test.
        EmergencyLanding_SE1.screenState = 2;
    }

    static String get(String page) throws Exception {
        InputStream in = new URL(serverUrl + "/wapsite/" + page).openStream();
        // The \A delimiter makes the whole stream one token, and an empty body gives the empty
        // string.
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        in.close();
        return body;
    }

    static String show(int top) throws Exception {
        return get("ShowScore.asp?game=EmergencyLanding_SE1&series=60&top=" + top);
    }

    void waitFor(int screenState) throws InterruptedException {
        // Polls for up to 10 seconds, because the screen only changes after network work that the
        // test does not wait on otherwise.
        for (int i = 0; i < 1000 && EmergencyLanding_SE1.screenState != screenState; i++) {
            Thread.sleep(10);
        }
        assertEquals(screenState, EmergencyLanding_SE1.screenState);
    }

    /** The game ends as the game canvas ends it, with the submit question on screen. */
    void gameOverWith(int score) throws Exception {
        EmergencyLanding_SE1.score = score;
        game.showSubmitQuestion();
        assertSame(menu, phone.current(EmergencyLanding_SE1.GameCanvas.class));
        assertEquals(13, EmergencyLanding_SE1.screenState);
    }

    EmergencyLanding_SE1.GameForm enterName(String name) throws Exception {
        EmergencyLanding_SE1.GameForm form = (EmergencyLanding_SE1.GameForm) phone.current(EmergencyLanding_SE1.GameForm.class);
        game.nameField.setString(name);
        Phone.command(form, "okCommand");
        return form;
    }

    @Test
    public void nameEntryRefusesAnEmptyNameThenSortsSavesAndReadsTheTableBack() throws Exception {
        // With 350 between 400 and 300, the new row goes to index 2 and 100 moves down to index 5,
        // which the restarted MIDlet reads back.
        int[] table = {500, 400, 300, 200, 100, 0};
        System.arraycopy(table, 0, game.scores, 0, 6);
        gameOverWith(350);
        // STAR answers the submit question and opens the name form; its Cancel command goes back
        // to the main menu.
        menu.keyPressed(Canvas.KEY_STAR);
        Phone.command(phone.current(EmergencyLanding_SE1.GameForm.class), "cancelCommand");
        assertEquals(2, EmergencyLanding_SE1.screenState);
        assertSame(menu, phone.current(EmergencyLanding_SE1.GameCanvas.class));
        gameOverWith(350);
        menu.keyPressed(Canvas.KEY_STAR);
        EmergencyLanding_SE1.GameForm form = enterName("");
        // An empty name is refused: the form stays current and the table's last row stays at 0.
        assertSame(form, phone.current(EmergencyLanding_SE1.GameForm.class));
        assertEquals(0, game.scores[5]);
        enterName("ACE");
        assertEquals(11, EmergencyLanding_SE1.screenState);
        Form submit = (Form) phone.current(EmergencyLanding_SE1.OptionsForm.class);
        assertEquals("Name ACE\nScore 350\n\n", Phone.text(submit));
        assertEquals("A@500/B*400~ACE^350(C)300!D#200%E&100", EmergencyLanding_SE1.GameCanvas.readHighScores());

        EmergencyLanding_SE1 again = new Phone().midlet;
        assertEquals("ACE", again.scoreNames[2]);
        assertEquals(350, again.scores[2]);
        assertEquals(100, again.scores[5]);
    }

    @Test
    public void noOffersTheNameFormOnlyForAScoreThatBeatsTheTableAndThenReturnsToTheMenu() throws Exception {
        int[] table = {50, 40, 30, 20, 10, 0};
        System.arraycopy(table, 0, game.scores, 0, 6);
        gameOverWith(10);
        // POUND answers no; with 10 only equal to the fifth row, the game goes straight back to
        // the main menu.
        menu.keyPressed(Canvas.KEY_POUND);
        assertEquals(2, EmergencyLanding_SE1.screenState);
        gameOverWith(15);
        // A score of 15 beats the fifth row, so even after no the name form appears, and BOB
        // replaces row 4 before the game returns to the menu.
        menu.keyPressed(Canvas.KEY_POUND);
        enterName("BOB");
        assertEquals(2, EmergencyLanding_SE1.screenState);
        assertSame(menu, phone.current(EmergencyLanding_SE1.GameCanvas.class));
        assertEquals(15, game.scores[4]);
        assertEquals("BOB", game.scoreNames[4]);
    }

    @Test
    public void okOnSubmitPointsSendsTheScoreToTheServer() throws Exception {
        gameOverWith(1200);
        // FIRE answers yes; the OK command on the submit form shows the wait text, then returns to
        // the menu once the score is sent.
        Phone.press(menu, Canvas.FIRE);
        enterName("Sky Ace");
        Form submit = (Form) phone.current(EmergencyLanding_SE1.OptionsForm.class);
        Phone.command(submit, "okCommand");
        assertTrue(Phone.text(submit).indexOf("Submiting your score please wait...") >= 0);
        waitFor(2);
        assertSame(menu, phone.current(EmergencyLanding_SE1.GameCanvas.class));
        // The server's listing shows the name with its space changed to an underscore.
        assertTrue(show(100).indexOf("Sky_Ace~~1200~~") >= 0);
    }

    /** Opens the Hall of Fame from its menu item, checks its two rows, and takes Back. */
    Form openTheHallOfFameAndGoBack() throws Exception {
        Phone.press(menu, Canvas.FIRE);
        // FIRE opens the Hall of Fame item and STAR starts the fetch; the loop waits for the
        // heading, since the rows arrive after the form is shown.
        menu.keyPressed(Canvas.KEY_STAR);
        Form hall = (Form) phone.current(EmergencyLanding_SE1.HallOfFameForm.class);
        for (int i = 0; i < 1000 && Phone.text(hall).indexOf("Top 10") < 0; i++) {
            Thread.sleep(10);
        }
        assertTrue(Phone.text(hall), Phone.text(hall).startsWith("Top 10 scores\n\n1. AMY - 99000\n\n2. ZED - 98000\n"));
        Phone.command(hall, "backCommand");
        return hall;
    }

    @Test
    public void hallOfFameListsTheServersBestRows() throws Exception {
        get("SubmitScore.asp?game=EmergencyLanding_SE1&name=ZED&score=98000&series=60");
        get("SubmitScore.asp?game=EmergencyLanding_SE1&name=AMY&score=99000&series=60");
        EmergencyLanding_SE1.menuIndex = 5;
        Phone.press(menu, Canvas.FIRE);
        assertEquals(7, EmergencyLanding_SE1.screenState);
        // Screen state 7 is the Hall of Fame item's own screen, and POUND leaves it for the main
        // menu.
        menu.keyPressed(Canvas.KEY_POUND);
        assertEquals(2, EmergencyLanding_SE1.screenState);
        Form hall = openTheHallOfFameAndGoBack();
        assertEquals(2, EmergencyLanding_SE1.screenState);
        // Back empties the form, so the next visit starts from no rows.
        assertEquals(0, hall.size());
        assertSame(menu, phone.current(EmergencyLanding_SE1.GameCanvas.class));

        Phone.setAppProperty("Score-Server", serverUrl + "/slow");
        openTheHallOfFameAndGoBack();
    }

    @Test
    public void withTheServerDownHallOfFameReturnsToTheMenuAndSubmitOffersTryAgain() throws Exception {
        // Binding a socket to a free port and closing it again leaves that port refusing
        // connections.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        String down = "http://127.0.0.1:" + closed.getLocalPort();
        closed.close();
        Phone.setAppProperty("Score-Server", down);
        EmergencyLanding_SE1.menuIndex = 5;
        Phone.press(menu, Canvas.FIRE);
        // Sent through the display's event thread, so the screen that FIRE sets is shown before
        // the failed fetch shows its alert.
        phone.pressOnTheKeypad(menu, Canvas.FIRE);
        waitFor(2);
        assertEquals("Couldn't retrieve data from the server.", ((Alert) phone.current(Alert.class)).getString());
        assertSame(menu, phone.current(EmergencyLanding_SE1.GameCanvas.class));
        assertEquals(0, game.hallOfFameForm.size());

        gameOverWith(700);
        Phone.press(menu, Canvas.FIRE);
        enterName("RETRY");
        Form submit = (Form) phone.current(EmergencyLanding_SE1.OptionsForm.class);
        Phone.command(submit, "okCommand");
        for (int i = 0; i < 1000 && Phone.text(submit).indexOf("Connection Failed") < 0; i++) {
            Thread.sleep(10);
        }
        // The failed submit leaves the form on its error text, still at screen state 11, where the
        // retry command can send the score again.
        assertEquals("Connection Failed\n\n", Phone.text(submit));
        assertEquals(11, EmergencyLanding_SE1.screenState);
        Phone.setAppProperty("Score-Server", serverUrl);
        // Retry after pointing back at the live server sends the same name and score, and the game
        // then returns to the main menu.
        Phone.command(submit, "retryCommand");
        waitFor(2);
        assertTrue(show(100).indexOf("RETRY~~700~~") >= 0);
    }
}
