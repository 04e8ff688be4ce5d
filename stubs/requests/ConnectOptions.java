// Stand-in for the service connection request (a SafeParcelable); written by
// MultiParcelCreator.writeValues and read by its kind 16.
package requests;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;
import app.parcel.ServerConfig;

import com.google.android.gms.common.api.Scope;

public final class ConnectOptions implements Parcelable {
    public static final Parcelable.Creator<ConnectOptions> CREATOR = new MultiParcelCreator(16);
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final ServerConfig[] DEFAULT_CONFIGS = new ServerConfig[0];

    public final int versionCode;
    public final int clientVersion;
    public final int sessionId;
    public final String packageName;
    public final IBinder callbackBinder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final ServerConfig[] configs;
    public final ServerConfig[] extraConfigs;
    public final boolean forceReconnect;
    public final int apiVersion;
    public final boolean autoConnect;
    public final String authToken;

    public ConnectOptions(final int versionCode, final int clientVersion, final int sessionId, final String packageName,
            final IBinder callbackBinder, final Scope[] scopes, final Bundle extras, final Account account,
            final ServerConfig[] configs, final ServerConfig[] extraConfigs, final boolean forceReconnect,
            final int apiVersion, final boolean autoConnect, final String authToken) {
        this.versionCode = versionCode;
        this.clientVersion = clientVersion;
        this.sessionId = sessionId;
        this.packageName = packageName;
        this.callbackBinder = callbackBinder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.configs = configs;
        this.extraConfigs = extraConfigs;
        this.forceReconnect = forceReconnect;
        this.apiVersion = apiVersion;
        this.autoConnect = autoConnect;
        this.authToken = authToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        MultiParcelCreator.writeValues(this, dest, flags);
    }
}
