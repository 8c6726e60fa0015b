// Stand-in for the ad SDK smapps, which is not part of this project: no ads are shown.
package smapps;

import javax.microedition.midlet.MIDlet;

/**
 * Shows no ad: the start and the end hand straight back to the observer.
 */
public class GetFullScreenAdd
{
	private FullScreenAdsObserver observer;

	public GetFullScreenAdd(MIDlet midlet, int smId, String statsPath, FullScreenAdsObserver observer)
	{
		this.observer = observer;
	}

	public void showAtStart()
	{
		observer.startMainApp();
	}

	public void showAtEnd()
	{
		observer.ExisMainApp();
	}
}
