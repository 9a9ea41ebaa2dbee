package net.belmeren.puromotorrevista.Domain;

/**
 * Plain holder for one news item of the feed: its title, its link and its description.
 */
public class Noticia {
	
	/**
	 * All three fields stay null until set, and nothing here checks or trims them.
	 */
	private String titulo;
	private String link;
	private String descripcion;
	
	
	public String getTitulo() {
		return titulo;
	}
	
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	
	public String getLink() {
		return link;
	}
	
	public void setLink(String link) {
		this.link = link;
	}
	
	public String getDescripcion() {
		return descripcion;
	}
	
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
