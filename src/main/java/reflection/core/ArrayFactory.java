package reflection.core;

import java.lang.reflect.Array;

/**
 * Dynamic context-free array factory.
 */
public final class ArrayFactory {

	/**
	 * Generates a new array element with given class and size.
	 * 
	 * @return a new array element with given class and size.
	 */
	public static Object newArray(final Class type, final int size) {
		// Type is the element type, so int.class with size 3 gives an int[3].
		return Array.newInstance(type, size);
	}

}
