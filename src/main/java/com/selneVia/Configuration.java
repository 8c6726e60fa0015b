package com.selneVia;

import javax.microedition.rms.RecordStore;

/**
 * Keeps each setting in the phone's record store, one store per key, so it survives a restart.
 */
public class Configuration
{
	public static void Set(String key, String value)
	{
		try
		{
			RecordStore store = RecordStore.openRecordStore(key, true);
			byte[] data = value.getBytes();
			if (store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);
			store.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Configuration.Set " + e);
		}
	}

	/**
	 * Returns null when nothing is stored under the key.
	 */
	public static String Get(String key)
	{
		try
		{
			RecordStore store = RecordStore.openRecordStore(key, false);
			String value = store.getNumRecords() == 0 ? null : new String(store.getRecord(1));
			store.closeRecordStore();
			return value;
		} catch (Exception e) {
			return null;
		}
	}
}
