package com.game;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitHandsOverToTheAdEndWhichDestroysTheMidlet() {
		Phone.start();
		Phone.menu();
		for (int i = 0; i < Res.menu.length; i++)
			Phone.press(Phone.DOWN);
		Phone.display().keyPressed(Phone.FIRE);
		Phone.await("the MIDlet is destroyed", () -> MIDletBridge.getMIDletContext(Phone.midlet) == null);
	}
}
