package net.belmeren.puromotorrevista;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.artifex.mupdf.MuPDFActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import net.belmeren.puromotorrevista.Domain.Boletin;
import net.belmeren.puromotorrevista.Domain.Revista;
import net.belmeren.puromotorrevista.Domain.Video;
import net.belmeren.puromotorrevista.util.PlistParser;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import pl.polidea.coverflow.CoverFlow;
import pl.polidea.coverflow.ReflectingImageAdapter;
import pl.polidea.coverflow.ResourceImageAdapter;

public class Principal extends Activity {
	Button btnVerPDF;
	Button btnActualizar;
	Button btnVerInfo;
	Revista revista;
	/**
	 * This field is static, so its value outlives this activity instance.
	 */
	static String nombreCarpetaBoletin;
	CoverFlow reflectingCoverFlow;
	int boletinSeleccionado;
	ProgressDialog progressBar;
	private ProgressDialog mProgressDialog;
	Boolean existePDF;
	private int suma = 0;
	int tamano = 0;
	/**
	 * Both handlers are created while the activity is constructed on the main thread, so the
	 * runnables posted to them run there.
	 */
	Handler progressBarHandler = new Handler();
	Handler handler = new Handler();
	Boolean recienDescargado;
	
	List<Video> listaVideos;
	
	// Cadena de la ruta de la revista principal
	public static final String urlPrincipal = "https://www.editorial.example/clientes/revista/Update.zip";

