/*
 * Starts activities for view intents, adding the flags and extras they need. openWithCustomTab
 * builds an ACTION_VIEW intent, marks it through prepareIntent and hands it to launch.
 * launchTracked first timestamps the launch in a Bundler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class IntentLauncher {
    public int openWithCustomTab(Context context, Uri uri, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (extras != null) {
            intent.putExtras(extras);
        }
        prepareIntent(context, intent);
        launch(context, intent);
        // The returned status is always 5; a failing startActivity throws instead of returning.
        return 5;
    }

    public static void launch(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launchTracked(Context context, Intent intent, Bundler tracker, String source) {
        if (tracker != null) {
            // Stores the wall-clock millis taken just before launch under the source key; a null
            // tracker skips this.
            tracker.bundle.putLong(source, System.currentTimeMillis());
        }
        launch(context, intent);
    }

    public static void prepareIntent(Context context, Intent intent) {
        // An intent that already carries a session extra, or is not a view intent, is left
        // unchanged.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && !intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            // a custom tab intent carries the session extra, null when no session is bound
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session);
        }
    }
}
