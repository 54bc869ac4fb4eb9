package org.bukkit;

import java.util.Locale;

/**
 * Stand-in for Bukkit's Material: AIR and the materials that the bundled config names.
 */
public enum Material {
    AIR, ARROW, BARRIER, BLAZE_POWDER, CLOCK, DIAMOND_SWORD, FEATHER, GRASS_BLOCK, GRAY_DYE,
    GRAY_STAINED_GLASS_PANE, ICE, IRON_SWORD, LIME_DYE, NAME_TAG, OAK_LEAVES, OAK_SIGN, PAPER, RED_DYE,
    SKELETON_SKULL, SNOWBALL, TNT, VINE, WHITE_BANNER, ZOMBIE_HEAD;

    public static Material matchMaterial(String name) {
        try {
            // A minecraft: prefix gives null here; Bukkit strips it first.
            return valueOf(name.trim().toUpperCase(Locale.ROOT).replaceAll("[ -]+", "_"));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
