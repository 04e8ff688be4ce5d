package app.contacts;

import android.content.Context;

import bridge.MethodChannel;

import channel.MethodResult;

import channels.MethodCallHandler;
import channels.StandardCodec;

import engine.Messenger;

import io.flutter.plugin.platform.m_2;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The plug-in's start: opens the "contacts" channel and serves each call with a ContactsHandler whose
 * action is the method name's position in METHODS.
 */
public final class ContactsPlugin implements MethodCallHandler {
    /**
     * A method's position in this list is the action number ContactsHandler receives. Inserting or
     * reordering names shifts the action of every later method.
     */
    public static final List<String> METHODS = Arrays.asList(
        "openAppSettings", "getProfile", "getAccounts", "getDefaultAccount", "openDefaultAccountSettings",
        "getRingtones", "getDefaultRingtone", "getRingtone", "setDefaultRingtone", "blockNumbers",
        "getBlockedNumbers", "canBlockNumbers", "isBlocked", "openDefaultAppsSettings", "unblockNumbers",
        "getSimContacts", "createContacts", "createContact", "deleteContacts", "deleteContact",
        "getAllContacts", "getContact", "updateContacts", "updateContact", "addContactsToGroup",
        "createGroup", "deleteGroup", "getGroups", "getContactGroups", "getGroup");

    public final Context context;
    /**
     * This cached pool is shared by the handlers of all calls. It creates threads as needed and
     * reuses idle ones.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final MethodChannel channel;

    public ContactsPlugin(Messenger messenger, Context context) {
        this.context = context;
        this.channel = new MethodChannel(messenger, "contacts", StandardCodec.INSTANCE, null, 0);
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onMethodCall(m_2 call, MethodResult result) {
        int action = METHODS.indexOf(call.g);
        // A name that is not in METHODS gets notImplemented.
        if (action < 0) {
            result.notImplemented();
            return;
        }
        // Each call gets a new handler, so no per-call state outlives its call.
        new ContactsHandler(context, executor, action).onMethodCall(call, result);
    }
}
