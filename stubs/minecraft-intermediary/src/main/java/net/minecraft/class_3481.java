// Stand-in of the game's BlockTags.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_15503 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", "leaves"));
    public static final class_6862<class_2248> field_15481 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", "wool"));
}
