/*
 * Acts as the app's main menu and its banner. It loads a remote banner page into a
 * JavaScript-enabled WebView, and any navigation the page requests is blocked and turned into a
 * confirmation dialog that can open the developer site in an external app. Its public View-taking
 * handlers start the magazine list, info, events or ListaVideosNoticias screens, passing seccion
 * "1" or "2" for the last. onCreateDialog and onPrepareDialog build a managed-dialog version of
 * that same list. They use the same worker-thread load and handler post-back, keyed by the dialog
 * id instead of an extra. Back sends the user to the home screen.
 */
package net.belmeren.puromotorrevista;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

@SuppressWarnings("deprecation") 
public class MenuPrincipal extends Activity {
	
	
	/**
	 * Used two ways: as dialog ids in onCreateDialog and onPrepareDialog, and, turned into the
	 * strings "1" and "2", as the seccion extra that ListaVideosNoticias reads.
	 */
	private static final int DIALOG_VER_LISTA_VIDEOS = 1;
	private static final int DIALOG_VER_LISTA_NOTICIAS = 2;
	private List<Video> listaVideos;
	/**
	 * Bound to the main thread because it is created during construction, so runnables posted from
	 * the worker thread update views safely.
	 */
	private Handler progressBarHandler = new Handler();
	
	
	private ProgressDialog progressDialog;
	private ProgressDialog mProgressDialog;
	private ApapterListaVideos adapterVideos;
	private AdapterListaNoticias adapterNoticias;
	private List<Noticia> listaNoticias;
	
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_principal);
		
		WebView wvBanner = (WebView) findViewById(R.id.webView1);
        // JavaScript is enabled so the banner page can run its scripts. The SuppressLint
        // annotation on onCreate silences the matching lint warning.
        wvBanner.getSettings().setJavaScriptEnabled(true);
        wvBanner.loadUrl("http://www.desarrollador.example/ad/ad_desarrollador.html");
        
        // Only informs the user: the Aceptar handler is empty, so the dialog just closes and the
        // menu stays usable.
        if(!isOnline()){
			new AlertDialog.Builder(this)
            .setTitle("Revista Autos")
            .setMessage("En este momento no cuenta con conexión a Internet. Por favor verifique y vuelva a intentar.")
            .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { 
                	 
                }
            })
            .show();
			
		}
        
        
		// Returning true stops the WebView from navigating itself. Link taps in the banner
		// therefore ask for confirmation through clickIrBelmeren instead of loading inside the
		// view.
		wvBanner.setWebViewClient(new WebViewClient() {
  		   public boolean shouldOverrideUrlLoading(WebView view, String url) {
  			   clickIrBelmeren();
  		   return true;
  		   }    	  

  	});

	}
	
	/***
     * Evento para abrir la lista de revistas
     * 
     * @param v
     */
    public void clickVerRevistas(View v) {
    	Intent i = new Intent(getApplicationContext(), Principal.class);
		   startActivity(i);
    }
    
    /***
     * Evento para mostrar informacion de la aplicacion
     * 
     * @param v
     */
    public void clickInfo(View v) {
    	Intent intent = new Intent(getApplicationContext(), VerInfo.class);
    	startActivity(intent);
    
    }
    /***
     * Evento para mostrar lista videos
     * 
     * @param v
     */
    public void clickMostrarListaVideos(View v) {
    	Intent intent = new Intent(getApplicationContext(), ListaVideosNoticias.class);
		   Bundle bundle=new Bundle();
		   // Concatenating with "" turns 1 into "1", the string ListaVideosNoticias compares
		   // against.
		   bundle.putString("seccion",DIALOG_VER_LISTA_VIDEOS+"");
		 
	       intent.putExtras(bundle);
	       startActivity(intent);
    	
    }
    
    
    /***
     * Evento para mostrar lista de Noticias
     * 
     * 
     */
    public void clickMostrarListaNoticias(View v) {
    	
    	Intent intent = new Intent(getApplicationContext(), ListaVideosNoticias.class);
		   Bundle bundle=new Bundle();
		   // Produces "2", the news value ListaVideosNoticias checks for.
		   bundle.putString("seccion",DIALOG_VER_LISTA_NOTICIAS+"");
		 
	       intent.putExtras(bundle);
	       startActivity(intent);
    	
    }
    
    public void clickEventos(View v) {
    	
    	
		 Intent intent = new Intent(getApplicationContext(), Eventos.class);
	     startActivity(intent);
    	
    }
    
    
    
    
    @SuppressLint("NewApi")
	 @Override
	    protected Dialog onCreateDialog(int id) {
	    	
	    	
	    	// Reuses the ListaVideosNoticias layout, so listView1, textView1 and imageView1 exist
	    	// in the dialog. With a null root, the layout params of the XML root are not applied.
	    	View dialogview = LayoutInflater.from(this).inflate(R.layout.dialog_lista_videos, null);

	        // The Builder(Context, int) constructor needs API 11, hence the NewApi suppression
	        // above.
	        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this, R.style.CustomDialog);

	        dialogbuilder.setView(dialogview);
	        // The framework creates this dialog once per id and caches it. onPrepareDialog then
	        // runs on every showing.
	        return dialogbuilder.create();
	        
	        }
	 


    

    @Override
	    protected void onPrepareDialog(final int id, Dialog dialog) {
	        // Runs on every showing, so each time the dialog appears it starts a fresh download
	        // and a new spinner.
	        final AlertDialog alertDialog = (AlertDialog) dialog;
	        final ListView lvListaVideos = (ListView) alertDialog.findViewById(R.id.listView1);
	        TextView tvEncabezado = (TextView) alertDialog.findViewById(R.id.textView1);
	        
	        Typeface font = Typeface.createFromAsset(getAssets(), "CenturyGothicBold.ttf");
	        tvEncabezado.setTypeface(font);
	        
	        
	        
	        // Any id other than 2 gets the video header.
	        if (id == DIALOG_VER_LISTA_NOTICIAS){
				 tvEncabezado.setText("Noticias");
			}else {
				 tvEncabezado.setText("Revista Autos TV");
			}
	        
            progressDialog = new ProgressDialog(dialog.getContext());
            // The same message is set for both ids.
            progressDialog.setMessage("Cargando lista de videos");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            
            // Not cancelable, so the spinner stays until the posted runnable dismisses it.
            progressDialog.setCancelable(false);
            
 	       progressDialog.show();
            
           
               
            
            
            // Fetching and parsing the feed happen off the UI thread. The id decides which feed is
            // read and which adapter is built.
            new Thread(new Runnable() {
               @Override
               public void run() {
            	   if (id == DIALOG_VER_LISTA_VIDEOS){
            	   RssParserPull rssParser = new RssParserPull("https://vimeo.com/revistaautostv/videos/rss");
            	   listaVideos = rssParser.parseListaVideos();
            	   adapterVideos = new ApapterListaVideos(listaVideos, getApplicationContext());
            	   } else if (id == DIALOG_VER_LISTA_NOTICIAS) { 
            		   RssParserPull rssParser = new RssParserPull("http://www.revista.example/index.php?option=com_obrss&task=feed&id=2:industria&format=feed");
            		   listaNoticias = rssParser.parseListaNoticias();
            		   adapterNoticias = new AdapterListaNoticias(listaNoticias, getApplicationContext());
            	   }
	                 	
	                   // Switches back to the UI thread, where the adapter can be attached and
	                   // views changed.
	                   progressBarHandler.post(new Runnable() {
	                     @Override
	                     public void run() 
	                     {
	                       progressDialog.dismiss();
	                       
	                       if (id == DIALOG_VER_LISTA_VIDEOS){
		               	   lvListaVideos.setAdapter(adapterVideos);
		                  } else if (id == DIALOG_VER_LISTA_NOTICIAS) { 
		                	  lvListaVideos.setAdapter(adapterNoticias);
		                  }
	                       
	                       // Found through the dialog, because the placeholder image lives in the
	                       // dialog's view rather than the activity's layout.
	                       ImageView ivCargando = (ImageView) alertDialog.findViewById(R.id.imageView1); 
	                       ivCargando.setVisibility(View.GONE);
	                       
	                       // Installed only once loading has finished, so taps before then are
	                       // ignored.
	                       lvListaVideos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	       					 

	      				 

	      					


						public void onItemClick(AdapterView<?> adapter, View view, int position,
								long arg) {
							// Unlike ListaVideosNoticias, these extras carry no seccion, only
							// urlVideo and nombreVideo.
							if (id == DIALOG_VER_LISTA_VIDEOS){
							
								Video video =(Video) lvListaVideos.getAdapter().getItem(position);
								
								Intent intent = new Intent(getApplicationContext(), VerVideo.class);
		   						   Bundle bundle=new Bundle();
		   						   
		   						   bundle.putString("urlVideo", video.getDireccion());
		   						   bundle.putString("nombreVideo", video.getNombre());
		   						
		   					       intent.putExtras(bundle);
		   					       startActivity(intent);
							}
							if (id == DIALOG_VER_LISTA_NOTICIAS){
								
								Noticia noticia =(Noticia) lvListaVideos.getAdapter().getItem(position);
								
								Intent intent = new Intent(getApplicationContext(), VerVideo.class);
		   						   Bundle bundle=new Bundle();
		   						   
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
	        
		
		}
	   
    
    
    
    public void onBackPressed() {  
		   // The super call finishes this activity. Starting the home screen with
		   // FLAG_ACTIVITY_NEW_TASK then puts the app in the background.
		   super.onBackPressed();   

		   Intent startMain = new Intent(Intent.ACTION_MAIN);
		   startMain.addCategory(Intent.CATEGORY_HOME);
		   startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		   startActivity(startMain);

		}
    
    public void clickIrBelmeren() {
    	
    	// Asks before leaving the app. Aceptar hands the site address to whatever app handles
    	// ACTION_VIEW, and Cancelar just closes the dialog.
    	new AlertDialog.Builder(this)
        .setTitle("Revista Autos")
        .setMessage("¿Desea salir de la aplicación y dirigirse al sitio web de Desarrolladora Ejemplo?")
        .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) { 
            	String url = "http://www.desarrollador.example/";
        		Intent i = new Intent(Intent.ACTION_VIEW);
        		i.setData(Uri.parse(url));
        		// Throws ActivityNotFoundException if no installed app can handle the view intent.
        		startActivity(i);
            }
         })
         .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) { 
            	 
             }
          })
        .show();
    	
    }
   
    /**
     * Returns true only when getActiveNetworkInfo is non-null and connected. A null active network
     * gives false.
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
