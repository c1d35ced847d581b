/*
 * Visibility states a tracker can report; NOT_VISIBLE is the only constant.
 */
package unnamed;

public enum VisibilityState {
    NOT_VISIBLE
}
