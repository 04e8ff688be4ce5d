package model;

import java.util.LinkedHashMap;
import java.util.Map;

import accounts.AccountKey;

// One raw contact of a contact: its _id, its sync source id and its account, each possibly null.
public final class IdentifierEntry {
    public final String rawId;
    public final String sourceId;
    public final AccountKey account;

    public IdentifierEntry(String rawId, String sourceId, AccountKey account) {
        this.rawId = rawId;
        this.sourceId = sourceId;
        this.account = account;
    }

    /**
     * The raw ID goes out under the key rawContactId; an absent account is written as a null
     * value, not left out.
     */
    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("rawContactId", rawId);
        map.put("sourceId", sourceId);
        map.put("account", account != null ? account.toMap() : null);
        return map;
    }
}
