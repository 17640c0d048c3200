import java.util.TimerTask;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class EmergencyLanding_SE1 extends MIDlet {
    /**
     * Nonzero stops the sweep and bar motion in GameCanvas2 while drawing goes on.
     */
    public static byte frozen;
    public static int screenWidth;
    public static int screenHeight;
    Vector introLines;
    Vector bombayLines;
    Vector endLines;
    Vector instructionLines;
    int scrollOffset = 0;
    int lineIndex = 0;
    int level2 = 3;
    boolean flagF = true;
    boolean drawNeeded = true;
    boolean barBOn = true;
    boolean barCOn = true;
    boolean barDOn = true;
    boolean barEOn = true;
    boolean barFOn = true;
    boolean barIOn = true;
    boolean barKOn = true;
    int stage = 0;
    byte actionCode = 0;
    boolean flagC4 = true;
    boolean flagC3 = true;
    boolean flagAC = false;
    int prevX;
    int prevY;
    int offsetR;
    int offsetU;
    int hitX = 0;
    int bulletCount = 0;
    /**
     * Slide counters for the stage 2, 4 and 6 sprites. Each stops once it passes 35.
     */
    int countD = 0;
    int countB = 0;
    int countA = 0;
    int barY = 0;
    int footerY = 0;
    int barOffset = 0;
    int countE = 0;
    boolean flagI = false;
    boolean flagCQ = true;
    // Per-degree lookup scaled by 1000: row 1 gives the x factor, row 0 the y factor.
    int[][] trigTable = new int[2][361];
    int angleA;
    int angleARemain;
    int bestScore;
    int akCount;
    int centerY;
    int acCount;
    int angleBRemain;
    int cmCount;
    int ceCount;
    private Image tileImage;
    public Image barImage;
    public Image publicSpriteAA;
    public Image publicSpriteJ;

    // Passes each timer tick on to the component of the current screen.
    static class FrameTask extends TimerTask {
        private final EmergencyLanding_SE1 outer;

        FrameTask(EmergencyLanding_SE1 game) {
            outer = game;
        }

        /**
         * Any state other than 20, 11 or 12 falls through to the menu canvas.
         */
        public void run() {
            if (EmergencyLanding_SE1.screenState == 20) {
                outer.gameCanvas.refresh();
            } else if (EmergencyLanding_SE1.screenState == 11) {
                outer.scoreForm.tick();
            } else if (EmergencyLanding_SE1.screenState == 12) {
                outer.hallOfFameForm.onTick();
            } else {
                outer.menuCanvas.repaintScreen();
            }
        }
    }

    public static class GameCanvas2 extends Canvas {
        private Sprite leftSprite;
        private Sprite centerObstacle;
        private GameCanvas arcState;
        private final EmergencyLanding_SE1 outer;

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

            public void draw(Graphics graphics) {
                // Drawn only while y <= 200 and introY < 2600. Kinds 1 and 2 both use
                // firePlumeImage with anchor 20, TOP|LEFT. width and height are set on drawing, so
                // they stay 0 until the first draw.
                if (y <= 200 && outer.introY < 2600) {
                    switch (kind) {
                        case 1:
                            graphics.drawImage(outer.firePlumeImage, x, y, 20);
                            width = outer.firePlumeImage.getWidth();
                            height = outer.firePlumeImage.getHeight();
                            break;
                        case 2:
                            graphics.drawImage(outer.firePlumeImage, x, y, 20);
                            width = outer.firePlumeImage.getWidth();
                            height = outer.firePlumeImage.getHeight();
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        public void drawPointer(int x, int y, int stepA, int stepB, int radius, int resetB, Graphics graphics) {
            // Entry slide: the sprite rises 2 px a frame from y=128. After 18 frames the counter
            // reaches 36 and the sprite is drawn fixed at y=93. Stages other than 2, 4 and 6 skip
            // the slide and keep the previous flags.
            if (outer.stage == 2 && outer.countD <= 35) {
                graphics.drawImage(outer.publicSpriteAA, 61, 128 - outer.countD, 20);
                outer.countD = outer.countD + 2;
            } else if (outer.stage == 4 && outer.countB <= 35) {
                graphics.drawImage(outer.publicSpriteJ, 61, 128 - outer.countB, 20);
                outer.countB = outer.countB + 2;
            } else if (outer.stage == 6 && outer.countA <= 35) {
                graphics.drawImage(outer.publicSpriteJ, 61, 128 - outer.countA, 20);
                outer.countA = outer.countA + 2;
            } else {
                if (outer.stage == 2) {
                    graphics.drawImage(outer.publicSpriteAA, 61, 93, 20);
                    outer.flagAC = outer.barFOn;
                    outer.flagC4 = outer.flagF;
                    outer.flagC3 = outer.drawNeeded;
                } else if (outer.stage == 4) {
                    graphics.drawImage(outer.publicSpriteJ, 61, 93, 20);
                    outer.flagAC = outer.barIOn;
                    outer.flagC4 = outer.barBOn;
                    outer.flagC3 = outer.barCOn;
                } else if (outer.stage == 6) {
                    graphics.drawImage(outer.publicSpriteJ, 61, 93, 20);
                    outer.flagAC = outer.barKOn;
                    outer.flagC4 = outer.barDOn;
                    outer.flagC3 = outer.barEOn;
                }
                // The color is picked from the stage flag before flagC4 can force flagAC on. A
                // forced second sweep still draws red when its stage flag is off.
                if (!outer.flagAC) {
                    graphics.setColor(255, 0, 0);
                } else {
                    graphics.setColor(255, 255, 0);
                }
                // flagC4 turns the second sweep on for this frame whatever the stage flag says.
                if (outer.flagC4) {
                    outer.flagAC = true;
                }
                if (outer.flagC3) {
                    graphics.drawLine(x, y, outer.akCount, outer.centerY);
                    graphics.fillRect(outer.cmCount, outer.ceCount, 4, 4);
                } else if (!outer.flagC3) {
                    graphics.drawLine(x, y, outer.prevX, outer.prevY);
                    graphics.fillRect(outer.cmCount, outer.ceCount, 4, 4);
                }
                graphics.setColor(255, 0, 0);
                // Angle steps per frame depend on the level and the stage.
                if (outer.level2 == 1 && outer.stage == 2) {
                    stepA = 7;
                    stepB = 9;
                } else if (outer.level2 == 2 && outer.stage == 2) {
                    stepA = 10;
                    stepB = 12;
                } else if (outer.level2 == 3 && outer.stage == 2) {
                    stepA = 11;
                    stepB = 13;
                }
                if (outer.level2 == 1 && outer.stage == 4) {
                    stepA = 9;
                    stepB = 11;
                } else if (outer.level2 == 2 && outer.stage == 4) {
                    stepA = 10;
                    stepB = 13;
                } else if (outer.level2 == 3 && outer.stage == 4) {
                    stepA = 11;
                    stepB = 14;
                }
                if (outer.level2 == 1 && outer.stage == 6) {
                    stepA = 9;
                    stepB = 13;
                } else if (outer.level2 == 2 && outer.stage == 6) {
                    stepA = 10;
                    stepB = 14;
                } else if (outer.level2 == 3 && outer.stage == 6) {
                    stepA = 11;
                    stepB = 15;
                }
                if (outer.flagC3) {
                    // Sweeps the angle up to 180 degrees and back down again.
                    if (outer.angleA < 180 && outer.frozen == 0) {
                        // Multiplying by radius before dividing by 1000 keeps the fraction. Radius
                        // 40 with a factor of 500 gives 40*500/1000 = 20 px, while dividing the
                        // factor first would round it to 0. Subtracting on y puts the point above
                        // (x, y), since screen y grows downward.
                        outer.akCount = x + radius * outer.trigTable[1][outer.angleA] / 1000;
                        outer.centerY = y - radius * outer.trigTable[0][outer.angleA] / 1000;
                        // Every forward frame rearms the return count at 180, so the way back
                        // always starts from 180.
                        outer.angleARemain = 180;
                        outer.bestScore = outer.angleA;
                        outer.angleA += stepA;
                        // bulletCount and hitX get the angle each marker was drawn at this frame,
                        // not the advanced one.
                        outer.bulletCount = outer.bestScore;
                    } else if (outer.angleA >= 180 && outer.angleARemain > 0 && outer.frozen == 0) {
                        outer.akCount = x + radius * outer.trigTable[1][outer.angleARemain] / 1000;
                        outer.centerY = y - radius * outer.trigTable[0][outer.angleARemain] / 1000;
                        outer.bestScore = outer.angleARemain;
                        outer.angleARemain -= stepA;
                        outer.bulletCount = outer.bestScore;
                    } else if (outer.angleARemain <= 0) {
                        outer.angleA = 0;
                    }
                    // Kept so that when flagC3 turns off, the line stays on the last swept point.
                    outer.prevX = outer.akCount;
                    outer.prevY = outer.centerY;
                    if (outer.flagAC) {
                        if (outer.acCount < 180 && outer.frozen == 0) {
                            outer.cmCount = x + radius * outer.trigTable[1][outer.acCount] / 1000;
                            outer.ceCount = y - radius * outer.trigTable[0][outer.acCount] / 1000;
                            outer.angleBRemain = 180;
                            outer.bestScore = outer.acCount;
                            outer.acCount += stepB;
                            outer.hitX = outer.bestScore;
                        } else if (outer.acCount >= 180 && outer.angleBRemain > 0 && outer.frozen == 0) {
                            outer.cmCount = x + radius * outer.trigTable[1][outer.angleBRemain] / 1000;
                            outer.ceCount = y - radius * outer.trigTable[0][outer.angleBRemain] / 1000;
                            outer.bestScore = outer.angleBRemain;
                            outer.angleBRemain -= stepB;
                            outer.hitX = outer.bestScore;
                        } else if (outer.angleBRemain <= 0) {
                            outer.acCount = 0;
                        }
                    } else if (!outer.flagAC && outer.frozen == 0) {
                        outer.cmCount = x + radius * outer.trigTable[1][outer.acCount] / 1000;
                        outer.ceCount = y - radius * outer.trigTable[0][outer.acCount] / 1000;
                        outer.bestScore = outer.acCount;
                        // resetB is used as a table index on the next frame, so it must lie within
                        // 0..360. The marker then stays parked at that angle.
                        outer.acCount = resetB;
                        outer.hitX = outer.bestScore;
                    }
                    outer.offsetR = outer.cmCount;
                    outer.offsetU = outer.ceCount;
                }
            }
        }

        public void drawProgressBar(int x, int y, int width, int height, int thickness, int bottomY, Graphics graphics) {
            // The bar image slides in 2 px a frame from x=128. It rests at x=108 once countE
            // passes 20, which takes 11 frames.
            if (outer.countE <= 20) {
                graphics.drawImage(outer.barImage, 128 - outer.countE, 39, 20);
                outer.countE = outer.countE + 2;
            } else {
                graphics.drawImage(outer.barImage, 108, 39, 20);
                graphics.setColor(0, 0, 0);
                graphics.drawRect(x, y, width, height);
                graphics.setColor(255, 255, 255);
                // The fill starts one pixel down and is one pixel shorter, so the top and bottom
                // edges of the outline stay black.
                graphics.fillRect(x, y + 1, width, height - 1);
                if (outer.flagF) {
                    // The marker runs down the bar, then back up.
                    if (outer.barOffset <= height - thickness) {
                        graphics.setColor(10, 2, 145);
                        graphics.fillRect(x, y + outer.barOffset, width, thickness);
                        outer.barY = y + outer.barOffset;
                    } else if (outer.barOffset > height - thickness && outer.barOffset <= 2 * height - 2 * thickness) {
                        graphics.setColor(10, 2, 145);
                        graphics.fillRect(x, 2 * height - 2 * thickness + y - outer.barOffset, width, thickness);
                        outer.barY = 2 * height - 2 * thickness + y - outer.barOffset;
                    } else if (outer.barOffset >= 2 * height - 2 * thickness) {
                        outer.barOffset = 0;
                    }
                    // Speed grows with level2: 5, 7 or 8 px per frame. frozen stops the motion but
                    // not the drawing.
                    if (outer.level2 == 1 && outer.frozen == 0) {
                        outer.barOffset = outer.barOffset + 5;
                    } else if (outer.level2 == 2 && outer.frozen == 0) {
                        outer.barOffset = outer.barOffset + 7;
                    } else if (outer.level2 == 3 && outer.frozen == 0) {
                        outer.barOffset = outer.barOffset + 8;
                    }
                } else if (!outer.flagF) {
                    graphics.setColor(10, 2, 145);
                    graphics.fillRect(x, outer.barY, width, thickness);
                }
                graphics.setColor(0, 0, 0);
                graphics.fillRect(x, bottomY, width, 3);
                outer.footerY = bottomY;
            }
        }

        public void drawScrollCard(int x, int y, int width, int height, Image image, int mode, String text, Graphics graphics) {
            // Only mode 0 draws anything. The card slides down 5 px a frame while menuStep is
            // 0..50, then holds at the top in steps of 2 while below 100. After that it slides
            // back up by 5 and stops drawing past 150.
            if (mode == 0) {
                if (outer.menuStep <= 50) {
                    graphics.setColor(0, 0, 0);
                    // Card height is 40 - infoTicks. The three text lines sit 2, 14 and 26 px
                    // below its top edge.
                    graphics.fillRect(0, -50 + outer.menuStep, width, 40 - outer.infoTicks);
                    graphics.setColor(30, 252, 0);
                    graphics.drawString(text, x - 11, -50 + outer.menuStep + 2, 20);
                    graphics.drawString(outer.messageB, x - 11, -50 + outer.menuStep + 14, 20);
                    graphics.drawString(outer.blankText, x - 11, -50 + outer.menuStep + 26, 20);
                    graphics.drawImage(outer.controlImage, 0, -50 + outer.menuStep, 20);
                    outer.menuStep = outer.menuStep + 5;
                } else if (outer.menuStep > 50 && outer.menuStep < 100) {
                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(0, 0, width, 40 - outer.infoTicks);
                    graphics.setColor(30, 252, 0);
                    graphics.drawString(text, x - 11, 2, 20);
                    graphics.drawString(outer.messageB, x - 11, 14, 20);
                    graphics.drawString(outer.blankText, x - 11, 26, 20);
                    graphics.drawImage(outer.controlImage, 0, 0, 20);
                    outer.menuStep = outer.menuStep + 2;
                } else if (outer.menuStep >= 100 && outer.menuStep <= 150) {
                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(0, 100 - outer.menuStep, width, 40 - outer.infoTicks);
                    graphics.setColor(30, 252, 0);
                    graphics.drawString(text, x - 11, 100 - outer.menuStep + 2, 20);
                    graphics.drawString(outer.messageB, x - 11, 100 - outer.menuStep + 14, 20);
                    graphics.drawString(outer.blankText, x - 11, 100 - outer.menuStep + 26, 20);
                    graphics.drawImage(outer.controlImage, 0, 100 - outer.menuStep, 20);
                    outer.menuStep = outer.menuStep + 5;
                }
            }
        }

        public void drawScreen(Graphics graphics) {
            // lineIndex is a field, so it must be reset before each redraw or no lines would be
            // drawn after the first frame.
            outer.lineIndex = 0;
            for (int col = 0; col < 3; col++) {
                // 3 columns of 46 px by 8 rows of 32 px tile a 138 x 256 area. Anchor 0x10|4 is
                // TOP|LEFT.
                for (int row = 0; row < 8; row++) {
                    graphics.drawImage(outer.tileImage, 0 + col * 46, row * 32, 0x10 | 4);
                }
            }
            // The text set is chosen by level2, and on level 1 also by flagCQ. Any other level
            // draws only the tiles.
            if (outer.level2 == 1 && outer.flagCQ) {
                while (outer.lineIndex < outer.introLines.size()) {
                    graphics.setColor(255, 255, 255);
                    // The clip band from y=22 hides lines scrolled into the top 22 px and the
                    // bottom 30 px. It is reset after each line so the arrows draw unclipped.
                    graphics.setClip(0, 22, outer.screenWidth, outer.screenHeight - 52);
                    // Line i is drawn at (3+i)*15 - 23 + scrollOffset, so line 0 sits at y=22 plus
                    // the scroll. Anchor 0x10|1 is TOP|HCENTER.
                    graphics.drawString((String) outer.introLines.elementAt(outer.lineIndex), outer.screenWidth / 2,
                            (3 + outer.lineIndex) * 15 + outer.scrollOffset - 23, 0x10 | 1);
                    outer.lineIndex++;
                    graphics.setClip(0, 0, outer.screenWidth, outer.screenHeight);
                }
                outer.drawDownArrow(graphics, outer.introLines, 5);
                outer.drawUpArrow(graphics, outer.introLines, 5);
                return;
            }
            if (outer.level2 == 1 && !outer.flagCQ) {
                while (outer.lineIndex < outer.instructionLines.size()) {
                    graphics.setColor(255, 255, 255);
                    graphics.setClip(0, 22, outer.screenWidth, outer.screenHeight - 52);
                    graphics.drawString((String) outer.instructionLines.elementAt(outer.lineIndex), outer.screenWidth / 2,
                            (3 + outer.lineIndex) * 15 + outer.scrollOffset - 23, 0x10 | 1);
                    outer.lineIndex++;
                    graphics.setClip(0, 0, outer.screenWidth, outer.screenHeight);
                }
                outer.drawDownArrow(graphics, outer.instructionLines, 5);
                outer.drawUpArrow(graphics, outer.instructionLines, 5);
                return;
            }
            if (outer.level2 == 2) {
                while (outer.lineIndex < outer.bombayLines.size()) {
                    graphics.setColor(255, 255, 255);
                    graphics.setClip(0, 22, outer.screenWidth, outer.screenHeight - 52);
                    graphics.drawString((String) outer.bombayLines.elementAt(outer.lineIndex), outer.screenWidth / 2,
                            (3 + outer.lineIndex) * 15 + outer.scrollOffset - 23, 0x10 | 1);
                    outer.lineIndex++;
                    graphics.setClip(0, 0, outer.screenWidth, outer.screenHeight);
                }
                outer.drawDownArrow(graphics, outer.bombayLines, 5);
                outer.drawUpArrow(graphics, outer.bombayLines, 5);
                return;
            }
            if (outer.level2 == 3) {
                while (outer.lineIndex < outer.endLines.size()) {
                    graphics.setColor(255, 255, 255);
                    graphics.setClip(0, 22, outer.screenWidth, outer.screenHeight - 52);
                    graphics.drawString((String) outer.endLines.elementAt(outer.lineIndex), outer.screenWidth / 2,
                            (3 + outer.lineIndex) * 15 + outer.scrollOffset - 23, 0x10 | 1);
                    outer.lineIndex++;
                    graphics.setClip(0, 0, outer.screenWidth, outer.screenHeight);
                }
                outer.drawDownArrow(graphics, outer.endLines, 5);
                outer.drawUpArrow(graphics, outer.endLines, 5);
                return;
            }
        }
    }
}
