/*
 * Base class for the integration tests. Each test gets a fresh temporary folder and a server
 * started on it with the built plug-in jar, plus helpers to seed plug-in files beforehand and to
 * read the jar's bundled config.yml.
 */
package de.syvonor.p2inventory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Starts the stand-in server with the packaged plug-in jar in a new folder.
 */
abstract class ServerIT {
    /**
     * JUnit creates a new directory for each test and removes it afterwards, so tests never share
     * server files.
     */
    @TempDir
    File folder;

    StandInServer start(String plotSquaredVersion) throws Exception {
        // The path is relative to the working directory, so the jar must already be packaged into
        // target.
        return new StandInServer(folder, plotSquaredVersion, List.of(new File("target/p2inventory-1.3.1-rc2.jar")));
    }

    StandInServer start() throws Exception {
        // Most tests run against 6.x; StartIT also starts with null and with 5.13.0.
        return start("6.x");
    }

    /**
     * Writes a file into the plug-in's data folder before the start.
     */
    void write(String path, String text) throws IOException {
        Path file = folder.toPath().resolve("plugins/PlotSquaredInventory/" + path);
        // The plug-in folder does not exist before the first start, so it is created here.
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    static String bundledConfig() throws IOException {
        try (InputStream in = ServerIT.class.getResourceAsStream("/config.yml")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
