/*
 * Moves one traffic sprite chosen at random from Res.otherVehicle. Its side depends on whether
 * random(0, 10) is below 5: the left side starts above the screen and moves down, and the right
 * side starts below and moves up. index pushes the start further off screen, and doPaint moves the
 * sprite while the timer flag is set and marks destroy once it is far off screen.
 */
package com.game;

import com.selneVia.CommonFunctions;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class OtherVehicles {

	PizzaCanvas canvas;
	int WW;
	int HH;
	boolean side;
	Sprite sprite;
	private int xCord;
	private int yCord;
	boolean destroy;

	OtherVehicles(PizzaCanvas canvas, int WW, int HH, int index) {
		this.canvas = canvas;
		this.WW = WW;
		this.HH = HH;

		sprite = new Sprite(Res.otherVehicle[CommonFunctions.random(0, 5)]);
		if (CommonFunctions.random(0, 10) < 5) {
			setLeftSideData(index);
			side = true;
		} else {
			side = false;
			setRightSideData(index);
		}
	}

	private void setLeftSideData(int i) {
		xCord = CommonFunctions.random(30, (WW / 2 - sprite.getWidth()));
		if (i == 0) {
			yCord = -sprite.getHeight();
		} else {
			// Each index past 0 adds (i+2) heights of spacing; with a 40-pixel sprite, index 2
			// starts at -40 - 160 = -200.
			yCord = -sprite.getHeight() - (i + 2) * sprite.getHeight();
		}
		sprite.setTransform(Sprite.TRANS_MIRROR_ROT180);

	}

	private void setRightSideData(int i) {
		xCord = WW / 2;
		if (i == 0) {
			yCord = HH;
		} else {
			yCord = HH + (i + 2) * sprite.getHeight();
		}

		sprite.setTransform(Sprite.TRANS_NONE);
	}

	public void doPaint(Graphics g) {
		sprite.setRefPixelPosition(xCord, yCord);
		sprite.paint(g);
		if (canvas.timer) {
			if (side) {
				yCord += canvas.speed;
			// The downward limit is measured against WW*3, and the upward limit is the sprite
			// height plus WW*2 above the top.
			if (yCord > WW * 3) {
					destroy = true;
				}
			} else {
				yCord -= canvas.speed;
				if (yCord < -(sprite.getHeight()+WW*2)) {
					destroy = true;
				}
			}
		}
	}
}
