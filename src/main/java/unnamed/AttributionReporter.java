/*
 * Holds a Context in a public mutable field and nothing else.
 */
package unnamed;

import android.content.Context;

public class AttributionReporter {
    public Context context;
}
