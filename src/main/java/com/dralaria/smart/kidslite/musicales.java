/*
 * An AndEngine activity that draws a background and a 5 by 3 grid of fifteen instrument pictures
 * on a 1280x768 landscape camera, and plays an instrument clip when some pictures are touched. The
 * engine calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in turn: resources
 * load the background texture and fifteen Music clips, the scene step fills the shared coordinate
 * arrays, and the completion step attaches the background and one sprite per grid cell. Each
 * sprite's z index carries its instrument number into its touch handler, which pauses every
 * playing clip before starting its own.
 */
package com.dralaria.smart.kidslite;

import android.view.MotionEvent;
import android.widget.Toast;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class musicales extends BaseGameActivity 
{
     /**
      * Virtual screen size; grid positions in fijacoordenadas are fractions of these values.
      */
     static final int CAMERA_WIDTH = 1280;
     static final int CAMERA_HEIGHT = 768;
     
     
     // ===========================================================
     // Fields
     // ===========================================================
     private Texture mTextureFIGURA;
     private Texture mTextureFondo;

     private TextureRegion mTextureRegionFIGURA;
     private TextureRegion mFaceTextureRegionFondo;
     
     /**
      * Initial values are overwritten by fijacoordenadas; the fifteen slots match nx times ny
      * cells.
      */
     private Integer[] CoordenadaX = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14};
     private Integer[] CoordenadaY = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14};
     /**
      * Column and row counts of the grid; their product must not exceed the 15 array slots or
      * fijacoordenadas writes past the end.
      */
     private int nx = 5;
     private int ny = 3;
     
     /**
      * Clip index matches the picture number and the sprite's z index used in the touch handler.
      */
     private Music mMusic0;
     private Music mMusic1;
     private Music mMusic2;
     private Music mMusic3;
     private Music mMusic4;
     private Music mMusic5;
     private Music mMusic6;
     private Music mMusic7;
     private Music mMusic8;
     private Music mMusic9;
     private Music mMusic10;
     private Music mMusic11;
     private Music mMusic12;
     private Music mMusic13;
     private Music mMusic14;

     // ===========================================================
     // Methods for/from SuperClass/Interfaces
     // ===========================================================

     @Override
     public Engine onLoadEngine() {
          final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
          final EngineOptions eo=new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),camera);
          // Touch callbacks run on the engine update thread, so sprite handlers do not race with
          // scene updates.
          eo.getTouchOptions().setRunOnUpdateThread(true);
          eo.setNeedsSound(true);
          eo.setNeedsMusic(true);
          
          return new Engine(eo);
     }

     @Override
     public void onLoadResources() {
    	//fondo
   		 mTextureFondo = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
   		// The whole background image is mapped from the texture origin.
   		mFaceTextureRegionFondo = TextureRegionFactory.createFromAsset(this.mTextureFondo, this,"gfx/fondom.jpg", 0, 0);
   		this.mEngine.getTextureManager().loadTexture(this.mTextureFondo);
   		//music
   		
   		try {
            // An IOException here stops loading at the failing clip and is swallowed, so later
            // clip fields keep null.
            mMusic0=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/gue.mp3");
            mMusic1=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/guitarra.mp3");
            mMusic2=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/piano.mp3");
            mMusic3=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/violin.mp3");
            mMusic4=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/arpa.mp3");
            mMusic5=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/bateria.mp3");
            mMusic6=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/bongos.mp3");
            mMusic7=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/platillos.mp3");
            mMusic8=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/timbal.mp3");
            mMusic9=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/xilofono.mp3");
            mMusic10=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/trompeta.mp3");
            mMusic11=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/saxo.mp3");
            mMusic12=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/trompa.mp3");
            mMusic13=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/flauta.mp3");
            mMusic14=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "sfx/trombon.mp3");
   		} 
   		catch (final IOException e) {
        }
   				
     }

     @Override
     public Scene onLoadScene() {
          this.mEngine.registerUpdateHandler(new FPSLogger());

          // The scene is created with two layers; coordinates are filled here so they are ready
          // before onLoadComplete places sprites.
          final Scene scene = new Scene(2);
		  // Passes the field values 5 and 3, giving the fifteen grid cells.
		  fijacoordenadas(nx,ny);
          return scene;
     }

     @Override
     public void onLoadComplete() 
     {
          final Scene scene = this.mEngine.getScene();
          // Placed 128 units from the left and stretched 1.25 times horizontally to cover the
          // wider camera.
          final Sprite fondo = new Sprite(128,0, this.mFaceTextureRegionFondo);
          scene.attachChild(fondo);
          fondo.setScale(1.25f, 1);
          
          
          // k runs 0 to 14, pairing grid cell k with picture k and clip k.
          for (int k=0;k<15;k++){
        	  addFigura(CoordenadaX[k],CoordenadaY[k], 0.6f, 1.0f, 0.0f,1.0f, k);
          }
          // Posted through runOnUiThread because onLoadComplete is not guaranteed to run on the UI
          // thread.
          toast("Sorry, some instruments only sounds in the full version.");

     }

     // ===========================================================
     // Methods
     // ===========================================================

     private void addFigura(final float posx, final float posy, final float pScale, final float pDensity, final float pElasticity, final float pFriction, final int nfigura) {
          final Scene scene = this.mEngine.getScene();

          // Each call builds its own 256x256 texture and overwrites the shared fields, so
          // afterwards they refer only to the last picture; each sprite keeps its own region.
          this.mTextureFIGURA = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
          // For nfigura 3 the asset path becomes gfx/m31.png.
          this.mTextureRegionFIGURA = TextureRegionFactory.createFromAsset(this.mTextureFIGURA, this, "gfx/m"+nfigura+"1.png", 0, 0);
          this.mEngine.getTextureManager().loadTexture(this.mTextureFIGURA);

          final Sprite mFIGURA = new Sprite(posx,posy,this.mTextureRegionFIGURA){
        	  // Per-sprite flag, so releasing one picture only rescales it if it was pressed
        	  // first.
        	  boolean mGrabbed = false;
        	  
       		  @Override
       		 public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
       		            switch (pSceneTouchEvent.getAction()) {
       		            case MotionEvent.ACTION_DOWN:
       		            	    // Stop whatever instrument is currently sounding
       		            	    if (mMusic0.isPlaying()){mMusic0.pause();}  
       		            	    if (mMusic1.isPlaying()){mMusic1.pause();}
       		            	    if (mMusic2.isPlaying()){mMusic2.pause();}
       		            	    if (mMusic3.isPlaying()){mMusic3.pause();}
       		            	    if (mMusic4.isPlaying()){mMusic4.pause();}
       		            	    if (mMusic5.isPlaying()){mMusic5.pause();}
       		            	    if (mMusic6.isPlaying()){mMusic6.pause();}
       		            	    if (mMusic7.isPlaying()){mMusic7.pause();}
       		            	    if (mMusic8.isPlaying()){mMusic8.pause();}
       		            	    if (mMusic9.isPlaying()){mMusic9.pause();}
       		            	    if (mMusic10.isPlaying()){mMusic10.pause();}
       		            	    if (mMusic11.isPlaying()){mMusic11.pause();}
       		            	    if (mMusic12.isPlaying()){mMusic12.pause();}
       		            	    if (mMusic13.isPlaying()){mMusic13.pause();}
       		            	    if (mMusic14.isPlaying()){mMusic14.pause();}
       		            	    
       		                    mGrabbed = true;	// Track that this Sprite was grabbed...
       		                    // Enlarged from the resting 0.8 scale while pressed as touch
       		                    // feedback.
       		                    this.setScale(0.95f);
       		                    // The Z index holds the instrument number; only some play in this version
       		                    switch (this.getZIndex()) {
									// Cases 0 to 4 and 13 start a clip; the other numbers only
									// silence what was playing.
									case 0: mMusic0.play(); break;
									
									case 1: mMusic1.play(); break;
									case 2: mMusic2.play(); break;
									case 3: mMusic3.play(); break;
									
									case 4: mMusic4.play(); break;
									case 5: 
										break;
									case 6:
										break;
									case 7:
										break;
									case 8:
										break;
									case 9:
										break;
									case 10:
										break;
									case 11: 
										break;
									case 12: 
										break;
									
									case 13: mMusic13.play(); break;
									case 14: 
										break;
       		                    }
       		                    return true;
       		                    
       		            // Restores the resting scale, then falls through to default and returns
       		            // false, so the release is not consumed.
       		            case MotionEvent.ACTION_UP:
       		                    if(mGrabbed) {
       		                            mGrabbed = false;
       		                            this.setScale(0.8f);
       		                    }
       		        default:
       		            	    return false;
       		            // Moves are consumed so the drag stays with this sprite, but its position
       		            // never changes.
       		            case MotionEvent.ACTION_MOVE:
       		            	    return true;
       		            }
       		    }
          };

          // Stores the instrument number that onAreaTouched reads back with getZIndex.
          mFIGURA.setZIndex(nfigura);
          scene.attachChild(mFIGURA);
          mFIGURA.setScale(0.8f);
          // Without registration the scene never routes touches to onAreaTouched.
          scene.registerTouchArea(mFIGURA);

     }
     /**
      * Fills the coordinate arrays row by row: i walks columns and j rows, and the method returns
      * after nx times ny entries. With nx 5 and ny 3, entry 7 has i 2 and j 1, giving x 1280*2/5 =
      * 512 and y 768*1/3 = 256; integer division truncates any fractions.
      */
     private void fijacoordenadas(int nx, int ny){
          	
          	int pn=0; 
          	int i=0;
          	int j=0;
          	while(true){
          		CoordenadaX[pn]=(CAMERA_WIDTH*i)/nx;
          		CoordenadaY[pn]=(CAMERA_HEIGHT*j)/ny;
          		i=i+1;
          		pn=pn+1;
          		if(i>=nx){
          			i=0;
          			j=j+1;
          			if(j>=ny){
          				return;
          			}
          		}
          	}
          }
     /**
      * Wraps the Toast in a Runnable because Android only shows toasts from the UI thread.
      */
     private void toast(final String pMessage) {
         runOnUiThread(new Runnable() {
                 @Override
                 public void run() {
                         Toast.makeText(musicales.this, pMessage, Toast.LENGTH_LONG).show();
                 }
         });
 }
}
