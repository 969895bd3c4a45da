// Stand-in for the Bukkit API, written from what SwordEditor calls; not the real API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final Player whoClicked;
    private final Inventory clicked;
    private final Inventory top;
    private final ItemStack current;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, Inventory clicked, Inventory top, ItemStack current) {
        this.whoClicked = whoClicked;
        this.clicked = clicked;
        this.top = top;
        this.current = current;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    /**
     * Never null here, while Bukkit returns null for a click outside the window.
     */
    public Inventory getClickedInventory() {
        return clicked;
    }

    public Inventory getInventory() {
        return top;
    }

    public ItemStack getCurrentItem() {
        return current;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
