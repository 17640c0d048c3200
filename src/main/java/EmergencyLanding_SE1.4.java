import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Screen size lives in static fields so the nested canvas reads it without going through the
 * MIDlet instance.
 */
public class EmergencyLanding_SE1 extends MIDlet {

    /**
     * Any nonzero value freezes offsetA and planeSpeed in paintScene, but drawing goes on, so the
     * scene stays still on screen.
     */
    public static byte gameOver = 0;
    private Image cityImage2, tileImage, baseImage, capImage, landImage, bigbenImage, getwayImage;
    public Image backgroundImage3;
    int index;
    int planeSpeed = 0;
    int offsetA = 0;
    int offsetY = 0;
    int offsetX = 0;
    public Image buildingImage, buildingSectionImage;
    int level2 = 3;
    public static int screenWidth = 0;
    /**
     * introY gates paintScene: the scene draws only below 2700, and the stripes show only from
     * 2680 to 2700.
     */
    int introY = -200;
    int jetSpeed = 0;
    /**
     * Starts exactly one 128-pixel period behind jetSpeed; the wrap in paintScene keeps that gap.
     */
    int secondJetSpeed = -128;
    int introStripe = 0;
    int planeX = 60;
    public static int screenHeight = 0;
    boolean flag = false;

    public static class GameCanvas2 extends Canvas {

        private Sprite fifthSprite;
        private ArcState arcState;
        private final EmergencyLanding_SE1 game;

