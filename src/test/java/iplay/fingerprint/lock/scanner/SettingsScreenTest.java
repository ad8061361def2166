/*
 * Builds Start1 through Robolectric and feeds it touches at -1..1 world points. The tests check
 * the keypad, the lock switch, the market icons, the slider, and the settings that onPause saves
 * and that Start1 and StartLockScreen read back. setUp clears the Constant and M statics before
 * opening the activity, because they outlive each test. Later tests follow the lock from Back
 * through StartLockScreen and MyService to a Start on screen off, and from boot to Start1.
 */
package iplay.fingerprint.lock.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gles_jni.GLImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

/** The settings screen Start1, its saved settings and arming the lock. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
	ActivityController<Start1> controller;
	Start1 start1;

	@Before
	public void setUp() {
		// Reset before open because onCreate only overwrites them from saved settings. With
		// nothing saved, the lock reads as off and the password is left as set here.
		Constant.PASSWORD = false;
		Constant.LOCKENABLE = false;
		Constant.Password = "";
		// 0.85 is the slider's right end, as sliderFollowsTheFingerWithinItsRange shows.
		Constant.myx = 0.85f;
		M.CURRENT_CODE = "";
		open();
	}

	void open() {
		// setup runs through resume, so onCreate has already read the saved settings when tests
		// start.
		controller = Robolectric.buildActivity(Start1.class).setup();
		start1 = controller.get();
	}

	/** Sends one event at a point of the renderers' -1..1 world to the view Start1 shows. */
	void touch(int action, float x, float y) {
		View view = start1.findViewById(R.id.vortexview);
		// Same mapping as the lock screen tests. For example, (0, 0.2) lands at half the width and
		// 0.4 of the height.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				(x / 2 + 0.5f) * M.ScreenWidth, (0.5f - y / 2) * M.ScreenHieght, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void launcherOpensSettingsWithEveryImage() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
		// The manifest's launcher entry must be Start1.
		assertEquals(Start1.class.getName(), info.activityInfo.name);

		// _renderer is read straight off the view to show that setRenderer kept Start1's own
		// renderer.
		GameRenderer1 renderer = ((VortexView1) start1.findViewById(R.id.vortexview))._renderer;
		assertSame(start1.mGR, renderer);
		// Every SimplePlane field, alone or in an array, must have been created by the renderer's
		// constructor.
		for (Field f : GameRenderer1.class.getDeclaredFields()) {
			if (f.getType() == SimplePlane.class)
				assertNotNull(f.getName(), f.get(renderer));
			if (f.getType() == SimplePlane[].class)
				for (Object plane : (Object[]) f.get(renderer))
					assertNotNull(f.getName(), plane);
		}
		// The background spans the whole -1..1 width.
		assertEquals(2f, renderer.mImg_BG.width(), 0.001f);
		// One frame is drawn with Constant.PASSWORD off and one with it on (keypad showing); the
		// test passes if neither throws.
		renderer.onDrawFrame(new GLImpl());
		Constant.PASSWORD = true;
		renderer.onDrawFrame(new GLImpl());
	}

	@Test
	public void passwordKeypadTypesCancelsAndSaves() {
		// (0, 0.2) opens the keypad, which shows in Constant.PASSWORD.
		tap(0, 0.2f);
		assertTrue(Constant.PASSWORD);

		// (0.68, -0.475) is Go. On an empty entry it toasts and keeps the keypad open.
		tap(0.68f, -0.475f);
		assertEquals("Please Insert Password", ShadowToast.getTextOfLatestToast());
		assertTrue(Constant.PASSWORD);

		// Rows from top to bottom hold 1-3, 4-6 and 7-9, then 0 in the middle. Of these ten taps
		// only the first four digits are kept.
		float[][] keys = { { -0.68f, 0.3f }, { 0, 0.3f }, { 0.68f, 0.3f },
				{ -0.68f, 0.043f }, { 0, 0.043f }, { 0.68f, 0.043f },
				{ -0.68f, -0.215f }, { 0, -0.215f }, { 0.68f, -0.215f }, { 0, -0.475f } };
		for (float[] key : keys)
			tap(key[0], key[1]);
		assertEquals("1234", M.CURRENT_CODE);
		// (-0.68, -0.475) is the clear key.
		tap(-0.68f, -0.475f);
		assertEquals("", M.CURRENT_CODE);
		for (int i = 6; i < 10; i++)
			tap(keys[i][0], keys[i][1]);
		assertEquals("7890", M.CURRENT_CODE);

		// Go with four digits saves them as the password, closes the keypad and clears the entry.
		tap(0.68f, -0.475f);
		assertEquals("7890", Constant.Password);
		assertFalse(Constant.PASSWORD);
		assertEquals("", M.CURRENT_CODE);

		// Go on an empty entry keeps the saved password.
		tap(0, 0.2f);
		tap(0.68f, -0.475f);
		assertEquals("7890", Constant.Password);
	}

	@Test
	public void lockSwitchNeedsAPassword() {
		// (0.6, 0.6) is the lock switch. With an empty password it refuses with a toast.
		tap(0.6f, 0.6f);
		assertEquals("Please Insert Password First", ShadowToast.getTextOfLatestToast());
		assertFalse(Constant.LOCKENABLE);

		Constant.Password = "9153";
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Standard output is captured around the switch tap to check that the password is not
		// printed; finally restores it even if the tap throws.
		System.setOut(new PrintStream(log));
		try {
			tap(0.6f, 0.6f);
		} finally {
			System.setOut(out);
		}
		assertTrue(Constant.LOCKENABLE);
		assertFalse(log.toString(), log.toString().contains("9153"));
		// A second tap turns the lock off again.
		tap(0.6f, 0.6f);
		assertFalse(Constant.LOCKENABLE);
	}

	@Test
	public void iconsOpenTheMarket() {
		// (0, -0.1) and (0, -0.4) are the two icons. Each opens an ACTION_VIEW market link for
		// M.Package[0] and M.Package[1] in turn, and nothing else is started.
		tap(0, -0.1f);
		Intent first = shadowOf(start1).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, first.getAction());
		assertEquals("market://details?id=" + M.Package[0], first.getDataString());
		tap(0, -0.4f);
		assertEquals("market://details?id=" + M.Package[1],
				shadowOf(start1).getNextStartedActivity().getDataString());
		assertNull(shadowOf(start1).getNextStartedActivity());
	}

	@Test
	public void sliderFollowsTheFingerWithinItsRange() {
		// A move away from the knob leaves it at 0.85. A move at the knob, (0.85, -0.25), grabs
		// it, and later moves then set myx to the finger's x whatever the y.
		touch(MotionEvent.ACTION_MOVE, 0.5f, 0.9f);
		assertEquals(0.85f, Constant.myx, 0.001f);
		touch(MotionEvent.ACTION_MOVE, 0.85f, -0.25f);
		touch(MotionEvent.ACTION_MOVE, 0.3f, 0.9f);
		assertEquals(0.3f, Constant.myx, 0.01f);
		touch(MotionEvent.ACTION_MOVE, -0.9f, -0.25f);
		// x is kept within -0.1..0.85, so -0.9 gives -0.1 and 1 gives 0.85.
		assertEquals(-0.1f, Constant.myx, 0.001f);
		touch(MotionEvent.ACTION_MOVE, 1f, -0.25f);
		assertEquals(0.85f, Constant.myx, 0.001f);
		// Lifting the finger releases the knob, so the next move leaves it where it is.
		touch(MotionEvent.ACTION_UP, 1f, 0.9f);
		touch(MotionEvent.ACTION_MOVE, 0.3f, 0.9f);
		assertEquals(0.85f, Constant.myx, 0.001f);
	}

	@Test
	public void settingsAreReadBackAfterLeaving() {
		// Never saved: the lock stays off and there is no password.
		Robolectric.buildActivity(StartLockScreen.class).create();
		assertFalse(Constant.LOCKENABLE);
		assertEquals("", Constant.Password);

		Constant.Password = "42";
		tap(0.6f, 0.6f);
		// pause runs onPause, which saves the switch and password. The statics are then cleared so
		// that open can only get them back from the preferences.
		controller.pause().stop().destroy();
		Constant.LOCKENABLE = false;
		Constant.Password = "";
		open();
		assertTrue(Constant.LOCKENABLE);
		assertEquals("42", Constant.Password);
		Constant.LOCKENABLE = false;
		// StartLockScreen also reads the saved switch back into Constant.LOCKENABLE.
		Robolectric.buildActivity(StartLockScreen.class).create();
		assertTrue(Constant.LOCKENABLE);
	}

	@Test
	public void backArmsTheLock() {
		Constant.Password = "42";
		tap(0.6f, 0.6f);
		// Back starts StartLockScreen and finishes Start1. The controller's pause then saves the
		// armed switch.
		start1.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(start1.isFinishing());
		Intent next = shadowOf(start1).getNextStartedActivity();
		assertEquals(StartLockScreen.class.getName(), next.getComponent().getClassName());
		controller.pause().stop().destroy();
		Constant.LOCKENABLE = false;

		StartLockScreen lockScreen = Robolectric.buildActivity(StartLockScreen.class, next)
				.create().get();
		assertTrue(Constant.LOCKENABLE);
		// With the lock on, StartLockScreen starts MyService and finishes at once.
		assertTrue(lockScreen.isFinishing());
		Intent service = shadowOf(lockScreen).getNextStartedService();
		assertEquals(MyService.class.getName(), service.getComponent().getClassName());

		// The service built from that intent registers the receiver, so screen off now starts
		// Start.
		Robolectric.buildService(MyService.class, service).create();
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Start.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bootStartsTheSettingsScreen() {
		Application app = RuntimeEnvironment.getApplication();
		// The boot broadcast reaches a receiver declared in the manifest, which starts Start1.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Start1.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
