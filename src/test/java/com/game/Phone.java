package com.game;

import static com.selneVia.Constants.*;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.EventDispatcher;

/**
 * The phone: MicroEmulator running the game's MIDlet as a phone would. main opens the phone
 * window (the README's start command); the tests start it headless once per test class and
 * drive it with the phone's keys and taps.
 */
public class Phone {

	/**
	 * The game moves traffic and coins once a painted frame and paints again as soon as it can.
	 * A phone of its time painted about two frames a 90 ms tick, so that coins lie still on the
	 * road; MicroEmulator, left alone, paints hundreds of frames a second.
	 */
	static final int FRAMES_PER_SECOND = 22;

	public static void main(String[] args) {
		EventDispatcher.maxFps = FRAMES_PER_SECOND;
		org.microemu.app.Main.main(args);
	}

	/** Starts the MIDlet headless, with extra emulator arguments such as --device. */
	static void start(String... extra) {
		EventDispatcher.maxFps = FRAMES_PER_SECOND;
		String[] args = { "--rms", "memory", "--appclassloader", "system", "--propertiesjad",
				"src/main/jad/PizzaGirl.jad" };
		String[] all = new String[args.length + extra.length + 1];
		System.arraycopy(args, 0, all, 0, args.length);
		System.arraycopy(extra, 0, all, args.length, extra.length);
		all[all.length - 1] = "com.game.Midlet";
		Headless.main(all);
		midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
	}

	static Midlet midlet;

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	static void press(int keyCode) {
		display().keyPressed(keyCode);
		display().keyReleased(keyCode);
		settle();
	}

	static void hold(int keyCode) {
		display().keyPressed(keyCode);
		settle();
	}

	static void release(int keyCode) {
		display().keyReleased(keyCode);
		settle();
	}

	static void tap(int x, int y) {
		touch(x, y);
		lift(x, y);
	}

	static void touch(int x, int y) {
		display().pointerPressed(x, y);
		settle();
	}

	static void lift(int x, int y) {
		display().pointerReleased(x, y);
		settle();
	}

	/** Waits until the phone has handled every key and tap sent so far. */
	static void settle() {
		CountDownLatch done = new CountDownLatch(1);
		Display.getDisplay(midlet).callSerially(done::countDown);
		try {
			if (!done.await(10, TimeUnit.SECONDS))
				fail("the phone did not handle its events");
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Polls until the condition holds, failing after a generous bound. */
	static void await(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting until " + what);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Taps the splash, away from the menu's entries, until it goes on to the game's canvas. */
	static PizzaCanvas game() {
		await("the splash goes on to the game", () -> {
			if (display().getCurrent() instanceof PizzaCanvas)
				return true;
			tap(150, 100);
			return false;
		});
		return midlet.canvas;
	}

	/** Passes the splash if it still shows, then returns to the main menu with the right soft key. */
	static PizzaCanvas menu() {
		PizzaCanvas canvas = game();
		press(RIGHT_SOFT_KEY);
		await("the main menu shows", () -> canvas.screen == canvas.mainScreen);
		return canvas;
	}

	/** Moves the menu's selection to the entry and fires it. */
	static void choose(int entry) {
		for (int i = 0; i < 5; i++)
			press(UP_KEY);
		for (int i = 0; i < entry; i++)
			press(DOWN_KEY);
		press(OK_KEY);
	}

	/** From the menu, START, then picks level n (1 based) on the level screen and starts it. */
	static PizzaCanvas startLevel(int n) {
		PizzaCanvas canvas = menu();
		choose(0);
		for (int i = 0; i < 10; i++)
			press(LEFT_KEY);
		for (int i = 1; i < n; i++)
			press(RIGHT_KEY);
		press(OK_KEY);
		await("level " + n + " starts", () -> canvas.screen == canvas.gameScreen);
		return canvas;
	}

	/** Reads a field the game keeps private. */
	static Object field(Object owner, String name) {
		try {
			java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Paints the current screen once on this thread, so that a fault in painting it fails here. */
	static void paint(PizzaCanvas canvas) {
		canvas.paint(Image.createImage(canvas.WW, canvas.HH).getGraphics());
	}
}
