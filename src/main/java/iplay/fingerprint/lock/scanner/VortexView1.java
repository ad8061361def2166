/*
 * OpenGL view that hands every touch to the renderer's root scene; its context must be a Start1,
 * and showRenderer must run before the first touch.
 */
package iplay.fingerprint.lock.scanner;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VortexView1 extends GLSurfaceView{
	 public GameRenderer1 _renderer;
	 public Start1 mStart=null;
	 
	public VortexView1(Context context) 
	{
		super(context);		
		mStart=(Start1)context;
	}
	
	public VortexView1(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mStart=(Start1)context;
	}
	 
	 public void showRenderer(GameRenderer1 rend) {
	        _renderer = rend;
	    }
	 
	 @Override
	 public boolean onTouchEvent(MotionEvent event) 
	 {		
		 _renderer.root.TouchEvent(event);
    	 // Returning true keeps each gesture's MOVE and UP events arriving, which the scene's drag
    	 // and tap handling needs.
    	 return true;
     }
}
