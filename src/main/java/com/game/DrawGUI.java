/*
 * Draws the menus, score bar, help, about and high-score screens through a TextWriter, and turns
 * touch points into key codes for the canvas. Three coin slots are kept: generateCoin fills empty
 * slots above the screen, and drawCoin paints each coin and recycles it once it has fallen far
 * enough. The main menu's selection lives in selectedIndex and is moved or acted on by
 * handleMenuKey, while the other menu's selection lives in canvas.otherSelectedIndex. Both drawing
 * and hit testing step rows by rowSpacing, so tap boxes line up with the drawn rows.
 */
package com.game;

import com.selneVia.CommonFunctions;
import com.selneVia.Constants;
import com.selneVia.TextWriter;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DrawGUI {

	Midlet md;
	int WW;
	int HH;
	TextWriter tw;
	int menuLength;
	/**
	 * Anchor codes for drawButton; CENTER serves both axes, and an unmatched code leaves btnX or
	 * btnY at the value from the previous call.
	 */
	static int LEFT = 1;
	static int RIGHT = 2;
	static int TOP = 3;
	static int DOWN = 4;
	static int CENTER = 5;
	int btnX;
	int btnY;
	PizzaCanvas canvas;
	/**
	 * Three slots, where null means empty and ready for generateCoin to refill.
	 */
	Coin coin[];
	int rowSpacing;
	int coinX;
	int coinY;
	int selectedIndex;

	public DrawGUI(Midlet md, PizzaCanvas canvas, int WW, int HH) {
		this.canvas = canvas;
		this.md = md;
		this.WW = WW;
		this.HH = HH;
		tw = new TextWriter(canvas);
		menuLength = Res.menu.length;

		coin = new Coin[3];
		// One tenth of the screen height, e.g. 32 for HH 320, used as the row step in every menu
		// and hit test.
		rowSpacing = HH / 10;
	}

	// Fills empty coin slots, placing each new coin above the top of the screen
	void generateCoin() {
		for (int i = 0; i < 3; i++) {
			if (coin[i] == null) {
				coinX = CommonFunctions.random(40, WW - 50);
				// Slot i starts rowSpacing/2 + i*HH/2 above the top; with HH 320 that is -16, -176 and
				// -336.
				coinY = rowSpacing / 2 + i * HH / 2;
				coin[i] = new Coin(canvas, WW, HH, coinX , -coinY);
			}
		}
	}

	void drawCoin(Graphics g) {
		for (int i = 0; i < 3; i++) {
			if (coin[i] != null) {
				coin[i].doPaint(g);
				// With HH 320 a coin is dropped once its y passes 640; the slot is refilled at
				// once, and generateCoin touches only null slots, so the other coins keep their
				// positions.
				if (coin[i].yCord > HH * 2) {
					coin[i] = null;
					generateCoin();
				}
			}
		}
	}

	public static void drawBg(Graphics g, Image bg) {
		g.drawImage(bg, 0, 0, 0);
	}

	public void drawSimpleMenu(Graphics g, String menu[], int Xcord,
			int yCord) {
		// Loops over menuLength from Res.menu rather than menu.length, so the array passed in
		// needs at least that many entries.
		for (int i = 0; i < menuLength; i++) {
			tw.paint(g, menu[i], Xcord, yCord + i * rowSpacing, TextWriter.HCENTER, 0,
					false);
			g.setColor(255, 255, 255);
			// The selection image sits at WW/4 on the selected row, left of the centred text.
			if (selectedIndex == i) {
				g.drawImage(Res.selection, WW/4, yCord + i * rowSpacing, 0);
			}
		}
	}

	public void drawOtherMenu(Graphics g, String item[], int xCord,
			int yCord, Image img) {
		for (int i = 0; i < item.length; i++) {
			// Row 0 shows its label followed by the high score, and row 2 shows the current score
			// in place of its label; all other rows print the item text unchanged.
			if (i == 0) {
				tw.paint(g,
						item[i] + " " + canvas.getHighScore(), xCord,
						yCord + i * rowSpacing, TextWriter.HCENTER, 0, false);
			} else if(i==2){
				tw.paint(g, ""+canvas.currentScore,
						xCord, yCord + i * rowSpacing, TextWriter.HCENTER, 0, false);
			}else {
				tw.paint(g, item[i], xCord,
						yCord + i * rowSpacing, TextWriter.HCENTER, 0, false);
			}
			
			// The highlight follows the canvas's otherSelectedIndex, not this class's
			// selectedIndex.
			if (md.canvas.otherSelectedIndex == i) {
				g.drawImage(Res.selection, WW/4, yCord + i * rowSpacing, 0);
			}
		}
		
		g.drawImage(img, WW/2-img.getWidth()/2, HH -(Res.gameGameOver.getHeight()), 0);
	}

	void otherPointer(int x, int y, int xCord, int yCord) {
		// Only rows 3 and 4 react to taps, each through a box 50 pixels wide from xCord covering
		// the upper half of the row; with yCord 100 and rowSpacing 32, row 3 accepts y from 197 to
		// 211.
		for (int i = 3; i < 5; i++) {
			if (x > xCord && x < xCord + 50 && y > yCord + i * rowSpacing
					&& y < yCord + i * rowSpacing + rowSpacing / 2) {
				md.canvas.otherSelectedIndex = i;
				md.canvas.keyPressed(Constants.OK_KEY);
			}
		}
	}

	void handleMenuPointer(int x, int y, int xCord, int yCord) {
		for (int i = 0; i < menuLength; i++) {
			// Menu hit boxes are 10 pixels taller than those in otherPointer; a hit is forwarded
			// to the canvas and to handleMenuKey as OK_KEY.
			if (x > xCord && x < xCord + 50 && y > yCord + i * rowSpacing
					&& y < yCord + i * rowSpacing + rowSpacing / 2 + 10) {
				selectedIndex = i;
				md.canvas.keyPressed(Constants.OK_KEY);
				handleMenuKey(Constants.OK_KEY);
			}
		}
	}

	/**
	 * Moving past the top or bottom of the list hands focus to the advertisements with
	 * selectAdds(true, false) or selectAdds(false, true), while a move within the list calls
	 * selectAdds(false, false). OK acts on the row: 0 opens the level screen, 1 opens a web page,
	 * 2 to 4 set skipAction 1 to 3 and show the full-screen ad, and 5 calls midStop.
	 */
	void handleMenuKey(int keyCode) {
		if (keyCode == Constants.UP_KEY) {
			if (selectedIndex > 0) {
				selectedIndex--;
				canvas.advertisements.selectAdds(false, false);
			}else
				canvas.advertisements.selectAdds(true, false);
		} else if (keyCode == Constants.DOWN_KEY) {
			if (selectedIndex < menuLength - 1) {
				selectedIndex++;
				canvas.advertisements.selectAdds(false, false);
				
			}else
				canvas.advertisements.selectAdds(false, true);
			
		} else if (keyCode == Constants.OK_KEY) {
			if (selectedIndex == 0) {
				md.canvas.setScreen(md.canvas.levelScreen);
			} else if (selectedIndex == 1) {
				md.iOpenUrl("http://publisher.example/moreApp/smfa.html");
				
			} else if (selectedIndex == 2) {
				canvas.skipAction = 1;
				// The screen field is assigned directly here rather than through setScreen, as in
				// the two branches below.
				canvas.screen = canvas.fullAdScreen;

			} else if (selectedIndex == 3) {
				canvas.skipAction = 2;
				canvas.screen = canvas.fullAdScreen;

			} else if (selectedIndex == 4) {
				canvas.skipAction = 3;
				canvas.screen = canvas.fullAdScreen;

			} else if (selectedIndex == 5) {
				md.midStop();
			}
		}
	}

	/**
	 * Each axis is placed from its anchor; e.g. WW 240 and a 60-pixel-wide button at CENTER give
	 * btnX 90.
	 */
	void drawButton(Graphics g, Image button, int xAncor, int yAncor) {
		if (xAncor == LEFT) {
			btnX = 0;
		} else if (xAncor == RIGHT) {
			btnX = WW - button.getWidth();
		} else if (xAncor == CENTER) {
			btnX = WW / 2 - button.getWidth() / 2;
		}

		if (yAncor == TOP) {
			btnY = 0;
		} else if (yAncor == DOWN) {
			btnY = HH - button.getHeight();
		} else if (yAncor == CENTER) {
			btnY = HH / 2 - button.getHeight() / 2;
		}
		g.drawImage(button, btnX, btnY, 0);
	}

	/**
	 * Top quarter maps to UP_KEY and bottom quarter to DOWN_KEY, down to the top of the TextBg bar;
	 * in the middle band the left and right quarters map to LEFT_KEY and RIGHT_KEY. Edges are
	 * exclusive, and the TextBg strip is ignored.
	 */
	void handleGamePointer(int x, int y) {

		if (x > 0 && x < WW) {
			if (y > 0 && y < HH / 4) {
				md.canvas.handlePlayerKey(Constants.UP_KEY);
			} else if (y > HH - HH / 4 && y < HH - Res.TextBg.getHeight()) {
				md.canvas.handlePlayerKey(Constants.DOWN_KEY);
			}
		}

		if (y > HH / 4 && y < HH - HH / 4) {
			if (x > 0 && x < WW / 4) {
				md.canvas.handlePlayerKey(Constants.LEFT_KEY);
			} else if (x > WW - WW / 4 && x < WW) {
				md.canvas.handlePlayerKey(Constants.RIGHT_KEY);
			}
		}
	}

	/**
	 * The score text starts 5 pixels to the right of the coin icon, which is drawn at 5, 5.
	 */
	void drawScore(Graphics g, int score) {
		g.drawImage(Res.scoreBg, 0, 0, 0);
		g.drawImage(Res.greenCoin, 5, 5, 0);
		tw.paint(g, "LEVEL" + canvas.level, WW / 2, 10, TextWriter.HCENTER, 0, false);
		tw.paint(g, "" + score, 10 + Res.greenCoin.getWidth(), 5, TextWriter.LEFT, 0, false);
	}

	void drawHelpScreen(Graphics g) {

		// Screens narrower than 240 pixels get the shorter helpStorySmall text; the line step is
		// rowSpacing/2+10, e.g. 26 pixels for HH 320.
		if (WW < 240) {
			for (int i = 0; i < Constants.helpStorySmall.length; i++) {
				tw.paint(g, Constants.helpStorySmall[i], WW / 2, HH/6+ i * (rowSpacing/2+10), TextWriter.HCENTER, 0, true);
			}

		} else {
			for (int i = 0; i < Constants.helpStory.length; i++) {
				tw.paint(g, Constants.helpStory[i], WW / 2, HH/6+ i * (rowSpacing/2+10), TextWriter.HCENTER, 0, true);
			}
		}
		g.drawImage(Res.help, WW / 2-Res.help.getWidth()/2, HH - (Res.help.getHeight()), 0);
	}

	void drawAboutScreen(Graphics g) {

		for (int i = 0; i < Constants.aboutText.length; i++) {
			String string = Constants.aboutText[i];
			// The first line starts at HH/6 with the last TextWriter flag false, and later lines
			// start from HH/4 with the flag true, leaving a gap under the title.
			if (i == 0) {
				tw.paint(g, string, WW / 2, HH/6+ i * (rowSpacing/2+5), TextWriter.HCENTER, 0, false);
			} else {
				tw.paint(g, string, WW / 2, HH/4+ i * (rowSpacing/2+5), TextWriter.HCENTER, 0, true);
			}
		}
		g.drawImage(Res.about, WW / 2-Res.help.getWidth()/2, HH - (Res.help.getHeight()), 0);
	}

	void drawHighScore(Graphics g){
		tw.paint(g, "YOUR HIGHSCORE", WW / 2, HH/6, TextWriter.HCENTER, 0, false);
		tw.paint(g, ""+ canvas.getHighScore(), WW / 2, HH/6+rowSpacing, TextWriter.HCENTER, 0, false);
		
		g.drawImage(Res.scoreimg, WW / 2-Res.help.getWidth()/2, HH - (Res.help.getHeight()), 0);
	}
	/**
	 * The BACK bar sits in the bottom-right corner, and its text is placed three quarters of the
	 * bar height above the bottom edge.
	 */
	void drawBack(Graphics g){
		g.drawImage(Res.TextBg, WW - Res.TextBg.getWidth(), HH - Res.TextBg.getHeight(), 0);
		tw.paint(g, "BACK", WW - Res.TextBg.getWidth()+5, HH - (Res.TextBg.getHeight()/2 + Res.TextBg.getHeight()/4), TextWriter.LEFT, 0, false);
	}
	/**
	 * The PAUSE bar uses the same layout in the bottom-left corner.
	 */
	void drawPause(Graphics g){
		g.drawImage(Res.TextBg,0, HH - Res.TextBg.getHeight(), 0);
		tw.paint(g, "PAUSE", 2, HH - (Res.TextBg.getHeight()/2 + Res.TextBg.getHeight()/4), TextWriter.LEFT, 0, false);
	}
}
