/*
 * Holds app-wide settings as mutable static fields any class can read or change at runtime.
 */
package iplay.fingerprint.lock.scanner;

public class Constant {
	public static boolean VIBRATOR = true;
	public static boolean LIGHT = true;
	public static boolean PASSWORD = false;
	public static boolean LOCKENABLE = false;
	public static float myx = 0.85f;
	public static String Password = "";
}
