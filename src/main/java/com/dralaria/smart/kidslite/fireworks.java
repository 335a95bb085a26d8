/*
 * Runs a landscape AndEngine tap game: nine stars appear in a ring around a particle fountain at
 * the screen centre, drift in a gravity-free walled box, and burst into coloured sparks when
 * touched. The engine calls onLoadEngine, onLoadResources and onLoadScene in turn, so textures,
 * font and sounds exist before the scene, walls and particle systems are built. A scene tap starts
 * the first ring or costs two points, while a star tap goes through removeFace, spawns a short
 * burst, adds ten points and, when no stars remain, refills a smaller ring with new fountain art.
 * mFaceCount, marcador, Bsize and Victorias are the shared state, and the second cleared ring
 * opens a dialog whose image ends the activity.
 */
package com.dralaria.smart.kidslite;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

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
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Serves as both the scene touch listener and the area touch listener; both handlers run on the
 * update thread because of the touch option set in onLoadEngine.
 */
public class fireworks extends BaseGameActivity implements Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener {
	
       /**
        * Logical camera size in pixels; wall rectangles, the ring centre and the score position
        * are all in these coordinates.
        */
       private static final int CAMERA_WIDTH = 800;
       private static final int CAMERA_HEIGHT = 480;
      	
       /**
        * Centre fountain: emitter and system are built once in onLoadScene and stay attached for
        * the whole activity.
        */
       private CircleOutlineParticleEmitter particleEmitter;
       private ParticleSystem particleSystem;
       /**
        * The burst emitter is kept and re-centred on each hit, while the system it feeds is
        * replaced per hit.
        */
       private CircleOutlineParticleEmitter particleEmitterB;
       private ParticleSystem particleSystemB;
       
       private Texture mFontTexture;
       private Font mFont;
       private Font mDroidFont;
       private Texture mDroidFontTexture;
       private static final int FONT_SIZE = 122;
       private Text textMarcador;
       
       private Sound SonidoA;
       private Sound SonidoB;
       private Sound SonidoC;
	
       /**
        * Serves both as the number of stars on screen and as the image number of the last star
        * added; addFace keeps it within 1 to 9 and removeFace lowers it.
        */
       private int mFaceCount = 0;
       private int marcador = 0;
       
       private Texture mTexture;
       private TextureRegion mFaceTextureRegion;
       
       private Texture mTextureB;
       private TextureRegion mBTextureRegion;
       
       private Texture mTextureFW;
       private TextureRegion mFWTextureRegion;
       
       /**
        * Scale of each new star and multiplier for spark speed: 1.6 becomes 1.376 on the first
        * tap, then is multiplied by 0.65 per cleared ring, giving 0.8944 and then about 0.581.
        */
       private float Bsize = 1.6f;

