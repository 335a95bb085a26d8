/*
 * Runs a drag-and-drop picture puzzle as an AndEngine activity: a picture is cut into an nx by ny
 * grid of tiles, twelve sprites each show one tile, and the player drags a piece onto another slot
 * to swap the two. The engine calls onLoadEngine, onLoadResources and onLoadScene in turn; the
 * last shuffles the picture order, loads the first picture through comienzapuzzle and builds the
 * sprites. Posicion (slot to tile) and Faces (tile to slot) are kept as inverse permutations by
 * every swap, redraw places each sprite from Faces, and Ganador reports a win when every slot
 * holds its own tile. Wins go through Victoria to a dialog that either starts the next picture or,
 * after n wins, closes the activity.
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

public class puzzles extends BaseGameActivity implements  Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener {
	
// ===========================================================
// Constants
// ===========================================================
static final int CAMERA_WIDTH = 1024; 
/**
 * With nx = 4 and ny = 3 a tile is 1024/4 = 256 by 512/3 = 170 pixels (integer division), the size
 * used to centre a dragged piece and to space the slots.
 */
static final int CAMERA_HEIGHT = 512; 

	
// ===========================================================
// Fields
// ===========================================================

	private Texture mTexture;
	/**
	 * All twelve regions are built from the same picture and the same grid; piece k differs from
	 * the others only in which tile index it shows.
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
	private TiledTextureRegion mFaceTextureRegion9;
	private TiledTextureRegion mFaceTextureRegion10;
	private TiledTextureRegion mFaceTextureRegion11;
	
	/**
	 * Move count for the current picture; comienzapuzzle resets it to 0 and each drop adds one, so
	 * the starting 1 is overwritten before play.
	 */
	private int turno = 1;
	/**
	 * Pictures solved so far; it also selects the next picture as Baraja_Array[victorias + 1].
	 */
	private int victorias =  0;
	RepeatingSpriteBackground fondo;
	/**
	 * Picture numbers 1..n in shuffled order, filled in onLoadScene; index 0 is left unused.
	 */
	protected int[] Baraja_Array = new int[100];
	/**
	 * Number of pictures in a round; once victorias reaches it the final dialog closes the
	 * activity.
	 */
	private int n = 2;
	private int nx=4;
	private int ny=3;
	
	/**
	 * Slot a drag started from; Bpos0 marks that pos0 is already set for the drag in progress.
	 */
	private int pos0 = 0;
	private Boolean Bpos0 = false;
	/**
	 * Top-left x of each slot; only the first nx*ny entries are used, and fijacoordenadas rewrites
	 * them in row-major order before play.
	 */
	private Integer[] CoordenadaX = {0, (CAMERA_WIDTH/nx),  (2*CAMERA_WIDTH/nx),  (3*CAMERA_WIDTH/nx),  (4*CAMERA_WIDTH/nx),  0,  (CAMERA_WIDTH/nx),  (2*CAMERA_WIDTH/nx), 
			 (3*CAMERA_WIDTH/nx),  (4*CAMERA_WIDTH/nx),  0,  (CAMERA_WIDTH/nx),  (2*CAMERA_WIDTH/nx), (3*CAMERA_WIDTH/nx),  (4*CAMERA_WIDTH/nx), 0 ,(CAMERA_WIDTH/nx), 
			 (2*CAMERA_WIDTH/nx) , (3*CAMERA_WIDTH/nx) , (4*CAMERA_WIDTH/nx)};
	
	/**
	 * Top-left y of each slot, rewritten by fijacoordenadas like CoordenadaX.
	 */
	private Integer[] CoordenadaY = {0,  (CAMERA_HEIGHT/ny),  (2*CAMERA_HEIGHT/ny),  (3*CAMERA_HEIGHT/ny),  0,  (CAMERA_HEIGHT/ny),  (2*CAMERA_HEIGHT/ny), 
			 (3*CAMERA_HEIGHT/ny),  0,  (CAMERA_HEIGHT/ny),  (2*CAMERA_HEIGHT/ny), (3*CAMERA_HEIGHT/ny),  0,  (CAMERA_HEIGHT/ny),  (2*CAMERA_HEIGHT/ny), 
			 (3*CAMERA_HEIGHT/ny),  0,  (CAMERA_HEIGHT/ny),  (2*CAMERA_HEIGHT/ny) , (3*CAMERA_HEIGHT/ny) };

	/**
	 * Slot to tile: Posicion[s] is the tile now in slot s, and the puzzle is solved when this is
	 * the identity.
	 */
	private Integer[] Posicion = {0, 1,2,3,4 ,5,6,7,8 ,9,10,11,12, 13,14,15,16, 17,18,19,20};

	/**
	 * Tile to slot, the inverse of Posicion: Faces[k] is the slot where sprite k is drawn. Every
	 * swap updates both arrays together.
	 */
	private Integer[] Faces = {0, 1,2,3,4 ,5,6,7,8 ,9,10,11,12, 13,14,15,16, 17,18,19,20};
	
	/** Caras (pieges) del Puzzle */
	private AnimatedSprite faceF0;
	private AnimatedSprite faceF1;
	private AnimatedSprite faceF2;
	private AnimatedSprite faceF3;
	private AnimatedSprite faceF4;
	private AnimatedSprite faceF5;
	private AnimatedSprite faceF6;
	private AnimatedSprite faceF7;
	private AnimatedSprite faceF8;
	private AnimatedSprite faceF9;
	private AnimatedSprite faceF10;
	private AnimatedSprite faceF11;
	/**
	 * Read from the LENGUA intent extra; a seven-letter value, as in this default, picks English
	 * text and any other length picks Spanish.
	 */
	private String Idioma = "ENGLISH";
	private Sound SonidoA;
	private Sound SonidoV;
	private Sound SonidoVV;
	
