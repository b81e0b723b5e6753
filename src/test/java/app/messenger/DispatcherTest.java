/*
 * Checks the roles of Dispatcher, each reached through its own constructor. The roles are a
 * toString helper, a JSON queue, a Preference store, a font-result poster, a two-map registry, a
 * Flutter reply, a task listener, a binder-driven messenger client, a string loader and a
 * back-gesture handler. Each test calls the one method for that role. It then checks the result,
 * or the state left in primary, secondary or the objects passed in.
 */
package app.messenger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import fonts.FontCallback;
import fonts.FontResult;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMethodCodec;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void toStringListsTheAppendedPairs() {
        // The text opens with the owner's simple class name, followed by the pairs in braces.
        Object owner = new StringBuilder();
        Dispatcher helper = new Dispatcher(owner);
        assertEquals("StringBuilder{}", helper.toString());
        // appendPair takes the value first and the name second. Pairs print as name=value in the
        // order appended, and a null value prints as null.
        helper.appendPair(1, "a");
        helper.appendPair(null, "b");
        assertEquals("StringBuilder{a=1, b=null}", helper.toString());
    }

    @Test
    public void queueGetsTheHeadInFront() throws Exception {
        JSONArray queue = new JSONArray("[{\"b\":2}]");
        // The head goes in front of the queue's items. A null head leaves just the queue, and an
        // empty queue gives just the head.
        assertEquals("[{\"a\":1},{\"b\":2}]", new Dispatcher(new JSONObject("{\"a\":1}"), queue).toString());
        assertEquals("[{\"b\":2}]", new Dispatcher((JSONObject) null, queue).toString());
        assertEquals("[{\"a\":1}]", new Dispatcher(new JSONObject("{\"a\":1}"), new JSONArray()).toString());
    }

    @Test
    public void preferenceReadsBackTheLastValue() {
        Dispatcher store = new Dispatcher(new WorkDatabase(context));
        // key is the primary key, so the second last_cancel insert overwrites the first and 7 is
        // read back. A stored null and an absent key both give null.
        store.insertEntity(new Preference("last_cancel", 5L));
        store.insertEntity(new Preference("last_cancel", 7L));
        store.insertEntity(new Preference("unset", null));
        assertEquals(Long.valueOf(7L), store.getLongValue("last_cancel"));
        assertNull(store.getLongValue("unset"));
        assertNull(store.getLongValue("unknown"));
    }

    @Test
    public void fontResultReachesTheCallbackOnTheHandlerThread() {
        List<Object> results = new ArrayList<>();
        FontCallback callback = new FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface) {
                results.add(typeface);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                results.add(reason);
            }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        // Results are posted to the handler, so none arrives until the looper idles. Then a
        // typeface reaches onFontRetrieved, and a null typeface sends its reason, -3, unchanged to
        // onFontRetrievalFailed, in posting order.
        new Dispatcher(0, callback, handler).dispatchResult(new FontResult(Typeface.MONOSPACE, 0));
        new Dispatcher(0, callback, handler).dispatchResult(new FontResult(null, -3));
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Typeface.MONOSPACE, -3), results);
    }

    @Test
    public void unregisterRemovesBothEntriesOnly() {
        Dispatcher registry = new Dispatcher();
        Request request = new Request();
        ((Map) registry.secondary).put(request, "listener");
        ((Map) registry.primary).put("listener", request);
        ((Map) registry.primary).put("other", "kept");
        // unregister removes the request's entry in secondary and its listener key's entry in
        // primary. It keeps the "other" entry and ignores an unknown request.
        registry.unregister(request);
        registry.unregister(new Request());
        assertTrue(((Map) registry.secondary).isEmpty());
        assertEquals(Map.of("other", "kept"), registry.primary);
    }

    @Test
    public void replyGetsTheMessageEncodedByTheChannelCodec() {
        List<Object> replies = new ArrayList<>();
        BinaryMessenger.BinaryReply reply = replies::add;
        // JSONObject.quote wraps the string, so the reply gets the UTF-8 bytes of "done" in
        // quotes.
        new Dispatcher(0, reply, new ChannelHolder(new BasicMessageChannel(JSONMethodCodec.INSTANCE))).reply("done");
        assertEquals("\"done\"", new String((byte[]) replies.get(0), StandardCharsets.UTF_8));
    }

    @Test
    public void completedTaskLeavesThePendingSet() {
        PendingTasks owner = new PendingTasks();
        TaskCompletionSource source = new TaskCompletionSource();
        owner.pendingSources.add(source);
        // onComplete removes the Dispatcher's own source from the owner's pending set.
        new Dispatcher(0, owner, source).onComplete(new Task());
        assertTrue(owner.pendingSources.isEmpty());
    }

    /**
     * A null owner sets only the descriptor, so queryLocalInterface gives no local object.
     */
    private static Binder binder(String descriptor) {
        Binder binder = new Binder();
        binder.attachInterface(null, descriptor);
        return binder;
    }

    @Test
    public void messengerClientFollowsTheBinderDescriptor() throws Exception {
        // The IMessenger descriptor gives a Messenger in primary, and the compat descriptor wraps
        // the same binder in zzd in secondary. Any other descriptor makes the constructor throw
        // RemoteException.
        assertTrue(new Dispatcher(binder("android.os.IMessenger")).primary instanceof Messenger);
        Binder compat = binder("com.google.android.gms.iid.IMessengerCompat");
        assertSame(compat, ((zzd) new Dispatcher(compat).secondary).binder);
        assertThrows(RemoteException.class, () -> new Dispatcher(binder("other.Interface")));
    }

    @Test
    public void stringResourcesKeepTheirOrder() {
        // The names keep the order of the ids, cancel before ok.
        String[] names = (String[]) new Dispatcher(context, new int[] {android.R.string.cancel, android.R.string.ok}).secondary;
        assertArrayEquals(new String[] {context.getString(android.R.string.cancel), context.getString(android.R.string.ok)}, names);
    }

    @Test
    public void backGestureCallsAreAnsweredWithSuccess() {
        BinaryMessenger messenger = new BinaryMessenger();
        // Construction alone registers the handler under flutter/backgesture; startBackGesture
        // then gets exactly one answer, null.
        new Dispatcher(messenger);
        List<Object> answers = new ArrayList<>();
        ((BackGestureHandler) messenger.handlers.get("flutter/backgesture")).onMethodCall("startBackGesture", answers::add);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
