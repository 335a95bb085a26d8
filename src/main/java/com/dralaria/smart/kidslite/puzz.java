/*
 * Runs a 3×3 picture puzzle on AndEngine: one image is cut into nine tiles, each shown by its own
 * sprite, and the player drags a tile onto another slot to swap the two. onLoadResources computes
 * slot origins and loads sounds; onLoadScene picks a random image order, loads the first image,
 * scrambles the board and attaches the sprites. Board state lives in two inverse tables, Posicion
 * (slot to tile) and Faces (tile to slot), which every swap updates together before redraw snaps
 * each sprite to its slot. Solving a board counts a win; after n wins a final dialog closes the
 * activity, otherwise the dialog loads the next image.
 */
package com.dralaria.smart.kidslite;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Touches that miss every sprite go to onSceneTouchEvent and are ignored; touches on the
 * registered tile sprites drive the game.
 */
public class puzz extends BaseGameActivity implements Scene.IOnSceneTouchListener,Scene.IOnAreaTouchListener{
	
	/**
	 * The 512×512 camera is the board; each slot is CAMERA_WIDTH/nx by CAMERA_HEIGHT/ny, which is
	 * 170×170 in integer math with nx = ny = 3.
	 */
	static final int CAMERA_WIDTH = 512;
	static final int CAMERA_HEIGHT = 512;
	/**
	 * Move counter for the current board: comienzapuzzle resets it to 0 and each drop raises it,
	 * even a drop back onto the same slot, so it is at least 1 whenever a win is checked.
	 */
	private int turno=1;
	/**
	 * Boards solved so far; it selects the next image through Baraja_Array[victorias + 1] and ends
	 * the game once it reaches n.
	 */
	private int victorias=0;
	/**
	 * Shuffled image numbers in entries 1..n; entry 0 is unused, which caps n at 99.
	 */
	protected int[] Baraja_Array = new int[100];
	
	// ===========================================================
	// Fields
	// ===========================================================

	private Texture mTexture;
	/**
	 * All nine regions tile the same image into nx×ny frames; each sprite picks out its own tile
	 * by frame index.
	 */
	private TiledTextureRegion mFaceTextureRegion0;
	private TiledTextureRegion mFaceTextureRegion1;
	private TiledTextureRegion mFaceTextureRegion2;
	private TiledTextureRegion mFaceTextureRegion3;
	private TiledTextureRegion mFaceTextureRegion4;
	private TiledTextureRegion mFaceTextureRegion5;
	private TiledTextureRegion mFaceTextureRegion6;
	private TiledTextureRegion mFaceTextureRegion7;
	private TiledTextureRegion mFaceTextureRegion8;
	private AnimatedSprite faceF0;
	private AnimatedSprite faceF1;
	private AnimatedSprite faceF2;
	private AnimatedSprite faceF3;
	private AnimatedSprite faceF4;
	private AnimatedSprite faceF5;
	private AnimatedSprite faceF6;
	private AnimatedSprite faceF7;
	private AnimatedSprite faceF8;
	/**
	 * Sounds for a drop, a solved board and the final win, in that order.
	 */
	private Sound SonidoA;
	private Sound SonidoV;
	private Sound SonidoVV;
	RepeatingSpriteBackground fondo;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	  private String Idioma ="ENGLISH";
	  
	@Override
	public Engine onLoadEngine() {
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions MiOpcionMotor = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Touch events arrive on the engine's update thread, so the touch handlers can move
		// sprites directly, but anything that touches Android views, such as Victoria's dialogs,
		// must be posted to the UI thread.
		MiOpcionMotor.getTouchOptions().setRunOnUpdateThread(true);
		MiOpcionMotor.setNeedsSound(true);
		return new Engine(MiOpcionMotor);
	}

	@Override
	public void onLoadComplete() {
		
	}

	@Override
	public void onLoadResources() {
		
		fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(), new AssetTextureSource(this, "gfx/suelo.jpg"));

