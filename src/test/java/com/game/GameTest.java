/*
 * Drives one headless MIDlet, started once for the class, with keys and taps sent through Phone,
 * and checks the game's fields after each step. The tests share that MIDlet and its in-memory
 * record store, so each begins from the main menu or a newly started level, and those that read
 * the high score first write or delete the Score1 record. Runs that must not end in a crash swap
 * the traffic art for transparent images and put it back in a finally block. Phone.await polls
 * wherever the run moves on by itself between inputs.
 */
package com.game;

import static com.selneVia.Constants.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

import com.selneVia.CommonFunctions;
import com.selneVia.Configuration;
import com.selneVia.Constants;

/** The jobs from the main menu on, on one MIDlet started headless on the default device. */
public class GameTest {

	@BeforeClass
	public static void startPhone() {
		Phone.start();
	}

	@Test
	public void mainMenuSelectionStopsAtItsEndsAndATapActsOnAnEntry() {
		PizzaCanvas canvas = Phone.menu();
		// Six presses each way are enough to reach either end, so the asserts show the selection
		// stops at 0 and at the last entry instead of wrapping.
		for (int i = 0; i < 6; i++)
			Phone.press(UP_KEY);
		assertEquals(0, canvas.dg.selectedIndex);
		Phone.press(DOWN_KEY);
		assertEquals(1, canvas.dg.selectedIndex);
		for (int i = 0; i < 6; i++)
			Phone.press(DOWN_KEY);
		assertEquals(Res.menu.length - 1, canvas.dg.selectedIndex);

		// The y skips the shop image and three row spacings, landing in the fourth entry, HELP,
		// the same entry choose(3) opens.
		Phone.tap(canvas.WW / 2 - 30, Res.shop.getHeight() + 3 * canvas.dg.rowSpacing + 5);
		Phone.await("a tap on HELP opens help", () -> canvas.screen == canvas.helpScreen);
	}

	@Test
	public void levelScreenBrowsesTheLevelsAndStartsOnlyAnUnlockedOne() {
		PizzaCanvas canvas = Phone.menu();
		Phone.choose(0);
		assertEquals(canvas.levelScreen, canvas.screen);
		LevelSelection levels = (LevelSelection) Phone.field(canvas, "levelSelection");
		// Ten LEFT presses bring the selection to the first level wherever an earlier test left
		// it.
		for (int i = 0; i < 10; i++)
			Phone.press(LEFT_KEY);
		Phone.press(RIGHT_KEY);
		assertEquals(1, levels.textChanger);
		// A tap at the left edge, halfway down, undoes the RIGHT press, as the LEFT key would.
		Phone.tap(5, canvas.HH / 2);
		assertEquals(0, levels.textChanger);

		for (int i = 0; i < 10; i++)
			Phone.press(RIGHT_KEY);
		// selectedIndex counts from 0 and level from 1, so equal values mean the first locked
		// level: with level 2, indices 0 and 1 are open and 2 is not.
		assertEquals(levels.level, levels.selectedIndex);
		Phone.press(OK_KEY);
		assertEquals("the level after the last unlocked one stays locked", canvas.levelScreen, canvas.screen);

		Phone.press(LEFT_KEY);
		// One LEFT returns to the last unlocked level, which a tap in the upper middle then
		// starts.
		Phone.tap(canvas.WW / 2, canvas.HH / 4 + 5);
		assertEquals(canvas.gameScreen, canvas.screen);
		assertEquals(levels.level, canvas.level);
		// The expected deliveries cycle 1, 2, 3 over nine levels; level 5, for example, reads
		// index 4 and expects 2.
		int[] deliveries = { 1, 2, 3, 1, 2, 3, 1, 2, 3 };
		assertEquals(deliveries[levels.level - 1], canvas.totalDeliveryNumber);
		assertEquals(0, canvas.deliveryNumber);
	}

