/*
 * A single class plays one of many unrelated roles, chosen by kind, and each method casts primary
 * and secondary to the types that role's constructor stored. Some roles run Room queries and
 * transactions on a preference table, forward measurement events and log remote failures, post
 * font results to a handler, unlink paired map entries, encode Flutter channel replies, or drop
 * finished tasks from a locked set. toString has its own formats for kinds 6 and 10. A method
 * called on an instance built for another role fails with a ClassCastException.
 */
package app.messenger;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.widget.TextView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.internal.measurement.zzdw;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import fonts.FailureCallbackRunnable;
import fonts.FontCallback;
import fonts.FontResult;
import fonts.TypefaceCallbackRunnable;

import holders.ValueHolder;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import measurement.EventInterceptor;
import measurement.MeasurementRuntime;
import measurement.RuntimeLog;

import org.json.JSONArray;
import org.json.JSONObject;

import preconditions.Preconditions;

import text.TextJoin;

// The meaning of primary and secondary depends on kind.
public final class Dispatcher implements EventInterceptor, OnCompleteListener, BasicMessageChannel.Reply {
    public static Logger sharedLogger;
    /**
     * toString formats kinds 6 and 10 specially; every other kind falls back to Object.toString.
     */
    public int kind;
    public Object primary;
    public Object secondary;

    /**
     * Arguments come in the order kind, primary, secondary; the constructor at 188 takes the same
     * three in reverse order.
     */
    public Dispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Adds one "name=value" entry to the list that the kind 10 toString prints; for example
     * appendPair(3, "size") adds "size=3", and a null value becomes "null".
     */
    public final void appendPair(Object value, String name) {
        String pair = TextJoin.join(name, "=", String.valueOf(value));
        ((List) this.primary).add(pair);
    }

