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

    public SettingsCommand() {}

    public void initCommand() {
    }

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Only players can open the inventory. Returning false makes Bukkit show the command's
        // usage text.
        if (!(commandSender instanceof Player p)) {
            return false;
        }

        boolean debug = false;
        // Debug mode needs exactly one argument and the debug permission. Without the permission
        // the call is handled like a plain /psettings.
        if (args.length == 1 && args[0].equalsIgnoreCase("debugpaste")) {
            if (p.hasPermission("plotsquaredinventory.debug")) {
                debug = true;
            }
        }

        // After starting the paste, the command goes on and may also open the flags menu.
        if (debug) {
            Util.debugpaste(p).thenAccept(string -> {
                // The reply goes through the scheduler, so it is sent on the main server thread.
                Bukkit.getScheduler().runTask(Plugin.getInstance(), () -> p.sendMessage(string));
            });
        }

        if (!p.hasPermission("plots.flag")) {
            p.sendMessage(Message.NO_PERMISSION.get());
            return true;
        }

        IPlotLocation loc = MultiPlotSquared.getPlotSquared().getPlotLocation(p.getLocation());
        // A road inside a plot area counts as standing on no plot.
        if (loc.isPlotArea() && !loc.isPlotRoad()) {
            IPlot plot = MultiPlotSquared.getPlotSquared().getPlot(loc);
            if (plot != null) {
                // Players who do not own the plot need plots.set.flag.other.
                if (plot.isOwner(p.getUniqueId()) || p.hasPermission("plots.set.flag.other")) {
                    Collection<IPlotFlag> flags = MultiPlotSquared.getPlotSquared().getPlayerSettableFlags(p);
                    FlagsUI.create(flags, plot).show(p);
                } else {
                    p.sendMessage(Message.NOT_OWNER.get());
                }
            } else {
                p.sendMessage(Message.NO_PLOT.get());
            }
        } else {
            p.sendMessage(Message.NO_PLOT.get());
        }

        return true;
    }

}
