/*
 * Presses DOWN once per menu entry so the selection ends on the last one, fires it, and waits for
 * the MIDlet's emulator context to go.
 */
package com.game;

import static com.selneVia.Constants.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitHandsOverToTheAdEndWhichDestroysTheMidlet() {
		Phone.start();
		Phone.menu();
		for (int i = 0; i < Res.menu.length; i++)
			Phone.press(DOWN_KEY);
		Phone.display().keyPressed(OK_KEY);
		Phone.await("the MIDlet is destroyed", () -> MIDletBridge.getMIDletContext(Phone.midlet) == null);
	}
}
