/*
 * Pet and farm animal viewer: a Gallery of thumbnails drives an ImageSwitcher that shows the
 * selected picture, and tapping the large picture plays that animal's sound. Fotos and sonidos are
 * parallel arrays of 22 entries, and onItemSelected stores the shared index i that the click
 * listener reads. A single MediaPlayer field, mp0, is created in onCreate, replaced on each tap
 * that plays a sound, and stopped and released in finish.
 */
package com.dralaria.smart.kidslite;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

public class mascotas extends Activity implements AdapterView.OnItemSelectedListener,
		ViewSwitcher.ViewFactory {
	/**
	 * Index of the selected animal, valid for both arrays; it stays 0 until the gallery reports a
	 * selection.
	 */
	protected int i = 0;
	private MediaPlayer mp0;
	private ImageSwitcher mSwitcher;

	private Integer[] Fotos = { R.drawable.gato, R.drawable.hamster,
			R.drawable.loro, R.drawable.pajaro, R.drawable.perro,
			R.drawable.pez, R.drawable.tortuga, R.drawable.rana, R.drawable.burro, 
			R.drawable.cabra, R.drawable.cerdo, R.drawable.conejo, R.drawable.gallina, 
			R.drawable.gallo, R.drawable.oveja, R.drawable.paloma, R.drawable.pato,
			R.drawable.pavo, R.drawable.pollito, R.drawable.toro, R.drawable.vaca,
			R.drawable.caballo };
	
	/**
	 * Entries equal to R.raw.vacio, at indices 1 and 5 (hamster and fish), mark animals with no
	 * sound, and the click listener skips them.
	 */
	protected Integer[] sonidos = {R.raw.gato, R.raw.vacio,R.raw.loro,R.raw.pajaro,R.raw.perro,
			R.raw.vacio, R.raw.tortuga, R.raw.rana, R.raw.burro, 
			R.raw.cabra, R.raw.cerdo, R.raw.conejo, R.raw.gallina, 
			R.raw.gallo, R.raw.oveja, R.raw.paloma, R.raw.pato,
			R.raw.pavo, R.raw.pollito, R.raw.toro, R.raw.vaca,
			R.raw.caballo };

	public class ImageAdapter extends BaseAdapter {

		int mGalleryItemBackground;
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
			// Takes the first attribute of the HelloGallery styleable as the item background,
			// defaulting to 0 when unset, then recycles the TypedArray.
			TypedArray attr = obtainStyledAttributes(R.styleable.HelloGallery);
			mGalleryItemBackground = attr.getResourceId(0, 0);

			attr.recycle();
		}

		public int getCount() {
			return Fotos.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView is built for each position, stretched with FIT_XY into a fixed 160
			// by 96 cell.
			ImageView i = new ImageView(mContext);

			i.setImageResource(Fotos[position]);
			i.setLayoutParams(new Gallery.LayoutParams(160, 96));
			i.setScaleType(ImageView.ScaleType.FIT_XY);
			i.setBackgroundResource(mGalleryItemBackground);

			return i;
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		// The player starts on the vacio clip, so the first tap and finish have a player to
		// release.
		mp0 = MediaPlayer.create(this, R.raw.vacio);
		setContentView(R.layout.imageswitch);
		mSwitcher = findViewById(R.id.imgswitcher);
		// The factory must be set before images are shown, since the switcher calls makeView to
		// create the views it alternates between.
		mSwitcher.setFactory(this);
		mSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out));

        Gallery g = findViewById(R.id.gallery);
		g.setAdapter(new ImageAdapter(this));
		g.setOnItemSelectedListener(this);
		mSwitcher.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {					
				// On a tap with a sound, both branches release the old player and create a new one
				// for sonidos[i], so repeated taps restart the sound instead of overlapping it.
				if (v == mSwitcher) 
				if (sonidos[i] != R.raw.vacio){				
				if (mp0.isPlaying()) {				
					mp0.release();
					mp0= MediaPlayer.create(mascotas.this, sonidos[i]); 
				    mp0.seekTo(0);
				    mp0.start();
				}
				else {			
					mp0.release();
					mp0= MediaPlayer.create(mascotas.this, sonidos[i]);  
				    mp0.start();					  
				}
					}									  					
				}		
		});
	}

	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		// The picture and the sound index change together, keeping the tap in step with what is
		// shown.
		mSwitcher.setImageResource(Fotos[position]);
		i = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	@Override
	public View makeView() {
		// Called by the ImageSwitcher for each view it needs; each image is scaled with FIT_CENTER
		// to fill the switcher.
		ImageView i = new ImageView(this);
		// Fully transparent, so the layout background shows behind the image.
		i.setBackgroundColor(Color.TRANSPARENT);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return i;
	}
	@Override
	public void finish(){  //Overrided method calls this even when clicking on back button
	// Playback is stopped before release; after this mp0 must not be used again.
	if (mp0.isPlaying()){
	mp0.stop();
	}
	mp0.release();

	super.finish();
	}
}
