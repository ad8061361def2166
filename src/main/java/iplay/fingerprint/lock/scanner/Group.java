/*
 * Renders a lock screen each frame through draw and turns touches into state changes through
 * TouchEvent, and both share flags, counters and textures held on the GameRenderer given to the
 * constructor. When SCANNER_FINGRE_STATE is set, it shows a thumb pad. Pressing the pad starts a
 * scan line animation, and two full sweeps or an early lift lead to a result screen that returns
 * to idle after 61 frames and calls the unlocker only on success. Otherwise it shows a ten-key PIN
 * pad that appends digits to M.CURRENT_CODE on press and compares the code to Constant.Password on
 * release, finishing mStart on a match. A zero-padded hour and minute clock is drawn last, and the
 * remaining methods are hit-test, coordinate and drawing helpers.
 */
package iplay.fingerprint.lock.scanner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.google.ads.AdRequest;

import java.io.File;
import java.util.Date;

import javax.microedition.khronos.opengles.GL10;

@SuppressLint("HandlerLeak")
public class Group extends Mesh {
	/**
	 * Source of every texture, the vibrator and the context, and of the scan state (mState,
	 * counter, LineY, OPEN_LOCK_COUNTER, THUMB_IS_TOUCH) that draw and TouchEvent both read and
	 * write.
	 */
	GameRenderer mGR = null;
	float cx, cy;
	int x, y, angle;
	/**
	 * Frames spent on the result screen. It is separate from mGR.counter, which times the scan
	 * sweep, and it is cleared on each new thumb press.
	 */
	int counter = 0;
	boolean isFinish = false;
	/**
	 * Replaced with the current time at the end of every draw call.
	 */
	Date dt = new Date();

	public Group(GameRenderer _GameRenderer) {
		this.mGR = _GameRenderer;
	}

