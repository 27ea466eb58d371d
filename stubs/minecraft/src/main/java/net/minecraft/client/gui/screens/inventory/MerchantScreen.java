// Stand-in of the game's trading screen: each offer row draws its first cost, its arrow, then its result's count.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;

public class MerchantScreen extends Screen {
    private final MerchantMenu menu;
    private final Font font = new Font();

    public MerchantScreen(MerchantMenu menu) {
        this.menu = menu;
    }

    public void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int y = 18;
        for (MerchantOffer offer : menu.getOffers()) {
            ItemStack costA = offer.getBaseCostA();
            extractAndDecorateCostA(graphics, costA, ItemStack.EMPTY, 5, y);
            extractButtonArrows(graphics, offer, 5, y);
            graphics.itemDecorations(font, offer.getResult(), 68, y);
            y += 20;
        }
    }

    /**
     * This draws nothing, while the game draws the cost items and their counts.
     */
    private void extractAndDecorateCostA(GuiGraphicsExtractor graphics, ItemStack costA, ItemStack costB, int x, int y) {
    }

    /**
     * No arrow is drawn here, unlike the game.
     */
    private void extractButtonArrows(GuiGraphicsExtractor graphics, MerchantOffer offer, int x, int y) {
    }
}
