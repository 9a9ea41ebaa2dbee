/*
 * Robolectric checks of Principal, the edition shelf. The catalogue archive fetched from
 * ServidorWeb is unpacked into Revistas_Acme on external storage: Updater.plist plus one numbered
 * cover image per edition fill a CoverFlow. The button reads "Descargar" while the selected
 * edition is not unpacked under Boletines, and "Leer" once it is. An edition is downloaded as a
 * zip, unpacked, and opened in MuPDFActivity with the PDF path as data and Index.plist as the
 * "direccionIndice" extra. Tests create earlier state by unpacking the served zips straight to
 * storage, or point ServidorWeb.CARPETA at an edited copy or an empty folder.
 */
package net.belmeren.puromotorrevista;

import static net.belmeren.puromotorrevista.Ayuda.desconectar;
import static net.belmeren.puromotorrevista.Ayuda.esperar;
import static net.belmeren.puromotorrevista.Ayuda.preguntaAbierta;
import static net.belmeren.puromotorrevista.Ayuda.responder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.artifex.mupdf.MuPDFActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.polidea.coverflow.CoverFlow;
import servidor.ServidorWeb;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {
	/**
	 * Path inside the served stubs/web tree: Update.zip there is the catalogue and
	 * ediciones/13Abril.zip one edition, so unpacking them by hand matches a device that already
	 * downloaded them.
	 */
	private static final String EDICIONES = "stubs/web/www.editorial.example/clientes/revista/";

	/**
	 * Storage folder where the app keeps the catalogue and, under Boletines, each edition.
	 */
	private File revistas;

	@Before
	public void preparar() {
		ServidorWeb.instalar();
		revistas = new File(Environment.getExternalStorageDirectory(), "Revistas_Acme");
	}

	@After
	public void restaurar() {
		// Clears the folder override set by copiarWeb or servidorVacio, so a later test is not
		// served an edited or empty folder.
		System.clearProperty(ServidorWeb.CARPETA);
	}

	/**
	 * Unpacks a zip flat into destino. Only destino itself is created, so every entry must be a
	 * top-level file name.
	 */
	private static void descomprimir(String zip, File destino) throws IOException {
		destino.mkdirs();
		try (ZipInputStream entrada = new ZipInputStream(Files.newInputStream(new File(zip).toPath()))) {
			// getNextEntry places the stream at that entry's data, so Files.copy reads only that
			// entry.
			for (ZipEntry e; (e = entrada.getNextEntry()) != null;) {
				Files.copy(entrada, new File(destino, e.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	private static CoverFlow portadas(Principal principal) {
		return (CoverFlow) principal.findViewById(R.id.coverflowReflect);
	}

	private static Button boton(Principal principal) {
		return (Button) principal.findViewById(R.id.buttonVerPDF);
	}

	/** Serves the web from a copy of stubs/web, for a test to change. */
	private static Path copiarWeb() throws IOException {
		Path web = Files.createTempDirectory("web");
		Path origen = new File("stubs/web").toPath();
		try (Stream<Path> archivos = Files.walk(origen)) {
			// Files.walk yields the root first and each folder before what it holds, so copying a
			// folder creates it empty before its files arrive.
			for (Path p : (Iterable<Path>) archivos::iterator) {
				Files.copy(p, web.resolve(origen.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		// From here ServidorWeb answers from this copy, until restaurar clears the property.
		System.setProperty(ServidorWeb.CARPETA, web.toString());
		return web;
	}

	private static void servidorVacio() throws IOException {
		// An empty served folder makes every download fail, which drives the tests of the error
		// paths.
		System.setProperty(ServidorWeb.CARPETA, Files.createTempDirectory("web").toString());
	}

	@Test
	public void primerInicioDescargaElCatalogo() {
		// With no local catalogue, building the activity starts the download, and the CoverFlow
		// gets its adapter only once the catalogue is ready.
		Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
		esperar(() -> portadas(principal).getAdapter() != null);

		assertTrue(new File(revistas, "Updater.plist").isFile());
		assertTrue(new File(revistas, "13.png").isFile());
		// No AcmeBoletines.zip may remain in the folder once the catalogue is unpacked.
		assertFalse(new File(revistas, "AcmeBoletines.zip").exists());
		assertEquals(2, portadas(principal).getCount());
		// With two editions the selection starts at position 1, the second. Its folder is absent,
		// so the button offers "Descargar".
		assertEquals(1, portadas(principal).getSelectedItemPosition());
		assertEquals("Descargar", boton(principal).getText().toString());
	}

	@Test
	public void inicioConCatalogoNoDescargaYLeeLaEdicion() throws IOException {
		descomprimir(EDICIONES + "Update.zip", revistas);
		descomprimir(EDICIONES + "ediciones/13Abril.zip", new File(revistas, "Boletines/13Abril"));
		// A leftover folder named "Revistas-Acme" with a hyphen must be removed at start, as the
		// check below shows.
		File anterior = new File(Environment.getExternalStorageDirectory(), "Revistas-Acme");
		new File(anterior, "vieja").mkdirs();

		Principal principal = Robolectric.buildActivity(Principal.class).setup().get();

		// A complete local catalogue shows no dialog at all, so nothing is downloaded again.
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(anterior.exists());
		assertEquals(2, portadas(principal).getCount());
		assertEquals("Leer", boton(principal).getText().toString());

		boton(principal).performClick();
		// Principal finishes after the tap has returned, so the test waits for that before reading
		// the started intent.
		esperar(() -> principal.isFinishing());
		Intent visor = shadowOf(principal).getNextStartedActivity();
		assertEquals(MuPDFActivity.class.getName(), visor.getComponent().getClassName());
		// Here only the index path is checked; the PDF data is checked in
		// descargarYLeerUnaEdicion.
		assertEquals(new File(revistas, "Boletines/13Abril/Index.plist").getPath(),
				visor.getStringExtra("direccionIndice"));
	}

	@Test
	public void unaPortadaFaltanteDescargaDeNuevo() throws IOException {
		descomprimir(EDICIONES + "Update.zip", revistas);
		// With one cover image missing, start-up treats the catalogue as incomplete: a dialog
		// shows and the image is fetched again.
		new File(revistas, "12.png").delete();

		Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
		assertNotNull(ShadowDialog.getLatestDialog());
		esperar(() -> portadas(principal).getAdapter() != null);
		assertTrue(new File(revistas, "12.png").isFile());
	}

	@Test
	public void actualizarDescargaYReconstruyeLasPortadas() throws IOException {
		descomprimir(EDICIONES + "Update.zip", revistas);
		Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
		// The old adapter is kept, so the wait below ends only when the CoverFlow receives a new
		// adapter object.
		SpinnerAdapter antes = portadas(principal).getAdapter();
		// The image is deleted after setup, so only the update can bring it back.
		new File(revistas, "13.png").delete();

		principal.findViewById(R.id.buttonActualizar).performClick();
		esperar(() -> portadas(principal).getAdapter() != antes);

		assertTrue(new File(revistas, "13.png").isFile());
		assertFalse(new File(revistas, "AcmeBoletines.zip").exists());
		assertEquals(2, portadas(principal).getCount());
	}

	@Test
	public void descargarYLeerUnaEdicion() {
		Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
		esperar(() -> portadas(principal).getAdapter() != null);
		File carpeta = new File(revistas, "Boletines/13Abril");

		// "Descargar" asks first. The positive answer downloads the edition, and once it is
		// unpacked a second dialog offers to view it.
		boton(principal).performClick();
		responder("¿Desea descargarla?", AlertDialog.BUTTON_POSITIVE);
		esperar(() -> preguntaAbierta("¿Desea verla?"));
		assertTrue(new File(carpeta, "Revista.pdf").isFile());
		assertTrue(new File(carpeta, "Index.plist").isFile());

		responder("¿Desea verla?", AlertDialog.BUTTON_POSITIVE);
		Intent visor = shadowOf(principal).getNextStartedActivity();
		assertEquals(MuPDFActivity.class.getName(), visor.getComponent().getClassName());
		// The PDF path goes in the intent's data and the index path in an extra. The edition's zip
		// is deleted, and Principal finishes once the viewer starts.
		assertEquals(new File(carpeta, "Revista.pdf").getPath(), visor.getDataString());
		assertEquals(new File(carpeta, "Index.plist").getPath(), visor.getStringExtra("direccionIndice"));
		assertFalse(new File(carpeta, "13Abril.zip").exists());
		assertTrue(principal.isFinishing());

		// Opening the viewer with that intent shows that the unpacked index can be read: its first
		// row is page "03", "Editorial".
		MuPDFActivity pdf = Robolectric.buildActivity(MuPDFActivity.class, visor).setup().get();
		assertEquals("Revista.pdf", pdf.getTitle().toString());
		ListView indice = (ListView) pdf.findViewById(R.id.listViewIndice);
		View fila = indice.getAdapter().getView(0, null, indice);
		assertEquals("03", ((TextView) fila.findViewById(R.id.tvNumero1)).getText().toString());
		assertEquals("Editorial", ((TextView) fila.findViewById(R.id.tvTitulo)).getText().toString());
	}

	@Test
	public void sinConexionNoDescargaLaEdicion() throws IOException {
		descomprimir(EDICIONES + "Update.zip", revistas);
		Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
		// The connection drops after setup, so the catalogue is already loaded and only the
		// edition download meets the offline check.
		desconectar();

		boton(principal).performClick();
		// The negative answer dismisses the warning, and no edition folder is created.
		responder("no cuenta con conexión a Internet", AlertDialog.BUTTON_NEGATIVE);
		assertFalse(new File(revistas, "Boletines/13Abril").exists());
	}

	@Test
	public void unaEntradaFueraDeLaCarpetaNoSeDescomprime() throws IOException {
		Path web = copiarWeb();
		// Replaces the served edition with a zip holding "Revista.pdf" and an entry
		// "../fuera.txt", whose path leads out of the edition folder.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(
				web.resolve("www.editorial.example/clientes/revista/ediciones/13Abril.zip").toFile()))) {
			for (String nombre : new String[] {"Revista.pdf", "../fuera.txt"}) {
				zip.putNextEntry(new ZipEntry(nombre));
				zip.write(nombre.getBytes());
			}
		}
		descomprimir(EDICIONES + "Update.zip", revistas);
		Principal principal = Robolectric.buildActivity(Principal.class).setup().get();

		boton(principal).performClick();
		responder("¿Desea descargarla?", AlertDialog.BUTTON_POSITIVE);
		// The whole edition is refused: the toast appears, no viewer question opens, the zip stays
		// on disk, not even Revista.pdf is extracted, and the button keeps "Descargar".
		esperar(() -> "En este momento no se puede descargar la edición.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(preguntaAbierta("¿Desea verla?"));
		assertTrue(new File(revistas, "Boletines/13Abril/13Abril.zip").isFile());
		assertFalse(new File(revistas, "Boletines/13Abril/Revista.pdf").exists());
		// Resolved from Boletines/13Abril, "../fuera.txt" would land in Boletines, which is where
		// its absence is checked.
		assertFalse(new File(revistas, "Boletines/fuera.txt").exists());
		assertEquals("Descargar", boton(principal).getText().toString());
	}

	@Test
	public void primerInicioSinCatalogoAvisaYCierra() throws IOException {
		// On a first start with an empty server there is nothing to show, so Principal shows a
		// toast, finishes, and never sets an adapter.
		servidorVacio();
		Principal principal = Robolectric.buildActivity(Principal.class).setup().get();

		esperar(() -> principal.isFinishing());
		assertEquals("En este momento no se puede descargar la revista.", ShadowToast.getTextOfLatestToast());
		assertNull(portadas(principal).getAdapter());
	}

	@Test
	public void descargasFallidasAvisanSinSeguir() throws IOException {
		descomprimir(EDICIONES + "Update.zip", revistas);
		Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
		SpinnerAdapter antes = portadas(principal).getAdapter();
		// The server is emptied after a successful start, so the local catalogue is still there
		// while the update and the edition download both fail.
		servidorVacio();

		principal.findViewById(R.id.buttonActualizar).performClick();
		esperar(() -> "En este momento no se puede actualizar la revista.".equals(ShadowToast.getTextOfLatestToast()));
		// A failed update keeps the old adapter and the existing Updater.plist, so the shelf stays
		// as it was.
		assertEquals(antes, portadas(principal).getAdapter());
		assertTrue(new File(revistas, "Updater.plist").isFile());

		boton(principal).performClick();
		responder("¿Desea descargarla?", AlertDialog.BUTTON_POSITIVE);
		esperar(() -> "En este momento no se puede descargar la edición.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(preguntaAbierta("¿Desea verla?"));
		// After the failed edition download the button still reads "Descargar".
		assertEquals("Descargar", boton(principal).getText().toString());
	}

	@Test
	public void unaPortadaQueFaltaEnElCatalogoNoDetieneLasPortadas() throws IOException {
		Path update = copiarWeb().resolve("www.editorial.example/clientes/revista/Update.zip");
		// The original bytes are read first, because the same file is opened for writing just
		// below.
		byte[] original = Files.readAllBytes(update);
		try (ZipInputStream entrada = new ZipInputStream(new ByteArrayInputStream(original));
				ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(update))) {
			for (ZipEntry e; (e = entrada.getNextEntry()) != null;) {
				if (!e.getName().equals("13.png")) {
					zip.putNextEntry(new ZipEntry(e.getName()));
					// transferTo copies only the current entry, since the zip stream stops at the
					// end of each entry.
					entrada.transferTo(zip);
				}
			}
		}
		Principal principal = Robolectric.buildActivity(Principal.class).setup().get();
		esperar(() -> portadas(principal).getAdapter() != null);

		// The missing cover does not stop the shelf: both editions are counted, and position 1
		// still gets an ImageView.
		assertEquals(2, portadas(principal).getCount());
		assertTrue(portadas(principal).getAdapter().getView(1, null, portadas(principal)) instanceof ImageView);
		assertEquals("Descargar", boton(principal).getText().toString());
	}
}
