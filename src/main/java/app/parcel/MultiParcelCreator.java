package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fido.common.Transport;

import activityresult.ActivityResult;
import activityresult.IntentSenderRequest;

import bytes.ByteSequence;

import kotlin.jvm.internal.Intrinsics;

import errors.TransportException;

import helpers.CursorHelper;

import info.RequestInfo;

import records.ListingBundle;
import records.ProfileEntry;
import records.ProfileRecord;
import records.StatusRecord;
import records.TagItem;

import requests.AccountRequest;
import requests.ConnectOptions;
import requests.FilterSpec;
import requests.PermissionSpec;
import requests.QueryBatch;
import requests.QueryOptions;
import requests.ResponseBundle;
import requests.TokenRequest;

import java.util.ArrayList;

import widget.ToggleState;

import views.RangeItem;
import views.ViewFilter;
import views.ViewItem;

import options.ByteSequenceHolder;
import options.FlagBox;
import options.FlagSetting;
import options.FlagWrapper;
import options.TextHolder;
import options.TimeStamp;
import options.TransportParseException;
import options.TransportParser;

/**
 * Creator shared by several parcelable types; {@link #kind} selects the type that is built.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    public final int kind;

    public MultiParcelCreator(final int kind) {
        this.kind = kind;
    }

    public static void writeValues(final ConnectOptions connectOptions, final Parcel parcel, final int flags) {
        final int header = com.bumptech.glide.SharedHelpers.beginField(parcel, 20293);
        final int versionCode = connectOptions.versionCode;
        com.bumptech.glide.SharedHelpers.writeHeader(parcel, 1, 4);
        parcel.writeInt(versionCode);
        final int clientVersion = connectOptions.clientVersion;
        com.bumptech.glide.SharedHelpers.writeHeader(parcel, 2, 4);
        parcel.writeInt(clientVersion);
        final int sessionId = connectOptions.sessionId;
        com.bumptech.glide.SharedHelpers.writeHeader(parcel, 3, 4);
        parcel.writeInt(sessionId);
        com.bumptech.glide.SharedHelpers.writeString(parcel, 4, connectOptions.packageName);
        final IBinder callbackBinder = connectOptions.callbackBinder;
        if (callbackBinder != null) {
            final int binderHeader = com.bumptech.glide.SharedHelpers.beginField(parcel, 5);
            parcel.writeStrongBinder(callbackBinder);
            com.bumptech.glide.SharedHelpers.endField(parcel, binderHeader);
        }
        com.bumptech.glide.SharedHelpers.writeTypedArray(parcel, 6, connectOptions.scopes, flags);
        com.bumptech.glide.SharedHelpers.writeBundle(parcel, 7, connectOptions.extras);
        com.bumptech.glide.SharedHelpers.writeParcelable(parcel, 8, connectOptions.account, flags);
        com.bumptech.glide.SharedHelpers.writeTypedArray(parcel, 10, connectOptions.configs, flags);
        com.bumptech.glide.SharedHelpers.writeTypedArray(parcel, 11, connectOptions.extraConfigs, flags);
        final boolean forceReconnect = connectOptions.forceReconnect;
        com.bumptech.glide.SharedHelpers.writeHeader(parcel, 12, 4);
        parcel.writeInt((int)(forceReconnect ? 1 : 0));
        final int apiVersion = connectOptions.apiVersion;
        com.bumptech.glide.SharedHelpers.writeHeader(parcel, 13, 4);
        parcel.writeInt(apiVersion);
        final boolean autoConnect = connectOptions.autoConnect;
        com.bumptech.glide.SharedHelpers.writeHeader(parcel, 14, 4);
        parcel.writeInt((int)(autoConnect ? 1 : 0));
        com.bumptech.glide.SharedHelpers.writeString(parcel, 15, connectOptions.authToken);
        com.bumptech.glide.SharedHelpers.endField(parcel, header);
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.kind) {
            default: {
                final int end = CursorHelper.readHeader(parcel);
                final ByteSequence byteSequence = null;
                int value = 0;
                byte[] byteArray = null;
                byte[] byteArray2 = null;
                byte[] byteArray3 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            CursorHelper.skipUnknownField(parcel, header);
                            break;
                        }
                        case 4: {
                            value = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        case 3: {
                            byteArray3 = CursorHelper.readByteArray(parcel, header);
                            break;
                        }
                        case 2: {
                            byteArray2 = CursorHelper.readByteArray(parcel, header);
                            break;
                        }
                        case 1: {
                            byteArray = CursorHelper.readByteArray(parcel, header);
                            break;
                        }
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                ByteSequence wrap;
                if (byteArray == null) {
                    wrap = null;
                }
                else {
                    wrap = ByteSequence.wrap(byteArray, byteArray.length);
                }
                ByteSequence wrap2;
                if (byteArray2 == null) {
                    wrap2 = null;
                }
                else {
                    wrap2 = ByteSequence.wrap(byteArray2, byteArray2.length);
                }
                ByteSequence wrap3 = byteSequence;
                if (byteArray3 != null) {
                    wrap3 = ByteSequence.wrap(byteArray3, byteArray3.length);
                }
                return new ByteSequenceHolder(wrap, wrap2, wrap3, value);
            }
            case 28: {
                final int end = CursorHelper.readHeader(parcel);
                String string = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        CursorHelper.skipUnknownField(parcel, header);
                    }
                    else {
                        string = CursorHelper.readString(parcel, header);
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                return new TextHolder(string);
            }
            case 27: {
                final int end = CursorHelper.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        CursorHelper.skipUnknownField(parcel, header);
                    }
                    else {
                        flag = CursorHelper.readBoolean(parcel, header);
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                return new FlagBox(flag);
            }
            case 26: {
                final int end = CursorHelper.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        CursorHelper.skipUnknownField(parcel, header);
                    }
                    else {
                        flag = CursorHelper.readBoolean(parcel, header);
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                return new FlagWrapper(flag);
            }
            case 25: {
                final int end = CursorHelper.readHeader(parcel);
                long time = 0L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        CursorHelper.skipUnknownField(parcel, header);
                    }
                    else {
                        time = CursorHelper.readLong(parcel, header);
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                return new TimeStamp((long)time);
            }
            case 24: {
                final int end = CursorHelper.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char)header != '\u0001') {
                        CursorHelper.skipUnknownField(parcel, header);
                    }
                    else {
                        flag = CursorHelper.readBoolean(parcel, header);
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                return new FlagSetting(flag);
            }
            case 23: {
                final String text = parcel.readString();
                try {
                    return TransportParser.parse(text);
                }
                catch (TransportParseException cause) {
                    throw new RuntimeException((Throwable)cause);
                }
            }
            case 22: {
                final String text = parcel.readString();
                try {
                    return Transport.a(text);
                }
                catch (TransportException cause) {
                    throw new RuntimeException((Throwable)cause);
                }
            }
            case 21: {
                final ViewFilter viewFilter = new ViewFilter();
                viewFilter.first = parcel.readInt();
                viewFilter.second = parcel.readInt();
                viewFilter.firstValues = parcel.readInt();
                if (viewFilter.firstValues > 0) {
                    viewFilter.firstArray = new int[viewFilter.firstValues];
                    parcel.readIntArray(viewFilter.firstArray);
                }
                viewFilter.secondValues = parcel.readInt();
                if (viewFilter.secondValues > 0) {
                    viewFilter.secondArray = new int[viewFilter.secondValues];
                    parcel.readIntArray(viewFilter.secondArray);
                }
                viewFilter.enabled = (parcel.readInt() == 1);
                viewFilter.visible = (parcel.readInt() == 1);
                viewFilter.active = (parcel.readInt() == 1);
                viewFilter.items = parcel.readArrayList(ViewItem.class.getClassLoader());
                return viewFilter;
            }
            case 20: {
                final ViewItem viewItem = new ViewItem();
                viewItem.start = parcel.readInt();
                viewItem.end = parcel.readInt();
                viewItem.selected = (parcel.readInt() == 1);
                final int count = parcel.readInt();
                if (count > 0) {
                    parcel.readIntArray(viewItem.positions = new int[count]);
                }
                return viewItem;
            }
            case 19: {
                final RangeItem rangeItem = new RangeItem();
                rangeItem.min = parcel.readInt();
                rangeItem.max = parcel.readInt();
                rangeItem.inclusive = (parcel.readInt() == 1);
                return rangeItem;
            }
            case 18: {
                final ToggleState toggleState = new ToggleState(parcel);
                toggleState.enabled = (parcel.readByte() != 0);
                return toggleState;
            }
            case 17: {
                final RequestInfo requestInfo = new RequestInfo(parcel);
                requestInfo.code = parcel.readInt();
                return requestInfo;
            }
            case 16: {
                final int end = CursorHelper.readHeader(parcel);
                Bundle bundle = new Bundle();
                Scope[] scopes = ConnectOptions.DEFAULT_SCOPES;
                ServerConfig[] configs = ConnectOptions.DEFAULT_CONFIGS;
                String packageName = null;
                IBinder binder = null;
                Account account = null;
                String authToken = null;
                int versionCode = 0;
                int clientVersion = 0;
                int sessionId = 0;
                boolean forceReconnect = false;
                int apiVersion = 0;
                boolean autoConnect = false;
                ServerConfig[] extraConfigs = configs;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            CursorHelper.skipUnknownField(parcel, header);
                            break;
                        }
                        case 15: {
                            authToken = CursorHelper.readString(parcel, header);
                            break;
                        }
                        case 14: {
                            autoConnect = CursorHelper.readBoolean(parcel, header);
                            break;
                        }
                        case 13: {
                            apiVersion = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        case 12: {
                            forceReconnect = CursorHelper.readBoolean(parcel, header);
                            break;
                        }
                        case 11: {
                            extraConfigs = (ServerConfig[])CursorHelper.readTypedArray(parcel, header, ServerConfig.CREATOR);
                            break;
                        }
                        case 10: {
                            configs = (ServerConfig[])CursorHelper.readTypedArray(parcel, header, ServerConfig.CREATOR);
                            break;
                        }
                        case 8: {
                            account = (Account)CursorHelper.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        }
                        case 7: {
                            bundle = CursorHelper.readBundle(parcel, header);
                            break;
                        }
                        case 6: {
                            scopes = (Scope[])CursorHelper.readTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        }
                        case 5: {
                            final int size = CursorHelper.readSize(parcel, header);
                            final int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                binder = null;
                                break;
                            }
                            binder = parcel.readStrongBinder();
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        case 4: {
                            packageName = CursorHelper.readString(parcel, header);
                            break;
                        }
                        case 3: {
                            sessionId = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            clientVersion = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        case 1: {
                            versionCode = CursorHelper.readInt(parcel, header);
                            break;
                        }
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                return new ConnectOptions(versionCode, clientVersion, sessionId, packageName, binder, scopes, bundle, account, configs, extraConfigs, forceReconnect, apiVersion, autoConnect, authToken);
            }
            case 15: {
                final int end = CursorHelper.readHeader(parcel);
                FilterSpec filterSpec = null;
                int[] values = null;
                int[] extraValues = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            CursorHelper.skipUnknownField(parcel, header);
                            break;
                        }
                        case 6: {
                            final int size = CursorHelper.readSize(parcel, header);
                            final int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                extraValues = null;
                                break;
                            }
                            extraValues = parcel.createIntArray();
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        case 5: {
                            number = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        case 4: {
                            final int size = CursorHelper.readSize(parcel, header);
                            final int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                values = null;
                                break;
                            }
                            values = parcel.createIntArray();
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        case 3: {
                            secondFlag = CursorHelper.readBoolean(parcel, header);
                            break;
                        }
                        case 2: {
                            firstFlag = CursorHelper.readBoolean(parcel, header);
                            break;
                        }
                        case 1: {
                            filterSpec = (FilterSpec)CursorHelper.readParcelable(parcel, header, FilterSpec.CREATOR);
                            break;
                        }
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                return new PermissionSpec(filterSpec, firstFlag, secondFlag, values, number, extraValues);
            }
            case 14: {
                final int end = CursorHelper.readHeader(parcel);
                Bundle bundle = null;
                PermissionSpec permissionSpec = null;
                int code = 0;
                ServerConfig[] serverConfigs = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            CursorHelper.skipUnknownField(parcel, header);
                            break;
                        }
                        case 4: {
                            permissionSpec = (PermissionSpec)CursorHelper.readParcelable(parcel, header, PermissionSpec.CREATOR);
                            break;
                        }
                        case 3: {
                            code = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            serverConfigs = (ServerConfig[])CursorHelper.readTypedArray(parcel, header, ServerConfig.CREATOR);
                            break;
                        }
                        case 1: {
                            bundle = CursorHelper.readBundle(parcel, header);
                            break;
                        }
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                final ResponseBundle responseBundle = new ResponseBundle();
                responseBundle.extras = bundle;
                responseBundle.serverConfigs = serverConfigs;
                responseBundle.code = code;
                responseBundle.permissionSpec = permissionSpec;
                return responseBundle;
            }
            case 13: {
                final int end = CursorHelper.readHeader(parcel);
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int firstValue = 0;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            CursorHelper.skipUnknownField(parcel, header);
                            break;
                        }
                        case 5: {
                            secondValue = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        case 4: {
                            firstValue = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        case 3: {
                            secondFlag = CursorHelper.readBoolean(parcel, header);
                            break;
                        }
                        case 2: {
                            firstFlag = CursorHelper.readBoolean(parcel, header);
                            break;
                        }
                        case 1: {
                            version = CursorHelper.readInt(parcel, header);
                            break;
                        }
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                return new FilterSpec(version, firstFlag, secondFlag, firstValue, secondValue);
            }
            case 12: {
                final int end = CursorHelper.readHeader(parcel);
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                IBinder binder = null;
                ActionInfo actionInfo = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            CursorHelper.skipUnknownField(parcel, header);
                            break;
                        }
                        case 5: {
                            secondFlag = CursorHelper.readBoolean(parcel, header);
                            break;
                        }
                        case 4: {
                            firstFlag = CursorHelper.readBoolean(parcel, header);
                            break;
                        }
                        case 3: {
                            actionInfo = (ActionInfo)CursorHelper.readParcelable(parcel, header, ActionInfo.CREATOR);
                            break;
                        }
                        case 2: {
                            final int size = CursorHelper.readSize(parcel, header);
                            final int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                binder = null;
                                break;
                            }
                            binder = parcel.readStrongBinder();
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        case 1: {
                            version = CursorHelper.readInt(parcel, header);
                            break;
                        }
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                return new TokenRequest(version, binder, actionInfo, firstFlag, secondFlag);
            }
            case 11: {
                final int end = CursorHelper.readHeader(parcel);
                Account account = null;
                int version = 0;
                int mode = 0;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            CursorHelper.skipUnknownField(parcel, header);
                            break;
                        }
                        case 4: {
                            signInAccount = (GoogleSignInAccount)CursorHelper.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        }
                        case 3: {
                            mode = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            account = (Account)CursorHelper.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        }
                        case 1: {
                            version = CursorHelper.readInt(parcel, header);
                            break;
                        }
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                return new AccountRequest(version, account, mode, signInAccount);
            }
            case 10: {
                final int end = CursorHelper.readHeader(parcel);
                int lastValue = -1;
                int firstValue = 0;
                int secondValue = 0;
                int thirdValue = 0;
                int fourthValue = 0;
                String firstText = null;
                String secondText = null;
                long startTime = 0L;
                long endTime = 0L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case 1: {
                            firstValue = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        case 2: {
                            secondValue = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        case 3: {
                            thirdValue = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        case 4: {
                            startTime = CursorHelper.readLong(parcel, header);
                            break;
                        }
                        case 5: {
                            endTime = CursorHelper.readLong(parcel, header);
                            break;
                        }
                        case 6: {
                            firstText = CursorHelper.readString(parcel, header);
                            break;
                        }
                        case 7: {
                            secondText = CursorHelper.readString(parcel, header);
                            break;
                        }
                        case 8: {
                            fourthValue = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        case 9: {
                            lastValue = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        default: {
                            CursorHelper.skipUnknownField(parcel, header);
                            break;
                        }
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                return new QueryOptions(firstValue, secondValue, thirdValue, startTime, endTime, firstText, secondText, fourthValue, lastValue);
            }
            case 9: {
                final int end = CursorHelper.readHeader(parcel);
                ArrayList list = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            CursorHelper.skipUnknownField(parcel, header);
                            break;
                        }
                        case 2: {
                            list = CursorHelper.readTypedList(parcel, header, QueryOptions.CREATOR);
                            break;
                        }
                        case 1: {
                            version = CursorHelper.readInt(parcel, header);
                            break;
                        }
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                return new QueryBatch(version, list);
            }
            case 8: {
                return new StatusRecord(parcel);
            }
            case 7: {
                final ListingBundle listingBundle = new ListingBundle();
                listingBundle.favorites = null;
                listingBundle.labels = new ArrayList<>();
                listingBundle.records = new ArrayList<>();
                listingBundle.items = parcel.createStringArrayList();
                listingBundle.sections = parcel.createStringArrayList();
                listingBundle.keys = parcel.createTypedArray(ProfileRecord.CREATOR);
                listingBundle.cacheStatus = parcel.readInt();
                listingBundle.favorites = parcel.readString();
                listingBundle.labels = parcel.createStringArrayList();
                listingBundle.records = parcel.createTypedArrayList(ProfileEntry.CREATOR);
                listingBundle.tags = parcel.createTypedArrayList(TagItem.CREATOR);
                return listingBundle;
            }
            case 6: {
                final TagItem tagItem = new TagItem();
                tagItem.id = parcel.readString();
                tagItem.hasId = parcel.readInt();
                return tagItem;
            }
            case 5: {
                return new ProfileEntry(parcel);
            }
            case 4: {
                return new ProfileRecord(parcel);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                final Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(parcelable);
                final IntentSender intentSender = (IntentSender)parcelable;
                final Intent intent = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
                final int firstValue = parcel.readInt();
                final int secondValue = parcel.readInt();
                return new IntentSenderRequest(intentSender, intent, firstValue, secondValue);
            }
            case 1: {
                final int end = CursorHelper.readHeader(parcel);
                int number = 0;
                String name = null;
                long version = -1L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            CursorHelper.skipUnknownField(parcel, header);
                            break;
                        }
                        case 3: {
                            version = CursorHelper.readLong(parcel, header);
                            break;
                        }
                        case 2: {
                            number = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        case 1: {
                            name = CursorHelper.readString(parcel, header);
                            break;
                        }
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                return new ServerConfig(version, name, number);
            }
            case 0: {
                final int end = CursorHelper.readHeader(parcel);
                int version = 0;
                int code = 0;
                PendingIntent pendingIntent = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            CursorHelper.skipUnknownField(parcel, header);
                            break;
                        }
                        case 4: {
                            text = CursorHelper.readString(parcel, header);
                            break;
                        }
                        case 3: {
                            pendingIntent = (PendingIntent)CursorHelper.readParcelable(parcel, header, (Parcelable.Creator)PendingIntent.CREATOR);
                            break;
                        }
                        case 2: {
                            code = CursorHelper.readInt(parcel, header);
                            break;
                        }
                        case 1: {
                            version = CursorHelper.readInt(parcel, header);
                            break;
                        }
                    }
                }
                CursorHelper.finishHeader(parcel, end);
                return new ActionInfo(version, code, pendingIntent, text);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                final int resultCode = parcel.readInt();
                Intent intent;
                if (parcel.readInt() == 0) {
                    intent = null;
                }
                else {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                }
                return new ActivityResult(intent, resultCode);
            }
        }
    }

    @Override
    public final Object[] newArray(final int size) {
        switch (kind) {
            case 0: {
                return new ActionInfo[size];
            }
            case 1: {
                return new ServerConfig[size];
            }
            case 2: {
                return new ActivityResult[size];
            }
            case 3: {
                return new IntentSenderRequest[size];
            }
            case 4: {
                return new ProfileRecord[size];
            }
            case 5: {
                return new ProfileEntry[size];
            }
            case 6: {
                return new TagItem[size];
            }
            case 7: {
                return new ListingBundle[size];
            }
            case 8: {
                return new StatusRecord[size];
            }
            case 9: {
                return new QueryBatch[size];
            }
            case 10: {
                return new QueryOptions[size];
            }
            case 11: {
                return new AccountRequest[size];
            }
            case 12: {
                return new TokenRequest[size];
            }
            case 13: {
                return new FilterSpec[size];
            }
            case 14: {
                return new ResponseBundle[size];
            }
            case 15: {
                return new PermissionSpec[size];
            }
            case 16: {
                return new ConnectOptions[size];
            }
            case 17: {
                return new RequestInfo[size];
            }
            case 18: {
                return new ToggleState[size];
            }
            case 19: {
                return new RangeItem[size];
            }
            case 20: {
                return new ViewItem[size];
            }
            case 21: {
                return new ViewFilter[size];
            }
            case 22: {
                return new Transport[size];
            }
            case 23: {
                return new TransportParser[size];
            }
            case 24: {
                return new FlagSetting[size];
            }
            case 25: {
                return new TimeStamp[size];
            }
            case 26: {
                return new FlagWrapper[size];
            }
            case 27: {
                return new FlagBox[size];
            }
            case 28: {
                return new TextHolder[size];
            }
            default: {
                return new ByteSequenceHolder[size];
            }
        }
    }
}
