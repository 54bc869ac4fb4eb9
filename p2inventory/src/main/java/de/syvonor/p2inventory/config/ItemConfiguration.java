/*
 * Holds an item template read from one config section (type, optional name and lore) and builds a
 * new ItemStack from it on each get() call. Colour codes written with & are translated, the lore
 * when the template is read and the name when the item is built.
 */
package de.syvonor.p2inventory.config;

import de.syvonor.p2inventory.shaded.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemConfiguration {
    private final Material type;
    private final String name;
    @NotNull private final List<String> lore;

    ItemConfiguration(ConfigurationSection itemConfig) {
        name = itemConfig.getString("name");

        String typeStr = itemConfig.getString("type");
        if (typeStr == null) {
            throw new IllegalArgumentException("Missing type for setting " + itemConfig.getCurrentPath());
        }

        type = Material.matchMaterial(typeStr);

        // getStringList yields an empty list when lore is absent, so the field is never null.
        lore = itemConfig.getStringList("lore")
                .stream()
                .map(s -> ChatColor.translateAlternateColorCodes('&', s))
                .collect(Collectors.toList());
    }

    public ItemStack get() {
        // Without a name the lore is not applied and a plain item of the type is returned.
        if (name == null) {
            return new ItemStack(type);
        }

        ItemStack is = new ItemStack(type);
        ItemMeta meta = is.getItemMeta();
        assert meta != null;
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        meta.setLore(lore);
        is.setItemMeta(meta);
        return is;
    }
}
