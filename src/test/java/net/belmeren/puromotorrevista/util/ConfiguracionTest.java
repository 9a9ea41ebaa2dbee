/*
 * Checks that a value set through one Configuracion is read back by another, and that a key never
 * set gives null.
 */
package net.belmeren.puromotorrevista.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracionTest {

	@Test
	public void guardaYDevuelveValores() {
		Context contexto = RuntimeEnvironment.getApplication();
		new Configuracion(contexto).setConfigurationValue("version", "1.0");

		// A second instance on the same context shows the value is stored, not just held by the
		// first object.
		Configuracion otra = new Configuracion(contexto);
		assertEquals("1.0", otra.getConfigurationValue("version"));
		assertNull(otra.getConfigurationValue("nunca"));
	}
}
