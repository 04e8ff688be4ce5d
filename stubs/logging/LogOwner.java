// Stand-in for the mail session class (javax.mail.Session upstream) whose package names the mail
// logger.
package logging;

public final class LogOwner {
}
