/*
 * Robolectric tests for ContextHelper's many constructor forms, each set up for one job. The jobs
 * are a cross-process file lock, map and JSON lookup, file delete, write and read with logging,
 * backend factories, geocoding through a shadowed Geocoder, CardView padding, and a cached Play
 * services check. Each test builds its own helper, so no helper state passes between tests.
 */
package app.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.util.SparseIntArray;

import androidx.cardview.widget.CardView;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiClient;

import geocoding.GeocodeCallback;

import java.io.File;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ContextHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The account id acct becomes part of the log tag that the delete test reads.
     */
    private final CleverTapInstanceConfig config = new CleverTapInstanceConfig("acct");

    @Test
    public void crossProcessLockIsHeldUntilReleased() {
        // The lock's FileLock is kept in target and its channel in extra. releaseLock must run to
        // free both, as the last two asserts check.
        ContextHelper lock = ContextHelper.acquireCrossProcessLock(context);
        assertTrue(new File(context.getFilesDir(), "generatefid.lock").exists());
        FileLock fileLock = (FileLock) lock.target;
        assertTrue(fileLock.isValid());
        lock.releaseLock();
        assertFalse(fileLock.isValid());
        assertFalse(((FileChannel) lock.extra).isOpen());
    }

    @Test
    public void getValueReadsMapsAndJsonObjects() throws Exception {
        // A Map is read with get and a JSONObject by its key. A null wrapped value gives null, and
        // any other type fails with ClassCastException instead of returning null.
        assertEquals(1, new ContextHelper((Object) Collections.singletonMap("k", 1)).getValue("k"));
        assertEquals("v", new ContextHelper((Object) new JSONObject("{\"k\":\"v\"}")).getValue("k"));
        assertNull(new ContextHelper((Object) null).getValue("k"));
        assertThrows(ClassCastException.class, () -> new ContextHelper((Object) "text").getValue("k"));
    }

    @Test
    public void deleteFileRemovesTheFileAndLogsIt() throws Exception {
        File file = new File(context.getFilesDir(), "old.json");
        assertTrue(file.createNewFile());
        ContextHelper helper = new ContextHelper(context, config);
        helper.deleteFile("old.json");
        assertFalse(file.exists());
        assertEquals("File Deleted:old.json", ShadowLog.getLogsForTag("CleverTap:acct").get(0).msg);

        // An empty name must leave the files dir in place and log nothing more, so the count stays
        // at 1.
        helper.deleteFile("");
        assertTrue(context.getFilesDir().exists());
        assertEquals(1, ShadowLog.getLogsForTag("CleverTap:acct").size());
    }

    @Test
    public void backendFactoryComesFromTheManifestMetaData() {
        ContextHelper helper = new ContextHelper(context);
        // A backend name with no declaration gives null rather than an exception.
        assertTrue(helper.getBackendFactory("cct") instanceof CctBackendFactory);
        assertNull(helper.getBackendFactory("unknown"));
    }

    @Test
    @Config(shadows = QueryGeocoder.class)
    public void geocodeHandsTheAddressesToTheCallback() {
        List<Object> answers = new ArrayList<>();
        new ContextHelper(context, Locale.US).geocodeLocation("Main Street", new GeocodeCallback() {
            @Override
            public void onGeocode(List<Address> addresses) {
                answers.addAll(addresses);
            }

            @Override
            public void onError(String message) {
                answers.add(message);
            }
        });
        // The shadow returns as many addresses as it is asked for, so a count of 5 shows the
        // helper requests five. The answer arrives on the calling thread, so no waiting is needed.
        assertEquals(5, answers.size());
        assertEquals("Main Street", ((Address) answers.get(0)).getFeatureName());
    }

    /** A geocoder that finds as many addresses as asked for, each named by the query. */
    @Implements(Geocoder.class)
    public static class QueryGeocoder {
        @Implementation
        protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
            List<Address> addresses = new ArrayList<>();
            for (int i = 0; i < maxResults; i++) {
                Address address = new Address(Locale.US);
                address.setFeatureName(name);
                addresses.add(address);
            }
            listener.onGeocode(addresses);
        }
    }

    @Test
    public void jsonFileReadsBackAsWritten() throws Exception {
        ContextHelper helper = new ContextHelper(context, config);
        JSONObject record = new JSONObject("{\"event\":\"open\",\"count\":2}");
        // The read-back path joins the directory and the name with a slash, and the content read
        // equals the object's toString.
        helper.writeJsonFile(record, "queue", "events.json");
        assertEquals(record.toString(), helper.readFile("queue/events.json"));

        // A null object or an empty directory writes nothing, and a missing file reads as an empty
        // string rather than throwing.
        helper.writeJsonFile(null, "queue", "none.json");
        helper.writeJsonFile(record, "", "none.json");
        assertFalse(new File(context.getFilesDir(), "queue/none.json").exists());
        assertFalse(new File(context.getFilesDir(), "none.json").exists());
        assertEquals("", helper.readFile("queue/missing.json"));
    }

    @Test
    public void cardPaddingAddsShadowToContentPadding() {
        CardView card = new CardView(context);
        // The content padding is left 1, top 2, right 3, bottom 4 before the helper runs.
        card.contentPadding.set(1, 2, 3, 4);
        new ContextHelper(card).setCardPadding(10, 20, 30, 40);
        // The shadow padding stores the arguments as given, in left, top, right, bottom order, so
        // bottom is 40.
        assertEquals(40, card.shadowPadding.bottom);
        // Each side is the content padding plus the shadow: 1+10, 2+20, 3+30, 4+40.
        assertArrayEquals(new int[] {11, 22, 33, 44},
                new int[] {card.getPaddingLeft(), card.getPaddingTop(), card.getPaddingRight(), card.getPaddingBottom()});
    }

    @Test
    public void playServicesCheckAsksThePackageManagerAndCaches() {
        // The empty SparseIntArray is the cache the later asserts rely on, so one helper is reused
        // for every call.
        ContextHelper helper = new ContextHelper(new GoogleApiAvailabilityLight(), new SparseIntArray());
        // With no package installed, the boolean decides: false gives 0 and true gives 1, whatever
        // the version asked for.
        assertEquals(0, helper.checkPlayServices(context, new ApiClient(false, 500)));
        assertEquals(1, helper.checkPlayServices(context, new ApiClient(true, 100)));

        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        // Installs version 300, so a client needing 400 gets 2 and one needing 200 gets 0.
        info.setLongVersionCode(300);
        shadowOf(context.getPackageManager()).installPackage(info);
        assertEquals(2, helper.checkPlayServices(context, new ApiClient(true, 400)));
        assertEquals(0, helper.checkPlayServices(context, new ApiClient(true, 200)));
        // Cached answers: 100 stays missing, and 150 is answered by 200's success.
        assertEquals(1, helper.checkPlayServices(context, new ApiClient(true, 100)));
        shadowOf(context.getPackageManager()).removePackage("com.google.android.gms");
        // Asking the package manager would give 1 here, as the first calls did with nothing
        // installed.
        assertEquals(0, helper.checkPlayServices(context, new ApiClient(true, 150)));
    }
}
