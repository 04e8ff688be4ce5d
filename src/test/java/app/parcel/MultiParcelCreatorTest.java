package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.view.AbsSavedState;

import activityresult.ActivityResult;
import activityresult.IntentSenderRequest;
import com.bumptech.glide.SharedHelpers;
import com.google.android.gms.fido.common.Transport;
import errors.TransportException;
import info.RequestInfo;
import java.util.ArrayList;
import java.util.Arrays;
import options.ByteSequenceHolder;
import options.FlagBox;
import options.FlagSetting;
import options.FlagWrapper;
import options.TextHolder;
import options.TimeStamp;
import options.TransportParseException;
import options.TransportParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
import views.RangeItem;
import views.ViewFilter;
import views.ViewItem;
import widget.ToggleState;

@RunWith(RobolectricTestRunner.class)
public class MultiParcelCreatorTest {
    private static Parcel rewound(Parcel parcel) {
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void safeParcelKindsReadFieldsByIdWithDefaultsAndSkipUnknownIds() {
        Parcel parcel = Parcel.obtain();
        int object = SharedHelpers.beginField(parcel, 20293);
        SharedHelpers.writeHeader(parcel, 2, 4);
        parcel.writeInt(7);
        SharedHelpers.writeString(parcel, 9, "unknown");
        SharedHelpers.writeString(parcel, 1, "maps");
        SharedHelpers.endField(parcel, object);
        ResponseBundle bundle = new ResponseBundle();
        bundle.serverConfigs = new ServerConfig[] {new ServerConfig(3L, "a", 1)};
        bundle.code = 5;
        bundle.permissionSpec = new PermissionSpec(new FilterSpec(1, true, false, 2, 3), false, true, new int[] {4, 5}, 6, null);
        bundle.writeToParcel(parcel, 0);
        new ByteSequenceHolder(null, bytes.ByteSequence.wrap(new byte[] {1, 2, 3}, 2), null, 8).writeToParcel(parcel, 0);
        new QueryBatch(1, Arrays.asList(new QueryOptions(1, 2, 3, 4L, 5L, "x", null, 8, 9))).writeToParcel(parcel, 0);
        rewound(parcel);

        ServerConfig config = ServerConfig.CREATOR.createFromParcel(parcel);
        assertEquals("maps", config.name);
        assertEquals(7, config.number);
        assertEquals(-1L, config.version);
        ResponseBundle readBundle = ResponseBundle.CREATOR.createFromParcel(parcel);
        assertNull(readBundle.extras);
        assertEquals("a", readBundle.serverConfigs[0].name);
        assertEquals(3L, readBundle.serverConfigs[0].version);
        assertEquals(5, readBundle.code);
        assertTrue(readBundle.permissionSpec.filterSpec.firstFlag);
        assertEquals(3, readBundle.permissionSpec.filterSpec.secondValue);
        assertTrue(readBundle.permissionSpec.secondFlag);
        assertArrayEquals(new int[] {4, 5}, readBundle.permissionSpec.values);
        assertEquals(6, readBundle.permissionSpec.number);
        assertNull(readBundle.permissionSpec.extraValues);
        ByteSequenceHolder holder = (ByteSequenceHolder) new MultiParcelCreator(-1).createFromParcel(parcel);
        assertNull(holder.first);
        assertArrayEquals(new byte[] {1, 2}, holder.second.toByteArray());
        assertEquals(8, holder.value);
        QueryOptions options = QueryBatch.CREATOR.createFromParcel(parcel).list.get(0);
        assertEquals(5L, options.endTime);
        assertEquals("x", options.firstText);
        assertNull(options.secondText);
        assertEquals(9, options.lastValue);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void safeParcelFramingIsChecked() {
        Parcel field = Parcel.obtain();
        SharedHelpers.writeHeader(field, 1, 4);
        field.writeInt(1);
        assertThrows(BadParcelableException.class, () -> FlagBox.CREATOR.createFromParcel(rewound(field)));
        Parcel wrongSize = Parcel.obtain();
        int object = SharedHelpers.beginField(wrongSize, 20293);
        SharedHelpers.writeHeader(wrongSize, 1, 8);
        wrongSize.writeLong(1L);
        SharedHelpers.endField(wrongSize, object);
        assertThrows(BadParcelableException.class, () -> FlagBox.CREATOR.createFromParcel(rewound(wrongSize)));
        Parcel overread = Parcel.obtain();
        SharedHelpers.writeHeader(overread, 20293, 4);
        SharedHelpers.writeHeader(overread, 1, 8);
        overread.writeLong(5L);
        assertThrows(BadParcelableException.class, () -> TimeStamp.CREATOR.createFromParcel(rewound(overread)));
    }

    @Test
    public void plainKindsReadInFixedOrder() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(-1);
        parcel.writeInt(0);
        new ActivityResult(new Intent("open"), 3).writeToParcel(parcel, 0);
        ViewItem item = new ViewItem();
        item.start = 2;
        item.positions = new int[] {7, 8};
        ViewFilter filter = new ViewFilter();
        filter.firstValues = 1;
        filter.firstArray = new int[] {9};
        filter.visible = true;
        filter.items = Arrays.asList(item);
        filter.writeToParcel(parcel, 0);
        TagItem tag = new TagItem();
        tag.id = "t";
        tag.hasId = 4;
        ListingBundle listing = new ListingBundle();
        listing.items = new ArrayList<>(Arrays.asList("i"));
        listing.keys = new ProfileRecord[0];
        listing.favorites = "f";
        listing.tags = new ArrayList<>(Arrays.asList(tag));
        listing.writeToParcel(parcel, 0);
        parcel.writeParcelable(null, 0);
        parcel.writeInt(11);
        rewound(parcel);

        ActivityResult none = ActivityResult.CREATOR.createFromParcel(parcel);
        assertEquals(-1, none.resultCode);
        assertNull(none.data);
        ActivityResult result = ActivityResult.CREATOR.createFromParcel(parcel);
        assertEquals(3, result.resultCode);
        assertEquals("open", result.data.getAction());
        ViewFilter readFilter = ViewFilter.CREATOR.createFromParcel(parcel);
        assertArrayEquals(new int[] {9}, readFilter.firstArray);
        assertNull(readFilter.secondArray);
        assertTrue(readFilter.visible);
        assertFalse(readFilter.enabled);
        assertEquals(2, readFilter.items.get(0).start);
        assertArrayEquals(new int[] {7, 8}, readFilter.items.get(0).positions);
        ListingBundle readListing = ListingBundle.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList("i"), readListing.items);
        assertNull(readListing.sections);
        assertEquals(0, readListing.keys.length);
        assertEquals("f", readListing.favorites);
        assertNull(readListing.records);
        assertEquals("t", readListing.tags.get(0).id);
        assertEquals(4, readListing.tags.get(0).hasId);
        RequestInfo info = RequestInfo.CREATOR.createFromParcel(parcel);
        assertSame(AbsSavedState.EMPTY_STATE, info.getSuperState());
        assertEquals(11, info.code);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void namedConstantsReadByNameAndRejectUnknownNames() {
        Parcel parcel = Parcel.obtain();
        Transport.NFC.writeToParcel(parcel, 0);
        TransportParser.HYBRID.writeToParcel(parcel, 0);
        parcel.writeString("serial");
        parcel.writeString("serial");
        rewound(parcel);
        assertSame(Transport.NFC, Transport.CREATOR.createFromParcel(parcel));
        assertSame(TransportParser.HYBRID, TransportParser.CREATOR.createFromParcel(parcel));
        RuntimeException unknown = assertThrows(RuntimeException.class, () -> Transport.CREATOR.createFromParcel(parcel));
        assertTrue(unknown.getCause() instanceof TransportException);
        unknown = assertThrows(RuntimeException.class, () -> TransportParser.CREATOR.createFromParcel(parcel));
        assertTrue(unknown.getCause() instanceof TransportParseException);
    }

    @Test
    public void newArrayMakesEachKindsTypeAndEachTypeHoldsItsKind() throws Exception {
        Class<?>[] types = {ActionInfo.class, ServerConfig.class, ActivityResult.class, IntentSenderRequest.class,
                ProfileRecord.class, ProfileEntry.class, TagItem.class, ListingBundle.class, StatusRecord.class,
                QueryBatch.class, QueryOptions.class, AccountRequest.class, TokenRequest.class, FilterSpec.class,
                ResponseBundle.class, PermissionSpec.class, ConnectOptions.class, RequestInfo.class, ToggleState.class,
                RangeItem.class, ViewItem.class, ViewFilter.class, Transport.class, TransportParser.class,
                FlagSetting.class, TimeStamp.class, FlagWrapper.class, FlagBox.class, TextHolder.class,
                ByteSequenceHolder.class};
        for (int kind = 0; kind < types.length; kind++) {
            assertEquals(types[kind], new MultiParcelCreator(kind).newArray(2).getClass().getComponentType());
            assertEquals(kind, ((MultiParcelCreator) types[kind].getField("CREATOR").get(null)).kind);
        }
        assertEquals(ByteSequenceHolder[].class, new MultiParcelCreator(-1).newArray(0).getClass());
    }

    @Test
    public void connectOptionsRoundTripThroughWriteValues() {
        Binder binder = new Binder();
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Account account = new Account("a@b.c", "com.google");
        ConnectOptions options = new ConnectOptions(6, 2, 3, "app.pkg", binder, null, extras, account,
                new ServerConfig[] {new ServerConfig(9L, "drive", 4)}, null, true, 12, false, null);
        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        ConnectOptions read = ConnectOptions.CREATOR.createFromParcel(rewound(parcel));
        assertEquals(6, read.versionCode);
        assertEquals(2, read.clientVersion);
        assertEquals(3, read.sessionId);
        assertEquals("app.pkg", read.packageName);
        assertSame(binder, read.callbackBinder);
        assertSame(ConnectOptions.DEFAULT_SCOPES, read.scopes);
        assertEquals("v", read.extras.getString("k"));
        assertEquals(account, read.account);
        assertEquals("drive", read.configs[0].name);
        assertEquals(4, read.configs[0].number);
        assertSame(ConnectOptions.DEFAULT_CONFIGS, read.extraConfigs);
        assertTrue(read.forceReconnect);
        assertEquals(12, read.apiVersion);
        assertFalse(read.autoConnect);
        assertNull(read.authToken);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
