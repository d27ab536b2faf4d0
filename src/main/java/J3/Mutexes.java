/*
 * Supplies the shared NO_OWNER marker symbol and a MutexImpl factory.
 */
package J3;

import J.Symbol;

public abstract class Mutexes {
    public static final Symbol NO_OWNER = new Symbol("NO_OWNER", 3);

    public static MutexImpl Mutex() {
        return new MutexImpl(false);
    }
}
