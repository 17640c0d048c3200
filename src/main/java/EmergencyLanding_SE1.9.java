import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet that holds the shared game state; its static fields are read and written directly by
 * GameCanvas.paint, so every screen depends on them.
 */
public class EmergencyLanding_SE1 extends MIDlet
{
	Image backgroundImage;
    public static byte animFrame;
    public static byte hasSavedGame;
    public static byte gameOver;
    public static int screenState;
    public static int screenWidth;
    public static int screenHeight;
    public static int score;
    public static int menuIndex;
    public static int bestScore2;
    /**
     * Item 0 is relabelled during painting of the main menu. Item 3 is an empty label and is drawn
     * as blank text.
     */
    public String[] mainMenuItems = new String[] { "Start2play", "Game2play", "How2play", "", "Top Score", "Hall of Fame", "About", "Exit" };
    public String[] pauseMenuItems = new String[] { "Continue2play", "New Game", "Main Menu", "Exit" };
    public String[] aboutLines = new String[] { "  Copyright", "  \u00a9 Pocketplay Ltd.", "  For any enquiries,", "  send an email to", "games@pocketplay.example", "  Visit us at", "www.pocketplay.example" };
    int scrollOffset = 0;
    int lineIndex = 0;
    Vector firstList;
    Vector helpLines;
    public Image leftArrowImage;
    public Image jetImage;
    int recordVersion = 1;
    String[] codeLabels = new String[] { "A", "B", "C", "D", "E", "F" };
    int[] scores = new int[] { 0, 0, 0, 0, 0, 0 };
    int elseTimer = 0;
    boolean flagI = false;
    FixedPoint accumulator = new FixedPoint(0L, 0L);
    FixedPoint lastRecord = new FixedPoint(0L, 0L);
    /**
     * Row 0 holds the cosine and row 1 holds the sine of the negated angle, both times 1000, for
     * angles 0 through 360. That is 361 entries, so index 360 is valid.
     */
    int[][] trigTable = new int[2][361];
    private Image imgH;
    private Image tileImage;
    private Image getwayImage;
    public Image emergencyImage;

    public static class GameCanvas extends Canvas
    {
        int listOffset;
        private final EmergencyLanding_SE1 outer;

        public GameCanvas(final EmergencyLanding_SE1 app) {
            this.outer = app;
        }

