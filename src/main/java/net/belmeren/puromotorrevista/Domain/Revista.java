package net.belmeren.puromotorrevista.Domain;

import java.util.ArrayList;

/**
 * Plain holder for the catalogue: its version and its list of bulletins.
 */
public class Revista {
	
	private String version;
	/**
	 * The setter stores the given list itself, so later changes by the caller show here. It is
	 * null until set.
	 */
	private ArrayList<Boletin> listaBoletines;
	
	
	public String getVersion() {
		return version;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
	
	public ArrayList<Boletin> getListaBoletines() {
		return listaBoletines;
	}
	
	public void setListaBoletines(ArrayList<Boletin> listaBoletines) {
		this.listaBoletines = listaBoletines;
	}
}
