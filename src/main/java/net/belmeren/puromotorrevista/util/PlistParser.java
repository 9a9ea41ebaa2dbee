package net.belmeren.puromotorrevista.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.belmeren.puromotorrevista.Domain.Boletin;
import net.belmeren.puromotorrevista.Domain.IndiceRevista;
import net.belmeren.puromotorrevista.Domain.Revista;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PlistParser {
	
	Context contexto;

	public PlistParser(Context context) {
		contexto = context;
	}

	/**
	 * Método que regresa el Plist de un archivo que existe en memoria del
	 * Celular
	 * 
	 * @return String con el contenido de Plist en caso de localizarlo, se
	 *         regresa null en cualquier otro caso
	 */
	public String readPlistFromPhoneCard() {
		// Lines are joined with no separator, so line breaks inside text values are lost; this is
		// harmless for the XML tags themselves.
		String s = "";
		String nomarchivo = "Updater.plist";
		File file = new File(Environment.getExternalStorageDirectory()
				+ "/Revistas_Acme/", nomarchivo);
		try {
			FileInputStream fIn = new FileInputStream(file);
			InputStreamReader archivo = new InputStreamReader(fIn);
			BufferedReader br = new BufferedReader(archivo);
			String linea = br.readLine();
			while (linea != null) {
				s = s + linea;
				linea = br.readLine();
			}
			br.close();
			archivo.close();
		} catch (IOException e) {

			// Any read failure, including a missing file, yields null, and getRevista will then
			// fail on that null.
			s = null;
		}
		return s;
	}

	/**
	 * Método que permite parsear el string que contiene la información de la
	 * revista regresando un objeto revista
	 * 
	 * @param xml
	 *            String que contiene la información de la revista
	 * @return Objeto revista con toda la información del Plist recibido
	 */
	public Revista getRevista(String xml) {

		Revista revista = new Revista();

		Document doc = this.XMLfromString(xml);

		// normalize() merges adjacent text nodes, so item(0) of a tag's children holds the whole
		// text value.
		doc.getDocumentElement().normalize();
		Log.i("Prueba documento", doc.toString());

		String nodoPrincipal = doc.getDocumentElement().getNodeName();
		Log.i("Nodo padre", nodoPrincipal);
		// All "array" elements, nested or not, come back in document order; index 0 is taken as
		// the outer array holding the version string.
		NodeList listaPrincipal = doc.getElementsByTagName("array");
		int tamanoRevista = listaPrincipal.getLength();
		Log.i("Tamaño revista", String.valueOf(tamanoRevista));
		Node principal = listaPrincipal.item(0);

		if (principal.getNodeType() == Node.ELEMENT_NODE) {
			Element elemento = (Element) principal;
			// The version is the first "string" anywhere under the first array, which may be
			// inside a nested array.
			String version = this.getTagValue("string", elemento);
			Log.i("Version", version);
			revista.setVersion(version);
		}
		ArrayList<Boletin> listaBoletines = new ArrayList<Boletin>();
		// Starts at 1 because index 0 is the outer array; each later array is read as one
		// bulletin.
		for (int i = 1; i < listaPrincipal.getLength(); i++) {
			Node Nboletin = listaPrincipal.item(i);

			if (Nboletin.getNodeType() == Node.ELEMENT_NODE) {
				Element elemento = (Element) Nboletin;

				NodeList listaString = elemento.getElementsByTagName("string");
				Log.i("Cantidad de string por nodo", "Nodo:" + i
						+ "Cantidad de string:" + String.valueOf(listaString.getLength()));
				Boletin boletin = new Boletin();
				for (int j = 0; j < listaString.getLength(); j++) {
					String valor = this.getTagValuePosicion("string", elemento,
							j);
					Log.i("Valor string posicion:" + j, valor);
					// Only positions 0, 2 and 4 are kept, so the odd positions are skipped. For
					// strings ["A","x","B","y","C"], the id is "A", the address is "B" and the
					// description is "C".
					if (j == 0) {
						boletin.setIdBoletin(valor);
					} else if (j == 2) {
						boletin.setDireccionBoletin(valor);
					} else if (j == 4) {
						boletin.setDescripcion(valor);
					}
				}
				listaBoletines.add(boletin);
			}
		}
		revista.setListaBoletines(listaBoletines);
		Log.i("Revista", "Version:" + revista.getVersion());
		Log.i("Revista",
				"Cantidad de revistas:"
						+ revista.getListaBoletines().size());
		for (int i = 0; i < revista.getListaBoletines().size(); i++) {

			Log.i("CURRENT REVISTA", revista.getListaBoletines().get(i)
					.toString());

		}
		return revista;

	}

	/**
	 * Método que convierte a un archivo Document, un string que contenga un
	 * documento con formato XML
	 * 
	 * @param xml
	 *            String que contiene un documento en XML
	 * @return Un objeto tipo Document con la información recibida, null en caso
	 *         de error
	 */
	private Document XMLfromString(String xml) {
		Document doc = null;
		Log.e("Convertir a string", xml);
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {

			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xml));
			doc = db.parse(is);

		} catch (ParserConfigurationException e) {
			System.out.println("XML parse error: " + e.getMessage());
			return null;
		} catch (SAXException e) {
			System.out.println("Wrong XML file structure: " + e.getMessage());
			return null;
		} catch (IOException e) {
			System.out.println("I/O exeption: " + e.getMessage());
			return null;
		}

		return doc;
	}

	/**
	 * Este método nos permite obtener información de un determinado nodo en un
	 * elemento XML
	 * 
	 * @param tag
	 *            String que contiene el tipo del nodo a buscar
	 * @param elemento
	 *            Objeto elemento XML en el cual se va a realizar la búsqueda
	 * @return String con el valor del nodo buscado
	 */
	public String getTagValue(String tag, Element elemento) {
		// Throws NullPointerException if the tag is absent or its element is empty, because
		// item(0) is then null.
		NodeList lista = elemento.getElementsByTagName(tag).item(0)
				.getChildNodes();
		return lista.item(0).getNodeValue();
	}

	/**
	 * Método que obtiene el valor de un nodo especificando su tipo y la posición
	 * en la que se encuentra
	 * 
	 * @param tag
	 *            String con el tipo de nodo
	 * @param elemento
	 *            Elemento XML en el que se realizara la búsqueda
	 * @param posicion
	 *            Entero con la posición del elemento
	 * @return String con el valor del nodo en la posición especificada
	 */
	public String getTagValuePosicion(String tag, Element elemento, int posicion) {
		// A posicion at or past the number of matches gives null from item() and a
		// NullPointerException.
		return elemento.getElementsByTagName(tag).item(posicion)
				.getChildNodes().item(0).getNodeValue();
	}
	
	/**
	 * Método para leer un PLIST y obtener su información para ser regresada en un 
	 * String
	 * @param direccionPlist Directorio del plist a abrir
	 * @return String con información del Plist, "sinResultado" en caso de error
	 */
	public String readPlistIndiceRevista(String direccionPlist){
		String s = "";
		File file = new File(direccionPlist);
		try {
			FileInputStream fIn = new FileInputStream(file);
			InputStreamReader archivo = new InputStreamReader(fIn);
			BufferedReader br = new BufferedReader(archivo);
			String linea = br.readLine();
			while (linea != null) {

				s = s + linea;

				linea = br.readLine();
			}
			br.close();
			archivo.close();
			
			Log.i("Updater", s);
		} catch (IOException e) {
			// Unlike readPlistFromPhoneCard, failure returns the marker "sinResultado" instead of
			// null, so callers must test for that marker.
			s = "sinResultado";
		}
		return s;	
	}
	
	/**
	 * Método que regresa una lista de elementos IndiceRevista  obtenidos de un String
	 * @param xml String con la información del índice
	 * @return Lista de elementos IndiceRevista
	 */
	public ArrayList<IndiceRevista> indice(String xml){
		int numero;
		String titulo;
		Document doc = this.XMLfromString(xml);
		// XMLfromString returns null on a parse error: the index is then empty.
		if (doc == null) {
			return new ArrayList<IndiceRevista>();
		}
		doc.getDocumentElement().normalize();
		NodeList listaPrincipal = doc.getElementsByTagName("array");
		ArrayList<IndiceRevista> listaPaginas=new ArrayList<IndiceRevista>();// Lista de respuesta
		for (int i = 1; i < listaPrincipal.getLength(); i++) {
			Node Nindice = listaPrincipal.item(i);
			
			if (Nindice.getNodeType() == Node.ELEMENT_NODE) {
				Element elemento = (Element) Nindice;
				titulo=this.getTagValue("string", elemento);
				// Takes the first "integer" in each array; a non-numeric value throws
				// NumberFormatException.
				numero=Integer.parseInt(this.getTagValue("integer", elemento));
				IndiceRevista indice=new IndiceRevista();
				indice.setTitulo(titulo);
				indice.setNumero(numero);
				Log.i("Titulo indice", titulo);
				Log.i("Numero indice", String.valueOf(numero));
				listaPaginas.add(indice);
			}
		}
		return listaPaginas;

	}
}
