/*
 * Holds a bulletin's id, description, address and its IndiceRevista list, read and written through
 * accessors that do no checks.
 */
package net.belmeren.puromotorrevista.Domain;

import java.util.ArrayList;

public class Boletin {
	
	private String idBoletin;
	private String descripcion;
	private String direccionBoletin;
	private ArrayList<IndiceRevista> indice;
	
	
	public String getIdBoletin() {
		return idBoletin;
	}
	
	public void setIdBoletin(String idBoletin) {
		this.idBoletin = idBoletin;
	}
	
	public String getDireccionBoletin() {
		return direccionBoletin;
	}
	
	public void setDireccionBoletin(String direccionBoletin) {
		this.direccionBoletin = direccionBoletin;
	}
	
	public String getDescripcion() {
		return descripcion;
	}
	
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public ArrayList<IndiceRevista> getIndice() {
		return indice;
	}

	public void setIndice(ArrayList<IndiceRevista> indice) {
		// Stores the caller's list itself, not a copy, so later changes to that list show here.
		this.indice = indice;
	}

	@Override
	public String toString() {
		// Omits indice; a null field prints as "null", and the text always ends with " | ".
		return idBoletin+" | "+descripcion+" | "+direccionBoletin+" | ";
	}		
}
