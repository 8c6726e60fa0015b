package com.selneVia;

import java.util.TimerTask;

/**
 * Scheduled by LoadingCanvas; each run repaints the splash, which moves it on a stage.
 */
public class LoadingAnimation extends TimerTask
{
	private LoadingCanvas canvas;

	public LoadingAnimation(LoadingCanvas canvas)
	{
		this.canvas = canvas;
	}

	public void run()
	{
		canvas.myPaint();
	}
}
