package net.belmeren.puromotorrevista.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.belmeren.puromotorrevista.Domain.Noticia;
import net.belmeren.puromotorrevista.Domain.Video;

import org.xmlpull.v1.XmlPullParser;

/**
 * These annotations silence lint for the StrictMode calls, which require API level 9
 * (GINGERBREAD).
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
/**
 * Clase para parsear documentos de RSS y obtener el contenido que este posee tanto
 * en elementos multimedia como describpción o noticia
 *
 */
public class RssParserPull {

	private URL rssUrl; //URL donde se encuentra el documento RSS
	@SuppressLint("NewApi")

	/**
	 * Constructor de la clase al que se le especifica la dirección a parsear
	 * @param url String de la URL a parsear
	 */
	public RssParserPull(String url) {
		
		// Relaxes the calling thread's policy to allow everything, so the network reads below can
		// run on that thread, which may be the UI thread. The change lasts for the thread, not
		// only this object.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		try {
			this.rssUrl = new URL(url);
		} catch (MalformedURLException e) {
			// Malformed URLs surface as unchecked exceptions, so callers get no checked exception
			// to handle.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Método para obtener una lista de videos que existen en el RSS especificado
	 * @return Lista de elementos Video encontrados en el RSS
	 */
	public List<Video> parseListaVideos() {
		String etiqueta = null;
		Video videoActual = null;
		// Stays null until START_DOCUMENT is seen; the pull parser reports that event first, so
		// the list exists before any item is added.
		List<Video> listaVideos = null; 
		XmlPullParser parser = Xml.newPullParser(); //Instaciamos un parser de XML

		try {

			parser.setInput(this.getInputStream(), null); //Cargamos el stream del RSS
			int evento = parser.getEventType();
			while (evento != XmlPullParser.END_DOCUMENT) {
				switch (evento) {
				case XmlPullParser.START_DOCUMENT:
					
					listaVideos = new ArrayList<Video>();

					break;

				case XmlPullParser.START_TAG:
					
					etiqueta = parser.getName();
					Log.i("Nombre de la etiqueta", etiqueta);
					if (etiqueta.equals("item")) {
					
						Log.e("Nuevo video","***");
						videoActual = new Video();
						// Exits the switch at once, so the "item" tag itself is never matched
						// against title or link.
						break;
					}
					// Tags before the first item, such as the channel's own title, are ignored
					// because no video exists yet.
					if (videoActual != null) {
						if (etiqueta.equals("title")) {
							videoActual.setNombre(parser.nextText());
						} else if (etiqueta.equals("link")) {
							videoActual.setDireccion(parser.nextText());
						}
						// This prints even for tags that are neither title nor link.
						System.out.println("ETIQUETA " + etiqueta + " VALOR: " + videoActual.getDireccion());
					}
					break;

				case XmlPullParser.END_TAG:
					// A Video is added only when its item closes; a document that ends inside an
					// item drops that last Video.
					if (parser.getName().equals("item") && videoActual != null) {
						listaVideos.add(videoActual);

					}

					break;
				}
				evento = parser.next();
			}
		} catch (Exception e) {
			Log.i("Error:", e.toString());
			// Every parse or network error is rethrown unchecked; no partial list is returned.
			throw new RuntimeException(e);
		}
		System.out.println("Tamaño: " + listaVideos.size());
		return listaVideos;
	}
	
	/**
	 * Este método nos permite obtener un listado de noticias con sus descripciones contenidas en el documento RSS
	 * @return Lista de elementos Noticia con todas las noticias localizadas
	 */
	public List<Noticia> parseListaNoticias() {
		String etiqueta = null;
		Noticia noticiaActual = null;
		List<Noticia> listaNoticias = null; 
		XmlPullParser parser = Xml.newPullParser(); //Instaciamos un parser de XML

		try {

			parser.setInput(this.getInputStream(), null); //Cargamos el stream del RSS
			int evento = parser.getEventType();
			while (evento != XmlPullParser.END_DOCUMENT) {
				switch (evento) {
				case XmlPullParser.START_DOCUMENT:
					
					listaNoticias = new ArrayList<Noticia>();

					break;

				case XmlPullParser.START_TAG:
					
					etiqueta = parser.getName();
					Log.i("Nombre de la etiqueta", etiqueta);
					if (etiqueta.equals("item")) {
					
						Log.e("Nuevo video","***");
						noticiaActual = new Noticia();
						break;
					}else{
						if (noticiaActual != null) {
							if (etiqueta.equals("title")) {
								noticiaActual.setTitulo(parser.nextText());
							} else if (etiqueta.equals("link")) {
								noticiaActual.setLink(parser.nextText());
							}else if (etiqueta.equals("description")){
								// Fields repeated within an item overwrite earlier values, so the
								// last one wins.
								noticiaActual.setDescripcion(parser.nextText());
							}
							System.out.println("ETIQUETA " + etiqueta + " VALOR: " + noticiaActual.getDescripcion());
						}
					}
					break;

				case XmlPullParser.END_TAG:
					if (parser.getName().equals("item") && noticiaActual != null) {
						listaNoticias.add(noticiaActual);

					}

					break;
				}
				evento = parser.next();
			}
		} catch (Exception e) {
			Log.i("Error:", e.toString());
			throw new RuntimeException(e);
		}
		System.out.println("Tamaño: " + listaNoticias.size());
		return listaNoticias;
	}
	
	/**
	 * Método para obtener el inputStream de la URL a la cual estamos conectados
	 * @return InputStream con la información de la página a la que estamos conectados
	 */
	private InputStream getInputStream() {
		try {
			// No timeouts are set, so this call can block until the connection resolves, and the
			// stream is never closed here.
			return this.rssUrl.openConnection().getInputStream();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
