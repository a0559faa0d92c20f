// Stand-in for the AdMogo ad SDK's manager: there is no ad service to release, so clear() does nothing.
package com.admogo;

public class AdMogoManager {

	public static void clear() {
	}
}