        /**
         * A fixed-size drawable. width and height are filled from the image on each draw, so they
         * stay 0 until the first visible draw.
         */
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
                // Sprites below y 200, or once introY reaches 2600, are skipped, and their size is
                // not refreshed.
                if ((y > 200) || (game.introY >= 2600)) {
                    return;
                }
                switch (kind) {
                    case 1: {
                        g.drawImage(game.firePlumeImage, x, y, Graphics.TOP | Graphics.LEFT);
                        width = game.firePlumeImage.getWidth();
                        height = game.firePlumeImage.getHeight();
                        break;
                    }
                    case 2: {
                        g.drawImage(game.firePlumeImage, x, y, Graphics.TOP | Graphics.LEFT);
                        width = game.firePlumeImage.getWidth();
                        height = game.firePlumeImage.getHeight();
                        break;
                    }
                }
            }
        }

        public void refresh() {
            repaint(0, 0, screenWidth, screenHeight);
        }

        /**
         * nextInt() may be negative, so the result lies in (-range, range); a range of 0 throws
         * ArithmeticException.
         */
        public int randomInt(int range) {
            return (game.random.nextInt() % range);
        }

        public GameCanvas2(EmergencyLanding_SE1 g) {
            game = g;
        }

        public boolean collides(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
            boolean collision = false;

            // Uses strict comparisons, so boxes that only touch count as a hit: x1=0, w1=10, x2=10
            // collides.
            if (x1 + w1 < x2 || x1 > x2 + w2
                    || y1 + h1 < y2 || y1 > y2 + h2) {
                collision = false;
            } else {
                collision = true;
            }

            return collision;
        }

        /**
         * Draws one frame and also advances the scroll counters, so each repaint moves the scene
         * by one step.
         */
        public void paintScene(Graphics g) {

            g.setColor(77, 219, 249);
            // Clears a fixed 176x208 area, whatever screenWidth and screenHeight hold.
            g.fillRect(0, 0, 176, 208);

            // Zeroed every frame, so offsetY adds nothing to the positions below.
            game.offsetY = 0;

            // Approach phase: the city scrolls down 5 pixels per frame. The top row at -1446
            // reaches y 0 when offsetA is 1446. From 0 in steps of 5, offsetA goes 1445 then 1450,
            // so one of the two branches always matches.
            if (game.offsetA <= 1446 && game.introY < 2700) {

                for (int m = 0; m < 3; m++) {
                    for (int n = 0; n < 14; n++) {
                        g.drawImage(game.tileImage, -5 + (m * 46), -320 + (n * 32) + game.offsetA, Graphics.TOP | Graphics.LEFT);
                    }
                }

                g.drawImage(game.landImage, -10 + game.offsetX, -368 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.landImage, 64 + game.offsetX, -368 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, -422 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -422 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.capImage, -10 + game.offsetX, -442 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, 64 + game.offsetX, -442 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);

                g.drawImage(game.cityImage2, -10 + game.offsetX, -496 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -496 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);

                g.drawImage(game.capImage, -10 + game.offsetX, -516 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, 64 + game.offsetX, -516 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);

                g.drawImage(game.cityImage2, -10 + game.offsetX, -570 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -570 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);

                g.drawImage(game.capImage, -10 + game.offsetX, -590 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, 64 + game.offsetX, -590 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);

                g.drawImage(game.cityImage2, -10 + game.offsetX, -644 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -644 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.baseImage, -10 + game.offsetX, -692 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.baseImage, 64 + game.offsetX, -692 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);

                for (int m = 0; m < 3; m++) {
                    for (int n = 0; n < 5; n++) {
                        g.drawImage(game.tileImage, -5 + (m * 46) + game.offsetX, -850 + (n * 32) + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                    }
                }
                g.drawImage(game.buildingImage, -5 + game.offsetX, -840 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.buildingSectionImage, -5 + game.offsetX, -904 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.buildingSectionImage, -5 + game.offsetX, -968 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.buildingSectionImage, -5 + game.offsetX, -1032 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.buildingSectionImage, -5 + game.offsetX, -1046 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);


                for (int m = 0; m < 3; m++) {
                    for (int n = 0; n < 3; n++) {
                        g.drawImage(game.tileImage, -5 + (m * 46) + game.offsetX, -1142 + (n * 32) + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                    }
                }


                g.drawImage(game.landImage, -10 + game.offsetX, -1190 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.landImage, 64 + game.offsetX, -1190 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, -1244 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -1244 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.capImage, -10 + game.offsetX, -1264 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, 64 + game.offsetX, -1264 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, -1318 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -1318 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, -1372 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -1372 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);

                g.drawImage(game.capImage, -10 + game.offsetX, -1392 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, 64 + game.offsetX, -1392 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, -1446 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -1446 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);


                // Only the landmark of the current level is kept loaded
                if (game.level2 == 3) {
                    game.bigbenImage = null;
                    game.getwayImage = null;

                    // Loaded once and then reused. On failure the error is only printed, the field
                    // stays null, and the load is tried again next frame.
                    try {
                        if (game.backgroundImage3 == null) {
                            game.backgroundImage3 = Image.createImage("/statue.png");
                        }
                    } catch (Exception e) {
                        System.out.println("imagetht" + e);
                    }

                    g.drawImage(game.backgroundImage3, 80 + game.offsetX, -1140 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);

                } else if (game.level2 == 1) {
                    game.backgroundImage3 = null;
                    game.getwayImage = null;

                    try {
                        if (game.bigbenImage == null) {
                            game.bigbenImage = Image.createImage("/bigben.png");
                        }
                    } catch (Exception e) {
                        System.out.println("imagetht" + e);
                    }

                    g.drawImage(game.bigbenImage, 80 + game.offsetX, -1210 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                } else if (game.level2 == 2) {
                    game.bigbenImage = null;
                    game.backgroundImage3 = null;

                    try {
                        if (game.getwayImage == null) {
                            game.getwayImage = Image.createImage("/getway.png");
                        }
                    } catch (Exception e) {
                        System.out.println("imagetht" + e);
                    }

                    g.drawImage(game.getwayImage, 70 + game.offsetX, -1210 + game.offsetA + game.offsetY, Graphics.TOP | Graphics.LEFT);
                }


                // Advancing after drawing means the first frame shows offsetA 0.
                if (gameOver == 0) {
                    game.offsetA = game.offsetA + 5;
                }
            } else if (game.offsetA >= 1447 && game.introY < 2700) {
                for (int m = 0; m < 3; m++) {
                    for (int n = 0; n < 14; n++) {
                        g.drawImage(game.tileImage, -5 + (m * 46), -320 + (n * 32) + game.offsetA, Graphics.TOP | Graphics.LEFT);
                    }
                }

                // The rows at planeSpeed and at -128 + planeSpeed are one 128-pixel period apart,
                // so wrapping planeSpeed back to 0 gives an endless column.
                g.drawImage(game.cityImage2, -10 + game.offsetX, 0 + game.planeSpeed + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, 0 + game.planeSpeed + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, -10 + game.offsetX, 0 + 54 + game.planeSpeed + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, 64 + game.offsetX, 0 + 54 + game.planeSpeed + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, 0 + 20 + 54 + game.planeSpeed + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, 0 + 74 + game.planeSpeed + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, -128 + game.planeSpeed + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -128 + game.planeSpeed + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.capImage, -10 + game.offsetX, -128 + 54 + game.planeSpeed + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.capImage, 64 + game.offsetX, -128 + 54 + game.planeSpeed + game.offsetY, Graphics.TOP | Graphics.LEFT);


                g.drawImage(game.cityImage2, -10 + game.offsetX, -128 + 54 + 20 + game.planeSpeed + game.offsetY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(game.cityImage2, 64 + game.offsetX, -128 + 54 + 20 + game.planeSpeed + game.offsetY, Graphics.TOP | Graphics.LEFT);


                if (gameOver == 0) {
                    game.planeSpeed = game.planeSpeed + 5;

                }

                // With steps of 5 the reset happens at 130 (26 frames), not at exactly 128.
                if (game.planeSpeed >= 128) {
                    game.planeSpeed = 0;
                }

                if (game.introY >= 2680 && game.introY <= 2700) {

                    // One stripe slides in first, then two stripes scroll down in turn
                    if (game.introStripe <= 128) {
                        g.setColor(52, 54, 114);
                        g.fillRect(game.planeX + 10, -128 + game.introStripe, 4, 150);
                        game.introStripe = game.introStripe + 5;
                    } else {

                        g.setColor(52, 54, 114);
                        // Each stripe is 150 tall and the two are 128 apart, so they overlap by 22
                        // and form an unbroken line at planeX + 10.
                        g.fillRect(game.planeX + 10, game.jetSpeed, 4, 150);

                        g.fillRect(game.planeX + 10, game.secondJetSpeed, 4, 150);

                        game.jetSpeed = game.jetSpeed + 5;
                        game.secondJetSpeed = game.secondJetSpeed + 5;

                    }


                    if (game.jetSpeed >= 128) {

                        // Puts this stripe 128 above the other one. Example: jetSpeed 130 with
                        // secondJetSpeed 2 becomes -126. Returning here skips the second check for
                        // this frame.
                        game.jetSpeed = -128 + game.secondJetSpeed;
                        return;
                    }

                    if (game.secondJetSpeed >= 128) {

                        // Same wrap for the second stripe, keeping the 128 gap to jetSpeed.
                        game.secondJetSpeed = -128 + game.jetSpeed;
                        return;

                    }

                }
            }
        }
    }
}
