/*
 * Builds a QuerySelection that always requires in_visible_group = 1 and, when given ids, also
 * limits _id to them, joining the clauses with " AND ". A null or empty list gives just the base
 * clause and null arguments; otherwise the same ids are also returned as the argument array.
 */
package app.contacts2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import collections.ArrayUtils;
import collections.EmptyLists;
import collections.ListUtils;
import mappers.SortKeyMapper;

public final class SelectionBuilder {
    public static QuerySelection buildSelection(List list) {
        ArrayList selections = ArrayUtils.arrayListOf(new String[]{"in_visible_group = 1"});
        Collection ids;
        if (list != null && !list.isEmpty()) {
            // Ids are joined into the IN list. The mapper and the trailing numeric arguments are
            // passed to ListUtils.joinToString unchanged.
            selections.add("_id IN (" + ListUtils.joinToString(list, ",", null, null, new SortKeyMapper(10), 30) + ")");
            ids = list;
        } else {
            ids = EmptyLists.LIST;
        }
        return new QuerySelection(
                ListUtils.joinToString(selections, " AND ", null, null, null, 62),
                !ids.isEmpty() ? (String[]) ids.toArray(new String[0]) : null);
    }
}
