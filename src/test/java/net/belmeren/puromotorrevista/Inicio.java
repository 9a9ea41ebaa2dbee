package net.belmeren.puromotorrevista;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: launches MenuPrincipal in Robolectric as Android does and prints the screen it
 * shows. Run by name (mvn -B test -Dtest=Inicio); it is not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Inicio {

	@Test
	public void iniciar() {
		Activity menu = Robolectric.buildActivity(MenuPrincipal.class).setup().get();
		System.out.println("Pantalla: " + menu.getClass().getSimpleName() + " \"" + menu.getTitle() + "\"");
		// android.R.id.content is the parent of the layout, so only the app's own views are
		// printed.
		imprimir(menu.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static void imprimir(View vista, String sangria) {
		// Views without an id print "-", since getResourceEntryName throws for NO_ID.
		String id = vista.getId() == View.NO_ID ? "-" : vista.getResources().getResourceEntryName(vista.getId());
		String texto = vista instanceof TextView ? " \"" + ((TextView) vista).getText() + "\"" : "";
		System.out.println(sangria + vista.getClass().getSimpleName() + " " + id + texto);
		if (vista instanceof ViewGroup) {
			ViewGroup grupo = (ViewGroup) vista;
			for (int i = 0; i < grupo.getChildCount(); i++) {
				// Each level indents two more spaces.
				imprimir(grupo.getChildAt(i), sangria + "  ");
			}
		}
	}
}
