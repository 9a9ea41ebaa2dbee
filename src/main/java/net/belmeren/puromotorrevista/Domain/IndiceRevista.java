package net.belmeren.puromotorrevista.Domain;

/**
 * Plain holder for one entry of an edition's index: its title and its page number.
 */
public class IndiceRevista {
	
	/**
	 * Fields stay null and 0 until their setters are called.
	 */
	private String titulo;
	private int numero;
	
	
	public String getTitulo() {
		return titulo;
	}
	
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	
	public int getNumero() {
		return numero;
	}
	
	public void setNumero(int numero) {
		this.numero = numero;
	}
}
