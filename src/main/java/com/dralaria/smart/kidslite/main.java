/*
 * Shows the app's main menu: onCreate wires each button to a game activity, and most of those
 * launches carry the Idioma field as the LENGUA extra, while the cards button uses Idioma to
 * choose between an English and a Spanish activity. The listeners read Idioma when a button is
 * pressed, so a language picked from the options menu only affects activities launched afterwards.
 * The options menu also opens the info (-1) and exit (-2) dialogs built in onCreateDialog. The
 * back key closes this menu and opens the exit activity.
 */
package com.dralaria.smart.kidslite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

// Menú principal de la aplicación

public class main extends Activity {
  
	protected boolean _active = true;
	/**
	 * Current language, either ENGLISH or CASTELLANO; only onOptionsItemSelected changes it, and
	 * every new instance of the activity starts as ENGLISH.
	 */
	protected String Idioma="ENGLISH";
	
	/** Llamada cuando la actividad es llamada por primera vez */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		   
		// Toasts queue, so the English and Spanish hints appear one after the other.
		Toast.makeText(this, "Press MENU to change the Language", Toast.LENGTH_SHORT).show();
		Toast.makeText(this, "Pulsa MENU para cambiar de Idioma", Toast.LENGTH_SHORT).show();
		
		// "ENGLISH" tiene 7 caracteres
		if(Idioma.length()==7){
		   // At creation Idioma still holds its initial ENGLISH value (length 7), so this branch
		   // is the one taken; CASTELLANO has length 10 and would select the Spanish notice.
		   Toast.makeText(this, "Sorry, some Buttons only works in the full version.", Toast.LENGTH_SHORT).show();
		}else{
		   Toast.makeText(this, "Algunos botones solo funcionan en la version completa.", Toast.LENGTH_SHORT).show();
		}
		
		// call other activities.
		final Intent iCards        = new Intent(this, cards.class);
		// Each Intent is built once and reused by its listener; putExtras on a reused Intent
		// replaces the LENGUA value on every click.
		final Intent iCardsesp     = new Intent(this, cardsesp.class);
		final Intent iColores      = new Intent(this, colores.class);
		final Intent iFireworks    = new Intent(this, fireworks.class);
		final Intent iLetras       = new Intent(this, letras.class);
		final Intent iMascotas     = new Intent(this, mascotas.class);
		final Intent iMemory       = new Intent(this, memory.class);
		final Intent iMusicales    = new Intent(this, musicales.class);
		final Intent iPuzzles      = new Intent(this, puzzles.class);
		final Intent iPuzz      = new Intent(this, puzz.class);		
		
		// Detectar clics de los botones. 
		final Button buttonletras 		 = findViewById(R.id.buttonletras);
		final Button buttonnumeros 		 = findViewById(R.id.buttonnumeros);
		final Button buttonformas 		 = findViewById(R.id.buttonformas);
		final Button buttoncards 		 = findViewById(R.id.buttoncards);
		final Button buttoncolores 		 = findViewById(R.id.buttoncolores);
		final Button buttonmascotas 	 = findViewById(R.id.buttonmascotas);
		final Button buttonmusicales 	 = findViewById(R.id.buttonmusicales);
		final Button buttonmarinos    	 = findViewById(R.id.buttonmarinos);
		final Button buttonpuzz          = findViewById(R.id.buttonpuzz);
		final Button buttonpuzzles       = findViewById(R.id.buttonpuzzle);
		final Button buttonsalvajes      = findViewById(R.id.buttonsalvajes);
		final Button buttonfireworks     = findViewById(R.id.buttonfireworks);
		final Button buttontransportes   = findViewById(R.id.buttontransportes);
		final Button buttonmemory      = findViewById(R.id.buttonmemory);
		
		buttonletras.setOnClickListener(new View.OnClickListener() {
		   @Override
		   public void onClick(View v) {
		      Bundle bun = new Bundle();
		      // Idioma is read when the button is pressed, not when the listener is attached, so
		      // the latest menu choice reaches the launched activity.
		      bun.putString("LENGUA", Idioma);           
		      iLetras.putExtras(bun);
		      startActivity(iLetras);
		   }
		});
		
