/*
 * Message holding CUI log entries. copy gives the clone its own list, so adding an entry to one
 * doesn't change the other, while the entries themselves are shared.
 */
package unnamed;

import java.util.ArrayList;

public class CuiEventLog extends ProtoBuilder.Message {
    public ArrayList<CuiLogEntry> entries = new ArrayList<>();

    public int getEntryCount() {
        return entries.size();
    }

    public void addEntry(CuiLogEntry entry) {
        entries.add(entry);
    }

    @Override
    public Object copy() {
        CuiEventLog log = (CuiEventLog) super.copy();
        log.entries = new ArrayList<>(entries);
        return log;
    }
}
