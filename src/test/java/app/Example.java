/*
 * Under Robolectric, walks through four steps in order: writing and reading a JSON file through
 * ContextHelper, looking up the cct backend factory, storing and reading a preference through
 * Dispatcher over a WorkDatabase, then formatting pairs. It prints instead of asserting, so it
 * fails only if a call throws.
 */
package app;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import app.helper.ContextHelper;
import app.messenger.Dispatcher;
import app.messenger.Preference;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Calls a few of the helpers as an app does and prints what they return. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        ContextHelper files = new ContextHelper(context, new CleverTapInstanceConfig("example"));
        // The file goes under the events directory, so readFile takes the joined relative path
        // events/first.json.
        files.writeJsonFile(new JSONObject().put("event", "open"), "events", "first.json");
        System.out.println("JSON file: " + files.readFile("events/first.json"));

        System.out.println("cct backend: " + new ContextHelper(context).getBackendFactory("cct"));

        WorkDatabase database = new WorkDatabase(context);
        Dispatcher preferences = new Dispatcher(database);
        preferences.insertEntity(new Preference("last_cancel_all_time_ms", 42L));
        System.out.println("Preference: " + preferences.getLongValue("last_cancel_all_time_ms"));
        // Closes the SQLite database underneath once the preference has been read back.
        database.database.close();

        // The cast picks the constructor that takes an Object rather than another overload.
        Dispatcher text = new Dispatcher((Object) preferences);
        text.appendPair(1, "id");
        text.appendPair("open", "event");
        System.out.println("toString: " + text);
    }
}
