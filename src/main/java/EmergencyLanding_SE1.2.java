import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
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

public class EmergencyLanding_SE1 extends MIDlet {

    Display display;

    GameCanvas menuCanvas;

    OptionsForm scoreForm;

    public boolean gameOver2;

    public static byte controlState;

    public static int screenState;

    public static int score;

    public static int bestScore;

    public String parisBriefing = "Members of the Al Daida terrorist group have hijacked flight A-707, headed towards Paris. Your navy seal skills help you to take control of the plane. But the plane has no pilots and you have to make an emergency landing in Paris. Coordinate with Paris control tower and make a safe landing!";
   
    public String bombayBriefing = "Another terrorist group, Al Hushkare toyba, has hijacked a plane, heading towards Bombay. Though you have taken control of flight A-303, the flight has no pilots. You have to make another emergency landing. But in Bombay. Be careful the weather is not very friendly here. Coordinate with Bombay control tower and make a safe landing!";

    public String newYorkBriefing = "After having so many confrontations with hijackers, any plane in the world gets hijacked you are called upon to handle the situation. Another plane, headed towards New York,    has been hijacked. This time by the Fujahbeen. Though the plane is under control, there are no pilots. Another emergency landing for you. Don't be over confident because you have done it in past. The weather conditions are unfriendly and the runway is slippery.";
   
    public String instructionsText = "Instructions to land the plane will appear on the screen.This to be followed by a meter.There will be a stationary mark on the meter and moving  marker which needs to be locked in with the stationary mark to control the plane.Press 5 to lock the meter.When plane out of control, both the markers will be moving. Press 5 to lock the markers together and gain control of the plane.";

    Vector introLines;
    Vector bombayLines;
    Vector endLines;
    Vector instructionLines;

    String saveData;
    String nameBuffer;

    /**
     * codeLabels and scores are parallel six-entry arrays. Index 5 takes each new entry before
     * sortScores runs.
     */
    String[] codeLabels = {"A", "B", "C", "D", "E", "F"};
    int[] scores = {0, 0, 0, 0, 0, 0};

    public TextField nameField;

    boolean drawNeeded = true;

    byte actionCode = 0;

    int alCount;
    int akCount;
    int centerX;
    int centerY;
    private Image backgroundImage2;

    public Image controlImage;

    static class OptionsForm extends Form
            implements CommandListener {

        private Command cancelCommand;
        private Command okCommand;
        private Command retryCommand;
        private TextField nameInput;
        private String playerNameText;
        private int score;
        private int attempts;
        public int pendingSubmit;
        HttpConnection connection;
        private final EmergencyLanding_SE1 midlet;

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

            // A nonzero pendingSubmit advances by one on every tick, and zero means nothing is
            // queued.
            if (pendingSubmit > 0) {
                pendingSubmit++;
            }
            if (pendingSubmit == 1) {
                submit();
            }
        }

