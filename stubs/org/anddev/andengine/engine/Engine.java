// Stand-in for AndEngine (not AndEngine's code): the update loop on the main Looper, the managers
// and the touch entry. Nothing is drawn.
package org.anddev.andengine.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	/** About 60 updates a second. */
	private static final long PERIODO_MS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mUltimoTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long ahora = SystemClock.uptimeMillis();
			Engine.this.onUpdate((ahora - Engine.this.mUltimoTick) / 1000f);
			Engine.this.mUltimoTick = ahora;
			if (Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, PERIODO_MS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mUltimoTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, PERIODO_MS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	/** The runnables posted to the update thread, the engine's handlers, then the scene's. */
	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> pendientes = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
		this.mUpdateThreadRunnables.clear();
		for (final Runnable pendiente : pendientes) {
			pendiente.run();
		}
		for (final IUpdateHandler manejador : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			manejador.onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	/** A MotionEvent on the view becomes a TouchEvent in camera coordinates. */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (this.mScene != null) {
			final Camera camara = this.mEngineOptions.getCamera();
			this.mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(),
					pMotionEvent.getX() * camara.getWidth() / pView.getWidth(),
					pMotionEvent.getY() * camara.getHeight() / pView.getHeight()));
		}
		// Touches reach the scene and true comes back even while the engine is stopped;
		// AndEngine's onTouch returns false without dispatching while the engine is not running.
		return true;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/**
	 * This getter and getMusicManager return their manager even when the EngineOptions did not ask
	 * for sound or music; AndEngine's getters throw IllegalStateException then.
	 */
	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	/** A vibrator is a device: this only tells whether the system has one. */
	public boolean enableVibrator(final Context pContext) {
		return pContext.getSystemService(Context.VIBRATOR_SERVICE) != null;
	}
}
