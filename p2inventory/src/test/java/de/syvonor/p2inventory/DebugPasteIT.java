/*
 * Integration tests for the debug-paste command against a local paste service: one with the
 * service answering, one with it stopped, and one without the debug permission. Before the server
 * starts, the bundled config is rewritten so that its paste URL points at the service's port.
 */
package de.syvonor.p2inventory;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import standin.PasteService;
import standin.StandInServer;

class DebugPasteIT extends ServerIT {

    private StandInServer startWithPasteService(boolean running) throws Exception {
        // Port 0 lets the OS pick a free port; the actual port is read back from getAddress().
        HttpServer service = PasteService.start(0);
        // This must be written before start() so that the plug-in reads the changed URL when it
        // loads.
        write("config.yml", bundledConfig().replace("http://localhost:8123", "http://localhost:" + service.getAddress().getPort()));
        if (!running) {
            // The service stops after its port is taken, so the configured URL points at a closed
            // port and the upload fails to connect.
            service.stop(0);
        }
        return start();
    }

    /**
     * Runs /psettings debugpaste and waits for the reply, which may come with the line or after it.
     */
    private static String debugpaste(StandInServer server) throws Exception {
        String out = server.line("/psettings debugpaste");
        // The paste finishes off the main thread, so if no chat line has come yet, the output of
        // tick(2000) is appended.
        return out.contains("[Chat]") ? out : out + server.tick(2000);
    }

    @Test
    void debugPasteRepliesWithLink() throws Exception {
        StandInServer server = startWithPasteService(true);
        String reply = debugpaste(server);
        // The link is the base URL, a slash and a word-character key, the same shape Util returns.
        Matcher link = Pattern.compile("\\[Chat] (http://localhost:\\d+/\\w+)").matcher(reply);
        // The reply must also show the inventory opening, so the command both opens it and pastes.
        assertTrue(link.find() && reply.contains("Open inventory"), reply);
        // Fetches the paste back through its link, which checks that the service stored exactly
        // what was posted.
        String text = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(link.group(1))).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(text.startsWith("PlotSquaredInventory 1.3.1-rc2\nServer: StandInServer"), text);
        assertTrue(text.contains("Player: Steve\nFlags: pvp, pve, explosion"), text);
        // farewell is the last flag listed and is followed directly by the config header, with the
        // file's contents after it.
        assertTrue(text.contains("farewell\nconfig.yml:\n") && text.contains("flag-items:"), text);
    }

    @Test
    void failedPasteRepliesWithInternalError() throws Exception {
        String reply = debugpaste(startWithPasteService(false));
        // A refused connection is an IOException, so the chat line is the internal-error text.
        assertTrue(reply.contains("[Chat] §4An internal error occured while processing this command"), reply);
    }

    @Test
    void noPasteWithoutPermission() throws Exception {
        StandInServer server = startWithPasteService(true);
        // Without this permission the inventory still opens, but no chat line with a link appears.
        server.line("perm plotsquaredinventory.debug false");
        String reply = debugpaste(server);
        assertTrue(reply.contains("Open inventory") && !reply.contains("[Chat]"), reply);
    }
}
