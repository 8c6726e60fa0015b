/*
 * Checks that an OK press and a tap leave the splash in place, and that Phone.game's repeated taps
 * then bring up the game canvas showing its main menu.
 */
package com.game;

import static com.selneVia.Constants.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.selneVia.LoadingCanvas;

public class StartUpTest {

	@Test
	public void theSplashIgnoresKeysAndTapsUntilItsStripShowsThenOneGoesOnToTheMenu() {
		Phone.start();
		Phone.await("the ad stand-in hands over to the splash",
				() -> Phone.display().getCurrent() instanceof LoadingCanvas);
		Phone.press(OK_KEY);
		Phone.tap(10, 10);
		assertTrue(Phone.display().getCurrent() instanceof LoadingCanvas);

		PizzaCanvas canvas = Phone.game();
		assertEquals(canvas.mainScreen, canvas.screen);
	}
}
