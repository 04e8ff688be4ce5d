// Stand-in for a SafeParcelable account resolution request; read by MultiParcelCreator kind 11.
package requests;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.bumptech.glide.c_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountRequest implements Parcelable {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new MultiParcelCreator(11);

    public final int version;
    public final Account account;
    public final int mode;
    public final GoogleSignInAccount signInAccount;

    public AccountRequest(final int version, final Account account, final int mode, final GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.mode = mode;
        this.signInAccount = signInAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final int header = c_2.X(dest, 20293);
        c_2.Z(dest, 1, 4);
        dest.writeInt(version);
        c_2.R(dest, 2, account, flags);
        c_2.Z(dest, 3, 4);
        dest.writeInt(mode);
        c_2.R(dest, 4, signInAccount, flags);
        c_2.Y(dest, header);
    }
}
