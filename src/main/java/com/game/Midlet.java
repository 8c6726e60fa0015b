/*
 * Serves as the MIDlet entry point and ad observer. The constructor builds the game canvas, copies
 * application properties into ConfigValue, and shows a start-up full-screen ad through
 * GetFullScreenAdd. midStop shows an end ad the same way. startMainApp displays a LoadingCanvas
 * and callGameCanvas switches the display to the game canvas.
 */
package com.game;

import com.selneVia.ConfigValue;
import com.selneVia.LoadingCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class Midlet extends MIDlet implements FullScreenAdsObserver {
	PizzaCanvas canvas;
	/**
	 * The Display is fetched during field initialisation, before the constructor body creates the
	 * canvas.
	 */
	Display dis = Display.getDisplay(this);
	private String ourHomePageURL;
	private GetFullScreenAdd getFullScreenAdd;
	public static String isRFWP="Yes";
	/**
	 * readConfig must run before launchAd, which reads ConfigValue.SmIdint and
	 * ConfigValue.OnOffPath.
	 */
	public Midlet() {
		
		initCanvas();
		readConfig();	
		launchAd();
	}

	
	public void initCanvas() {
		canvas = new PizzaCanvas(this);
	}

	public void callGameCanvas() {
		dis.setCurrent(canvas);
	}

	public void startApp() {
	}
	
	 public void iOpenUrl(String URL)	{
		 System.out.println("iOpenUrl "+URL);
		  // An empty URL, or one not starting with "http", is replaced by ourHomePageURL before
		  // the request.
		  if (URL.length() == 0 ||  !URL.startsWith("http")) {
			URL = ourHomePageURL;
			}
				
			try
			{		
			  System.out.println("iOpenUrl "+URL);
			  // Failures from platformRequest are caught and printed, so the caller never sees
			  // them.
			  platformRequest(URL);
			}catch(Exception e){		
				 e.printStackTrace();
			}
		}
	 
	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	public void midStop() {
		// Each call builds a new GetFullScreenAdd with the same arguments launchAd uses.
		getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint,ConfigValue.OnOffPath, this);
		getFullScreenAdd.showAtEnd();
	}

	
	private void readConfig() {
		try {
			ConfigValue.AppVer = "Version" + getAppProperty("MIDlet-Version");
			ConfigValue.VendorName = getAppProperty("MIDlet-Vendor");
			ConfigValue.AppName = getAppProperty("MIDlet-Name");
			ConfigValue.SmId = getAppProperty("SMID");
			ConfigValue.OnOffPath = getAppProperty("STATS");
			ConfigValue.isOFi = getAppProperty("IOF");
			ConfigValue.Zid = getAppProperty("ZID");
			ConfigValue.innerID = getAppProperty("IA-X-appID");
			ConfigValue.WwwPath = getAppProperty("WWWD");

			// Parsing comes last, so the string properties above are already stored if SMID is
			// missing or not numeric; the exception is then caught and SmIdint keeps its earlier
			// value.
			ConfigValue.SmIdint = Integer
					.parseInt(ConfigValue.SmId);

		 } catch (Exception ae) {
			System.out.println("READ CONFIG" + ae);

		}
	}

	 
	public static boolean isNokiaAsha501()
	{
		String model = System.getProperty("microedition.platform");
		return model != null && (model.indexOf("50")!=-1 && model.indexOf("Asha")!=-1);
	}
	
	public void startMainApp() {
		LoadingCanvas ld = new LoadingCanvas(this,true);
		dis.setCurrent(ld);
	}

	/**
	 * Ends the app through destroyApp(true), which calls notifyDestroyed.
	 */
	public void ExisMainApp() {
		destroyApp(true);

	}
	private void launchAd() {
		getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint,ConfigValue.OnOffPath, this);
		getFullScreenAdd.showAtStart();
	}
}
