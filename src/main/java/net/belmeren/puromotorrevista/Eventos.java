/*
 * Shows one events poster, downloaded from a fixed remote address, in an ImageView with a custom
 * header font. onCreate must call cargarImagen first, because that method sets up the Universal
 * Image Loader singleton and fills the imageLoader and options fields that displayImage then uses.
 * The load runs on the library's worker threads, and the stub and failure drawables stand in until
 * the bitmap arrives. The connectivity check comes after the image request, and when it fails a
 * dialog offers a way back to MenuPrincipal.
 */
package net.belmeren.puromotorrevista;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import uk.co.senab.photoview.PhotoViewAttacher;

public class Eventos extends Activity {
	
	
	private ProgressBar progressBar;
    /**
     * imageLoader and options are only assigned in cargarImagen, so they stay null until that
     * method has run.
     */
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private Drawable bitmap;
    private PhotoViewAttacher mAttacher;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eventos);
		
		
		// Has to run before displayImage below, which dereferences imageLoader and options.
		cargarImagen();
		
		
		TextView tvEncabezado = (TextView) findViewById(R.id.textView1);
        // The font file must be present in the app's assets folder, because createFromAsset fails
        // at runtime when it cannot find it.
        Typeface font = Typeface.createFromAsset(getAssets(), "CenturyGothicBold.ttf");
        tvEncabezado.setTypeface(font);

        
        String url = "http://www.desarrollador.example/clientes/revista/eventos/eventos.jpg";
		ImageView img = (ImageView)findViewById(R.id.imageView1);

		// Returns at once and loads in the background. The cargando drawable shows while loading,
		// for an empty URI and on failure, so offline the view ends up showing that placeholder.
		imageLoader.displayImage(url,img, options);
		
		
		
		
		// The image request is already queued at this point. This check only decides whether to
		// show the dialog.
		if (!isOnline()){
			new AlertDialog.Builder(this)
            .setTitle("Revista Autos")
            .setMessage("En este momento no cuenta con conexión a Internet. Por favor verifique y vuelva a intentar.")
            .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { 
                
                	// Opens MenuPrincipal on top of this screen, which is not finished and stays
                	// on the back stack.
                	Intent intent = new Intent(getApplicationContext(), MenuPrincipal.class);  
                    startActivity(intent);
                }
             })
            .show();
		}
	
	}
	
	
	
    @SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void cargarImagen(){
		
	    
	    // Caches decoded bitmaps up to 1920x1080 in memory and re-encodes disk copies as PNG at
	    // quality 75 within 1080x1920. Three worker threads run at priority NORM_PRIORITY - 1 = 4.
	    // Sizes work out as 2 * 1024 * 1024 = 2,097,152 bytes for the LRU memory cache and 50 *
	    // 1024 * 1024 = 52,428,800 bytes, capped at 100 files, for the disk cache in the app cache
	    // directory.
	    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
	    
		.memoryCacheExtraOptions(1920, 1080) // width, height
        .discCacheExtraOptions(1080, 1920, Bitmap.CompressFormat.PNG, 75)
        .taskExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        .taskExecutorForCachedImages(AsyncTask.THREAD_POOL_EXECUTOR)
        .threadPoolSize(3)
        .threadPriority(Thread.NORM_PRIORITY - 1)
        .tasksProcessingOrder(QueueProcessingType.FIFO)
        .denyCacheImageMultipleSizesInMemory()
        .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
        .memoryCacheSize(2 * 1024 * 1024)
        .discCache(new UnlimitedDiscCache(getApplicationContext().getCacheDir()))
        .discCacheSize(50 * 1024 * 1024)
        .discCacheFileCount(100)
        .discCacheFileNameGenerator(new HashCodeFileNameGenerator())
        .imageDownloader(new BaseImageDownloader(getApplicationContext()))
        .imageDecoder(new BaseImageDecoder())
        .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
        .enableLogging()
			
	    .build();

	    


	    // getInstance returns the process-wide singleton, so this field and the init call on the
	    // next line refer to the same loader.
	    imageLoader = ImageLoader.getInstance();
	    ImageLoader.getInstance().init(config);
	   
	    
	    // ARGB_8888 takes 4 bytes per pixel, so a 1080x1920 bitmap needs 8,294,400 bytes. EXACTLY
	    // scales the decoded image to the target view's size.
	    options = new DisplayImageOptions.Builder()
        .showStubImage(R.drawable.cargando)
        .showImageForEmptyUri(R.drawable.cargando)
        .showImageOnFail(R.drawable.cargando)
        .cacheInMemory()
        .cacheOnDisc()
        .imageScaleType(ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.ARGB_8888)
        .build();
	

}
	
	

    
	/**
	 * Returns true only when an active network exists and reports itself connected. With no active
	 * network, getActiveNetworkInfo returns null and the result is false.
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
