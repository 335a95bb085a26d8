/*
 * Runs a tilt-to-steer ball game: the accelerometer sets the Box2D gravity, and the player must
 * roll a coloured ball slowly into a hole whose centre is fixed at (Agujx, Agujy). A per-frame
 * update handler measures the ball's distance to that point, and when it is within proximidad and
 * velocidadok accepts its speed, it sets parada and calls canasta. canasta advances turno and
 * plays applause, and desaparece shrinks the ball. Once the shrink finishes, acierto shows a
 * dialog for that turno while aparece rebuilds the ball's body at its start point and drops in
 * extra balls. turno is shared state: it picks sounds, the next ball image, the dialog text and
 * whether closing the dialog ends the activity.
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
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

public class colores extends BaseGameActivity implements IAccelerometerListener, Scene.IOnSceneTouchListener {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Density, elasticity and friction of 1 each, shared by the coloured ball and every extra
	 * ball.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1,1,1);
	/**
	 * Scoring target point, compared with the ball sprite's centre in the update handler and in
	 * velocidadok.
	 */
	private static final int Agujx=200;
	private static final int Agujy=240;
	/**
	 * Tiled starfield built in onLoadResources and set on the scene in onLoadScene.
	 */
	RepeatingSpriteBackground fondo;


	// ===========================================================
	// Fields
	// ===========================================================

	protected String[] NameEspanol = {"NEGRO","MARRON", "AZUL", "VERDE", "NARANJA", "ROJO", "AMARILLO", "BLANCO", "MORADO", "NEGRO"};
	/**
	 * Only indices 0 to 2 of either array are read, by onCreateDialog when turno is at most 2; the
	 * index is the turno just reached, so turno 1 names BROWN.
	 */
	protected String[] NameEnglish = {"BLACK","BROWN","BLUE", "GREEN",  "ORANGE", "RED",  "YELLOW", "WHITE",  "PURPLE","BLACK"};
	protected int turno=0; //Turno de la bola actual.
	protected int proximidad=40;  //Proximidad entre la bola y el agujero para almacenar.
	protected double maxvelo=7;  //Velocidad máxima de la bola.
	/**
	 * Reset only in aparece, so the ball cannot score again until it has been respawned.
	 */
	private boolean parada=false; //¿Parada la bola o en movimiento?.

	private Texture mTextureBola;
	private TextureRegion mFaceTextureRegionBola;	
	private Texture mTexture;
	private TiledTextureRegion mFaceTextureRegionA;
	private TextureRegion mFaceTextureRegion;

	/**
	 * Replaced in aparece each time the ball respawns; bola1's user data is kept in step with it.
	 */
	private Body BodyBolaColor;

	private Sound SonidoA;
	private Sound SonidoB;
	private Sound SonidoC;
	private Sound SonidoPA;
	private Sound SonidoPB;
	private Sound SonidoPC;
	/**
	 * Overwritten from the intent in onLoadResources; a 7-character value such as ENGLISH selects
	 * English text everywhere, and any other length selects Spanish.
	 */
	private String Idioma="ENGLISH";


	private PhysicsWorld mPhysicsWorld;

	/**
	 * Latest accelerometer readings with axes swapped; jumpFace also uses them to kick new balls,
	 * and both stay 0 until the first reading arrives.
	 */
	private float mGravityX;
	private float mGravityY;

	private Body mGroundBody;
	/**
	 * Holds the grow sequence created in aparece; desaparece uses its own local of the same name.
	 */
	SequenceEntityModifier  EntityModifier ;

	
	@Override
	public Engine onLoadEngine() {
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		// Fixed 800x480 landscape camera; the ratio policy keeps that aspect on any screen, and
		// the wake lock keeps the screen on during play.
		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera).setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		// Touch events arrive on the update thread, the same thread that steps physics, so
		// handlers may work on bodies directly.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setNeedsSound(true);
		
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {

		this.fondo = new RepeatingSpriteBackground( CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(), new AssetTextureSource(this, "gfx/stars.jpg"));
		
		
		// The launching intent must carry a LENGUA string extra; with no extras getExtras()
		// returns null, and with no such key Idioma becomes null, so either way a later call
		// throws.
		Idioma = getIntent().getExtras().getString("LENGUA");
		
		
		//Mostramos un cartel con lo que tiene que hacer
		if (Idioma.length()==7) 
			toast("Try to get the Black Ball slowly into the hole."); else 
			toast("Intenta meter despacio la Bola Negra en el agujero");
		
      
		// SonidoB plays when a ball is scored, SonidoC on each rejected check in velocidadok, and
		// the applause sounds by turno in canasta.
		try {
			this.SonidoB = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/hoyo.mp3");
			this.SonidoA = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/victoria.mp3");
			this.SonidoC = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/sale.mp3");
			
			this.SonidoPB = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/applause1.mp3");
			this.SonidoPA = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/applause2.mp3");
			this.SonidoPC = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sfx/applause3.mp3");
			
		} catch (final IOException e) {}


		// Readings go to onAccelerometerChanged, which rewrites the physics gravity.
		enableAccelerometerSensor(this);


		this.mTextureBola = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The first ball uses color9.png; aparece later loads color<turno>.png into the same 64x64
		// texture at the same spot.
		this.mFaceTextureRegionBola = TextureRegionFactory.createFromAsset(this.mTextureBola, this, "gfx/color9.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTextureBola);
		
		this.mTexture = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A 512x128 sheet cut into 4 columns by 1 row, giving the four frames the hole animation
		// cycles through.
		this.mFaceTextureRegionA = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "gfx/agujero.png", 0, 0, 4, 1);
		this.mEngine.getTextureManager().loadTexture(this.mTexture);
		


		
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// Two layers: walls go on the first, and the hole and all balls go on the last, so balls
		// draw over walls.
		final Scene scene = new Scene(2);
		scene.setBackground(this.fondo);
		scene.setOnSceneTouchListener(this);
		
		// Aqui las paredes
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);

		this.mGroundBody = this.mPhysicsWorld.createBody(new BodyDef());

		// Each wall is a 2-pixel strip along one screen edge; as a static box body it keeps balls
		// inside the 800x480 area.
		final Shape ground = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2);
		final Shape roof = new Rectangle(0, 0, CAMERA_WIDTH, 2);
		final Shape left = new Rectangle(0, 0, 2, CAMERA_HEIGHT);
		final Shape right = new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT);

		// Zero density for static bodies, elasticity 0.5 and friction 0.5, so balls lose some
		// speed on each bounce.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, left, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, right, BodyType.StaticBody, wallFixtureDef);
		
		// Aqui la visualizacion de las paredes
		final Shape[] wallShapes = {ground, roof, left, right};
		for(final Shape shape: wallShapes) {
			scene.getFirstChild().attachChild(shape);
		}		
		
		// Registramos el gestor de fisica.
		scene.registerUpdateHandler(this.mPhysicsWorld);

		/////Aqui el agujero
		final AnimatedSprite agujero = new AnimatedSprite(144,184, this.mFaceTextureRegionA);
		// Four frames at 100 ms each, frames 0 to 3, looping.
		agujero.animate(new long[]{100,100,100,100}, 0, 3, true);
		scene.getLastChild().attachChild(agujero);
		
		//////////Aqui la primera bola
		final Sprite bola1 = new Sprite(600, 200, this.mFaceTextureRegionBola);
		bola1.setScale(1);
		scene.getLastChild().attachChild(bola1);
		this.BodyBolaColor = PhysicsFactory.createCircleBody(this.mPhysicsWorld, bola1, BodyType.DynamicBody, FIXTURE_DEF);
		bola1.setUserData(BodyBolaColor);  
		// With position and rotation updates on, the connector moves the sprite to follow the body
		// each step, which is why aparece rebuilds the body rather than only moving the sprite.
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(bola1, BodyBolaColor, true, true));
		
		scene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Straight-line distance from the sprite's centre (top-left plus half size) to
				// (Agujx, Agujy); a centre at (230, 280) is 50 px away and does not qualify, since
				// proximidad is 40.
				float distanbol = (float)Math.sqrt((bola1.getX()+bola1.getWidth()/2-Agujx)*(bola1.getX()+bola1.getWidth()/2-Agujx)+(bola1.getY()+bola1.getHeight()/2-Agujy)*(bola1.getY()+bola1.getHeight()/2-Agujy));
				// velocidadok runs before parada is tested, so its push and miss sound still
				// happen while a scored ball is shrinking; parada then blocks a second score until
				// aparece clears it.
				if ((distanbol<=proximidad) && (velocidadok(bola1))&&(parada == false)){
					parada=true;
					canasta(bola1);
				}
			}
			
			
			@Override
			public void reset() {
			}
			
			

		});
		
		
		return scene;
	}

	@Override
	public void onLoadComplete() {

        

	}

	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		// Returning false leaves touches unhandled; the game is steered only by tilting.
		return false;
	}
	
	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {
		// Accelerometer Y feeds gravity X and accelerometer X feeds gravity Y, swapping axes for
		// the landscape screen; this replaces the initial downward gravity set in onLoadScene.
		this.mGravityX = pAccelerometerData.getY();
		this.mGravityY = pAccelerometerData.getX();

        final Vector2 gravity = Vector2Pool.obtain(this.mGravityX, this.mGravityY);
		this.mPhysicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);
		
	}

	
	
	// ===========================================================
	// Methods
	// ===========================================================

	private void canasta(Sprite bola1){
		// turno counts scored balls: the first score plays no applause, the second SonidoPA, the
		// third SonidoPB and SonidoPC, and any later one SonidoPC alone.
		turno++;
		if (turno==2) this.SonidoPA.play();
		if (turno==3) this.SonidoPB.play();
		if (turno>=3) this.SonidoPC.play();
		desaparece(bola1);
	}


	/**
	 * Decides whether a ball near the hole is slow and central enough to count, and nudges it
	 * either way. It predicts the centre's next position as position plus velocity/100. If that
	 * would not bring the ball closer while it is still more than proximidad/2.5 = 16 px out, each
	 * velocity component is scaled up to fling it away. The ball is accepted only within 16 px at
	 * a speed of at most maxvelo (7), and is then slowed to 80%. Any other outcome plays SonidoC.
	 */
	private Boolean velocidadok(Sprite bola1){
		Boolean fin;
		final Body faceBody = this.mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(bola1);
		final Vector2 vectorvelocidad= faceBody.getLinearVelocity();
		float distanactual = (float)Math.sqrt((bola1.getX()+bola1.getWidth()/2-Agujx)*(bola1.getX()+bola1.getWidth()/2-Agujx)+(bola1.getY()+bola1.getHeight()/2-Agujy)*(bola1.getY()+bola1.getHeight()/2-Agujy));
		float distanproxima = (float)Math.sqrt((bola1.getX()+vectorvelocidad.x/100+bola1.getWidth()/2-Agujx)*(bola1.getX()+vectorvelocidad.x/100+bola1.getWidth()/2-Agujx)+(bola1.getY()+vectorvelocidad.y/100+bola1.getHeight()/2-Agujy)*(bola1.getY()+vectorvelocidad.y/100+bola1.getHeight()/2-Agujy));
		Random mRnd = new Random();
		if ((distanactual<=distanproxima)&&(distanactual>(proximidad/2.5))){
			// nextInt(50)/100f gives 0 to 0.49, drawn separately per axis; velocity (4, -2) with
			// draws 10 and 30 becomes (4.4, -2.6).
			final Vector2 velocity = Vector2Pool.obtain(vectorvelocidad.x*(1+mRnd.nextInt(50)/100f), vectorvelocidad.y*(1+mRnd.nextInt(50)/100f));
			faceBody.setLinearVelocity(velocity);
			Vector2Pool.recycle(velocity);
		};  // Si se aleja empujamos la bola fuerte hacia fuera.
		// Speed is the length of the velocity vector in Box2D units; (3, 4) gives 5, which passes
		// the maxvelo limit of 7.
		double velocidad = Math.sqrt(vectorvelocidad.x*vectorvelocidad.x + vectorvelocidad.y*vectorvelocidad.y);
		// The update handler calls this every frame inside proximidad, so a ball between 16 and 40
		// px out, or one moving too fast, triggers SonidoC on each of those frames.
		if ((velocidad<=maxvelo)&&(distanactual<=(proximidad/2.5))) {
			final Vector2 velocity = Vector2Pool.obtain(vectorvelocidad.x*0.8f, vectorvelocidad.y*0.8f);
			faceBody.setLinearVelocity(velocity);
			Vector2Pool.recycle(velocity);
			fin=true; } else 
				{   this.SonidoC.play();
					fin=false;
				}
		return fin;
	}
	

	
	

	/**
	 * Adds one extra 128x128 bola0 ball as a dynamic body at (pX, pY) and kicks it with jumpFace;
	 * the new texture and region replace mTexture and mFaceTextureRegion.
	 */
	private void addFaceG(final float pX, final float pY) {
		final Scene scene = this.mEngine.getScene();

		this.mTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/bola0.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTexture);

		final Sprite face = new Sprite(pX, pY, this.mFaceTextureRegion);
		final Body bodyB = PhysicsFactory.createCircleBody(this.mPhysicsWorld, face, BodyType.DynamicBody, FIXTURE_DEF);
		face.setUserData(bodyB);

		scene.getLastChild().attachChild(face);
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, bodyB, true, true));

		jumpFace(face);
	}
	
	/**
	 * Same as addFaceG but with the 64x64 bola image; aparece calls it twice for a pair of smaller
	 * balls.
	 */
	private void addFaceP(final float pX, final float pY) {
		final Scene scene = this.mEngine.getScene();

		this.mTexture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/bola.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mTexture);

		final Sprite face = new Sprite(pX, pY, this.mFaceTextureRegion);
		final Body bodyB = PhysicsFactory.createCircleBody(this.mPhysicsWorld, face, BodyType.DynamicBody, FIXTURE_DEF);
		face.setUserData(bodyB);

		scene.getLastChild().attachChild(face);
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, bodyB, true, true));

		jumpFace(face);
	}
	

	/**
	 * Unregisters the sprite's connector before destroying its body, then removes the sprite from
	 * the last layer; the sprite must have a registered connector, because the lookup result is
	 * dereferenced directly.
	 */
	private void removeFace(final Sprite face) {
		final Scene scene = this.mEngine.getScene();

		final PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face);

		this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
		this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());

		scene.unregisterTouchArea(face);
		scene.getLastChild().detachChild(face);

	}

	
	/**
	 * Plays the scoring sound and starts the shrink; bola1 keeps its body until aparece destroys
	 * it.
	 */
	private void desaparece(final Sprite bola1){
		this.SonidoB.play();
		final Scene scene = this.mEngine.getScene();
		// Shrinks the ball from scale 1 to 0 over 0.5 s. Only after that does it show the dialog
		// and respawn the ball, on the update thread that steps the physics (acierto posts the
		// dialog to the UI thread).
		final SequenceEntityModifier EntityModifier = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pEntity) {
				colores.this.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						acierto();
						aparece(bola1);
					}
				});
			}},
				new ScaleModifier(0.5f,1.0f, 0.0f)
				);
		bola1.registerEntityModifier(EntityModifier);
		// Detaching and reattaching moves bola1 to the end of the last layer, so it draws above
		// the hole and other balls while it shrinks.
		scene.getLastChild().detachChild(bola1);
		scene.getLastChild().attachChild(bola1);
	}
	
	/**
	 * Runs on the update thread after the shrink. The old body is destroyed and a new one is
	 * created at the start point; otherwise the connector would pull the sprite back to the old
	 * body's place.
	 */
	private void aparece(final Sprite bola1){
		
		final Scene scene = this.mEngine.getScene();
		final PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(bola1);
		this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
		this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
		
			bola1.setPosition(600,200);
			// Clearing parada here re-arms scoring in the update handler for the respawned ball.
			parada=false;
			// Grows from 3x to 1x over 2 s, swells to 1.3x over 0.8 s and settles back to 1x over
			// 0.6 s, 3.4 s in all.
			EntityModifier = new SequenceEntityModifier(new ScaleModifier(2, 3.0f, 1.0f),
				    							new ScaleModifier(0.8f, 1.0f, 1.3f),
				    							new ScaleModifier(0.6f, 1.3f, 1.0f));
			bola1.registerEntityModifier(EntityModifier);			
			
			// canasta has already advanced turno, so after the first score this loads
			// gfx/color1.png.
			this.mFaceTextureRegionBola = TextureRegionFactory.createFromAsset(this.mTextureBola, this, "gfx/color"+turno+".png", 0, 0);			
		
			scene.getLastChild().detachChild(bola1);
			scene.getLastChild().attachChild(bola1);
			bola1.setScale(1);

			// Created after setPosition, so the new circle body starts at (600, 200), where the
			// sprite now is.
			this.BodyBolaColor = PhysicsFactory.createCircleBody(this.mPhysicsWorld, bola1, BodyType.DynamicBody, FIXTURE_DEF);
			bola1.setUserData(BodyBolaColor);  
			this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(bola1, BodyBolaColor, true, true));
		
		
		Random mRnd = new Random();
		
		// Even odds: one large ball at the hole's height, or two small ones 50 px above and below
		// it, all at x = 350.
		if (mRnd.nextBoolean()==true) { addFaceG(350, Agujy); }
		else {
			addFaceP(350, Agujy-50);
			addFaceP(350, Agujy+50);
		}
	}
	
	
	/**
	 * Sets, rather than adds to, the body's velocity: x is the current gravity X and y is 15 times
	 * gravity Y, so a new ball is thrown along the tilt; before any accelerometer reading both are
	 * 0 and the ball starts at rest.
	 */
	private void jumpFace(final Sprite face) {
		final Body faceBody = this.mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(face);
		final Vector2 velocity = Vector2Pool.obtain(this.mGravityX, this.mGravityY*15);
		faceBody.setLinearVelocity(velocity);
		Vector2Pool.recycle(velocity);
	} 
	
	
	/**
	 * showDialog must run on the UI thread but is reached from the update thread, so the call is
	 * posted there; turno doubles as the dialog id.
	 */
	private void acierto(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showDialog(turno);
			}});
	}
	
	/**
	 * Android calls this once per distinct id and reuses the dialog on later showDialog calls, so
	 * each turno value builds its own dialog; the parameter shadows the field.
	 */
	@Override
	protected Dialog onCreateDialog(int turno) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialogo);
		// Back can dismiss the dialog, but a tap outside cannot.
		dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        ImageView imageVV = dialog.findViewById(R.id.imagendialogo);
        imageVV.setImageResource(R.drawable.botoncolores1);
        // turno 1 and 2 name the next ball from the name arrays, so turno 2 gives BLUE or AZUL;
        // turno 3 and beyond get the full-version message.
        if (turno<=2) 
		  {    if (Idioma.length()==7)
            
		  dialog.setTitle ("Well Done!, now try to get the "+NameEnglish[turno]+" one into the hole."); else
	      dialog.setTitle ("¡Bien hecho!, ahora intenta meter ahora la bola "+NameEspanol[turno]);
		  } else if (Idioma.length()==7)
			  dialog.setTitle("Sorry, get the full version to continue."); else 
			  dialog.setTitle("Consigue la version completa para seguir jugando.");
        // Tapping the picture closes the dialog, and on turno 3 it also finishes the activity.
        imageVV.setOnClickListener(new View.OnClickListener()
	      {
                  @Override
                  public void onClick(View v) {
                      dialog.cancel();
                      if(turno==3)
                    	  finish();
              }
	      });
        return dialog;
        
	}
	
	   /**
	    * Posts the toast to the UI thread so it can be requested from any thread.
	    */
	   private void toast(final String pMessage) {
           runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                           Toast.makeText(colores.this, pMessage, Toast.LENGTH_SHORT).show();
                   }
           });
   }

}
