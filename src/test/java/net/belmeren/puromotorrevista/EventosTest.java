package net.belmeren.puromotorrevista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import servidor.ServidorWeb;

@RunWith(RobolectricTestRunner.class)
public class EventosTest {

	@Test
	public void muestraElCartelDescargado() {
		ServidorWeb.instalar();
		Eventos eventos = Robolectric.buildActivity(Eventos.class).setup().get();
		ImageView cartel = (ImageView) eventos.findViewById(R.id.imageView1);
		PrincipalTest.esperar(() -> ((BitmapDrawable) cartel.getDrawable()).getBitmap().getHeight() == 120);
		assertEquals(90, ((BitmapDrawable) cartel.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void sinConexionAvisaYVuelveAlMenu() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		Eventos eventos = Robolectric.buildActivity(Eventos.class).setup().get();

		AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(((TextView) aviso.findViewById(android.R.id.message)).getText().toString()
				.contains("no cuenta con conexión a Internet"));
		aviso.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MenuPrincipal.class.getName(),
				shadowOf(eventos).getNextStartedActivity().getComponent().getClassName());
	}
}
