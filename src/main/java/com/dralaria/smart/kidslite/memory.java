/*
 * Runs a card-matching game: 18 face-down cards in a 6 by 3 grid hide nine pairs of letter images,
 * and the player reveals two at a time. Loading fills the slot coordinates, textures and sounds,
 * builds the scene with one touchable sprite per slot, and shuffles both the slot-to-pair layout
 * and the pair-to-letter mapping. Each sprite's z-index doubles as its slot number, which the
 * touch handler uses to look up the card's pair in Baraja_Faces. The fields buscando and pausado
 * hold the turn state: the first reveal flips buscando, and the second either celebrates a pair
 * or, after a pause, turns both cards back. Nine pairs end the game with a score dialog built from
 * the touch count.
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
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The activity itself is both the scene and area touch listener, so all game state lives in these
 * fields and is changed from the touch handler and its timers.
 */
public  class memory extends BaseGameActivity implements 
Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener{

	
	/**
	 * Fixed camera size in scene units; grid slots are spaced from these values, not from the
	 * device screen.
	 */
	static  final int CAMERA_WIDTH = 800;
	static  final int CAMERA_HEIGHT = 480;
	
	/**
	 * Destapa and Tapa replace this texture and region on every reveal and cover, so after loading
	 * they hold whatever image was loaded last.
	 */
	private Texture mTexture;

	private TextureRegion mFaceTextureRegion;	

	private Texture mTextureA;
	private TextureRegion mATextureRegion;

	private Texture mTextureB;
	private TextureRegion mBTextureRegion;

    /**
     * One face-down sprite per slot, created in onLoadScene; once removed on reveal they are not
     * attached again, since Tapa builds new back sprites.
     */
    private Sprite faceF0;
    private Sprite faceF1;
    private Sprite faceF2;
    private Sprite faceF3;
    private Sprite faceF4;
    private Sprite faceF5;
    private Sprite faceF6;
    private Sprite faceF7;
    private Sprite faceF8;
    private Sprite faceF9;
    private Sprite faceF10;
    private Sprite faceF11;
    private Sprite faceF12;
    private Sprite faceF13;
    private Sprite faceF14;
    private Sprite faceF15;
    private Sprite faceF16;
    private Sprite faceF17;
    /**
     * The first and second revealed card of the current turn, assigned by Destapa depending on
     * buscando.
     */
    private Sprite SpriteFaceA;
    private Sprite SpriteFaceB;
    
    /**
     * Star bursts shown on a match; A follows the first card and B the second.
     */
    private CircleOutlineParticleEmitter particleEmitterA;
    private ParticleSystem particleSystemA;
    private CircleOutlineParticleEmitter particleEmitterB;
    private ParticleSystem particleSystemB;
    
    private Sound SonidoA;
    private Sound SonidoB;
    private Sound SonidoC;
    private Sound SonidoV;
    private Sound SonidoVV;
    
    RepeatingSpriteBackground fondo;
    
    /**
     * Counts every accepted touch, including a re-touch of the already revealed first card, and is
     * the only input to the final score.
     */
    private int turno =0;
    /**
     * Matched pairs; reaching nine calls Victoria.
     */
    private int aciertos =0;
    @SuppressWarnings("unused")
	private int victorias =0;
    
    /**
     * Grid columns and rows; their product, 18, must equal the length of Baraja_Faces and the
     * number of faceF sprites.
     */
    private int nx=6;
    private int ny=3;
    
    /**
     * Top-left position of each slot, overwritten for indices 0 to 17 by fijacoordenadas before
     * the sprites are built.
     */
    private Integer[] CoordenadaX = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18};
    private Integer[] CoordenadaY = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18};
    
    /**
     * Maps slot number to pair id; each id from 0 to 8 appears exactly twice, and because
     * desordena only swaps entries this still holds after shuffling.
     */
    private Integer[] Baraja_Faces={0,1,2,3,4,5,6,7,8,0,1,2,3,4,5,6,7,8};
  
    private String[] Letras_Array={"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z"};
	/**
	 * Maps pair id to an index into Letras_Array; it is a shuffled permutation of 0 to 25, so the
	 * nine pair ids get nine distinct letters each game.
	 */
	protected int[] Baraja_Letras = new int[26];
	
	/**
	 * True between the first and second reveal of a turn.
	 */
	private boolean buscando = false;	
	/**
	 * Set during the 1.2 second mismatch delay; every card touch is ignored while it holds.
	 */
	private boolean pausado = false;
	/**
	 * Defaults to English and is overwritten from the launching intent; both language checks only
	 * test for a length of seven characters.
	 */
	private String Idioma = "ENGLISH";
	
 @Override
 public Engine onLoadEngine() {

	Camera mCamera	= new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

	EngineOptions mEngineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
			new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
			
			// Touch events arrive on the engine's update thread, so onAreaTouched can attach and
			// detach entities and register timers in step with scene updates; UI work from it is
			// posted with runOnUiThread.
			mEngineOptions.getTouchOptions().setRunOnUpdateThread(true);
			
			
			// Needed for SoundFactory to create the sounds in onLoadResources.
			mEngineOptions.setNeedsSound(true);
			
			return new Engine(mEngineOptions);
			
			
 }

 @Override
 public void onLoadResources() {
	
			this.fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.mEngine.getTextureManager(), new AssetTextureSource(this, "gfx/nubes.jpg"));
			
			try {
				 // SonidoA plays on each reveal, SonidoB on a match and SonidoVV on victory.
				 this.SonidoA = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/bloop_x.mp3");
				 this.SonidoB = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/chime.mp3");
				 this.SonidoC = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/boing2.mp3");
				 this.SonidoV = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/victoria.mp3");
				 this.SonidoVV = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/applause2.mp3");
				 
							} catch (IOException e) {
							}
			// Slot coordinates must be ready before onLoadScene reads them to place the sprites.
			fijacoordenadas(nx, ny);
			
			 
			 
			 // Card-back image, placed at 0,0 in a 128 by 128 texture.
			 this.mTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			 
			 this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/fondoaa.png", 0, 0);
			 
			 this.mEngine.getTextureManager().loadTexture(this.mTexture);
		
		
			 //----------TEXTURAsprite---partiA--------------------
			 this.mTextureA = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			 // Both particle textures load the same star image, one for each particle system.
			 this.mATextureRegion = TextureRegionFactory.createFromAsset(this.mTextureA, this, "gfx/star.png", 0, 0);
			 this.mEngine.getTextureManager().loadTexture(this.mTextureA);
			 //----------TEXTURAsprite---partiB--------------------
			 this.mTextureB = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			 this.mBTextureRegion = TextureRegionFactory.createFromAsset(this.mTextureB, this, "gfx/star.png", 0, 0);
			 this.mEngine.getTextureManager().loadTexture(this.mTextureB);
			 
			 
			    Idioma =  getIntent().getExtras().getString("LENGUA");
				// A seven-character value such as the default ENGLISH selects the English prompt;
				// any other length gets Spanish.
				if (Idioma.length()==7) {
					toast("Touch anywhere to begin and Try to Find the Matches");
					
				} else {
					toast("Toca la pantalla para comenzar la partida e encuentra las parejas");
					
				}
			 
 }

 @Override
 public Scene onLoadScene() {
	
	 final Scene scene = new Scene(22);

     scene.setBackground(this.fondo);

     scene.setOnSceneTouchListener(this);
	 scene.setOnAreaTouchListener(this);
    
    // Each sprite's z-index is set to its slot number; onAreaTouched, Destapa and the match check
    // all read it back as the index into Baraja_Faces.
    this.faceF0 = new Sprite(CoordenadaX[0], CoordenadaY[0], this.mFaceTextureRegion);
    this.faceF0.setZIndex(0);
    this.faceF1 = new Sprite(CoordenadaX[1], CoordenadaY[1], this.mFaceTextureRegion);
    this.faceF1.setZIndex(1);
    this.faceF2 = new Sprite(CoordenadaX[2], CoordenadaY[2], this.mFaceTextureRegion);
    this.faceF2.setZIndex(2);
    this.faceF3 = new Sprite(CoordenadaX[3], CoordenadaY[3], this.mFaceTextureRegion);
    this.faceF3.setZIndex(3);
    this.faceF4 = new Sprite(CoordenadaX[4], CoordenadaY[4], this.mFaceTextureRegion);
    this.faceF4.setZIndex(4);
    this.faceF5 = new Sprite(CoordenadaX[5], CoordenadaY[5], this.mFaceTextureRegion);
    this.faceF5.setZIndex(5);
    this.faceF6 = new Sprite(CoordenadaX[6], CoordenadaY[6], this.mFaceTextureRegion);
    this.faceF6.setZIndex(6);
    this.faceF7 = new Sprite(CoordenadaX[7], CoordenadaY[7], this.mFaceTextureRegion);
    this.faceF7.setZIndex(7);
    this.faceF8 = new Sprite(CoordenadaX[8], CoordenadaY[8], this.mFaceTextureRegion);
    this.faceF8.setZIndex(8);
    this.faceF9 = new Sprite(CoordenadaX[9], CoordenadaY[9], this.mFaceTextureRegion);
    this.faceF9.setZIndex(9);
    this.faceF10 = new Sprite(CoordenadaX[10], CoordenadaY[10], this.mFaceTextureRegion);
    this.faceF10.setZIndex(10);
    this.faceF11 = new Sprite(CoordenadaX[11], CoordenadaY[11], this.mFaceTextureRegion);
    this.faceF11.setZIndex(11);
    this.faceF12 = new Sprite(CoordenadaX[12], CoordenadaY[12], this.mFaceTextureRegion);
    this.faceF12.setZIndex(12);
    this.faceF13 = new Sprite(CoordenadaX[13], CoordenadaY[13], this.mFaceTextureRegion);
    this.faceF13.setZIndex(13);
    this.faceF14 = new Sprite(CoordenadaX[14], CoordenadaY[14], this.mFaceTextureRegion);
    this.faceF14.setZIndex(14);
    this.faceF15 = new Sprite(CoordenadaX[15], CoordenadaY[15], this.mFaceTextureRegion);
    this.faceF15.setZIndex(15);
    this.faceF16 = new Sprite(CoordenadaX[16], CoordenadaY[16], this.mFaceTextureRegion);
    this.faceF16.setZIndex(16);
    this.faceF17 = new Sprite(CoordenadaX[17], CoordenadaY[17], this.mFaceTextureRegion);
    this.faceF17.setZIndex(17);
    
    // Each card is both attached and registered; a sprite that is only attached would show but
    // never reach onAreaTouched.
    scene.attachChild(this.faceF0);
    scene.registerTouchArea(this.faceF0);
    scene.attachChild(this.faceF1);
    scene.registerTouchArea(this.faceF1);
    scene.attachChild(this.faceF2);
    scene.registerTouchArea(this.faceF2);
    scene.attachChild(this.faceF3);
    scene.registerTouchArea(this.faceF3);
    scene.attachChild(this.faceF4);
    scene.registerTouchArea(this.faceF4);
    scene.attachChild(this.faceF5);
    scene.registerTouchArea(this.faceF5);
    scene.attachChild(this.faceF6);
    scene.registerTouchArea(this.faceF6);
    scene.attachChild(this.faceF7);
    scene.registerTouchArea(this.faceF7);
    scene.attachChild(this.faceF8);
    scene.registerTouchArea(this.faceF8);
    scene.attachChild(this.faceF9);
    scene.registerTouchArea(this.faceF9);
    scene.attachChild(this.faceF10);
    scene.registerTouchArea(this.faceF10);
    scene.attachChild(this.faceF11);
    scene.registerTouchArea(this.faceF11);
    scene.attachChild(this.faceF12);
    scene.registerTouchArea(this.faceF12);
    scene.attachChild(this.faceF13);
    scene.registerTouchArea(this.faceF13);
    scene.attachChild(this.faceF14);
    scene.registerTouchArea(this.faceF14);
    scene.attachChild(this.faceF15);
    scene.registerTouchArea(this.faceF15);
    scene.attachChild(this.faceF16);
    scene.registerTouchArea(this.faceF16);
    scene.attachChild(this.faceF17);
    scene.registerTouchArea(this.faceF17);
    
    // Both particle systems are created, attached, disabled and detached here so the fields are
    // non-null when the first match disables and detaches them before building new ones.
    particleEmitterB = new CircleOutlineParticleEmitter(CAMERA_WIDTH * 0.5f, CAMERA_HEIGHT * 0.5f, 70);
    particleSystemB = new ParticleSystem(this.particleEmitterB, 40, 400, 50,this.mBTextureRegion);
		scene.attachChild(this.particleSystemB);
		particleSystemB.setParticlesSpawnEnabled(false); 
		scene.detachChild(particleSystemB);
		
    particleEmitterA = new CircleOutlineParticleEmitter(CAMERA_WIDTH * 0.5f, CAMERA_HEIGHT * 0.5f, 70);
    particleSystemA = new ParticleSystem(this.particleEmitterA, 40, 400, 50,this.mATextureRegion);
		scene.attachChild(this.particleSystemA);
		particleSystemA.setParticlesSpawnEnabled(false); 
		scene.detachChild(particleSystemA);

	// Keeps move and up events bound to the area that got the down event; the handler acts only on
	// down events.
	scene.setTouchAreaBindingEnabled(true);

	// The deck is dealt before the scene is returned, so the first touch already sees a shuffled
	// layout.
	comienzapuzzle();
	return scene;
 }

 @Override
 public void onLoadComplete() {


	 
 }
 
 
 
 
 
