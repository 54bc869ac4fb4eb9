/*
 * Opens a flag-editing UI for the plot the player stands on. A permitted "debugpaste" argument
 * also sends debug data back, then the normal checks still run. The checks go in order: flag
 * permission, a loaded PlotSquared, being inside a plot area but off the road, a resolved plot,
 * ownership or the override permission, and at least one settable flag. Each failed check sends
 * its message and returns true.
 */
package de.syvonor.p2inventory;

import de.syvonor.p2inventory.config.Message;
import de.syvonor.p2inventory.p2.IPlot;
import de.syvonor.p2inventory.p2.IPlotFlag;
import de.syvonor.p2inventory.p2.IPlotLocation;
import de.syvonor.p2inventory.p2.MultiPlotSquared;
import de.syvonor.p2inventory.shaded.jetbrains.annotations.NotNull;
import de.syvonor.p2inventory.ui.FlagsUI;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SettingsCommand implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command,
        @NotNull String label, @NotNull String[] args) {
        if (!(commandSender instanceof Player)) {
            // Returning false makes Bukkit show the command's usage text to the sender.
            return false;
        }

        Player player = (Player) commandSender;
        if (args.length == 1 && args[0].equalsIgnoreCase("debugpaste")
            && player.hasPermission("plotsquaredinventory.debug")) {
            // The paste completes later, so the message is sent from a scheduled task that runs on
            // the server thread. The method does not return here.
            Util.debugpaste(player).
                thenAccept(data -> Bukkit.getScheduler().runTask(Plugin.getInstance(), () -> player.sendMessage(data)));
        }

        if (!player.hasPermission("plots.flag")) {
            player.sendMessage(Message.NO_PERMISSION.get());
            return true;
        }

        // Null when PlotSquared is missing or of another version; the cause is already logged.
        if (MultiPlotSquared.getPlotSquared() == null) {
            player.sendMessage(Message.INTERNAL_ERROR_COMMAND.get());
            return true;
        }

        IPlotLocation loc = MultiPlotSquared.getPlotSquared().getPlotLocation(player.getLocation());
        // A road inside a plot area is rejected the same way as a location outside any plot area.
        if (!loc.isPlotArea() || loc.isPlotRoad()) {
            player.sendMessage(Message.NO_PLOT.get());
            return true;
        }

        IPlot plot = MultiPlotSquared.getPlotSquared().getPlot(loc);
        if (plot == null) {
            player.sendMessage(Message.NO_PLOT.get());
            return true;
        }

        if (!plot.isOwner(player.getUniqueId()) && !player.hasPermission("plots.set.flag.other")) {
            player.sendMessage(Message.NOT_OWNER.get());
            return true;
        }

        Collection<IPlotFlag> flags = MultiPlotSquared.getPlotSquared().getPlayerSettableFlags(player);
        if (flags.isEmpty()) {
            // This warning is logged again on every attempt by such a player.
            Bukkit.getLogger().warning("Tried to get user settable flags, but either no flags are " +
                "configured or the user has insufficient permissions for each. Consider denying the " +
                "\"plots.flag\" permission");
            player.sendMessage(Message.NO_PERMISSION.get());
            return true;
        }
        FlagsUI.create(flags, plot).show(player);

        return true;
    }

    public void initCommand() {
    }
}