		  try
	        {
	           
	            this.SonidoA = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/bloop_x.mp3");
	            this.SonidoV = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/victoria.mp3");
	            this.SonidoVV = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/applause2.mp3");
	       
	        } catch (final IOException e)
	        {
	            
	        }
		 

		// Slot origins must exist before onLoadScene places sprites and before any nearest-slot
		// lookup.
		fijacoordenadas(nx,ny);
		// Texture
		this.mTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		//Idioma
		Idioma=getIntent().getExtras().getString("LENGUA");
		
		// Language is chosen only by string length: a value of length 7, such as "ENGLISH", gives
		// English text and anything else Spanish; onCreateDialog uses the same test.
		if(Idioma.length()==7)
		  {
			  
			  this.toast("Touch anywhere to begin and Try to solve the Puzzle");
		  }
		  else
		  {
			  this.toast("Toca la pantalla para comenzar la partida e intenta resolver el Puzzle");
		 }

	}

	@Override
	public Scene onLoadScene() {
		// Twelve layers; all sprites go on the last one, which draws on top.
		final Scene scene = new Scene(12);
		scene.setBackground(fondo);
		
		
		
		scene.setOnSceneTouchListener(this);
		scene.setOnAreaTouchListener(this);
		// Fills entries 1..n with 1..n, then swaps each entry with a random entry in 1..n, giving
		// a random order of the n images.
		int i=1;
		Random mRnd = new Random();
		do
		{
			Baraja_Array[i]=i;
			i++;
		} while(i<n+1);
		
		i=1;
		//generamos el 1er numero random
		mRnd.nextInt(n);
		// With n = 2, each pass swaps entry i with entry 1 or 2, so the order comes out as 1,2 or
		// 2,1; the draw just above is discarded.
		do
		{
			int randomPosicion=mRnd.nextInt(n)+1;
			 int aux=Baraja_Array[randomPosicion];
			Baraja_Array[randomPosicion] = Baraja_Array[i];
			Baraja_Array[i]= aux;
			i++;
		} while(i<n+1);
		
		// Loads the first image and scrambles Posicion and Faces; the sprites created below still
		// start at their home slots and only move to the scrambled slots when redraw runs after
		// the first drop.
		comienzapuzzle();
		
		// Sprite k is bound to region k and z-index k, and its home slot is slot k.
		faceF0 = new AnimatedSprite(CoordenadaX[0], CoordenadaY[0], this.mFaceTextureRegion0);
		faceF0.setZIndex(0);
		faceF1 = new AnimatedSprite(CoordenadaX[1], CoordenadaY[1], this.mFaceTextureRegion1);
		faceF1.setZIndex(1);
		faceF2 = new AnimatedSprite(CoordenadaX[2], CoordenadaY[2], this.mFaceTextureRegion2);
		faceF2.setZIndex(2);
		faceF3 = new AnimatedSprite(CoordenadaX[3], CoordenadaY[3], this.mFaceTextureRegion3);
		faceF3.setZIndex(3);
		faceF4 = new AnimatedSprite(CoordenadaX[4], CoordenadaY[4], this.mFaceTextureRegion4);
		faceF4.setZIndex(4);
		faceF5 = new AnimatedSprite(CoordenadaX[5], CoordenadaY[5], this.mFaceTextureRegion5);
		faceF5.setZIndex(5);
		faceF6 = new AnimatedSprite(CoordenadaX[6], CoordenadaY[6], this.mFaceTextureRegion6);
		faceF6.setZIndex(6);
		faceF7 = new AnimatedSprite(CoordenadaX[7], CoordenadaY[7], this.mFaceTextureRegion7);
		faceF7.setZIndex(7);
		faceF8= new AnimatedSprite(CoordenadaX[8], CoordenadaY[8], this.mFaceTextureRegion8);
		faceF8.setZIndex(8);
		
		// These start-up animations last only until the first redraw, which sets sprite k to start
		// at tile k.
		faceF0.animate(200);
		faceF1.animate(new long[]{10, 0}, 1, 2, false);
		faceF2.animate(200);
		faceF3.animate(new long[]{10, 0}, 3, 4, false);
		faceF4.animate(200);
		faceF5.animate(new long[]{10, 0}, 5, 6, false);
		faceF6.animate(200);
		faceF7.animate(new long[]{10, 0}, 7, 8, false);
		faceF8.animate(200);
		
		// Each sprite is attached to the top layer and registered so onAreaTouched receives its
		// touches.
		scene.getLastChild().attachChild(faceF0);
		scene.registerTouchArea(faceF0);
		scene.getLastChild().attachChild(faceF1);
		scene.registerTouchArea(faceF1);
		scene.getLastChild().attachChild(faceF2);
		scene.registerTouchArea(faceF2);
		scene.getLastChild().attachChild(faceF3);
		scene.registerTouchArea(faceF3);
		scene.getLastChild().attachChild(faceF4);
		scene.registerTouchArea(faceF4);
		scene.getLastChild().attachChild(faceF5);
		scene.registerTouchArea(faceF5);
		scene.getLastChild().attachChild(faceF6);
		scene.registerTouchArea(faceF6);
		scene.getLastChild().attachChild(faceF7);
		scene.registerTouchArea(faceF7);
		scene.getLastChild().attachChild(faceF8);
		scene.registerTouchArea(faceF8);
		
		// Binding keeps sending move and up events to the sprite that got the down event, even
		// when a fast drag leaves its bounds.
		scene.setTouchAreaBindingEnabled(true);
		
		
		return scene;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		
		
		// Returning false leaves touches that hit no sprite unhandled.
		return false;

	}
	
	/**
	 * Number of boards per session and the size of the image shuffle in Baraja_Array.
	 */
	private int n =2;
	/**
	 * Grid columns and rows; nx*ny must not exceed 20, the length of CoordenadaX and CoordenadaY.
	 */
	private int nx =3;
	private int ny =3;
	/**
	 * Slot the dragged tile came from, and whether it has been latched for the current drag.
	 */
	private int pos0=0;
	private Boolean Bpos0=false;
	/**
	 * Top-left corner of each slot, indexed row-major; fijacoordenadas overwrites the first nx*ny
	 * entries, and only those are ever read.
	 */
	private Integer[] CoordenadaX= {0,CAMERA_WIDTH/nx,2*CAMERA_WIDTH/nx,3*CAMERA_WIDTH/nx,4*CAMERA_WIDTH/nx,0,CAMERA_WIDTH/nx,2*CAMERA_WIDTH/nx,3*CAMERA_WIDTH/nx,4*CAMERA_WIDTH/nx,0,CAMERA_WIDTH/nx,2*CAMERA_WIDTH/nx,3*CAMERA_WIDTH/nx,4*CAMERA_WIDTH/nx,0,CAMERA_WIDTH/nx,2*CAMERA_WIDTH/nx,3*CAMERA_WIDTH/nx,4*CAMERA_WIDTH/nx};
	private Integer[] CoordenadaY= {0,CAMERA_HEIGHT/ny,2*CAMERA_HEIGHT/ny,3*CAMERA_HEIGHT/ny,0,CAMERA_HEIGHT/ny,2*CAMERA_HEIGHT/ny,3*CAMERA_HEIGHT/ny,0,CAMERA_HEIGHT/ny,2*CAMERA_HEIGHT/ny,3*CAMERA_HEIGHT/ny,0,CAMERA_HEIGHT/ny,2*CAMERA_HEIGHT/ny,3*CAMERA_HEIGHT/ny,0,CAMERA_HEIGHT/ny,2*CAMERA_HEIGHT/ny,3*CAMERA_HEIGHT/ny};
	/**
	 * Posicion[slot] is the tile in that slot and Faces[tile] is that tile's slot; the two stay
	 * inverse over the first nx*ny entries, and the board is solved when Posicion is the identity.
	 */
	private Integer[] Posicion= {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20};
	private Integer[] Faces= {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20};
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,float pTouchAreaLocalY) 
	{
		
		// While dragging, the sprite's top-left is set half a slot up and left of the finger so
		// the tile stays centred under it.
		if(pSceneTouchEvent.isActionMove())
		{
			IShape face = (IShape)pTouchArea;
			face.setPosition(pSceneTouchEvent.getX()-(CAMERA_WIDTH/nx)/2, pSceneTouchEvent.getY()-(CAMERA_HEIGHT/ny)/2);
			// Latches the slot the drag started from, unless touch down on the piece already did;
			// it is cleared on release.
			if (!Bpos0)
			{
				pos0=posmascercana((pSceneTouchEvent.getX()-(CAMERA_WIDTH/nx)/2),(pSceneTouchEvent.getY()-(CAMERA_HEIGHT/ny)/2));
				Bpos0=true;
			}
		}
		// On release the drop slot is the slot whose origin is nearest the sprite's top-left, and
		// the tiles in the start and drop slots trade places.
		if(pSceneTouchEvent.isActionUp())
		{
			IShape face = (IShape)pTouchArea;
			face.setPosition(pSceneTouchEvent.getX()-(CAMERA_WIDTH/nx)/2, pSceneTouchEvent.getY()-(CAMERA_HEIGHT/ny)/2);
			 
			SonidoA.play();
			Bpos0=false;
			int pos =posmascercana((pSceneTouchEvent.getX()-(CAMERA_WIDTH/nx)/2),(pSceneTouchEvent.getY()-(CAMERA_HEIGHT/ny)/2));
			// Example: the tile in slot 0 is dropped on slot 4 while Posicion[4] is 7, so tile
			// Posicion[0] gets slot 4, tile 7 gets slot 0, and then Posicion[0] and Posicion[4]
			// swap. Faces must change first because it is indexed through the old Posicion values.
			int pp0=Faces[Posicion[pos0]];
			
			Faces[Posicion[pos0]]=Faces[Posicion[pos]];
			Faces[Posicion[pos]]=pp0;
			
			pp0=Posicion[pos0];
			Posicion[pos0]=Posicion[pos];
			Posicion[pos]=pp0;
			
			// redraw snaps every sprite, the dragged one included, onto its slot, so a drop
			// between slots still lands on the grid.
			redraw();
			turno++;
			
			if(Ganador())
				Victoria();
		}
		
		// Touch down brings the sprite to the front by re-attaching it as the last child of the
		// top layer, which is drawn last, and latches its current slot as pos0.
		if(pSceneTouchEvent.isActionDown())
		{
			
			IShape face = (IShape)pTouchArea;
			Scene scene = mEngine.getScene();
			face.setZIndex(0);
			scene.getLastChild().detachChild(face);
			scene.getLastChild().attachChild(face);
			pos0=posmascercana(face.getX(),face.getY());
			Bpos0=true;
		}

		return true;

	}
	
	
	// ===========================================================
	// Methods
	// ===========================================================
	
	private void comienzapuzzle() 
	{
		// The image number comes from the shuffled order; for example the first board uses
		// mosaico2.jpg when Baraja_Array[1] is 2.
		String fotojpg ="gfx/mosaico"+Baraja_Array[victorias+1]+".jpg";
		turno=0;
		// Each region is placed at 0,0 of the same 512×512 texture and split into nx×ny tiles.
		mFaceTextureRegion0 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, fotojpg,0,0,nx,ny);
		mFaceTextureRegion1 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, fotojpg,0,0,nx,ny);
		mFaceTextureRegion2 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, fotojpg,0,0,nx,ny);
		mFaceTextureRegion3 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, fotojpg,0,0,nx,ny);
		mFaceTextureRegion4 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, fotojpg,0,0,nx,ny);
		mFaceTextureRegion5 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, fotojpg,0,0,nx,ny);
		mFaceTextureRegion6 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, fotojpg,0,0,nx,ny);
		mFaceTextureRegion7 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, fotojpg,0,0,nx,ny);
		mFaceTextureRegion8 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, fotojpg,0,0,nx,ny);
		mEngine.getTextureManager().loadTexture(this.mTexture);
		
		// The scramble starts from whatever Posicion and Faces hold, which after a win is the
		// solved state.
		desordena();
		
	}

	/**
	 * Fills slot origins in row-major order, slot pn = j*nx + i at (i*512/nx, j*512/ny), and
	 * resets Posicion to the identity; with nx = ny = 3 the origins are 0, 170 and 341 on each
	 * axis.
	 */
	private void fijacoordenadas( int nx, int ny)
	{
		int i=0;
		int j=0;
		int pn=0;
		do  {
			Posicion[pn]=pn;
			CoordenadaX[pn]= i*CAMERA_WIDTH/nx;
			CoordenadaY[pn]= j*CAMERA_HEIGHT/ny;
			i++;
			pn++;
			if(i>=nx)
			{i=0;
			j++;}
		} while (j<ny);
	}
	/**
	 * Swaps the tile in each slot i with the tile in a random slot, updating Faces before Posicion
	 * as onAreaTouched does so the tables stay inverse.
	 */
	private void desordena()
	{
		
		int i=0;
		Random mRnd = new Random();
		// This first draw is discarded.
		mRnd.nextInt(nx*ny);
		do
		{
			int randomPosicion=mRnd.nextInt(nx*ny);
			
			int pp0=Faces[Posicion[randomPosicion]];
			
			Faces[Posicion[randomPosicion]]=Faces[Posicion[i]];
			Faces[Posicion[i]]=pp0;
			
			pp0=Posicion[randomPosicion];
			Posicion[randomPosicion]=Posicion[i];
			Posicion[i]=pp0;

			i++;
			
		} while (i<nx*ny);
	
	}
	
	/**
	 * Linear scan for the slot origin nearest (x, y) by Euclidean distance, where a tie keeps the
	 * lower slot. Example: a finger at (285, 235) gives the top-left (200, 150), about 36 from
	 * slot 4 at (170, 170), so slot 4 is returned.
	 */
	private int posmascercana(double x, double y)
	{
		int p =0;
		 double dmin = 9999999;
		 int pn=0;
		do {
		double di =Math.sqrt(((x-CoordenadaX[p])*(x-CoordenadaX[p])+(y-CoordenadaY[p])*(y-CoordenadaY[p])));
			if (di < dmin)
			{
				dmin = di;
				pn=p;
			}
			p++;
		} while (p<nx*ny);
		
		return pn;
		
	}

	/**
	 * Places sprite k at the origin of slot Faces[k] and restarts its non-looping animation at
	 * tile k, so each sprite keeps showing the same tile wherever it sits.
	 */
	private void redraw()
	{
		faceF0.setPosition(CoordenadaX[Faces[0]], CoordenadaY[Faces[0]]);
		faceF1.setPosition(CoordenadaX[Faces[1]], CoordenadaY[Faces[1]]);
		faceF2.setPosition(CoordenadaX[Faces[2]], CoordenadaY[Faces[2]]);
		faceF3.setPosition(CoordenadaX[Faces[3]], CoordenadaY[Faces[3]]);
		faceF4.setPosition(CoordenadaX[Faces[4]], CoordenadaY[Faces[4]]);
		faceF5.setPosition(CoordenadaX[Faces[5]], CoordenadaY[Faces[5]]);
		faceF6.setPosition(CoordenadaX[Faces[6]], CoordenadaY[Faces[6]]);
		faceF7.setPosition(CoordenadaX[Faces[7]], CoordenadaY[Faces[7]]);
		faceF8.setPosition(CoordenadaX[Faces[8]], CoordenadaY[Faces[8]]);
		
		faceF0.animate(new long[]{1000, 0}, 0, 1, false);
		faceF1.animate(new long[]{1000, 0}, 1, 2, false);
		faceF2.animate(new long[]{1000, 0}, 2, 3, false);
		faceF3.animate(new long[]{1000, 0}, 3, 4, false);
		faceF4.animate(new long[]{1000, 0}, 4, 5, false);
		faceF5.animate(new long[]{1000, 0}, 5, 6, false);
		faceF6.animate(new long[]{1000, 0}, 6, 7, false);
		faceF7.animate(new long[]{1000, 0}, 7, 8, false);
		faceF8.animate(new long[]{1000, 0}, 8, 9, false);
		
	
	}

	/**
	 * True only when every slot p in 0..nx*ny-1 holds tile p.
	 */
	private Boolean Ganador()
	{
		Boolean gana = true;
		int p =0;
		do {
				if (Posicion[p]!=p)
					gana=false;
					p++;
		} while (p<nx*ny);
		return gana;
	}
	private void Victoria()
	{
		// Posted to the UI thread because it shows dialogs, while its caller runs on the update
		// thread.
		this.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				
				
				  victorias++;
				
				  // On the n-th win the dialog id is 0, which onCreateDialog treats as the final
				  // screen; otherwise the id is the move count, which is at least 1.
				  if( victorias >= n)
				  {
					  SonidoVV.play();
					  redraw();
					  redraw();
					  showDialog(0) ;
				  }
				 else
				 {
					 
					 redraw();
					 redraw();
					 SonidoV.play();
					 
					  showDialog(turno) ;
				 }
			}
			
		});
	}
	
	
	 /**
	  * The id passed to showDialog arrives as turno and shadows the field. Activity creates a
	  * dialog once per id and then reuses it, so this runs only the first time a given move count,
	  * or the final id 0, is shown.
	  */
	 @Override
	    protected Dialog onCreateDialog(final int turno) {
		 final Dialog dialog = new Dialog(this);
	     dialog.setContentView(R.layout.dialogo);
	     dialog.setCanceledOnTouchOutside(false);
	     // Back dismisses the dialog without running the click handler below, so neither the next
	     // board nor finish follows.
	     dialog.setCancelable(true);
	     ImageView imageVV= dialog.findViewById(R.id.imagendialogo);
	     
	     if(turno>=1)
		 {
	    	 imageVV.setImageResource(R.drawable.botonpuzz1);
	    	 if(Idioma.length()==7)
			  {
				  
				  dialog.setTitle(" Ok, Well done. You´ve solve the Puzzle in "+turno+ " moves.");
			  }
			  else
			  {
				  dialog.setTitle("Bien hecho. Has resuelto el Puzzle en "+turno+ " movimientos.");
			  }
		 }
	     else
	    	 
		 {
	    	 imageVV.setImageResource(R.drawable.botonpuzz1);
	    	 if(Idioma.length()==7)
			  {
				  
				  dialog.setTitle("Sorry, get the full version to continue");
			  }
			  else
			  {
				  dialog.setTitle("Consigue la version completa para continuar");
			 }
		 }
	    
	      // Tapping the image closes the dialog. For the final id it ends the activity; otherwise
	      // it loads and scrambles the next image and snaps the sprites to their new slots.
	      imageVV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				  dialog.cancel();
				if(turno==0)
					finish();
				else
				 {
					 comienzapuzzle();
				     redraw();
				 }
				
			
			}
		});
	   return dialog;
	  } 
	
	 /**
	  * Posts the message to the UI thread so it can be called from engine callbacks that run off
	  * that thread.
	  */
	 private void toast(final String pMessage) {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(puzz.this, pMessage, Toast.LENGTH_SHORT)
							.show();
				}
			});
		}
	
}
