/*
 * Drives Start with real touch events mapped from the renderers' -1..1 world to pixels.
 * GameRenderer is advanced by calling onDrawFrame with a proxy GL10 that records the position and
 * texture of each draw. setUp sets the password to "12" and clears M.CURRENT_CODE before building
 * the activity, because those statics outlive each test. The tests cover PIN entry, the mode key,
 * the scanner's timed states, the clock, the about screen, the screen-off receiver and sharing.
 */
package iplay.fingerprint.lock.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** The lock screen Start, its unlocks, clock, about screen and share. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
	Start start;
	GameRenderer renderer;
	// What the recording GL drew: x, y and texture of each plane.
	List<float[]> drawn = new ArrayList<>();
	/**
	 * at holds the last glTranslatef. texture[0] is the currently bound name and texture[1] counts
	 * the names handed out so far.
	 */
	float[] at = new float[2];
	int[] texture = new int[2];

	/** A GL10 that draws nothing and records where each plane would be drawn. */
	GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				switch (method.getName()) {
				case "glGenTextures":
					((int[]) args[1])[0] = ++texture[1];
					break;
				case "glTranslatef":
					at = new float[] { (Float) args[0], (Float) args[1] };
					break;
				case "glBindTexture":
					texture[0] = (Integer) args[1];
					break;
				case "glDrawArrays":
					drawn.add(new float[] { at[0], at[1], texture[0] });
					break;
				}
				return null;
			});

	@Before
	public void setUp() {
		Constant.Password = "12";
		M.CURRENT_CODE = "";
		start = Robolectric.buildActivity(Start.class).setup().get();
		renderer = start.mGR;
	}

	void touch(int action, float x, float y) {
		// Maps world x from -1..1 to 0..ScreenWidth, and world y from 1..-1 to 0..ScreenHieght,
		// since pixel y grows downward. For example, (0.4, -0.3) on a 480x800 screen becomes (336,
		// 520).
		start.findViewById(R.id.lsc).dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				(x / 2 + 0.5f) * M.ScreenWidth, (0.5f - y / 2) * M.ScreenHieght, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			renderer.onDrawFrame(gl);
	}

	@Test
	public void rightPinUnlocksAndWrongOneIsCleared() {
		// Types 1 then 3 against "12". The second digit completes a wrong entry, so a toast shows,
		// the entry is cleared and the screen stays open.
		tap(-0.4f, -0.3f);
		tap(0.4f, -0.3f);
		assertEquals("Wrong Password!", ShadowToast.getTextOfLatestToast());
		assertEquals("", M.CURRENT_CODE);
		assertFalse(start.isFinishing());

		// Digits go in on press; at most four are kept.
		Constant.Password = "1234";
		// The first four presses type 1, 2, 3 and 4. Releasing at the fifth key's point is what
		// checks the code, unlocks and clears the entry.
		float[][] keys = { { -0.4f, -0.3f }, { 0, -0.3f }, { 0.4f, -0.3f }, { -0.4f, -0.5f },
				{ 0, -0.9f } };
		for (float[] key : keys)
			touch(MotionEvent.ACTION_DOWN, key[0], key[1]);
		assertEquals("1234", M.CURRENT_CODE);
		touch(MotionEvent.ACTION_UP, 0, -0.9f);
		assertTrue(start.isFinishing());
		assertEquals("", M.CURRENT_CODE);
	}

	@Test
	public void modeKeySwitchesBetweenPinAndScanner() {
		// (0.8, 0.9) is the top-right mode key, and each tap toggles SCANNER_FINGRE_STATE.
		tap(0.8f, 0.9f);
		assertTrue(renderer.SCANNER_FINGRE_STATE);
		// The ad asked for has nothing to show: the screen goes on.
		assertNull(shadowOf(start).getNextStartedActivity());
		// One frame is drawn in each mode with the recording GL, so each mode's drawing is run at
		// least once.
		frames(1);
		tap(0.8f, 0.9f);
		assertFalse(renderer.SCANNER_FINGRE_STATE);
		frames(1);
	}

	@Test
	public void scanIsGrantedAfterTheCentreTap() {
		// Scanner mode, then a centre tap, then a finger held at (0, -0.6) starts a scan.
		tap(0.8f, 0.9f);
		tap(0, 0);
		touch(MotionEvent.ACTION_DOWN, 0, -0.6f);
		frames(2);
		// Traced states: 3 while the line moves (LineY below -0.4 after 2 frames), 1 after 121
		// frames in all, and 0 once 181 frames have passed.
		assertEquals(3, renderer.mState);
		assertTrue(renderer.LineY < -0.4f);
		frames(119);
		assertEquals(1, renderer.mState);
		frames(59);
		shadowOf(Looper.getMainLooper()).idle();
		// At 180 frames the activity is still open, even after queued main-thread tasks have run.
		assertFalse(start.isFinishing());
		frames(1);
		assertEquals(0, renderer.mState);
		// The finish shows only after the main looper runs, so the renderer posts it to the main
		// thread rather than finishing during onDrawFrame.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(start.isFinishing());
	}

	@Test
	public void scanIsDeniedWhenTheFingerLiftsEarly() {
		tap(0.8f, 0.9f);
		tap(0, 0);
		touch(MotionEvent.ACTION_DOWN, 0, -0.6f);
		frames(10);
		touch(MotionEvent.ACTION_UP, 0, -0.6f);
		frames(1);
		// Lifting after 10 frames gives state 2. After 60 more frames the state returns to 0, and
		// the screen does not unlock.
		assertEquals(2, renderer.mState);
		frames(60);
		assertEquals(0, renderer.mState);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(start.isFinishing());
	}

	@Test
	public void clockShowsHoursAndMinutes() {
		Calendar now;
		// Redraws until the minute read before the frame still holds after it, so the drawn digits
		// and now agree.
		do {
			now = Calendar.getInstance();
			drawn.clear();
			frames(1);
		} while (now.get(Calendar.MINUTE) != Calendar.getInstance().get(Calendar.MINUTE));
		List<float[]> frame = new ArrayList<>(drawn);
		// Drawing each font digit once more appends ten records after the frame's, the nth of
		// which carries digit n's texture name.
		for (int digit = 0; digit < 10; digit++)
			renderer.mImg_Font[digit].drawPos(gl, 0, 0);
		StringBuilder shown = new StringBuilder();
		// Clock digits are drawn at y 0.7. Each is matched to a font digit by texture name in draw
		// order, so 09:05 gives "0905".
		for (float[] plane : frame)
			if (plane[1] == 0.7f)
				for (int digit = 0; digit < 10; digit++)
					if (drawn.get(frame.size() + digit)[2] == plane[2])
						shown.append(digit);
		assertEquals(String.format("%02d%02d", now.get(Calendar.HOUR_OF_DAY),
				now.get(Calendar.MINUTE)), shown.toString());
	}

	@Test
	public void settingsKeyOpensAboutUsAndBackClosesIt() {
		// The top-left settings key does nothing in PIN mode; after switching to scanner mode it
		// starts AboutUs.
		tap(-0.8f, 0.9f);
		assertNull(shadowOf(start).getNextStartedActivity());
		tap(0.8f, 0.9f);
		tap(-0.8f, 0.9f);
		Intent intent = shadowOf(start).getNextStartedActivity();
		assertEquals(AboutUs.class.getName(), intent.getComponent().getClassName());

		AboutUs about = Robolectric.buildActivity(AboutUs.class, intent).setup().get();
		ListView list = about.getListView();
		// Measuring and laying out by hand makes the ListView create its rows. It must then hold
		// one ImageView with a background.
		list.measure(480, 800);
		list.layout(0, 0, 480, 800);
		assertEquals(1, list.getChildCount());
		assertNotNull(((ImageView) list.getChildAt(0)).getBackground());
		about.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(about.isFinishing());
	}

	@Test
	public void screenOffStartsTheLockScreenOnlyWithTheLockOn() {
		Application app = RuntimeEnvironment.getApplication();
		// create runs onCreate, which registers the receiver with the application, so broadcasts
		// sent to app reach it.
		Robolectric.buildService(MyService.class).create();
		Constant.LOCKENABLE = false;
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		// Even with the lock off, screen off is recorded in M.wasScreenOn, but no activity is
		// started.
		assertFalse(M.wasScreenOn);
		assertNull(shadowOf(app).getNextStartedActivity());

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(M.wasScreenOn);
		assertNull(shadowOf(app).getNextStartedActivity());

		Constant.LOCKENABLE = true;
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		// Screen off starts Start only once Constant.LOCKENABLE is true.
		assertEquals(Start.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareStartsAChooser() {
		// Both screens' roots share through a chooser that wraps an ACTION_SEND intent.
		start.mGR.root.shareToFriends();
		Intent chooser = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND,
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		Start1 start1 = Robolectric.buildActivity(Start1.class).setup().get();
		start1.mGR.root.shareToFriends();
		assertEquals(Intent.ACTION_CHOOSER,
				shadowOf(start1).getNextStartedActivity().getAction());
	}
}