@Override
public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
		Scene.ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	
	// Every registered touch area here is a Sprite, so the cast holds; Z is the touched card's
	// slot number.
	final Sprite face=(Sprite) pTouchArea;
	final int Z=face.getZIndex();
	
	final Scene scene = this.mEngine.getScene();
		
	if(pSceneTouchEvent.isActionDown())
    	{
		// Z above 20 marks a matched card, whose z-index was set to 100, so matched cards ignore
		// touches; pausado blocks every card during the mismatch delay.
		if (!pausado&&Z<=20) {
			turno++;
			// Touching the already revealed first card again counts a turn but reveals nothing and
			// does not flip buscando.
			if (buscando&&Z==this.SpriteFaceA.getZIndex()) {
				
			} else {
				
			SonidoA.play();
		    // The face-down sprite is swapped for a revealed one at the same spot with the same
		    // slot number; Destapa must run before buscando flips, since it uses buscando to pick
		    // first or second card.
		    removeFace(face);
			Destapa(face.getX(),face.getY(),Z);
		
		//-------------------EXITO-------------------------
			if (buscando) {
				// Compares the pair ids of the two revealed slots; for example slots 2 and 11 both
				// holding id 5 are a match.
				if (Baraja_Faces[SpriteFaceA.getZIndex()]==Baraja_Faces[SpriteFaceB.getZIndex()]) {
					SonidoB.play();
					aciertos++;
					// 100 lifts both cards out of the Z<=20 gate so they can no longer be touched;
					// their slot numbers are not needed after the comparison.
					SpriteFaceA.setZIndex(100);
					SpriteFaceB.setZIndex(100);
					if (aciertos>=9) {
						Victoria();
					}
					// The previous burst is stopped and detached before a new system replaces the
					// field, spawning 180 to 280 particles per second with at most 280 alive.
					particleSystemA.setParticlesSpawnEnabled(false); 
					scene.detachChild(particleSystemA);
					particleSystemA = new ParticleSystem(particleEmitterA, 180, 280, 280,mATextureRegion);
					// The emitter circle is centred 48 units right of and below the card's
					// top-left corner.
					particleEmitterA.setCenter(SpriteFaceA.getX()+48, SpriteFaceA.getY()+48);
					particleSystemA.addParticleInitializer(new ColorInitializer(1, 1, 0));
					particleSystemA.addParticleInitializer(new AlphaInitializer(1));
					particleSystemA.addParticleInitializer(new VelocityInitializer(-40, 40, -40, 40));
					particleSystemA.addParticleInitializer(new RotationInitializer(0, 360));
					// Particles grow from 0.7 to 2 times size over their first 0.4 seconds, the
					// next modifier scales from 1 to 0.1 between 0.6 and 0.9 seconds, and each
					// particle expires after a random 0.1 to 0.6 seconds.
					particleSystemA.addParticleModifier(new ScaleModifier(.7f, 2, 0, .4f));
					particleSystemA.addParticleModifier(new ScaleModifier(1, .1f, .6f, .9f));
					particleSystemA.addParticleModifier(new ExpireModifier(.1f, .6f));

												
					scene.attachChild(particleSystemA);
				
					particleSystemB.setParticlesSpawnEnabled(false); 
					scene.detachChild(particleSystemB);
					particleSystemB = new ParticleSystem(particleEmitterB, 180, 280, 280,mBTextureRegion);
					particleEmitterB.setCenter(SpriteFaceB.getX()+48, SpriteFaceB.getY()+48);
					particleSystemB.addParticleInitializer(new ColorInitializer(1, 1, 0));
					particleSystemB.addParticleInitializer(new AlphaInitializer(1));
					particleSystemB.addParticleInitializer(new VelocityInitializer(-40, 40, -40, 40));
					particleSystemB.addParticleInitializer(new RotationInitializer(0, 360));
					particleSystemB.addParticleModifier(new ScaleModifier(.7f, 2, 0, .4f));
					particleSystemB.addParticleModifier(new ScaleModifier(1, .1f, .6f, .9f));
					particleSystemB.addParticleModifier(new ExpireModifier(.1f, .6f));
					
					scene.attachChild(particleSystemB);
					
					// Detaching and reattaching moves both cards to the end of the child list, so
					// they are drawn over the particle systems attached just before.
					scene.detachChild(SpriteFaceA);
					scene.attachChild(SpriteFaceA);
					
					scene.detachChild(SpriteFaceB);
					scene.attachChild(SpriteFaceB);
					
					// After 1.1 seconds this one-shot timer stops and detaches whichever burst
					// systems the fields hold at that moment, then unregisters itself.
					scene.registerUpdateHandler(new TimerHandler(1.1f, false,new ITimerCallback()
					{
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler)
                        {
							particleSystemA.setParticlesSpawnEnabled(false); 
							scene.detachChild(particleSystemA);
							particleSystemB.setParticlesSpawnEnabled(false); 
							scene.detachChild(particleSystemB);
							scene.unregisterUpdateHandler(pTimerHandler);
							
                        }
					}));
		
					
		//-------------------FALLO-------------------------------			
		} else {
			
					// Blocks all card touches until the timer below turns both cards back.
					pausado = true;

					scene.registerUpdateHandler(new TimerHandler(1.2f, new ITimerCallback()
					{
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler)
                        {
                                scene.unregisterUpdateHandler(pTimerHandler);
                                
                                // Both revealed sprites are replaced by new face-down sprites at
                                // the same positions and slot numbers, so they can be revealed
                                // again; buscando was already reset to false after the second
                                // reveal.
                                removeFace(SpriteFaceA);
                          		removeFace(SpriteFaceB);
                          		
              					Tapa(SpriteFaceA.getX(), SpriteFaceA.getY(),SpriteFaceA.getZIndex());
              					Tapa(SpriteFaceB.getX(), SpriteFaceB.getY(),SpriteFaceB.getZIndex());
              					pausado = false;

                        }
					}));
						
		
				}
		
	
			
			} 
	    // Flips between waiting for a first and a second card; it runs only when a card was
	    // actually revealed.
	    buscando =!buscando;		
		}
		
		}
		
		}
	
	// The touch is always reported as handled.
	return true;
	
}




 /**
  * Fills the coordinates row by row, slot pn = j*nx + i, using integer division; with nx 6 and ny
  * 3, slot 7 (i 1, j 1) gets x 1*800/6+4 = 137 and y 1*480/3+15 = 175. It stops after nx*ny slots,
  * which must fit the 19 array entries.
  */
 private void fijacoordenadas(int nx,int ny){
	int i=0;
	int j=0;
	int pn=0;
    do {

    	CoordenadaX[pn]= i*CAMERA_WIDTH/nx+4;
    	CoordenadaY[pn]= j*CAMERA_HEIGHT/ny+15;
    	
    	i++;
    	pn++;
    	if(i>=nx){
    		j++;
    		i=0;
    		if(j>=ny){
    			break;
    		}
    	}
    } while(true);    
}
 
 
 /**
  * Resets the counters and reshuffles both the letter mapping and the slot layout for a new deal.
  */
 private void comienzapuzzle(){
		turno=0;
		aciertos=0;

		int n =26;
		int i;
		
		// Starts Array
			i = 0;
			// Starts from the identity mapping so that the swaps below yield a permutation of 0 to
			// 25.
			do {
				Baraja_Letras[i] = i;
			}
		    while (++i < n);
				
			
			Random mRnd = new Random();
			
			int j = mRnd.nextInt(n);
			
			i = 0;
		    // Swaps each position with a random one; since only swaps occur, every letter index
		    // still appears once.
		    do {
				j = mRnd.nextInt(n);
		  int k = Baraja_Letras[j];
		  Baraja_Letras[j] = Baraja_Letras[i];
		  Baraja_Letras[i] = k;
		  }
		  while (++i < n);
		    	   
		    desordena();
	 }

	 /**
	  * Shuffles the 18 slots the same way, so each pair id still sits in exactly two slots.
	  */
	 private void desordena(){
	
		int n = 18;
		int i;
		
			Random mRnd = new Random();
			
			int j = mRnd.nextInt(n);

			i = 0;
		    do {
				j = mRnd.nextInt(n);
		  int k = Baraja_Faces[j];
		  Baraja_Faces[j] = Baraja_Faces[i];
		  Baraja_Faces[i] = k;
		  }
		  while (++i < n);
			
		    	     
	 }

 
 

 /**
  * showDialog has to run on the UI thread while the caller runs on the update thread, so the
  * applause and dialog are posted there; the turn count travels as the dialog id.
  */
 private void Victoria(){
	 runOnUiThread(new Runnable() {
			@Override public void run() {

				SonidoVV.play();
				showDialog( turno );
			
     	       }});

 
 
 }

