package net.belmeren.puromotorrevista;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the tests share: waiting for the app's own threads, going offline, answering a dialog. */
final class Ayuda {

	private Ayuda() {
	}

	/** Idles the main looper until the condition holds, while the app's own threads work. */
	static void esperar(BooleanSupplier listo) {
		// At most 1000 rounds with a 10 ms sleep each, so about ten seconds before the test fails.
		for (int i = 0; i < 1000; i++) {
			// Idling runs posted main-thread work, such as results handed back by the app's
			// threads.
			shadowOf(Looper.getMainLooper()).idle();
			if (listo.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("la condición no se cumplió a tiempo");
	}

	static void desconectar() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the app sees no connection in these tests.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	static boolean preguntaAbierta(String mensaje) {
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		// Gives false when no dialog was ever shown or the latest one is closed.
		return dialogo != null && dialogo.isShowing() && ((TextView) dialogo.findViewById(android.R.id.message))
				.getText().toString().contains(mensaje);
	}

	/** Checks that the open dialog says the message, and presses one of its buttons. */
	static void responder(String mensaje, int boton) {
		assertTrue(preguntaAbierta(mensaje));
		ShadowAlertDialog.getLatestAlertDialog().getButton(boton).performClick();
		// Idle so the click's effects, such as a started activity, happen before the caller
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
