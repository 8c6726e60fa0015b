// Stand-in for the ad SDK smapps, which is not part of this project: no ads are shown.
package smapps;

/**
 * Told by GetFullScreenAdd when its start or end ad is over.
 */
public interface FullScreenAdsObserver
{
	void startMainApp();

	void ExisMainApp();
}