       private PhysicsWorld mPhysicsWorld;
       /**
        * Arguments are density 1, elasticity 1.1 and friction 1.1; restitution above 1 makes each
        * bounce speed a star up.
        */
       private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1f, 1.1f, 1.1f);

       private Body mGroundBody;
       
       RepeatingSpriteBackground fondo;
       
       
       /**
        * Replaced from the intent in onLoadResources; onCreateDialog only checks its length.
        */
       private String Idioma = "ENGLISH";
       /**
        * Count of cleared rings; it picks the next fountain image and, from two on, triggers the
        * end dialog.
        */
       private int Victorias = 0;

       
       @Override
       public Engine onLoadEngine() {
               final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
               // The ratio policy keeps the 800 by 480 aspect on any screen size.
               final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
               
               // Touch callbacks then run on the update thread, the one that steps the physics
               // world, so handlers can create and destroy bodies directly; UI work has to be
               // posted with runOnUiThread, as victoria and toast do.
               engineOptions.getTouchOptions().setRunOnUpdateThread(true);
               engineOptions.setNeedsSound(true);
               return new Engine(engineOptions);
       }

       @Override
       public void onLoadResources() {
    	   
    	   // Requires the launching intent to carry extras; the LENGUA string decides the dialog
    	   // language.
    	   Idioma = getIntent().getExtras().getString("LENGUA");
    	   fondo = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, mEngine.getTextureManager(), new AssetTextureSource(this, "gfx/fire.jpg"));
               
               // This color1 region only fills the field until addFace, which builds a new texture
               // and region for every star.
               this.mTexture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
               this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/color1.png", 0, 0);
               mEngine.getTextureManager().loadTexture(this.mTexture);
 
               // Fountain texture; after each cleared ring a new particula image is loaded into
               // this same texture.
               this.mTextureFW = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
               this.mFWTextureRegion = TextureRegionFactory.createFromAsset(this.mTextureFW, this, "gfx/particula1.png", 0, 0);
               mEngine.getTextureManager().loadTexture(this.mTextureFW);
               
               // Small star image used by every spark burst.
               this.mTextureB = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
               this.mBTextureRegion = TextureRegionFactory.createFromAsset(this.mTextureB, this, "gfx/star.png", 0, 0);
               mEngine.getTextureManager().loadTexture(this.mTextureB);
                              
               
               FontFactory.setAssetBasePath("font/");
               
               
               // A 256 by 256 texture holds the glyphs of the 64 px bold black font used for the
               // score.
               this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
               this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 64, true, Color.BLACK);
               mEngine.getTextureManager().loadTexture(this.mFontTexture);
               mEngine.getFontManager().loadFont(this.mFont);
               
               // SonidoA plays for each new star, SonidoB for each popped star and SonidoC for a
               // tap on empty space.
               try {
            	   SonidoA = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/cosmic.mp3");
            	   SonidoB = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/borra.mp3");
            	   SonidoC = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "sfx/boing2.mp3");
          		} catch (final IOException e) { 
          		}

               
       }

       @Override
       public Scene onLoadScene() {
               // The integer is the layer count; the walls go into the first layer, everything
               // else is attached to the scene directly.
               final Scene scene = new Scene(22);
               scene.setBackground(fondo);
               scene.setOnSceneTouchListener(this);
               scene.setOnAreaTouchListener(this);
              
               // Zero gravity, so stars move only from the random push in jumpFace and from
               // bounces.
               this.mPhysicsWorld = new PhysicsWorld(new Vector2(0, 0), false);
    		   mGroundBody = mPhysicsWorld.createBody(new BodyDef());

               // Four 2 px strips along the edges become static boxes that keep the stars inside
               // the camera area.
               final Shape ground = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2);
               final Shape roof = new Rectangle(0, 0, CAMERA_WIDTH, 2);
               final Shape left = new Rectangle(0, 0, 2, CAMERA_HEIGHT);
               final Shape right = new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT);
               
               final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
               PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);
               PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof, BodyDef.BodyType.StaticBody, wallFixtureDef);
               PhysicsFactory.createBoxBody(this.mPhysicsWorld, left, BodyDef.BodyType.StaticBody, wallFixtureDef);
               PhysicsFactory.createBoxBody(this.mPhysicsWorld, right, BodyDef.BodyType.StaticBody, wallFixtureDef);
                 
               scene.getFirstChild().attachChild(ground);
               scene.getFirstChild().attachChild(roof);
               scene.getFirstChild().attachChild(left);
               scene.getFirstChild().attachChild(right);
               
               // Registering the world as an update handler steps it every frame, which moves each
               // sprite through its connector.
               scene.registerUpdateHandler(this.mPhysicsWorld);
              
                      
     		    textMarcador = new Text(670, 20, this.mFont, "000", HorizontalAlign.CENTER);
     		    scene.attachChild(textMarcador); 
     		    
     		   
     		   // A burst system is made and at once disabled and detached, so onAreaTouched has a
     		   // system to stop and detach on the very first hit.
     		   this.particleEmitterB = new CircleOutlineParticleEmitter(CAMERA_WIDTH * 0.5f, CAMERA_HEIGHT * 0.5f, 32);       
                  this.particleSystemB = new ParticleSystem(this.particleEmitterB, 40, 400,50, this.mBTextureRegion);                       
                  
     		   		scene.attachChild(this.particleSystemB);
     		   		
     		   		this.particleSystemB.setParticlesSpawnEnabled(false);
     		   		scene.detachChild(particleSystemB);  
     		   		
     		   		
                  // Emits on a ring of radius 80 around the centre; the system below spawns 30 to
                  // 80 particles per second, at most 160 alive.
                  this.particleEmitter = new CircleOutlineParticleEmitter(CAMERA_WIDTH * 0.5f, CAMERA_HEIGHT * 0.5f, 80);
                  
                  this.particleSystem = new ParticleSystem(this.particleEmitter, 30, 80,160, this.mFWTextureRegion);
                  this.particleSystem.addParticleInitializer(new ColorInitializer(1.0f, 0.0f, 0.0f));
                  // Particles start red and fully transparent and fade in through the alpha
                  // modifiers.
                  this.particleSystem.addParticleInitializer(new AlphaInitializer(0));
 
                  // Additive blending: colours add onto what is behind, so overlapping particles
                  // brighten.
                  this.particleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
                  
                  this.particleSystem.addParticleInitializer(new VelocityInitializer(-120, 120, -120, 120));
                  this.particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));

                  // Lifetime trace: size 0.1 to 0.2 over the first 2 s, then up to 2.6 between 2
                  // and 2.1 s; colour red to orange by 2.1 s, then to white from 2.7 to 3.3 s;
                  // alpha 0 to 1 in the first second and 1 to 0 from 3.7 s; every particle expires
                  // at exactly 4 s.
                  this.particleSystem.addParticleModifier(new ScaleModifier(0.1f, 0.2f, 0, 2));
                  this.particleSystem.addParticleModifier(new ScaleModifier(0.2f, 2.6f, 2, 2.1f));

                  this.particleSystem.addParticleModifier(new ColorModifier(1, 1, 0, 0.5f, 0, 0, 0, 2.1f));
                  this.particleSystem.addParticleModifier(new ColorModifier(1, 1, 0.5f, 1, 0, 1, 2.7f, 3.3f));

                  this.particleSystem.addParticleModifier(new AlphaModifier(0, 1, 0.0f, 1));
                  this.particleSystem.addParticleModifier(new AlphaModifier(1, 0, 3.7f, 4.0f));
                  
                  this.particleSystem.addParticleModifier(new ExpireModifier(4.0f, 4.0f));
                  
                  scene.attachChild(this.particleSystem);
                  
               return scene;
       }

       @Override
       public void onLoadComplete() {

       }

       
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
       // Touches that arrive before onLoadScene has built the world are not consumed.
       if(this.mPhysicsWorld != null) {
           if(pSceneTouchEvent.isActionDown()) {
               final Scene scene = this.mEngine.getScene();
               
               // Zero only before the very first ring: removeFace is the only place that lowers
               // the count, and onAreaTouched refills as soon as it reaches zero, so the 0.86
               // shrink happens once.
               if (mFaceCount==0) {
               //reiniciar 
               Bsize = Bsize * 0.86f;
               // The angle uses the count before addFace raises it: 0 gives 0°, 1 gives 40°, up to
               // 8 giving 320°; after the ninth star the count is 9 and the loop stops, leaving
               // nine sprites whose top-left corners lie 120 px from the centre.
               do { 
           	       final float xv = 120 * (float)Math.cos(mFaceCount*2*MathUtils.PI/9);
           	       final float yv = 120 * (float)Math.sin(mFaceCount*2*MathUtils.PI/9);
           	       addFace(CAMERA_WIDTH *0.5f + xv, CAMERA_HEIGHT * 0.5f + yv);	
          	    } while (mFaceCount <= 8);
               } else {
            	   // A tap on empty space costs 2 points, but the score never drops below 0; a
            	   // score of 1 stays 1.
            	   SonidoC.play();
           	       if (marcador >= 2) marcador = marcador - 2;
           	       scene.detachChild(textMarcador);
           	       // The score Text is rebuilt with the new value instead of being edited.
           	       textMarcador = new Text(670, 20, this.mFont, ""+marcador, HorizontalAlign.CENTER);
           	       scene.attachChild(textMarcador);
               }
            
               
               // Down, up and move are all consumed once the world exists.
               return true;
           } else if(pSceneTouchEvent.isActionUp()) {
               return true;
           } else if(pSceneTouchEvent.isActionMove()) {
               return true;
           }
       }
       return false;
   }
	


   /**
    * Handles a down on a registered star: pops it, colours a burst by its image number at the
    * touch point, scores it, and refills the ring when the last star is gone.
    */
   @Override
   public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
       final Scene scene = this.mEngine.getScene();
       if(pSceneTouchEvent.isActionDown()) {
           // Stars are the only registered touch areas, so the cast holds.
           final Sprite face = (Sprite)pTouchArea;
           
           // Removed first so mFaceCount already counts this pop when the refill check runs below.
           removeFace(face);
           
	       float mRed=0,mGreen=0,mBlue=0; 	

           
           // The z-index set in addFace is the star's image number 1 to 9 and picks the spark
           // colour, for example 6 gives yellow (1, 1, 0); any other value leaves black.
           switch (face.getZIndex()){
           case 1: mRed=1; mGreen=0.5f; mBlue=0; break;
           case 2: mRed=0; mGreen=0; mBlue=1; break;
           case 3: mRed=0; mGreen=1; mBlue=0; break;
           case 4: mRed=1; mGreen=0.3f; mBlue=0; break;
           case 5: mRed=1; mGreen=0; mBlue=0; break;
           case 6: mRed=1; mGreen=1; mBlue=0; break;
           case 7: mRed=1; mGreen=1; mBlue=1; break;
           case 8: mRed=1; mGreen=0; mBlue=1; break;
           case 9: mRed=0.1f; mGreen=0.1f; mBlue=0.1f; break;

           }
           
           // The previous burst is stopped now instead of waiting for its timer.
           this.particleSystemB.setParticlesSpawnEnabled(false);
  		   scene.detachChild(particleSystemB);  
  		   
  		   
         // 180 to 280 particles per second, at most 280 alive, all fed by the one shared emitter,
         // which is then moved to the touch point.
         this.particleSystemB = new ParticleSystem(this.particleEmitterB, 180, 280,280, this.mBTextureRegion); 
      		this.particleEmitterB.setCenter(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
          
             this.particleSystemB.addParticleInitializer(new ColorInitializer(mRed, mGreen, mBlue));
              this.particleSystemB.addParticleInitializer(new AlphaInitializer(1));

              // Spark speed scales with Bsize: at 1.376 each axis ranges ±137.6, and after one
              // cleared ring ±89.44.
              this.particleSystemB.addParticleInitializer(new VelocityInitializer(-100*Bsize, 100*Bsize, -100*Bsize, 100*Bsize));
              this.particleSystemB.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));

              // Each spark grows from 0.7 to 2 in 0.1 s, then shrinks from 1 to 0.1 and fades out
              // between 0.3 and 0.4 s; lifetimes are random between 0.1 and 0.4 s, so many sparks
              // expire before fading.
              this.particleSystemB.addParticleModifier(new ScaleModifier(0.7f, 2.0f, 0, 0.1f));
              this.particleSystemB.addParticleModifier(new ScaleModifier(1, 0.1f,0.3f ,0.4f ));
              this.particleSystemB.addParticleModifier(new AlphaModifier(1, 0, 0.3f, 0.4f));

              this.particleSystemB.addParticleModifier(new ExpireModifier(0.1f, 0.4f));
              scene.attachChild(this.particleSystemB);

              // After 0.7 s, spawning stops and this hit's burst system is removed, even if a later
              // hit has made a new one. The handler then unregisters itself so it fires only once.
              final ParticleSystem estallido = this.particleSystemB;
              scene.registerUpdateHandler(new TimerHandler(0.7f, new ITimerCallback()   {
                  @Override
                  public void onTimePassed(final TimerHandler pTimerHandler) {
                      estallido.setParticlesSpawnEnabled(false);
          		       scene.detachChild(estallido); 
                      scene.unregisterUpdateHandler(pTimerHandler);
                  }
              }));
              // Each star is worth 10 points, so a full ring gives 90 plus the 25 bonus below.
              this.marcador = this.marcador + 10;
          		       scene.detachChild(textMarcador);
     	       textMarcador = new Text(670, 20, this.mFont, ""+marcador, HorizontalAlign.CENTER);
     	       scene.attachChild(textMarcador);
     	       
     	       
     	       // All stars popped: count a win, load particula2, then particula3 and so on into
     	       // the fountain texture, shrink the stars and refill the ring starting again at
     	       // angle 0.
     	       if (mFaceCount <=0) {
     	    	  Victorias ++;
     	    	  this.mFWTextureRegion = TextureRegionFactory.createFromAsset(this.mTextureFW, this, "gfx/particula"+ (Victorias+1) +".png", 0, 0);
    	          mEngine.getTextureManager().loadTexture(this.mTextureFW);
     	    		   
     	    	  Bsize = Bsize * 0.65f;
     			   this.marcador = this.marcador + 25;
     			   do { 
     	        	       final float xv = 120 * (float)Math.cos(mFaceCount*2*MathUtils.PI/9);
     	        	       final float yv = 120 * (float)Math.sin(mFaceCount*2*MathUtils.PI/9);
     	        	       addFace(CAMERA_WIDTH *0.5f + xv, CAMERA_HEIGHT * 0.5f + yv);	
     	       	    } while (mFaceCount <= 8);
     			   
     			   
     	       } 
     	// The check sits outside the refill branch, so once Victorias is 2 it runs on every later
     	// star tap; on the second win itself the 25 bonus is taken back, leaving only +10 for the
     	// last star.
     	if (Victorias >= 2) {
     		this.marcador = this.marcador - 25;
     		 victoria();
     	};
           return true;
       }
       return false;
   }
   
   
   

   /**
    * Raises mFaceCount, wrapping 10 back to 1, and uses it for the image name gfx/colorN.png and
    * for the z-index, so star N always shows image N and bursts in colour N.
    */
   private void addFace(final float pX, final float pY) {
       final Scene scene = this.mEngine.getScene();
    
       mFaceCount++;
       if (mFaceCount>=10) mFaceCount=1;
       
       // A fresh 64 by 64 texture per star, since each star shows its own image.
       this.mTexture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
       SonidoA.play();
       
       this.mFaceTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "gfx/color"+ mFaceCount +".png", 0, 0);
       mEngine.getTextureManager().loadTexture(this.mTexture);
      

       final Sprite face = new Sprite(pX, pY, this.mFaceTextureRegion);
       face.setZIndex(mFaceCount);
       face.setScale(Bsize);
       scene.attachChild(face);
      
       // Dynamic body; the connector below copies its position and rotation onto the sprite each
       // step, and removeFace finds the body again through that connector.
       final Body body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, face, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
       face.setUserData(body);
       scene.registerTouchArea(face);
       
       this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body, true, true));
       
       // Called after the connector is registered, because jumpFace looks the body up by its
       // shape.
       jumpFace(face);
}
   
   
    /**
     * Lowers the count, unregisters the connector before destroying its body so no later step
     * updates the sprite from a destroyed body, then stops touches on the sprite and detaches it.
     */
    private void removeFace(final Sprite pFace) {
       final Scene scene = this.mEngine.getScene();
       
       mFaceCount--;
       SonidoB.play();
       
       final PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(pFace);
      
       this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
       this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
      
       scene.unregisterTouchArea(pFace);
       scene.detachChild(pFace);
    }
    
    /**
     * Each axis gets an integer speed from -40 to 39, since nextInt(80) yields 0 to 79; the pooled
     * vector goes back to the pool once the velocity is set.
     */
    private void jumpFace(final Sprite pFace) {
           final Random mRnd = new Random();
           final Body faceBody = this.mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(pFace);
          
           final Vector2 velocity = Vector2Pool.obtain(mRnd.nextInt(80) -40, mRnd.nextInt(80) -40);
          
           faceBody.setLinearVelocity(velocity);
          
           Vector2Pool.recycle(velocity);
    }


    /**
     * Posted to the UI thread because it is called from a touch handler on the update thread;
     * showDialog(0) builds the dialog through onCreateDialog only the first time and reuses it
     * later, so the title keeps the score from the first showing.
     */
    private void victoria() {
    	
		runOnUiThread(new Runnable()       {
			public void run()  {
              showDialog(0);

			}
		});
    	
    
    }

    
    
    /**
     * The id is not read; the same end-of-game dialog is built for any id.
     */
    protected Dialog onCreateDialog(int turno){
    	

    	final Dialog dialog = new Dialog(this);
    	dialog.setContentView(R.layout.dialogo);
    	// Touches outside do not dismiss it, but the back key can, which closes the dialog without
    	// finishing the activity.
    	dialog.setCanceledOnTouchOutside(false);
    	dialog.setCancelable(true);
    	
    	
    	 ImageView imageVV = dialog.findViewById(R.id.imagendialogo);
    	  imageVV.setImageResource(R.drawable.botonfireworks1);
    	  
    	  // "ENGLISH" has 7 characters and selects the English title; a language string of any
    	  // other length selects the Spanish one.
    	  if (Idioma.length()==7) {
  	      	dialog.setTitle("Sorry, get the full version to continue. You won " + marcador + " points!");   
  	      } else {
  	      	dialog.setTitle("Consigue la version completa. Has conseguido " + marcador + " puntos!");
  	      }
    	
    	imageVV.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Tapping the image closes the dialog and ends the activity.
				dialog.cancel();
				finish();
			}
		});

    	
    	return dialog;   
    }
       
   /**
    * Shows a short toast from any thread by posting it to the UI thread.
    */
   private void toast(final String pMessage) {
       runOnUiThread(new Runnable()    {
           public void run()    {
               Toast.makeText(fireworks.this, pMessage, Toast.LENGTH_SHORT).show();
           }
       });
   }

  
}
