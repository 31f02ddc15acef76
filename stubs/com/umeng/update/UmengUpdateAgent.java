// Stand-in for Umeng's update service (not served by any registry): there is nothing to update here.
package com.umeng.update;

public class UmengUpdateAgent {

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}
}
