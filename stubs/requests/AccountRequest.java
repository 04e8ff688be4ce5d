// Stand-in for a SafeParcelable account resolution request; read by MultiParcelCreator kind 11.
package requests;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.bumptech.glide.SharedHelpers;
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
        final int header = SharedHelpers.beginField(dest, 20293);
        SharedHelpers.writeHeader(dest, 1, 4);
        dest.writeInt(version);
        SharedHelpers.writeParcelable(dest, 2, account, flags);
        SharedHelpers.writeHeader(dest, 3, 4);
        dest.writeInt(mode);
        SharedHelpers.writeParcelable(dest, 4, signInAccount, flags);
        SharedHelpers.endField(dest, header);
    }
}