// ===========================================================
// Methods for/from SuperClass/Interfaces
// ===========================================================

	
	@Override
	public void onLoadComplete() {
		
	}
	
	@Override
	public Engine onLoadEngine() {
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy scales the view while keeping the 1024:512 ratio.
		final EngineOptions engineOptions =  new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);

		// Touch callbacks then run on the engine update thread, so onAreaTouched can change
		// sprites and arrays directly, while dialogs and toasts must be posted with runOnUiThread.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setNeedsSound(true);

		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		
		fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(), new AssetTextureSource(this, "gfx/suelo.jpg"));

		
		try {
			SonidoA = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,"sfx/bloop_x.mp3");
			SonidoV = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,"sfx/victoria.mp3");
			SonidoVV = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,"sfx/applause2.mp3");
			} catch (final IOException e) {}
		
		// Slot coordinates and Posicion must be set before onLoadScene, which shuffles through
		// them in desordena.
		fijacoordenadas(nx, ny);
		// Atlas of 1024 by 512 that each puzzle picture is loaded into at (0,0); the picture must
		// fit inside it.
		this.mTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		Idioma = getIntent().getExtras().getString("LENGUA");
		if(Idioma.length()==7){
		// toast posts the message to the UI thread.
		toast("Touch anywhere to begin and Try to solve the Puzzle");}
			else{toast("Toca la pantalla para comenzar la partida e intenta resolver el Puzzle");}
		
		
		
	}

	@Override
	public Scene onLoadScene() {
		
		// Twelve layers; all pieces go on the last one, so reattaching a piece there moves it to
		// the top of the drawing order.
		final Scene scene = new Scene(12);
		
		scene.setBackground(fondo);
		
		scene.setOnSceneTouchListener(this);
		scene.setOnAreaTouchListener(this);
		
	
		/** BARAJA ALEATORIA */
		int i, num;
		Random mRnd = new Random();
		
		i = 1;
		
		// Fill indices 1..n with picture numbers 1..n; with n = 2 this gives {_, 1, 2}.
		do {	
			Baraja_Array[i] = i;
			i++;
		} while (i < n + 1);

		i = 1;	
		num = mRnd.nextInt(n);
		
		// Swap each index 1..n with a random index in 1..n. Example with n = 2 and draws 2 then 2:
		// index 1 swaps with 2 giving {2, 1}, then index 2 swaps with itself.
		do {
			num = mRnd.nextInt(n) + 1;
			int aux = Baraja_Array[num];
			Baraja_Array[num] = Baraja_Array[i];
			Baraja_Array[i] = aux;
			i++;
		} while (i < (n+1));
		
	
		
		
		// Must run before the sprites are built, since it creates the texture regions they use and
		// shuffles Faces and Posicion.
		comienzapuzzle();
		
	
		
		/** Las Caras (pieges) del Puzzle */
		this.faceF0 = new AnimatedSprite(CoordenadaX[0], CoordenadaY[0], mFaceTextureRegion0);
		faceF0.setZIndex(0); 
		// Each sprite k starts at the origin of slot k; redraw later moves it to slot Faces[k].
		this.faceF1 = new AnimatedSprite(CoordenadaX[1], CoordenadaY[1], mFaceTextureRegion1);
		faceF1.setZIndex(1);
		this.faceF2 = new AnimatedSprite(CoordenadaX[2], CoordenadaY[2], mFaceTextureRegion2);
		faceF2.setZIndex(2);
		this.faceF3 = new AnimatedSprite(CoordenadaX[3], CoordenadaY[3], mFaceTextureRegion3);
		faceF3.setZIndex(3);
		this.faceF4 = new AnimatedSprite(CoordenadaX[4], CoordenadaY[4], mFaceTextureRegion4);
		faceF4.setZIndex(4);
		this.faceF5 = new AnimatedSprite(CoordenadaX[5], CoordenadaY[5], mFaceTextureRegion5);
		faceF5.setZIndex(5);
		this.faceF6 = new AnimatedSprite(CoordenadaX[6], CoordenadaY[6], mFaceTextureRegion6);
		faceF6.setZIndex(6);
		this.faceF7 = new AnimatedSprite(CoordenadaX[7], CoordenadaY[7], mFaceTextureRegion7);
		faceF7.setZIndex(7);
		this.faceF8 = new AnimatedSprite(CoordenadaX[8], CoordenadaY[8], mFaceTextureRegion8);
		faceF8.setZIndex(8);
		this.faceF9 = new AnimatedSprite(CoordenadaX[9], CoordenadaY[9], mFaceTextureRegion9);
		faceF9.setZIndex(9);
		this.faceF10 = new AnimatedSprite(CoordenadaX[10], CoordenadaY[10], mFaceTextureRegion10);
		faceF10.setZIndex(10);
		this.faceF11 = new AnimatedSprite(CoordenadaX[11], CoordenadaY[11], mFaceTextureRegion11);
		faceF11.setZIndex(11);

		
		
		
		
		// Some pieces loop through every tile at 200 ms per frame while others run a short
		// non-looping two-frame sequence; redraw replaces these with a two-frame run starting at
		// the sprite's own tile.
		faceF0.animate(200);
		faceF1.animate(new long[]{10, 0},1, 2, false);
		faceF2.animate(200);
		faceF3.animate(new long[]{10, 0},3, 4, false);
		faceF5.animate(200);
		faceF4.animate(new long[]{10, 0},4, 5, false);
		faceF7.animate(200);
		faceF6.animate(new long[]{10, 0},6, 7, false);
		faceF8.animate(200);
		faceF9.animate(new long[]{10, 0},9, 10, false);
		faceF10.animate(200);
		faceF11.animate(new long[]{10, 0},11, 12, false);

		/** Añade las caras(pieges) a la escena y se activan las areas de toque */
		scene.getLastChild().attachChild(this.faceF0);
		// Registering makes the sprite receive onAreaTouched calls.
		scene.registerTouchArea(this.faceF0);

		scene.getLastChild().attachChild(this.faceF1);
		scene.registerTouchArea(this.faceF1);

		scene.getLastChild().attachChild(this.faceF2);
		scene.registerTouchArea(this.faceF2);

		scene.getLastChild().attachChild(this.faceF3);
		scene.registerTouchArea(this.faceF3);

		scene.getLastChild().attachChild(this.faceF4);
		scene.registerTouchArea(this.faceF4);

		scene.getLastChild().attachChild(this.faceF5);
		scene.registerTouchArea(this.faceF5);

		scene.getLastChild().attachChild(this.faceF6);
		scene.registerTouchArea(this.faceF6);

		scene.getLastChild().attachChild(this.faceF7);
		scene.registerTouchArea(this.faceF7);

		scene.getLastChild().attachChild(this.faceF8);
		scene.registerTouchArea(this.faceF8);

		scene.getLastChild().attachChild(this.faceF9);
		scene.registerTouchArea(this.faceF9);

		scene.getLastChild().attachChild(this.faceF10);
		scene.registerTouchArea(this.faceF10);

		scene.getLastChild().attachChild(this.faceF11);
		scene.registerTouchArea(this.faceF11);

	
		
		
		// Binding keeps sending move and up events to the piece that got the down event even when
		// the finger leaves its bounds, which dragging relies on.
		scene.setTouchAreaBindingEnabled(true);

		return scene;
	}



	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Returning false leaves touches outside any piece unhandled.
		return false;
	}
	

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,Scene.ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if(pSceneTouchEvent.isActionMove())
		{
			 final IShape face = (IShape)pTouchArea;
			
				// Centres the piece on the finger by subtracting half a tile: 256/2 = 128 in x and
				// 170/2 = 85 in y.
				face.setPosition(pSceneTouchEvent.getX()-(CAMERA_WIDTH/nx)/2, pSceneTouchEvent.getY()-(CAMERA_HEIGHT/ny)/2);	
			// The start slot is taken once per drag, at touch down (or on the first move when the
			// touch began elsewhere), from the piece's top-left corner. Releasing clears the flag.
			if (!Bpos0){
				pos0=posmascercana((pSceneTouchEvent.getX()-(CAMERA_WIDTH/nx)/2),(pSceneTouchEvent.getY()-(CAMERA_HEIGHT/ny)/2));
				Bpos0 = true;
			}
			
		}
		if(pSceneTouchEvent.isActionUp())
		{
			 final IShape face=(IShape)pTouchArea;
			
			 face.setPosition(pSceneTouchEvent.getX()-(CAMERA_WIDTH/nx)/2, pSceneTouchEvent.getY()-(CAMERA_HEIGHT/ny)/2);
			 SonidoA.play();
			 Bpos0=false;
			 // The slot nearest the dropped piece's top-left is the target; swapping slots pos0
			 // and pos in both arrays keeps Faces the inverse of Posicion. Example: tile 7 in slot
			 // 2 and tile 3 in slot 5 become Posicion[2]=3, Posicion[5]=7, Faces[3]=2, Faces[7]=5.
			 int  pos=posmascercana((pSceneTouchEvent.getX()-(CAMERA_WIDTH/nx)/2),(pSceneTouchEvent.getY()-(CAMERA_HEIGHT/ny)/2));
			 int pp0=Faces[Posicion[pos0]];
			 Faces[Posicion[pos0]]= Faces[Posicion[pos]];
			 Faces[Posicion[pos]]=pp0;
			 pp0=Posicion[pos0];
			 Posicion[pos0]= Posicion[pos];
			 Posicion[pos]=pp0;
			 
			 // redraw snaps every piece to its slot; a drop on the start slot swaps nothing but
			 // still counts as a move.
			 redraw();
			 turno++;
			 // Checked after the move count rises, so a win always reports at least one move.
			 if (Ganador()){
				 this.Victoria(); 
			 } 
		}
		if(pSceneTouchEvent.isActionDown())
		{
			
			final IShape face=(IShape)pTouchArea;
			final Scene scene=mEngine.getScene();
			
			face.setZIndex(0);
			// Detaching and reattaching moves the touched piece to the end of the layer's child
			// list so it is drawn above the others while dragged.
			scene.getLastChild().detachChild(face);
			scene.getLastChild().attachChild(face);
			// The start slot comes from the piece's top-left before it moves.
			pos0=posmascercana(face.getX(),face.getY());
			Bpos0=true;
		}
		
		
		
		// Returning true consumes every touch on a piece.
		return true;
	}	
	
	// ===========================================================
