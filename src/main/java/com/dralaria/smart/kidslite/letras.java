/*
 * Runs a landscape letter-matching game on AndEngine with Box2D physics: the 26 letters are
 * shuffled into a target order, and a picture for the current target letter is drawn at (posX,
 * posY). A down-touch that reaches the scene listener spawns the next letter cube in alphabetical
 * order, plays that letter's sound and lets the cube fall under accelerometer-driven gravity
 * inside four edge walls. A touched cube is dragged by a mouse joint, and on release alfabeto
 * checks the cube's letter, recovered from its z-index, and the release point against the current
 * target. A match removes the cube and shows the next target, and the 26th match opens a dialog
 * whose image closes the activity. The LENGUA intent extra chooses English or Spanish prompts and
 * sounds.
 */
package com.dralaria.smart.kidslite;

import android.app.Dialog;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Serves as its own scene-touch, area-touch and accelerometer listener, so all game state lives in
 * these fields; touch callbacks run on the engine's update thread (see onLoadEngine), which is why
 * UI work is posted with runOnUiThread.
 */
public class letras extends BaseGameActivity implements IAccelerometerListener, Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * Density, elasticity and friction are all 0.01, so cubes are very light, barely bounce and
	 * slide easily; the drag force in createMouseJoint scales with this small mass.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.01f, 0.01f, 0.01f);

	// ===========================================================
	// Fields
	// ===========================================================
	RepeatingSpriteBackground      fondo;

	/**
	 * Replaced by a fresh texture and region on every spawn in addFace, so these always hold the
	 * most recently created cube's image.
	 */
	private Texture mTexture;
	private TextureRegion mFaceTextureRegion;
	/**
	 * Created in onLoadScene; onSceneTouchEvent checks it for null before using it.
	 */
	private PhysicsWorld mPhysicsWorld;

	/**
	 * Number of cubes spawned so far, which is also the alphabet index of the next cube to spawn
	 * (0 = a); capped at 26 in addFace.
	 */
	private int mFaceCount = 0;
	/**
	 * Bodyless anchor used as bodyA of every mouse joint; a default BodyDef makes it a static
	 * body.
	 */
	private Body mGroundBody;
	/**
	 * The single drag joint in progress, or null; onAreaTouched creates one only when none exists,
	 * so only one cube can be dragged at a time.
	 */
	private MouseJoint mMouseJointActive;
	private Texture mTextureA;
    private TextureRegion mFaceTextureRegionA;
    /**
     * Top-left pixel corner of the target picture; alfabeto measures drop distance from this
     * point.
     */
    private int posX = 336;
    private int posY = 35;
    private Sound SonidoA;
    private Sound SonidoB;
    private Sound SonidoC;
    private Sound SonidoD;
    private Sound SonidoE;
    private Sound SonidoF;
    private Sound SonidoG;
    private Sound SonidoH;
    private Sound SonidoI;
    private Sound SonidoJ;
    private Sound SonidoK;
    private Sound SonidoL;
    private Sound SonidoM;
    private Sound SonidoN;
    private Sound SonidoO;
    private Sound SonidoP;
    private Sound SonidoQ;
    private Sound SonidoR;
    private Sound SonidoS;
    private Sound SonidoT;
    private Sound SonidoU;
    private Sound SonidoV;
    private Sound SonidoW;
    private Sound SonidoX;
    private Sound SonidoY;
    private Sound SonidoZ;
    /**
     * Played after each correct match except the last one.
     */
    private Sound SonidoOK;
    /**
     * Played only on the final, 26th match, just before the completion dialog.
     */
    private Sound SonidoVV;
    /**
     * Index into Baraja_Array of the current target letter, running from 0 to 25.
     */
    private int mAlfaCount = 0;
    /**
     * Overwritten in onLoadResources by the LENGUA extra; only its length is ever tested.
     */
    private String Idioma = "ENGLISH";
    /**
     * Filled in onLoadScene with a shuffled permutation of 0..25; entry k is the alphabet index of
     * the k-th target.
     */
    private int[] Baraja_Array = new int [26];
    /**
     * Maps an alphabet index to the letter used in target image file names.
     */
    private String[] Letras_Array = new String [] {"a","b","c","d","e","f","g","h","i","j","k","l","m","n",
    		                                       "o","p","q","r","s","t","u","v","w","x","y","z"};

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		// The 800x480 camera fixes the world size; walls, cube centering and target coordinates
		// are all in these pixels.
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // The first argument requests fullscreen, and the ratio policy letterboxes to keep the
        // 800:480 aspect ratio on any screen.
        final EngineOptions engineOptions = new EngineOptions (true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
               
        // Delivers touch events on the update thread so the handlers can create and destroy Box2D
        // joints and bodies without racing the physics step.
        engineOptions.getTouchOptions().setRunOnUpdateThread(true);
        // Required for SoundFactory to load the letter sounds below.
        engineOptions.setNeedsSound(true);
        
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		// Tiles the floor image across the whole camera area as the scene background.
		fondo = new RepeatingSpriteBackground(CAMERA_WIDTH,CAMERA_HEIGHT,this.mEngine.getTextureManager(),
                   new AssetTextureSource(this,"gfx/suelo0.jpg"));

		// Preloads the first cube image; addFace later replaces both the texture and the region
		// for each cube.
		this.mTexture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cuboa.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTexture);

		// 128x128 texture shared by every target picture; the target letter's image is written
		// into it in onLoadScene and addFaceA.
		this.mTextureA = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegionA = TextureRegionFactory.createFromAsset(this.mTextureA, this, "gfx/aa.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureA);

		
		// Routes tilt changes to onAccelerometerChanged, which drives physics gravity.
		enableAccelerometerSensor(this);

        // The starting Intent must carry extras with a LENGUA string, since the result is used
        // without a null check.
        Idioma = getIntent().getExtras().getString("LENGUA");

		// A seven-character value such as the default ENGLISH selects English prompts and the
		// e-prefixed sound files; any other length selects Spanish.
		if (Idioma.length()==7) {
		   toast("Drag the initial letter of the drawing until it coincides");
		   try {
			     // Sound k is played in addFace when the k-th letter's cube spawns.
			     this.SonidoA=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ea.mp3");
			     this.SonidoB=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/eb.mp3");
			     this.SonidoC=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ec.mp3");
			     this.SonidoD=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ed.mp3");
			     this.SonidoE=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ee.mp3");
			     this.SonidoF=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ef.mp3");
			     this.SonidoG=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/eg.mp3");
			     this.SonidoH=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/eh.mp3");
			     this.SonidoI=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ei.mp3");
			     this.SonidoJ=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ej.mp3");
			     this.SonidoK=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ek.mp3");
			     this.SonidoL=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/el.mp3");
			     this.SonidoM=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/em.mp3");
			     this.SonidoN=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/en.mp3");
			     this.SonidoO=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/eo.mp3");
			     this.SonidoP=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ep.mp3");
			     this.SonidoQ=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/eq.mp3");
			     this.SonidoR=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/er.mp3");
			     this.SonidoS=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/es.mp3");
			     this.SonidoT=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/et.mp3");
			     this.SonidoU=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/eu.mp3");
			     this.SonidoV=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ev.mp3");
			     this.SonidoW=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ew.mp3");
			     this.SonidoX=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ex.mp3");
			     this.SonidoY=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ey.mp3");
				 this.SonidoZ=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ez.mp3");				 
				 // The match and applause sounds share the same files in both languages.
				 this.SonidoOK=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ok1.mp3");
				 this.SonidoVV=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/applause2.mp3");

				 } catch (IOException e) { }
				} 	
	    else {
	    	   toast("Arrastra la letra inicial del Dibujo hasta hacerlo coincidir");
	    	   try {
			        // Spanish sounds use the bare letter as the file name.
			        this.SonidoA=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/a.mp3");
			        this.SonidoB=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/b.mp3");
			        this.SonidoC=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/c.mp3");
			        this.SonidoD=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/d.mp3");
			        this.SonidoE=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/e.mp3");
			        this.SonidoF=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/f.mp3");
			        this.SonidoG=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/g.mp3");
			        this.SonidoH=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/h.mp3");
			        this.SonidoI=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/i.mp3");
			        this.SonidoJ=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/j.mp3");
			        this.SonidoK=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/k.mp3");
			        this.SonidoL=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/l.mp3");
			        this.SonidoM=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/m.mp3");
			        this.SonidoN=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/n.mp3");
			        this.SonidoO=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/o.mp3");
			        this.SonidoP=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/p.mp3");
			        this.SonidoQ=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/q.mp3");
			        this.SonidoR=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/r.mp3");
			        this.SonidoS=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/s.mp3");
			        this.SonidoT=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/t.mp3");
			        this.SonidoU=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/u.mp3");
			        this.SonidoV=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/v.mp3");
			        this.SonidoW=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/w.mp3");
			        this.SonidoX=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/x.mp3");
			        this.SonidoY=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/y.mp3");
					this.SonidoZ=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/z.mp3");
					this.SonidoOK=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/ok1.mp3");
					this.SonidoVV=SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sfx/applause2.mp3");

		            } catch (IOException e) { } 	

	    }
	}

	@Override
	public Scene onLoadScene() {
		
		// Starts from the identity order 0..25 before shuffling.
		for (int i=0; i<26; i++) {
			  Baraja_Array[i] = i;
        }	

		// Barajar el orden de las letras
		Random mRnd = new Random();
		int f = mRnd.nextInt(26);
        
		// Swaps each position with a random one, so the result is always a permutation; e.g. i=0,
		// f=3 turns 0,1,2,3 into 3,1,2,0.
		for (int i=0; i<26; i++) {
			  f = mRnd.nextInt(26);
			  int j = Baraja_Array[f];
			  Baraja_Array[f] = Baraja_Array[i];
			  Baraja_Array[i] = j;			  
        }	

		
		
              // Only one layer is created, so getFirstChild and getLastChild below both return the
              // same layer, which holds walls, cubes and targets.
              final Scene scene = new Scene(1);
              scene.setBackground(fondo);


		scene.setOnSceneTouchListener(this);
		scene.setOnAreaTouchListener(this);
		// Initial gravity points down the screen (positive y) until the first accelerometer
		// reading replaces it.
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);

		this.mGroundBody = this.mPhysicsWorld.createBody(new BodyDef());

          // Four 2-pixel rectangles along the screen edges act as walls so cubes cannot leave the
          // visible area.
          final Shape ground = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2);
          final Shape roof = new Rectangle(0, 0, CAMERA_WIDTH, 2);
          final Shape left = new Rectangle(0, 0, 2, CAMERA_HEIGHT);
          final Shape right = new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT);
		
          // Zero density makes the walls massless, which is what static bodies need.
          final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, left, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, right, BodyDef.BodyType.StaticBody, wallFixtureDef);

		scene.getFirstChild().attachChild(ground);
		scene.getFirstChild().attachChild(roof);
		scene.getFirstChild().attachChild(left);
		scene.getFirstChild().attachChild(right);

		// Registering the world makes the scene step the physics simulation every frame.
		scene.registerUpdateHandler(this.mPhysicsWorld);

		// Fondo alfabeto
        String alfapng="gfx/a"+Letras_Array[Baraja_Array[mAlfaCount]]+".png";
		// The first target comes from the shuffled order; e.g. if Baraja_Array[0] is 3 the image
		// is gfx/ad.png.
		this.mFaceTextureRegionA = TextureRegionFactory.createFromAsset(this.mTextureA, this, alfapng, 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureA);
		// The first target is not registered as a touch area, so it cannot be dragged.
		final Sprite faceA = new Sprite(posX, posY, this.mFaceTextureRegionA);
		scene.getLastChild().attachChild(faceA);
		


        return scene;
	}

	@Override
	public void onLoadComplete() {
	    // Lets the engine trigger device vibration once loading has finished.
	    this.mEngine.enableVibrator(this);
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		// Ignores touches until onLoadScene has built the physics world.
		if(this.mPhysicsWorld != null) {
			switch(pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// Each down-touch spawns the next cube at the screen center; the touch
					// position is passed but addFace does not use it.
					this.addFace(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
					return true;
				case TouchEvent.ACTION_MOVE:
					if(this.mMouseJointActive != null) {
						// Touch coordinates are in pixels, and joint targets are in physics units.
						final Vector2 vec = Vector2Pool.obtain(pSceneTouchEvent.getX() / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, pSceneTouchEvent.getY() / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
						// Pulls the grabbed cube toward the finger; the pooled vector is returned
						// right after use.
						this.mMouseJointActive.setTarget(vec);
						Vector2Pool.recycle(vec);
					}
					return true;
				// Releasing anywhere ends the drag, even when the finger is no longer over the
				// cube.
				case TouchEvent.ACTION_UP:
					if(this.mMouseJointActive != null) {
						this.mPhysicsWorld.destroyJoint(this.mMouseJointActive);
						this.mMouseJointActive = null;
					}
					return true;
			}
		}
		return false;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		// Only cubes are registered as touch areas (see addFace), so the cast always receives a
		// cube sprite.
		final Sprite face = (Sprite)pTouchArea;
		final Scene scene = this.mEngine.getScene();
		
		if(pSceneTouchEvent.isActionDown()) {
                // Detaching and reattaching moves the cube to the end of the layer's children so
                // it draws above the others while dragged.
                scene.getLastChild().detachChild(face);
                scene.getLastChild().attachChild(face);
				            	
			if(this.mMouseJointActive == null) {
				this.mMouseJointActive = this.createMouseJoint(face, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			return true;
		} else if(pSceneTouchEvent.isActionUp()) {
			// The joint is destroyed before matching so a removed cube's body is no longer tied to
			// a joint.
			if(this.mMouseJointActive != null) {
				this.mPhysicsWorld.destroyJoint(this.mMouseJointActive);
				this.mMouseJointActive = null;
			}
			// Buscamos Fixtura con AlfabetoA
			alfabeto(face, pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			return true;
		}

		return false;
	}

	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {
		// Axes are swapped because the activity runs in landscape, so the sensor's y reading
		// becomes horizontal gravity and x becomes vertical.
		final Vector2 gravity = Vector2Pool.obtain(pAccelerometerData.getY(), pAccelerometerData.getX());
		this.mPhysicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public MouseJoint createMouseJoint(final IShape pFace, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// addFace stores the cube's Box2D body as the sprite's user data.
		final Body body = (Body)pFace.getUserData();
		final MouseJointDef mouseJointDef = new MouseJointDef();

		// Converts the touch offset from the sprite center into meters; e.g. a touch at (48,16) on
		// a 64-pixel cube gives (16,-16) pixels, divided by the pixel-to-meter ratio.
		final Vector2 localPoint = Vector2Pool.obtain((pTouchAreaLocalX - pFace.getWidth() * 0.5f) / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, (pTouchAreaLocalY - pFace.getHeight() * 0.5f) / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
		// Moves the anchor body to the offset point; bodyA only serves as the joint's static
		// reference.
		this.mGroundBody.setTransform(localPoint, 0);

		mouseJointDef.bodyA = this.mGroundBody;
		mouseJointDef.bodyB = body;
		// High damping and 30 Hz stiffness make the cube track the finger closely with little
		// wobble.
		mouseJointDef.dampingRatio = 0.95f;
		mouseJointDef.frequencyHz = 30;
		// The pull limit is 100 times the body's mass, so heavier cubes get proportionally more
		// force.
		mouseJointDef.maxForce = (100.0f * body.getMass());
		mouseJointDef.collideConnected = true;

		// Starting the target at the grabbed point's world position keeps the cube from jumping
		// when the drag begins.
		mouseJointDef.target.set(body.getWorldPoint(localPoint));
		Vector2Pool.recycle(localPoint);

		return (MouseJoint) this.mPhysicsWorld.createJoint(mouseJointDef);
	}

	/**
	 * Spawns the next letter cube at the screen center, plays that letter's sound and gives it a
	 * dynamic physics body and a touch area; does nothing once all 26 exist.
	 */
	private void addFace(final float pX, final float pY) {

	    final Scene scene = this.mEngine.getScene();
	    
		// After the 26th spawn this guard stops every later touch from adding cubes.
		if (this.mFaceCount != 26) {

			// Each cube gets its own 64x64 texture so earlier cubes keep their images when the
			// region is replaced.
			this.mTexture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			// Case k loads the image and plays the sound for the k-th letter, since mFaceCount is
			// the alphabet index of the cube being made.
			switch (this.mFaceCount) {
			case 0:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cuboa.png", 0, 0);
				SonidoA.play();
				break;
			case 1:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubob.png", 0, 0);
				SonidoB.play();
				break;
			case 2:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cuboc.png", 0, 0);
				SonidoC.play();
				break;
			case 3:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubod.png", 0, 0);
				SonidoD.play();
				break;
			case 4:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cuboe.png", 0, 0);
				SonidoE.play();
				break;
			case 5:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubof.png", 0, 0);
				SonidoF.play();
				break;
			case 6:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubog.png", 0, 0);
				SonidoG.play();
				break;
			case 7:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cuboh.png", 0, 0);
				SonidoH.play();
				break;
			case 8:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cuboi.png", 0, 0);
				SonidoI.play();
				break;
			case 9:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cuboj.png", 0, 0);
				SonidoJ.play();
				break;
			case 10:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubok.png", 0, 0);
				SonidoK.play();
				break;
			case 11:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubol.png", 0, 0);
				SonidoL.play();
				break;
			case 12:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubom.png", 0, 0);
				SonidoM.play();
				break;
			case 13:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubon.png", 0, 0);
				SonidoN.play();
				break;
			case 14:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cuboo.png", 0, 0);
				SonidoO.play();
				break;
			case 15:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubop.png", 0, 0);
				SonidoP.play();
				break;
			case 16:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cuboq.png", 0, 0);
				SonidoQ.play();
				break;
			case 17:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubor.png", 0, 0);
				SonidoR.play();
				break;
			case 18:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubos.png", 0, 0);
				SonidoS.play();
				break;
			case 19:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubot.png", 0, 0);
				SonidoT.play();
				break;
			case 20:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubou.png", 0, 0);
				SonidoU.play();
				break;
			case 21:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubov.png", 0, 0);
				SonidoV.play();
				break;
			case 22:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubow.png", 0, 0);
				SonidoW.play();
				break;
			case 23:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cubox.png", 0, 0);
				SonidoX.play();
				break;
			case 24:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cuboy.png", 0, 0);
				SonidoY.play();
				break;
			case 25:
				this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/cuboz.png", 0, 0);
				SonidoZ.play();
				break;
			}

			// Incremented before setZIndex, so the cube for alphabet index k gets z-index k+1;
			// alfabeto subtracts 1 to recover the letter.
			this.mFaceCount++;
			// Centers the image on screen; a 64-pixel image gives (800-64)/2 = 368 and (480-64)/2
			// = 208.
			final int centerX = (CAMERA_WIDTH - this.mFaceTextureRegion.getWidth()) / 2;
			final int centerY = (CAMERA_HEIGHT - this.mFaceTextureRegion.getHeight()) / 2;

        	
			// The texture must be loaded before the sprite can render its region.
			this.mEngine.getTextureManager().loadTexture(this.mTexture);
			
			final Sprite face = new Sprite(centerX, centerY, this.mFaceTextureRegion);       // Textura Cubo
			           face.setZIndex(this.mFaceCount);
			           
			final SequenceEntityModifier EntityModifier;
			
			// Disminucion de tamaño al aparecer
			EntityModifier = new SequenceEntityModifier(new ScaleModifier(1.2f, 5, 1));
                                                           
              		
            // Shrinks the cube from 5x to normal size over 1.2 seconds as it appears.
            face.registerEntityModifier(EntityModifier);

            scene.getLastChild().attachChild(face);

			// The body takes the sprite's position and size, so the sprite must be placed before
			// this call.
			final Body body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, face, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
			
			// createMouseJoint and removeFace rely on this link from sprite to body.
			face.setUserData(body);
			
			// Makes the cube draggable through onAreaTouched.
			scene.registerTouchArea(face);

			// Copies the body's position and rotation onto the sprite every physics step.
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body, true, true));
			
		}
		
	}

	/**
	 * Shows the next target picture, chosen by mAlfaCount through the shuffled order, at the same
	 * spot as the previous ones, with a spin-in animation.
	 */
	private void addFaceA() {

	    final Scene scene = this.mEngine.getScene();

	    // Builds the path the same way as in onLoadScene, after alfabeto has already advanced
	    // mAlfaCount.
	    String alfapng="gfx/a"+Letras_Array[Baraja_Array[mAlfaCount]]+".png";
		this.mFaceTextureRegionA = TextureRegionFactory.createFromAsset(this.mTextureA, this, alfapng, 0, 0);

        
		// The new target is attached on top of the earlier ones and is not a touch area.
		final Sprite faceA = new Sprite(posX, posY, this.mFaceTextureRegionA);       // Textura Fondo
                    // Z-index 26 is one above the highest cube z-index.
                    faceA.setZIndex(26);

        scene.getLastChild().attachChild(faceA);
		final SequenceEntityModifier EntityModifier;
		
		// Disminucion de tamaño y rotacion
		
		EntityModifier =
				new SequenceEntityModifier(new ParallelEntityModifier(new ScaleModifier(2, 5, 1),
						                                              new RotationModifier(2,360,0)));
                                   			
    	// Scales from 5x to 1x and rotates from 360 to 0 degrees at the same time, both over 2
    	// seconds.
    	faceA.registerEntityModifier(EntityModifier);
	}

	
	
	/**
	 * Takes a matched cube out of play: starts a shrink animation, then drops its physics body,
	 * its touch area and its place in the layer.
	 */
	private void removeFace(final Sprite pFace) {
		
		final Scene scene = this.mEngine.getScene();

        final SequenceEntityModifier EntityModifier;
		
		// Disminucion de tamaño
		EntityModifier = new SequenceEntityModifier(new ScaleModifier(0.8f, 1, 0));
                                                           
              		
        // Shrinks from full size to nothing over 0.8 seconds.
        pFace.registerEntityModifier(EntityModifier);

        scene.getLastChild().attachChild(pFace);


        // The connector must be found before it is unregistered, because the body to destroy is
        // read from it.
        final PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(pFace);
            
		this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
		this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());

        // Unregistering the touch area stops a removed cube from receiving further touches.
        scene.unregisterTouchArea(pFace);
		
		scene.getLastChild().detachChild(pFace);
		
	}

	/**
	 * Decides whether a dropped cube matches the current target: its letter must equal the target
	 * letter and the drop point must lie within 128 pixels of the target corner.
	 */
	private void alfabeto(Sprite pFace, float pX, float pY) {
		
		// The 32-pixel shift gives the cube's top-left corner, assuming a 64-pixel cube centered
		// on the finger; e.g. a drop at (400,99) gives (32,32) from (336,35), a distance of about
		// 45.
		double dist = Math.sqrt((pX-32-posX)*(pX-32-posX)+(pY-32-posY)*(pY-32-posY));
		
		// Z-index minus 1 is the cube's alphabet index (see addFace), compared with the target
		// letter from the shuffled order.
		if (pFace.getZIndex()-1==Baraja_Array[mAlfaCount]&& dist<=128) {

		     removeFace(pFace);
		     	
			 // mAlfaCount reaches 25 on the 26th target, so this branch ends the game instead of
			 // advancing.
			 if (mAlfaCount>=25) {
				 SonidoVV.play();
				 // Volver al Menu (notificacion)
				 acierto();
			 }
			 else {
				 // Advances before addFaceA so the next target image is drawn for the new index.
				 mAlfaCount++;
				 SonidoOK.play();
			     addFaceA();
			 }
	    }	   
	}

	/**
	 * Posts showDialog to the UI thread because matches are detected on the engine's update
	 * thread.
	 */
	private void acierto() {
		runOnUiThread( new Runnable() {
			@Override
			public void run() {
				showDialog(0);				
			}
		});
	}
	
	/**
	 * The id is ignored, so any id builds the completion dialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id){
		
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialogo);
		// Outside taps cannot dismiss it, but the back key can; only the image tap also finishes
		// the activity.
		dialog.setCanceledOnTouchOutside(false);
	    dialog.setCancelable(true);
		
		ImageView imageVV = dialog.findViewById(R.id.imagendialogo);
		imageVV.setImageResource(R.drawable.botonletras1);
		
		// Uses the same seven-character language test as onLoadResources.
		if (Idioma.length()==7){
		dialog.setTitle(" You are the best!. You´ve got to solve all the Alphabet");
		}		
		else{
		dialog.setTitle("¡Eres el mejor!. ¡Has conseguido resolver todo el Alfabeto!");
		}
					
		imageVV.setOnClickListener(new View.OnClickListener(){
		    @Override
			public void onClick(View v) {
			// Closes the dialog and then the game activity, returning to whatever started it.
			dialog.cancel();
		    finish();
		    }
		});		
		return dialog;
	   } 
	
	/**
	 * Shows a long toast from any thread by posting it to the UI thread.
	 */
	private void toast(final String pMessage) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(letras.this, pMessage, Toast.LENGTH_LONG).show();
			}
		});
	}
}
