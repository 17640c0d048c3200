import java.util.TimerTask;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class EmergencyLanding_SE1 extends MIDlet {
    Display display;
    PlayCanvas gameCanvas;
    HallOfFameForm hallOfFameForm;
    public boolean gameOver2;

    public boolean soundOn = true;

    public static byte controlState = 0;
    public static byte savedGameState = 0;
    public static byte gameOver = 0;
    /**
     * Screen id that drives both input and ticking. 2 is the main menu, 15 the pause menu, 17 the
     * screen that picks descriptionVersion, 20 play, 12 the HallOfFameForm. Main menu entries map
     * to menuIndex + 2.
     */
    public static int screenState;

    public static int score;
    public static int menuIndex;
    public static int hero; //Pause menu position

    public String[] mainMenuItems = {
            "Start2play", "Game2play",
            "How2play",   "", "Top Score", "Hall of Fame","About","Exit"
    };

    public String[] pauseMenuItems = {
            "Continue2play", "New Game",
            "Main Menu",  "Exit"
    };

    int scrollY = 0;
    Vector listA;
    Vector listB;
    int descriptionVersion = 1;
    int totallevel = 3;
    int level2 = 3;

    String sourceArcName;

    String[] label = {"A","B","C","D","E","F"};

    /**
     * Parallel to label. Slots 0..4 are the score table and slot 5 holds the most recent score.
     * Both arrays are joined into the string saved on exit.
     */
    int[] scores = {0,0,0,0,0,0};

    public GameForm gameForm = new GameForm(this);
    boolean crashing = false;
    boolean crashed = false;
    boolean engineOut2 = false;
    boolean enginesGreen = false;
    boolean alarmOn = false;
    boolean engineOut = false;
    boolean backedUp = false;
    boolean bonusGiven = false;
    boolean alarmed = false;

    int bossIntro = 0;
    int bossX = -128;
    int alpha2 = 0;
    int frames = 0;
    int bossY = -128;

    int planeSpeed = 0, planeX = 60, planeY = 100;
    int tickCount = 0;
    int birdY = 50;
    int cloudX = -128;
    int groundX = 0;
    int altitude = 0;
    int descentRate = -128;
    int distance = 0;

    boolean startStage = true;
    boolean startGame = true;

    boolean sx = true;
    boolean sy = true;
    boolean sz = true;
    boolean sa = true;
    boolean sb = true;
    boolean sc = true;
    boolean sd = true;
    boolean se = true;
    boolean sf = true;
    boolean sg = true;
    boolean sh = true;
    boolean inflightCommentary = true;

    int stage = 0;

    byte stageMsg = 0; int moveAway = 0;

    int descentStage = 0;

    int gameStage = 0;

    int descentTicks = 0;
    int maxHeight = 0;
    int heightAcc = 0;

    int mercyCount = 0;
    int mercyMode = 0;
    int gearDown = 0;
    int autoCount = 0;

    int descentRounds = 0;
    boolean allowThisThing = true;
    boolean zoomUp = true;
    boolean enginesOn = false;
    int straightDown = 0;
    int displayCrashing = 0;
    int descentZero = 0;
    int creepCount = 0;
    int floatCount = 0;
    int idleCount = 0;
    int lastWipe;
    int floatTimer = 0;

    String str1 = " Decline at 10,000 mts";
    String str2 = " ";
    String str3 = " ";

    int phase = 0;
    int phaseTick = 0;
    int flashTick = 0;
    boolean pilotFlashOn = false;
    int introPhase = -200;
    int rareEvent = 0;
    int lives = 3;

    boolean noTouch = false;
    boolean warning1 = true;
    boolean drawLevel1Dash = true;
    boolean canRestart = false;

    int targetX;
    int targetDx;
    int targetY;
    int baseY;

    // Drives the current screen once per timer tick
    static class FrameTask extends TimerTask {
        private final EmergencyLanding_SE1 outer;

        FrameTask(EmergencyLanding_SE1 midlet) {
            outer = midlet;
        }

        public void run() {
            // Any state other than 20, 11 or 12 ticks menuCanvas, so a new form-based screen needs
            // its own branch here.
            if (screenState == 20) {
                outer.gameCanvas.tick();
            } else if (screenState == 11) {
                outer.scoreForm.tick();
            } else if (screenState == 12) {
                outer.hallOfFameForm.tick();
            } else {
                outer.menuCanvas.tick();
            }
        }
    }

    //==============================================================
    // Canvas for the menus and info screens

    public static class GameCanvas extends Canvas {
        int counter;
        private final EmergencyLanding_SE1 outer;

        public void keyPressed(int key) {
            switch (getGameAction(key)) {
                case UP:
                    if (screenState == 3) {
                        // UP moves the text back toward the top in steps of 75 and never goes
                        // above 0.
                        if (outer.scrollY < 0) {
                            outer.scrollY += 75;
                        }
                        // In state 3, canRestart survives UP only while the view is still at -375,
                        // the position where DOWN set it.
                        if (outer.scrollY != -375) outer.canRestart = false;
                    } else if (screenState == 4) {
                        if (outer.scrollY < 0) {
                            outer.scrollY += 75;
                        }
                        // In state 4, canRestart is cleared only once UP reaches -75. DOWN sets it
                        // at -150.
                        if (outer.scrollY == -75) outer.canRestart = false;
                    } else if (screenState == 17) {
                        // Keeps descriptionVersion within 1..3. UP lowers it and DOWN raises it.
                        if (outer.descriptionVersion > 1 && outer.descriptionVersion <= 3) {
                            outer.descriptionVersion--;
                        }
                    }
                    break;

                case LEFT:
                    // LEFT from 4 jumps to 2, and RIGHT from 2 jumps to 4, so these keys never
                    // select index 3. Other moves wrap, so LEFT from 0 lands on the last entry,
                    // Exit.
                    if (menuIndex == 4 && screenState == 2) {

                        menuIndex = 2;
                    } else if (screenState == 2) {
                        menuIndex--;
                        if (menuIndex < 0)
                            menuIndex = outer.mainMenuItems.length - 1;
                    } else if (screenState == 15) {
                        hero--;
                        if (hero < 0)
                            hero = outer.pauseMenuItems.length - 1;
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
                        hero++;
                        if (hero > outer.pauseMenuItems.length - 1)
                            hero = 0;
                    }

                    break;

                case DOWN:
                    // DOWN is accepted only while scrollY >= -300 in state 3 (>= -75 in state 4),
                    // which bounds how far the text can scroll. canRestart is set on reaching -375
                    // (state 3) or -150 (state 4).
                    if (screenState == 3 && outer.scrollY >= -300) {
                        outer.scrollUp(outer.listA, 5);
                        if (outer.scrollY == -375) outer.canRestart = true;
                    } else if (screenState == 4 && outer.scrollY >= -75) {
                        outer.scrollUp(outer.listB, 5);
                        if (outer.scrollY == -150) outer.canRestart = true;
                    } else if (screenState == 17) {
                        if (outer.descriptionVersion >= 1 && outer.descriptionVersion < 3) {
                            outer.descriptionVersion++;
                        }
                    }
                    break;

                case FIRE:
                    // FIRE and KEY_STAR run identical code for states 7, 10 and 13, so any change
                    // here must be repeated in the KEY_STAR branch.
                    if (screenState == 10 || screenState == 7 || screenState == 13) {
                        if (screenState == 7) {
                            // A fresh form is built on every entry. Setting state 12 is what
                            // routes timer ticks to it.
                            outer.hallOfFameForm = new HallOfFameForm(outer);
                            screenState = 12;
                            outer.hallOfFameForm.mode = 1;
                            outer.display.setCurrent(outer.hallOfFameForm);
                        } else if (screenState == 13) {
                            // This path always opens GameForm with gameOver2 true, without
                            // comparing the score. The KEY_POUND path sets it false and compares
                            // first.
                            outer.gameOver2 = true;
                            gameOver = 1;
                            savedGameState = 0;
                            outer.gameForm = new GameForm(outer);
                            outer.display.setCurrent(outer.gameForm);
                        } else if (screenState == 10) {
                            // State 10 only advances to 13, so a second press is needed before
                            // anything opens.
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
                                outer.hallOfFameForm.mode = 1;
                                outer.display.setCurrent(outer.hallOfFameForm);
                            } else if (screenState == 13) {
                                outer.gameOver2 = true;
                                gameOver = 1;
                                savedGameState = 0;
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
                            outer.gameOver2 = false;
                            gameOver = 1;
                            savedGameState = 0;
                            int currentScore = score;

                            // Slot 5 is overwritten with the latest score each time. GameForm
                            // opens if it beats any one of slots 0..4. For example, with a table
                            // of 50, 40, 30, 20, 10, a score of 15 qualifies because it beats 10.
                            outer.scores[5] = currentScore;
                            if (outer.scores[5] > outer.scores[0] ||
                                    outer.scores[5] > outer.scores[1] ||
                                    outer.scores[5] > outer.scores[2] ||
                                    outer.scores[5] > outer.scores[3] ||
                                    outer.scores[5] > outer.scores[4]) {
                                outer.gameForm = new GameForm(outer);
                                outer.display.setCurrent(outer.gameForm);
                            } else {
                                screenState = 2;
                                gameOver = 1;
                                savedGameState = 0;
                            }
                        } else if (screenState == 17) {
                            screenState = 2;
                        }
                    }
                    break;
            }
        }

        public void performAction() {
            // Any confirmed action clears canRestart, whichever screen it came from.
            outer.canRestart = false;
            if (screenState == 1) {
                screenState = 2;
            } else if (screenState == 2) {
                if (menuIndex == 0) {
                    screenState = 17;
                } else if (menuIndex == 3) {
                    // == compares references. It matches only because the element is assigned from
                    // these same literals, which Java interns. A string built at runtime would
                    // never match, and the entry would always become "Sound(on)".
                    outer.mainMenuItems[3] = outer.mainMenuItems[3] == "Sound(on)" ? "Sound(off)" : "Sound(on)";
                    outer.soundOn = !outer.soundOn;
                    screenState = 2;
                } else if (menuIndex == outer.mainMenuItems.length - 1) {
                    // totallevel is raised to level2 if level2 is higher, so the saved value never
                    // drops below the level just played.
                    if (outer.level2 > outer.totallevel) outer.totallevel = outer.level2;
                    // Record format: label, separator, score for each of the six slots, then "_"
                    // and totallevel. With the initial values this gives
                    // "A@0/B*0~C^0(D)0!E#0%F&0_3". The pause menu's exit builds the same string,
                    // so the two must stay identical.
                    outer.sourceArcName = "" + outer.label[0] + "@" + outer.scores[0]
                            + "/" + outer.label[1] + "*" + outer.scores[1]
                            + "~" + outer.label[2] + "^" + outer.scores[2]
                            + "(" + outer.label[3] + ")" + outer.scores[3]
                            + "!" + outer.label[4] + "#" + outer.scores[4]
                            + "%" + outer.label[5] + "&" + outer.scores[5]
                            + "_" + outer.totallevel;
                    // Scores are saved before destroyApp and notifyDestroyed end the MIDlet.
                    GameCanvas.saveScore(outer.sourceArcName);
                    outer.destroyApp(false);
                    outer.notifyDestroyed();
                } else {
                    // Index 1 goes to state 3, 2 to 4, 4 to 6, 5 to 7 and 6 to 8. FIRE returns to
                    // the menu from states 3, 4, 6 and 8. State 7 is handled in keyPressed.
                    screenState = menuIndex + 2;
                }
            } else if (screenState == 15) {
                // Pause menu: 0 resumes play without a reset, 1 goes to level choice, 2 goes to
                // the main menu, 3 saves and exits.
                if (hero == 0) {
                    screenState = 20;
                    outer.display.setCurrent(outer.gameCanvas);
                } else if (hero == 1) {
                    screenState = 17;
                } else if (hero == 2) {
                    screenState = 2;
                } else if (hero == 3) {
                    if (outer.level2 > outer.totallevel) outer.totallevel = outer.level2;
                    outer.sourceArcName = "" + outer.label[0] + "@" + outer.scores[0]
                            + "/" + outer.label[1] + "*" + outer.scores[1]
                            + "~" + outer.label[2] + "^" + outer.scores[2]
                            + "(" + outer.label[3] + ")" + outer.scores[3]
                            + "!" + outer.label[4] + "#" + outer.scores[4]
                            + "%" + outer.label[5] + "&" + outer.scores[5]
                            + "_" + outer.totallevel;
                    GameCanvas.saveScore(outer.sourceArcName);
                    outer.destroyApp(false);
                    outer.notifyDestroyed();
                }
            } else if (screenState == 17) {
                // The chosen version is copied before resetGame, which leaves level2 untouched.
                outer.level2 = outer.descriptionVersion;
                screenState = 20;
                resetGame();
                gameOver = 0;
                outer.display.setCurrent(outer.gameCanvas);
            } else if (screenState == 3 || screenState == 4 || screenState == 6
                    || screenState == 8) {
                // Resetting scrollY means the next text screen opens at the top.
                screenState = 2;
                outer.scrollY = 0;
            }
        }

        /**
         * Puts all per-game state back to its starting values. A per-game field left out here
         * keeps its value from the previous game. level2, scores, soundOn and lastWipe are not
         * reset.
         */
        public void resetGame() {
            gameOver = 0;
            outer.bossIntro = 0;
            outer.bossX = -128;
            outer.alpha2 = 0;
            outer.planeX = 60;
            outer.planeY = 100;
            outer.tickCount = 0;
            outer.birdY = 50;
            outer.cloudX = -128;
            outer.groundX = 0;
            outer.altitude = 0;
            outer.descentRate = -128;
            outer.distance = 0;
            outer.lives = 3;
            outer.warning1 = true;
            outer.drawLevel1Dash = true;
            outer.startStage = true;
            outer.startGame = true;
            outer.sx = true;
            outer.sy = true;
            outer.sz = true;
            outer.sa = true;
            outer.sb = true;
            outer.sc = true;
            outer.sd = true;
            outer.se = true;
            outer.sf = true;
            outer.sg = true;
            outer.sh = true;
            outer.inflightCommentary = true;
            outer.stage = 0;
            outer.stageMsg = 0;
            outer.rareEvent = 0;
            outer.moveAway = 0;
            outer.descentStage = 0;
            outer.gameStage = 0;
            outer.heightAcc = 0;
            outer.mercyCount = 0;
            outer.mercyMode = 0;
            outer.gearDown = 0;
            outer.autoCount = 0;
            outer.descentRounds = 0;
            outer.frames = 0;
            outer.bossY = -128;
            outer.planeSpeed = 0;
            outer.allowThisThing = true;
            outer.zoomUp = true;
            outer.enginesOn = false;
            outer.noTouch = false;
            outer.straightDown = 0;
            outer.displayCrashing = 0;
            outer.descentZero = 0;
            outer.creepCount = 0;
            outer.floatCount = 0;
            outer.floatTimer = 0;
            outer.flashTick = 0;
            outer.str1 = " Decline at 10,000 mts";
            outer.str2 = " ";
            outer.str3 = " ";
            outer.phase = 0;
            outer.phaseTick = 0;
            outer.crashing = false;
            outer.crashed = false;
            outer.engineOut2 = false;
            outer.enginesGreen = false;
            outer.alarmOn = false;
            outer.engineOut = false;
            outer.backedUp = false;
            outer.bonusGiven = false;
            outer.alarmed = false;
            outer.pilotFlashOn = false;
            // The target fields get non-zero starting values here that their declarations lack, so
            // play must begin through resetGame.
            outer.targetX = 95;
            outer.targetY = 128;
            outer.targetDx = -1;
            outer.baseY = 128;
            outer.introPhase = -200;
            score = 0;
            outer.scrollY = 0;
            outer.idleCount = 0;
            outer.descentTicks = 0;
            outer.maxHeight = 0;
        }

        // Drop references so their memory can be reclaimed
        protected void hideNotify() {
            // Called when this canvas leaves the display, so the menu images are released while
            // another screen is up.
            outer.menuBackgroundImage = null;
            outer.menuTitleImage = null;
            outer.menuPlaneImage = null;
            outer.menuCursorImage = null;
        }

        // Drop references so their memory can be reclaimed
        protected void showNotify() {
            // Called when this canvas becomes current, so the play images are released while menus
            // are shown.
            outer.skyImage = null;
            outer.cloudImage = null;
            outer.sunImage = null;
            outer.planeImage = null;
            outer.planeLeftImage = null;
            outer.planeRightImage = null;
            outer.planeDownImage = null;
            outer.runwayImage = null;
            outer.towerImage = null;
            outer.groundImage = null;
            outer.treeImage = null;
            outer.houseImage = null;
            outer.hillImage = null;
            outer.seaImage = null;
            outer.birdImage = null;
            outer.fireImage = null;
            outer.smokeImage = null;
            outer.explosionImage = null;
            outer.wheelImage = null;
            outer.gearImage = null;
            outer.fuelImage = null;
            outer.gaugeImage = null;
            outer.needleImage = null;
            outer.panelImage = null;
            outer.altimeterImage = null;
            outer.compassImage = null;
            outer.radarImage = null;
            outer.warningImage = null;
            outer.alarmImage = null;
            outer.lightImage = null;
            outer.flagImage = null;
            outer.arrowImage = null;
            outer.digitsImage = null;
            outer.fontImage = null;
            outer.lifeImage = null;
            outer.scoreImage = null;
            outer.bonusImage = null;
            outer.stormImage = null;
            outer.rainImage = null;
            outer.lightningImage = null;
            outer.windImage = null;
            outer.crashImage = null;
            outer.landingImage = null;
            outer.ambulanceImage = null;
            outer.truckImage = null;
            outer.crowdImage = null;
            outer.cityImage = null;
            outer.nightImage = null;
        }
    }
}