	@Test
	public void aDeliveryRunScrollsSteersPicksUpCoinsAndRestartsForTheNextDelivery() {
		Image[] vehicles = seeThroughTraffic();
		try {
			PizzaCanvas canvas = Phone.startLevel(2);
			int startY = canvas.playerY;
			Phone.press(UP_KEY);
			Phone.await("up starts the climb", () -> canvas.playerY < startY);
			Phone.await("the road scrolls", () -> canvas.bgUpdate);
			// ov is private; a filled first slot shows traffic exists once the road scrolls.
			OtherVehicles[] traffic = (OtherVehicles[]) Phone.field(canvas, "ov");
			assertNotNull(traffic[0]);
			// The third coin is watched to show that coins beyond the first also move down the
			// road.
			Coin third = canvas.dg.coin[2];
			int thirdY = third.yCord;
			Phone.await("the third coin falls too", () -> third.yCord > thirdY);

			int x = canvas.playerX;
			// A held key or a touch keeps steering, so each is released or lifted before the next
			// input and before pickUpACoin takes over.
			Phone.hold(LEFT_KEY);
			Phone.await("left steers left", () -> canvas.playerX < x);
			Phone.release(LEFT_KEY);
			int left = canvas.playerX;
			Phone.touch(canvas.WW - 5, canvas.HH / 2);
			Phone.await("a touch on the right quarter steers right", () -> canvas.playerX > left);
			Phone.lift(canvas.WW - 5, canvas.HH / 2);

			pickUpACoin(canvas);
			// pickUpACoin stops once the score turns positive, so exactly one coin, worth 20, has
			// counted.
			assertEquals(20, canvas.score);
			int marker = canvas.distanceMarkerY;
			Phone.await("the distance marker runs down", () -> canvas.distanceMarkerY < marker);
			Phone.await("the drive ends", () -> canvas.endDelivery);
			// Level 2 needs two deliveries, so the end of the first drive restarts the run with
			// deliveryNumber at 1 instead of completing the level.
			Phone.await("home ends the first delivery and the run restarts",
					() -> !canvas.endDelivery && canvas.deliveryNumber == 1);
			assertEquals(canvas.gameScreen, canvas.screen);
			assertTrue("the coins of the first delivery still count", canvas.score >= 20);
			// The restarted run waits with the road still.
			assertFalse(canvas.bgUpdate);
		} finally {
			System.arraycopy(vehicles, 0, Res.otherVehicle, 0, vehicles.length);
		}
	}

	@Test
	public void theLastDeliveryKeepsABetterScoreAndNextUnlocksOneMoreLevel() {
		// Zeroing the stored best makes any positive score of this run a new high score.
		Configuration.Set("Score1", "0");
		Image[] vehicles = seeThroughTraffic();
		try {
			PizzaCanvas canvas = Phone.startLevel(1);
			LevelSelection levels = (LevelSelection) Phone.field(canvas, "levelSelection");
			int unlocked = levels.level;
			Phone.press(UP_KEY);
			Phone.await("the road scrolls", () -> canvas.bgUpdate);
			pickUpACoin(canvas);
			// Level 1 needs a single delivery, so its first drive completes the level.
			Phone.await("the level completes", () -> canvas.screen == canvas.taskCompleteScreen);
			assertTrue(canvas.currentScore >= 20);
			assertEquals(canvas.currentScore, canvas.getHighScore());

			// The tap lands in the fourth row counted from y 40, which the asserts show leads back
			// to the level screen with one more level unlocked.
			Phone.tap(canvas.WW / 2 - 30, 40 + 3 * canvas.dg.rowSpacing + 2);
			assertEquals(canvas.levelScreen, canvas.screen);
			assertEquals(unlocked + 1, levels.level);

			// Setting level to the number of level texts unlocks every level, so browsing and
			// painting past the usual range run here; it is set back because later tests share
			// this MIDlet.
			levels.level = levels.LevelTextNo.length;
			for (int i = 0; i < 12; i++)
				Phone.press(RIGHT_KEY);
			Phone.paint(canvas);
			levels.level = unlocked + 1;
		} finally {
			System.arraycopy(vehicles, 0, Res.otherVehicle, 0, vehicles.length);
		}
	}

