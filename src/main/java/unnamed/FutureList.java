/*
 * An ArrayList of TimedFuture; copyOf returns a new list holding the same elements in order.
 */
package unnamed;

import java.util.ArrayList;

public class FutureList extends ArrayList<TimedFuture> {
    public static FutureList copyOf(ArrayList futures) {
        FutureList list = new FutureList();
        list.addAll(futures);
        return list;
    }
}
