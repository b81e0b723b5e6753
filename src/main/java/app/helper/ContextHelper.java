/*
 * Bundles several unrelated helpers that share two untyped slots, target and extra, whose contents
 * are fixed by the constructor or static factory that built the instance. Each method casts those
 * slots to the types it expects, so an instance only serves the methods matching what it was
 * given: a Context with a logging config for file reads, writes and deletes, a lock and channel
 * for cross-process locking, a map controller with an overlay map for heatmaps, or a registrar
 * with a pending trigger for registration failures. File writes and deletes synchronize on the
 * class object, so they are serialized across all instances in the process.
 */
package app.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.location.Geocoder;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import collections.EmptyListHolder;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiClient;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.measurement.internal.zzog;

import counters.SessionCounter;

import errors.UnmatchedBranchException;

import geocoding.AsyncGeocoder;
import geocoding.GeocodeCallback;
import geocoding.GeocodeListener;

import geometry.EdgeValues;

import heatmap.HeatmapSettings;
import heatmap.HeatmapTiles;

import holders.ValueHolder;

import insets.Api29InsetsBuilder;
import insets.Api30InsetsBuilder;
import insets.InsetsBuilder;
import insets.InsetsListener;
import insets.InsetsSnapshot;
import insets.InsetsState;
import insets.LegacyInsetsBuilder;
import insets.PlatformInsetsDispatcher;
import insets.ViewInsets;

import intrinsics.ParameterChecks;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import limits.ImpressionStore;

import maps.MapController;

import measurement.LogSink;
import measurement.LogValue;
import measurement.MeasurementFlags;
import measurement.MeasurementHost;
import measurement.MeasurementPrefs;
import measurement.ScheduledTask;
import measurement.TriggerRegistrar;

import org.json.JSONObject;

import overlays.HeatmapLayerSpec;
import overlays.HeatmapOverlay;

import parsing.HeatmapOptionsReader;

import preconditions.NullGuard;

import rules.FrequencyRule;

import storage.ImpressionDao;

import text.TextConcat;

import tiles.HeatmapTileSource;
import tiles.TileOverlayHandle;

/**
 * Implements InsetsListener so an instance holding a ViewPager in target and a Rect in extra can
 * act as the pager's insets listener through applyWindowInsets.
 */
public final class ContextHelper implements InsetsListener {

    /**
     * Secondary slot whose type depends on the use, for example a Rect for insets, a Map for
     * overlays and backend names, a CleverTapInstanceConfig for file logging, or a SparseIntArray
     * for the availability cache; a mismatched cast throws ClassCastException.
     */
    public Object extra;
    /**
     * Primary slot, usually the object being worked on, such as a Context, ViewPager,
     * MapController, TriggerRegistrar, CardView or FileLock.
     */
    public Object target;

