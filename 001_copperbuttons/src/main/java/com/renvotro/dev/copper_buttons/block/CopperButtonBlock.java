package com.renvotro.dev.copper_buttons.block;

import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_5955;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_8177;

/**
 * Unwaxed button for one weathering stage. Each stage moves only to its neighbour: copper,
 * exposed, weathered, oxidized.
 */
public class CopperButtonBlock extends class_2269 implements class_5955 {
   private final class_5955.class_5811 weatherState;

   public CopperButtonBlock(class_5955.class_5811 weatherState, class_8177 type, int ticksToStayPressed, class_4970.class_2251 properties) {
      super(type, ticksToStayPressed, properties);
      this.weatherState = weatherState;
   }

   /**
    * Random ticks are handed on to method_54764, which may move the block to the next stage. A
    * pressed button keeps its state there, so the next stage gets its own release tick.
    */
   public void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
      this.method_54764(state, level, pos, random);
      class_2248 next = level.method_8320(pos).method_26204();
      if (next != this) level.method_64310(pos, next, 1);
   }

   /**
    * The next stage keeps the current state's properties. Empty once oxidized or when the next
    * block is not registered.
    */
   public Optional<class_2680> method_31639(class_2680 state) {
      return getNextButton(state.method_26204())
              .map(block -> block.method_34725(state));
   }

   /**
    * Random ticks are requested for every stage except oxidized, so that one stage never
    * advances.
    */
   public boolean method_9542(class_2680 state) {
      return this.weatherState != class_5955.class_5811.field_28707;
   }

   public class_5955.class_5811 getAge() {
      return this.weatherState;
   }

   @Override
   public class_5955.class_5811 method_33622() {
      return getAge();
   }

   /**
    * Tool handling runs before the normal press. Any result other than PASS is turned into
    * SUCCESS, and the button is not pressed on that click.
    */
   @Override
   protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
      class_1269 result = handleToolInteraction(player, level, pos, hand);
      if (result != class_1269.field_5811) {
         return class_1269.field_5812;
      }
      return super.method_55765(stack, state, level, pos, player, hand, hitResult);
   }

   /**
    * Shared by the waxed and unwaxed buttons. Order matters: waxing is tried first. With an axe
    * while sneaking, unwaxing is tried before scraping one stage, so a waxed button loses only its
    * wax. Returns PASS when nothing applied.
    */
   public static class_1269 handleToolInteraction(class_1657 player, class_1937 level, class_2338 pos, class_1268 hand) {
      class_1799 stack = player.method_5998(hand);
      class_2680 state = level.method_8320(pos);
      class_2248 block = state.method_26204();

      // 1. Encerar (Honeycomb)
      if (stack.method_31574(class_1802.field_20414)) {
         // Null for blocks outside the four unwaxed ids, so honeycomb on a waxed button falls
         // through.
         class_2248 waxedBlock = getWaxedVariant(block);
         if (waxedBlock != null) {
            if (player instanceof class_3222 serverPlayer) {
               // Triggered only for server players; on the client the player is not a server player.
               class_174.field_24478.method_23889(serverPlayer, pos, stack);
            }
            // Takes one honeycomb from the stack.
            stack.method_57008(1, player);
            // The block is swapped with its current state carried over. Flag 11 is used for every
            // swap in this method. A pending release tick belongs to the old block, so the new one
            // gets its own, which does nothing to a button that is not pressed.
            level.method_8652(pos, waxedBlock.method_34725(state), 11);
            level.method_64310(pos, waxedBlock, 1);
            level.method_8444(player, 3003, pos, 0);
            level.method_8396(player, pos, class_3417.field_29543, class_3419.field_15245, 1.0f, 1.0f);
            return class_1269.field_5812;
         }
      }

      // 2. Rascar (Unwax) con Hacha (Axe)
      if (stack.method_7909() instanceof class_1743 && player.method_5715()) {
         class_2248 unwaxedBlock = getUnwaxedVariant(block);
         if (unwaxedBlock != null) {
            level.method_8652(pos, unwaxedBlock.method_34725(state), 11);
            level.method_64310(pos, unwaxedBlock, 1);
            level.method_8444(player, 3004, pos, 0);
            level.method_8396(player, pos, class_3417.field_29542, class_3419.field_15245, 1.0f, 1.0f);

            // Damage is charged to the slot matching the hand used, so the right item takes the
            // wear.
            class_1304 slot = hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
            stack.method_7970(1, player, slot);

            return class_1269.field_5812;
         }

         // 3. Rascar (Un-Oxidar) con Hacha
         if (block instanceof CopperButtonBlock) {
             Optional<class_2248> previous = getPreviousButton(block);
             if (previous.isPresent()) {
                 level.method_8652(pos, previous.get().method_34725(state), 11);
                 level.method_64310(pos, previous.get(), 1);
                 level.method_8444(player, 3005, pos, 0);
                 level.method_8396(player, pos, class_3417.field_29541, class_3419.field_15245, 1.0f, 1.0f);

                 class_1304 slot = hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
                 stack.method_7970(1, player, slot);

                 return class_1269.field_5812;
             }
         }
      }

      return class_1269.field_5811;
   }

   // Helpers
   private static Optional<class_2248> getNextButton(class_2248 block) {
      class_2960 id = class_7923.field_41175.method_10221(block);
      if (id.method_12832().equals("copper_button")) return getBlock("exposed_copper_button");
      if (id.method_12832().equals("exposed_copper_button")) return getBlock("weathered_copper_button");
      if (id.method_12832().equals("weathered_copper_button")) return getBlock("oxidized_copper_button");
      return Optional.empty();
   }

   /**
    * Inverse of getNextButton. Empty for the first stage, so scraping it does nothing.
    */
   public static Optional<class_2248> getPreviousButton(class_2248 block) {
      class_2960 id = class_7923.field_41175.method_10221(block);
     if (id.method_12832().equals("exposed_copper_button")) return getBlock("copper_button");
     if (id.method_12832().equals("weathered_copper_button")) return getBlock("exposed_copper_button");
     if (id.method_12832().equals("oxidized_copper_button")) return getBlock("weathered_copper_button");
      return Optional.empty();
   }

   /**
    * Returns null rather than Optional, to match the null checks in handleToolInteraction.
    */
   private static class_2248 getWaxedVariant(class_2248 block) {
      class_2960 id = class_7923.field_41175.method_10221(block);
      if (id.method_12832().equals("copper_button")) return getBlock("waxed_copper_button").orElse(null);
      if (id.method_12832().equals("exposed_copper_button")) return getBlock("waxed_exposed_copper_button").orElse(null);
      if (id.method_12832().equals("weathered_copper_button")) return getBlock("waxed_weathered_copper_button").orElse(null);
      if (id.method_12832().equals("oxidized_copper_button")) return getBlock("waxed_oxidized_copper_button").orElse(null);
      return null;
   }

   private static class_2248 getUnwaxedVariant(class_2248 block) {
      class_2960 id = class_7923.field_41175.method_10221(block);
      if (id.method_12832().equals("waxed_copper_button")) return getBlock("copper_button").orElse(null);
      if (id.method_12832().equals("waxed_exposed_copper_button")) return getBlock("exposed_copper_button").orElse(null);
      if (id.method_12832().equals("waxed_weathered_copper_button")) return getBlock("weathered_copper_button").orElse(null);
      if (id.method_12832().equals("waxed_oxidized_copper_button")) return getBlock("oxidized_copper_button").orElse(null);
      return null;
   }

   /**
    * Looks up by id in this mod's namespace. A result equal to air is treated
    * as absent, so callers only ever get a real registered block.
    */
   private static Optional<class_2248> getBlock(String name) {
      Optional<class_6880.class_6883<class_2248>> optionalHolder =
              class_7923.field_41175.method_10223(class_2960.method_60655("copper_buttons", name));

      if (optionalHolder.isPresent()) {
         class_2248 block = optionalHolder.get().comp_349();
         if (block != class_2246.field_10124) {
            return Optional.of(block);
         }
      }
      return Optional.empty();

   }
}