	@Test
	public void hittingAVehicleEndsTheRunThenRetryRestartsAndBackLeaves() {
		// The stored 1000 must survive a crash run that scores less.
		Configuration.Set("Score1", "1000");
		PizzaCanvas canvas = Phone.startLevel(1);
		crash(canvas);
		assertEquals("a score that does not beat the high score leaves it", 1000, canvas.getHighScore());

		// OK on the game-over screen retries level 1 from a zero score with the road still.
		Phone.press(OK_KEY);
		assertEquals(canvas.gameScreen, canvas.screen);
		assertEquals(1, canvas.level);
		assertEquals(0, canvas.score);
		assertFalse(canvas.bgUpdate);

		crash(canvas);
		// The fifth row counted from y 40 leaves for the main menu.
		Phone.tap(canvas.WW / 2 - 30, 40 + 4 * canvas.dg.rowSpacing + 2);
		assertEquals(canvas.mainScreen, canvas.screen);
	}

	@Test
	public void pauseStopsTheRunUntilResumeAndBackLeaves() {
		PizzaCanvas canvas = Phone.startLevel(1);
		Phone.press(UP_KEY);
		// DOWN and OK before any pause must not change the screen, since they only act on the
		// pause overlay.
		Phone.press(DOWN_KEY);
		Phone.press(OK_KEY);
		assertEquals("the overlay's keys wait for the pause", canvas.gameScreen, canvas.screen);
		Phone.press(LEFT_SOFT_KEY);
		assertTrue(canvas.ispaused);
		assertFalse(canvas.timer);

		// OK resumes, and the climb carrying on shows the run was held, not reset.
		Phone.press(OK_KEY);
		assertFalse(canvas.ispaused);
		int y = canvas.playerY;
		Phone.await("the climb goes on", () -> canvas.playerY < y);

		// A tap in the bottom-left corner pauses too; DOWN then OK picks the overlay entry that
		// leaves for the main menu.
		Phone.tap(5, canvas.HH - 5);
		assertTrue(canvas.ispaused);
		Phone.press(DOWN_KEY);
		Phone.press(OK_KEY);
		assertEquals(canvas.mainScreen, canvas.screen);
	}

	@Test
	public void scoreShowsTheStoredHighScoreOrZeroWhenNoneIsStored() throws Exception {
		// A missing store is ignored, so getHighScore finds no record, which must read as 0.
		try {
			RecordStore.deleteRecordStore("Score1");
		} catch (RecordStoreNotFoundException none) {
		}
		PizzaCanvas canvas = Phone.menu();
		Phone.choose(2);
		Phone.await("SCORE opens", () -> canvas.screen == canvas.scoreScreen);
		assertEquals(0, canvas.getHighScore());
		// getHighScore reads the store again, so the new value shows without reopening the screen.
		Configuration.Set("Score1", "150");
		assertEquals(150, canvas.getHighScore());
	}

	@Test
	public void helpAndAboutOpenTheirScreensWithTheVendorFromTheDescriptor() {
		PizzaCanvas canvas = Phone.menu();
		Phone.choose(3);
		Phone.await("HELP opens", () -> canvas.screen == canvas.helpScreen);
		Phone.paint(canvas);

		Phone.menu();
		Phone.choose(4);
		Phone.await("ABOUT opens", () -> canvas.screen == canvas.aboutScreen);
		Phone.paint(canvas);
		// The fifth about line must carry the MIDlet-Vendor property of the descriptor Phone
		// loads.
		assertEquals(" BY " + Phone.midlet.getAppProperty("MIDlet-Vendor"), Constants.aboutText[4]);
	}

	@Test
	public void moreAppsHandsTheAddressToThePhone() {
		// A thread-safe list collects each emulator message's title and text, and the test waits
		// for the more-apps address among them.
		List<String> messages = new CopyOnWriteArrayList<String>();
		Message.addListener((level, title, text, throwable) -> messages.add(title + " " + text));
		Phone.menu();
		Phone.choose(1);
		Phone.await("the phone is asked to open the more-apps address",
				() -> messages.toString().contains("http://publisher.example/moreApp/smfa.html"));
	}

	@Test
	public void backReturnsToTheMenuByTheRightSoftKeyOrATap() {
		PizzaCanvas canvas = Phone.menu();
		Phone.choose(0);
		Phone.press(RIGHT_SOFT_KEY);
		assertEquals(canvas.mainScreen, canvas.screen);

		Phone.startLevel(1);
		Phone.tap(canvas.WW - 5, canvas.HH - 5);
		assertEquals(canvas.mainScreen, canvas.screen);
	}

