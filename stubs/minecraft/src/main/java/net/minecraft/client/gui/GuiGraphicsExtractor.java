// Stand-in of the game's GUI drawing: each call is kept, in order, where a test can read it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public final List<String> calls = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {
        calls.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(color));
    }

    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        calls.add("decorations " + x + " " + y + " " + stack.getCount());
    }

    public void itemDecorations(Font font, ItemStack stack, int x, int y, String text) {
        calls.add("decorations " + x + " " + y + " \"" + text + "\"");
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
        // Only the sprite and its position are recorded; width and height are dropped and nothing
        // is drawn.
        calls.add("sprite " + sprite + " " + x + " " + y);
    }
}
