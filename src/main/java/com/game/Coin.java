/*
 * Draws a green coin sprite at its position and, on each paint while the canvas timer flag is set,
 * moves it down by half the canvas speed.
 */
package com.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Coin {

	PizzaCanvas canvas;
	int WW;
	int HH;
	Sprite sprite;
	int xCord;
	int yCord;
	
	public Coin(PizzaCanvas canvas, int WW, int HH,int xCord, int yCord) {
		this.canvas = canvas;
		this.WW = WW;
		this.HH = HH;
		this.xCord =xCord;
		this.yCord = yCord;
		
		sprite  = new Sprite(Res.greenCoin);
	}
	
	void doPaint(Graphics g){
		sprite.setRefPixelPosition(xCord, yCord);
		sprite.paint(g);
		if (canvas.timer) {
			yCord += canvas.speed/2;
		}
	}
}
