/*
 * Robolectric checks of the main menu. Each labelled button starts its own screen, and back goes
 * to the home screen. The banner WebView loads a fixed ad page and asks before leaving the app
 * when a link is followed. A start with no network shows the no-connection dialog. pulsar finds a
 * button by its visible text and returns the intent the tap started.
 */
package net.belmeren.puromotorrevista;

import static net.belmeren.puromotorrevista.Ayuda.desconectar;
import static net.belmeren.puromotorrevista.Ayuda.preguntaAbierta;
import static net.belmeren.puromotorrevista.Ayuda.responder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuPrincipalTest {

	private static Intent pulsar(MenuPrincipal menu, String texto) {
		ArrayList<View> botones = new ArrayList<View>();
		// findViewsWithText matches case-insensitively on a substring, so if an earlier view also
		// contained the label, that view would be the one pressed.
		menu.findViewById(android.R.id.content).findViewsWithText(botones, texto, View.FIND_VIEWS_WITH_TEXT);
		botones.get(0).performClick();
		// getNextStartedActivity removes the intent it returns, so each press is read once and in
		// order.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void cadaBotonAbreSuPantalla() {
		MenuPrincipal menu = Robolectric.buildActivity(MenuPrincipal.class).setup().get();

		assertEquals(Principal.class.getName(), pulsar(menu, "Revista").getComponent().getClassName());
		Intent videos = pulsar(menu, "TV");
		assertEquals(ListaVideosNoticias.class.getName(), videos.getComponent().getClassName());
		// TV and Noticias open the same activity; only the "seccion" extra, "1" or "2", tells them
		// apart.
		assertEquals("1", videos.getStringExtra("seccion"));
		Intent noticias = pulsar(menu, "Noticias");
		assertEquals(ListaVideosNoticias.class.getName(), noticias.getComponent().getClassName());
		assertEquals("2", noticias.getStringExtra("seccion"));
		assertEquals(Eventos.class.getName(), pulsar(menu, "Eventos").getComponent().getClassName());
		assertEquals(VerInfo.class.getName(), pulsar(menu, "Info").getComponent().getClassName());

		menu.onBackPressed();
		// Back starts an intent with the HOME category, which sends the user to the launcher
		// rather than to an earlier screen.
		assertTrue(shadowOf(menu).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void elBannerPreguntaAntesDeAbrirElSitio() {
		MenuPrincipal menu = Robolectric.buildActivity(MenuPrincipal.class).setup().get();
		WebView banner = (WebView) menu.findViewById(R.id.webView1);
		assertEquals("http://www.desarrollador.example/ad/ad_desarrollador.html",
				shadowOf(banner).getLastLoadedUrl());
		// Loading the banner must not open any dialog by itself; the question appears only when a
		// link is followed.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Calling the WebViewClient directly stands for a tap on a banner link. Returning true
		// means the WebView does not load that page itself.
		assertTrue(shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, "http://otro.example/"));
		// With the negative answer nothing is started, and the user stays in the app.
		responder("¿Desea salir de la aplicación", AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(menu).getNextStartedActivity());

		shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, "http://otro.example/");
		responder("¿Desea salir de la aplicación", AlertDialog.BUTTON_POSITIVE);
		Intent sitio = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sitio.getAction());
		// The positive answer opens an ACTION_VIEW intent for the developer site's root, not for
		// the address that was followed.
		assertEquals("http://www.desarrollador.example/", sitio.getDataString());
	}

	@Test
	public void sinConexionAvisa() {
		desconectar();
		Robolectric.buildActivity(MenuPrincipal.class).setup();

		// Here the warning is only checked to be showing; it is not answered, and where it leads
		// is not checked.
		assertTrue(preguntaAbierta("no cuenta con conexión a Internet"));
	}
}
