package accounts;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

// A device account: its type (e.g. "com.google") and name.
public final class AccountKey {
    public final String type;
    public final String name;

    public AccountKey(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * The map always holds "type" then "name", in that order, and a null field stays null.
     */
    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("type", type);
        map.put("name", name);
        return map;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AccountKey && Objects.equals(type, ((AccountKey) other).type)
                && Objects.equals(name, ((AccountKey) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name);
    }

    @Override
    public String toString() {
        return "AccountKey(type=" + type + ", name=" + name + ")";
    }
}
