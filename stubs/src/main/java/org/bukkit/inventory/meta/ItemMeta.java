package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.persistence.PersistentDataContainer;

/**
 * Stand-in for Bukkit's ItemMeta: display name, lore and persistent data.
 */
public interface ItemMeta extends Cloneable {
    String getDisplayName();

    void setDisplayName(String name);

    boolean hasDisplayName();

    List<String> getLore();

    void setLore(List<String> lore);

    boolean hasLore();

    PersistentDataContainer getPersistentDataContainer();

    ItemMeta clone();
}
