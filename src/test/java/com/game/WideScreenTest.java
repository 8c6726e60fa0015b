package com.game;

import static com.selneVia.Constants.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** At 240 px and wider much of the art keeps its file size, and the help text is the long one. */
public class WideScreenTest {

	@Test
	public void everyScreenPaintsOnA240x320Phone() {
		Phone.start("--resizableDevice", "240", "320");
		PizzaCanvas canvas = Phone.menu();
		assertEquals(240, canvas.WW);
		Phone.paint(canvas);
		int[] screens = { canvas.levelScreen, canvas.mainScreen, canvas.scoreScreen, canvas.helpScreen,
				canvas.aboutScreen };
		for (int entry = 0; entry < screens.length; entry++) {
			int screen = screens[entry];
			Phone.menu();
			Phone.choose(entry);
			Phone.await("menu entry " + entry + " opens its screen", () -> canvas.screen == screen);
			Phone.paint(canvas);
		}
		Phone.startLevel(1);
		Phone.press(LEFT_SOFT_KEY);
		Phone.paint(canvas);
	}
}
