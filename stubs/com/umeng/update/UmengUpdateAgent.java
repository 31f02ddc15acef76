// Stand-in for Umeng's update service (not served by any registry): it keeps the setting.
package com.umeng.update;

public class UmengUpdateAgent {

	public static boolean updateOnlyWifi = true;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}
}
