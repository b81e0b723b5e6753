/*
 * Checks how ContextHelper handles a failed registration of the pending trigger zzog(1000, 3) with
 * a TriggerRegistrar, and how Dispatcher forwards measurement events to a zzdw listener. Each
 * error test passes an exception to handleRegistrationError. It then inspects the registrar's
 * queue, retryDelaySeconds, backgroundRestricted, registrationRunning and retryTask. Retries run
 * on the main looper, so the tests advance Robolectric's clock to see them.
 */
package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import app.messenger.Dispatcher;

import com.google.android.gms.internal.measurement.zzdw;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import measurement.MeasurementFlags;
import measurement.MeasurementHost;
import measurement.MeasurementRuntime;
import measurement.TriggerRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    private final TriggerRegistrar registrar = new TriggerRegistrar(new MeasurementHost("app"));
    private final zzog trigger = new zzog(1000L, 3);
    private final ContextHelper helper = new ContextHelper(registrar, trigger);

    @Test
    public void retriableErrorRequeuesWithTheDelayReset() {
        // The preset values show that a retriable error resets the delay to 1 and clears
        // registrationRunning, with no retry scheduled.
        registrar.retryDelaySeconds = 4;
        registrar.registrationRunning = true;
        helper.handleRegistrationError(new IllegalStateException("Background restricted"));
        assertSame(trigger, registrar.pendingTriggers().peek());
        assertEquals(1, registrar.retryDelaySeconds);
        assertTrue(registrar.backgroundRestricted);
        assertFalse(registrar.registrationRunning);
        assertNull(registrar.retryTask);
    }

    @Test
    public void otherErrorRetriesLaterWithADoubledDelay() {
        helper.handleRegistrationError(new RuntimeException("timeout"));
        assertSame(trigger, registrar.pendingTriggers().peek());
        assertEquals(2, registrar.retryDelaySeconds);
        // The retry fires after one second, not after the 2 now stored: nothing happens at 999 ms,
        // and at 1000 ms registration starts and empties the queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertFalse(registrar.registrationRunning);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(registrar.registrationRunning);
        assertTrue(registrar.pendingTriggers().isEmpty());

        // Past the maximum delay the trigger waits with no retry.
        registrar.retryDelaySeconds = 32;
        // From 32 the stored delay goes back to 1, and a minute of looper time runs no retry.
        helper.handleRegistrationError(new RuntimeException("timeout"));
        assertEquals(1, registrar.retryDelaySeconds);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(registrar.registrationRunning);
        assertSame(trigger, registrar.pendingTriggers().peek());
    }

    @Test
    public void securityErrorDropsTheTriggerAndSavesItsSource() {
        registrar.retryDelaySeconds = 8;
        // A permission error drops the trigger, resets the delay and records timestamp 1000 under
        // source 3 in uriSources.
        helper.handleRegistrationError(new SecurityException("Permission denied"));
        assertTrue(registrar.pendingTriggers().isEmpty());
        assertEquals(1, registrar.retryDelaySeconds);
        assertEquals(1000L, registrar.prefs().uriSources().get(3));

        // A SecurityException with this message is not dropped: the trigger is queued again and a
        // retry is scheduled.
        helper.handleRegistrationError(new SecurityException("Missing READ_DEVICE_CONFIG"));
        assertSame(trigger, registrar.pendingTriggers().peek());
        assertNotNull(registrar.retryTask);
    }

    @Test
    public void flagOffBacksOffEvenForRetriableErrors() {
        // The flag is static and shared by every test, so finally restores TRUE even if the call
        // throws.
        MeasurementFlags.TRIGGER_ERROR_HANDLING.value = Boolean.FALSE;
        try {
            helper.handleRegistrationError(new IllegalStateException("Background restricted"));
        } finally {
            MeasurementFlags.TRIGGER_ERROR_HANDLING.value = Boolean.TRUE;
        }
        // With the flag off, the retriable message takes the generic path: the delay doubles,
        // backgroundRestricted stays false and a retry is scheduled.
        assertEquals(2, registrar.retryDelaySeconds);
        assertFalse(registrar.backgroundRestricted);
        assertNotNull(registrar.retryTask);
    }

    @Test
    public void eventsReachTheListenerAndItsFailuresAreLogged() {
        List<String> events = new ArrayList<>();
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        service.runtime = new MeasurementRuntime();
        // zzdw has one method, so a lambda can record each call's four arguments.
        zzdw listener = (name, origin, bundle, timestamp) -> events.add(name + "/" + origin + "/" + bundle.getString("k") + "/" + timestamp);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        new Dispatcher(0, listener, service).forwardEvent("open", "app", bundle, 5L);
        assertEquals(List.of("open/app/v/5"), events);

        zzdw failing = (name, origin, params, timestamp) -> {
            // forwardEvent must not pass this RemoteException on: the test carries on and finds it
            // as the first log under the Measurement tag.
            throw new RemoteException("gone");
        };
        new Dispatcher(0, failing, service).forwardEvent("open", "app", bundle, 5L);
        assertTrue(ShadowLog.getLogsForTag("Measurement").get(0).msg.startsWith("Event interceptor threw exception"));
    }
}
