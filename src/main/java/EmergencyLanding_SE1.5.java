import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class EmergencyLanding_SE1 extends MIDlet {
	public static byte gameOver;
	public static int screenWidth;
	public static int score;
	int level2 = 3;
	int offsetY = 0;
	int offsetX = 0;
	int distance = 0;
	int birdY = 50;
	boolean barJOn = true;
	boolean barKOn = true;
	boolean airborne = true;
	int lives = 3;
	boolean stateFlag = false;
	private Image airbusLanding2;
	private Image airbusLanding3;
	private Image airbusImage;
	private Image backdropImage;
	private Image birdPeck;
	private Image birdFlapB;
	private Image birdFlapA;
	private Image birdGlide;
	private Image tileImage;
	private Image descentFrame1;
	private Image descentFrame2;
	private Image descentFrame3;
	public Image crashImage1;
	public Image crashImage2;
	public Image blast1;
	public Image blast3;
	public Image blast4;
	public Image blast5;
	public Image blast6;
	public Image birdHeadDown;
	public Image birdWingUp;
	public Image birdWingMid;
	public Image birdWingLow;

	public class GameCanvas2 extends Canvas {
		private ArcState arcState;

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

			/**
			 * Kinds 1 and 2 draw the same image. width and height stay 0 until the first visible
			 * draw.
			 */
			public void draw(Graphics g) {
				// sprite visible until bottom of screen
				if (y <= 200 && introY < 2600) {
					switch (kind) {
					case 1:
						g.drawImage(firePlumeImage, x, y, Graphics.TOP | Graphics.LEFT);
						width = firePlumeImage.getWidth();
						height = firePlumeImage.getHeight();
						break;
					case 2:
						g.drawImage(firePlumeImage, x, y, Graphics.TOP | Graphics.LEFT);
						width = firePlumeImage.getWidth();
						height = firePlumeImage.getHeight();
						break;
					default:
						break;
					}
				}
			}
		}

		/**
		 * Draws one frame of the landing or crash sequence keyed on distance, then advances
		 * distance. birdY grows by 2 on each even distance from 0 to 16, which is nine steps, so
		 * 50 becomes 68.
		 */
		public void paint2(Graphics g) {

			// descend
			if (distance >= 0 && distance <= 16 && distance % 2 == 0)
				birdY = birdY + 2;

			if (!airborne)
				g.drawImage(backdropImage, 57, 82, Graphics.TOP | Graphics.LEFT);
			else if (airborne)
				g.drawImage(backdropImage, 57 + offsetX, 82 + offsetY, Graphics.TOP | Graphics.LEFT);

			if (distance == 16 || distance == 17)
				g.drawImage(birdGlide, 92, birdY + 16, Graphics.TOP | Graphics.LEFT);
			else if (distance == 18)
				g.drawImage(birdFlapA, 93, birdY + 16, Graphics.TOP | Graphics.LEFT);
			else if (distance == 19)
				g.drawImage(birdFlapB, 95, birdY + 16, Graphics.TOP | Graphics.LEFT);
			else if (distance == 20)
				g.drawImage(birdPeck, 97, birdY + 20, Graphics.TOP | Graphics.LEFT);
			// Descent frames are drawn only while barKOn is off and the game is not over, for
			// distance 4 to 19.
			if (!barKOn && gameOver == 0) {
				if (distance >= 4 && distance < 8)
					g.drawImage(descentFrame1, 60, birdY + 17, Graphics.TOP | Graphics.LEFT);
				else if (distance >= 8 && distance < 12)
					g.drawImage(descentFrame2, 60, birdY + 17, Graphics.TOP | Graphics.LEFT);
				else if (distance >= 12 && distance <= 19)
					g.drawImage(descentFrame3, 60, birdY + 17, Graphics.TOP | Graphics.LEFT);
			}
			// Reachable only when the jump from 20 to 200 did not happen; it skips 100 to 149.
			if (!airborne && distance == 100)
				distance = 150;

			// 219 falls in this range, so the !airborne branch only draws from 220 on. The plane
			// follows the shake offsets only for 19 to 219.
			if (distance >= 0 && distance <= 17)
				g.drawImage(airbusLanding2, 50, birdY, Graphics.TOP | Graphics.LEFT);
			else if (distance == 18)
				g.drawImage(airbusLanding3, 52, birdY, Graphics.TOP | Graphics.LEFT);
			else if (distance >= 19 && distance <= 219)
				g
						.drawImage(airbusImage, 54 + offsetX, birdY + 4
								- offsetY, Graphics.TOP | Graphics.LEFT);
			else if (distance >= 219 && !airborne)
				g.drawImage(airbusImage, 54, birdY + 4, Graphics.TOP | Graphics.LEFT);

			// Crash images are drawn at 219 to 226 and at 227 to 250 whenever barKOn or airborne
			// is set.
			if (distance >= 219 && distance <= 226 && (barKOn || airborne)) {

				g.drawImage(crashImage1, 54, 65, Graphics.TOP | Graphics.LEFT);

			} else if (distance >= 227 && distance <= 250 && (barKOn || airborne)) {

				g.drawImage(crashImage2, 54, 65, Graphics.TOP | Graphics.LEFT);

			}
			// This parses as (barKOn && airborne) || barJOn. When it holds, the peck frame at 20
			// is drawn first and the airborne block below then draws frame 200 in the same call,
			// skipping 21 to 199.
			if (barKOn && airborne || barJOn) {
				if (distance == 20)
					distance = 200;
			}

			if (!barKOn && airborne) {

				if (distance == 100)
					distance = 150;
			}

			// Frame 220 switches from the approach to the explosion. The approach and bird images
			// dropped here are not drawn again unless distance falls below 21. The blast images
			// are created only while null, so they load once; a failed load is only logged.
			if (distance == 220) {
				airbusLanding2 = null;
				airbusLanding3 = null;
				descentFrame1 = null;
				descentFrame2 = null;
				descentFrame3 = null;
				birdPeck = null;
				birdFlapB = null;
				birdFlapA = null;
				birdGlide = null;
				try {
					if (blast1 == null) {
						blast1 = Image.createImage("/blast1.png");
					}
					if (blast3 == null) {
						blast3 = Image.createImage("/blast3.png");
					}
					if (blast4 == null) {
						blast4 = Image.createImage("/blast4.png");
					}
					if (blast5 == null) {
						blast5 = Image.createImage("/blast5.png");
					}
					if (blast6 == null) {
						blast6 = Image.createImage("/blast6.png");
					}

				} catch (Exception e2) {
					System.out.println("this is blast exception");
				}

			}
			// crash animation while still airborne
			if (gameOver == 0 && (barKOn && airborne || !barKOn && airborne)) {

				if (distance == 200 || distance == 201) {
					g.drawImage(birdHeadDown, 91, 84, Graphics.TOP | Graphics.LEFT);
				} else if (distance == 202 || distance == 203
						|| distance == 208 || distance == 209
						|| distance == 214 || distance == 215) {
					g.drawImage(birdWingUp, 91, 78, Graphics.TOP | Graphics.LEFT);
				} else if (distance == 204 || distance == 205
						|| distance == 210 || distance == 211
						|| distance == 216 || distance == 217) {
					g.drawImage(birdWingMid, 90, 78, Graphics.TOP | Graphics.LEFT);
				} else if (distance == 206 || distance == 207
						|| distance == 212 || distance == 213
						|| distance == 218 || distance == 219) {
					g.drawImage(birdWingLow, 89, 78, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 219 || distance == 220) {
					g.drawImage(birdWingUp, 89, 79, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 221 || distance == 222) {
					g.drawImage(birdWingMid, 90, 78, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 223 || distance == 224) {
					g.drawImage(birdWingLow, 89, 78, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 225 || distance == 226) {
					g.drawImage(blast1, 65, 43, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 227 || distance == 228) {
					g.drawImage(blast4, 78, 61, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 229 || distance == 230) {
					g.drawImage(blast3, 59, 46, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast4, 71, 58, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast5, 86, 54, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 231 || distance == 232) {
					// offsetY is set to -1 here. The shake stops at 220, so this value holds for
					// all later frames.
					offsetY = -1;
					g.setColor(255, 255, 255);
					// This fills a fixed 176 by 208 area, while the text is centred on screenWidth
					// / 2.
					g.fillRect(0, 0, 176, 208);
				}

				else if (distance == 233 || distance == 234) {
					g.setColor(255, 255, 255);
					g.fillRect(0, 0, 176, 208);
				}

				else if (distance == 235 || distance == 236) {
					g.drawImage(blast3, 59, 46, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast4, 71, 58, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast1, 87, 38, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 237 || distance == 238) {
					g.drawImage(blast1, 87, 38, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast3, 45, 62, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast5, 62, 46, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 239 || distance == 240) {
					g.drawImage(blast5, 89, 63, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast6, 39, 72, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast3, 62, 46, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 241 || distance == 242) {
					g.drawImage(blast6, 50, 72, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast5, 91, 61, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast4, 64, 63, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 243 || distance == 244) {
					g.drawImage(blast6, 50, 72, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast5, 91, 61, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast4, 64, 63, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast1, 72, 37, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast3, 43, 48, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 245 || distance == 246) {
					g.drawImage(blast1, 67, 39, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast3, 50, 46, Graphics.TOP | Graphics.LEFT);
				}

				else if (distance == 247 || distance == 248
						|| distance == 249 || distance == 250) {
					g.drawImage(blast1, 73, 34, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast5, 94, 64, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast4, 59, 63, Graphics.TOP | Graphics.LEFT);
					g.drawImage(blast6, 50, 62, Graphics.TOP | Graphics.LEFT);
				} else if (distance >= 250 && distance <= 279
						&& gameOver == 0) {
					g.setColor(0, 0, 0);
					g.fillRect(0, 0, 176, 208);
					// Tiles start at x 0, 46 and 92 and at y 0, 32, 64 and 96 inside the 176 by
					// 208 black fill.
					for (int col = 0; col < 3; col++) {
						for (int row = 0; row < 4; row++) {
							g.drawImage(tileImage, col * 46, row * 32,
									Graphics.TOP | Graphics.LEFT);
						}
					}
					g.setColor(255, 255, 255);
					if (level2 == 1) {
						g.drawString("U lost control of the",
								screenWidth / 2, 20, Graphics.HCENTER
										| Graphics.TOP);
						g.drawString("plane and crashed",
								screenWidth / 2, 40, Graphics.HCENTER
										| Graphics.TOP);
						g
								.drawString("Your Score   " + score,
										screenWidth / 2, 70, Graphics.HCENTER
												| Graphics.TOP);
					} else if (level2 == 2) {
						g.drawString("U failed to tame the",
								screenWidth / 2, 20, Graphics.HCENTER
										| Graphics.TOP);
						g.drawString("bird and crashed it.",
								screenWidth / 2, 40, Graphics.HCENTER
										| Graphics.TOP);
						g
								.drawString("Your Score   " + score,
										screenWidth / 2, 70, Graphics.HCENTER
												| Graphics.TOP);
					} else if (level2 == 3) {
						g.drawString("U could not save the",
								screenWidth / 2, 20, Graphics.HCENTER
										| Graphics.TOP);
						g.drawString("lives of the innocent.",
								screenWidth / 2, 40, Graphics.HCENTER
										| Graphics.TOP);
						g
								.drawString("Your Score   " + score,
										screenWidth / 2, 70, Graphics.HCENTER
												| Graphics.TOP);
					}

				} else if (distance == 281) {
					gameOver = 1;
					lives = 0;
				}

				// shake the scene during the fall
				if (distance % 2 == 0 && distance >= 190 && distance <= 220) {
					offsetY = offsetY + 2;
					offsetX = offsetX - 2;
				} else if (distance % 2 != 0 && distance >= 190 && distance <= 220) {
					offsetY = offsetY - 2;
					offsetX = offsetX + 2;
				}
			}

			// The frame counter advances once per call, after all drawing, so every branch above
			// sees the value from before this call's step. It stops at 282, or as soon as gameOver
			// is nonzero. Setting gameOver at 281 therefore freezes distance at 281, and the end
			// screens below keep redrawing on every call.
			if (distance < 282 && gameOver == 0) {
				distance++;
			}

			// This is the landing end screen. For level2 3, from 280 on, it is painted over by the
			// success screen below, which is drawn later in the same call.
			if (distance >= 249 && distance <= 282 && gameOver == 0 && !airborne) {
				g.setColor(0, 0, 0);
				g.fillRect(0, 0, 176, 208);
				for (int col = 0; col < 3; col++) {
					for (int row = 0; row < 4; row++) {
						g.drawImage(tileImage, col * 46, row * 32, Graphics.TOP
								| Graphics.LEFT);
					}
				}
				g.setColor(255, 255, 255);
				if (level2 == 1) {
					g.drawString("You flew this bird ", screenWidth / 2, 20, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("without a hitch.", screenWidth / 2, 40, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("Don't know why", screenWidth / 2, 60, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("U were worried.", screenWidth / 2, 80, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("Your Score   " + score, screenWidth / 2,
							110, Graphics.HCENTER | Graphics.TOP);
				} else if (level2 == 2) {
					g.drawString("You showed a lot of ", screenWidth / 2, 20, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("composure and no  ", screenWidth / 2, 40, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("sweaty palms in ", screenWidth / 2, 60, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("landing this plane.", screenWidth / 2, 80, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("Good Work!", screenWidth / 2, 100, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("Your Score   " + score, screenWidth / 2,
							130, Graphics.HCENTER | Graphics.TOP);
				} else if (level2 == 3) {
					g.drawString("U have become a ", screenWidth / 2, 20, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("pro at flying now,U ", screenWidth / 2, 40, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("fly planes like it's", screenWidth / 2, 60, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("UR everyday work", screenWidth / 2, 80, Graphics.HCENTER
							| Graphics.TOP);
					g.drawString("Your Score   " + score, screenWidth / 2,
							110, Graphics.HCENTER | Graphics.TOP);
				}
			}

			// This reduces to airborne. There is no gameOver check, so this screen stays after the
			// counter freezes at 281.
			if (distance >= 280 && (barKOn && airborne || !barKOn && airborne)) {

				g.setColor(0, 0, 0);
				g.fillRect(0, 0, 176, 208);
				for (int col = 0; col < 3; col++) {
					for (int row = 0; row < 4; row++) {
						g.drawImage(tileImage, col * 46, row * 32, Graphics.TOP
								| Graphics.LEFT);
					}
				}
				g.setColor(255, 255, 255);
				g.drawString("You crumbled and  ", screenWidth / 2, 20, Graphics.HCENTER
						| Graphics.TOP);
				g.drawString("lost out to ", screenWidth / 2, 40, Graphics.HCENTER
						| Graphics.TOP);
				g
						.drawString("terrorism.", screenWidth / 2, 60, Graphics.HCENTER
								| Graphics.TOP);
				g.drawString("Your Score   " + score, screenWidth / 2,
						90, Graphics.HCENTER | Graphics.TOP);

			} else if (distance >= 280 && (level2 == 3) && (!airborne)) {

				g.setColor(0, 0, 0);
				g.fillRect(0, 0, 176, 208);
				for (int col = 0; col < 3; col++) {
					for (int row = 0; row < 4; row++) {
						g.drawImage(tileImage, col * 46, row * 32, Graphics.TOP
								| Graphics.LEFT);
					}
				}
				g.setColor(255, 255, 255);
				g.drawString("You succeeded in ", screenWidth / 2, 20, Graphics.HCENTER
						| Graphics.TOP);
				g.drawString("overcoming all", screenWidth / 2, 40, Graphics.HCENTER
						| Graphics.TOP);
				g.drawString("challenges and saving", screenWidth / 2,
						60, Graphics.HCENTER | Graphics.TOP);
				g.drawString("many innocent lives.", screenWidth / 2,
						80, Graphics.HCENTER | Graphics.TOP);
				g.drawString("Your Score   " + score, screenWidth / 2,
						110, Graphics.HCENTER | Graphics.TOP);

			}
			// On the landed path the game ends only for level2 3. For levels 1 and 2, distance
			// stops at 282 with gameOver still 0.
			if (distance == 281 && (level2 == 3) && (!airborne)) {
				gameOver = 1;
				lives = 0;
			}
		}
	}
}
