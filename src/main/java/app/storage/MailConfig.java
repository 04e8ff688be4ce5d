/*
 * Holds one account's mail server settings as an immutable value. The SMTP host, port and SSL flag
 * are always set. The IMAP and POP3 host, port and SSL values are boxed types, so each may be
 * null. The fetch job reads the IMAP or POP3 group to build its connection properties. equals and
 * hashCode cover all nine fields, so two configs with the same settings act as the same key.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

public final class MailConfig
{
    /**
     * May be null; equals, hashCode and toString accept null in this and the other boxed fields.
     */
    public final String imapHost;
    public final Integer imapPort;
    public final Boolean imapSsl;
    public final String popHost;
    public final Integer popPort;
    public final Boolean popSsl;
    public final String smtpHost;
    public final int smtpPort;
    public final boolean smtpSsl;
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MailConfig)) {
            return false;
        }
        final MailConfig mailConfig = (MailConfig)o;
        // Primitives are compared with == and every reference field with the null-safe
        // Intrinsics.areEqual, so two nulls count as equal.
        return Intrinsics.areEqual(this.smtpHost, mailConfig.smtpHost) && this.smtpPort == mailConfig.smtpPort && this.smtpSsl == mailConfig.smtpSsl && Intrinsics.areEqual(this.imapHost, mailConfig.imapHost) && Intrinsics.areEqual(this.imapPort, mailConfig.imapPort) && Intrinsics.areEqual(this.imapSsl, mailConfig.imapSsl) && Intrinsics.areEqual(this.popHost, mailConfig.popHost) && Intrinsics.areEqual(this.popPort, mailConfig.popPort) && Intrinsics.areEqual(this.popSsl, mailConfig.popSsl);
    }
    
    @Override
    public final String toString() {
        return "MailConfig(smtpHost=" + this.smtpHost + ", smtpPort=" + this.smtpPort + ", smtpSsl=" + this.smtpSsl + ", imapHost=" + this.imapHost + ", imapPort=" + this.imapPort + ", imapSsl=" + this.imapSsl + ", popHost=" + this.popHost + ", popPort=" + this.popPort + ", popSsl=" + this.popSsl + ")";
    }
    
    @Override
    public final int hashCode() {
        // smtpHost is dereferenced without a null check, so it must be non-null. With smtpPort 25
        // and smtpSsl true the running value becomes (h*31 + 25)*31 + 1231, where h is the host
        // hash and 1231 is Boolean.hashCode(true).
        int n = this.smtpHost.hashCode() * 31;
        final int n2 = Integer.hashCode(this.smtpPort);
        int hashCode = Boolean.hashCode(this.smtpSsl);
        final String imapHost = this.imapHost;
        // Doubles as the popSsl hash, left at 0 unless popSsl is non-null.
        int hashCode2 = 0;
        int hashCode3;
        // Each nullable field hashes as 0 when null, which matches equals treating two nulls as
        // equal.
        if (imapHost == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = imapHost.hashCode();
        }
        final Integer imapPort = this.imapPort;
        int hashCode4;
        if (imapPort == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = imapPort.hashCode();
        }
        final Boolean imapSsl = this.imapSsl;
        int hashCode5;
        if (imapSsl == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = imapSsl.hashCode();
        }
        final String popHost = this.popHost;
        int hashCode6;
        if (popHost == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = popHost.hashCode();
        }
        final Integer popPort = this.popPort;
        int hashCode7;
        if (popPort == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = popPort.hashCode();
        }
        final Boolean popSsl = this.popSsl;
        if (popSsl != null) {
            hashCode2 = popSsl.hashCode();
        }
        // Folds the nine hashes in field order, multiplying by 31 before each add; int overflow
        // simply wraps.
        return (((((((n + n2) * 31 + hashCode) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode2;
    }
    
    public MailConfig(final String smtpHost, final int smtpPort, final boolean smtpSsl, final String imapHost, final Integer imapPort, final Boolean imapSsl, final String popHost, final Integer popPort, final Boolean popSsl) {
        this.smtpHost = smtpHost;
        this.smtpPort = smtpPort;
        this.smtpSsl = smtpSsl;
        this.imapHost = imapHost;
        this.imapPort = imapPort;
        this.imapSsl = imapSsl;
        this.popHost = popHost;
        this.popPort = popPort;
        this.popSsl = popSsl;
    }
}