// Methods
// ===========================================================	
	private void comienzapuzzle(){
		
		// Picks this round's picture from the shuffled list; after one win it is Baraja_Array[2].
		final String nfoto = "gfx/puzzle" +Baraja_Array[victorias+1]+".jpg";
		turno = 0;
		// Each call cuts the whole picture at the atlas origin into nx columns by ny rows, so tile
		// k is column k % nx, row k / nx, matching the slot order of fijacoordenadas.
		this.mFaceTextureRegion0 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this,nfoto, 0, 0, nx, ny);
		this.mFaceTextureRegion1 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this,nfoto, 0, 0, nx, ny);
		this.mFaceTextureRegion2 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this,nfoto, 0, 0, nx, ny);
		this.mFaceTextureRegion3 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this,nfoto, 0, 0, nx, ny);
		this.mFaceTextureRegion4 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this,nfoto, 0, 0, nx, ny);
		this.mFaceTextureRegion5 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this,nfoto, 0, 0, nx, ny);
		this.mFaceTextureRegion6 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this,nfoto, 0, 0, nx, ny);
		this.mFaceTextureRegion7 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this,nfoto, 0, 0, nx, ny);
		this.mFaceTextureRegion8 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this,nfoto, 0, 0, nx, ny);
		this.mFaceTextureRegion9 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this,nfoto, 0, 0, nx, ny);
		this.mFaceTextureRegion10 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this,nfoto, 0, 0, nx, ny);
		this.mFaceTextureRegion11 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this,nfoto, 0, 0, nx, ny);
		// The atlas is loaded once all regions on it are defined.
		this.mEngine.getTextureManager().loadTexture(this.mTexture);
		
		// After a win the arrays are back at the identity, so each new picture is shuffled from
		// the solved state.
		desordena();
	}
	
	/**
	 * Walks the grid row by row, writing slot pn's origin as i*1024/nx, j*512/ny and resetting
	 * Posicion[pn] to pn; for nx = 4, ny = 3 slot 6 is (512, 170). The loop stops when j reaches
	 * ny, after nx*ny slots; Faces is not touched.
	 */
	private void fijacoordenadas(int nx ,int ny){
		int pn =0;
		int i = 0;
		int j = 0;
		

do {
	Posicion[pn] = pn;
	CoordenadaX[pn] = i * CAMERA_WIDTH / nx;
	CoordenadaY[pn] = j * CAMERA_HEIGHT / ny;
	i++; 
	pn++;
	if(i >= nx) { 
		i=0; 
		j++;
		if(j >= ny) break;
	} 
}while(true);

	}
	
	
	
	private void desordena(){
		
		
		int i =0;
		
		Random mRnd = new Random();
		int num = mRnd.nextInt(nx*ny);
		
		// For each slot i, swaps it with a random slot num in 0..nx*ny-1 using the same two-array
		// swap as a drop, so Faces stays the inverse of Posicion; num may equal i, leaving that
		// step unchanged.
		do {
			    num = mRnd.nextInt(nx*ny);
			    int aux = Faces[Posicion[num]];
			    Faces[Posicion[num]]= Faces[Posicion[i]];
			    Faces[Posicion[i]]=aux;
				aux = Posicion[num];
			    Posicion[num]= Posicion[i];
			    Posicion[i]=aux;
			    i++;
		} while (i < nx * ny);
		
	}
	
	/**
	 * Linear search for the slot origin closest in straight-line distance to (x, y); strict <
	 * keeps the lowest index on ties. Example: (300, 100) is about 109 from slot 1 (256, 0) and
	 * about 83 from slot 5 (256, 170), so slot 5 is returned.
	 */
	private int posmascercana(double x,double y){
		int p=0;
		double di; 
		double dmin=9999999;
		int pn=0;
		do	{
			
			 di = Math.sqrt(((x-CoordenadaX[p])*(x-CoordenadaX[p]))+((y-CoordenadaY[p])*(y-CoordenadaY[p])));
			if 	(di<dmin) {
				dmin=di;
				pn=p; 
			}
			
			p++; 						
		  			
		} while (p < nx*ny);
				
		
		return pn;
		
		
	}
	
