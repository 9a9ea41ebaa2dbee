/*
 * Lists either videos or news, chosen by the "seccion" string extra: "1" for videos and "2" for
 * news, as MenuPrincipal sends. When online it shows a non-cancelable spinner, then reads the
 * matching RSS feed on a new thread into a list and adapter. Through progressBarHandler it posts
 * back to the main thread to dismiss the spinner, attach the adapter, hide the loading image and
 * install a click listener. That listener opens VerVideo with the chosen item's link and title.
 * When offline, a dialog leads back to MenuPrincipal, and Back always starts MenuPrincipal as
 * well.
 */
package net.belmeren.puromotorrevista;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.belmeren.puromotorrevista.Domain.Noticia;
import net.belmeren.puromotorrevista.Domain.Video;
import net.belmeren.puromotorrevista.adapter.AdapterListaNoticias;
import net.belmeren.puromotorrevista.adapter.ApapterListaVideos;
import net.belmeren.puromotorrevista.util.RssParserPull;

public class ListaVideosNoticias extends Activity {
	
	/**
	 * These must equal the strings MenuPrincipal builds from its int constants 1 and 2.
	 */
	private static final String DIALOG_VER_LISTA_VIDEOS = "1";
	private static final String DIALOG_VER_LISTA_NOTICIAS = "2";
	private List<Video> listaVideos;
	/**
	 * Created while the activity is constructed on the main thread, so the runnables it posts run
	 * on the UI thread.
	 */
	private Handler progressBarHandler = new Handler();
	
	
	private ProgressDialog progressDialog;
	private ApapterListaVideos adapterVideos;
	private AdapterListaNoticias adapterNoticias;
	private List<Noticia> listaNoticias;
	private String seccion;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_lista_videos);
	
		 // Precondition: the caller must supply this extra, because every branch below calls
		 // seccion.equals and a null would throw.
		 seccion = getIntent().getStringExtra("seccion");
		 
		 final ListView lvListaVideos = (ListView) findViewById(R.id.listView1);
		 TextView tvEncabezado = (TextView) findViewById(R.id.textView1);
		 
	        
	        Typeface font = Typeface.createFromAsset(getAssets(), "CenturyGothicBold.ttf");
	        tvEncabezado.setTypeface(font);
	        
	       
		 if (isOnline()){
			
			 progressDialog = new ProgressDialog(this);
	        	progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	            
	            // Not cancelable, so the user cannot dismiss the spinner before the list is
	            // attached.
	            progressDialog.setCancelable(false);
	            
	         
	        
	        
	            // Any value other than "2" gets the video header. The worker thread, though, only
	            // loads a feed for exactly "1" or "2", so any other value leaves the list without
	            // an adapter.
	            if (seccion.equals(DIALOG_VER_LISTA_NOTICIAS)){
					 tvEncabezado.setText("Noticias"); 
					 progressDialog.setMessage("Cargando lista de noticias");
				}else {
					 tvEncabezado.setText("Revista Autos TV");
					 progressDialog.setMessage("Cargando lista de videos");
				}
	            
            
	        
	 	       progressDialog.show();
	            
	           
	            // Network I/O has to stay off the main thread, where Android throws
	            // NetworkOnMainThreadException.
	            new Thread(new Runnable() {
	               @Override
	               public void run() {
	            	   if (seccion.equals(DIALOG_VER_LISTA_VIDEOS)){
	            	   RssParserPull rssParser = new RssParserPull("https://vimeo.com/revistaautostv/videos/rss");
	            	   // The list and adapter fields are written here on the worker thread and
	            	   // read later inside the posted runnable.
	            	   listaVideos = rssParser.parseListaVideos();
	            	   adapterVideos = new ApapterListaVideos(listaVideos, getApplicationContext());
	            	   } else if (seccion.equals(DIALOG_VER_LISTA_NOTICIAS)) { 
	            		   RssParserPull rssParser = new RssParserPull("http://www.revista.example/index.php?option=com_obrss&task=feed&id=2:industria&format=feed");
	            		   listaNoticias = rssParser.parseListaNoticias();
	            		   adapterNoticias = new AdapterListaNoticias(listaNoticias, getApplicationContext());
	            	   }
		                 	
		                   // Views may only be touched on the UI thread, so the results are handed
		                   // back through the handler.
		                   progressBarHandler.post(new Runnable() {
		                     @Override
		                     public void run() 
		                     {
		                       progressDialog.dismiss();
		                       
		                       if (seccion.equals(DIALOG_VER_LISTA_VIDEOS)){
			               	   lvListaVideos.setAdapter(adapterVideos);
			                  } else if (seccion.equals(DIALOG_VER_LISTA_NOTICIAS)) { 
			                	  lvListaVideos.setAdapter(adapterNoticias);
			                  }
		                       
		                       // Hides the loading placeholder once the adapter is in place.
		                       ImageView ivCargando = (ImageView) findViewById(R.id.imageView1); 
		                       ivCargando.setVisibility(View.GONE);
		                       
		                       // The listener is only installed after loading, so taps before then
		                       // do nothing.
		                       lvListaVideos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		       					 

		      				 

		      					


							public void onItemClick(AdapterView<?> adapter, View view, int position,
									long id) {
								if (seccion.equals(DIALOG_VER_LISTA_VIDEOS)){
								
									// The cast relies on the videos adapter returning Video
									// objects from getItem.
									Video video =(Video) lvListaVideos.getAdapter().getItem(position);
									
									// Both branches start VerVideo with the same extra keys:
									// seccion tells which kind of item it is, and urlVideo and
									// nombreVideo carry its address and name.
									Intent intent = new Intent(getApplicationContext(), VerVideo.class);
			   						   Bundle bundle=new Bundle();
			   						   bundle.putString("seccion",DIALOG_VER_LISTA_VIDEOS);
			   						   bundle.putString("urlVideo", video.getDireccion());
			   						   bundle.putString("nombreVideo", video.getNombre());
			   						   
			   						
			   					       intent.putExtras(bundle);
			   					       startActivity(intent);
								}
								if (seccion.equals(DIALOG_VER_LISTA_NOTICIAS)){
									
									Noticia noticia =(Noticia) lvListaVideos.getAdapter().getItem(position);
									
									Intent intent = new Intent(getApplicationContext(), VerVideo.class);
			   						   Bundle bundle=new Bundle();
			   						   bundle.putString("seccion",DIALOG_VER_LISTA_NOTICIAS);
			   						   // A news link goes under the key urlVideo so VerVideo can
			   						   // read both kinds of item the same way.
			   						   bundle.putString("urlVideo", noticia.getLink());
			   						   bundle.putString("nombreVideo", noticia.getTitulo());
			   						
			   					       intent.putExtras(bundle);
			   					       startActivity(intent);
								}
								
							}
		
		      					});
		                     }
		                   });
	               }
	            }).start();
	 	}else{
 		
			// Offline path: no spinner or thread is created. Aceptar opens MenuPrincipal on top
			// without finishing this activity.
			new AlertDialog.Builder(this)
            .setTitle("Revista Autos")
            .setMessage("En este momento no cuenta con conexión a Internet. Por favor verifique y vuelva a intentar.")
            .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { 
                	
                	Intent intent = new Intent(getApplicationContext(), MenuPrincipal.class);  
                    startActivity(intent);
                }
            })
            .show();
    	}
	}
	
	public void onBackPressed() {  
		   // The super call finishes this activity, and a fresh MenuPrincipal is started
		   // afterwards.
		   super.onBackPressed();   

		   Intent intent = new Intent(this, MenuPrincipal.class);  
           startActivity(intent);

		}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cierra el diálogo de carga para no dejar su ventana abierta al girar
		if (progressDialog != null) {
			// progressDialog is only created on the online path, so it stays null after the
			// offline branch.
			progressDialog.dismiss();
		}
	}
	
	 /**
	  * True only with a non-null, connected active network. Otherwise false.
	  */
	 public boolean isOnline() {
	        ConnectivityManager cm =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo netInfo = cm.getActiveNetworkInfo();
	        if (netInfo != null && netInfo.isConnected()) {
	            return true;
	        }
	        return false;
	}
}
