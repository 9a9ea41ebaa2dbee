/*
 * Declares an empty class with no fields or methods.
 */
package net.belmeren.puromotorrevista.util;

public class PDF {
	
}
