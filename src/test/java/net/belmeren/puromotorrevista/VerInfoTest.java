/*
 * Checks that the information screen shows the app's name and its developer's name.
 */
package net.belmeren.puromotorrevista;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerInfoTest {

	@Test
	public void muestraLaAplicacionYSuDesarrollador() {
		View pantalla = Robolectric.buildActivity(VerInfo.class).setup().get().findViewById(android.R.id.content);
		ArrayList<View> textos = new ArrayList<View>();
		// Both searches add to one list and match substrings case-insensitively, so two views in
		// total must contain either text.
		pantalla.findViewsWithText(textos, "Revista Autos", View.FIND_VIEWS_WITH_TEXT);
		pantalla.findViewsWithText(textos, "Desarrolladora Ejemplo", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(2, textos.size());
	}
}