	@Test
	public void scaleResamplesToTheExactSizeKeepingTransparencyAndRandamStaysBelowItsMax() {
		int clear = 0, red = 0xFFFF0000;
		Image source = Image.createRGBImage(new int[] { clear, red, red, red }, 2, 2, true);
		Image scaled = CommonFunctions.scale(source, 6, 4);
		assertEquals(6, scaled.getWidth());
		assertEquals(4, scaled.getHeight());
		int[] pixels = new int[24];
		scaled.getRGB(pixels, 0, 6, 0, 0, 6, 4);
		// Tracing scale from 2x2 to 6x4: pixel (2, 1) reads row (1 * 2 / 4) * 2 = 0 and column 2 *
		// 2 / 6 = 0, the clear source pixel; (3, 0) reads column 1 and (0, 2) reads row 2, both
		// red.
		assertEquals("the clear pixel covers the top-left third by half", 0, pixels[1 * 6 + 2] >>> 24);
		assertEquals(red, pixels[0 * 6 + 3]);
		assertEquals(red, pixels[2 * 6 + 0]);

		boolean[] drawn = new boolean[5];
		// Five hundred draws from random(0, 5) must reach each of 0 to 4; a 5 would throw, showing
		// max is excluded.
		for (int i = 0; i < 500; i++)
			drawn[CommonFunctions.random(0, 5)] = true;
		for (boolean each : drawn)
			assertTrue(each);
	}

	/** Swaps the traffic's art for wholly transparent pictures, so that no vehicle can be hit. */
	private static Image[] seeThroughTraffic() {
		// The clone keeps the real images for the caller to put back; each new int array is all
		// zeros, alpha included, so every pixel is transparent.
		Image[] art = Res.otherVehicle.clone();
		for (int i = 0; i < art.length; i++) {
			int width = art[i].getWidth(), height = art[i].getHeight();
			Res.otherVehicle[i] = Image.createRGBImage(new int[width * height], width, height, true);
		}
		return art;
	}

	/** Steers under the lowest coin still above the player until one is picked up. */
	private static void pickUpACoin(PizzaCanvas canvas) {
		// A one-slot array lets the lambda remember across polls which steering key is down, since
		// it cannot assign a captured local.
		int[] held = { 0 };
		Phone.await("a coin is picked up", () -> {
			Coin target = null;
			// Chooses the visible coin closest above the player, that is the largest yCord still
			// below playerY.
			for (Coin coin : canvas.dg.coin)
				if (coin != null && coin.sprite.isVisible() && coin.yCord < canvas.playerY
						&& (target == null || coin.yCord > target.yCord))
					target = coin;
			// offset is the gap between coin and player centres; within 8 px either way no key is
			// held, while a coin centre at 100 against a player centre at 90 gives 10 and holds
			// RIGHT.
			int offset = target == null ? 0
					: target.xCord + target.sprite.getWidth() / 2 - canvas.playerX - canvas.playerSprite.getWidth() / 2;
			int key = offset < -8 ? LEFT_KEY : offset > 8 ? RIGHT_KEY : 0;
			// Keys change only when the wanted key differs, so a held key is not pressed again on
			// every 10 ms poll.
			if (key != held[0]) {
				if (held[0] != 0)
					Phone.release(held[0]);
				if (key != 0)
					Phone.hold(key);
				held[0] = key;
			}
			return canvas.score > 0;
		});
		// Lets go of any key still down so the caller's next step starts with no steering.
		if (held[0] != 0)
			Phone.release(held[0]);
	}

	/** Starts the drive and steers onto the middle line, where every vehicle of either lane hits. */
	private static void crash(PizzaCanvas canvas) {
		Phone.press(UP_KEY);
		Phone.await("the road scrolls", () -> canvas.bgUpdate);
		Phone.hold(LEFT_KEY);
		// Holds LEFT until the player's centre reaches WW / 2; leaving the game screen also ends
		// the wait, in case a vehicle hits on the way.
		Phone.await("the player is on the middle line", () -> canvas.screen != canvas.gameScreen
				|| canvas.playerX + canvas.playerSprite.getWidth() / 2 <= canvas.WW / 2);
		Phone.release(LEFT_KEY);
		Phone.await("a vehicle hits the player", () -> canvas.screen == canvas.gameOverScreen);
	}
}
