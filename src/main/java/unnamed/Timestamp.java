/*
 * Marker interface with no methods; RealClock implements it.
 */
package unnamed;

public interface Timestamp {
}
