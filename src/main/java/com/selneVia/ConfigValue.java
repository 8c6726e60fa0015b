package com.selneVia;

/**
 * Settings read from the suite descriptor by Midlet.readConfig.
 */
public class ConfigValue
{
	public static String AppVer, VendorName, AppName, SmId, OnOffPath, isOFi, Zid, innerID, WwwPath;
	public static int SmIdint;
}
