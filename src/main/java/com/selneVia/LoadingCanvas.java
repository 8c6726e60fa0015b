/*
 * Shows a full-screen startup screen and then hands control to the game. The constructor loads and
 * scales three images and starts a Timer that runs LoadingAnimation once a second, starting at
 * once. Each paint call increases a counter. For the first two paints a logo is shown on black,
 * and after that the splash image is shown. Once flag is set and more than limit paints have
 * happened, a bottom strip with the tt image appears, and the next key or pointer press stops the
 * timer and calls md.callGameCanvas().
 */
package com.selneVia;

import com.game.Midlet;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas
{
	/**
	 * Its height sets the height of the black strip drawn behind the tt image.
	 */
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL);
	private int HH,WW;//height ,width
	private int nameX,nameY,nameAnchor;
	private Midlet md;
	   private int count = 0;
	   public boolean flag=false;
	   private Timer t;
	   private Image splash;
	   private Image tt;
	   private Image smBanner;
	   /**
	    * The number of paints that must be passed before the screen shows the bottom strip and
	    * accepts input.
	    */
	   private int limit=5;
	public LoadingCanvas(Midlet md,boolean flg)
	{        
	    System.out.println("code is coming here");
		setFullScreenMode(true);
        flag=flg;
		this.md=md;
		HH = getHeight();
        WW = getWidth();
		nameX = WW/2;
        nameY = HH/2;
        nameAnchor = Graphics.TOP | Graphics.HCENTER;
        try
        {
		   splash=Image.createImage("/res/splash/splash.jpg");
		   smBanner=Image.createImage("/res/splash/logo.png");
		   tt=Image.createImage("/res/splash/tt.png");
		   splash=CommonFunctions.scale(splash,WW,HH);
		   // The tt image is stretched to the full width and 8% of the height. On a 240x320 screen
		   // this gives 240x25, since 320*8/100 is truncated from 25.6 to 25.
		   tt=CommonFunctions.scale(tt,WW,HH*8/100);
		}catch(Exception e){System.out.println(e);}
		startTimer();
	}
	
	public void setNameXYCord(int x, int y){
		nameX = x;
		nameY = y;
	}
	public void setNameAnchor(int anchr){
		nameAnchor = anchr;
	}
	 //starts the loading animation timer
    private void startTimer() {
        // This guard means that calling the method again never starts a second timer.
        if(t == null) { 
            t = new Timer();
            t.schedule(new LoadingAnimation(this), 0, 1000);
        }
    }
    //stops the loading animation timer
    private void endTimer() {
		System.out.println("call logo");
        if(t != null) {
           
            t.cancel();
            // Clearing the reference lets startTimer create a new timer later.
            t = null;
          
        }
    }
	
	 public void setNameXYCord() {
    }
	
	public void paint(Graphics g)
	{
		 g.setFont(font);
		 // count tracks paint calls, not timer ticks, so a repaint from any cause moves the screen
		 // on.
		 count++;
		 g.setColor(0xFFFFFF);
         g.fillRect(0, 0, WW, HH);
		 if(count>2)
		 {			 
		 g.drawImage(splash,WW/2,0,Graphics.TOP|Graphics.HCENTER);		
			 }
				// During the first two paints the white fill is painted over with black, and the
				// logo is centred on it.
				if(count<=2 && smBanner!=null)
				{
				g.setColor(0);
         g.fillRect(0, 0, WW, HH);
				g.drawImage(smBanner,WW/2,HH/2,Graphics.VCENTER|Graphics.HCENTER);
			}
			if(flag && count> limit)
			 {
					 // The strip is the font height plus 20 pixels on screens wider than 128
					 // pixels and the font height plus 5 otherwise. The tt image is then drawn
					 // centred and aligned to the bottom edge.
					 if(WW>128)
					 {
					g.setColor(0);
					 g.fillRect(0,HH-(font.getHeight()+20),WW,font.getHeight()+20);
								 g.setColor(16777215);
							  }
							  else
							 { g.setColor(0);
					 g.fillRect(0,HH-(font.getHeight()+5),WW,font.getHeight()+5);
								 g.setColor(16777215);

							 }
				g.drawImage(tt,WW/2-tt.getWidth()/2,HH-tt.getHeight(),0);

				}
				}
	
	protected void pointerPressed(int x, int y)
	{
			// Input is ignored until flag is true and count exceeds limit, so with limit 5 a press
			// only has effect from the sixth paint on.
			if(count>limit && flag)
			{
			
			endTimer();
				md.callGameCanvas();
			}
	}
	protected void keyPressed(int keyCode)
	{
			if(count>limit && flag)
			{
			endTimer();
				md.callGameCanvas();
			}
	}
	public void myPaint() {
        repaint(); 
    }
}
