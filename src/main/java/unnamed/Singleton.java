/*
 * Static mutable instance slot, null until assigned; nothing here creates it.
 */
package unnamed;

public class Singleton {
    public static Singleton instance;
}
