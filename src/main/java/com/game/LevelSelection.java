/*
 * Shows the level-select screen: the selected level's Roman numeral, the unlocked image, story
 * text, and left and right arrows. keyPressed moves selectedIndex from 0 up to level, capped at
 * the last numeral, and OK starts the game at level selectedIndex+1. pointerPressed turns taps on
 * the arrows or the unlocked image into the same key codes. textChanger copies selectedIndex after
 * every key and chooses the numeral that is drawn.
 */
package com.game;

import com.selneVia.Constants;
import com.selneVia.TextWriter;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class LevelSelection {

	PizzaCanvas canvas;
	int HH;
	int WW;
	TextWriter tw;
	String LevelText[] = { "YOU ARE A DRIVER OF", " A PIZZA BIKE YOU DRIVE",
			" CAREFULLY AND DELIVERED", " PIZZA FROM PIZZA  ",
			"CENTER TO ANY DIFFRENT ", " ADDRESS AND YOU NEED ",
			" TO COLLECT COINS ", " FOR ACHIEVE HIGHSCORE" };
	
	/**
	 * Holds ten numerals, so textChanger must stay below 10 or the paint indexes past the array.
	 */
	String[] LevelTextNo={"I","II","III","IV","V","VI","VII","VIII","IX","X"};
	/**
	 * Number of unlocked levels; the constructor sets it to 6 again.
	 */
	int level = 6;
	Font f1;
	
	String LevelTextSmall[] = { "You are a Driver ",
			"of pizza bike. To ", "deliver the pizza" };
	
	 int textChanger;
	 
	 int selectedIndex;
	 
	 
	public LevelSelection(PizzaCanvas pizzaCanvas, int HH, int WW) {
		canvas = pizzaCanvas;
		this.HH = HH;
		this.WW = WW;
		tw = new TextWriter(pizzaCanvas);
		level = 6;
		f1 = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL);
	}

	public void doPaint(Graphics g) {
		
		for (int j = 0; j < 10; j++) {
			if (j < level) {
				g.drawImage(Res.bg, 0, 0, 0);
				tw.paint(g, "LEVEL  "+LevelTextNo[textChanger], WW / 2, 20, TextWriter.HCENTER, 0, false);

				g.drawImage(Res.unlocked, WW / 2 - Res.unlocked.getWidth() / 2,
						HH / 4, 0);

				// Screens narrower than 240 pixels use the three-line LevelTextSmall; both texts
				// step by rowSpacing/2+5, taken from the canvas's DrawGUI.
				if (WW < 240) {
					for (int i = 0; i < LevelTextSmall.length; i++) {
						tw.paint(g, LevelTextSmall[i], WW / 2, HH / 2 + i
								* (canvas.dg.rowSpacing / 2 + 5), TextWriter.HCENTER, 0, true);
					}

				} else {
					for (int i = 0; i < LevelText.length; i++) {
						tw.paint(g, LevelText[i], WW / 2, HH / 2 + i
								* (canvas.dg.rowSpacing / 2 + 5), TextWriter.HCENTER, 0, true);
					}
				}
				g.drawImage(Res.left, 0, HH / 2 - Res.left.getHeight() / 2, 0);
				g.drawImage(Res.right, WW - Res.right.getWidth(), HH / 2
						- Res.left.getHeight() / 2, 0);
			} else if (j > level) {

			}
		}
	}

	void pointerPressed(int x, int y) {
		// The arrow band is centred vertically using Res.right's height; the left box uses
		// Res.left's width and the right box Res.right's width.
		if (y > HH / 2 - Res.right.getHeight() / 2
				&& y < HH / 2 + Res.right.getHeight() / 2) {
			if (x > 0 && x < Res.left.getWidth()) {
				keyPressed(Constants.LEFT_KEY);
			} else if (x > WW - Res.right.getWidth() && x < WW) {
				keyPressed(Constants.RIGHT_KEY);
			}
		}
		// A tap inside the unlocked image's box counts as OK.
		if (x > WW / 2 - Res.unlocked.getWidth() / 2
				&& x < WW / 2 + Res.unlocked.getWidth() / 2) {
			if (y > HH / 4 && y < HH / 4 + Res.unlocked.getHeight()) {
				keyPressed(Constants.OK_KEY);
			}
		}
	}

	void keyPressed(int keyCode) {
		if (keyCode == Constants.LEFT_KEY) {
			if (selectedIndex > 0) {
				selectedIndex--;
			}
		} else if (keyCode == Constants.RIGHT_KEY) {
			// The index can reach level itself, up to the last numeral; selecting it starts nothing,
			// because only indices below level match.
			if (selectedIndex < level && selectedIndex < LevelTextNo.length - 1) {
				selectedIndex++;
			}
		} else if (keyCode == Constants.OK_KEY) {

			// A match resets the canvas's otherSelectedIndex to 3 and the main-menu index to 0,
			// switches to the game screen, then loads the 1-based level, so selectedIndex 2 loads
			// level 3.
			for (int i = 0; i < 10; i++) {
				if (i < level && selectedIndex == i) {
					canvas.otherSelectedIndex = 3;
					canvas.dg.selectedIndex = 0;
					canvas.setScreen(canvas.gameScreen);
					canvas.setLevelData(selectedIndex+1);
				}
			}
		}
		// This runs after every key, including codes not handled above, so the drawn numeral
		// always follows selectedIndex.
		textChanger = selectedIndex;
		
	}

}