        /**
         * Draws whichever screen the static screenState selects. States without a case here (5, 9,
         * 11 and so on) leave the canvas untouched.
         */
        public void paint(final Graphics graphics) {
        switch(EmergencyLanding_SE1.screenState) 
        {     
            case 0:{ 
			
                // animFrame is a static byte shared by the splash and title screens. Each screen
                // resets it before it can grow past a few dozen.
                EmergencyLanding_SE1.animFrame++;
                graphics.setColor(255,0,0);
                graphics.fillRect(0, 0,screenWidth,screenHeight);
                graphics.setColor(0, 0, 0);
                // The bar width is animFrame*5. After 21 frames it is 105, the same width as the
                // outline drawn next.
                graphics.fillRect(12,118,animFrame*5,5);
				graphics.setColor(255,180,0);
                graphics.drawRect(12,118,105,5);
                graphics.setColor(0x00FFFFFF);
                graphics.drawString("Brought to you by",screenWidth/2,30,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("Pocketplay",screenWidth/2,45,Graphics.TOP | Graphics.HCENTER);
				graphics.setColor(0, 0, 0);
                graphics.fillRect(39,192,animFrame*5,8);
				
                // The tables are filled in the same paint that leaves the splash, so they are
                // ready before state 1 first runs.
                if(animFrame>20)  {
                    screenState = 1;animFrame = 0;
                		//fill lookup tables
            	for (int angle = 0 ; angle <= 360 ;angle++) {
            		 // Each value is turned into an int through its text form. Integer.parseInt
            		 // throws NumberFormatException if that text is not a plain integer.
            		 outer.lastRecord = FixedPoint.fixedOf(FixedPoint.sin(FixedPoint.fromInt(new FixedPoint(-angle))).scaleBy(1000L));
            		 outer.trigTable[1][angle] = Integer.parseInt(outer.lastRecord.toString());
            		 }
            		
            	for (int angle = 0 ; angle <= 360 ;angle++){
              		 outer.lastRecord = FixedPoint.fixedOf(FixedPoint.cos(FixedPoint.fromInt(new FixedPoint(angle))).scaleBy(1000L));
            		 outer.trigTable[0][angle] = Integer.parseInt(outer.lastRecord.toString());
            		}
                     
                }
               
                break;
            } 
           case 1:{
        	
				 // Two steps per paint keep animFrame even: 2, 4, 6, 8, 10, 12, then it resets to
				 // 0. Only 10 is divisible by 5, so "Press 5" shows on one paint in six and the
				 // emblem on the other five.
				 animFrame++;
				 animFrame++;
        		
				try{
					if(outer.backgroundImage==null){
						outer.backgroundImage = Image.createImage("/intro.png");
						// This image is loaded only together with the background, and only while
						// the background is still null. A failed load is swallowed and leaves the
						// fields as they were.
						outer.emergencyImage= Image.createImage("/emergancy.png");
					}
				}catch(Exception e){}
				graphics.drawImage(outer.backgroundImage,0,0,Graphics.TOP|Graphics.LEFT); 
				if(animFrame%5!=0)
				graphics.drawImage(outer.emergencyImage,43,8,Graphics.TOP|Graphics.LEFT);
				else{
					graphics.setColor(0xFFFFFF);
					graphics.drawString("Press 5",screenWidth/2,screenHeight-15 ,Graphics.TOP | Graphics.HCENTER);
					}
					if(animFrame>10){
						animFrame =0;
					}

                 break; 
            } 
            case 2:{ 
            try{
            	if(outer.backgroundImage==null){
            		outer.backgroundImage = Image.createImage("/intro.png");
            		outer.emergencyImage= Image.createImage("/emergancy.png");
            	}
            }catch(Exception e){}
				graphics.drawImage(outer.backgroundImage,0,0,Graphics.TOP|Graphics.LEFT); 
				graphics.drawImage(outer.emergencyImage,43,8,Graphics.TOP|Graphics.LEFT); 
				graphics.setColor(0,0, 0);
				graphics.fillRect(0,screenHeight-20,screenWidth,20);
				graphics.setColor(255,0,0);
            
                // The label of item 0 is overwritten in the shared array and never reset. If
                // neither condition holds, it keeps whatever it was last set to.
                if((hasSavedGame == 1)&&(gameOver == 0))
                	outer.mainMenuItems[0] = "Continue2play";
                if((gameOver == 1)&&(hasSavedGame == 0))
                	outer.mainMenuItems[0] = "Play Again";
				graphics.setColor(0,0,0);
	     		graphics.fillRect(0, screenHeight-20,screenWidth,30);

               
                // Only the item at menuIndex is drawn, so the menu shows one label at a time. An
                // index outside 0..7 draws no label.
                for (int i= 0; i < outer.mainMenuItems.length; i++)
                {
               	 
                	if (i == menuIndex)
                	{
                      graphics.setColor(255,0,0);   
                		graphics.drawString(""+outer.mainMenuItems[menuIndex],screenWidth/2,screenHeight-18,Graphics.TOP | Graphics.HCENTER);
                	}
                }
                try{
                	if(outer.leftArrowImage==null){
                		outer.leftArrowImage =  Image.createImage("/al.png");
                	}
                		if(outer.jetImage==null){
                			outer.jetImage =  Image.createImage("/ar.png");
                			}
                }catch(Exception e){}
				// Anchor 17 is TOP|HCENTER (16 + 1).
				graphics.drawImage(outer.leftArrowImage,15,screenHeight-15,17);  
				graphics.drawImage(outer.jetImage,screenWidth-15,screenHeight-15,17);  
                break; 
            } 
            case 3:{ 
                // lineIndex is reused as the loop counter, so it must restart at 0 on every paint.
                outer.lineIndex = 0;
          	//background image
    			graphics.setColor(0,0,0);
    			graphics.fillRect(0,0,screenWidth,screenHeight);
    			graphics.setColor(255,0,0);
    			for(int i = 0; i < 3;i++){
    			for(int j = 0; j < 4;j++){
    				graphics.drawImage(outer.tileImage,
    				i*46,
    				j*32,
    				Graphics.TOP | Graphics.LEFT);	
    				}
    			}
            
                while (outer.lineIndex < outer.firstList.size())
                {
                    graphics.setColor(255,255,255);
                    
                    // Lines are clipped to a band that starts at y 22 and is screenHeight-52 tall,
                    // so scrolled-off lines disappear.
                    graphics.setClip(0, 22,screenWidth,screenHeight-52);
                    graphics.drawString((String)outer.firstList.elementAt(outer.lineIndex),
                    		screenWidth/2, (outer.lineIndex + 3) * 15 + outer.scrollOffset - 23,Graphics.TOP | Graphics.HCENTER);
                    outer.lineIndex++;
                }
                // The full clip is restored so that the arrows drawn next are not cut off by the
                // text band.
                graphics.setClip(0, 0,screenWidth,screenHeight);

                outer.drawDownArrow(graphics, outer.firstList, 5);
                outer.drawUpArrow(graphics, outer.firstList, 5);
                break; 
            } 
            case 4:{ 
                outer.lineIndex = 0;
          	//background image
    			graphics.setColor(0,0,0);
    			graphics.fillRect(0,0,screenWidth,screenHeight);
    			graphics.setColor(255,0,0);
    			for(int i = 0; i < 3;i++){
    			for(int j = 0; j < 4;j++){
    				graphics.drawImage(outer.tileImage,
    				i*46,
    				j*32,
    				Graphics.TOP | Graphics.LEFT);	
    				}
    			}
        
                while (outer.lineIndex < outer.helpLines.size())
                {
                    graphics.setColor(255,255,255);
                    
                    graphics.setClip(0, 22,screenWidth,screenHeight-52);
                    graphics.drawString((String)outer.helpLines.elementAt(outer.lineIndex),
                    		screenWidth/2, (outer.lineIndex + 3) * 15 + outer.scrollOffset - 23,Graphics.TOP | Graphics.HCENTER);
                    outer.lineIndex++;
                }
                graphics.setClip(0, 0,screenWidth,screenHeight);

                outer.drawDownArrow(graphics, outer.helpLines, 5);
                outer.drawUpArrow(graphics, outer.helpLines, 5);
                break; 
            } 
            case 6:{ 
                               
    			graphics.setColor(0,0,0);
    			graphics.fillRect(0,0,screenWidth,screenHeight);
    			for(int i = 0; i < 3;i++){
    			for(int j = 0; j < 4;j++){
    				graphics.drawImage(outer.tileImage,
    				i*46,
    				j*32,
    			Graphics.TOP | Graphics.LEFT);	
    				}
    			}
    			graphics.setColor(255,255,255);
    			graphics.drawString("Top Score",
                		screenWidth/2,5,Graphics.TOP | Graphics.HCENTER);
                // The loop stops one short of the array length, so only labels A–E and the first
                // five scores are shown. Entry F is never drawn.
                for (int i=0; i < outer.scores.length-1;i++)
                {
                	graphics.drawString(""+outer.codeLabels[i],
                			30,25+i*14,Graphics.TOP | Graphics.HCENTER);
                    graphics.drawString(""+outer.scores[i],85,25+i*14,Graphics.TOP | Graphics.HCENTER);
                    }
                graphics.setColor(255,255,255);
    			graphics.drawString("\u00a9 Pocketplay",
                		screenWidth/2,screenHeight-15 ,Graphics.TOP | Graphics.HCENTER);
           
                break; 
            } 
            case 7:{ 
				 graphics.setColor(0,0,0);
    			graphics.fillRect(0,0,screenWidth,screenHeight);
    			for(int i = 0; i < 3;i++){
    			for(int j = 0; j < 4;j++){
    				graphics.drawImage(outer.tileImage,
    				i*46,
    				j*32,
    				Graphics.TOP | Graphics.LEFT);	
    				}
    			}
				graphics.setColor(0xFFCC00);
				graphics.drawString("List of top 10 players",
                		screenWidth/2,0,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("and their score.",
                		screenWidth/2,12,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("Downloading data",
                		screenWidth/2,24,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("may take some time.",
                		screenWidth/2,36,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("(Note:- This function",
                		screenWidth/2,48,Graphics.TOP | Graphics.HCENTER);
				graphics.drawString("is availabe only" ,
                		screenWidth/2,60,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("with compatitable" ,
                		screenWidth/2,72,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("handsets & operator" ,
                		screenWidth/2,84,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("networks.)" ,
                		screenWidth/2,96,Graphics.TOP | Graphics.HCENTER);
                graphics.drawString("Back(#)",screenWidth-4, screenHeight-14,Graphics.TOP | Graphics.RIGHT);
 				graphics.drawString("Continue(*)",2, screenHeight-14,Graphics.TOP | Graphics.LEFT);

                break; 
            } 
            case 8:{ 
           			//background image
    			graphics.setColor(0, 0, 0);
    			graphics.fillRect(0, 0, screenWidth,
    					screenHeight);
    			for(int i = 0; i < 3;i++){
    			for(int j = 0; j < 4;j++){
    				graphics.drawImage(outer.tileImage,
    				i*46,
    				j*32,
    				Graphics.TOP | Graphics.LEFT);	
    				}
    			}
    			graphics.setColor(0xFFFFFF);
                graphics.drawString("About",screenWidth/2,5,Graphics.TOP | Graphics.HCENTER);

                for (int i = 0; i < outer.aboutLines.length; i++)
                	graphics.drawString(""+outer.aboutLines[i], screenWidth / 2, 20+i*15,Graphics.TOP | Graphics.HCENTER);
                break; 
            } 
            case 10:{ 
                   
                // Painting this screen also records the game as over with no saved game. This
                // makes the main menu label item 0 "Play Again" the next time it is drawn.
                gameOver = 1;
                hasSavedGame = 0;
                graphics.setColor(0,0, 0);
                 graphics.fillRect(0,0,screenWidth,screenHeight);
                 graphics.setColor(255,255,255);
				 graphics.drawString("GAME OVER",screenWidth/2,5,Graphics.TOP | Graphics.HCENTER);
               	  break; 
		    }
		    case 13:
			{
				graphics.setColor(96, 155, 243);

				graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
	          	//background image
                 for(int i = 0; i < 3;i++){
                	 for(int j = 0; j < 4;j++){
                		 graphics.drawImage(outer.tileImage,
                				 i*46,
                				 j*32,
                				 Graphics.TOP | Graphics.LEFT);	
                	 }
                 }
	    			   graphics.setColor(255,255,255);
	    			   graphics.drawString("Wanna compete with ",
	                       screenWidth/2,1,Graphics.TOP | Graphics.HCENTER);
	    			   graphics.drawString("other gamers?? Submit ",
	                       screenWidth/2,15,Graphics.TOP | Graphics.HCENTER);
	                   graphics.drawString("your score now...",
	                       screenWidth/2,29,Graphics.TOP | Graphics.HCENTER);
	                   graphics.drawString("(Note:- This function",
	                       screenWidth/2,43,Graphics.TOP | Graphics.HCENTER);
	                   graphics.drawString("is availabe only" ,
	                       screenWidth/2,57,Graphics.TOP | Graphics.HCENTER);
	                   graphics.drawString("with compatible" ,
	                       screenWidth/2,71,Graphics.TOP | Graphics.HCENTER);
	                   graphics.drawString("handsets & operator" ,
	                       screenWidth/2,85,Graphics.TOP | Graphics.HCENTER);
	                   graphics.drawString("networks.)" ,
	                       screenWidth/2,99,Graphics.TOP | Graphics.HCENTER);
	                   graphics.drawString("Yes(*)",5,screenHeight-14,Graphics.TOP | Graphics.LEFT);
	                   graphics.drawString("No(#)",screenWidth-30,screenHeight-14,Graphics.TOP | Graphics.LEFT);
                   break; 
			}
			case 15:
			{
				graphics.setColor(0,0,0);
				graphics.fillRect(0,0,screenWidth,screenHeight);

				try{
					if(outer.backgroundImage==null){
						outer.backgroundImage = Image.createImage("/intro.png");
					}
					// Unlike the other screens, this one reloads the emblem on every paint, even
					// when it is already loaded.
					outer.emergencyImage= Image.createImage("/emergancy.png");
				}catch(Exception e){}
				graphics.drawImage(outer.backgroundImage,0,0,Graphics.TOP|Graphics.LEFT); 
				graphics.drawImage(outer.emergencyImage,43,8,Graphics.TOP|Graphics.LEFT); 
				graphics.setColor(0,0, 0);
				graphics.fillRect(0,screenHeight-20,screenWidth,20);
				graphics.setColor(255,0,0);

             for (int i= 0; i < outer.pauseMenuItems.length; i++)
             {
            	 // The pause menu is indexed by bestScore2, not menuIndex. Only values 0..3 draw a
            	 // label.
            	 if (i == bestScore2)
            	 {
                    graphics.setColor(255,0,0);   
                		graphics.drawString(""+outer.pauseMenuItems[i],screenWidth/2,screenHeight-18,Graphics.TOP | Graphics.HCENTER);
            	 }
              }try{
                	if(outer.leftArrowImage==null){
                		outer.leftArrowImage =  Image.createImage("/al.png");
                	}
                		if(outer.jetImage==null){
                			outer.jetImage =  Image.createImage("/ar.png");
                			}
                }catch(Exception e){}
				graphics.drawImage(outer.leftArrowImage,15,screenHeight-15,17);  
				graphics.drawImage(outer.jetImage,screenWidth-15,screenHeight-15,17);  
				break; 
			}
			case 17:
			{
		//	mission selection menu
			    graphics.setColor(0, 0, 0);
			    graphics.fillRect(0, 0, screenWidth, screenHeight);
              for(int i = 0; i < 3;i++){
             	 for(int j = 0; j < 4;j++){
             		 graphics.drawImage(outer.tileImage, i*46, j*32, Graphics.TOP | Graphics.LEFT);	
             	 }
              }
			         // This clip uses a fixed 128x116 area instead of screenWidth and
			         // screenHeight.
			         graphics.setClip(0,12,128,116);        
			         graphics.setColor(255, 0, 0);   
			         for (int i = 1; i <= 3; i++)
			         {
			         	// recordVersion picks which mission, 1 to 3, is marked "Load" in green. It
			         	// starts at 1; any value outside 1..3 marks none.
			         	if (i == outer.recordVersion)
			         	{	
			         		graphics.setColor(0,255,64);
			         		// With listOffset 0, missions 1, 2 and 3 sit at y 28, 42 and 56.
			         		graphics.drawString("Load", screenWidth /2-45,(i+1) * 14 + listOffset,17); 
			         	}
			         	else graphics.setColor(255, 0, 0);
			         	graphics.drawString("MISSION "+i,screenWidth /2,(i+1) * 14 + listOffset,17);
				     }
			     
			         graphics.setColor(255, 0, 0);
			         graphics.drawString("Back(#)",screenWidth-2, screenHeight-14,Graphics.TOP | Graphics.RIGHT);
			         
			         break;
			}
            }//end of switch 
        }

        /**
         * Canvas.repaint only queues a repaint; paint runs later on the UI thread.
         */
        public void repaintScreen() {
            ((Canvas)this).repaint();
        }
    }
}
