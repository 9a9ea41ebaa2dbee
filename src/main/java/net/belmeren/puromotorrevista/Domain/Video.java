package net.belmeren.puromotorrevista.Domain;

/**
 * Plain holder for one video of the TV feed: its name and its address.
 */
public class Video {
	
	private String nombre;
	/**
	 * Both fields stay null until set, and nothing checks that the address is a URL.
	 */
	private String direccion;
	
	
	public String getNombre() {
		return nombre;
	}
	
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	
	public String getDireccion() {
		return direccion;
	}
	
	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}
}
