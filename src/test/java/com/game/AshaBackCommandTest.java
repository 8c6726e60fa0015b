/*
 * On the device profile passed with --device, checks that the level screen returns to the main
 * menu through the canvas's first command.
 */
package com.game;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.device.ui.CommandUI;

public class AshaBackCommandTest {

	@Test
	public void onAnAsha501TheBackCommandReturnsToTheMenuInsteadOfTheBackTap() {
		Phone.start("--device", "org/microemu/device/default/asha501.xml");
		PizzaCanvas canvas = Phone.menu();
		Phone.choose(0);
		// A tap in the bottom-right corner must leave the level screen showing.
		Phone.tap(canvas.WW - 5, canvas.HH - 5);
		assertEquals(canvas.levelScreen, canvas.screen);

		Command back = ((CommandUI) Phone.display().getCurrentUI().getCommandsUI().get(0)).getCommand();
		Phone.display().commandAction(back, canvas);
		Phone.await("the BACK command returns to the menu", () -> canvas.screen == canvas.mainScreen);
	}
}