		buttonnumeros.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
			      Bundle bun = new Bundle();
			      bun.putString("LENGUA", Idioma);             
			   }
			});
		
		buttonformas.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
			   }
			});
		
		buttoncolores.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
			      Bundle bun = new Bundle();
			      bun.putString("LENGUA", Idioma);             
			      iColores.putExtras(bun);
			      startActivity(iColores);
			   }
			});
		
		buttoncards.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
			      // Idioma only ever holds one of the two literals assigned in this class, so this
			      // picks the English cards after start or SubMnuOpc2, and the Spanish cards after
			      // SubMnuOpc1.
			      if (Idioma=="ENGLISH"){
			    	  startActivity(iCards);
			    	  // The zoom animation replaces the default transition into the launched
			    	  // activity.
			    	  overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			      }else{
			    	  startActivity(iCardsesp);
			    	  overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
				            }
			   }
			});
		
		buttonmascotas.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {			      
			      startActivity(iMascotas);
			      overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			   }
			});
		
		buttonmusicales.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
			      startActivity(iMusicales);
			      overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			   }
			});
		
		buttonmarinos.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
				   // Abre la versión completa en el Market
				   Intent intent = new Intent(Intent.ACTION_VIEW);
		            // An ACTION_VIEW intent on a market URI hands the request to the store app
		            // instead of an activity of this app.
		            intent.setData(Uri.parse("market://details?id=com.dralaria.smart.kids"));
		            startActivity(intent);
		           }
			});
				
		buttonfireworks.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
			      Bundle bun = new Bundle();	
			      bun.putString("LENGUA", Idioma); 
			      iFireworks.putExtras(bun);
			     startActivity(iFireworks);
				  }
			});
		
		buttonsalvajes.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
			    }
			});
		
		buttontransportes.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
			    }
			});
		
		buttonmemory.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
			      Bundle bun = new Bundle();
			      bun.putString("LENGUA", Idioma);             
			      iMemory.putExtras(bun);
			     startActivity(iMemory);
			    }
			});
		
		buttonpuzz.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
			      Bundle bun = new Bundle();
			      bun.putString("LENGUA", Idioma);             
			      iPuzz.putExtras(bun);
			      startActivity(iPuzz);
			  }
			});
		buttonpuzzles.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
				      Bundle bun = new Bundle();
				      bun.putString("LENGUA", Idioma);             
				      iPuzzles.putExtras(bun);
				      startActivity(iPuzzles);
			  }
			});
}
	
	//Gestión de la salida(exit) de la aplicación
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
	    boolean valor;
	    switch (keyCode){
           //Si presiona el botón back del teléfono
	       case KeyEvent.KEYCODE_BACK:
	          // Only the down event of the back key is handled here; its other events and all
	          // other keys go to the default handling.
	          if(event.getAction() == KeyEvent.ACTION_DOWN){
	        	 // Finishing the menu first takes it off the back stack, so pressing back in the
	        	 // exit activity doesn't return here.
	        	 finish();
	             Intent intentA = new Intent(this, exit.class);
	             startActivity(intentA);
	             overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	             // Returning true consumes the key, so Activity's own back handling is skipped.
	             valor = true;
	          }else{
	             valor = super.onKeyDown(keyCode, event);
	          }
	          break;
	       default:
	          valor = super.onKeyDown(keyCode, event);
	          break;
        }
	    return valor;
	 }
	
	//Menu opción
	//Infla el menu pricipal
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_principal, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
	}   
	
	//Gestiona las opciones seleccionadas del menú.
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumido = true;
		switch (item.getItemId()) {
           case R.id.MnuOpc1:
        	  // MnuOpc1 asks for the exit dialog (-2) and MnuOpc2 for the info dialog (-1);
        	  // showDialog builds each one through onCreateDialog on first use and reuses it
        	  // afterwards.
        	  showDialog(-2);
              break;
           case R.id.MnuOpc2:
        	   showDialog(-1);
               break;
           case R.id.SubMnuOpc1:
        	   // The submenu items only switch Idioma; nothing on screen changes until a button
        	   // launches an activity.
        	   Idioma="CASTELLANO";
               break;
           case R.id.SubMnuOpc2:
        	   Idioma="ENGLISH";
               break;
           default:
              // Items not handled here fall through to the superclass, whose result is returned.
              consumido = super.onOptionsItemSelected(item);
              break;
		  }
		  return consumido;
		}
	
	// Crea el diálogo de información (-1) o de salida (-2)
	   @Override
	   protected Dialog onCreateDialog(final int dialogId)
	   { 
	    // Both dialogs share one layout; only the image and, for info, the title differ.
	    final Dialog dialog = new Dialog(this);
	    dialog.setContentView(R.layout.dialogo);
	    // Touches outside don't close the dialog, while back still cancels it; tapping the image
	    // is the other way out.
	    dialog.setCanceledOnTouchOutside(false);
	    dialog.setCancelable(true);

	    ImageView imageVV = dialog.findViewById(R.id.imagendialogo);
	    
	    // Any id other than -1, including -2, gets the exit image.
	    if (dialogId==-1)
	    {  
	    	imageVV.setImageResource(R.drawable.fondoinfo);
	        dialog.setTitle("      info  ");

	    }else
	    imageVV.setImageResource(R.drawable.fondoexit);
        
	 // listener del click centre dialog
	    imageVV.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) 
	    {
	     dialog.cancel();
	     // dialogId is captured as final when the dialog is built, so the cached exit dialog keeps
	     // finishing the menu activity on later taps.
	     if (dialogId==-2)finish();
	    }
	    });
	    return dialog;
	    }
}
