package app.contacts;

import android.content.Intent;

import channel.MethodResult;

/**
 * Starts a settings screen on the main thread and reports the outcome through the handler. Kind 0
 * opens the app's details, kind 3 the default-account settings and kind 4 the default-apps settings.
 */
final class ActivityLauncher implements Runnable {
    public final ContactsHandler handler;
    public final Intent intent;
    public final MethodResult result;
    public final int kind;

    ActivityLauncher(ContactsHandler handler, Intent intent, MethodResult result, int kind) {
        this.handler = handler;
        this.intent = intent;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The screen name is used only in the error message. Every kind except 0 and 3 is reported
        // as the default apps settings.
        String screen;
        switch (kind) {
            case 0:
                screen = "app settings";
                break;
            case 3:
                screen = "default account settings";
                break;
            default:
                screen = "default apps settings";
                break;
        }
        // If the start fails, for example because no activity handles the intent, the result gets
        // an error instead of the exception leaving this main-thread task.
        try {
            handler.context.startActivity(intent);
            handler.success(result, null);
        } catch (Exception e) {
            handler.error(result, "Failed to open " + screen + ": " + e.getMessage());
        }
    }
}
