package com.selneVia;

import java.util.Random;

import javax.microedition.lcdui.Image;

public class CommonFunctions
{
	private static Random generator = new Random();

	/**
	 * Returns a copy of the image resampled to exactly width x height, keeping its transparency.
	 */
	public static Image scale(Image src, int width, int height)
	{
		int srcW = src.getWidth(), srcH = src.getHeight();
		int[] srcPixels = new int[srcW * srcH];
		src.getRGB(srcPixels, 0, srcW, 0, 0, srcW, srcH);
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++)
		{
			int row = (y * srcH / height) * srcW;
			for (int x = 0; x < width; x++)
			{
				pixels[y * width + x] = srcPixels[row + x * srcW / width];
			}
		}
		return Image.createRGBImage(pixels, width, height, true);
	}

	/**
	 * A random int from min up to but not including max.
	 */
	public static int random(int min, int max)
	{
		return min + generator.nextInt(max - min);
	}
}
