/*
 * Checks RssParserPull against the feeds served by ServidorWeb. The video feed and the news feed
 * each give two items in feed order, and an unreadable feed or a malformed address throws a
 * RuntimeException.
 */
package net.belmeren.puromotorrevista.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;

import net.belmeren.puromotorrevista.Domain.Noticia;
import net.belmeren.puromotorrevista.Domain.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servidor.ServidorWeb;

@RunWith(RobolectricTestRunner.class)
public class RssParserPullTest {

	@Test
	public void soloLosItemsDelCanalSonElementos() {
		ServidorWeb.instalar();
		// Each video's name and address come from the feed item; index 0 is the feed's first item.
		List<Video> videos = new RssParserPull("https://vimeo.com/revistaautostv/videos/rss").parseListaVideos();
		assertEquals(2, videos.size());
		assertEquals("Prueba de manejo: sedán compacto", videos.get(0).getNombre());
		assertEquals("https://vimeo.com/100001", videos.get(0).getDireccion());

		List<Noticia> noticias = new RssParserPull("http://www.revista.example/index.php?format=feed")
				.parseListaNoticias();
		assertEquals(2, noticias.size());
		assertEquals("Nueva planta de ensamble en el norte", noticias.get(0).getTitulo());
		assertEquals("La planta producirá cien mil unidades al año.", noticias.get(0).getDescripcion());
	}

	@Test
	public void unaFuenteIlegibleLanzaExcepcion() {
		ServidorWeb.instalar();
		assertThrows(RuntimeException.class,
				() -> new RssParserPull("http://www.revista.example/no-existe").parseListaNoticias());
		// A malformed address fails in the constructor itself, before any parse method runs.
		assertThrows(RuntimeException.class, () -> new RssParserPull("no es una url"));
	}
}
