/*
 * Builds a HashMap from code/value pairs; when a code repeats, the last value wins.
 */
package unnamed;

import java.util.HashMap;

public class MapBuilder {
    public static HashMap hashMapOf(CodePair... pairs) {
        // Twice the pair count keeps the map under the default load factor, so it never resizes
        // while filling.
        HashMap map = new HashMap(pairs.length * 2);
        for (CodePair pair : pairs) {
            map.put(pair.code, pair.value);
        }
        return map;
    }
}