    /**
     * Returns null both when no row matches the key and when the stored long_value is null.
     */
    public final Long getLongValue(String key) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        statement.bindString(1, key);
        ((RoomDatabase) primary).assertOpen();
        Cursor cursor = DBUtil.query((RoomDatabase) primary, statement);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            // The cursor and the pooled query are released even when reading throws, so the
            // statement goes back to Room's pool.
            cursor.close();
            statement.release();
        }
    }

    /**
     * setTransactionSuccessful is reached only if the insert returns normally, so a throwing
     * insert leaves endTransaction to roll the write back.
     */
    public final void insertEntity(Preference entity) {
        ((RoomDatabase) primary).assertOpen();
        ((RoomDatabase) primary).beginTransaction();
        try {
            ((EntityInsertionAdapter) secondary).insert(entity);
            ((RoomDatabase) primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) primary).endTransaction();
        }
    }

    /**
     * A RemoteException from the interceptor never propagates; it is logged as an error when the
     * measurement runtime exists and otherwise dropped silently.
     */
    public final void forwardEvent(String eventName, String origin, Bundle bundle, long timestamp) {
        try {
            ((zzdw) primary).zza(eventName, origin, bundle, timestamp);
        } catch (RemoteException e) {
            MeasurementRuntime runtime = ((AppMeasurementDynamiteService) secondary).runtime;
            if (runtime != null) {
                RuntimeLog log = runtime.log;
                MeasurementRuntime.checkCreated(log);
                log.errors.log("Event interceptor threw exception", e);
            }
        }
    }

    public final void dispatchResult(FontResult result) {
        int code = result.code;
        // Code 0 posts result.typeface to the listener; any other code posts the code itself. Both
        // run on the handler's thread.
        if (code == 0) {
            FontCallback listener = (FontCallback) this.primary;
            ((Handler) this.secondary).post(new TypefaceCallbackRunnable(this, listener, result.typeface, 0));
        } else {
            FontCallback listener = (FontCallback) this.primary;
            ((Handler) this.secondary).post(new FailureCallbackRunnable(this, listener, code));
        }
    }

    /**
     * Expects secondary to map each request to a value and primary to be keyed by that value; both
     * entries are removed. For an unknown request the value is null, so primary.remove(null) runs.
     */
    public final void unregister(Request request) {
        Object value = ((Map) this.secondary).get(request);
        ((Map) this.secondary).remove(request);
        ((Map) this.primary).remove(value);
    }

    /**
     * Encodes the message with the channel's own codec and hands the bytes to the waiting binary
     * reply.
     */
    @Override
    public final void reply(Object message) {
        ((BinaryMessenger.BinaryReply) this.primary).reply(((BasicMessageChannel) ((ChannelHolder) this.secondary).channel).codec.encodeMessage(message));
    }

    /**
     * The task's outcome is not read: success, failure and cancellation all remove the completion
     * source.
     */
    @Override
    public final void onComplete(Task task) {
        PendingTasks owner = (PendingTasks) this.primary;
        TaskCompletionSource completionSource = (TaskCompletionSource) this.secondary;
        // The removal holds owner.lock, the same monitor other code on that set can use.
        synchronized (owner.lock) {
            owner.pendingSources.remove(completionSource);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 6: {
                // Prepends the head object to the queue's JSON array.
                String s;
                // With no head object the queue's JSON array is returned unchanged.
                if (this.primary == null) {
                    s = ((JSONArray) this.secondary).toString();
                    Intrinsics.checkNotNull(s);
                } else {
                    String s1 = String.valueOf((JSONObject) this.primary);
                    String s2 = ((JSONArray) this.secondary).toString();
                    Intrinsics.checkNotNullExpressionValue(s2, "toString(...)");
                    // Drops the queue's opening '[' so the head, and a comma when the queue has
                    // entries, can take its place.
                    String s3 = s2.substring(1);
                    Intrinsics.checkNotNullExpressionValue(s3, "substring(...)");
                    // Example: head {"a":1} and queue [2,3] give s3 "2,3]" and the result
                    // [{"a":1},2,3]; with an empty queue s3 is "]" and the result is [{"a":1}].
                    s = "[" + s1 + (((JSONArray) this.secondary).length() == 0 ? "" : ",") + s3;
                }
                return s;
            }
            case 10: {
                // Prints the simple class name of secondary followed by the appended entries in
                // braces, for example Foo{a=1, b=2}; the capacity of 100 only sizes the buffer.
                StringBuilder builder = new StringBuilder(100);
                builder.append(secondary.getClass().getSimpleName());
                builder.append('{');
                int size = ((List) this.primary).size();
                for (int i = 0; i < size; i++) {
                    builder.append((String) ((List) this.primary).get(i));
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    public Dispatcher(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Exactly one slot ends up non-null: primary holds a Messenger for the platform descriptor,
     * secondary a wrapper for the compat descriptor. Any other descriptor is logged and rejected
     * with a RemoteException.
     */
    public Dispatcher(IBinder binder) throws RemoteException {
        this.kind = 9;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(binder);
            this.secondary = null;
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                throw new RemoteException();
            }
            this.secondary = new zzd(binder);
            this.primary = null;
        }
    }

    /**
     * secondary must be non-null because the kind 10 toString calls getClass on it; primary starts
     * as an empty list that appendPair fills.
     */
    public Dispatcher(Object secondary) {
        this.kind = 10;
        Preconditions.checkNotNull(secondary);
        this.secondary = secondary;
        this.primary = new ArrayList();
    }

    /**
     * The queue must be non-null, while the head may be null; toString handles both cases.
     */
    public Dispatcher(JSONObject primary, JSONArray secondary) {
        this.kind = 6;
        Intrinsics.checkNotNullParameter(secondary, "queue");
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Resolves every resource id right away, so names has the same order and length as ids, and an
     * empty ids array gives an empty names array.
     */
    public Dispatcher(Context context, int[] ids) {
        this.kind = 5;
        this.primary = context;
        int length = ids.length;
        String[] names = new String[length];
        for (int i = 0; i < length; i++) {
            String name = context.getString(ids[i]);
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            names[i] = name;
        }
        this.secondary = names;
    }

    /**
     * Construction has a side effect: the channel's handler is replaced by a holder that wraps
     * this instance.
     */
    public Dispatcher(ChannelOwner primary, Channel secondary) {
        this.kind = 16;
        this.primary = primary;
        this.secondary = secondary;
        secondary.handler = new ValueHolder(this);
    }

    /**
     * The adapter built here is the one insertEntity casts and uses for its inserts into primary.
     */
    public Dispatcher(WorkDatabase primary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = new EntityAdapter(this, primary, 1);
    }

    /**
     * Kind 7 leaves both slots null, 8 stores an empty string and list, 13 stores the two HashMaps
     * that unregister expects, and any other kind gets a ReentrantLock and a LinkedHashMap.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        if (kind != 7) {
            if (kind != 8) {
                if (kind != 13) {
                    this.primary = new ReentrantLock();
                    this.secondary = new LinkedHashMap();
                    return;
                }
                this.primary = new HashMap();
                this.secondary = new HashMap();
                return;
            }
            this.primary = "";
            this.secondary = new ArrayList();
            return;
        }
    }

    /**
     * The handler is installed on the "flutter/backgesture" method channel, which uses the JSON
     * method codec, and is also kept in secondary.
     */
    public Dispatcher(BinaryMessenger messenger) {
        this.kind = 14;
        BackGestureHandler handler = new BackGestureHandler(this, 0);
        this.secondary = handler;
        this.primary = new MethodChannel(messenger, "flutter/backgesture", JSONMethodCodec.INSTANCE, null);
        ((MethodChannel) this.primary).setMethodCallHandler(handler);
    }

    public Dispatcher(TextView view) {
        this.kind = 1;
        // Calling getClass makes a null view fail here with a NullPointerException; secondary
        // stays null for this kind.
        view.getClass();
        this.primary = view;
    }

    /**
     * Equivalent to kind 13: two empty HashMaps, ready for unregister.
     */
    public Dispatcher() {
        this(13);
    }
}
