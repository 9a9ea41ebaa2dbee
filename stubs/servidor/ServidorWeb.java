/*
 * Stand-in for the web servers that the app calls (www.editorial.example, vimeo.com,
 * www.revista.example, www.desarrollador.example), which cannot be reached here. instalar() sets
 * a URLStreamHandlerFactory: an http or https URL is answered from the file <folder>/<host>/<path>,
 * its query left out, with 200 and the file's length, or with 404 and FileNotFoundException. The
 * folder is stubs/web, or the one that the system property "servidor.web" names.
 */
package servidor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class ServidorWeb {
	public static final String CARPETA = "servidor.web";
	// The factory can be set once per JVM while each Robolectric sandbox loads this class anew,
	// so the mark that it is set lives in the system properties, which every sandbox sees.
	private static final String INSTALADO = "servidor.web.instalado";

	private ServidorWeb() {
	}

	public static synchronized void instalar() {
		if (System.getProperty(INSTALADO) != null) {
			return;
		}
		URL.setURLStreamHandlerFactory(protocolo -> protocolo.equals("http") || protocolo.equals("https")
				? new Manejador() : null);
		System.setProperty(INSTALADO, "si");
	}

	private static final class Manejador extends URLStreamHandler {
		@Override
		protected URLConnection openConnection(URL url) {
			return new Conexion(url);
		}
	}

	private static final class Conexion extends HttpURLConnection {
		private File archivo;

		Conexion(URL url) {
			super(url);
		}

		@Override
		public void connect() {
			if (connected) {
				return;
			}
			File carpeta = new File(System.getProperty(CARPETA, "stubs/web"), url.getHost());
			archivo = new File(carpeta, url.getPath());
			// No response headers are set, so header lookups such as the content type give null,
			// unlike a real server, which sends them.
			responseCode = archivo.isFile() ? HTTP_OK : HTTP_NOT_FOUND;
			responseMessage = responseCode == HTTP_OK ? "OK" : "Not Found";
			connected = true;
		}

		@Override
		public int getResponseCode() {
			connect();
			return responseCode;
		}

		@Override
		public long getContentLengthLong() {
			connect();
			return responseCode == HTTP_OK ? archivo.length() : -1;
		}

		@Override
		public int getContentLength() {
			return (int) getContentLengthLong();
		}

		@Override
		public InputStream getInputStream() throws IOException {
			connect();
			if (responseCode != HTTP_OK) {
				throw new FileNotFoundException(url.toString());
			}
			return new FileInputStream(archivo);
		}

		@Override
		public void disconnect() {
		}

		@Override
		public boolean usingProxy() {
			return false;
		}
	}
}
