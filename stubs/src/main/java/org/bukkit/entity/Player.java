/*
 * Only UUID and location are added here; Bukkit's Player offers many more methods.
 */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

/**
 * Stand-in for Bukkit's Player.
 */
public interface Player extends HumanEntity {
    UUID getUniqueId();

    Location getLocation();
}
