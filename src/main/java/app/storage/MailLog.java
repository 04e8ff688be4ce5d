/*
 * Represents one stored mail record: sender and receiver addresses, subject, send time, archive
 * type, remark, credentials and the MailConfig naming the servers to use. The fetch job reads
 * senderEmail, sendAuth, accessToken and sendReciConfig from it. equals and hashCode call methods
 * directly on the string and config fields, so those must be non-null. The file list printed by
 * toString is the shared EmptyLists.fileUris, not a per-record field.
 */
package app.storage;

import collections.EmptyLists;

public final class MailLog
{
    /**
     * An empty string makes the IMAP fetch log in with sendAuth instead.
     */
    public final String accessToken;
    public final int archiveType;
    public final int id;
    public final String receiverEmail;
    public final String refreshToken;
    public final String remark;
    /**
     * Used as the password for POP3, and for IMAP when accessToken is empty.
     */
    public final String sendAuth;
    public final String sendTime;
    public final MailConfig sendReciConfig;
    public final String senderEmail;
    public final String subjectEmail;
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MailLog)) {
            return false;
        }
        final MailLog mailLog = (MailLog)o;
        return this.id == mailLog.id && this.sendTime.equals(mailLog.sendTime) && this.senderEmail.equals(mailLog.senderEmail) && this.receiverEmail.equals(mailLog.receiverEmail) && this.archiveType == mailLog.archiveType && this.sendAuth.equals(mailLog.sendAuth) && EmptyLists.fileUris.equals(EmptyLists.fileUris) && this.subjectEmail.equals(mailLog.subjectEmail) && this.sendReciConfig.equals(mailLog.sendReciConfig) && this.remark.equals(mailLog.remark) && this.accessToken.equals(mailLog.accessToken) && this.refreshToken.equals(mailLog.refreshToken);
    }
    
    @Override
    public final int hashCode() {
        // Each step adds one field's hash and then multiplies by 31; for example, id 2 gives 62
        // before the sendTime hash is added.
        int result = Integer.hashCode(this.id) * 31;
        result = (this.sendTime.hashCode() + result) * 31;
        result = (this.senderEmail.hashCode() + result) * 31;
        result = (this.receiverEmail.hashCode() + result) * 31;
        result = (Integer.hashCode(this.archiveType) + result) * 31;
        // the constant 1 is the hash of the always-empty file list
        result = ((this.sendAuth.hashCode() + result) * 31 + 1) * 31;
        result = (this.subjectEmail.hashCode() + result) * 31;
        result = (this.sendReciConfig.hashCode() + result) * 31;
        result = (this.remark.hashCode() + result) * 31;
        result = (this.accessToken.hashCode() + result) * 31;
        // The last field is added without a final multiply, and overflow wraps.
        return this.refreshToken.hashCode() + result;
    }
    
    @Override
    public final String toString() {
        return "MailLog(id=" + this.id + ", sendTime=" + this.sendTime + ", senderEmail=" + this.senderEmail + ", receiverEmail=" + this.receiverEmail + ", archiveType=" + this.archiveType + ", sendAuth=" + this.sendAuth + ", fileUris=" + EmptyLists.fileUris + ", subjectEmail=" + this.subjectEmail + ", sendReciConfig=" + this.sendReciConfig + ", remark=" + this.remark + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ")";
    }
    
    public MailLog(final int id, final String sendTime, final String senderEmail, final String receiverEmail, final int archiveType, final String sendAuth, final String subjectEmail, final MailConfig sendReciConfig, final String remark, final String accessToken, final String refreshToken) {
        this.id = id;
        this.sendTime = sendTime;
        this.senderEmail = senderEmail;
        this.receiverEmail = receiverEmail;
        this.archiveType = archiveType;
        this.sendAuth = sendAuth;
        this.subjectEmail = subjectEmail;
        this.sendReciConfig = sendReciConfig;
        this.remark = remark;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }
}