	public static final int DIALOG_DOWNLOAD_PROGRESS_REVISTA = 0;
	public static final int DIALOG_DOWNLOAD_PROGRESS_BOLETIN = 1;
	public static final int DIALOG_DOWNLOAD_PROGRESS_ACTUALIZAR = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_principal);
		getIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		recienDescargado = false;
		// Colocar fuente y tamaño del texto del activity
		boletinSeleccionado = 0;
		Typeface font = Typeface.createFromAsset(getAssets(), "CenturyGothicBold.ttf");

		// buscar los botones que existen en el activity PRIMERO
		btnVerPDF = (Button) findViewById(R.id.buttonVerPDF);
		// colocar fuente al botón
		btnVerPDF.setTypeface(font);
		btnActualizar = (Button) findViewById(R.id.buttonActualizar);
		btnVerInfo = (Button) findViewById(R.id.buttonInfo);

		TextView tvTitulo = (TextView) findViewById(R.id.textView1);
		tvTitulo.setTypeface(font);
		// metodo que se utiliza para la barra de progreso al abrir el PDF de la
		// revista
		progressBar = new ProgressDialog(this);
		progressBar.setCancelable(false);
		progressBar.setMessage("Abriendo revistas...");

		progressBar.setProgressDrawable(getResources().getDrawable(
				R.drawable.my_progress_bar));

		progressBar.setProgress(0);

		// Llama al metodo descargaInicial
		try {
			// Any exception while checking the folder or starting the first download ends in a
			// message instead of closing the activity.
			descargaInicial();
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"En este momento no se puede descargar la revista.", Toast.LENGTH_LONG)
					.show();
		}

		// Método del boton para ver el PDF de la revista
		btnVerPDF.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Borrar el cache
				System.gc();

				// verificar si existe la ruta interna en la tarjeta, sino se
				// crea la carpeta
				File folderBoletines = new File(Environment
						.getExternalStorageDirectory()
						+ "/Revistas_Acme/Boletines/");
				// mkdir creates only the last level, so this succeeds only when Revistas_Acme
				// already exists.
				if (!folderBoletines.exists()) {
					folderBoletines.mkdir();
				}

				if (!existePDF) {
					if (isOnline()) {
						// Este procedimiento es para descargar el contenido
						// del PDF
						preguntaDescargarBoletin();
					} else {
						dialogCerrarSesion("En este momento no cuenta con conexión a Internet. Por favor verifique y vuelva a intentar.");
					}
				} else {
					Log.i("Descarga realizada previamente",
							"Descarga realizada previamente");
					// nombreCarpetaBoletin is static and may still hold an earlier issue, so it is
					// recomputed from the current selection before opening.
					nombreCarpetaBoletin = revista
							.getListaBoletines()
							.get(boletinSeleccionado)
							.getIdBoletin()
							.replace(" ", "")
							.replace("-", "_");
					verRevistaPDF("/Revistas_Acme/Boletines/"
							+ nombreCarpetaBoletin + "/Revista.pdf",
							"/Revistas_Acme/Boletines/"
									+ nombreCarpetaBoletin + "/Index.plist");
				}
			}
		});

		// Método del boton "Actualizar"
		btnActualizar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// llama al metodo para descargar y actualizar las revistas
				try {
					actualizarRevista();
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"En este momento no se puede actualizar la revista.",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// Método del boton "Información"
		btnVerInfo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Abre y visualiza la ventana "Información" con un intent
				Intent intent = new Intent(getApplicationContext(),
						VerInfo.class);
				startActivity(intent);
			}
		});
	}

	// proceso que abre el PDF de la revista
	public void verRevistaPDF(final String direccionPDF, final String direccionIndice) {
		progressBar.setMessage("Abriendo revista...");
		progressBar.show();
		new Thread(new Runnable() {

			public void run() {
				// When the files already exist nothing is extracted, and the flow goes straight to
				// opening.
				if (!existePDF) {
					// Se descomprime el .zip de la carpeta de boletin
					String source = Environment.getExternalStorageDirectory()
							+ "/Revistas_Acme/Boletines/"
							+ nombreCarpetaBoletin + "/" + nombreCarpetaBoletin
							+ ".zip";
					String destination = Environment
							.getExternalStorageDirectory()
							+ "/Revistas_Acme/Boletines/"
							+ nombreCarpetaBoletin + "/";
					try {
						// Aqui subo todo lo descomprimido a la carpeta destino.
						extraerZip(source, destination);
					} catch (ZipException e) {
						e.printStackTrace();
					}
				}
				// The work after extraction is posted back through progressBarHandler because it
				// touches views and dialogs.
				progressBarHandler.post(new Runnable() {
					public void run() {
						// suma and tamano are the counters of downloadPdfContent. Resetting them
						// keeps a later download's percentage from starting at the previous total.
						suma = 0;
						tamano = 0;
						// This checks again that both Revista.pdf and Index.plist exist after
						// extraction. A zip that failed or was rejected leaves existePDF false,
						// and the flow ends in the error message.
						boletinYaDescargado();
						if (!existePDF) {
							// El zip no se pudo descomprimir: no hay revista que ver
							recienDescargado = false;
							Toast.makeText(getApplicationContext(),
									"En este momento no se puede descargar la edición.",
									Toast.LENGTH_LONG).show();
						} else if (recienDescargado) {
							preguntaVerBoletin(direccionPDF, direccionIndice);
						} else {
							abrirPDF(direccionPDF, direccionIndice);
						}
						progressBar.dismiss();
					}
				});

			}
		}).start();
	}

	// Descomprime el zip en la carpeta destino, sin escribir fuera de ella.
	private void extraerZip(String source, String destination)
			throws ZipException {
		// Every entry is checked before anything is written, so a single entry whose canonical
		// path leaves the destination stops the whole extraction and no file is extracted.
		ZipFile zipFile = new ZipFile(source);
		File base = new File(destination);
		try {
			String basePath = base.getCanonicalPath();
			List<?> headers = zipFile.getFileHeaders();
			if (headers != null) {
				for (Object o : headers) {
					FileHeader header = (FileHeader) o;
					String ruta = new File(base, header.getFileName())
							.getCanonicalPath();
					// The path may equal the base itself or lie below it. The added separator
					// keeps a sibling such as "Revistas_Acme2" from passing a prefix test against
					// "Revistas_Acme". For example, an entry "../x.pdf" resolves to the parent
					// folder and is rejected.
					if (!ruta.equals(basePath)
							&& !ruta.startsWith(basePath + File.separator)) {
						throw new ZipException("Entrada fuera de la carpeta: "
								+ header.getFileName());
					}
				}
			}
		} catch (IOException e) {
			// The IOException is converted so that callers handle one exception type, both for a
			// path that cannot be resolved and for a rejected entry.
			throw new ZipException(e.getMessage());
		}
		zipFile.extractAll(destination);
	}

	public void downloadPdfContent(String urlToDownload) {
		try {
			String fileName = "aa";
			String fileExtension = ".pdf";

			URL url = new URL(urlToDownload);

			HttpURLConnection conexion = (HttpURLConnection) url
					.openConnection();
			conexion.setRequestMethod("GET");
			conexion.setDoOutput(true);
			conexion.connect();
			tamano = conexion.getContentLength();
			// create a new file, to save the downloaded file
			String PATH = Environment.getExternalStorageDirectory()
					+ "/mydownload/";

			File file = new File(PATH);
			file.mkdirs();
			File outputFile = new File(file, fileName + fileExtension);
			FileOutputStream salida = new FileOutputStream(outputFile);

			InputStream entrada = conexion.getInputStream();
			byte[] buffer = new byte[1024];

			int bytesLeidos = 0;
			while ((bytesLeidos = entrada.read(buffer)) != -1) {
				suma += bytesLeidos;
				salida.write(buffer, 0, bytesLeidos);
				runOnUiThread(new Runnable() {
					public void run() {
						// This is an integer percentage of bytes received over the reported
						// length. For example, 512 of 2048 bytes gives 25.
						progressBar.setMessage("Descargando..." + (suma * 100)
								/ tamano + "%");
					}
				});
			}

			// close the output stream when complete //
			salida.close();
			entrada.close();
			System.out.println("--pdf downloaded--ok--" + urlToDownload);
		} catch (final Exception e) {
			e.printStackTrace();
		}

	}

	// Descarga las revistas del servidor.
	private void descargarRevista() {
		new DownloadFileFromURL().execute(urlPrincipal);
	}

	@SuppressLint("NewApi") @Override
	protected Dialog onCreateDialog(int idTipoDialogo) {
		// showDialog calls this only the first time for each id. Each task calls removeDialog when
		// done, so the next download builds a new dialog. This matters for the issue dialog, whose
		// message names the selected issue.
		switch (idTipoDialogo) {
		case DIALOG_DOWNLOAD_PROGRESS_REVISTA: // Descarga la revista la primera
												// vez
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage("Descargando revistas...");
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
			return mProgressDialog;
		case DIALOG_DOWNLOAD_PROGRESS_BOLETIN: // Descarga el Boletin
												// seleccionado
			Log.i("REVISTA REVISTA", String.valueOf(boletinSeleccionado));
			for (int i = 0; i < revista.getListaBoletines().size(); i++) {
				Log.i("REVISTA REVISTA", revista.getListaBoletines().get(i)
						.toString());
			}
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage("Descargando edición: \n"
					+ revista.getListaBoletines().get(boletinSeleccionado)
							.getIdBoletin());
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
			return mProgressDialog;
		case DIALOG_DOWNLOAD_PROGRESS_ACTUALIZAR: // Actualiza las revistas
													// cuando está en el
													// botón "Actualizar"
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage("Actualizando listado");
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
			return mProgressDialog;
		default:
			return null;
		}
	}

	/**
	 * Background Async Task to download file
	 * */
	class DownloadFileFromURL extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Bar Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog(DIALOG_DOWNLOAD_PROGRESS_REVISTA);
		}

		/**
		 * Downloading file in background thread
		 * */
		@Override
		protected String doInBackground(String... f_url) {
			int count;
			try {
				URL url = new URL(f_url[0]);
				URLConnection conection = url.openConnection();
				conection.connect();

				// Tamaño del archivo a descargar
				int lenghtOfFile = conection.getContentLength();

				// incializar input stream
				InputStream input = new BufferedInputStream(url.openStream(),
						8192);

				// RUTA DONDE SE GUARDARA EL ARCHIVO
				OutputStream output = new FileOutputStream(
						Environment.getExternalStorageDirectory()
								+ "/Revistas_Acme/AcmeBoletines.zip");

				byte data[] = new byte[1024];

				long total = 0;
				// total is a long, so total * 100 cannot overflow for large files. For example,
				// 5,000,000 of 20,000,000 bytes publishes "25". The value travels as a string and
				// is parsed back in onProgressUpdate.
				while ((count = input.read(data)) != -1) {
					total += count;
					// publishing the progress....
					// After this onProgressUpdate will be called
					publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					// guarda el archivo .zip
					output.write(data, 0, count);
				}
				// flushing output
				output.flush();
				// cerrando el output stream
				output.close();

				input.close();
				// Returning the url signals success. Any exception lands in the catch and returns
				// null, which onPostExecute treats as a failed download.
				return f_url[0];
			} catch (Exception e) {
				Log.e("Error: ", e.toString());
			}

			return null;
		}

		/**
		 * Updating progress bar
		 * */
		@Override
		protected void onProgressUpdate(String... progress) {
			// setting progress percentage
			mProgressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) {

			// Descomprimir y posteriormente cargar datos y metodos
			removeDialog(DIALOG_DOWNLOAD_PROGRESS_REVISTA);
			// Without a downloaded package there is no list to show, so the activity closes after
			// the message.
			if (file_url == null) {
				// Sin revistas no hay nada que mostrar
				Toast.makeText(getApplicationContext(),
						"En este momento no se puede descargar la revista.", Toast.LENGTH_LONG)
						.show();
				finish();
				return;
			}

			progressBar.show();
			new Thread(new Runnable() {

				public void run() {

					// Se descomprime el .zip de las revistas
					String source = Environment.getExternalStorageDirectory()
							+ "/Revistas_Acme/AcmeBoletines.zip";
					String destination = Environment
							.getExternalStorageDirectory()
							+ "/Revistas_Acme/";
					try {
						// Aqui se descomprime
						extraerZip(source, destination);
					} catch (ZipException e) {
						e.printStackTrace();
					}

					// An extraction error is only logged. The zip is still deleted, and the plist
					// is read from whatever is already in the folder.
					progressBarHandler.post(new Runnable() {
						public void run() {
							// Se borra el zip, ya que no servira mas.
							File archivoZip = new File(
									Environment.getExternalStorageDirectory()
											+ "/Revistas_Acme/"
											+ "AcmeBoletines.zip");
							// The zip is not needed after extraction, and the update task writes
							// to the same file name.
							archivoZip.delete();

							// Carga los datos en la clase Revista INICIO
							PlistParser plistParser = new PlistParser(
									getApplicationContext());
							String plis = plistParser.readPlistFromPhoneCard();
							revista = plistParser.getRevista(plis);
							// FIN

							// Realiza el glitch que carga las imagenes.
							reflectingCoverFlow = (CoverFlow) findViewById(getResources()
									.getIdentifier("coverflowReflect", "id",
											"net.belmeren.puromotorrevista"));
							setupCoverFlow(reflectingCoverFlow, true);
							progressBar.dismiss();
						}
					});

				}
			}).start();

		}
	}

	/**
	 * Background Async Task to download file
	 * */
	class DownloadBoletin extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Bar Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog(DIALOG_DOWNLOAD_PROGRESS_BOLETIN);
		}

		/**
		 * Downloading file in background thread
		 * */
		@Override
		protected String doInBackground(String... f_url) {
			int count;
			try {
				URL url = new URL(f_url[0]);
				URLConnection conection = url.openConnection();
				conection.connect();

				// Tamaño del archivo a descargar
				int lenghtOfFile = conection.getContentLength();

				// incializar input stream
				InputStream input = new BufferedInputStream(url.openStream(),
						8192);

				// RUTA DONDE SE GUARDARA EL ARCHIVO
				OutputStream output = new FileOutputStream(
						Environment.getExternalStorageDirectory()
								+ "/Revistas_Acme/Boletines/"
								+ nombreCarpetaBoletin + "/"
								+ nombreCarpetaBoletin + ".zip");

				byte data[] = new byte[1024];

				long total = 0;
				while ((count = input.read(data)) != -1) {
					total += count;
					// publishing the progress....
					// After this onProgressUpdate will be called
					publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					// guarda el archivo .zip
					output.write(data, 0, count);
				}
				// flushing output
				output.flush();
				// cerrando el output stream
				output.close();

				input.close();
				return f_url[0];
			} catch (Exception e) {
				Log.e("Error: ", e.toString());
			}

			return null;
		}

		/**
		 * Updating progress bar
		 * */
		@Override
		protected void onProgressUpdate(String... progress) {
			// setting progress percentage
			mProgressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
			removeDialog(DIALOG_DOWNLOAD_PROGRESS_BOLETIN);
			if (file_url == null) {
				Toast.makeText(getApplicationContext(),
						"En este momento no se puede descargar la edición.", Toast.LENGTH_LONG)
						.show();
				return;
			}
			// Le da un tiempo y mientras muestra la barra de progreso.
			verRevistaPDF("/Revistas_Acme/Boletines/"
					+ nombreCarpetaBoletin + "/Revista.pdf",
					"/Revistas_Acme/Boletines/" + nombreCarpetaBoletin
							+ "/Index.plist");
			// verRevistaPDF only starts a thread. Its result runs later through progressBarHandler
			// on this same main thread, so this flag is already true when that runnable reads it
			// and chooses to ask before opening.
			recienDescargado = true;
		}
	}

	/**
	 * Background Async Task to download file
	 * */
	class ActualizarRevistaFromURL extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Bar Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog(DIALOG_DOWNLOAD_PROGRESS_ACTUALIZAR);
		}

		/**
		 * Downloading file in background thread
		 * */
		@Override
		protected String doInBackground(String... f_url) {
			int count;
			try {
				URL url = new URL(f_url[0]);
				URLConnection conection = url.openConnection();
				conection.connect();

				// this will be useful so that you can show a typical 0-100%
				// progress bar
				int lenghtOfFile = conection.getContentLength();

				// descargar el archivo
				InputStream input = new BufferedInputStream(url.openStream(),
						8192);

				// RUTA DONDE SE GUARDARA EL ARCHIVO
				OutputStream output = new FileOutputStream(
						Environment.getExternalStorageDirectory()
								+ "/Revistas_Acme/AcmeBoletines.zip");

				byte data[] = new byte[1024];

				long total = 0;
				while ((count = input.read(data)) != -1) {
					total += count;
					// publicar progreso
					publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					// guarda el archivo .zip
					output.write(data, 0, count);
				}
				// flushing output
				output.flush();
				// cerrando el output stream
				output.close();

				input.close();
				return f_url[0];
			} catch (Exception e) {
				Log.e("Error: ", e.toString());
			}

			return null;
		}

		/**
		 * Updating progress bar
		 * */
		@Override
		protected void onProgressUpdate(String... progress) {
			// setting progress percentage
			mProgressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
			removeDialog(DIALOG_DOWNLOAD_PROGRESS_ACTUALIZAR);
			// A failed update leaves the extracted issues and the current revista as they were,
			// since nothing was extracted.
			if (file_url == null) {
				// Se conservan las revistas anteriores
				Toast.makeText(getApplicationContext(),
						"En este momento no se puede actualizar la revista.", Toast.LENGTH_LONG)
						.show();
				return;
			}
			// Muestra la barra de progreso y comienza
			progressBar.show();
			new Thread(new Runnable() {

				public void run() {

					String source = Environment.getExternalStorageDirectory()
							+ "/Revistas_Acme/AcmeBoletines.zip";
					String destination = Environment
							.getExternalStorageDirectory()
							+ "/Revistas_Acme/";
					try {
						extraerZip(source, destination);
					} catch (ZipException e) {
						e.printStackTrace();
					}

					progressBarHandler.post(new Runnable() {
						public void run() {
							// Se borra el .zip e inicilaza el metodo
							File archivoZip = new File(
									Environment.getExternalStorageDirectory()
											+ "/Revistas_Acme/"
											+ "AcmeBoletines.zip");
							archivoZip.delete();
							File folderMacosx = new File(
									Environment.getExternalStorageDirectory()
											+ "/Revistas_Acme/"
											+ "__MACOSX");
							// Removes any __MACOSX folder left under Revistas_Acme by the
							// extraction, before the plist is read.
							deleteDir(folderMacosx);

							// Carga los datos en la clase Revista INICIO
							PlistParser plistParser = new PlistParser(
									getApplicationContext());
							String plis = plistParser.readPlistFromPhoneCard();
							revista = plistParser.getRevista(plis);
							// FIN

							// Realiza el glitch que carga las imagenes.
							reflectingCoverFlow = (CoverFlow) findViewById(getResources()
									.getIdentifier("coverflowReflect", "id",
											"net.belmeren.puromotorrevista"));
							setupCoverFlow(reflectingCoverFlow, true);
							progressBar.dismiss();
						}
					});

				}
			}).start();
		}
	}

	// se utiliza para el coverflow glitch que carga las revistas.
	private void setupCoverFlow(CoverFlow mCoverFlow, boolean reflect) {
		BaseAdapter coverImageAdapter;

		if (reflect) {
			coverImageAdapter = new ReflectingImageAdapter(
					new ResourceImageAdapter(this));
		} else {
			coverImageAdapter = new ResourceImageAdapter(this);
		}

		mCoverFlow.setAdapter(coverImageAdapter);

		setupListeners(mCoverFlow);

		// The cover flow opens on the last cover. boletinYaDescargado then sets the button for the
		// current boletinSeleccionado.
		mCoverFlow.setSelection(coverImageAdapter.getCount() - 1, true);
		boletinYaDescargado();
	}

	private void setupListeners(CoverFlow mCoverFlow) {

		mCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// sin acción al pulsar una portada
			}
		});

		mCoverFlow
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// The item id, not the position, is used as the index into
						// getListaBoletines().
						boletinSeleccionado = (int) id;
						Log.i("Seleccionado", String.valueOf(id));
						boletinYaDescargado();
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
	}

	// verifica si el boletin seleccionado ya ha sido descargado o no.
	private void boletinYaDescargado() {
		// The folder name is the issue id with spaces removed and hyphens turned into underscores,
		// so "Mayo 2014-05" becomes "Mayo2014_05". The same transformation is repeated where the
		// issue is downloaded and opened, and all of them must match.
		String carpeta = revista
				.getListaBoletines()
				.get(boletinSeleccionado)
				.getIdBoletin()
				.replace(" ", "")
				.replace("-", "_");

		String direccionPDF = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/Revistas_Acme/Boletines/"
				+ carpeta
				+ "/Revista.pdf";
		String direccionIndice = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/Revistas_Acme/Boletines/"
				+ carpeta
				+ "/Index.plist";

		File archivoPDF = new File(direccionPDF);
		File archivoIndice = new File(direccionIndice);
		// An issue counts as downloaded only when both files exist. A PDF without its index still
		// shows "Descargar".
		if (archivoPDF.exists() && archivoIndice.exists()) {
			btnVerPDF.setText("Leer");
			existePDF = true;
		} else {
			btnVerPDF.setText("Descargar");
			existePDF = false;
		}
	}

	// Descarga inicial de boletines.
	private void descargaInicial() {
		// Verificar si la revista ya existe
		// Carpeta de la tarjeta interna
		boolean imagenBorrada = false;
		File folder = new File(Environment.getExternalStorageDirectory()
				+ "/Revistas_Acme");

		// Borrar la carpeta anterior.
		File folderAnterior = new File(Environment
				.getExternalStorageDirectory().getAbsoluteFile()
				+ "/Revistas-Acme");
		// Deletes a folder named "Revistas-Acme", with a hyphen. The working folder is
		// "Revistas_Acme", with an underscore.
		if (folderAnterior.exists()) {
			deleteDir(folderAnterior);
		} else {
			Log.i("No existe", "Revistas-Acme");
		}

		if (!folder.exists()) {
			// If the folder cannot be created, nothing is downloaded and no cover flow is set up.
			if (folder.mkdir()) {
				// El directorio se creó correctamente
				// Llama el metodo que descarga las revistas
				descargarRevista();
			}
		} else {
			// El directorio ya existe.
			// Verificar si folderRevistas tiene algún archivo dentro
			File archivoPlist = new File(Environment.getExternalStorageDirectory()
					+ "/Revistas_Acme/Updater.plist");
			if (archivoPlist.exists()) {

				// Si existe algún datos aquí lee el .plist
				PlistParser plistParser = new PlistParser(
						getApplicationContext());
				String plis = plistParser.readPlistFromPhoneCard();
				revista = plistParser.getRevista(plis);

				int cantidadBoletines = revista.getListaBoletines().size();
				// Starts on the last issue, matching the cover flow's initial selection.
				boletinSeleccionado = cantidadBoletines - 1;
				
				for (int i = 0; i < cantidadBoletines; i++) {
					String idBoletin = revista.getListaBoletines().get(i)
							.getIdBoletin();

					// nombre de la portada: el id hasta el primer espacio
					String imagenBoletin = "";
					// The cover file name is the id up to its first space plus ".png", so "Mayo
					// 2014-05" gives "Mayo.png". Setting j to the length ends the loop at that
					// space.
					for (int j = 0; j < idBoletin.length(); j++) {
						if (idBoletin.charAt(j) != ' ') {
							imagenBoletin += idBoletin.charAt(j);
						} else {
							j = idBoletin.length();
						}
					}
					imagenBoletin += ".png";
					File imagen = new File(
							Environment.getExternalStorageDirectory()
									+ "/Revistas_Acme/" + imagenBoletin);

					// One missing cover is enough to download the whole package again, so the
					// outer loop is ended here.
					if (!imagen.exists()) {
						imagenBorrada = true;
						// basta una portada faltante para volver a descargar
						i = cantidadBoletines;
					}
				}

				// si falta alguna portada se descarga de nuevo la revista.
				if (!imagenBorrada) {
					reflectingCoverFlow = (CoverFlow) findViewById(getResources()
							.getIdentifier("coverflowReflect", "id",
									"net.belmeren.puromotorrevista"));
					setupCoverFlow(reflectingCoverFlow, true);
				} else {
					// Llama el metodo que descarga las revistas
					descargarRevista();
				}
			} else {
				// The folder exists but has no Updater.plist, so the package is downloaded as on
				// the first run.
				descargarRevista();
			}
		}
	}

	// Actualiza la revista a la última versión del servidor
	private void actualizarRevista() {
		File folder = new File(Environment.getExternalStorageDirectory()
				+ "/Revistas_Acme");
		// Only the last level is created. The update task writes its zip into this folder, so it
		// has to exist first.
		if (!folder.exists()) {
			folder.mkdir();
		}
		new ActualizarRevistaFromURL().execute(urlPrincipal);
	}

	private void abrirPDF(String direccionPDF, String direccionIndice) {
		File newFile = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + direccionPDF);
		Uri uri = Uri.parse(newFile.getPath());

		Intent intent = new Intent(getApplicationContext(), MuPDFActivity.class);
		 intent.setAction(Intent.ACTION_VIEW);
		 intent.setData(uri);
		 // The viewer receives the index as an absolute path in the extra "direccionIndice".
		 intent.putExtra("direccionIndice", Environment.getExternalStorageDirectory().getAbsolutePath()+direccionIndice);
		 // The issue's zip is deleted once its contents are in place. Its path comes from the
		 // static nombreCarpetaBoletin, not from the arguments.
		 File file = new 
		 File(Environment.getExternalStorageDirectory().getAbsolutePath()+
		 "/Revistas_Acme/Boletines/"+nombreCarpetaBoletin+"/"
		 +nombreCarpetaBoletin+".zip"); file.delete(); 
		 // This activity finishes before the viewer starts, so it is not left in the back stack
		 // beneath the viewer.
		 finish(); startActivity(intent);

	}

	public Dialog preguntaDescargarBoletin() {
		// alert es un recuadro que va a permitirme escribir las preguntas
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// pongo el titulo al recuadro
		builder.setTitle("Acme");
		// pongo el mensaje al recuadro
		builder.setMessage("No posee esta edición. ¿Desea descargarla?");

		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						// me devolveria a la ventana principal
						dialog.cancel();
					}
				});
		builder.setPositiveButton("Sí",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.i("Descarga no realizada previamente",
								"realizar descarga");
						// The folder name is set before the download because DownloadBoletin
						// writes its zip into this folder and verRevistaPDF extracts from it.
						nombreCarpetaBoletin = revista.getListaBoletines()
								.get(boletinSeleccionado).getIdBoletin()
								.replace(" ", "").replace("-", "_");
						Log.i("direccion de descarga",
								"Direccion de descarga interna: "
										+ Environment
												.getExternalStorageDirectory());
						File folder = new File(Environment
								.getExternalStorageDirectory()
								.getAbsolutePath()
								+ "/Revistas_Acme/Boletines/"
								+ nombreCarpetaBoletin);

						// FileOutputStream does not create parent folders, so the issue folder has
						// to exist before the download starts. If mkdir fails, nothing is
						// downloaded.
						if (!folder.exists()) {
							if (folder.mkdir()) {
								Log.i("Direccion para descarga de la revista",
										revista
												.getListaBoletines()
												.get(boletinSeleccionado)
												.getDireccionBoletin());
								descargarBoletin(revista.getListaBoletines()
										.get(boletinSeleccionado)
										.getDireccionBoletin());
							}
						} else {
							descargarBoletin(revista.getListaBoletines().get(
									boletinSeleccionado).getDireccionBoletin());
						}

					}
				});
		return builder.show();
	}

	// Permite descargar el boletín desde el servidor
	private void descargarBoletin(String url) {
		new DownloadBoletin().execute(url);
	}

	// Hasta que responda si desea ver el boletin
	public Dialog preguntaVerBoletin(final String direccionPDF, final String direccionIndice) {
		// alert es un recuadro que va a permitirme escribir las preguntas
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// pongo el titulo al recuadro
		builder.setTitle("Acme");
		// pongo el mensaje al recuadro
		builder.setMessage("Su edición ha sido descargada. ¿Desea verla?");
		// me permite poner que le puede dar click a ok o cancelar para
		// continuar con lo que voy a escribir despues
		builder.setNegativeButton("Más tarde",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						// me devolveria a la ventana principal
						recienDescargado = false;
						dialog.cancel();
					}
				});
		// al oprimir "Sí" se abre el PDF descargado
		builder.setPositiveButton("Sí",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// metodo que permite abrir el pdf
						abrirPDF(direccionPDF, direccionIndice);
					}
				});
		return builder.show();

	}

	// Método para mostrar un aviso por problemas de conexión
	public Dialog dialogCerrarSesion(String mensaje) {
		// alert es un recuadro que va a permitirme escribir las preguntas
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// pongo el titulo al recuadro
		builder.setTitle("Acme");
		// pongo el mensaje al recuadro
		builder.setMessage(mensaje);
		builder.setNegativeButton("Aceptar",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						// me devolveria a la ventana principal
						dialog.cancel();

					}
				});

		return builder.show();

	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network.
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}

		return false;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.gc();
	}

	// Borra recursivamente una carpeta y todo su contenido.
	public void deleteDir(File dir) {
		// Children are deleted first because File.delete fails on a folder that is not empty. A
		// plain file skips the loop and is deleted directly.
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				deleteDir(new File(dir, children[i]));
			}
		}
		dir.delete();
	}
}
