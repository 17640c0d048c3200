import java.util.Timer;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet holds all game state. GameCanvas reads and writes it through its owner reference.
 */
public class EmergencyLanding_SE1 extends MIDlet {
    Timer timer = new Timer();

    Image backgroundImage;
    public boolean paused;
    /**
     * gameOver is 0 while playing and 1 after any collision. It gates timeline progress, spawning
     * and sprite movement.
     */
    public static byte gameOver;
    public static int screenWidth, screenHeight;
    public static int score;
    public static int bestScore2;
    /**
     * level2 picks the obstacle fall speed (1 to 3). The default of 3 is the fastest.
     */
    int level2 = 3, blastReset = 1, pauseCounter, randomX1, randomX2;
    boolean crashed = false, engineOut2 = false, wingHitFirst = false, alarmOn = false, engineOut = false, wingHitSecond = false, bonusGiven = false, alarmed = false;
    /**
     * The plane starts at x 60, which is inside the 6..99 clamp applied each frame.
     */
    int offsetY = 0, offsetX = 0, planeX = 60, planeY = 100;
    boolean barFOn = true, barGOn = true, barIOn = true, barJOn = true, barKOn = true, airborne = true;
    int stage = 0;
    byte actionCode = 0;
    int descentRate = 0, elseTimer = 0, voidCount = 0, counter;
    /**
     * This text is replaced at introY 0 with a randomly chosen altitude.
     */
    String stringProcess1 = " Decline at 10,000 mts", messageB = " ", blankText = " ";
    int menuStep = 0, cueTimer = 0, infoTicks = 0;
    /**
     * introY is the scripted timeline. It starts at -200, and exact values trigger image loads,
     * messages and stages.
     */
    int introY = -200, autoTicks = 0;
    boolean stateFlag = false, menuShown = true, levelMenuShown = true;
    int bestScore, pointerX, centerX;
    private Image planeImage;
    private Image planeImage2;
    private Image planeImage3;
    private Image planeImage4;
    private Image airbusLanding2;
    private Image airbusLanding3;
    private Image airbusImage;
    private Image shadowImage;
    private Image backgroundImage2;
    private Image bush;
    private Image bigFireImage;
    private Image ambulanceImage;
    private Image birdPeck;
    private Image birdFlapB;
    private Image birdFlapA;
    private Image birdGlide;
    private Image landImage;
    private Image baseImage;
    private Image cityImage2;
    private Image capImage;
    private Image tileImage;
    private Image getwayImage;
    private Image grassBottomImage;
    private Image cloud;
    private Image cloudBig;
    private Image cityImage;
    private Image fence;
    private Image tireImage1;
    private Image tireImage2;
    private Image tireImage3;
    private Image bigbenImage;
    public Image barImage;
    public Image windometerImage;
    public Image speedometerImage;
    public Image firePlumeImage;
    public Image buildingImage;
    public Image sky2FlipImage;
    public Image sky5Image;
    public Image backgroundImage3;
    public Image emergencyImage;
    public Image crashImage1;
    public Image crashImage2;
    public Image blast1;
    public Image blast3;
    public Image blast4;
    public Image blast5;
    public Image blast6;
    public Image controlImage;
    public Image altitudeImage;
    public Image airbusMoveImage;
    public Image airbusMoveFlipImage;
    public Image birdHeadDown;
    public Image birdWingUp;
    public Image birdWingMid;
    public Image birdWingLow;

    /**
     * All game logic runs inside paint, so each repaint is one game tick. Skipped repaints slow
     * the game instead of dropping frames.
     */
    public static class GameCanvas extends Canvas{
        private Sprite firstSprite, farPlume, leftSprite, centerObstacle, fifthSprite;
        private ArcState arcState;
        private final EmergencyLanding_SE1 owner;
// Sprite class
        class Sprite{
            public byte state = 0;
            public int x = 0, y = 0;
            public byte kind;
            public int width, height;
            public Sprite(byte kind, int x, int y)
            {
                this.kind = kind;
                this.x = x;
                this.y = y;
            }
        //Painting the Sprite
            public void draw(Graphics g)
            {
                // Sprites are painted only while on screen (y up to 200) and before introY 2600.
                // width and height are set only when a sprite is drawn.
                if(this.y<=200&& owner.introY<2600)
                {
                    {
                        switch (this.kind)
                        {
                            case  1:
                                g.drawImage(owner.firePlumeImage, this.x, this.y, Graphics.TOP|Graphics.LEFT);
                                width = owner.firePlumeImage.getWidth();
                                height = owner.firePlumeImage.getHeight();
                             break;
                            case  2:
                                g.drawImage(owner.firePlumeImage, this.x, this.y, Graphics.TOP|Graphics.LEFT);
                                width = owner.firePlumeImage.getWidth();
                                height = owner.firePlumeImage.getHeight();
                            break;
                            }
                        }
                }
            }
        }