	/**
	 * Applies the key code held in mStart.change: left and right move cx by 0.001, up and down
	 * move cy by 0.01 per call, so ten up calls raise cy by 0.1. Any other code leaves both
	 * unchanged.
	 */
	void setting() {
		switch (GameRenderer.mStart.change) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			cx -= 0.001f;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			cx += 0.001f;
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			cy += 0.01f;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			cy -= 0.01f;
			break;
		}

	}

	@Override
	public void draw(GL10 gl) {
		DrawTexture(gl, mGR.mImg_BG, 0, 0);
		DrawTexture(gl, mGR.mImg_Middle, 0, 0);
		// Values 0 to 3 pick one of four access overlays; any other mState draws none.
		switch (mGR.mState) {
		case 0:
			DrawTexture(gl, mGR.mImg_Access[0], 0, 0);
			break;
		case 1:
			DrawTexture(gl, mGR.mImg_Access[1], 0, 0);
			break;
		case 2:
			DrawTexture(gl, mGR.mImg_Access[2], 0, 0);
			break;
		case 3:
			DrawTexture(gl, mGR.mImg_Access[3], 0, 0);
			break;
		}
		if (mGR.SCANNER_FINGRE_STATE) {
			DrawTexture(gl, mGR.mImg_Setting, -0.8f, 0.9f);

			DrawTextureS(gl, mGR.mImg_Touch[1], 0.0f, -0.6f, 0.9f);
			DrawTexture(gl, mGR.mImg_Thumb, 0.0f, -0.6f);
			if (mGR.THUMB_IS_TOUCH) {
				// Forced to 3 on every scanning frame, so the scanning overlay stays up while the
				// thumb is held.
				mGR.mState = 3;
				DrawTextureS(gl, mGR.mImg_ScanLine, 0, mGR.LineY, 0.8f);

				// The scan line moves up for 30 frames, then down for 30 frames
				if (mGR.counter < 30) {
					// Counter values 1 and 30 each give a 50 ms pulse, cancelling any running
					// pulse first, to mark the start of each half sweep.
					if (mGR.counter == 1) {
						mGR.mVibrator.cancel();
						mGR.mVibrator.vibrate(50);
					}
					// Starting from LineY -0.40, the 30 steps of 0.01 for counter 0 to 29 bring it
					// to -0.70, and the else branch walks it back.
					mGR.LineY -= 0.01f;
				} else {
					if (mGR.counter == 30) {
						mGR.mVibrator.cancel();
						mGR.mVibrator.vibrate(50);
					}

					mGR.LineY += 0.01f;
					// At counter 60 the sweep ends. LineY resets to -0.40 and counter to 0 (1
					// after the increment below), and one pass is counted.
					if (mGR.counter == 60) {
						mGR.LineY = -0.40f;
						mGR.counter = 0;
						mGR.OPEN_LOCK_COUNTER++;
						mGR.mVibrator.cancel();
						mGR.mVibrator.vibrate(50);
					}
				}
				mGR.counter++;
			}
			// Scanning ends after two passes, or after a lift that TouchEvent turns into a forced
			// 2. The verdict depends only on isTruePointTouch, which is set by a release over the
			// screen centre.
			if (mGR.OPEN_LOCK_COUNTER == 2) {
				mGR.THUMB_IS_TOUCH = false;
				if (mGR.isTruePointTouch) {
					mGR.mState = 1;
				}
				if (!mGR.isTruePointTouch) {
					mGR.mState = 2;
				}

				// Counts result frames. Every fifth frame (5, 10, ...) pulses the vibrator, which
				// gives twelve pulses before the reset at 61.
				counter++;
				if (counter % 5 == 0) {
					mGR.mVibrator.cancel();
					mGR.mVibrator.vibrate(50);
				}
				// After 61 frames the screen returns to state 0. Only the success state (1)
				// unlocks the screen.
				if (counter > 60) {
					// Both paths clear counter and OPEN_LOCK_COUNTER, so the next thumb press
					// starts a fresh scan.
					if (mGR.mState == 1) {
						mGR.mState = 0;
						counter = 0;
						mGR.OPEN_LOCK_COUNTER = 0;
						GameRenderer.unlocker.unlock();
					} else {
						mGR.mState = 0;
						counter = 0;
						mGR.OPEN_LOCK_COUNTER = 0;
					}
				}
			}
		} else {
			DrawTexture(gl, mGR.mImg_EnterPass, 0, 0.30f);

			// Four dots show how many digits have been typed. Dot n lights once CURRENT_CODE has
			// at least n characters, so length 2 lights the first two.
			if (M.CURRENT_CODE.length() <= 0) {
				DrawTexture(gl, mGR.mImg_PinOff, -0.3f, 0.2f);
			} else {
				DrawTexture(gl, mGR.mImg_PinOn, -0.3f, 0.2f);
			}
			if (M.CURRENT_CODE.length() <= 1) {
				DrawTexture(gl, mGR.mImg_PinOff, -0.15f, 0.2f);
			} else {
				DrawTexture(gl, mGR.mImg_PinOn, -0.15f, 0.2f);
			}
			if (M.CURRENT_CODE.length() <= 2) {
				DrawTexture(gl, mGR.mImg_PinOff, 0.0f, 0.2f);
			} else {
				DrawTexture(gl, mGR.mImg_PinOn, 0.0f, 0.2f);
			}
			if (M.CURRENT_CODE.length() <= 3) {
				DrawTexture(gl, mGR.mImg_PinOff, 0.15f, 0.2f);
			} else {
				DrawTexture(gl, mGR.mImg_PinOn, 0.15f, 0.2f);
			}

			// The button background is skipped for the key whose digit mSel holds, which gives it
			// a pressed look. TouchEvent sets mSel to -1 on release, so all backgrounds are drawn
			// again.
			if (mGR.mSel != 1)
				DrawTexture(gl, mGR.mImg_Button, -0.4f, -0.3f);
			if (mGR.mSel != 2)
				DrawTexture(gl, mGR.mImg_Button, 0.0f, -0.3f);
			if (mGR.mSel != 3)
				DrawTexture(gl, mGR.mImg_Button, 0.4f, -0.3f);
			DrawTextureS(gl, mGR.mImg_Number[1], -0.4f, -0.3f, 1.0f);
			DrawTextureS(gl, mGR.mImg_Number[2], 0.0f, -0.3f, 1.0f);
			DrawTextureS(gl, mGR.mImg_Number[3], 0.4f, -0.3f, 1.0f);

			if (mGR.mSel != 4)
				DrawTexture(gl, mGR.mImg_Button, -0.4f, -0.5f);
			if (mGR.mSel != 5)
				DrawTexture(gl, mGR.mImg_Button, 0.0f, -0.5f);
			if (mGR.mSel != 6)
				DrawTexture(gl, mGR.mImg_Button, 0.4f, -0.5f);
			DrawTextureS(gl, mGR.mImg_Number[4], -0.4f, -0.5f, 1.0f);
			DrawTextureS(gl, mGR.mImg_Number[5], 0.0f, -0.5f, 1.0f);
			DrawTextureS(gl, mGR.mImg_Number[6], 0.4f, -0.5f, 1.0f);

			if (mGR.mSel != 7)
				DrawTexture(gl, mGR.mImg_Button, -0.4f, -0.7f);
			if (mGR.mSel != 8)
				DrawTexture(gl, mGR.mImg_Button, 0.0f, -0.7f);
			if (mGR.mSel != 9)
				DrawTexture(gl, mGR.mImg_Button, 0.4f, -0.7f);
			DrawTextureS(gl, mGR.mImg_Number[7], -0.4f, -0.7f, 1.0f);
			DrawTextureS(gl, mGR.mImg_Number[8], 0.0f, -0.7f, 1.0f);
			DrawTextureS(gl, mGR.mImg_Number[9], 0.4f, -0.7f, 1.0f);

			if (mGR.mSel != 0)
				DrawTexture(gl, mGR.mImg_Button, 0.0f, -0.9f);
			DrawTextureS(gl, mGR.mImg_Number[0], 0.0f, -0.9f, 1.0f);
		}
		DrawTextureS(gl, mGR.mImg_Kep, 0.8f, 0.9f, 0.8f);

		// Refresh the clock before drawing it
		dt = new Date();
		// Hours below 10 go through drawNumber1 to get a leading zero, so 9 shows as 09; minutes
		// follow the same rule.
		if (dt.getHours() < 10) {

			drawNumber1(gl, dt.getHours(), -0.4f, 0.7f);
		} else {
			drawNumber(gl, dt.getHours(), -0.4f, 0.7f);
		}
		DrawTexture(gl, mGR.mImg_Point, 0.0f, 0.7f);
		if (dt.getMinutes() < 10) {
			drawNumber1(gl, dt.getMinutes(), 0.15f, 0.7f);
		} else {
			drawNumber(gl, dt.getMinutes(), 0.15f, 0.7f);
		}
	}

	/**
	 * Handles only presses and releases. Every path returns false.
	 */
	public boolean TouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The thumb pad hit box sits at (0, -0.60). A press there starts a scan only in
			// scanner mode and only if no scan is running, and it resets the line, both frame
			// counters and the pass count.
			if (CircRectsOverlap(0, -0.60f, mGR.mImg_Thumb.width() / 2,
					mGR.mImg_Thumb.Height() / 2, screen2worldX(event.getX()),
					screen2worldY(event.getY()), 0.05f)) {
				if (!mGR.THUMB_IS_TOUCH
						&& mGR.SCANNER_FINGRE_STATE) {
					mGR.THUMB_IS_TOUCH = true;
					mGR.LineY = -0.40f;
					mGR.counter = 0;
					mGR.OPEN_LOCK_COUNTER = 0;
					counter = 0;
				}
			}
			// Keys are checked in turn. A hit sets mSel and vibrates even when the code already
			// has four digits, but it then returns at once, so no digit is added and no later key
			// is tested.
			if (!mGR.SCANNER_FINGRE_STATE) {
				if (CircRectsOverlap(-0.4f, -0.3f, mGR.mImg_Button.width() / 2,
						mGR.mImg_Button.Height() / 2,
						(screen2worldX(event.getX())),
						(screen2worldY(event.getY())), .01f)) {

					mGR.mSel = 1;
					mGR.mVibrator.cancel();
					mGR.mVibrator.vibrate(50);
					if (M.CURRENT_CODE.length() == 4) {
						return false;
					}
					// Adding an int to a String appends its decimal digit, so "12" becomes "123".
					M.CURRENT_CODE = M.CURRENT_CODE + 1;

				}
				if (CircRectsOverlap(0.f, -0.3f, mGR.mImg_Button.width() / 2,
						mGR.mImg_Button.Height() / 2,
						(screen2worldX(event.getX())),
						(screen2worldY(event.getY())), .01f)) {
					mGR.mSel = 2;
					mGR.mVibrator.cancel();
					mGR.mVibrator.vibrate(50);
					if (M.CURRENT_CODE.length() == 4) {
						return false;
					}
					M.CURRENT_CODE = M.CURRENT_CODE + 2;

				}
				if (CircRectsOverlap(0.4f, -0.3f, mGR.mImg_Button.width() / 2,
						mGR.mImg_Button.Height() / 2,
						(screen2worldX(event.getX())),
						(screen2worldY(event.getY())), .01f)) {
					mGR.mSel = 3;
					mGR.mVibrator.cancel();
					mGR.mVibrator.vibrate(50);
					if (M.CURRENT_CODE.length() == 4) {
						return false;
					}
					M.CURRENT_CODE = M.CURRENT_CODE + 3;

				}

				if (CircRectsOverlap(-0.4f, -0.5f, mGR.mImg_Button.width() / 2,
						mGR.mImg_Button.Height() / 2,
						(screen2worldX(event.getX())),
						(screen2worldY(event.getY())), .01f)) {
					mGR.mSel = 4;
					mGR.mVibrator.cancel();
					mGR.mVibrator.vibrate(50);
					if (M.CURRENT_CODE.length() == 4) {
						return false;
					}
					M.CURRENT_CODE = M.CURRENT_CODE + 4;

				}
				if (CircRectsOverlap(0.0f, -0.5f, mGR.mImg_Button.width() / 2,
						mGR.mImg_Button.Height() / 2,
						(screen2worldX(event.getX())),
						(screen2worldY(event.getY())), .01f)) {
					mGR.mSel = 5;
					mGR.mVibrator.cancel();
					mGR.mVibrator.vibrate(50);
					if (M.CURRENT_CODE.length() == 4) {
						return false;
					}
					M.CURRENT_CODE = M.CURRENT_CODE + 5;
				}
				if (CircRectsOverlap(0.4f, -0.5f, mGR.mImg_Button.width() / 2,
						mGR.mImg_Button.Height() / 2,
						(screen2worldX(event.getX())),
						(screen2worldY(event.getY())), .01f)) {
					mGR.mSel = 6;
					mGR.mVibrator.cancel();
					mGR.mVibrator.vibrate(50);
					if (M.CURRENT_CODE.length() == 4) {
						return false;
					}
					M.CURRENT_CODE = M.CURRENT_CODE + 6;

				}
				if (CircRectsOverlap(-0.4f, -0.7f, mGR.mImg_Button.width() / 2,
						mGR.mImg_Button.Height() / 2,
						(screen2worldX(event.getX())),
						(screen2worldY(event.getY())), .01f)) {
					mGR.mSel = 7;
					mGR.mVibrator.cancel();
					mGR.mVibrator.vibrate(50);
					if (M.CURRENT_CODE.length() == 4) {
						return false;
					}
					M.CURRENT_CODE = M.CURRENT_CODE + 7;

				}
				if (CircRectsOverlap(0.0f, -0.7f, mGR.mImg_Button.width() / 2,
						mGR.mImg_Button.Height() / 2, screen2worldX(event
								.getX()), screen2worldY(event.getY()), .01f)) {
					mGR.mSel = 8;
					mGR.mVibrator.cancel();
					mGR.mVibrator.vibrate(50);
					if (M.CURRENT_CODE.length() == 4) {
						return false;
					}
					M.CURRENT_CODE = M.CURRENT_CODE + 8;

				}
				if (CircRectsOverlap(0.4f, -0.7f, mGR.mImg_Button.width() / 2,
						mGR.mImg_Button.Height() / 2, screen2worldX(event
								.getX()), screen2worldY(event.getY()), .01f)) {
					mGR.mSel = 9;
					mGR.mVibrator.cancel();
					mGR.mVibrator.vibrate(50);
					if (M.CURRENT_CODE.length() == 4) {
						return false;
					}
					M.CURRENT_CODE = M.CURRENT_CODE + 9;

				}
				if (CircRectsOverlap(0.0f, -0.9f, mGR.mImg_Button.width() / 2,
						mGR.mImg_Button.Height() / 2, screen2worldX(event
								.getX()), screen2worldY(event.getY()), .01f)) {
					mGR.mSel = 0;
					mGR.mVibrator.cancel();
					mGR.mVibrator.vibrate(50);
					if (M.CURRENT_CODE.length() == 4) {
						return false;
					}
					M.CURRENT_CODE = M.CURRENT_CODE + 0;

				}

			}
		}
		else {

			// On release, the corner control at (0.8, 0.9), drawn as mImg_Kep, requests an
			// interstitial ad and toggles between scanner and PIN pad. Its hit box uses the button
			// texture's half size.
			if (event.getAction() == MotionEvent.ACTION_UP) {

				if (CircRectsOverlap(0.8f, 0.9f, mGR.mImg_Button.width() / 2,
						mGR.mImg_Button.Height() / 2,
						screen2worldX(event.getX()),
						screen2worldY(event.getY()), .05f)) {
					
					AdRequest adr = new AdRequest();
					GameRenderer.mStart.interstitialAds.loadAd(adr);
					mGR.SCANNER_FINGRE_STATE = !mGR.SCANNER_FINGRE_STATE;
				}

				// A release over the centre sets isTruePointTouch, which decides whether the next
				// finished scan succeeds. Lines below can clear it again in the same release.
				if (CircRectsOverlap(0.0f, 0.0f, mGR.mImg_Button.width() / 2,
						mGR.mImg_Button.Height() / 2, screen2worldX(event
								.getX()), screen2worldY(event.getY()), .01f)) {
					mGR.isTruePointTouch = true;

				}

				if (mGR.SCANNER_FINGRE_STATE) {
					if (CircRectsOverlap(-0.8f, 0.9f,
							mGR.mImg_Setting.width() / 2,
							mGR.mImg_Setting.Height() / 2,
							screen2worldX(event.getX()),
							screen2worldY(event.getY()), .01f)) {
						
						AdRequest adr = new AdRequest();
						GameRenderer.mStart.interstitialAds.loadAd(adr);
						
						Intent intent = new Intent(mGR.mContext, AboutUs.class);
						mGR.mContext.startActivity(intent);
					}
				}
				// The code is checked only once its length equals the password length. A match
				// clears it and finishes mStart, a mismatch clears it and shows a toast, and
				// shorter input waits.
				if (!mGR.SCANNER_FINGRE_STATE) {
					if (M.CURRENT_CODE.length() == Constant.Password
							.length()) {

						if (Constant.Password.equals(M.CURRENT_CODE)) {

							M.CURRENT_CODE = "";

							GameRenderer.mStart.finish();

						} else {
							M.CURRENT_CODE = "";
							Toast.makeText(GameRenderer.mStart, "Wrong Password!",
									Toast.LENGTH_LONG).show();
						}

					}

				}
				// Lifting mid-scan forces the pass count to 2 with isTruePointTouch false, so draw
				// shows the failure state (2) on its next frame. This runs after the centre check
				// above and overrides it.
				if (mGR.THUMB_IS_TOUCH
						&& mGR.OPEN_LOCK_COUNTER != 2) {
					mGR.OPEN_LOCK_COUNTER = 2;
					mGR.isTruePointTouch = false;
				}
				// Clearing mSel makes draw show every key background again; clearing
				// THUMB_IS_TOUCH stops the scan animation.
				mGR.mSel = -1;
				mGR.THUMB_IS_TOUCH = false;

			}
		}
		return false;
	}

	void DrawTexture(GL10 gl, SimplePlane Tex, float x, float y) {
		{
			Tex.drawPos(gl, x, y);
		}
	}

	/**
	 * Passes the angle before the position, matching the argument order of drawRotet.
	 */
	void DrawTextureR(GL10 gl, SimplePlane Tex, float x, float y, float angle) {
		{
			Tex.drawRotet(gl, angle, x, y);
		}

	}

	void DrawTextureS(GL10 gl, SimplePlane Tex, float x, float y, float Scal) {
		{
			Tex.drawScal(gl, x, y, Scal);
		}
	}

	/**
	 * Tests a point against a box grown by radius: true when the point lies within half-width plus
	 * radius in x and half-height plus radius in y, edges included. With centre (0.4, -0.3), half
	 * sizes 0.1 and 0.05 and radius 0.01, a touch at (0.5, -0.3) passes because 0.1 <= 0.11.
	 */
	boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY,
			double centerX, double centerY, double radius) {
		if (Math.abs(centerX - CRX) <= CRDX + radius
				&& Math.abs(centerY - CRY) <= CRDY + radius) {
			return true;
		}

		return false;
	}

	// Maps a screen pixel to the -1..1 world range
	float screen2worldX(float a) {
		// With a 720-pixel width, x = 540 gives (0.75 - 0.5) * 2 = 0.5.
		return ((a / M.ScreenWidth) - 0.5f) * 2;
	}

	float screen2worldY(float a) {
		// The sign flip maps the top row to 1 and the bottom row to -1, so y grows upward as in
		// the drawing calls.
		return -((a / M.ScreenHieght) - 0.5f) * 2;
	}

	/**
	 * Rectangles are given by a corner and an extent. Overlap must be strict, so rectangles that
	 * only share an edge return false.
	 */
	boolean Rect2RectIntersection(float ax, float ay, float adx, float ady,
			float bx, float by, float bdx, float bdy) {
		if (((ax + adx > bx) && (ay + ady > by) && (bx + bdx > ax) && (by + bdy > ay))
		) {

			return true;
		}

		return false;
	}

	/**
	 * Circles intersect when the distance between centres is below r1 + r2; exactly touching
	 * circles, where the distance equals the sum, return false.
	 */
	@SuppressLint("FloatMath")
	boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2,
			double r2) {
		float bVectMag = (float) Math.sqrt((cx1 - cx2) * (cx1 - cx2) + (cy1 - cy2)
				* (cy1 - cy2));

		if (bVectMag < (r1 + r2)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the angle of vector (d, e) in radians from atan, adding pi for negative d, which
	 * gives a range of -pi/2 to 3pi/2. For example, (-1, 0) yields pi and (0, -2) yields -pi/2.
	 */
	double GetAngle(double d, double e) {
		double ang = 0;
		if (d == 0) {
			if (e >= 0) {
				ang = Math.PI / 2;
			} else {
				ang = -Math.PI / 2;
			}
		} else if (d > 0) {
			ang = (Math.atan(e / d));

		} else {
			ang = (Math.atan(e / d)) + Math.PI;
		}

		return ang;
	}

	/**
	 * Builds a send intent of type image/jpg with a subject, text and a stream Uri for a file in
	 * external storage, and starts it from mStart through a chooser.
	 */
	public void shareToFriends() {

		// Any failure while building or starting the share intent is caught and reported to the
		// user.
		try {
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType("image/jpg");
			i.putExtra(
					android.content.Intent.EXTRA_EMAIL,
					"https://play.google.com/store/apps/details?id=com.example.sharedapp");
			i.putExtra(android.content.Intent.EXTRA_SUBJECT, "My Game ");
			i.putExtra(
					android.content.Intent.EXTRA_TEXT,
					"https://play.google.com/store/apps/details?id=com.example.sharedapp");
			File dir = Environment.getExternalStorageDirectory();
			File file = new File(dir + "//", "Mygame Link");
			Uri uri = Uri.fromFile(file);

			i.putExtra(android.content.Intent.EXTRA_STREAM, uri);

			GameRenderer.mStart.startActivity(Intent.createChooser(i, "Send Email"));

		} catch (Exception ex) {
			Toast.makeText(GameRenderer.mStart, "Unable to share", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Each character minus 48 (the code of '0') indexes mImg_Font, and glyphs step right by the
	 * width of glyph 0. A '-' from a negative number gives -3 and is skipped.
	 */
	void drawNumber(GL10 gl, int no, float x, float y) {
		float dx = mGR.mImg_Font[0].width();
		String strs = "" + no;
		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - 48;
			if (k >= 0 && k < mGR.mImg_Font.length) {
				mGR.mImg_Font[k].drawPos(gl, i * dx + x, y);

			}
		}

	}

	/**
	 * Same as drawNumber but prefixed with "0", so 7 draws as 07. A two-digit value would gain a
	 * third digit, and draw calls this only for values below 10.
	 */
	void drawNumber1(GL10 gl, int no, float x, float y) {
		float dx = mGR.mImg_Font[0].width();
		String strs = "0" + no;
		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - 48;
			if (k >= 0 && k < mGR.mImg_Font.length) {
				mGR.mImg_Font[k].drawPos(gl, i * dx + x, y);

			}
		}

	}

}
