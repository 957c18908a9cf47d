package reflection.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Wrapper around a reflective constructor.
 */
public final class ConstructorWrapper {

	/**
	 * The wrapped Constructor classifier.
	 */
	private final Constructor constructor;

	/**
	 * Basic wrapper constructor.
	 * 
	 * @param constructor
	 *          the constructor to wrap
	 */
	ConstructorWrapper(final Constructor constructor) {
		this.constructor = constructor;
	}

	/**
	 * Fetches the owner class of the constructor.
	 * 
	 * @return the owner class.
	 */
	public Class getOwnerClass() {
		return constructor.getDeclaringClass();
	}

	/**
	 * Creates a new instance of the declaring class.
	 * 
	 * @return a new instance of the declaring class.
	 */
	public Object newInstance(final Object... arguments)
			throws ReflectiveException {
		try {
			// The arguments array is passed as the whole argument list. A checked failure, or an
			// exception thrown by the constructor itself (wrapped in InvocationTargetException),
			// comes back as ReflectiveException naming the declaring class.
			return this.constructor.newInstance(arguments);
		} catch (final IllegalArgumentException i_a) {
			throw new ReflectiveException(
					"Illegal argument(s) supplied to constructor for class: "
							+ getOwnerClass().getName(), i_a);
		} catch (final InstantiationException i_e) {
			throw new ReflectiveException(
					"Could not instantiate instance of class: " + getOwnerClass().getName(), i_e);
		} catch (final IllegalAccessException i_a) {
			throw new ReflectiveException(
					"Could not instantiate instance of class: " + getOwnerClass().getName(), i_a);
		} catch (final InvocationTargetException i_t) {
			throw new ReflectiveException(
					"Exception occurred in constructor for class: " + getOwnerClass().getName(),
					i_t);
		}
	}

	/**
	 * Defines (or defuses) accessibility.
	 */
	public void setAccessible(final boolean accessible) {
		// Call with true before newInstance on a non-public constructor, or it fails with
		// IllegalAccessException.
		constructor.setAccessible(accessible);
	}

}
