/*
 * Opening and closing views fire no inventory events here, unlike a Bukkit player.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for a player on the stand-in server. He is an operator: he has every permission that
 * setPermission did not take away. His chat is printed on the console.
 */
public final class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final Map<String, Boolean> permissions = new HashMap<>();
    private final PlayerInventory inventory = new StandInInventory(null, 36, "Inventory");
    private Location location;
    private InventoryView view;
    private ItemStack cursor;

    StandInPlayer(StandInServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[Chat] " + message);
    }

    @Override
    public Spigot spigot() {
        // Components become legacy text with the first click event appended in brackets, where
        // Bukkit sends clickable chat to the client.
        return components -> sendMessage(BaseComponent.toLegacyText(components) + Arrays.stream(components)
                .map(BaseComponent::getClickEvent).filter(Objects::nonNull)
                .map(click -> " (click: " + click.getAction() + " " + click.getValue() + ")").findFirst().orElse(""));
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.getOrDefault(name, true);
    }

    public void setPermission(String name, boolean value) {
        permissions.put(name, value);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        // Derived from the name bytes alone, so equal names give equal UUIDs; Bukkit's
        // offline-mode UUIDs hash "OfflinePlayer:" plus the name instead.
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    @Override
    public InventoryView openInventory(Inventory top) {
        closeInventory();
        top.getViewers().add(this);
        view = new InventoryView() {
            public Inventory getTopInventory() {
                return top;
            }

            public Inventory getBottomInventory() {
                return inventory;
            }

            public HumanEntity getPlayer() {
                return StandInPlayer.this;
            }

            public String getTitle() {
                return ((StandInInventory) top).getTitle();
            }
        };
        return view;
    }

    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    @Override
    public void closeInventory() {
        if (view != null) {
            view.getTopInventory().getViewers().remove(this);
            view = null;
        }
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemOnCursor() {
        return cursor;
    }

    @Override
    public void setItemOnCursor(ItemStack item) {
        cursor = item;
    }
}