private void redraw(){

        // Places sprite k at the origin of slot Faces[k], so positions follow the arrays after
        // each drop.
        this.faceF0.setPosition(CoordenadaX[Faces[0]],CoordenadaY[Faces[0]]);
        this.faceF1.setPosition(CoordenadaX[Faces[1]],CoordenadaY[Faces[1]]);
        this.faceF2.setPosition(CoordenadaX[Faces[2]],CoordenadaY[Faces[2]]);
        this.faceF3.setPosition(CoordenadaX[Faces[3]],CoordenadaY[Faces[3]]);
        this.faceF4.setPosition(CoordenadaX[Faces[4]],CoordenadaY[Faces[4]]);
        this.faceF5.setPosition(CoordenadaX[Faces[5]],CoordenadaY[Faces[5]]);
        this.faceF6.setPosition(CoordenadaX[Faces[6]],CoordenadaY[Faces[6]]);
        this.faceF7.setPosition(CoordenadaX[Faces[7]],CoordenadaY[Faces[7]]);
        this.faceF8.setPosition(CoordenadaX[Faces[8]],CoordenadaY[Faces[8]]);
        this.faceF9.setPosition(CoordenadaX[Faces[9]],CoordenadaY[Faces[9]]);
        this.faceF10.setPosition(CoordenadaX[Faces[10]],CoordenadaY[Faces[10]]);
        this.faceF11.setPosition(CoordenadaX[Faces[11]],CoordenadaY[Faces[11]]);

        // Each sprite runs a non-looping two-frame sequence starting at its own tile k, 1000 ms on
        // the first frame.
        this.faceF0.animate(new long[]{1000, 0},0, 1, false);
        this.faceF1.animate(new long[]{1000, 0},1, 2, false);
        this.faceF2.animate(new long[]{1000, 0},2, 3, false);
        this.faceF3.animate(new long[]{1000, 0},3, 4, false);
        this.faceF4.animate(new long[]{1000, 0},4, 5, false);
        this.faceF5.animate(new long[]{1000, 0},5, 6, false);
        this.faceF6.animate(new long[]{1000, 0},6, 7, false);
        this.faceF7.animate(new long[]{1000, 0},7, 8, false);
        this.faceF8.animate(new long[]{1000, 0},8, 9, false);
        this.faceF9.animate(new long[]{1000, 0},9, 10, false);
        this.faceF10.animate(new long[]{1000, 0},10, 11, false);
        this.faceF11.animate(new long[]{1000, 0},11, 12, false);
        
}