/**
 * Builds the revealed card for slot z from gfx/a plus a letter; if Baraja_Faces[z] is 3 and
 * Baraja_Letras[3] is 2, the file is gfx/ac.png, so both cards of a pair load the same image.
 */
private void Destapa (float px,float py,int z){
	final Scene scene = this.mEngine.getScene();
	String alfapng = "gfx/a"+Letras_Array[Baraja_Letras[Baraja_Faces[z]]]+".png";
	
	 
		 // Each call allocates and loads a new texture and overwrites mTexture and
		 // mFaceTextureRegion.
		 this.mTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		 this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, alfapng, 0, 0);
		 this.mEngine.getTextureManager().loadTexture(this.mTexture);
		
		
	// The sprite becomes SpriteFaceB when a first card is already showing, otherwise SpriteFaceA.
	if (buscando) {
		SpriteFaceB = new Sprite (px,py ,this.mFaceTextureRegion);
		SpriteFaceB.setZIndex(z);
		scene.attachChild(SpriteFaceB);
		scene.registerTouchArea(SpriteFaceB);
	} else {
		SpriteFaceA = new Sprite (px,py ,this.mFaceTextureRegion);
		SpriteFaceA.setZIndex(z);
		scene.attachChild(SpriteFaceA);
		scene.registerTouchArea(SpriteFaceA);
	}
	
	 
}
 /**
  * Covers slot z with a new card-back sprite carrying the slot number as z-index and registered
  * for touch, so it can be revealed on a later turn.
  */
 private void Tapa (float px,float py,int z){
		final Scene scene = this.mEngine.getScene();
		
		 
			 this.mTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			 this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/fondoaa.png", 0, 0);
			 this.mEngine.getTextureManager().loadTexture(this.mTexture);
			
			Sprite faceC = new Sprite (px,py ,this.mFaceTextureRegion);
			faceC.setZIndex(z);
			scene.attachChild(faceC);
			scene.registerTouchArea(faceC);
		 
		 	
}
 

 
 /**
  * Unregistering along with detaching keeps a removed card from reaching onAreaTouched.
  */
 private void removeFace(final Sprite _face) {
		final Scene scene = this.mEngine.getScene();
		scene.unregisterTouchArea(_face);
		scene.detachChild(_face);
		
	} 
	
	
	/**
	 * The id argument is the turn count from Victoria; the score is 1000 minus 10 per touch, so 30
	 * touches give 700, and any result of zero or less becomes 10. Clearing 18 cards takes at
	 * least 18 touches, for 820.
	 */
	@Override
	protected Dialog onCreateDialog( int turno  ) {
		
		final Dialog dialog = new Dialog(this);
		int puntuacion = (1000-(turno*10));
		if (puntuacion<=0) {
			puntuacion =10;
		}
		
		dialog.setContentView(R.layout.dialogo);
		dialog.setCanceledOnTouchOutside(false);
		// The back key can dismiss the dialog, but a touch outside it cannot.
		dialog.setCancelable(true);


		ImageView imageVV = dialog.findViewById(R.id.imagendialogo);
		imageVV.setImageResource(R.drawable.botonpuzzle1);
		
		if (Idioma.length()==7) {
			dialog.setTitle(" Ok, Well done. Your score is "+puntuacion+" points!.");
			
		} else {
			dialog.setTitle("¡Bien hecho!. Has conseguido "+puntuacion+" puntos.");
		}
		 
		// Tapping the image closes the dialog and ends the activity.
		imageVV.setOnClickListener(new View.OnClickListener() {
			   
			@Override
	        public void onClick(View v) {
	            dialog.cancel();
	            finish();
	        }
		});
		
	
			return dialog;
	 }
	 
	
	
	/**
	 * Posts the toast to the UI thread so it can be called from engine callbacks.
	 */
	private void toast(final String pMessage) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(memory.this, pMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}

/**
 * Background touches are not consumed and have no effect; only card touches drive the game.
 */
@Override
public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
	return false;
}
 
 
 
 
}