        public void paint(Graphics g)
        {
            // While paused, nothing advances. Only the banner is drawn.
            if(!owner.paused)
            {
                // Every exact introY test in this method (-200, 0, 300, 2700 and so on) only
                // matches because introY starts at -200 and moves in steps of 2. It then passes
                // through every even value exactly once. A start or step that lands on odd numbers
                // would skip all of them silently.
                if(owner.introY==-200){
                    // The menu images are released before the flight images load, so the two sets
                    // are never in memory together.
                    owner.backgroundImage=null;
                    owner.emergencyImage=null;
                    try
                    {
                        // The null checks make repeat paints at the same introY (for example while
                        // gameOver freezes it) cost nothing.
                        if(owner.planeImage==null)
                        owner.planeImage = Image.createImage("/plane1.png");
                        if(owner.landImage==null)
                        owner.landImage = Image.createImage("/mumbai-land.png");
                       if(owner.baseImage==null)
                        owner.baseImage = Image.createImage("/mumbai-land_f.png");
                       if(owner.cityImage2==null)
                        owner.cityImage2 = Image.createImage("/mumbai2.png");
                       if(owner.capImage==null)
                        owner.capImage = Image.createImage("/mumbai3.png");
                       if(owner.controlImage==null)
                        owner.controlImage = Image.createImage("/control.png");
                       if(owner.airbusMoveImage==null)
                        owner.airbusMoveImage = Image.createImage("/airbus-move.png");
                       if(owner.airbusMoveFlipImage==null)
                        owner.airbusMoveFlipImage = Image.createImage("/airbus-move-flip.png");

                        if(owner.barImage==null)
                        owner.barImage = Image.createImage("/imgbar.png");
                        if(owner.windometerImage==null)
                        owner.windometerImage = Image.createImage("/windometer.png");
                        if(owner.speedometerImage==null)
                        owner.speedometerImage = Image.createImage("/speedometer.png");
                        if(owner.altitudeImage==null)
                        owner.altitudeImage = Image.createImage("/altitude.png");

                     if(owner.firePlumeImage==null)
                        owner.firePlumeImage = Image.createImage("/fp1.png");
                     if(owner.buildingImage==null)
                        owner.buildingImage = Image.createImage("/sky2.png");
                     if(owner.sky2FlipImage==null)
                        owner.sky2FlipImage = Image.createImage("/sky2_f.png");
                      if(owner.sky5Image==null)
                        owner.sky5Image = Image.createImage("/sky5.png");
                     }catch(Exception e){System.out.println("imagetht"+e);}
                    arcState = new ArcState();
                }
                else if(owner.introY==2700){
                    owner.backgroundImage3=null;
                    owner.bigbenImage=null;
                    owner.getwayImage=null;
                    owner.landImage=null;
                    owner.cityImage2=null;
                    owner.capImage=null;
                    owner.airbusMoveImage=null;
                    owner.airbusMoveFlipImage=null;
                    owner.barImage=null;
                    owner.windometerImage=null;
                    owner.altitudeImage=null;
                    owner.firePlumeImage=null;
                    owner.buildingImage=null;
                    owner.sky5Image=null;
                    try
                    {
                        if(owner.backgroundImage2==null)
                            owner.backgroundImage2 = Image.createImage("/car.png");
                        if(owner.bush==null)
                            owner.bush = Image.createImage("/cop.png");
                        if(owner.bigFireImage==null)
                            owner.bigFireImage = Image.createImage("/fire-big.png");
                        if(owner.ambulanceImage==null)
                            owner.ambulanceImage = Image.createImage("/ambulance.png");
                        if(owner.grassBottomImage==null)
                            owner.grassBottomImage = Image.createImage("/bottom-grass.png");
                        if(owner.cloud==null)
                            owner.cloud = Image.createImage("/grass2.png");
                        if(owner.cloudBig==null)
                            owner.cloudBig = Image.createImage("/grass3.png");
                        if(owner.fence==null)
                            owner.fence = Image.createImage("/road.png");
                        if(owner.cityImage==null)
                            owner.cityImage = Image.createImage("/city.png");
                    if(owner.airbusLanding2==null)
                            owner.airbusLanding2 = Image.createImage("/airbuslanding2.png");
                        if(owner.airbusLanding3==null)
                            owner.airbusLanding3 = Image.createImage("/airbuslanding3.png");
                        if(owner.airbusImage==null)
                            owner.airbusImage = Image.createImage("/airbus.png");
                        if(owner.shadowImage==null)
                            owner.shadowImage = Image.createImage("/shadow.png");
                        if(owner.birdPeck==null)
                            owner.birdPeck = Image.createImage("/smok1.png");
                        if(owner.birdFlapB==null)
                            owner.birdFlapB = Image.createImage("/smok2.png");
                        if(owner.birdFlapA==null)
                            owner.birdFlapA = Image.createImage("/smok3.png");
                        if(owner.birdGlide==null)
                            owner.birdGlide = Image.createImage("/smok4.png");
                        if(owner.tireImage1==null)
                            owner.tireImage1 = Image.createImage("/tire1.png");
                        if(owner.tireImage2==null)
                            owner.tireImage2 = Image.createImage("/tire2.png");
                        if(owner.tireImage3==null)
                            owner.tireImage3 = Image.createImage("/tire3.png");
                        if(owner.birdHeadDown==null)
                            owner.birdHeadDown = Image.createImage("/fir1.png");
                        if(owner.birdWingUp==null)
                            owner.birdWingUp = Image.createImage("/fir2.png");
                        if(owner.birdWingMid==null)
                            owner.birdWingMid = Image.createImage("/fir3.png");
                        if(owner.birdWingLow==null)
                            owner.birdWingLow= Image.createImage("/fir4.png");
                        if(owner.crashImage1==null)
                            owner.crashImage1 = Image.createImage("/crashairbus1.png");
                        if(owner.crashImage2==null)
                            owner.crashImage2 = Image.createImage("/crashairbus2.png");

                    }catch(Exception e){System.out.println("imagetht"+e);}
                }
                g.setColor(0x000000);
                // The clear uses a fixed 176x208 area, not screenWidth and screenHeight.
                g.fillRect(0,0,176, 208);
                if(owner.menuShown){
                    drawScreen(g);
                }
                else if(owner.level2==1&&!owner.menuShown&&owner.levelMenuShown){
                    drawScreen(g);
                }
                else
                {
                    // Below 2700 both level branches draw the same scene. From 2700 the ending
                    // scene is drawn.
                    if(owner.introY<2700)
                    {
                        if(owner.level2 == 2)
                             paintScene(g);
                        else if(owner.level2 == 1||owner.level2 == 3)
                             paintScene(g);
                    }
                    else if(owner.introY >= 2700){
                        paintEnding(g);
                        paint2(g);
                    }
                    // The plane is drawn from arcState by actionCode only while playing and up to
                    // 2650. The landing frames take over after that. At the shared bounds 2650,
                    // 2665 and 2680, the first matching branch wins.
                    if(owner.introY <= 2650&&gameOver == 0)
                    {
                        if(owner.actionCode == 2)
                            arcState.drawTurningLeft(g);
                        if(owner.actionCode == 3)
                            arcState.drawTurningRight(g);
                        if(owner.actionCode == 0)
                            arcState.drawStraight(g);
                        if(owner.actionCode == 1)
                            arcState.drawDiving(g);
                    }
                    else if(owner.introY >= 2650&&owner.introY<=2665){
                        try{
                            // Each landing frame releases the previous plane image before loading
                            // its own, so only one plane image is held at a time.
                            owner.planeImage = null;
                            if(owner.planeImage2==null)
                        owner.planeImage2 = Image.createImage("/plane2.png");
                        }catch(Exception e){
                            System.out.println("imagetht"+e);
                        }
                        g.drawImage(owner.planeImage2,owner.planeX,owner.planeY, Graphics.TOP|Graphics.LEFT);
                    }
                    else if(owner.introY >= 2665&&owner.introY<=2680){
                        try{
                            owner.planeImage2 = null;
                            if(owner.planeImage3==null)
                        owner.planeImage3 = Image.createImage("/plane2.png");
                        }catch(Exception e){
                            System.out.println("imagetht"+e);
                        }
                        g.drawImage(owner.planeImage3,owner.planeX,owner.planeY, Graphics.TOP|Graphics.LEFT);
                    }
                    else if(owner.introY >= 2680&&owner.introY<=2690){
                        try{
                            owner.planeImage3 = null;
                            if(owner.planeImage4==null)
                        owner.planeImage4 = Image.createImage("/plane2.png");
                        }catch(Exception e){
                            System.out.println("imagetht"+e);
                        }
                        g.drawImage(owner.planeImage4,owner.planeX,owner.planeY, Graphics.TOP|Graphics.LEFT);
                    }
                    else if(owner.introY >= 2690&&owner.introY<2700){
                        g.drawImage(owner.planeImage4,owner.planeX,owner.planeY, Graphics.TOP|Graphics.LEFT);
                    }
                    if(owner.introY<2600)
                    {
                        // Obstacles spawn only in these inclusive windows: -200..0, 400..600,
                        // 1000..1200, 1800..2000 and 2400..2600. None of them overlap the
                        // instrument stages set below (100..300, 700..900, 1300..1700,
                        // 2100..2300).
                        if(owner.introY >= -200&&owner.introY <= 0||owner.introY >= 400&&owner.introY <= 600||owner.introY >= 1000&&owner.introY <= 1200||owner.introY >= 1800&&owner.introY <= 2000||owner.introY >= 2400&&owner.introY <= 2600)
                        {
                            if(gameOver == 0 && firstSprite == null)
                            {
                                try{
                                    owner.pauseCounter = randomInt(2);
                                    owner.pauseCounter = Math.abs(owner.pauseCounter);
                                owner.randomX1 = randomInt(100);
                                owner.randomX1 = Math.abs(owner.randomX1);
                                // The kind is pauseCounter + 1. Sprite.draw only paints kinds 1
                                // and 2, so any other value gives an invisible sprite that still
                                // takes part in collisions.
                                firstSprite = new Sprite((byte)(owner.pauseCounter + 1), owner.randomX1, -90);
                            } catch(Exception e) { }
                        }

                        if(gameOver == 0 && farPlume == null)
                        {
                            try{
                                owner.pauseCounter = randomInt(2);
                                owner.pauseCounter = Math.abs(owner.pauseCounter);
                                owner.randomX2 = randomInt(100);
                                owner.randomX2 = Math.abs(owner.randomX2);
                                // keep the second sprite clear of the first one
                                if(owner.randomX2 <= owner.randomX1 + 30 && owner.randomX2 >= owner.randomX1 - 30)
                                    farPlume = new Sprite((byte)(owner.pauseCounter + 1),  owner.randomX2 +55, -40);
                                else
                                    farPlume = new Sprite((byte)(owner.pauseCounter + 1),  owner.randomX2, -40);
                            } catch(Exception e) { }
                        }
                    }
                    // Fall speed in px per frame by level: level 1 is 6 and 7, level 2 is 7 and 8,
                    // level 3 is 8 and 9. The second sprite always falls 1 px faster than the
                    // first. No sprite moves once gameOver is set.
                    if(gameOver == 0)
                                {
                                   if(owner.level2 == 1){
                                        if(firstSprite != null)
                                            firstSprite.y += 6;
                                        if(farPlume != null)
                                            farPlume.y += 7;}
                                     else if(owner.level2 == 2){
                                         if(firstSprite != null)
                                            firstSprite.y += 7;
                                        if(farPlume != null)
                                            farPlume.y += 8;
                          }else if(owner.level2 == 3){
                             if(firstSprite != null)
                                            firstSprite.y += 8;
                                        if(farPlume != null)
                                            farPlume.y += 9;}
                                }
                             // Clearing a sprite once it reaches y 200 lets a new one spawn in the
                             // same window on the next frame.
                             if(firstSprite != null && firstSprite.y >= 200)
                                firstSprite = null;
                             if(farPlume != null && farPlume.y >= 200)
                                farPlume = null;
                             if(firstSprite != null)
                                firstSprite.draw(g);
                             if(farPlume != null)
                       farPlume.draw(g);

                   // These flags are overwritten only while this sprite is non-null and introY is
                   // below 2600. Otherwise they hold their previous value.
                   if(firstSprite != null)
                   {
                            // Each call pairs a plane box with a sprite box. The plane boxes are
                            // the body strip (6 px wide at planeX+9, bodyHeight tall) and the wing
                            // band (wingWidth wide, 10 px tall at planeY+10). The sprite boxes are
                            // 5x15 at its origin or 4x10 offset by (4,5).
                            owner.crashed = collides(owner.planeX+9, owner.planeY+0, 6, arcState.bodyHeight,   firstSprite.x, firstSprite.y,  5,  15);
                            owner.engineOut2 = collides(owner.planeX, owner.planeY+10, arcState.wingWidth, 10, firstSprite.x+4, firstSprite.y+5, 4, 10);
                            owner.wingHitFirst = collides(owner.planeX, owner.planeY+10, arcState.wingWidth, 10, firstSprite.x, firstSprite.y, 5, 15);
                            owner.alarmOn = collides(owner.planeX+9, owner.planeY, 6, arcState.bodyHeight, firstSprite.x+4, firstSprite.y+5, 4, 10);
                       }
                    if(farPlume != null)
                    {
                               owner.engineOut = collides(owner.planeX+9, owner.planeY+0, 6, arcState.bodyHeight, farPlume.x, farPlume.y,  5,  15);
                               owner.wingHitSecond = collides(owner.planeX, owner.planeY+10, arcState.wingWidth, 10, farPlume.x+4, farPlume.y+5, 4, 10);
                               owner.bonusGiven = collides(owner.planeX, owner.planeY+10, arcState.wingWidth, 10, farPlume.x, farPlume.y, 5, 15);
                               owner.alarmed = collides(owner.planeX+9, owner.planeY, 6, arcState.bodyHeight,  farPlume.x+4, farPlume.y+5, 4, 10);
                     }
                 }

                    // Stage selects the instrument overlay: 1 is the progress bar, 2, 4 and 6 are
                    // the pointer, and 3 is the gauge. Stage 5 draws nothing here. cueTimer is
                    // reset every frame except in stage 6.
                    if(owner.stage == 1)
                    {
                        // The progress value is offset by 45 from the same voidCount that set the
                        // altitude text at introY 0.
                        drawProgressBar(118, 44, 2, 64, 3, owner.voidCount+45, g);
                        owner.cueTimer = 0;
                    }
                    else if(owner.stage == 2)
                    {
                        drawPointer(owner.pointerX,  owner.centerX, 6, 7, 30,  owner.voidCount+40, g);
                        owner.cueTimer = 0;
                    }
                    else if(owner.stage == 3)
                    {
                        // Both gauge values are offset by 90. For example, descentRate 12 is
                        // passed as 102.
                        drawGauge(96, 84, 90, 90, 85, 25, 6, 3, owner.descentRate+90, owner.elseTimer+90, g);
                        owner.cueTimer = 0;
                    }
                    else if(owner.stage == 4)
                    {
                             drawPointer(owner.pointerX,  owner.centerX, 6, 7, 30,  owner.voidCount+40, g);
                             owner.cueTimer = 0;
                    }
                    else if(owner.stage == 6)
                    {

                                 drawPointer(owner.pointerX,  owner.centerX, 6, 7, 30,  owner.voidCount+40, g);
                    }
                    // This runs after the stage drawing above, so the current frame still shows
                    // the old stage. The chain below may set stage again in the same frame. At
                    // introY 100, for example, this sets 0 and the next branch sets 1.
                    if((owner.introY >= -200 && owner.introY <= 100)||(owner.introY >= 300 && owner.introY < 700)||(owner.introY >= 900 && owner.introY < 1300)||(owner.introY >= 1700 && owner.introY < 2100)||(owner.introY >= 2300 && owner.introY < 2800) || (owner.introY >= 3000))
                    {
                        owner.stage = 0;
                    }
                    if(owner.introY == 0)
                    {
                        owner.voidCount = randomInt(60);
                        owner.voidCount = Math.abs(owner.voidCount);
                        // The altitude shown is (voidCount + 2) * 500. For example, voidCount 10
                        // gives "Decline at 6000".
                        owner.stringProcess1 = " Decline at " + ((owner.voidCount+2)*500);
                        owner.messageB = " mts.";
                        owner.blankText = " ";
                        owner.infoTicks = 12;
                    }
                    else if(owner.introY > 0 && owner.introY < 100)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, owner.controlImage, 0, owner.stringProcess1, g);
                    }
                    else if(owner.introY >= 100 && owner.introY < 300)
                    {
                        owner.stage = 1;
                    }
                    else if(owner.introY == 300)
                    {
                        owner.menuStep = 0;
                        // A false bar flag selects the success text with infoTicks 12. A true one
                        // selects the out-of-control text, mostly with infoTicks 0.
                        if(!owner.barFOn)
                        {
                            owner.stringProcess1 = " Well Done!";
                            owner.messageB = " Plane under control";
                            owner.blankText = " ";
                            owner.infoTicks = 12;
                        }
                        else
                        {
                            owner.messageB = " Relax,U can still";
                            owner.stringProcess1 = " Plane out of control ";
                            owner.blankText = " gain control. ";
                            owner.infoTicks = 0;
                        }
                    }
                    else if(owner.introY > 300 && owner.introY < 400)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, owner.controlImage, 0, owner.stringProcess1, g);
                    }
                    else if(owner.introY == 600)
                    {
                        owner.voidCount = randomInt(100);
                        owner.voidCount = Math.abs(owner.voidCount);
                        owner.menuStep = 0;
                        if(!owner.barFOn)
                        {
                            // The target shown is 160 - voidCount. For example, voidCount 30 gives
                            // 130 degrees.
                            owner.stringProcess1 = " Keep flaps at " + (160 - owner.voidCount);
                            owner.messageB = " degrees." ;
                            owner.blankText = " ";
                            owner.infoTicks = 12;
                        }
                        else
                        {
                            owner.stringProcess1 = " Lock the fluctuating ";
                            owner.messageB = " Windometer to";
                            owner.blankText = " regain control";
                            owner.infoTicks = 0;
                        }
                    }
                    else if(owner.introY > 600 && owner.introY < 700)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, owner.controlImage, 0, owner.stringProcess1, g);
                    }
                    else if(owner.introY >= 700 && owner.introY<900)
                    {
                        owner.stage = 2;
                    }
                    else if(owner.introY == 900)
                    {
                        owner.menuStep = 0;
                        if(!owner.barGOn)
                        {
                            owner.stringProcess1 = " Good job!";
                             owner.messageB = " Plane under control";
                             owner.blankText = " ";
                             owner.infoTicks = 12;
                         }
                        else
                        {
                            owner.stringProcess1 = " Don\u2019t sweat over UR ";
                            owner.messageB = " mistake.";
                            owner.blankText = " Plane out of control  ";
                            owner.infoTicks = 0;
                        }
                    }
                    else if(owner.introY > 900 && owner.introY < 1000)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, owner.controlImage, 0, owner.stringProcess1, g);
                    }
                    else if(owner.introY == 1200)
                    {
                        owner.menuStep = 0;
                        owner.descentRate = randomInt(25);
                        owner.descentRate = Math.abs(owner.descentRate);
                        owner.elseTimer = randomInt(25);
                        owner.elseTimer = Math.abs(owner.elseTimer);
                        if(!owner.barGOn)
                        {
                            owner.stringProcess1 = " Maintain pressure at ";
                            owner.messageB = "   " + owner.descentRate + " hg." ;
                             owner.blankText = " ";
                             owner.infoTicks = 12;
                         }
                        else
                        {
                            owner.stringProcess1 = " Lock the fluctuating ";
                            owner.messageB = " Pressuremeter to ";
                            owner.blankText = " regain control";
                            owner.infoTicks = 0;
                        }
                    }
                    else if(owner.introY > 1200 && owner.introY < 1300)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, owner.controlImage, 0, owner.stringProcess1, g);
                    }
                    else if(owner.introY >= 1300 && owner.introY < 1700)
                    {
                        owner.stage = 3;
                    }
                    else if(owner.introY == 1700)
                    {
                        owner.menuStep = 0;
                        if(!owner.barIOn)
                        {
                            owner.stringProcess1 = " Well Done!";
                            owner.messageB = " Plane under control";
                            owner.blankText = " ";
                            owner.infoTicks = 12;
                        }
                        else
                        {
                            owner.messageB = "  It\u2019s not all over yet.";
                            owner.stringProcess1 = " Plane out of control  ";
                            owner.blankText = " ";
                            owner.infoTicks = 12;
                        }
                    }
                    else if(owner.introY > 1700 && owner.introY < 1800)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, owner.controlImage, 0, owner.stringProcess1, g);
                    }
                    else if(owner.introY == 1900)
                    {
                        owner.voidCount = randomInt(100);
                        owner.voidCount = Math.abs(owner.voidCount);
                        owner.menuStep = 0;
                        if( !owner.barIOn)
                        {
                             owner.stringProcess1 = " Maintain speed at ";
                             // The target shown is 300 - voidCount. For example, voidCount 40
                             // gives 260 mph.
                             owner.messageB = "   " + (300-owner.voidCount) + " mph";
                             owner.blankText = " ";
                             owner.infoTicks = 12;
                        }
                        else
                        {
                            owner.stringProcess1 = " Lock the fluctuating ";
                            owner.messageB = " Speedometer to";
                            owner.blankText = " regain control";
                            owner.infoTicks = 0;
                        }
                    }
                    else if(owner.introY > 2000 && owner.introY < 2100)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, owner.controlImage, 0, owner.stringProcess1, g);
                    }
                    else if(owner.introY >= 2100 && owner.introY < 2300)
                    {
                        owner.stage = 4;
                    }
                    else if(owner.introY == 2300)
                    {
                        owner.menuStep = 0;
                        if(!owner.barJOn)
                        {
                            owner.stringProcess1 = " Good job!";
                            owner.messageB = " Plane under control";
                            owner.blankText = " ";
                            owner.infoTicks = 12;
                        }
                        else
                        {
                            owner.messageB = " Plane going to crash!";
                            owner.stringProcess1 = " Say UR prayers!  ";
                            owner.blankText = " ";
                            owner.infoTicks = 12;
                        }
                    }
                    else if(owner.introY > 2300 && owner.introY < 2400)
                    {
                        drawScrollCard(32, 40, screenWidth, screenHeight, owner.controlImage, 0, owner.stringProcess1, g);
                    }
                    else if(owner.introY == 2400)
                    {
                        // The landing-gear prompt appears only when barJOn is false. The card and
                        // stage 5 between 2600 and 2700 follow the same rule.
                        if(!owner.barJOn)
                        {
                            owner.menuStep = 0;
                            owner.stringProcess1 = " Press 5 to deploy ";
                            owner.messageB = " the landing gear.";
                            owner.blankText = " ";
                            owner.infoTicks = 12;
                        }
                    }
                    else if(owner.introY > 2600 && owner.introY < 2700)
                    {
                        if(!owner.barJOn)
                        {
                            drawScrollCard(32, 40, screenWidth, screenHeight, owner.controlImage, 0, owner.stringProcess1, g);
                            owner.stage = 5;
                        }
                    }
                    else if(owner.introY == 2700)
                    {
                        if(!owner.barKOn)
                        {
                            owner.menuStep = 0;
                        owner.voidCount = randomInt(100);
                        owner.voidCount = Math.abs(owner.voidCount);
                              if(!owner.barKOn)
                              {
                                  owner.stringProcess1 = " Maintain speed at ";
                                  owner.messageB = "   " + (300-owner.voidCount) + " mph";
                                  owner.blankText = " ";
                                  owner.infoTicks = 12;
                                }
                                else
                                {
                                    owner.stringProcess1 = " Lock the fluctuating ";
                                    owner.messageB = " Speedometer to ";
                                  owner.blankText = " regain control";
                                  owner.infoTicks = 0;
                                }
                        }
                    }
                    else if(owner.introY > 2700 && owner.introY < 2800)
                    {
                        // The landing-phase card and stage 6 require both barKOn and barJOn to be
                        // false.
                        if(!owner.barKOn && !owner.barJOn)
                        {
                            drawScrollCard(32, 40, screenWidth, screenHeight, owner.controlImage, 0, owner.stringProcess1, g);
                        }
                    }
                    else if(owner.introY >= 2800 && owner.introY < 3000)
                    {
                        if(!owner.barKOn && !owner.barJOn)
                        {
                            owner.stage = 6;
                        }
                    }
                    else if(owner.introY == 3000)
                    {
                        // The crash warning is set only while airborne is true at introY 3000.
                        if(owner.airborne)
                        {
                            owner.menuStep = 0;
                            owner.stringProcess1 = " Plane going to crash! ";
                            owner.messageB = " Say UR prayers! ";
                            owner.blankText = "  ";
                            owner.infoTicks = 12;
                        }
                    }
                    else if(owner.introY > 3000 && owner.introY < 3100)
                    {
                        if(!owner.barJOn && !owner.barKOn && owner.airborne)
                        {
                            drawScrollCard(32, 40, screenWidth, screenHeight, owner.controlImage, 0, owner.stringProcess1, g);
                        }
                    }
                    // shake the view while the plane is out of control
                    if((owner.barFOn && owner.introY >= 300 && owner.introY <= 400) || (owner.barGOn&&owner.introY >= 900 && owner.introY <= 1000) || (owner.barIOn && owner.introY >= 1700 && owner.introY <= 1800) || (owner.barJOn && owner.introY >= 2300 && owner.introY <= 2400 ))
                    {
                        // introY rises by 2, so introY % 3 cycles 0, 2, 1. For example, 300, 302
                        // and 304 give 0, 2 and 1. The view gets one frame of (+2,-2) and then two
                        // frames of (-2,+2).
                        if(owner.introY % 3 == 0)
                        {
                            owner.offsetX = 2;
                            owner.offsetY = -2;
                        }
                        else
                        {
                            owner.offsetX = -2;
                            owner.offsetY = 2;
                        }
                    }
                    else
                    {
                        owner.offsetX = 0;
                        owner.offsetY = 0;
                    }

                  // The timeline advances only while gameOver is 0. After a crash, introY stays
                  // fixed and the scripted events stop.
                  if(gameOver == 0)
                    owner.introY = owner.introY+2;
                  // This keeps planeX within 6..99 while playing. The x is not clamped once the
                  // game is over.
                  if(owner.planeX >= 100&&gameOver == 0)
                      owner.planeX = 99;
                  if(owner.planeX <= 5&&gameOver == 0)
                      owner.planeX = 6;
                  // blastReset is forced back to 1 on every frame after a crash.
                  if(gameOver == 1)
                      owner.blastReset = 1;
                  // Collisions end the run only up to introY 2660.
                  if(owner.introY <= 2660){

 if(owner.crashed||owner.engineOut2||owner.wingHitFirst||owner.alarmOn){
                      gameOver = 1;
                         owner.autoTicks++;

                          try
                          {
                              if(owner.blast1==null)
                          owner.blast1 = Image.createImage("/blast1.png");
                 }catch(Exception e){System.out.println("imagetht"+e);}
                          // Explosion timeline in frames: 0-2 blast1 over the plane, 3-5 blast3,
                          // 6-8 blast4 over the plane, 9-11 blast5, 12-14 blast6, and 15 onward
                          // the game-over screen. Each image is set to null when the next stage
                          // begins, so only one blast image is held at a time.
                          if(owner.autoTicks>=0&&owner.autoTicks<3){
                         g.drawImage(owner.planeImage,owner.planeX,owner.planeY, Graphics.TOP|Graphics.LEFT);
                         g.drawImage(owner.blast1,owner.planeX-8,owner.planeY-26, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(owner.autoTicks>=3&&owner.autoTicks<6){
                          owner.blast1=null;
                          try{
                              if(owner.blast3==null)
                              owner.blast3 = Image.createImage("/blast3.png");
                          }catch(Exception e){System.out.println("imagetht"+e);}
                         g.drawImage(owner.blast3,owner.planeX-8,owner.planeY-26, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(owner.autoTicks>=6&&owner.autoTicks<9){
                              owner.blast3=null;
                         try{
                            if(owner.blast4==null)
                              owner.blast4 = Image.createImage("/blast4.png");
                          }catch(Exception e){System.out.println("imagetht"+e);}
                         g.drawImage(owner.planeImage,owner.planeX,owner.planeY, Graphics.TOP|Graphics.LEFT);
                         g.drawImage(owner.blast4,owner.planeX-6,owner.planeY-25, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(owner.autoTicks>=9&&owner.autoTicks<12){
                              // The sprite is dropped at tick 9 so it stops drawing over the
                              // explosion. Collision flags are only recomputed while a sprite
                              // exists, so crashed and the others keep their last true value. That
                              // keeps this sequence running after the sprite is gone.
                              firstSprite=null;
                              owner.blast4=null;
                          try{
                              if(owner.blast5==null)
                              owner.blast5 = Image.createImage("/blast5.png");
                          }catch(Exception e){System.out.println("imagetht"+e);}
                         g.drawImage(owner.blast5,owner.planeX-8,owner.planeY-11, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(owner.autoTicks>=12&&owner.autoTicks<15){
                              owner.blast5=null;
                              try{
                                   if(owner.blast6==null)
                              owner.blast6 = Image.createImage("/blast6.png");
                              }catch(Exception e){System.out.println("imagetht"+e);}
                                  g.drawImage(owner.blast6,owner.planeX-8,owner.planeY-12, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(owner.autoTicks >= 15)
                                  {
                              owner.blast6=null;
                                      g.setColor(0x000000);
                                      g.fillRect(0,0,176, 208);
                                      // The grid is 3 columns by 4 rows of 46x32 tiles, covering
                                      // 138x128 px from the top left.
                                      for(int w = 0; w < 3; w++)
                                           {
                                          for(int h = 0; h < 4; h++)
                            {
                              g.drawImage(owner.tileImage, w*46, h*32, Graphics.TOP|Graphics.LEFT);
                            }
                              }
                                  g.setColor(0xffffff);
           g.drawString("You crumbled and  ", screenWidth/2, 20, Graphics.TOP|Graphics.HCENTER);
           g.drawString("lost out to ", screenWidth/2, 40, Graphics.TOP|Graphics.HCENTER);
                g.drawString("terrorism.", screenWidth/2, 60, Graphics.TOP|Graphics.HCENTER);
                                      g.drawString("Your Score   " + score, screenWidth/2, 90, Graphics.TOP|Graphics.HCENTER);

                                  }
                        // Clamping 25 back to 20 keeps autoTicks inside the final ">= 15" range.
                        // The game-over screen stays up and the counter cannot grow without bound.
                        if(owner.autoTicks >= 25)
                            owner.autoTicks = 20;
                      }
                // This block is independent of the one for the first sprite. If both sprites
                // register a hit, autoTicks rises by 2 per frame and each explosion stage lasts
                // about half as long.
                if(owner.engineOut||owner.bonusGiven||owner.wingHitSecond||owner.alarmed){
                      gameOver = 1;
                         owner.autoTicks++;

                          try
                          {
                              if(owner.blast1==null)
                          owner.blast1 = Image.createImage("/blast1.png");
                 }catch(Exception e){System.out.println("imagetht"+e);}
                          if(owner.autoTicks>=0&&owner.autoTicks<3){
                         g.drawImage(owner.planeImage,owner.planeX,owner.planeY, Graphics.TOP|Graphics.LEFT);
                         g.drawImage(owner.blast1,owner.planeX-8,owner.planeY-26, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(owner.autoTicks>=3&&owner.autoTicks<6){
                          owner.blast1=null;
                          try{
                              if(owner.blast3==null)
                              owner.blast3 = Image.createImage("/blast3.png");
                          }catch(Exception e){System.out.println("imagetht"+e);}
                         g.drawImage(owner.blast3,owner.planeX-8,owner.planeY-26, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(owner.autoTicks>=6&&owner.autoTicks<9){
                              owner.blast3=null;
                         try{
                            if(owner.blast4==null)
                              owner.blast4 = Image.createImage("/blast4.png");
                          }catch(Exception e){System.out.println("imagetht"+e);}
                         g.drawImage(owner.planeImage,owner.planeX,owner.planeY, Graphics.TOP|Graphics.LEFT);
                         g.drawImage(owner.blast4,owner.planeX-6,owner.planeY-25, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(owner.autoTicks>=9&&owner.autoTicks<12){
                              farPlume=null;
                              owner.blast4=null;
                          try{
                              if(owner.blast5==null)
                              owner.blast5 = Image.createImage("/blast5.png");
                          }catch(Exception e){System.out.println("imagetht"+e);}
                         g.drawImage(owner.blast5,owner.planeX-8,owner.planeY-11, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(owner.autoTicks>=12&&owner.autoTicks<15){
                              owner.blast5=null;
                              try{
                                   if(owner.blast6==null)
                              owner.blast6 = Image.createImage("/blast6.png");
                              }catch(Exception e){System.out.println("imagetht"+e);}
                                  g.drawImage(owner.blast6,owner.planeX-8,owner.planeY-12, Graphics.TOP|Graphics.LEFT);
                                       }
                          else if(owner.autoTicks >= 15)
                                  {
                              owner.blast6=null;
                                      g.setColor(0x000000);
                                      g.fillRect(0,0,176, 208);
                                      for(int w = 0; w < 3; w++)
                                           {
                                          for(int h = 0; h < 4; h++)
                            {
                              g.drawImage(owner.tileImage, w*46, h*32, Graphics.TOP|Graphics.LEFT);
                            }
                              }
                                  g.setColor(0xffffff);
           g.drawString("You crumbled and  ", screenWidth/2, 20, Graphics.TOP|Graphics.HCENTER);
           g.drawString("lost out to ", screenWidth/2, 40, Graphics.TOP|Graphics.HCENTER);
                g.drawString("terrorism.", screenWidth/2, 60, Graphics.TOP|Graphics.HCENTER);
                                      g.drawString("Your Score   " + score, screenWidth/2, 90, Graphics.TOP|Graphics.HCENTER);

                                  }
                        if(owner.autoTicks >= 25)
                            owner.autoTicks = 20;
                    }
        }
      }
            } else {
            g.setColor(0xffffff);
            g.fillRect(0,screenHeight/2-10,screenWidth, 20);
            g.setColor(0x000000);
            g.drawString("PAUSED(Press #)", screenWidth/2, screenHeight/2-7, Graphics.TOP|Graphics.HCENTER);
        }
    }
 }
}
