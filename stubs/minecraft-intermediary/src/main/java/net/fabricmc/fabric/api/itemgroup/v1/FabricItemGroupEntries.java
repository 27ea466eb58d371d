// Stand-in of Fabric API's creative tab entries.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

public interface FabricItemGroupEntries extends class_1761.class_7704 {
}
