package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.Message;

import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedTrustManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MailFetchJobTest {
    private GreenMail greenMail;

    // The server's certificate is self-signed and names no host, so this JVM trusts whatever
    // certificate it is shown.
    @BeforeClass
    public static void trustTestCertificate() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[] {new X509ExtendedTrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) {
            }

            public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        SSLContext.setDefault(context);
    }

    @Before
    public void startServer() {
        greenMail = new GreenMail(new ServerSetup[] {ServerSetupTest.IMAPS.dynamicPort(), ServerSetupTest.POP3.dynamicPort()});
        greenMail.start();
        GreenMailUser user = greenMail.setUser("me@localhost", "me@localhost", "secret");
        user.deliver(GreenMailUtil.createTextEmail("me@localhost", "a@localhost", "first", "one", ServerSetupTest.SMTP));
        user.deliver(GreenMailUtil.createTextEmail("me@localhost", "b@localhost", "second", "two", ServerSetupTest.SMTP));
    }

    @After
    public void stopServer() {
        greenMail.stop();
    }

    private Object fetch(int kind, String password, String token) {
        MailConfig config = new MailConfig("localhost", 25, false, "localhost", greenMail.getImaps().getPort(), true,
                "localhost", greenMail.getPop3().getPort(), false);
        MailLog log = new MailLog(1, "now", "me@localhost", "you@localhost", 0, password, "subject", config, "",
                token, "");
        return new MailFetchJob(null, log, null, kind).invoke(null, null);
    }

    private static void assertInbox(Object result) throws Exception {
        List<Message> messages = (List<Message>) result;
        assertEquals(2, messages.size());
        assertEquals("first", messages.get(0).getSubject());
        assertEquals("two", ((String) messages.get(1).getContent()).trim());
    }

    @Test
    public void imapWithToken() throws Exception {
        assertInbox(fetch(0, "", "secret"));
    }

    @Test
    public void imapWithPassword() throws Exception {
        assertInbox(fetch(0, "secret", ""));
    }

    @Test
    public void pop3() throws Exception {
        assertInbox(fetch(1, "secret", ""));
    }

    @Test
    public void wrongPasswordGivesNull() {
        assertNull(fetch(0, "wrong", ""));
        assertNull(fetch(1, "wrong", ""));
    }
}
