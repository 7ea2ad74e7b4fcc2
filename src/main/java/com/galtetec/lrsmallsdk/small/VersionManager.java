/*
 * Holds the SDK's fixed version values as static constants.
 */
package com.galtetec.lrsmallsdk.small;

public class VersionManager {
	public static final String sdkVersion = "1.1.9.1";

    public static final String osSdkVersion = "1.0.0.0";

	public static final int sgVerision = 1;
	
	private static String gameVersion = "1.0";
	//游戏版本号
}
