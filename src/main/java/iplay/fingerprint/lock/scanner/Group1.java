/*
 * Renders a settings screen and a four-digit PIN keypad with OpenGL, and turns touches into
 * changes of the shared flags in Constant and the typed code in M.CURRENT_CODE. Constant.PASSWORD
 * picks which screen draw paints and which hit boxes TouchEvent tests, so each key's box in
 * TouchEvent must sit where draw paints that key. Touch pixels go through screen2worldX and
 * screen2worldY into the same -1..1 space the textures use, then through CircRectsOverlap. Taps
 * act on ACTION_UP, while ACTION_MOVE only drags the value Constant.myx.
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

import javax.microedition.khronos.opengles.GL10;

@SuppressLint("HandlerLeak")
public class Group1 extends Mesh
{
	/**
	 * Source of every texture, the vibrator, the context for toasts and the hosting activity; it
	 * must be non-null before draw or TouchEvent runs.
	 */
	GameRenderer1 renderer = null;
	int counter = 0;
	float cx,cy;
	int x,y;
	int angle;
	boolean isFinish = false;
	/**
	 * Set by an ACTION_MOVE that lands on the slider and cleared by the next ACTION_UP; only while
	 * it is set does moving change Constant.myx.
	 */
	boolean isTouch = false;
	public Group1(GameRenderer1 renderer)
	{
		this.renderer = renderer;
	}
	/**
	 * Moves cx or cy by one step per call according to the D-pad key code in
	 * renderer.mStart.change: 0.01 vertically, a tenth of that horizontally; any other code leaves
	 * both unchanged.
	 */
	void setting()
	{
		switch (renderer.mStart.change)
		{
		case KeyEvent.KEYCODE_DPAD_UP:
			this.cy +=0.01f;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			this.cy -= 0.01f;
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			this.cx -= 0.001f;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			this.cx += 0.001f;
			break;
		}
	}
	 @Override
	public void draw(GL10 gl)
	{
		DrawTexture(gl, renderer.mImg_BG, 0, 0);
		// Keypad when PASSWORD is set, settings screen otherwise; TouchEvent branches on the same
		// flag, so the hit boxes it tests match what is on screen.
		if(Constant.PASSWORD)
		{
			DrawTexture(gl, renderer.mTex_TextBox, 0f, 0.6f);
			// The prompt image shows only when no digit has been typed and it is not the first
			// run.
			if(!renderer.isFirstTime)
			{
			   if(M.CURRENT_CODE.length()==0)				
			      DrawTexture(gl, renderer.mImg_EnterPass, 0f, 0.6f);
			}
			
			for(int i=0; i<M.CURRENT_CODE.length(); i++)
			{
			   // One filled pin per typed digit, laid left to right from x = -0.7; with a pin
			   // width of 0.2, the fourth pin (i = 3) lands at -0.1.
			   DrawTexture(gl, renderer.mImg_PinOn, -0.7f+(i*renderer.mImg_PinOn.width()), 0.6f);	
			}		
			// A 3 by 4 keypad at 0.8 scale: columns at x = -0.68, 0 and 0.68, rows at y = 0.3,
			// 0.043, -0.215 and -0.475, with Cancel and Go beside 0 on the last row. TouchEvent
			// repeats these coordinates in its hit tests.
			DrawTextureS(gl, renderer.mImg_Number[1], -0.68f, 0.3f,0.80f);
			DrawTextureS(gl, renderer.mImg_Number[2],0.0f,  0.3f,0.80f);
			DrawTextureS(gl, renderer.mImg_Number[3], 0.68f,  0.3f,0.80f);
			
			DrawTextureS(gl, renderer.mImg_Number[4], -0.68f, 0.043f,0.80f);
			DrawTextureS(gl, renderer.mImg_Number[5], 0.0f,  0.043f,0.80f);
			DrawTextureS(gl, renderer.mImg_Number[6], 0.68f,  0.043f,0.80f);
			
			DrawTextureS(gl, renderer.mImg_Number[7], -0.68f, -0.215f,0.80f);
			DrawTextureS(gl, renderer.mImg_Number[8], 0.0f,  -0.215f,0.80f);
			DrawTextureS(gl, renderer.mImg_Number[9], 0.68f,  -0.215f,0.80f);
			
			DrawTextureS(gl, renderer.mTex_Cancle, -0.68f,-0.475f,0.80f);		
			DrawTextureS(gl, renderer.mImg_Number[0], 0.0f,-0.475f,0.80f);
			DrawTextureS(gl, renderer.mTex_Go, 0.68f, -0.475f,0.80f);
		}
		else
		{
			DrawTexture(gl, renderer.mTex_Enable,0.0f,0.6f);
			DrawTexture(gl, renderer.mTex_SetPassString,0.0f,0.4f);
			if(Constant.LOCKENABLE)			
			DrawTexture(gl, renderer.mTex_Button[0],0.6f,0.6f);
			else
			DrawTexture(gl, renderer.mTex_Button[1],0.6f,0.6f);	
			if(Constant.PASSWORD)
				DrawTexture(gl, renderer.mTex_PassButton[0], 0.0f,0.2f);
				else
				DrawTexture(gl, renderer.mTex_PassButton[1], 0.0f,0.2f);
			DrawTexture(gl, renderer.mImg_Icon[0], 0.0f,-0.1f);
			DrawTexture(gl, renderer.mImg_Icon[1], 0.0f, -0.4f);
		}

	}

	/**
	 * Order matters here: the grab check runs before the drag update, so the move that grabs the
	 * slider also moves it; and the last ACTION_UP block runs after the tap checks, so an mSel set
	 * by a key is reset to -1 within the same event.
	 */
	public boolean TouchEvent(MotionEvent event)
		{	
		if(event.getAction()==MotionEvent.ACTION_MOVE)
		{
			// The slider's full width and height are passed as half extents around (myx, -0.25),
			// so the grab area is twice the texture's size in each direction.
			if(CircRectsOverlap(Constant.myx,-0.25, renderer.mTex_Slider.width(), renderer.mTex_Slider.Height(), screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{
		          isTouch = true;			      	    			
			}
		}
		if(event.getAction()==MotionEvent.ACTION_MOVE && isTouch)
		{
			// The slider follows the finger's world x, clamped to [-0.1, 0.85]; a finger at world
			// x 0.95 leaves myx at 0.85.
			Constant.myx = screen2worldX(event.getX());
			if(Constant.myx<-0.1f)
			{Constant.myx = -0.1f;}
			if(Constant.myx>0.85f)
			{Constant.myx = 0.85f;}
		}
			
	    if(event.getAction()==MotionEvent.ACTION_UP)
		{
	    	isTouch = false;
			if(Constant.PASSWORD)
			{
				
				 // Every key below reuses half of key 1's texture size as its box, plus a 0.01
				 // margin, so all twelve keys share one box size.
				 if(CircRectsOverlap(-0.68f,0.30f, renderer.mImg_Number[1].width()/2, renderer.mImg_Number[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				   {
					 renderer.mSel = 1;
					 renderer.mVibrator.cancel();
				     renderer.mVibrator.vibrate(50);
					 // Entry is capped at four digits. A fifth press still vibrates but adds nothing,
					 // and the mSel reset below still runs.
					 if(M.CURRENT_CODE.length()<4)
					  M.CURRENT_CODE+=1;
				   }
				  if(CircRectsOverlap(0.00f,0.30f, renderer.mImg_Number[1].width()/2, renderer.mImg_Number[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				   {
					  renderer.mSel = 2;
					  renderer.mVibrator.cancel();
					  renderer.mVibrator.vibrate(50);
					  
					  // M.CURRENT_CODE is a String, so += appends the digit as text: "1" plus 2
					  // gives "12".
					  if(M.CURRENT_CODE.length()<4)
					  M.CURRENT_CODE+=2;
				   }
				   if(CircRectsOverlap(0.68f,0.30f, renderer.mImg_Number[1].width()/2, renderer.mImg_Number[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				   {
					   renderer.mSel = 3;
					   renderer.mVibrator.cancel();
					   renderer.mVibrator.vibrate(50);
					   if(M.CURRENT_CODE.length()<4)
					    M.CURRENT_CODE+=3;
				   }
				   if(CircRectsOverlap(-0.68f,0.043f, renderer.mImg_Number[1].width()/2, renderer.mImg_Number[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				   {
					   renderer.mSel = 4;
					   renderer.mVibrator.cancel();
					   renderer.mVibrator.vibrate(50);
					   if(M.CURRENT_CODE.length()<4)
					   M.CURRENT_CODE+=4;
				   }
				   if(CircRectsOverlap(0.00f,0.043f, renderer.mImg_Number[1].width()/2, renderer.mImg_Number[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				   {
					   renderer.mSel = 5;
					   renderer.mVibrator.cancel();
					   renderer.mVibrator.vibrate(50);
					   if(M.CURRENT_CODE.length()<4)
					   M.CURRENT_CODE+=5;
				   }
				   if(CircRectsOverlap(0.68f,0.043f, renderer.mImg_Number[1].width()/2, renderer.mImg_Number[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				   {
					   renderer.mSel = 6;
					   renderer.mVibrator.cancel();
					   renderer.mVibrator.vibrate(50);
					   if(M.CURRENT_CODE.length()<4)
					   M.CURRENT_CODE+=6;
				   }
				   if(CircRectsOverlap(-0.68f,-0.215f, renderer.mImg_Number[1].width()/2, renderer.mImg_Number[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				   {
					   renderer.mSel = 7;
					   renderer.mVibrator.cancel();
					   renderer.mVibrator.vibrate(50);
					   if(M.CURRENT_CODE.length()<4)
					   M.CURRENT_CODE+=7;
				   }
				   if(CircRectsOverlap(0.00f,-0.215f, renderer.mImg_Number[1].width()/2, renderer.mImg_Number[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				   {
					   renderer.mSel = 8;
					   renderer.mVibrator.cancel();
					   renderer.mVibrator.vibrate(50);
					   if(M.CURRENT_CODE.length()<4)
					    M.CURRENT_CODE+=8;
				   }
				   if(CircRectsOverlap(0.68f,-0.215f, renderer.mImg_Number[1].width()/2, renderer.mImg_Number[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				   {
					   renderer.mSel = 9;
					   renderer.mVibrator.cancel();
					   renderer.mVibrator.vibrate(50);
					   if(M.CURRENT_CODE.length()<4)
					   M.CURRENT_CODE+=9;
				   }
				   if(CircRectsOverlap(0f,-0.475f, renderer.mImg_Number[1].width()/2, renderer.mImg_Number[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				   {
					   renderer.mSel = 0;
					   renderer.mVibrator.cancel();
					   renderer.mVibrator.vibrate(50);
					   if(M.CURRENT_CODE.length()<4)
					   M.CURRENT_CODE+=0;
				  }
				   // Cancel clears the whole code whatever its length and sets mSel to 0, as key 0
				   // does.
				   if(CircRectsOverlap(-0.68f,-0.475f, renderer.mImg_Number[1].width()/2, renderer.mImg_Number[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				   {
					   renderer.mSel = 0;				     
					   renderer.mVibrator.cancel();
					   renderer.mVibrator.vibrate(50);
					   M.CURRENT_CODE="";					   
				  }
				   // Go saves the typed code as the password. An empty code shows a hint, keeps the
				   // saved password and stays on the keypad; otherwise the keypad closes and entry is
				   // cleared.
				   if(CircRectsOverlap(0.68f,-0.475f, renderer.mImg_Number[1].width()/2, renderer.mImg_Number[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				   {
					   if(M.CURRENT_CODE.length()==0)
					   {
						  Toast.makeText(renderer.mContext,"Please Insert Password",Toast.LENGTH_LONG).show();			   
					   }
					   else
					   {
					      Constant.Password=M.CURRENT_CODE;
					      // PASSWORD is true in this branch, so the toggle sets it false and the
					      // next draw shows the settings screen.
					      Constant.PASSWORD = !Constant.PASSWORD;
					      M.CURRENT_CODE="";
					   }				      
				   }
				   
			}
			else
			{
				// The lock toggle is refused with a toast while Constant.Password is empty.
				if(CircRectsOverlap(0.6f,0.6f, renderer.mTex_Button[1].width()/2, renderer.mTex_Button[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				{
					  System.out.println("Constant.Password"+(Constant.Password.length()==0 ? " empty" : " set"));
					  if(Constant.Password.length()==0 || Constant.Password.equals("") )
					  {
					  Toast.makeText(renderer.mContext,"Please Insert Password First",Toast.LENGTH_LONG).show();		
					  }else
					  {
					   // Each of the four settings actions requests an interstitial ad load before
					   // it acts.
					   AdRequest adr=new AdRequest();
						renderer.mStart.interstitialAds.loadAd(adr);
					   Constant.LOCKENABLE = !Constant.LOCKENABLE;
					   renderer.mVibrator.cancel();
					   renderer.mVibrator.vibrate(50);
					  }
					}
				if(CircRectsOverlap(0,0.2f, renderer.mTex_PassButton[1].width()/2, renderer.mTex_PassButton[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				{
				    AdRequest adr=new AdRequest();
	                renderer.mStart.interstitialAds.loadAd(adr);
                    // PASSWORD is false in this branch, so this opens the keypad; the saved
                    // Password stays until Go stores a new one.
                    Constant.PASSWORD =!Constant.PASSWORD;
                    renderer.mVibrator.cancel();
					renderer.mVibrator.vibrate(50);
					}
				
				if(CircRectsOverlap(0f,-0.1f, renderer.mImg_Icon[1].width()/2, renderer.mImg_Icon[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				{
					AdRequest adr=new AdRequest();
					renderer.mStart.interstitialAds.loadAd(adr);
					Intent intent = new Intent(Intent.ACTION_VIEW);

					    // Opens the store page of M.Package[0] through the market scheme; the next
					    // box does the same for M.Package[1].
					    intent.setData(Uri.parse("market://details?id="+M.Package[0]));
					    renderer.mStart.startActivity(intent);
					
				}
				if(CircRectsOverlap(0f,-0.4f, renderer.mImg_Icon[1].width()/2, renderer.mImg_Icon[1].Height()/2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				{
					AdRequest adr=new AdRequest();
					renderer.mStart.interstitialAds.loadAd(adr);
					Intent intent = new Intent(Intent.ACTION_VIEW);

					    intent.setData(Uri.parse("market://details?id="+M.Package[1]));
					    renderer.mStart.startActivity(intent);
					
				}
				              
				}				
			}
		   
			// Runs on every ACTION_UP in either screen, after the tap checks, clearing the key
			// highlight and the thumb flag.
			if(event.getAction()==MotionEvent.ACTION_UP)
			{
				renderer.mSel = -1;
				renderer.THUMB_IS_TOUCH = false;
			}
 			
			return false;
		}
	 
    /**
     * Thin wrappers over SimplePlane's draw calls; DrawTextureR passes the angle before the
     * position, unlike its own parameter order.
     */
    void DrawTexture(GL10 gl,SimplePlane Tex,float x,float y)
	 {			 
		 Tex.drawPos(gl, x,y);		 	
	 }
	 void DrawTextureR(GL10 gl,SimplePlane Tex,float x,float y,float angle)
	 {			 
		 Tex.drawRotet(gl, angle,x,y);		 	
	 }
	 void DrawTextureS(GL10 gl,SimplePlane Tex,float x,float y,float Scal)
	 {			 
		 Tex.drawScal(gl,x,y,Scal);		 	
	 }
     /**
      * Despite the radius this is a box test: the point hits when it is within CRDX + radius
      * horizontally and CRDY + radius vertically of (CRX, CRY). With CRX 0.68, CRDX 0.2 and radius
      * 0.01, x from 0.47 to 0.89 is accepted, edges included.
      */
     boolean CircRectsOverlap(double CRX, double CRY, double CRDX,double CRDY, double centerX, double centerY, double radius)  
	 {  
	  if(Math.abs(centerX - CRX) <= (CRDX + radius) && Math.abs(centerY-CRY)<=(CRDY+radius))  
	  { 
	  return true; 
	  } 
	  return false; 
	 } 
     
   /**
    * Maps a pixel x in 0..ScreenWidth to world -1..1: on a 480-wide screen, x 360 gives (0.75 -
    * 0.5) * 2 = 0.5.
    */
   float screen2worldX(float ax)
	 {
      return ((ax/M.ScreenWidth)-0.5f)*2.0f;
	 }
    /**
     * Flipped so world y grows upward: on an 800-high screen, y 200 gives (0.25 - 0.5) * -2 = 0.5,
     * and y 0 gives 1.
     */
    float screen2worldY(float ax)
	 {
     return ((ax/M.ScreenHieght)-0.5f)*-2.0f;
	 } 
		/**
		 * Boxes are given by corner and size, and overlap must be strict, so boxes that only share
		 * an edge (a_x + a_dx == b_x) do not count.
		 */
		boolean Rect2RectIntersection(float a_x,float a_y,float a_dx,float a_dy,float b_x,float b_y,float b_dx,float b_dy)
		{
		    if(a_x+a_dx>b_x && a_y+a_dy>b_y && b_x+b_dx>a_x && b_y+b_dy>a_y)
		    {											    	
		        return true;
		    }
		    return false;		    
		}

	 
	 
	    @SuppressLint("FloatMath")
		boolean CirCir(double bCircX,double bCircY,double bRadius, double tCircX,double tCircY,double tRadius)
	    {
	      float bVectMag = (float)Math.sqrt((bCircX-tCircX)*(bCircX-tCircX)+(bCircY-tCircY)*(bCircY-tCircY));
	      if (bVectMag<bRadius+tRadius)
	      //intersection
	        return true;
	      return false;
	    }
	    
	    /**
	     * Angle in radians of the vector (a, b), from -π/2 up to 3π/2. When a is 0 the sign of b
	     * picks ±π/2; for a < 0, π is added to the atan result, so (-1, -1) gives π/4 + π = 5π/4.
	     */
	    double GetAngle(double a, double b) 
	    {
	        double ang;  
	        if (a==0)  
	           if (b>=0) 
	                        ang=Math.PI/2; 
	           else 
	                        ang=-Math.PI/2; 
	        else 
	                if (a>0) 
	                        ang=Math.atan(b/a);            
	                else 
	                        ang=Math.atan(b/a)+Math.PI;      
	        return ang; 
	 }
		/**
		 * Builds an ACTION_SEND intent with a store link as text and a file in the external
		 * storage root as the stream, then shows a system chooser from the hosting activity.
		 */
		public void shareToFriends() 
		{
			// Any exception while building or launching the share is caught and reported.
			try 
			{
				  Intent intent=new Intent(android.content.Intent.ACTION_SEND);				  
				  intent.setType("image/jpg");				 
				  intent.putExtra(android.content.Intent.EXTRA_EMAIL, "https://play.google.com/store/apps/details?id=com.example.wallpaper");
				  intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "My Game "); 
				  intent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.wallpaper"); 
				  Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() +"//" , "Mygame Link")); 
				  intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
				  renderer.mStart.startActivity(Intent.createChooser(intent, "Send Email"));
			  }
			 catch (Exception e) 
			 { 
			     Toast.makeText(renderer.mContext,"Unable to share",Toast.LENGTH_LONG).show();
			 }		    
		}
}
