/*
 * Button block for the waxed stages: it does not implement the weathering interface, so it has no
 * weathering stage of its own. Each click goes first to the shared tool handling in
 * CopperButtonBlock, and the normal press runs only when that handling passes.
 */
package com.renvotro.dev.copper_buttons.block;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2269;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_8177;

public class WaxedCopperButtonBlock extends class_2269 {
   public WaxedCopperButtonBlock(class_8177 type, int ticksToStayPressed, class_4970.class_2251 properties) {
      super(type, ticksToStayPressed, properties);
   }

   @Override
   protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
      class_1269 result = CopperButtonBlock.handleToolInteraction(player, level, pos, hand);
      // Honeycomb finds no waxed variant for a waxed id, so here only sneaking with an axe can
      // act: it strips the wax, and the click reports SUCCESS without pressing the button.
      if (result != class_1269.field_5811) {
         return class_1269.field_5812;
      }
      return super.method_55765(stack, state, level, pos, player, hand, hitResult);
   }
}
