package net.belmeren.puromotorrevista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuPrincipalTest {

	private static Intent pulsar(MenuPrincipal menu, String texto) {
		ArrayList<View> botones = new ArrayList<View>();
		menu.getWindow().getDecorView().findViewsWithText(botones, texto, View.FIND_VIEWS_WITH_TEXT);
		botones.get(0).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void cadaBotonAbreSuPantalla() {
		MenuPrincipal menu = Robolectric.buildActivity(MenuPrincipal.class).setup().get();

		assertEquals(Principal.class.getName(), pulsar(menu, "Revista").getComponent().getClassName());
		Intent videos = pulsar(menu, "TV");
		assertEquals(ListaVideosNoticias.class.getName(), videos.getComponent().getClassName());
		assertEquals("1", videos.getStringExtra("seccion"));
		Intent noticias = pulsar(menu, "Noticias");
		assertEquals(ListaVideosNoticias.class.getName(), noticias.getComponent().getClassName());
		assertEquals("2", noticias.getStringExtra("seccion"));
		assertEquals(Eventos.class.getName(), pulsar(menu, "Eventos").getComponent().getClassName());
		assertEquals(VerInfo.class.getName(), pulsar(menu, "Info").getComponent().getClassName());

		menu.onBackPressed();
		assertTrue(shadowOf(menu).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void elBannerPreguntaAntesDeAbrirElSitio() {
		MenuPrincipal menu = Robolectric.buildActivity(MenuPrincipal.class).setup().get();
		WebView banner = (WebView) menu.findViewById(R.id.webView1);
		assertEquals("http://www.desarrollador.example/ad/ad_desarrollador.html",
				shadowOf(banner).getLastLoadedUrl());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		assertTrue(shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, "http://otro.example/"));
		AlertDialog pregunta = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(pregunta.isShowing());
		pregunta.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(menu).getNextStartedActivity());

		shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, "http://otro.example/");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent sitio = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sitio.getAction());
		assertEquals("http://www.desarrollador.example/", sitio.getDataString());
	}

	@Test
	public void sinConexionAvisa() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		Robolectric.buildActivity(MenuPrincipal.class).setup();

		AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(aviso.isShowing());
		assertTrue(((TextView) aviso.findViewById(android.R.id.message)).getText().toString()
				.contains("no cuenta con conexión a Internet"));
	}
}
