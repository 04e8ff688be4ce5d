package groups;

import accounts.AccountKey;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A contact group as sent over the channel. The member count is present only when it was asked for.
 */
public final class GroupSummary {
    public final String id;
    public final String title;
    public final AccountKey account;
    public final Integer count;

    public GroupSummary(String id, String title, AccountKey account, Integer count) {
        this.id = id;
        this.title = title;
        this.account = account;
        this.count = count;
    }

    /**
     * The title goes out under the key "name". contactCount is left out entirely, not written as
     * null, when no count was asked for.
     */
    public final Map toMap() {
        Map map = new LinkedHashMap();
        map.put("id", id);
        map.put("name", title);
        map.put("account", account != null ? account.toMap() : null);
        if (count != null) {
            map.put("contactCount", count);
        }
        return map;
    }
}
