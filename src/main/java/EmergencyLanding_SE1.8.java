import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class EmergencyLanding_SE1 extends MIDlet
{
						Display display;
						GameCanvas menuCanvas;
                        /**
                         * One Timer serves the whole MIDlet.
                         */
                        Timer timer = new Timer();
						public boolean paused;
						/**
						 * These static fields are shared across all instances and canvases.
						 */
						public static byte controlState;
						public static byte gameOver;
						public static int screenState;
						public static int screenWidth;
						public static int screenHeight; 
						public static int score;
                        Vector introLines;
						Vector bombayLines;
						Vector endLines;
                        Vector instructionLines;
                        int scrollOffset = 0;
						Vector firstList, helpLines;
						public String controlsText =" Press 5 to lock the bars. Use soft keys to navigate the menu. Press 4 or Left to move the Plane Left.Press 6 or Right to move the Plane Right. Be careful of the fighter jets headed your way; they will try to crash into you and bring the plane down.";
						int level=3;
						int planeX = 60;
						int planeY = 100;
						int distance=0;
						boolean startBarOn=true, drawNeeded=true, barAOn=true, barBOn=true, barCOn=true, barDOn=true, barEOn=true
                        ,barFOn=true,barGOn=true,barHOn=true,barIOn=true,barJOn=true,
                        barKOn=true, airborne=true;
						int stage=0;
						/**
						 * code is the steering input: 0 none, 1 up, 2 right, 3 left. keyReleased
						 * sets it back to 0.
						 */
						byte code = 0;
						int alt=0;
                        int countA2=0;
                        int countB2=0;
                        int comboCount=0;
						int comboTicks=0;
                        int hitX=0;
                        int bulletCount=0;
                        int countD=0;
                        int countB=0;
                        int countA=0;
                        int barY=0;
                        int footerY=0;
						int countE=0;
						int counter;
						/**
						 * introY is the progress position that the FIRE handler reads. Bar windows
						 * are 100..300 for stage 1, 700..900 for stage 2, 1300..1700 for stage 3,
						 * 2100..2300 for stage 4, 2600..2700 for stage 5 and 2800..3000 for stage
						 * 6.
						 */
						int introY=-200;
						/**
						 * The game starts with 3 lives. Each counted crash takes one until the
						 * title screen is shown at zero.
						 */
						int lives=3;
                        boolean lifeLost = false;
                        boolean showingIntro = true;
                        boolean showingInstructions =  true;
						boolean atListEnd = false;
						int bestScore;
						private Image planeImage;
						private Image tileImage;
						public Image firePlumeImage;
						public Image downArrowImage;
						public Image arrowUpImage;
						public Image airbusMoveImage;
						public Image airbusMoveFlipImage;

 		public static class GameCanvas extends Canvas
		{
			int listOffset;
			private final  EmergencyLanding_SE1 game;
			public GameCanvas(EmergencyLanding_SE1 game)
			{
				this.game = game;
				listOffset= 0;
				// Text is wrapped at 18 characters per line before any list is scrolled.
				game.firstList = game.wrapText(game.briefingText, 18);
				game.helpLines = game.wrapText(game.controlsText, 18);
				// Any failed load skips the rest of the block and leaves those images null.
				try
				{
					// Images load only when null, so building a new canvas reuses ones already
					// loaded.
					if (game.downArrowImage== null) game.downArrowImage= Image.createImage("/downarrow.png"); 
					if (game.arrowUpImage== null) game.arrowUpImage= Image.createImage("/downarrow_f.png"); 
					if (game.tileImage== null) game.tileImage= Image.createImage("/water.png"); 
						
				}
				catch (Exception ex) {}
                  // The screen size is fixed at 128 by 128 whatever the device reports. The fields
                  // are static, so every canvas shares them.
                  screenWidth = 128;
                  screenHeight = 128;				
			}
		}
		
    public static class GameCanvas2 extends Canvas
    {
        private Sprite firstSprite;
        private Sprite leftSprite;	
        private Sprite centerObstacle;
		private Sprite fifthSprite;
        private PlaneSprite arcState;
        private final EmergencyLanding_SE1 game;

        public void keyPressed(int keyCode)
        {
            // Game actions are matched first. A digit key reaches the default branch only when the
            // device maps it to no game action.
            switch(getGameAction(keyCode))
            {
                case UP:
				 		game.code = 1; 
                       // The offset only changes in steps of 75 and never rises above 0. The
                       // positions tested below are 0, -75, -150, -225 and -300.
                       if (game.scrollOffset < 0)
						  game.scrollOffset += 75;
					   if (game.level== 1 && game.showingIntro == true)
					   {
					      // Intro and level 2 lists end at -225, so one step up lands on -150 and
					      // clears the end flag. The other lists end at -300, and any other offset
					      // clears it.
					      if (game.scrollOffset == -150)
					    	  game.atListEnd=false;
					   }
					   else if (game.level== 1 && game.showingIntro == false)
					   {
						 if (game.scrollOffset != -300)
						 game.atListEnd=false;
 					   } 
					   else if (game.level== 2)
					   {
						  if (game.scrollOffset == -150)
						  game.atListEnd=false;
					   }
					    else if (game.level== 3)
						{
						   if (game.scrollOffset != -300)
                           game.atListEnd=false; 
						}  
                    break;
				case LEFT:
						 game.code = 3; 
						break;
				case RIGHT:		
						 game.code = 2; 						
						break;							
                case DOWN:
                         game.code = 0;
						  {
							  // DOWN scrolls only while the offset is above the list's end
							  // position. It marks atListEnd when the offset reaches -225 for
							  // intro and level 2 lists, or -300 for instructions and level 3.
							  if (game.level == 1 && game.showingIntro == true )
							  {
								  if (game.scrollOffset >= -150)
								  {
									  game.scrollUp( game.introLines, 5 );
									  if (game.scrollOffset == -225)
										 game.atListEnd=true; 
								  } 
							  }
							  else if (game.level == 1 && game.showingIntro == false)
							  {
								  if (game.scrollOffset >= -225)
								  {
									  game.scrollUp(  game.instructionLines, 5 );
									 if (game.scrollOffset == -300)
									 game.atListEnd=true;
								   } 
							  } 
							  else if (game.level == 2)
							  {
								 if (game.scrollOffset >= -150)
								 {
									game.scrollUp( game.bombayLines, 5 );
									if (game.scrollOffset == -225)
									game.atListEnd=true; 
								 }
							  } 
							  else if (game.level== 3)
							  {
								  if (game.scrollOffset >= -225)
								  {
									game.scrollUp( game.endLines, 5 );
									if (game.scrollOffset == -300)
                                    game.atListEnd=true;  
								  } 
							   } 
						   }	   
                    break;
                // This first chain is an else-if, so one press does at most one thing. It
                // dismisses the intro, then the level 1 instructions, or else locks the current
                // stage's bar.
                case FIRE:
						  game.atListEnd=false;
                          if (game.showingIntro == true)
						  {
								  game.showingIntro = false;
								  game.scrollOffset = 0 ;
						  } 
						  else if (game.level== 1 && game.showingIntro==false && game.showingInstructions==true)
						  {
								  game.showingInstructions = false; 
						  }
						  else if (game.stage  == 1 && game.startBarOn == true && (game.introY >= 100 && game.introY <= 300))
						  {	
								// A bar locks only once its stage counter reaches the threshold.
								// Locking moves introY 10 below the top of the window, for example
								// 290 in the 100..300 window.
								if(game.countE >= 20)
								{
									  game.startBarOn = false;
									  game.introY=290;
								}  
						  }
						  else if (game.stage  == 2 && game.drawNeeded == true && (game.introY >= 700 && game.introY <= 900))
						  {
								if(game.countD >= 35)
								{ 
									 
									  game.drawNeeded = false;
									  game.introY=890;
								} 
						  }
						  else if (game.stage == 3 && game.barAOn == true && (game.introY >= 1300 && game.introY <= 1500))
						  {
								if(game.alt >= 32)
								{ 	
									 game.barAOn = false;
									 game.introY=1490;	  
								}
						  }
						  else if (game.stage == 3 && game.barBOn == true && (game.introY >= 1500 && game.introY <= 1700))
						  {
								if(game.alt >= 32)
								{	
									game.barBOn = false;
									game.introY=1690;	  
								}
						  }
						  else if (game.stage == 4 && game.barCOn == true && (game.introY >= 2100 && game.introY <= 2300))
						  {
								if(game.countB >= 35)
								{ 
								  game.barCOn = false; 										
								  game.introY=2290;	  
								}
						  }
						  else if (game.stage == 5 && game.barDOn == true&& game.barKOn == true && (game.introY >= 2600 && game.introY <= 2700))
						  {
								  
								  game.barDOn = false;
								  game.barKOn = false;
								  System.out.println("value of flicker6  "+game.barKOn); 
													  
						  }
						  else if (game.stage == 6 && game.barEOn == true && (game.introY >= 2800 && game.introY <= 3000))
						  {
								if(game.countA >= 35)
								{ 
								  game.barEOn = false;	  
								  game.introY=2990;	  
								}
						  }
						  // a bar locked close enough to its target scores 1000 points
						  if (game.stage == 1)
						  {	
								// The hit tolerance is ±3 here, ±4 in stage 3 and ±7 in stages 2,
								// 4 and 6. With footerY 50, any barY from 47 to 53 scores.
								if (game.barY <= game.footerY+3 && game.barY >= game.footerY-3)
								{
									  game.barFOn = false;
									  System.out.println("this is your score"+game.score);
									  game.score+=1000; 
									  
								} 
								else 
								{
									// A miss sets the flag back to true, so only the latest FIRE
									// press decides the flag.
									game.barFOn = true; 
								}
						  }						 
						  else if (game.stage == 2)
						  { 
								if (game.hitX <= game.bulletCount+7 && game.hitX >= game.bulletCount-7)
								{
								   game.barGOn = false;	  
								   game.score+=1000;
								}
								else 
								{
									game.barGOn = true; 
								}
						  }
						  else if (game.stage == 3 && (game.introY >= 1300 && game.introY <= 1500))
						  {
								if (game.countA2 <= game.comboCount+4 && game.countA2  >= game.comboCount-4)
								{
									 game.barHOn = false;	  
									 game.score+=1000;
								 }
								 else 
								 {
									 game.barHOn = true;  
								 }
						  }
						  else if (game.stage == 3 && (game.introY >= 1500 && game.introY <= 1700))
						  {
								if (game.countB2 <= game.comboTicks+4 && game.countB2 >= game.comboTicks-4)
								{
								  game.barIOn = false;	  
								  game.score+=1000;
								}
								else 
								{
									game.barIOn = true; 
								}
						  }
						  else if (game.stage == 4)
						  {
								if (game.hitX <= game.bulletCount+7 && game.hitX >= game.bulletCount-7)
								{
								   game.barJOn = false;	  
								   game.score+=1000;
								}
								else {game.barJOn = true; }
						  }						 
						  else if (game.stage == 6)
						  {
								if (game.hitX <= game.bulletCount+7 && game.hitX >= game.bulletCount-7)
								{ 
                                    game.airborne = false; 								 
                                    game.score+=1000;
								}
								else 
								{
									game.airborne = true; 
								}
						  }						
						  // High scores are parsed only when distance is exactly 282 and the game
						  // is not over.
						  if (game.distance == 282 && game.gameOver == 0)
						  {
								parseHighScores();
						  }
						  // These two tests are exclusive on lives. At zero lives the title is
						  // shown; otherwise a life is spent and the score resets.
						  if (game.gameOver == 1 && game.lives == 0)
						  {
								game.showTitle();
						  } 
						  
						  // A life is only lost while introY is at most 2600, before the final
						  // stage windows.
						  if (game.lives != 0 && game.gameOver == 1 && game.introY <= 2600)
						  {
								 game.lives -=1;
								 game.lifeLost = true; 
							   game.score = 0;	
							   parseHighScores(); 
						  } 
                      break;
                   default:
                            // Star opens the menu canvas with controlState 0 and screenState 15.
                            if (keyCode == KEY_STAR && game.paused == false) 
                            {
                                  game.controlState = 0; 
                                  game.screenState =  15;
                                  game.display.setCurrent(game.menuCanvas);
                            }
                            // The pound key toggles pause even while paused. All digit and star
                            // handling below is skipped while paused, but arrow and FIRE game
                            // actions are not.
                            if (keyCode == KEY_POUND)
                            {
                                  game.paused = !game.paused;
                                  repaint();
                            }
                            if (keyCode == KEY_NUM0 && game.paused == false)
							{
                            }
                            if (keyCode == KEY_NUM1 && game.paused == false) {  }
                            if (keyCode == KEY_NUM2  && game.paused == false) {  }
                            if (keyCode == KEY_NUM3  && game.paused == false)  {  }							
                            if (keyCode == KEY_NUM4  && game.paused == false) {  game.code = 3;   }
							if (keyCode == KEY_NUM5  && game.paused == false) {   }							 
                            if (keyCode == KEY_NUM6  && game.paused == false) { game.code = 2;    }
                            if (keyCode == KEY_NUM7  && game.paused == false) {  }
                            if (keyCode == KEY_NUM8  && game.paused == false) {  }
                            if (keyCode == KEY_NUM9  && game.paused == false) {  } 
                            break;
            }
        }

        public void keyReleased(int keyCode)
        {
            // Only left, right and digit-key releases clear code. Releasing a key mapped to UP
            // through its own code leaves code at 1.
            switch(getGameAction(keyCode))
            {
				 case LEFT:							 
   					    game.code = 0;
                    break;
				 case RIGHT:  					    										
					    game.code = 0;
                    break;
	             default:						  
     						if (keyCode == KEY_STAR && game.paused == false)
                            {
							}
                            if (keyCode == KEY_NUM0 && game.paused == false)
                            { 
                                game.code = 0;
                            }
                            if (keyCode == KEY_NUM1 && game.paused == false)
                            { 
                                game.code = 0;
                            }
                            if (keyCode == KEY_NUM2  && game.paused == false) 
                            {
                                game.code = 0;
                            }
                            if (keyCode == KEY_NUM3  && game.paused == false) 
                            {
                                game.code = 0;
                            }
                            if (keyCode == KEY_NUM4  && game.paused == false) 
                            {
                                game.code = 0;
                            }
                            if (keyCode == KEY_NUM5  && game.paused == false) 
                            {
                                game.code = 0;
                            }							
                            if (keyCode == KEY_NUM6  && game.paused == false) 
                            {
                                game.code = 0;
                            }
                            if (keyCode == KEY_NUM7  && game.paused == false) 
                            {
                                game.code = 0;
                            }
                            if (keyCode == KEY_NUM8  && game.paused == false) 
                            {
                                game.code = 0;
                            }
                            if (keyCode == KEY_NUM9  && game.paused == false) 
                            {
                                game.code = 0;
                            }
                            break;
            }
		  }			
          /**
           * width and height follow the last image drawn, so they always match the current frame.
           * Building this needs planeImage already loaded.
           */
          class PlaneSprite 
		  {		
                public int width;
                public int height;
          
                public PlaneSprite()
                {
                    width=game.planeImage.getWidth(); 
                    height=game.planeImage.getHeight(); 
                    
                }
        
                /**
                 * Each call moves the plane 3 pixels and draws the moving frame. This method does
                 * not clamp planeX.
                 */
                public void flyRight(Graphics g)
                {  
                    game.planeX=game.planeX+3;
                    g.drawImage(game.airbusMoveImage, game.planeX, game.planeY, g.TOP|g.LEFT);
                    width=game.airbusMoveImage.getWidth(); 
                    height=game.airbusMoveImage.getHeight(); 
			   }
        
            public void flyLeft(Graphics g)
            { 	
                game.planeX=game.planeX - 3;
			    g.drawImage(game.airbusMoveFlipImage, game.planeX, game.planeY, g.TOP|g.LEFT);
                width=game.airbusMoveFlipImage.getWidth(); 
                height=game.airbusMoveFlipImage.getHeight(); 
            }

            public void hover(Graphics g)
            {   
                g.drawImage(game.planeImage, game.planeX, game.planeY, g.TOP|g.LEFT);
                width=game.planeImage.getWidth(); 
                height=game.planeImage.getHeight(); 
            }
            
			public void drawPlane(Graphics g)
			{	 
				g.drawImage(game.planeImage, game.planeX, game.planeY, g.TOP|g.LEFT);
                width=game.planeImage.getWidth(); 
                height=game.planeImage.getHeight(); 
			}
        }
    
        /**
         * Kinds 1 and 2 both draw the fire plume and any other kind draws nothing. Size stays 0
         * until the first draw.
         */
        class Sprite 
        {
              public byte state;
              public byte kind;	 	 
              public int x,y;	  
              public int width;	  
              public int height; 
                       
                public Sprite(byte _kind, int _x,int _y) 
                 {
                    state=0;
					x =0;
					y=0;
                    kind= _kind;
                    x=_x; 
                    y=_y;	
                }
                  
                public void draw(Graphics g) 
                {    
                    // Sprites below y 200 or after introY 2600 are not drawn.
                    if(y <= 200 && game.introY < 2600)
                    {
						switch(kind)
                        {                    
                              case 1: 
									  g.drawImage(game.firePlumeImage, x, y, g.TOP|g.LEFT);
                                      width=game.firePlumeImage.getWidth(); 
                                      height=game.firePlumeImage.getHeight(); 
                                   break;
                              case 2:
									 g.drawImage(game.firePlumeImage, x, y, g.TOP|g.LEFT);
                                     width=game.firePlumeImage.getWidth(); 
                                     height=game.firePlumeImage.getHeight(); 
                                   break;
                          
                                default: break;
                            } 
                        }
                }
          } 
			  
		/**
		 * Dropping these references while hidden lets the images be reclaimed. showNotify loads
		 * them again.
		 */
		protected void hideNotify()
	    {	        
			    game.backgroundImage3 = null;
                game.bigbenImage = null;
				game.getwayImage = null;
                game.planeImage = null;
                game.landImage = null;
				game.cityImage2 = null;
				game.capImage = null;
				game.controlImage = null;
				game.airbusMoveImage = null;
				game.airbusMoveFlipImage = null;
				game.barImage = null;			
				game.windometerImage = null;		
				game.speedometerImage = null;												
				game.altitudeImage = null;
				game.firePlumeImage = null;
				game.buildingImage = null;
				game.skyImage5 = null;
				game.backgroundImage2 = null;
				game.bush = null;
				game.bigFireImage = null;
				game.ambulanceImage = null;
				game.grassBottomImage = null;
				game.cloud = null;
				game.cloudBig = null;
				game.fence = null;
				game.cityImage = null;
				game.airbusLanding2 = null;
				game.airbusLanding3 = null;
				game.airbusImage = null;
				game.shadowImage = null;
				game.birdPeck = null;
				game.birdFlapB = null;
				game.birdFlapA = null;
				game.birdGlide = null;
				game.tireImage1 = null;
				game.tireImage2 = null;
				game.tireImage3 = null;
				game.birdHeadDown = null;
				game.birdWingUp = null;
				game.birdWingMid = null;
				game.birdWingLow = null;
				game.crashImage1 = null;
				game.crashImage2 = null;
				game.blast1 = null;
				game.blast3 = null;
				game.blast4 = null;
				game.blast5 = null;
				game.blast6 = null;
		   
        }
	    protected void showNotify()
		{ 
		        // Menu images are released before the game images are loaded.
		        game.backgroundImage = null;
                game.emergencyImage = null;
				game.leftArrowImage = null;
				game.jetImage = null;
				
				// The two branches split on introY 2700. Only the current phase's images are
				// loaded: flight images below 2700, landing images at 2700 and above.
				if (game.introY < 2700)
				{
					try
					{
						if (game.planeImage == null) game.planeImage = Image.createImage("/plane1.png");
						if (game.landImage == null) game.landImage = Image.createImage("/mumbai-land.png");
						if (game.baseImage == null) game.baseImage = Image.createImage("/mumbai-land_f.png");
						if (game.cityImage2== null) game.cityImage2 = Image.createImage("/mumbai2.png");
						if (game.capImage== null) game.capImage = Image.createImage("/mumbai3.png");
						if (game.controlImage== null) game.controlImage = Image.createImage("/control.png");									
						if (game.airbusMoveImage == null) game.airbusMoveImage = Image.createImage("/airbus-move.png");
						if (game.airbusMoveFlipImage == null) game.airbusMoveFlipImage = Image.createImage("/airbus-move-flip.png");
						if (game.barImage== null) game.barImage = Image.createImage("/imgbar.png");
						if (game.windometerImage == null) game.windometerImage = Image.createImage("/windometer.png") ; 
						if (game.speedometerImage== null) game.speedometerImage = Image.createImage("/speedometer.png") ; 										
						if (game.altitudeImage== null) game.altitudeImage = Image.createImage("/altitude.png") ; 
						if (game.firePlumeImage == null) game.firePlumeImage = Image.createImage("/fp1.png") ; 
						if (game.buildingImage == null) game.buildingImage = Image.createImage("/sky2.png") ; 
						if(game.buildingFlashImage == null) game.buildingFlashImage = Image.createImage("/sky2_f.png") ; 
						if (game.skyImage5 == null) game.skyImage5 = Image.createImage("/sky5.png") ; 
					}
					catch (Exception e){System.out.println("imagetht"+e); }
				}
				if (game.introY >= 2700)
				{
					try
					{  	
						if (game.backgroundImage2 == null) game.backgroundImage2 = Image.createImage("/car.png") ;												
						if (game.bush == null) game.bush = Image.createImage("/cop.png") ; 
						if (game.bigFireImage== null) game.bigFireImage = Image.createImage("/fire-big.png") ; 
						if (game.ambulanceImage== null) game.ambulanceImage = Image.createImage("/ambulance.png") ; 
						if (game.grassBottomImage== null) game.grassBottomImage = Image.createImage("/bottom-grass.png") ; 													

						if (game.cloud== null) game.cloud = Image.createImage("/grass2.png") ; 
						if (game.cloudBig== null) game.cloudBig = Image.createImage("/grass3.png") ; 
						if (game.fence== null) game.fence = Image.createImage("/road.png") ; 
						if (game.cityImage== null) game.cityImage = Image.createImage("/city.png") ; 
						if (game.airbusLanding2== null) game.airbusLanding2 = Image.createImage("/airbuslanding2.png") ;	
						if (game.airbusLanding3== null) game.airbusLanding3 = Image.createImage("/airbuslanding3.png") ;							
						if (game.airbusImage== null) game.airbusImage = Image.createImage("/airbus.png") ;	
						if (game.shadowImage== null) game.shadowImage = Image.createImage("/shadow.png") ;	
						
						if (game.birdPeck== null) game.birdPeck = Image.createImage("/smok1.png") ;	
						if (game.birdFlapB== null) game.birdFlapB = Image.createImage("/smok2.png") ;	
						if (game.birdFlapA== null) game.birdFlapA = Image.createImage("/smok3.png") ;	
						if (game.birdGlide== null) game.birdGlide = Image.createImage("/smok4.png") ;	
                        if (game.tireImage1== null) game.tireImage1 = Image.createImage("/tire1.png") ;	
						if (game.tireImage2== null) game.tireImage2 = Image.createImage("/tire2.png") ;	
						if (game.tireImage3== null) game.tireImage3 = Image.createImage("/tire3.png") ;
						if (game.birdHeadDown== null) game.birdHeadDown = Image.createImage("/fir1.png") ;	
						if (game.birdWingUp== null) game.birdWingUp = Image.createImage("/fir2.png") ;	
						if (game.birdWingMid== null) game.birdWingMid = Image.createImage("/fir3.png") ;	
						if (game.birdWingLow== null) game.birdWingLow = Image.createImage("/fir4.png") ;	
						if (game.crashImage1== null) game.crashImage1 = Image.createImage("/crashairbus1.png") ;	
						if (game.crashImage2== null) game.crashImage2 = Image.createImage("/crashairbus2.png") ;
					}
					catch (Exception e){System.out.println("imagetht"+e); }												 
				}									
		}
    }  
	/**
	 * This runs on the Timer thread, not the UI thread. It dispatches one tick by screenState: 20,
	 * 11 and 12 have their own targets, and anything else repaints the menu.
	 */
	static class MyTimerTask11 extends TimerTask 
	{
		private final EmergencyLanding_SE1 game;
		MyTimerTask11(EmergencyLanding_SE1 game)
		{
			this.game = game ;
		}
		public void run()
		{
            if (game.screenState == 20) {game.gameCanvas.refresh();}                
            else if (game.screenState == 11) {game.scoreForm.tick();}
            else if (game.screenState == 12) {game.hallOfFameForm.onTick();}
            else {game.menuCanvas.repaintScreen();}
		}
	}
}
