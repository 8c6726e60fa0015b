package com.selneVia;

/**
 * Settings read from the suite descriptor by Midlet.readConfig.
 */
public class ConfigValue
{
	public static String AppVer, VenderName, AppNAme, SmId, OnOffPath, isOFi, Zid, innerID, WwwPath;
	public static int SmIdint;
}
