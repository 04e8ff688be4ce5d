// Stand-in for GMS's BaseGmsClient (play-services, not served): keeps what a client is built with.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Looper;

public abstract class a_2 {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final Object connectionCallbacks;
    public final Object connectionFailedListener;
    public final String realClientPackageName;
    public final int kind;

    protected a_2(Context context, Looper looper, int serviceId, Object connectionCallbacks,
            Object connectionFailedListener, String realClientPackageName, int kind) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.realClientPackageName = realClientPackageName;
        this.kind = kind;
    }
}
