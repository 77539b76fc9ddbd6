/*
 * The registry every class's static block reports to, with its own index. The natives it once
 * bound are Java bodies in their classes now, so registering only records the class.
 */
package androidoyunclub;

public final class _4 {

    private static final Class<?>[] CLASSES = new Class<?>[31];

    private _4() {
    }

    public static void register(int index, Class<?> c) {
        CLASSES[index] = c;
    }
}
