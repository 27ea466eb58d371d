// Stand-in of the game's ItemGroup: a creative tab's entries are built through Fabric API's listeners.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    public static List<class_1799> buildEntries(class_5321<class_1761> tab) {
        List<class_1799> entries = new ArrayList<>();
        ItemGroupEvents.modifyEntriesEvent(tab).listeners().forEach(l -> l.modifyEntries(item -> entries.add(new class_1799(item))));
        return entries;
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }
}
