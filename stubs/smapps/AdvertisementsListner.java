// Stand-in for the ad SDK smapps, which is not part of this project: no ads are shown.
package smapps;

public interface AdvertisementsListner
{
	void advertisementsCallBack(int code);

	void doRepaint();
}
