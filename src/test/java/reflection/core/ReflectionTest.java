/*
 * Checks reflective creation: ArrayFactory.newArray must build a primitive array of the asked
 * length, and ConstructorWrapper.newInstance must forward its arguments and wrap a constructor's
 * exception in a ReflectiveException that names the class.
 */
package reflection.core;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationTargetException;

import org.junit.Test;

public class ReflectionTest {

    /**
     * Static, so its public constructor needs no enclosing instance and getConstructor() with no
     * arguments finds it; that constructor always throws.
     */
    public static class Failing {
        public Failing() {
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void newArrayMakesAnArrayOfTheElementTypeAndSize() {
        // For int.class and 3 the result must be an int[] holding three zeros.
        assertArrayEquals(new int[3], (int[]) ArrayFactory.newArray(int.class, 3));
    }

    @Test
    public void newInstancePassesTheArgumentsToTheConstructor() throws Exception {
        ConstructorWrapper w = new ConstructorWrapper(StringBuilder.class.getConstructor(String.class));
        assertEquals("petal", w.newInstance("petal").toString());
    }

    @Test
    public void aConstructorThatThrowsComesBackAsReflectiveExceptionWithItsCause() throws Exception {
        ConstructorWrapper w = new ConstructorWrapper(Failing.class.getConstructor());
        try {
            w.newInstance();
            fail();
        } catch (ReflectiveException e) {
            assertTrue(e.getMessage().endsWith(Failing.class.getName()));
            assertTrue(e.getCause() instanceof InvocationTargetException);
            // The expected chain is ReflectiveException, then InvocationTargetException, then the
            // IllegalStateException thrown in Failing.
            assertEquals("boom", e.getCause().getCause().getMessage());
        }
    }
}
