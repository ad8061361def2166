/*
 * Holds process-wide statics that every screen reads and writes directly. It also wraps one
 * private SharedPreferences file named settings, in which every value is kept as a string.
 */
package iplay.fingerprint.lock.scanner;

import android.content.Context;

/**
 * The app's static state, shared by every screen, and its saved settings.
 */
public class M {
	public static String CURRENT_CODE = "";
	/**
	 * Both activities set these in pixels in onCreate. The tests use them to turn -1..1 world
	 * points into touch pixels.
	 */
	public static float ScreenWidth, ScreenHieght;
	public static boolean wasScreenOn = true;
	public static int GameScreen = 0;
	// The apps that the settings screen's two icons open in the market.
	public static String[] Package = { "com.example.sharedapp",
			"com.example.wallpaper" };

	/**
	 * Returns the saved string, or "0" for a key never saved, which StartLockScreen takes as the
	 * lock off.
	 */
	public static String ReadSettings(Context context, String key) {
		return context.getSharedPreferences("settings", Context.MODE_PRIVATE)
				.getString(key, "0");
	}

	/**
	 * Values are stored only as strings, so a boolean is saved as "true" or "false" and has to be
	 * compared as text when it is read back.
	 */
	public static void SaveSettings(Context context, String key, String value) {
		context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}
}
