package com.renlania.android.Utilities;

import android.graphics.Bitmap;

/**
 * Values shared across screens: the backend's address, and the last scanned ticket, which the
 * scanning step sets and DetailScanFragment reads.
 */
public class Global_Constant {

	/**
	 * Paths are appended directly, so this must end in '/'.
	 */
	public static String BASE_URL = "http://localhost:8080/";

	public static String ticket_text;

	public static Bitmap ticket_image;
}
