/*
 * Builds a plain-text debug report for a player and uploads it to a paste service, giving the link
 * back as a future. The report holds the plug-in, server and PlotSquared versions, the player's
 * name, the flags that player may set, and the raw config.yml. The header reads Bukkit and
 * PlotSquared state, so it is gathered on the calling thread. Only the file read and the HTTP
 * round trip run in supplyAsync. paste posts the body to the base URL plus "/documents" and pulls
 * the key from the JSON reply with PASTE_KEY; the link is the base URL, a slash and that key.
 */
package de.syvonor.p2inventory;

import de.syvonor.p2inventory.config.Message;
import de.syvonor.p2inventory.p2.IPlotFlag;
import de.syvonor.p2inventory.p2.MultiPlotSquared;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public final class Util {

    /**
     * Captures the first quoted value after a "key" field, allowing spaces around the colon; for
     * example, {"key": "abc123"} yields abc123.
     */
    private static final Pattern PASTE_KEY = Pattern.compile("\"key\"\\s*:\\s*\"([^\"]+)\"");

    /**
     * Posts the debug information for the player to the hastebin-style paste service at
     * debug-paste-url. Completes with the paste's link, or with INTERNAL_ERROR_COMMAND when the paste
     * fails.
     */
    public static CompletableFuture<String> debugpaste(Player player) {
        // Gathered on the main thread; reading the config file and the upload run off it.
        Plugin plugin = Plugin.getInstance();
        // If this is null, the request URL becomes "null/documents". new URL rejects that with
        // MalformedURLException, which is an IOException, so the reply is the internal-error
        // message.
        String url = plugin.getConfig().getString("debug-paste-url");
        // Flag keys are joined in the order the adapter returns them, for example "pvp, pve,
        // explosion".
        String flags = MultiPlotSquared.getPlotSquared().getPlayerSettableFlags(player).stream()
                .map(IPlotFlag::getKey)
                .collect(Collectors.joining(", "));
        String info = plugin.getName() + " " + plugin.getDescription().getVersion() + "\n"
                + "Server: " + Bukkit.getVersion() + "\n"
                + "PlotSquared: " + Bukkit.getPluginManager().getPlugin("PlotSquared").getDescription().getVersion() + "\n"
                + "Player: " + player.getName() + "\n"
                + "Flags: " + flags + "\n"
                + "config.yml:\n";
        File config = new File(plugin.getDataFolder(), "config.yml");

        // No executor is given, so this runs on the common ForkJoinPool and the future completes
        // on that thread, not on the server's main thread.
        return CompletableFuture.supplyAsync(() -> {
            try {
                // Only an IOException becomes the error message; an unchecked exception here
                // completes the future exceptionally instead.
                return url + "/" + paste(url, info + Files.readString(config.toPath()));
            } catch (IOException e) {
                return Message.INTERNAL_ERROR_COMMAND.get();
            }
        });
    }

    private static String paste(String url, String text) throws IOException {
        // The base is joined with a plain slash, so a base ending in "/" gives a double slash both
        // here and in the returned link.
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "/documents").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // A service that never connects or never answers ends in a SocketTimeoutException, an
        // IOException, rather than holding the pool thread indefinitely.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // The body is fully written and the stream closed before getInputStream, which completes
        // the request and reads the status.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // An error status throws here.
        try (InputStream in = connection.getInputStream()) {
            Matcher key = PASTE_KEY.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // A successful reply without a key field is treated like a failed upload.
            if (!key.find()) {
                throw new IOException("The paste service answered without a key");
            }
            return key.group(1);
        }
    }

    private Util() {
        // Throwing also stops reflection from creating instances.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
