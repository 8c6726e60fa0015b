// Stand-in for the ad SDK smapps, which is not part of this project: no ads are shown.
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Draws no banner and has no full-screen ad, so the caller always skips it.
 */
public class Advertisements
{
	public static int skipAddCode = 0;

	public static Advertisements getInstanse(MIDlet midlet, int width, int height, AdvertisementsListner listner,
			Canvas canvas, String rfwp)
	{
		return new Advertisements();
	}

	public void setAdvertisementsListner(AdvertisementsListner listner)
	{
	}

	public void drawAdds(Graphics g, int x, int y)
	{
	}

	public void setShowFullScreenAdd(boolean show)
	{
	}

	public void setAddSelectedColor(int color)
	{
	}

	public boolean drawFullScreenAdd(Graphics g)
	{
		return false;
	}

	public void selectAdds(boolean top, boolean bottom)
	{
	}

	public void pointerPressed(int x, int y)
	{
	}

	public void keyPressed(int keyCode)
	{
	}
}
