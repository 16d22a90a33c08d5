/*
 * Holds the mod's settings as public fields and stores them as pretty-printed JSON in the loader's
 * config directory. load resolves the path and returns the parsed file when it reads cleanly into
 * a non-null object. If the file is missing, empty or fails to parse, load writes a default file
 * over it and returns the defaults. save writes the current fields back. Errors from either method
 * are printed to stderr, not thrown.
 */
package com.example.doublejumpenchant;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class DoublejumpEnchantConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Static and shared by all instances. load sets it, and save resolves it itself if load never
     * ran.
     */
    private static Path configPath;

    public boolean enabled = true;
    public int cooldownSeconds = 10;
    public int hungerBars = 3;

    public static DoublejumpEnchantConfig load() {
        configPath = FabricLoader.getInstance().getConfigDir().resolve("doublejump_enchant.json");
        if (Files.exists(configPath)) {
            try (Reader reader = Files.newBufferedReader(configPath)) {
                DoublejumpEnchantConfig cfg = GSON.fromJson(reader, DoublejumpEnchantConfig.class);
                // Gson gives null for an empty file, which falls through to the defaults below.
                if (cfg != null) return cfg;
            } catch (IOException | JsonParseException e) {
                System.err.println("[DoubleJumpEnchant] Failed to load config: " + e.getMessage());
            }
        }
        // This also replaces a malformed file on disk with the default values.
        DoublejumpEnchantConfig cfg = new DoublejumpEnchantConfig();
        cfg.save();
        return cfg;
    }

    public void save() {
        try {
            if (configPath == null)
                configPath = FabricLoader.getInstance().getConfigDir().resolve("doublejump_enchant.json");
            try (Writer writer = Files.newBufferedWriter(configPath)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            System.err.println("[DoubleJumpEnchant] Failed to save config: " + e.getMessage());
        }
    }
}
