// Replaces MicroEmulator 2.0.4's javax.microedition.lcdui.game.Sprite, whose pixel-level
// collidesWith finds a frame by the image's rows instead of its columns and so throws on any
// frame of a one-row strip but the first. Only the members this game calls, after MIDP 2.0;
// it must stand ahead of microemu-midp on the class path.
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer
{
	public static final int TRANS_NONE = 0;
	public static final int TRANS_MIRROR_ROT180 = 1;

	private Image image;
	private int columns, frameCount, frame, transform;

	public Sprite(Image image)
	{
		this(image, image.getWidth(), image.getHeight());
	}

	public Sprite(Image image, int frameWidth, int frameHeight)
	{
		super(0, 0, frameWidth, frameHeight, true);
		if (frameWidth <= 0 || frameHeight <= 0 || image.getWidth() % frameWidth != 0
				|| image.getHeight() % frameHeight != 0)
			throw new IllegalArgumentException("frame size does not divide the image");
		this.image = image;
		columns = image.getWidth() / frameWidth;
		frameCount = columns * (image.getHeight() / frameHeight);
	}

	public void setFrame(int index)
	{
		if (index < 0 || index >= frameCount)
			throw new IndexOutOfBoundsException("frame " + index);
		frame = index;
	}

	/**
	 * Keeps the reference pixel, the frame's top-left pixel, where it stands on the screen.
	 */
	public void setTransform(int transform)
	{
		int refX = getX(), refY = getY() + refOffsetY();
		this.transform = transform;
		setRefPixelPosition(refX, refY);
	}

	public void setRefPixelPosition(int x, int y)
	{
		setPosition(x, y - refOffsetY());
	}

	private int refOffsetY()
	{
		return transform == TRANS_MIRROR_ROT180 ? getHeight() - 1 : 0;
	}

	public final void paint(Graphics g)
	{
		if (isVisible())
			g.drawRegion(image, frameX(), frameY(), getWidth(), getHeight(), transform, getX(), getY(),
					Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * With pixelLevel, true only where both current frames, as transformed and placed, have a
	 * non-transparent pixel at the same screen point.
	 */
	public final boolean collidesWith(Sprite other, boolean pixelLevel)
	{
		if (!isVisible() || !other.isVisible())
			return false;
		// Positions are read once: another thread may move either sprite meanwhile.
		int x1 = getX(), y1 = getY(), x2 = other.getX(), y2 = other.getY();
		int left = Math.max(x1, x2), top = Math.max(y1, y2);
		int right = Math.min(x1 + getWidth(), x2 + other.getWidth());
		int bottom = Math.min(y1 + getHeight(), y2 + other.getHeight());
		if (left >= right || top >= bottom)
			return false;
		if (!pixelLevel)
			return true;
		int[] mine = framePixels(), theirs = other.framePixels();
		for (int y = top; y < bottom; y++)
			for (int x = left; x < right; x++)
				if (isOpaque(mine, x - x1, y - y1) && other.isOpaque(theirs, x - x2, y - y2))
					return true;
		return false;
	}

	private int frameX()
	{
		return (frame % columns) * getWidth();
	}

	private int frameY()
	{
		return (frame / columns) * getHeight();
	}

	private int[] framePixels()
	{
		int[] pixels = new int[getWidth() * getHeight()];
		image.getRGB(pixels, 0, getWidth(), frameX(), frameY(), getWidth(), getHeight());
		return pixels;
	}

	private boolean isOpaque(int[] pixels, int x, int y)
	{
		if (transform == TRANS_MIRROR_ROT180)
			y = getHeight() - 1 - y;
		return (pixels[y * getWidth() + x] >>> 24) != 0;
	}
}