/**
 * True only when every slot p holds tile p; all nx*ny slots are checked without stopping early.
 */
private Boolean Ganador(){
	Boolean gana = true;
	int p =0;
	       do{
	    	   if (Posicion[p] != p) { gana=false; }
	    	   p++;
	    	   
	       } while	(p<nx*ny);
	
	  return gana;
	
	
}

private void Victoria() {
    
	// Posted to the UI thread because the touch that triggers it runs on the engine update thread
	// and dialogs must be shown from the UI thread.
	this.runOnUiThread(new Runnable(){
		@Override
		public void run(){

			victorias++;
			// After n wins the dialog id is 0, which selects the final message whose click
			// finishes the activity; otherwise the id is the move count, at least 1.
			if (victorias>= n){
			    SonidoVV.play();
			    redraw();
				redraw();
				showDialog(0); 
			}else{
			redraw();
			redraw();
			SonidoV.play();
			showDialog(turno);}
		}
		
	});
}

@Override
protected Dialog onCreateDialog(final int turno) {
    final Dialog dialog = new Dialog(this);
    dialog.setContentView(R.layout.dialogo);
    dialog.setCanceledOnTouchOutside(false);
    // Touches outside do not dismiss it, but Back still cancels it without running the click
    // handler.
    dialog.setCancelable(true);
    ImageView imageVV = dialog.findViewById(R.id.imagendialogo);
    if (turno>=1){
     	imageVV.setImageResource(R.drawable.botonpuzzle1);
    	if (Idioma.length()==7){
    	dialog.setTitle(" Ok, Well done. You\u00b4ve solve the Puzzle in " + turno + " moves.");}
        	else{dialog.setTitle("Bien hecho. Has resuelto el Puzzle en " + turno + " movimientos.");}
    }else{
     	imageVV.setImageResource(R.drawable.botonpuzzle1);
    	if (Idioma.length()==7){
        	dialog.setTitle("Sorry, get the full version to continue");}
            	else {dialog.setTitle("Consigue la version completa para continuar");}

    }
    
    
    	

    // Clicking the image closes the dialog; id 0 ends the activity, any other id loads and
    // shuffles the next picture and redraws.
    imageVV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
    	        dialog.cancel();
    	   		if (turno==0){
    	   			finish();
    	   		
    	   		}
    	   		else{
    	   		comienzapuzzle();
    	   		redraw();
    	   		}
            }
    });
    return dialog;
}
	/**
	 * A toast must be shown from the UI thread, so the message is posted there whatever thread
	 * calls this.
	 */
	private void toast(final String pMessage) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(puzzles.this, pMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}

}
