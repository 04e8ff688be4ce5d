package core;

import android.content.Context;
import android.content.OperationApplicationException;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import channel.MethodResult;

import channels.MethodCallHandler;

import io.flutter.plugin.platform.m_2;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * Serves one method call: handle runs on the executor, and every reply is posted to the main thread.
 */
public abstract class PluginHandler implements MethodCallHandler {
    public final Context context;
    public final ExecutorService executor;
    public final Handler handler;

    public PluginHandler(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
        // Bound to the main looper, so every reply is delivered on the main thread whichever
        // executor thread produced it.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public abstract void handle(m_2 call, MethodResult result) throws OperationApplicationException, RemoteException, IOException;

    // A throw from handle becomes an error reply with the exception's message.
    @Override
    public final void onMethodCall(m_2 call, MethodResult result) {
        // handle runs off the main thread and must send its own reply through success or error.
        executor.execute(() -> {
            try {
                handle(call, result);
            } catch (Throwable e) {
                // Some exceptions have no message; toString then gives at least the class name.
                error(result, e.getMessage() != null ? e.getMessage() : e.toString());
            }
        });
    }

    public final void success(MethodResult result, Object value) {
        handler.post(() -> result.success(value));
    }

    public final void error(MethodResult result, String message) {
        // Every failure uses the single code "error" and carries no details object.
        handler.post(() -> result.error("error", message, null));
    }
}
