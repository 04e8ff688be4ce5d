/*
 * Fetches every message in an account's INBOX on a coroutine, over either IMAP or POP3, using the
 * server settings and credentials carried by a MailLog. invoke uses create to build a fresh job
 * bound to the caller's continuation, then runs its invokeSuspend, which dispatches on kind to one
 * of two fetch methods. Both fetch methods build JavaMail properties, connect a Store and pass it
 * to readInbox, which copies the messages and closes the store. A fetch yields a list of
 * MimeMessage copies, or null after any exception, so callers must check for null instead of
 * catching.
 */
package app.storage;

import app.contacts2.PropertyLabelMapper;

import jakarta.mail.Session;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Store;
import jakarta.mail.internet.MimeMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

// kind 0 reads over IMAP, any other kind over POP3
public final class MailFetchJob extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Selects the protocol; create maps any nonzero value to 1.
     */
    public final int kind;
    public final MailLog mailLog;
    /**
     * Only passed along to each job that create builds; neither fetch method reads it.
     */
    public final PropertyLabelMapper session;
    
    /**
     * Connects with SASL XOAUTH2 while LOGIN and PLAIN are turned off. A non-empty access token is
     * sent as the secret; otherwise sendAuth is sent in its place.
     */
    private Object invokeSuspend$fetchFromImap() {
        final MailLog mailLog = this.mailLog;
        try {
            final MailConfig sendReciConfig = mailLog.sendReciConfig;
            final String accessToken = mailLog.accessToken;
            final Properties properties = new Properties();
            properties.put("mail.store.protocol", "imaps");
            properties.put("mail.imaps.host", sendReciConfig.imapHost);
            // String.valueOf turns a null port or SSL flag into the text "null" rather than
            // throwing.
            properties.put("mail.imaps.port", String.valueOf(sendReciConfig.imapPort));
            properties.put("mail.imaps.ssl.enable", String.valueOf(sendReciConfig.imapSsl));
            // Connect and read timeouts are in milliseconds, 20 seconds each.
            properties.put("mail.imaps.connectiontimeout", "20000");
            properties.put("mail.imaps.timeout", "20000");
            properties.put("mail.imaps.sasl.enable", "true");
            properties.put("mail.imaps.sasl.mechanisms", "XOAUTH2");
            properties.put("mail.imaps.auth.login.disable", "true");
            properties.put("mail.imaps.auth.plain.disable", "true");
            final Store store = Session.getInstance(properties).getStore("imaps");
            // accessToken must be non-null, since length() is called on it.
            if (accessToken.length() > 0) {
                store.connect(mailLog.senderEmail, accessToken);
            } else {
                store.connect(mailLog.senderEmail, mailLog.sendAuth);
            }
            return readInbox(store);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Continuation continuation = (Continuation)o2;
        switch (kind) {
            case 0: {
                // Runs a fresh copy made by create, never this instance, with Unit as the initial
                // result.
                return ((MailFetchJob)this.create(o, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((MailFetchJob)this.create(o, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    // Opens INBOX read-only and returns in-memory copies of its messages, which stay readable
    // once the folder and the store are closed.
    private static Object readInbox(final Store store) throws MessagingException {
        try {
            final Folder folder = store.getFolder("INBOX");
            folder.open(Folder.READ_ONLY);
            final List<MimeMessage> messages = new ArrayList<>();
            for (final Message message : folder.getMessages()) {
                messages.add(new MimeMessage((MimeMessage) message));
            }
            // Passing false closes the folder without expunging anything.
            folder.close(false);
            return messages;
        } finally {
            // Runs even when opening or reading the folder throws, so the store is closed before
            // the exception reaches the fetch method's catch.
            store.close();
        }
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final int kind = this.kind;
        final MailLog mailLog = this.mailLog;
        switch (kind) {
            case 0: {
                return new MailFetchJob(this.session, mailLog, continuation, 0);
            }
            default: {
                return new MailFetchJob(this.session, mailLog, continuation, 1);
            }
        }
    }
    
    public MailFetchJob(final PropertyLabelMapper session, final MailLog mailLog, final Continuation continuation, final int kind) {
        super(2, continuation);
        this.kind = kind;
        this.session = session;
        this.mailLog = mailLog;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                // Rethrows if the value resumed with is a failure result, before any network work
                // starts.
                ResultKt.throwOnFailure(o);
                return this.invokeSuspend$fetchFromImap();
            }
            default: {
                ResultKt.throwOnFailure(o);
                return this.invokeSuspend$fetchFromPop();
            }
        }
    }
    
    private Object invokeSuspend$fetchFromPop() {
        final MailLog mailLog = this.mailLog;
        try {
            final MailConfig sendReciConfig = mailLog.sendReciConfig;
            final Properties properties = new Properties();
            properties.put("mail.store.protocol", "pop3");
            properties.put("mail.pop3.host", sendReciConfig.popHost);
            properties.put("mail.pop3.port", String.valueOf(sendReciConfig.popPort));
            properties.put("mail.pop3.ssl.enable", String.valueOf(sendReciConfig.popSsl));
            // Makes JavaMail avoid the POP3 TOP command when it fetches headers.
            properties.put("mail.pop3.disabletop", "true");
            properties.put("mail.pop3.connectiontimeout", "15000");
            properties.put("mail.pop3.timeout", "15000");
            final Store store = Session.getInstance(properties).getStore("pop3");
            // POP3 always logs in with sendAuth; the access token is not used on this path.
            store.connect(mailLog.senderEmail, mailLog.sendAuth);
            return readInbox(store);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
