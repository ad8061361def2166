/*
 * Resolves the app's launcher activity the way a home screen would, runs it through Robolectric's
 * lifecycle and prints the view tree under android.R.id.content. It then draws every SimplePlane
 * field of GameRenderer1 once through a proxy GL10, learning which texture name belongs to which
 * field. Finally it prints where one real frame draws each field. The fields x, y, bound, made and
 * drawn carry the proxy's state between these two passes.
 */
package iplay.fingerprint.lock.scanner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Starts the app under Robolectric, its host here, as Android's launcher does, and prints what
 * its first screen holds. Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	float x, y;
	int bound, made;
	String drawn;

	@Test
	public void launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(main, 0);
		System.out.println("Launcher activity: " + info.activityInfo.name);
		// setup runs create, start, postCreate, resume and visible, so the settings have been read
		// and the layout inflated by the time views are printed.
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), main)
				.setup().get();
		System.out.println("Views:");
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");

		// A GL that draws nothing and tells where each of the renderer's images would be drawn.
		Map<Integer, String> names = new HashMap<>();
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class }, (proxy, method, args) -> {
					// The GL10 methods the planes call all return void, so returning null for
					// every call suffices. glGenTextures hands out names 1, 2, 3 and so on in
					// order of first draw.
					switch (method.getName()) {
					case "glGenTextures":
						((int[]) args[1])[0] = ++made;
						break;
					case "glTranslatef":
						x = (Float) args[0];
						y = (Float) args[1];
						break;
					case "glBindTexture":
						bound = (Integer) args[1];
						break;
					case "glDrawArrays":
						// While drawn is set (the naming pass), each draw maps the bound texture
						// to that field. While drawn is null (the frame pass), it prints the name
						// found for the texture, or null for a texture never drawn in the naming
						// pass.
						if (drawn == null)
							System.out.println("  " + names.get(bound) + " at (" + x + ", " + y + ")");
						else
							names.put(bound, drawn);
						break;
					}
					return null;
				});
		GameRenderer1 renderer = ((Start1) activity).mGR;
		// Each plane uploads its texture on its first draw. The naming pass is therefore what
		// gives every field its texture name, and the frame that follows reuses those names.
		for (Field f : GameRenderer1.class.getDeclaredFields()) {
			Object[] planes = f.getType() == SimplePlane[].class ? (Object[]) f.get(renderer)
					: f.getType() == SimplePlane.class ? new Object[] { f.get(renderer) }
							: new Object[0];
			for (int i = 0; i < planes.length; i++) {
				// Array fields get an index, e.g. mImg_Font[3]; single planes keep the bare field
				// name.
				drawn = f.getName() + (planes.length > 1 ? "[" + i + "]" : "");
				((SimplePlane) planes[i]).drawPos(gl, 0, 0);
			}
		}
		// Switches the proxy from naming to printing before the real frame is drawn.
		drawn = null;
		System.out.println("One frame of GameRenderer1 draws:");
		renderer.onDrawFrame(gl);
		System.out.println("Lock switch: " + (Constant.LOCKENABLE ? "on" : "off")
				+ "; password saved: " + (Constant.Password.length() > 0 ? "yes" : "no")
				+ "; app icons open market://details?id=" + M.Package[0] + " and "
				+ M.Package[1]);
	}

	void print(View view, String indent) {
		// A view without an id prints only its class name.
		String id = view.getId() == View.NO_ID ? ""
				: " @id/" + view.getResources().getResourceEntryName(view.getId());
		System.out.println(indent + view.getClass().getName() + id);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
