package net.belmeren.puromotorrevista.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Clase para poder manejar la configuración de la aplicación mediante el uso de SharedPreferences
 *
 */
public class Configuracion {
	
	private Context mContext; //Contexto de la aplicación
	private final String SHARED_PREFS_FILE = "HMPrefs"; //Nombre del archivo en donde se guardan los datos
	
	/**
	 * Constructor de la clase, inicializamos el contexto donde se va aplicar el uso de las preferencias
	 * @param context
	 */
	public Configuracion(Context context){
		mContext = context;
	}
	
	/**
	 * Método para obtener el archivo de SharedPreferences
	 * @return Objeto de preferencias
	 */
	private SharedPreferences getSettings() {
        // Every instance shares the same "HMPrefs" file.
        return mContext.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE);
    }
	
	/**
	 * Método para obtener la información que fue guardada con un llave
	 * @param keyConfiguration Llave del valor que buscamos
	 * @return String con el dato de la configuración, se recibe null en caso de que la llave no se encuentre
	 */
	public String getConfigurationValue (String keyConfiguration){
		SharedPreferences settings = getSettings();
		// A key never written, or written with a null value, comes back as null rather than an
		// empty string.
		return settings.getString(keyConfiguration,null);
	}
	
	/**
	 * Método que guarda una configuración en un arhcivo
	 * @param keyConfiguration Llave de la configuración a guardar
	 * @param value Valor que deseamos guardar
	 */
	public void setConfigurationValue(String keyConfiguration,String value){
		SharedPreferences settings = getSettings();
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(keyConfiguration, value);
		// commit() writes synchronously and blocks the calling thread until the file is on disk;
		// its boolean result is ignored here.
		editor.commit();
	}

}
