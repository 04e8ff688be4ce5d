// Stand-in for the mail session under another name: hands on to Jakarta Mail's Session.
package mailsession;

import jakarta.mail.NoSuchProviderException;
import jakarta.mail.Store;

import java.util.Properties;

public final class Session {
    public final jakarta.mail.Session session;

    public Session(Properties properties) {
        this.session = jakarta.mail.Session.getInstance(properties);
    }

    public Store getStore(String protocol) throws NoSuchProviderException {
        return session.getStore(protocol);
    }
}
