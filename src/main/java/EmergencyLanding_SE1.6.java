import java.util.Timer;
import java.util.TimerTask;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class EmergencyLanding_SE1 extends MIDlet {
    Timer timer = new Timer();
    /**
     * 0 while a level is in play, and resetGame sets 1 after level 3. Any nonzero value stops
     * scrolling and marker movement. Being static, it is shared by every game instance.
     */
    public static byte gameOver;
    public static int score;
    public static int bestScore2;
    int scrollOffset = 0;
    /**
     * Levels run 1 to 3, and the bar markers move faster at higher levels.
     */
    int level2 = 3;
    boolean landed;
    boolean crashed = false;
    boolean engineOut2 = false;
    boolean warningShown = false;
    boolean alarmOn = false;
    boolean engineOut = false;
    boolean brakeApplied = false;
    boolean bonusGiven = false;
    boolean alarmed = false;
    int planeSpeed = 0;
    int minY = -128;
    int offsetA = 0;
    int offsetY = 0;
    int offsetX = 0;
    int jetSpeed = 0;
    int bottomBarY = -128;
    int barProgress = 0;
    int planeX = 60;
    int planeY = 100;
    int distance = 0;
    int birdY = 50;
    /**
     * cloudX and cloudX2 start 128 apart, and the wrap in drawBackground keeps that gap.
     */
    int cloudX = -128;
    int cloudX2 = 0;
    int groundX = 0;
    /**
     * farX and descentCount start 128 apart for the same wrap.
     */
    int farX = -128;
    int descentCount = 0;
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
    int delayTicks = 0;
    int blueBarAY = 0;
    int blueBarBY = 0;
    int barCounterA = 0;
    int barCounterB = 0;
    int blackBarAY = 0;
    int blackBarBY = 0;
    boolean throttleEnabled = true;
    boolean flapsEnabled = true;
    boolean gearExtended = false;
    int throttleLevel = 0;
    int flapLevel = 0;
    int gearLevel = 0;
    int barOffset = 0;
    int brakeLevel = 0;
    int waitTicks = 0;
    int messageTicks = 0;
    String declineMessage = " Decline at 10,000 mts";
    String hintMessage = " ";
    String statusMessage = " ";
    int menuStep = 0;
    int animTick = 0;
    int infoTicks = 0;
    boolean infoShown = false;
    int introY = -200;
    int autoTicks = 0;
    int lives = 3;
    boolean restartRequested = false;
    boolean showIntro = true;
    boolean freshStart = true;
    int frameCount;
    int markerX;
    int markerStep;
    int centerX;
    int centerY;
    private Image airbusLanding1;
    private Image airbusLanding2;
    private Image airbusLanding3;
    private Image airbusImage;
    private Image backgroundImage2;
    private Image bush;
    private Image bigFireImage;
    private Image ambulanceImage;
    private Image birdPeck;
    private Image birdFlapB;
    private Image birdFlapA;
    private Image birdGlide;
    private Image grassBottomImage;
    private Image cloud;
    private Image cloudBig;
    private Image cityImage;
    private Image fence;
    private Image panelImage1;
    private Image panelImage2;
    private Image panelImage3;
    public Image crashImage1;
    public Image crashImage2;
    public Image blast1;
    public Image blast2;
    public Image blast3;
    public Image blast4;
    public Image blast5;
    public Image altitudeImage;
    public Image birdHeadDown;
    public Image birdWingUp;
    public Image birdWingMid;
    public Image birdWingLow;

    /**
     * A TimerTask runs on its Timer's background thread, so the game state it reaches is read and
     * written from that thread.
     */
    static class FrameTask extends TimerTask {
        private final EmergencyLanding_SE1 game;

        FrameTask(EmergencyLanding_SE1 game) {
            this.game = game;
        }

        // Drives whichever screen is currently shown.
        public void run() {
            // Any screenState other than 20, 11 or 12 repaints the menu canvas.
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

    public static class GameCanvas extends Canvas {
        private Sprite firstSprite;
        private Sprite farPlume;
        private Sprite leftSprite;
        private Sprite centerObstacle;
        private MenuCanvas menu;
        private final EmergencyLanding_SE1 game;

        class Sprite {

            public byte state = 0;
            public int x = 0;
            public int y = 0;
            public byte kind;
            /**
             * width and height stay 0 until the first draw records the image size.
             */
            public int width;
            public int height;

            public Sprite(byte kind, int x, int y) {
                this.kind = kind;
                this.x = x;
                this.y = y;
            }

            public void draw(Graphics graphics) {
                // Draws only while y is at most 200 and introY is below 2600. Kinds 1 and 2 both
                // draw the fire plume, and any other kind draws nothing.
                if (y <= 200 && game.introY < 2600) {
                    switch (kind) {
                        case 1: {
                            graphics.drawImage(game.firePlumeImage, x, y, Graphics.TOP | Graphics.LEFT);
                            width = game.firePlumeImage.getWidth();
                            height = game.firePlumeImage.getHeight();
                        }
                        break;
                        case 2: {
                            graphics.drawImage(game.firePlumeImage, x, y, Graphics.TOP | Graphics.LEFT);
                            width = game.firePlumeImage.getWidth();
                            height = game.firePlumeImage.getHeight();
                        }
                        break;
                        default:
                            break;
                    }
                }
            }

        }

        /**
         * Paints the whole 176x208 frame from sky to ground and advances every scroll position
         * once per call. Calling it twice in a frame doubles the scroll speed.
         */
        public void drawBackground(Graphics graphics) {
            graphics.setColor(77, 219, 249);
            graphics.fillRect(0, 0, 176, 208);
            graphics.drawImage(game.cloudBig, (0) + game.cloudX + game.offsetX, (22) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.cloudBig, (50) + game.cloudX + game.offsetX, (22) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.cloud, (0) + game.cloudX + game.offsetX, (56) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.cloud, (50) + game.cloudX + game.offsetX, (56) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.fence, (0) + game.cloudX + game.offsetX, (81) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.fence, (38) + game.cloudX + game.offsetX, (81) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.fence, (78) + game.cloudX + game.offsetX, (81) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.grassBottomImage, (0) + game.cloudX + game.offsetX, (101) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.grassBottomImage, (50) + game.cloudX + game.offsetX, (101) + game.offsetY, Graphics.TOP | Graphics.LEFT);

            graphics.drawImage(game.cloudBig, (0) + game.cloudX2 + game.offsetX, (22) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.cloudBig, (50) + game.cloudX2 + game.offsetX, (22) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.cloud, (0) + game.cloudX2 + game.offsetX, (56) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.cloud, (50) + game.cloudX2 + game.offsetX, (56) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.fence, (0) + game.cloudX2 + game.offsetX, (81) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.fence, (38) + game.cloudX2 + game.offsetX, (81) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.fence, (78) + game.cloudX2 + game.offsetX, (81) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.grassBottomImage, (0) + game.cloudX2 + game.offsetX, (101) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.grassBottomImage, (50) + game.cloudX2 + game.offsetX, (101) + game.offsetY, Graphics.TOP | Graphics.LEFT);

            graphics.drawImage(game.bush, (117) + game.groundX, (105) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.bush, (110) + game.groundX, (105) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.bigFireImage, (90) + game.groundX, (108) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.bigFireImage, (77) + game.groundX, (107) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.backgroundImage2, (37) + game.groundX, (107) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.ambulanceImage, (-11) + game.groundX, (108) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.ambulanceImage, (-36) + game.groundX, (108) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.bush, (-40) + game.groundX, (107) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.backgroundImage2, (-63) + game.groundX, (54) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.backgroundImage2, (-110) + game.groundX, (110) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.bigFireImage, (-162) + game.groundX, (105) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.bigFireImage, (-176) + game.groundX, (104) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.bush, (-157) + game.groundX, (56) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.bush, (-164) + game.groundX, (56) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.ambulanceImage, (-258) + game.groundX, (104) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.ambulanceImage, (-283) + game.groundX, (105) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.backgroundImage2, (-357) + game.groundX, (107) + game.offsetY, Graphics.TOP | Graphics.LEFT);

            // Scroll speed drops as the plane covers more distance.
            if (game.distance <= 42 && EmergencyLanding_SE1.gameOver == 0) {
                game.cloudX += 10;
                game.cloudX2 += 10;
                game.farX += 4;
                game.descentCount += 4;
                game.groundX += 10;
            }
            if (game.distance >= 42 && game.distance <= 200 && EmergencyLanding_SE1.gameOver == 0) {
                game.cloudX += 8;
                game.cloudX2 += 8;
                game.farX += 3;
                game.descentCount += 3;
                game.groundX += 8;
            } else if (game.distance >= 200 && game.distance <= 232 && EmergencyLanding_SE1.gameOver == 0) {
                game.cloudX += 6;
                game.cloudX2 += 6;
                game.farX += 2;
                game.descentCount += 2;
                game.groundX += 6;
            } else if (game.distance >= 232 && game.distance <= 272 && EmergencyLanding_SE1.gameOver == 0) {
                game.cloudX += 4;
                game.cloudX2 += 4;
                game.farX += 1;
                game.descentCount += 1;
                game.groundX += 4;
            } else if (game.distance >= 272 && game.distance <= 282 && EmergencyLanding_SE1.gameOver == 0) {
                game.cloudX += 1;
                game.cloudX2 += 1;
                game.groundX += 1;
            }
            // Wrap each pair of layers so they tile continuously.
            if (game.cloudX >= 128) {
                game.cloudX = -128 + game.cloudX2;
            } else if (game.cloudX2 >= 128) {
                game.cloudX2 = -128 + game.cloudX;
            }
            // Same 128 px pairing for the city layer, where descentCount is the x of its second
            // copy.
            if (game.farX >= 128) {
                game.farX = -128 + game.descentCount;
            } else if (game.descentCount >= 128) {
                game.descentCount = -128 + game.farX;
            }
            // Ground objects sit at offsets from -357 to 117. Running groundX from 0 to 399 slides
            // them right across the 176 px screen before the row restarts.
            if (game.groundX >= 400) {
                game.groundX = 0;
            }

            // Drawn after the scroll update and after every other layer. The city uses this
            // frame's positions and paints over the layers above wherever it is opaque, while the
            // other layers show last frame's positions.
            graphics.drawImage(game.cityImage, (0) + game.farX, (0) + game.offsetY, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(game.cityImage, (0) + game.descentCount, (0) + game.offsetY, Graphics.TOP | Graphics.LEFT);
        }

        public void resetGame() {
            // Dropping the image references lets them be garbage collected. They must be loaded
            // again before the next frame draws them.
            game.backgroundImage2 = null;
            game.bush = null;
            game.bigFireImage = null;
            game.ambulanceImage = null;
            game.grassBottomImage = null;
            game.cloud = null;
            game.cloudBig = null;
            game.fence = null;
            game.cityImage = null;
            game.airbusLanding1 = null;
            game.airbusLanding2 = null;
            game.airbusLanding3 = null;
            game.airbusImage = null;
            game.birdPeck = null;
            game.birdFlapB = null;
            game.birdFlapA = null;
            game.birdGlide = null;
            game.panelImage1 = null;
            game.panelImage2 = null;
            game.panelImage3 = null;
            game.birdHeadDown = null;
            game.birdWingUp = null;
            game.birdWingMid = null;
            game.birdWingLow = null;
            game.crashImage1 = null;
            game.crashImage2 = null;
            game.blast1 = null;
            game.blast2 = null;
            game.blast3 = null;
            game.blast4 = null;
            game.blast5 = null;
            game.infoTicks = 0;
            // Cleared before the level step below, so finishing level 3 can still leave gameOver
            // at 1.
            EmergencyLanding_SE1.gameOver = 0;
            game.planeSpeed = 0;
            game.minY = -128;
            game.offsetA = 0;
            game.planeX = 60;
            game.planeY = 100;
            game.distance = 0;
            game.birdY = 50;
            game.cloudX = -128;
            game.cloudX2 = 0;
            game.groundX = 0;
            game.farX = -128;
            game.descentCount = 0;
            game.scrollOffset = 0;
            game.showIntro = true;
            game.firstFrame = true;
            game.drawNeeded = true;
            game.barAOn = true;
            game.barBOn = true;
            game.barCOn = true;
            game.barDOn = true;
            game.barEOn = true;
            game.barFOn = true;
            game.barGOn = true;
            game.barHOn = true;
            game.barIOn = true;
            game.barJOn = true;
            game.barKOn = true;
            game.airborne = true;
            game.stage = 0;
            game.actionCode = 0;
            game.jetSpeed = 0;
            game.bottomBarY = -128;
            game.barProgress = 0;
            game.barPosA = 0;
            game.barPosB = 0;
            game.altitude = 0;
            game.blueBarAY = 0;
            game.blueBarBY = 0;
            game.barCounterA = 0;
            game.barCounterB = 0;
            game.blackBarAY = 0;
            game.blackBarBY = 0;
            game.throttleEnabled = true;
            game.flapsEnabled = true;
            game.gearExtended = false;
            game.throttleLevel = 0;
            game.flapLevel = 0;
            game.gearLevel = 0;
            game.barOffset = 0;
            game.brakeLevel = 0;
            game.messageTicks = 0;
            game.declineMessage = "Decline at 10,000 mts";
            game.hintMessage = " ";
            game.statusMessage = " ";
            game.menuStep = 0;
            game.animTick = 0;
            game.landed = false;
            game.crashed = false;
            game.infoShown = false;
            // These four fields hold 0 until the first reset, which gives them 95, 128, -1 and
            // 128.
            game.markerX = 95;
            game.centerX = 128;
            game.markerStep = -1;
            game.centerY = 128;
            game.introY = -200;
            game.waitTicks = 0;
            game.descentRate = 0;
            game.delayTicks = 0;
            // Advance to the next level, or end the game after the last one.
            if (game.level2 == 1 && !game.restartRequested) {
                game.level2 = 2;
            } else if (game.level2 == 2 && !game.restartRequested) {
                game.level2 = 3;
            } else if (game.level2 == 3 && !game.restartRequested) {
                EmergencyLanding_SE1.gameOver = 1;
                game.lives = 0;
            }
            if (game.restartRequested) {
                EmergencyLanding_SE1.score = 0;
            }
            if (game.level2 == 1 && game.restartRequested) {
                EmergencyLanding_SE1.score = 0;
                game.freshStart = true;
            }
            firstSprite = null;
            farPlume = null;
            game.crashed = false;
            game.engineOut2 = false;
            game.warningShown = false;
            game.alarmOn = false;
            game.engineOut = false;
            game.brakeApplied = false;
            game.bonusGiven = false;
            game.alarmed = false;
            // Cleared last, after every check above has read it.
            game.restartRequested = false;
            game.autoTicks = 0;
        }

        // Draws the two animated gauge bars (blue and black markers) beside the altitude panel.
        public void drawBars(int linr1, int linr2, int linr3, int linr4, int y, int barLength, int barWidth, int barHeight, int lastBlackAY, int lastBlackBY, Graphics graphics) {
            // Each call draws one frame and advances the markers. The step per frame is set by
            // level2: for levels 1 to 3, blue moves 5, 6 or 7 px and black moves 6, 7 or 8 px.
            // Markers freeze while gameOver is nonzero. linr1 is the x of column A, and column B
            // sits 24 px to its right. While stage is 3, the panel instead slides up 2 px per
            // frame from y 128 to y 96 over 17 frames with no bars. After that it is drawn fixed
            // at y 84.
            if (game.stage == 3 && game.altitude <= 32) {
                graphics.drawImage(game.altitudeImage, (96), (128 - game.altitude), Graphics.TOP | Graphics.LEFT);
                game.altitude += 2;
            } else {
                graphics.drawImage(game.altitudeImage, (96), (84), Graphics.TOP | Graphics.LEFT);
                if (game.barAOn) {
                    // Column A's blue marker runs down while barPosA goes from 0 to barLength,
                    // then back up. With y 10, barLength 40 and barWidth 5, its top is 11 at
                    // barPosA 0, 51 at 40, 54 at 41 and 15 at 80.
                    if (game.barPosA <= barLength) {
                        graphics.setColor(10, 2, 145);
                        graphics.fillRect(linr1 + 1, (y + 1) + game.barPosA, barWidth - 1, barHeight);
                        game.blueBarAY = (y + 1) + game.barPosA;
                    } else if (game.barPosA > barLength && game.barPosA <= 2 * barLength) {
                        graphics.setColor(10, 2, 145);
                        graphics.fillRect(linr1 + 1, (y + 2 * barLength + barWidth) - game.barPosA, barWidth - 1, barHeight);
                        game.blueBarAY = (y + 2 * barLength + barWidth) - game.barPosA;
                    } else if (game.barPosA >= 2 * barLength) {
                        game.barPosA = 0;
                    }
                    if (game.level2 == 1 && EmergencyLanding_SE1.gameOver == 0) {
                        game.barPosA += 5;
                    } else if (game.level2 == 2 && EmergencyLanding_SE1.gameOver == 0) {
                        game.barPosA += 6;
                    } else if (game.level2 == 3 && EmergencyLanding_SE1.gameOver == 0) {
                        game.barPosA += 7;
                    }
                    // While drawNeeded is set, barGOn is forced on, so column A's black marker
                    // keeps moving. With barGOn off, that marker is drawn at the caller's
                    // lastBlackAY instead.
                    if (game.drawNeeded) {
                        game.barGOn = true;
                    }
                    if (!game.barGOn) {
                        graphics.setColor(0, 0, 0);
                        graphics.fillRect(linr1 + 1, lastBlackAY, barWidth - 1, barHeight);
                        game.blackBarAY = lastBlackAY;
                    } else if (game.barGOn) {
                        if (game.barCounterA <= barLength) {
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(linr1 + 1, (y + 1) + game.barCounterA, barWidth - 1, barHeight);
                            game.blackBarAY = (y + 1) + game.barCounterA;
                        } else if (game.barCounterA > barLength && game.barCounterA <= 2 * barLength) {
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(linr1 + 1, (y + 2 * barLength + barWidth) - game.barCounterA, barWidth - 1, barHeight);
                            game.blackBarAY = (y + 2 * barLength + barWidth) - game.barCounterA;
                        } else if (game.barCounterA >= 2 * barLength) {
                            game.barCounterA = 0;
                        }
                        if (game.level2 == 1 && EmergencyLanding_SE1.gameOver == 0) {
                            game.barCounterA += 6;
                        } else if (game.level2 == 2 && EmergencyLanding_SE1.gameOver == 0) {
                            game.barCounterA += 7;
                        } else if (game.level2 == 3 && EmergencyLanding_SE1.gameOver == 0) {
                            game.barCounterA += 8;
                        }
                    }
                } else if (!game.barAOn) {
                    graphics.setColor(10, 2, 145);
                    graphics.fillRect(linr1 + 1, (game.blueBarAY), barWidth - 1, barHeight);
                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(linr1 + 1, (game.blackBarAY), barWidth - 1, barHeight);
                }
                // Any frame with column A running also sets barHOn, so column B's black marker
                // follows its own counter.
                if (game.barAOn) {
                    game.barHOn = true;
                }
                // Column B's blue marker counts barPosB down from barLength to -barLength. It
                // rises to y + 1 at 0, then goes back down as barPosB turns negative, drawn at y -
                // barPosB.
                if (game.barBOn) {
                    if (game.barPosB <= barLength && game.barPosB >= 0) {
                        graphics.setColor(10, 2, 145);
                        graphics.fillRect(linr1 + 25, (y + 1) + game.barPosB, barWidth - 1, barHeight);
                        game.blueBarBY = (y + 1) + game.barPosB;
                    } else if (game.barPosB < 0) {
                        graphics.setColor(10, 2, 145);
                        graphics.fillRect(linr1 + 25, (y) - game.barPosB, barWidth - 1, barHeight);
                        game.blueBarBY = (y) - game.barPosB;
                    }
                    // The reset comes after drawing and before this frame's step. After a wrap,
                    // the first value drawn is barLength minus one step.
                    if (game.barPosB <= -barLength) {
                        game.barPosB = barLength;
                    }
                    if (game.level2 == 1 && EmergencyLanding_SE1.gameOver == 0) {
                        game.barPosB -= 5;
                    } else if (game.level2 == 2 && EmergencyLanding_SE1.gameOver == 0) {
                        game.barPosB -= 6;
                    } else if (game.level2 == 3 && EmergencyLanding_SE1.gameOver == 0) {
                        game.barPosB -= 7;
                    }
                    if (!game.barHOn) {
                        graphics.setColor(0, 0, 0);
                        graphics.fillRect(linr1 + 25, lastBlackBY, barWidth - 1, barHeight);
                        game.blackBarBY = lastBlackBY;
                    } else if (game.barHOn) {
                        if (game.barCounterB <= barLength) {
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(linr1 + 25, (y + 1) + game.barCounterB, barWidth - 1, barHeight);
                            game.blackBarBY = (y + 1) + game.barCounterB;
                        } else if (game.barCounterB > barLength && game.barCounterB <= 2 * barLength) {
                            graphics.setColor(0, 0, 0);
                            graphics.fillRect(linr1 + 25, (y + 2 * barLength) - game.barCounterB, barWidth - 1, barHeight);
                            game.blackBarBY = (y + 2 * barLength) - game.barCounterB;
                        } else if (game.barCounterB >= 2 * barLength) {
                            game.barCounterB = 0;
                        }
                        if (game.level2 == 1 && EmergencyLanding_SE1.gameOver == 0) {
                            game.barCounterB += 6;
                        } else if (game.level2 == 2 && EmergencyLanding_SE1.gameOver == 0) {
                            game.barCounterB += 7;
                        } else if (game.level2 == 3 && EmergencyLanding_SE1.gameOver == 0) {
                            game.barCounterB += 8;
                        }
                    }
                } else if (!game.barBOn) {
                    graphics.setColor(10, 2, 145);
                    graphics.fillRect(linr1 + 25, (game.blueBarBY), barWidth - 1, barHeight);
                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(linr1 + 25, (game.blackBarBY), barWidth - 1, barHeight);
                }
            }
        }

    }
}
