/*
 * Robolectric checks of the Eventos screen. With ServidorWeb installed, the poster is downloaded
 * and shown in imageView1. With no active network, a dialog warns, and its positive button starts
 * MenuPrincipal.
 */
package net.belmeren.puromotorrevista;

import static net.belmeren.puromotorrevista.Ayuda.desconectar;
import static net.belmeren.puromotorrevista.Ayuda.esperar;
import static net.belmeren.puromotorrevista.Ayuda.responder;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import servidor.ServidorWeb;

@RunWith(RobolectricTestRunner.class)
public class EventosTest {

	@Test
	public void muestraElCartelDescargado() {
		ServidorWeb.instalar();
		Eventos eventos = Robolectric.buildActivity(Eventos.class).setup().get();
		ImageView cartel = (ImageView) eventos.findViewById(R.id.imageView1);
		// The poster arrives after setup returns, so the test polls until the bitmap is 120 high
		// and only then checks that it is 90 wide.
		esperar(() -> ((BitmapDrawable) cartel.getDrawable()).getBitmap().getHeight() == 120);
		assertEquals(90, ((BitmapDrawable) cartel.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void sinConexionAvisaYVuelveAlMenu() {
		// The network goes down before the activity is built, so the activity already sees no
		// connection while it is created.
		desconectar();
		Eventos eventos = Robolectric.buildActivity(Eventos.class).setup().get();

		responder("no cuenta con conexión a Internet", AlertDialog.BUTTON_POSITIVE);
		assertEquals(MenuPrincipal.class.getName(),
				shadowOf(eventos).getNextStartedActivity().getComponent().getClassName());
	}
}
