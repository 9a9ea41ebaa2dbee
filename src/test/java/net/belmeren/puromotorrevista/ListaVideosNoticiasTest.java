/*
 * Robolectric checks of ListaVideosNoticias, which lists the feed picked by the "seccion" extra:
 * "1" gives the video list titled "Revista Autos TV", and "2" gives the news list titled
 * "Noticias". abrir builds the activity for a section. tocar waits for the list to fill, taps a
 * row and returns the VerVideo intent, whose extras carry that row's address, title and section.
 * Further tests cover the offline dialog, going back to the menu, and tearing the screen down
 * while it still loads.
 */
package net.belmeren.puromotorrevista;

import static net.belmeren.puromotorrevista.Ayuda.desconectar;
import static net.belmeren.puromotorrevista.Ayuda.esperar;
import static net.belmeren.puromotorrevista.Ayuda.responder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import servidor.ServidorWeb;

@RunWith(RobolectricTestRunner.class)
public class ListaVideosNoticiasTest {

	@Before
	public void preparar() {
		// Runs before each test, so every feed the activities below fetch comes through
		// ServidorWeb.
		ServidorWeb.instalar();
	}

	/**
	 * setup drives create, start, resume and visible, but the rows may not be there yet when this
	 * returns, which is why tocar waits for the adapter.
	 */
	private static ListaVideosNoticias abrir(String seccion) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListaVideosNoticias.class)
				.putExtra("seccion", seccion);
		return Robolectric.buildActivity(ListaVideosNoticias.class, intent).setup().get();
	}

	private static String texto(View fila, int id) {
		return ((TextView) fila.findViewById(id)).getText().toString();
	}

	private static Intent tocar(ListaVideosNoticias lista, int posicion) {
		ListView lv = (ListView) lista.findViewById(R.id.listView1);
		// The list is filled asynchronously, so a tap made before an adapter is set would find no
		// rows.
		esperar(() -> lv.getAdapter() != null);
		// By the time the adapter is set, imageView1 must be GONE and not merely invisible.
		assertEquals(View.GONE, lista.findViewById(R.id.imageView1).getVisibility());
		// performItemClick with a null view runs the list's item click listener for that position.
		// The shadow records the started intent instead of launching it.
		lv.performItemClick(null, posicion, posicion);
		Intent intent = shadowOf(lista).getNextStartedActivity();
		assertEquals(VerVideo.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void listaDeVideos() {
		ListaVideosNoticias lista = abrir("1");
		assertEquals("Revista Autos TV", texto(lista.getWindow().getDecorView(), R.id.textView1));

		// Position 1 is the second feed item, so the extras checked below are that item's address
		// and title.
		Intent video = tocar(lista, 1);
		ListView lv = (ListView) lista.findViewById(R.id.listView1);
		assertEquals(2, lv.getAdapter().getCount());
		// getView with no recycled view builds a fresh row, whose textView1 holds the two-digit
		// number ("01" for row 0, "02" for row 1) and textView2 the title.
		View fila = lv.getAdapter().getView(0, null, lv);
		assertEquals("01", texto(fila, R.id.textView1));
		assertEquals("Prueba de manejo: sedán compacto", texto(fila, R.id.textView2));
		assertEquals("02", texto(lv.getAdapter().getView(1, null, lv), R.id.textView1));
		assertEquals("https://vimeo.com/100002", video.getStringExtra("urlVideo"));
		assertEquals("Salón del automóvil 2026", video.getStringExtra("nombreVideo"));
		// The section extra is passed on to VerVideo unchanged.
		assertEquals("1", video.getStringExtra("seccion"));
	}

	@Test
	public void listaDeNoticias() {
		ListaVideosNoticias lista = abrir("2");
		assertEquals("Noticias", texto(lista.getWindow().getDecorView(), R.id.textView1));

		// News rows also open VerVideo: "urlVideo" carries the article link and "nombreVideo" its
		// title, so one viewer serves both sections.
		Intent noticia = tocar(lista, 0);
		ListView lv = (ListView) lista.findViewById(R.id.listView1);
		assertEquals("Crecen las ventas de autos eléctricos",
				texto(lv.getAdapter().getView(1, null, lv), R.id.textView2));
		assertEquals("http://www.revista.example/noticias/planta-ensamble", noticia.getStringExtra("urlVideo"));
		assertEquals("Nueva planta de ensamble en el norte", noticia.getStringExtra("nombreVideo"));
		assertEquals("2", noticia.getStringExtra("seccion"));

		// Pressing back starts MenuPrincipal, which the shadow records as the next started
		// activity.
		lista.onBackPressed();
		assertEquals(MenuPrincipal.class.getName(),
				shadowOf(lista).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sinConexionAvisaYVuelveAlMenu() {
		desconectar();
		ListaVideosNoticias lista = abrir("1");

		responder("no cuenta con conexión a Internet", AlertDialog.BUTTON_POSITIVE);
		assertEquals(MenuPrincipal.class.getName(),
				shadowOf(lista).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void girarMientrasCargaCierraElDialogo() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListaVideosNoticias.class)
				.putExtra("seccion", "2");
		// The activity is built step by step instead of with setup, so it can be destroyed while
		// the loading dialog is still showing.
		ActivityController<ListaVideosNoticias> controlador = Robolectric.buildActivity(ListaVideosNoticias.class,
				intent).create().start().resume();
		Dialog cargando = ShadowDialog.getLatestDialog();
		assertTrue(cargando.isShowing());

		// Tearing the activity down must dismiss the loading dialog it opened.
		controlador.pause().stop().destroy();
		assertFalse(cargando.isShowing());
		ListView lv = (ListView) controlador.get().findViewById(R.id.listView1);
		// The load still completes afterwards and sets an adapter on the destroyed activity's
		// list.
		esperar(() -> lv.getAdapter() != null);
	}
}
