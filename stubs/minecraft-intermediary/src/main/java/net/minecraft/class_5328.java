// Stand-in of the game's ItemUsage: one item of the stack is exchanged for the output.
package net.minecraft;

public class class_5328 {
    public static class_1799 method_30012(class_1799 stack, class_1657 player, class_1799 output) {
        // In creative mode the game's version also gives the output if the player lacks it. Here
        // the player gets nothing.
        if (player.creative) return stack;
        stack.count--;
        if (stack.method_7960()) return output;
        player.inventory.add(output);
        return stack;
    }
}
