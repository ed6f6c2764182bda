/*
 * Declares an empty final class that cannot be instantiated outside itself.
 */
package xcrash.hundredfiftyiqgnle;

public final class Utils {

    /**
     * Private, so only code within this class could construct it.
     */
    private Utils() {
    }
}