        public void submit() {

            // The name goes straight into the query string, so spaces (char 32) are replaced with
            // underscores (char 95) first.
            try { connection = (HttpConnection)Connector.open("http://203.0.113.10/wapsite/SubmitScore.asp?game=EmergencyLanding_SE1&name=" + playerNameText.replace((char)32, (char)95) + "&score=" + score + "&series=60");

            // Calling getLength moves the connection out of setup and sends the request. The
            // response body is never read.
            connection.getLength();
            // Deleting from the last index down empties the form whatever its size.
            for(;0 < this.size();) {
              
               this.delete(this.size()-1);
            }

            this.removeCommand(okCommand);
             this.removeCommand(retryCommand);
                // State 2 returns to the menu canvas. Cancel on either form uses the same state.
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

               // Resetting attempts lets the next Try Again press queue a new submit.
               attempts=0;
                append("Connection Failed\n");

            }
            finally {
                // The connection is null if Connector.open threw. Errors while closing are ignored
                // so they cannot replace the outcome already shown.
                try {
                    if (connection != null) {
                        connection.close();
                    }
                }
                catch (Exception ex) {
                }
               
            }

           
        }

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

              
                // Only the first OK after showScore queues a submit. Later presses are ignored
                // until attempts is reset by showScore, Cancel or a failed submit.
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
                    // Keeps the first item and removes everything after it before appending the
                    // wait message.
                    for(;1< this.size();) 
                    {
                      
                      this.delete(this.size()-1);
                                    
                    }
                    

                    
                    append("Submiting your score please wait...");
                }

            }

        }

        public void showScore(int score, String playerName) {

            this.score = score;
           
            // Both counters are cleared so a freshly shown score is accepted with a single OK.
            pendingSubmit = 0;

            attempts = 0;
            // Keeps its own reference to the name for building the submit URL later.
            playerNameText = new String(playerName);

            
            
            append("Name " + playerName + "\nScore " + score + "\n");
            this.addCommand(okCommand);

        }

        public int getScore() {
            return score;
        }

    }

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
            // The name is capped at 7 characters. The field lives on the midlet so the score
            // handlers can read it.
            midlet.nameField = new TextField("Your name:", "", 7, TextField.ANY);
            this.addCommand(okCommand);
            this.addCommand(cancelCommand);

            append(midlet.nameField);

            setCommandListener(this);
        }

        public void commandAction(Command command, Displayable displayable) {
            if (command == okCommand) {

                // An empty name does nothing and leaves this form on screen.
                if (midlet.nameField.getString().length() != 0) {
                    midlet.nameBuffer = midlet.nameField.getString();

                    // Here score is the outer class's static score, since GameForm has no field of
                    // that name. Slot 5 is overwritten before sorting, so the entry that was last
                    // is always dropped.
                    midlet.scores[5] = score;
                    midlet.codeLabels[5] = midlet.nameBuffer;

                    midlet.sortScores();

                    // High-score table as name/score pairs joined by separator characters
                    midlet.saveData = midlet.codeLabels[0] + "@" + midlet.scores[0] + "/" + midlet.codeLabels[1] + "*" + midlet.scores[1] + "~" + midlet.codeLabels[2] + "^" + midlet.scores[2] + "(" + midlet.codeLabels[3] + ")" + midlet.scores[3] + "!" + midlet.codeLabels[4] + "#" + midlet.scores[4] + "%" + midlet.codeLabels[5] + "&" + midlet.scores[5];

                    // The table is saved before any screen change, so it is kept whichever branch
                    // follows.
                    GameCanvas.saveScores(midlet.saveData);

                    controlState = 0;

                    // With gameOver2 set, the player is offered online submission on a new
                    // OptionsForm in state 11. Otherwise play returns to the menu.
                    if (midlet.gameOver2 == true) {
                        screenState = 11;
                        midlet.scoreForm = new OptionsForm(midlet);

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

                screenState = 2;
                midlet.display.setCurrent(midlet.menuCanvas);
             
            }
        }
    }

    public static class GameCanvas2 extends Canvas {

        private final EmergencyLanding_SE1 game;
 

        class Sprite {

            public byte state = 0;
            public int x = 0;
            public int y = 0;
            public byte kind;
            public int width;
            public int height;

            public Sprite(byte kind, int x, int y) {
                this.kind = kind;
                this.x = x;
                this.y = y;
            }

            public void draw(Graphics g) {


                // Nothing is drawn below y 200 or once introY reaches 2600. Width and height keep
                // their last values, and stay 0 until the first draw.
                if (y > 200 || game.introY >= 2600) {
                    return;
                }

                // Kinds 1 and 2 currently draw the same image, and any other kind draws nothing.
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
        private Sprite firstSprite;
       
        private Sprite farPlume;
      
        private Sprite leftSprite;
        private Sprite centerObstacle;
        private Sprite fifthSprite;

        private ArcState arcState;

        public GameCanvas2(EmergencyLanding_SE1 game) {
            
            this.game = game;
            game.alCount = 95;
            game.centerX = 128;
            game.akCount = -1;
            game.centerY = 128;

            // Each text is wrapped once here with 18 as the width argument. The resulting Vectors
            // are stored on the midlet.
            game.introLines = game.wrapText(game.parisBriefing, 18);
            game.bombayLines = game.wrapText(game.bombayBriefing, 18);
            game.endLines = game.wrapText(game.newYorkBriefing, 18);
            game.instructionLines = game.wrapText(game.instructionsText, 18);


        }

    }


    }
