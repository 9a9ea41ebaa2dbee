/*
 * Checks that VerVideo shows the "nombreVideo" extra as its title and loads the "urlVideo" extra
 * in a WebView with JavaScript switched on.
 */
package net.belmeren.puromotorrevista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerVideoTest {

	@Test
	public void muestraElTituloYCargaLaDireccion() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerVideo.class)
				.putExtra("seccion", "1")
				.putExtra("urlVideo", "https://vimeo.com/1234")
				.putExtra("nombreVideo", "Prueba de manejo");
		VerVideo verVideo = Robolectric.buildActivity(VerVideo.class, intent).setup().get();

		assertEquals("Prueba de manejo", ((TextView) verVideo.findViewById(R.id.textView1)).getText().toString());
		WebView video = (WebView) verVideo.findViewById(R.id.webView1);
		// getLastLoadedUrl returns the address handed to loadUrl; Robolectric fetches no page.
		assertEquals("https://vimeo.com/1234", shadowOf(video).getLastLoadedUrl());
		assertTrue(video.getSettings().getJavaScriptEnabled());
	}
}
