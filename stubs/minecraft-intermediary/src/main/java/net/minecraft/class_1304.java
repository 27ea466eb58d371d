// Stand-in of the game's EquipmentSlot.
package net.minecraft;

public enum class_1304 {
    field_6173, field_6171, field_48824
}