    public ContextHelper(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    public ContextHelper() {
    }

    /**
     * Only kind 17 yields an empty HashMap in extra; every other value stores Boolean.FALSE, and
     * target stays null either way.
     */
    public ContextHelper(int kind) {
        if (kind != 17) {
            this.extra = Boolean.FALSE;
        } else {
            this.extra = new HashMap();
        }
    }

    public ContextHelper(Object target) {
        this.target = target;
    }

    /**
     * Assigns extra first, the reverse of the two-argument constructor; variant only selects this
     * overload and is not stored.
     */
    public ContextHelper(Object extra, Object target, int variant) {
        this.extra = extra;
        this.target = target;
    }

    /**
     * Wraps the single animator in a new AnimatorSet held as target, with extra left null.
     */
    public ContextHelper(Animator animator) {
        this.extra = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.target = animatorSet;
        animatorSet.play(animator);
    }

    /**
     * Keeps the Animation in extra and leaves target null, the opposite slots from the Animator
     * constructor.
     */
    public ContextHelper(Animation animation) {
        this.extra = animation;
        this.target = null;
    }

    // Holds the channel in extra and the lock in target; returns null if the lock could not be taken.
    public static ContextHelper acquireCrossProcessLock(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            // The lock file sits in the app's private files directory, so processes of the same
            // app that open it contend for one lock.
            File file = new File(context.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            // FileChannel.lock blocks until no other process holds a lock on the file;
            // OverlappingFileLockException is thrown when this JVM already holds an overlapping
            // lock, for example on a second call before releaseLock.
            fileLock = fileChannel.lock();
            return new ContextHelper(fileChannel, fileLock, 0);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * For each layer spec with properties, builds heatmap tiles from the parsed settings, adds
     * them to the map as a tile overlay and records both under the layer id returned by the
     * reader. Specs without properties are skipped; a spec whose settings lack data throws and
     * stops the loop, leaving earlier layers already added.
     */
    public final void addTileOverlays(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            HeatmapLayerSpec layerSpec = (HeatmapLayerSpec) it.next();
            Map properties = layerSpec.properties;
            if (properties != null) {
                // The holder receives the parsed HeatmapSettings as its value, while read itself
                // returns the layer id.
                ValueHolder settingsHolder = new ValueHolder(13);
                String layerId = HeatmapOptionsReader.read(properties, settingsHolder);
                HeatmapSettings settings = (HeatmapSettings) settingsHolder.value;
                if (settings.data == null) {
                    throw new IllegalStateException("No input data: you must use either .data or .weightedData before building");
                }
                HeatmapTiles tiles = new HeatmapTiles();
                tiles.data = settings.data;
                int radius = settings.radius;
                tiles.radius = radius;
                tiles.gradient = settings.gradient;
                tiles.opacity = settings.opacity;
                tiles.maxIntensity = settings.maxIntensity;
                // The kernel's second argument is a third of the radius, e.g. radius 20 gives 20 /
                // 3.0 = 6.67.
                tiles.kernel = HeatmapTiles.generateKernel(radius, radius / 3.0d);
                // Gradient and data are applied only after every field is copied, since both calls
                // take the values just set from settings.
                tiles.applyGradient(tiles.gradient);
                tiles.applyData(tiles.data);
                MapController map = (MapController) this.target;
                TileOverlayOptions options = new TileOverlayOptions();
                options.tileProvider = new HeatmapTileSource(tiles);
                TileOverlayHandle overlay = map.addTileOverlay(options);
                ((Map) this.extra).put(layerId, new HeatmapOverlay(tiles, overlay));
            }
        }
    }

    /**
     * Reads key from target when it is a Map or JSONObject; a null target yields null and any
     * other type throws ClassCastException. JSONObject.opt returns null for a missing key,
     * matching Map.get.
     */
    public final Object getValue(String key) {
        Object obj = this.target;
        if (obj != null) {
            if (obj instanceof Map) {
                return ((Map) obj).get(key);
            }
            if (obj instanceof JSONObject) {
                return ((JSONObject) obj).opt(key);
            }
            throw new ClassCastException();
        }
        return null;
    }

    public final Object getTarget() {
        return this.target;
    }

    @Override
    public final InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot snapshot) {
        // Converts to platform insets so the view's own insets handling runs first; a new snapshot
        // is built only if that dispatch changed them.
        WindowInsets platformInsets = snapshot.toPlatformInsets();
        if (platformInsets != null) {
            WindowInsets dispatched = PlatformInsetsDispatcher.dispatch(view, platformInsets);
            if (!dispatched.equals(platformInsets)) {
                snapshot = InsetsSnapshot.fromPlatformInsets(dispatched, view);
            }
        }
        InsetsState state = snapshot.state;
        // Consumed insets are returned unchanged and the children are never visited.
        if (!state.isConsumed()) {
            // The Rect in extra is reused as scratch space, starting from the pager's own system
            // insets.
            Rect rest = (Rect) this.extra;
            rest.left = state.systemInsets().left;
            rest.top = state.systemInsets().top;
            rest.right = state.systemInsets().right;
            rest.bottom = state.systemInsets().bottom;
            ViewPager viewPager = (ViewPager) this.target;
            int childCount = viewPager.getChildCount();
            // Every child receives the same snapshot; rest keeps the smallest inset any child left
            // on each edge, e.g. a parent top of 80 with children returning 80 and 0 gives a top
            // of 0.
            for (int i = 0; i < childCount; i++) {
                InsetsSnapshot res = ViewInsets.dispatchToChild(viewPager.getChildAt(i), snapshot);
                rest.left = Math.min(res.state.systemInsets().left, rest.left);
                rest.top = Math.min(res.state.systemInsets().top, rest.top);
                rest.right = Math.min(res.state.systemInsets().right, rest.right);
                rest.bottom = Math.min(res.state.systemInsets().bottom, rest.bottom);
            }
            int sdk = Build.VERSION.SDK_INT;
            // Picks the builder by SDK: R (30) and above, Q (29), otherwise legacy; the result
            // copies the snapshot with only its system insets replaced by rest.
            InsetsBuilder builder = sdk >= Build.VERSION_CODES.R ? new Api30InsetsBuilder(snapshot) : sdk >= Build.VERSION_CODES.Q ? new Api29InsetsBuilder(snapshot) : new LegacyInsetsBuilder(snapshot);
            builder.setSystemInsets(EdgeValues.of(rest.left, rest.top, rest.right, rest.bottom));
            return builder.build();
        }
        return snapshot;
    }

    /**
     * Deletes a file from the app's files directory under the class-wide lock shared with
     * writeJsonFile; a null or empty name is ignored, a missing file is a no-op, and failures are
     * only logged.
     */
    public final void deleteFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        try {
            // Locking on the class object rather than this instance serializes file operations
            // across all instances.
            synchronized (ContextHelper.class) {
                File file = new File(((Context) this.target).getFilesDir(), fileName);
                if (file.exists()) {
                    if (file.delete()) {
                        ((CleverTapInstanceConfig) this.extra).getLogger().debug(((CleverTapInstanceConfig) this.extra).accountId, "File Deleted:" + fileName);
                    } else {
                        ((CleverTapInstanceConfig) this.extra).getLogger().debug(((CleverTapInstanceConfig) this.extra).accountId, "Failed to delete file" + fileName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ((CleverTapInstanceConfig) this.extra).getLogger().debug(((CleverTapInstanceConfig) this.extra).accountId, TextConcat.concat("writeFileOnInternalStorage: failed", fileName, " Error:").append(e.getLocalizedMessage()).toString());
        }
    }

    /**
     * Returns a new backend factory for name, or null when no class is registered for it or the
     * class cannot be instantiated. The name-to-class map is loaded once from the discovery
     * service's metadata and cached in extra, so an instance built with a non-null extra skips
     * loading.
     */
    public final CctBackendFactory getBackendFactory(String name) {
        if (this.extra == null) {
            Context context = (Context) this.target;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    // Without GET_META_DATA, metaData stays null.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map backends;
            // Any lookup failure leaves bundle null and caches an empty map, so later calls also
            // return null without retrying.
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                for (String key : bundle.keySet()) {
                    Object obj = bundle.get(key);
                    if (obj instanceof String) {
                        // Keys are "backend:" followed by a class name, and substring(8) strips
                        // that 8-character prefix. A value "cct, legacy" registers both names for
                        // the class, trimming spaces and skipping empty parts such as the one
                        // after a trailing comma. If two keys list the same name, whichever the
                        // bundle yields last wins.
                        if (key.startsWith("backend:")) {
                            for (String part : ((String) obj).split(",", -1)) {
                                String trim = part.trim();
                                if (!trim.isEmpty()) {
                                    hashMap.put(trim, key.substring(8));
                                }
                            }
                        }
                    }
                }
                backends = hashMap;
            }
            this.extra = backends;
        }
        String className = (String) ((Map) this.extra).get(name);
        if (className == null) {
            return null;
        }
        try {
            // The class must extend CctBackendFactory, or asSubclass throws ClassCastException,
            // which propagates to the caller; it also needs an accessible no-argument constructor.
            return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
            return null;
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
            return null;
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            return null;
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            return null;
        }
    }

    // True while the recorded impressions for the campaign stay within the rule's limit.
    public final boolean meetsFrequencyCap(FrequencyRule params, String campaignId) {
        // The kind's ordinal chooses the rule: 0 lifetime impressions, 1 this session's, 2 to 4 a
        // rolling window of period seconds, minutes or hours, 5 calendar days, 6 calendar weeks,
        // and 7 and 8 session-count checks. Each counting case passes while the count is below
        // limit; an unknown ordinal throws UnmatchedBranchException.
        int ordinal = params.kind.ordinal();
        int period = params.period;
        int limit = params.limit;
        switch (ordinal) {
            case 0: {
                ImpressionStore store = (ImpressionStore) this.extra;
                store.getClass();
                ParameterChecks.requireNotNull(campaignId, "campaignId");
                ImpressionDao dao = store.database.impressionDao;
                // With no DAO the count is zero, so the cap passes whenever limit is positive.
                if ((dao != null ? dao.findByCampaign(campaignId) : EmptyListHolder.INSTANCE).size() < limit) {
                    break;
                }
                return false;
            }
            case 1: {
                ImpressionStore store = (ImpressionStore) this.extra;
                store.getClass();
                ParameterChecks.requireNotNull(campaignId, "campaignId");
                List list = store.sessionImpressions.get(campaignId);
                // A campaign absent from the session map counts as zero impressions.
                if ((list != null ? list.size() : 0) < limit) {
                    break;
                }
                return false;
            }
            case 2: {
                ImpressionStore store = (ImpressionStore) this.extra;
                store.getClass();
                ParameterChecks.requireNotNull(campaignId, "campaignId");
                ((SystemTimeSource) store.clock).getClass();
                // Window start in epoch seconds, e.g. period 30 at a current time of 1000000
                // counts impressions since 999970.
                if (store.countSince(campaignId, TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - period) < limit) {
                    break;
                }
                return false;
            }
            case 3: {
                ImpressionStore store = (ImpressionStore) this.extra;
                store.getClass();
                ParameterChecks.requireNotNull(campaignId, "campaignId");
                ((SystemTimeSource) store.clock).getClass();
                // Minutes become seconds here: period 15 looks back 900 seconds.
                if (store.countSince(campaignId, TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - TimeUnit.MINUTES.toSeconds(period)) < limit) {
                    break;
                }
                return false;
            }
            case 4: {
                ImpressionStore store = (ImpressionStore) this.extra;
                store.getClass();
                ParameterChecks.requireNotNull(campaignId, "campaignId");
                ((SystemTimeSource) store.clock).getClass();
                // Hours become seconds here: period 2 looks back 7200 seconds.
                if (store.countSince(campaignId, TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - TimeUnit.HOURS.toSeconds(period)) < limit) {
                    break;
                }
                return false;
            }
            case 5: {
                ImpressionStore store = (ImpressionStore) this.extra;
                store.getClass();
                ParameterChecks.requireNotNull(campaignId, "campaignId");
                // Counts from local midnight period days ago. Period 0 covers today only.
                Calendar calendar = Calendar.getInstance(store.locale);
                calendar.setTime(new Date());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.add(Calendar.DAY_OF_YEAR, -period);
                if (store.countSince(campaignId, TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis())) < limit) {
                    break;
                }
                return false;
            }
            case 6: {
                ImpressionStore store = (ImpressionStore) this.extra;
                store.getClass();
                ParameterChecks.requireNotNull(campaignId, "campaignId");
                Calendar calendar = Calendar.getInstance(store.locale);
                calendar.setTime(new Date());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                int firstDayOfWeek = calendar.getFirstDayOfWeek();
                // Steps back to the locale's first day of the week: with Sunday first (1) and
                // today Wednesday (4), (4 - 1 + 7) % 7 = 3 days back. Adding 7 keeps the result
                // non-negative when today's number is below the first day's.
                calendar.add(Calendar.DAY_OF_YEAR, -((calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7));
                // Period 0 or 1 means the current week only. Period 2 adds the week before it.
                if (period > 1) {
                    calendar.add(Calendar.WEEK_OF_YEAR, -(period - 1));
                }
                if (store.countSince(campaignId, TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis())) < limit) {
                    break;
                }
                return false;
            }
            case 7:
                // Passes on every limit-th session count, e.g. limit 3 passes at counts 0, 3 and
                // 6; a limit of 0 makes the modulo throw ArithmeticException.
                if (((SessionCounter) this.target).countFor(campaignId) % limit == 0) {
                    break;
                }
                return false;
            case 8:
                // Passes only when the session count exactly equals limit.
                if (((SessionCounter) this.target).countFor(campaignId) == limit) {
                    break;
                }
                return false;
            default:
                throw new UnmatchedBranchException();
        }
        return true;
    }

    /**
     * True only if the campaign satisfies every rule; the loop stops at the first failing rule and
     * an empty list passes. A null campaignId is rejected before the list is examined.
     */
    public final boolean meetsAllConditions(String campaignId, ArrayList frequencyCaps) {
        ParameterChecks.requireNotNull(campaignId, "campaignId");
        if (frequencyCaps.isEmpty()) {
            return true;
        }
        Iterator it = frequencyCaps.iterator();
        while (it.hasNext()) {
            if (!meetsFrequencyCap((FrequencyRule) it.next(), campaignId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Classifies a trigger registration failure and then requeues the pending trigger from extra,
     * retries it with backoff, or drops it. The registrar's running flag is cleared on every path.
     */
    public final void handleRegistrationError(Throwable e) {
        ((TriggerRegistrar) this.target).ensureReady();
        TriggerRegistrar registrar = (TriggerRegistrar) this.target;
        registrar.registrationRunning = false;
        int outcome;
        // With the error-handling flag off, every failure takes the backoff path (outcome 2), and
        // so does a throwable with no message.
        if (registrar.config().isEnabled(null, MeasurementFlags.TRIGGER_ERROR_HANDLING)) {
            String message = e.getMessage();
            registrar.backgroundRestricted = false;
            if (message != null) {
                // Outcome 1, retriable: an IllegalStateException, a message about garbage
                // collection, or a class named ServiceUnavailableException, where a message
                // containing "Background" also marks the registrar as background restricted.
                // Outcome 3, dropped: a SecurityException not ending in READ_DEVICE_CONFIG.
                // Everything else is outcome 2.
                if ((e instanceof IllegalStateException) || message.contains("garbage collected") || e.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (message.contains("Background")) {
                        registrar.backgroundRestricted = true;
                    }
                    outcome = 1;
                } else if ((e instanceof SecurityException) && !message.endsWith("READ_DEVICE_CONFIG")) {
                    outcome = 3;
                } else {
                    outcome = 2;
                }
            } else {
                outcome = 2;
            }
        } else {
            outcome = 2;
        }
        // Index 0, 1 and 2 correspond to outcomes 1, 2 and 3.
        int index = outcome - 1;
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    // Dropping still records the trigger's source through persistUriSources,
                    // resets the backoff and moves on to the next trigger.
                    LogSink logSink = registrar.log();
                    LogValue appIdValue = LogSink.safeValue(registrar.appIdentity().appId());
                    logSink.errors.log("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appIdValue, e);
                    persistUriSources();
                    registrar.retryDelaySeconds = 1;
                    registrar.processNextTrigger();
                }
                return;
            }
            // Backoff path: the trigger is requeued, and once the delay exceeds the configured
            // maximum it resets to 1 and nothing is scheduled.
            registrar.pendingTriggers().add((zzog) this.extra);
            if (registrar.retryDelaySeconds > ((Integer) MeasurementFlags.MAX_RETRY_DELAY_SECONDS.get(null)).intValue()) {
                registrar.retryDelaySeconds = 1;
                LogSink logSink = registrar.log();
                LogValue appIdValue = LogSink.safeValue(registrar.appIdentity().appId());
                LogValue errorValue = LogSink.safeValue(e.toString());
                logSink.warnings.log("registerTriggerAsync failed. May try later. App ID, throwable", appIdValue, errorValue);
                return;
            }
            LogSink logSink = registrar.log();
            LogValue appIdValue = LogSink.safeValue(registrar.appIdentity().appId());
            LogValue delayValue = LogSink.safeValue(String.valueOf(registrar.retryDelaySeconds));
            LogValue errorValue = LogSink.safeValue(e.toString());
            logSink.warnings.logWithArgs(appIdValue, delayValue, errorValue, "registerTriggerAsync failed. App ID, delay in seconds, throwable");
            int delaySeconds = registrar.retryDelaySeconds;
            if (registrar.retryTask == null) {
                // The retry task is created once on first need and reused afterwards.
                registrar.retryTask = new ScheduledTask(registrar, (MeasurementHost) registrar.host, 1);
            }
            registrar.retryTask.schedule(delaySeconds * 1000L);
            // The delay doubles after each scheduled retry, 1, 2, 4, 8 seconds, until it passes
            // the maximum.
            registrar.retryDelaySeconds <<= 1;
            return;
        }
        LogSink logSink = registrar.log();
        LogValue appIdValue = LogSink.safeValue(registrar.appIdentity().appId());
        LogValue errorValue = LogSink.safeValue(e.toString());
        logSink.warnings.log("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", appIdValue, errorValue);
        // Retriable errors requeue the trigger without scheduling anything and reset the backoff
        // to 1.
        registrar.retryDelaySeconds = 1;
        registrar.pendingTriggers().add((zzog) this.extra);
    }

    /**
     * Resolves a place name to addresses using the Context in target and an optional Locale in
     * extra. On API 33 and above the lookup goes through the asynchronous listener; below that, a
     * blocking call for at most 5 results runs on the calling thread, and its list or its
     * IOException message goes to the callback.
     */
    public final void geocodeLocation(String query, GeocodeCallback callback) {
        Geocoder geocoder;
        Context context = (Context) this.target;
        Locale locale = (Locale) this.extra;
        if (locale != null) {
            geocoder = new Geocoder(context, locale);
        } else {
            geocoder = new Geocoder(context);
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            AsyncGeocoder.getFromLocationName(geocoder, query, new GeocodeListener(callback, 0));
            return;
        }
        try {
            callback.onGeocode(geocoder.getFromLocationName(query, 5));
        } catch (IOException e) {
            callback.onError(e.getMessage());
        }
    }

    /**
     * Reads a file from the app's files directory and returns its lines joined without line
     * breaks, e.g. lines "a" and "b" yield "ab". Any Exception, including a missing file, is
     * logged and yields an empty string; other throwables are rethrown after the streams are
     * closed.
     */
    public final String readFile(String fileName) throws IOException {
        InputStream fis = null;
        BufferedReader br = null;
        InputStreamReader cfr = null;
        String result;
        try {
            String fn = ((Context) this.target).getFilesDir() + "/" + fileName;
            File f = new File(fn);
            fis = new FileInputStream(f);
            StringBuilder table = new StringBuilder();
            cfr = new InputStreamReader(fis);
            br = new BufferedReader(cfr);
            String row;
            while ((row = br.readLine()) != null) {
                table.append(row);
            }
            fis.close();
            result = table.toString();
        } catch (Exception e) {
            ((CleverTapInstanceConfig) this.extra).getLogger().debug(((CleverTapInstanceConfig) this.extra).accountId, "[Exception While Reading: " + e.getLocalizedMessage());
            if (fis != null) fis.close();
            if (cfr != null) cfr.close();
            if (br != null) br.close();
            return "";
        } catch (Throwable t) {
            if (fis != null) fis.close();
            if (cfr != null) cfr.close();
            if (br != null) br.close();
            throw t;
        }
        fis.close();
        cfr.close();
        br.close();
        return result;
    }

    /**
     * Releases the lock taken by acquireCrossProcessLock, then closes its channel, so it belongs
     * on the instance that factory returned. An IOException is logged and not rethrown.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.target).release();
            ((FileChannel) this.extra).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Records the raw values as the card's shadow padding, then applies the combined padding, e.g.
     * a content left of 8 and a given left of 4 gives 12.
     */
    public final void setCardPadding(int left, int top, int right, int bottom) {
        ((CardView) this.target).shadowPadding.set(left, top, right, bottom);
        CardView cardView = (CardView) this.target;
        // Adds each given value to the matching edge of the content padding before passing it on.
        CardView.applyPadding(cardView, left + cardView.contentPadding.left, cardView.contentPadding.top + top, cardView.contentPadding.right + right, cardView.contentPadding.bottom + bottom);
    }

    /**
     * Writes the JSON text of record to dir/fileName under the app's files directory, replacing
     * any existing content. A null record, an empty dir or name, or a directory that cannot be
     * created all return without writing; other failures are logged, not thrown.
     */
    public final void writeJsonFile(JSONObject record, String dir, String fileName) throws IOException {
        if (record == null) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
                return;
            }
            synchronized (ContextHelper.class) {
                File file = new File(((Context) this.target).getFilesDir(), dir);
                // File.mkdir creates only the last path segment, so dir must sit one level below
                // the files directory or already exist.
                if (!file.exists() && !file.mkdir()) {
                    return;
                }
                File fileToSave = new File(file, fileName);
                fileWriter = new FileWriter(fileToSave, false);
                fileWriter.append(record.toString());
                fileWriter.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ((CleverTapInstanceConfig) this.extra).getLogger().debug(((CleverTapInstanceConfig) this.extra).accountId, "writeFileOnInternalStorage: failed" + e.getLocalizedMessage());
            if (fileWriter != null) {
                fileWriter.close();
            }
            return;
        } catch (Throwable th) {
            if (fileWriter != null) {
                fileWriter.close();
            }
            throw th;
        }
        fileWriter.close();
    }

    /**
     * Returns 0 without checking when the API does not require Play services; otherwise returns
     * the availability result for its minimum APK version, cached per version in the
     * SparseIntArray held in extra, where -1 means not yet cached.
     */
    public final int checkPlayServices(Context context, ApiClient api) {
        NullGuard.check(context);
        NullGuard.check(api);
        if (!api.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = api.getMinApkVersion();
        int result = ((SparseIntArray) this.extra).get(minApkVersion, -1);
        if (result == -1) {
            // A newer version already known to be available answers for this one too.
            int cached = 0;
            int index = 0;
            while (true) {
                if (index >= ((SparseIntArray) this.extra).size()) {
                    cached = -1;
                    break;
                }
                int keyAt = ((SparseIntArray) this.extra).keyAt(index);
                // e.g. with 12000000 cached as 0 and a request for 11000000, the loop stops with
                // cached still 0, and that is returned without calling the availability check.
                if (keyAt > minApkVersion && ((SparseIntArray) this.extra).get(keyAt) == 0) {
                    break;
                }
                index++;
            }
            if (cached == -1) {
                result = ((GoogleApiAvailabilityLight) this.target).isGooglePlayServicesAvailable(context, minApkVersion);
            } else {
                result = cached;
            }
            ((SparseIntArray) this.extra).put(minApkVersion, result);
        }
        return result;
    }

    /**
     * Adds this trigger's source and timestamp to the stored source map, then saves the whole map
     * as two parallel arrays where index i of each belongs to the same entry. A source already
     * present has its timestamp overwritten.
     */
    public final void persistUriSources() {
        MeasurementPrefs prefs = ((TriggerRegistrar) this.target).prefs();
        SparseArray sources = prefs.uriSources();
        sources.put(((zzog) this.extra).source, ((zzog) this.extra).timestamp);
        MeasurementPrefs targetPrefs = ((TriggerRegistrar) this.target).prefs();
        int[] keys = new int[sources.size()];
        long[] timestamps = new long[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            keys[i] = sources.keyAt(i);
            timestamps[i] = (Long) sources.valueAt(i);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", keys);
        bundle.putLongArray("uriTimestamps", timestamps);
        targetPrefs.uriSourceStore.save(bundle);
    }
}
