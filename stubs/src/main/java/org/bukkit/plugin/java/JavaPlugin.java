/* Stand-in for the Bukkit API, not the real one: a plug-in with its description and data folder. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;

	/** Called by the ConsoleServer before onEnable. */
	public void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** The config.yml of the data folder, read once and kept. */
	public FileConfiguration getConfig() {
		if(config == null)
			reloadConfig();
		return config;
	}

	/** Reads config.yml anew into a new object; a missing file gives an empty one. */
	public void reloadConfig() {
		try(InputStream in = new FileInputStream(configFile)) {
			// No defaults come from the jar's config.yml, unlike Bukkit, so missing keys read as
			// null, false or 0.
			config = new FileConfiguration(new Yaml().load(in));
		} catch(IOException e) {
			config = new FileConfiguration(null);
		}
	}

	/** Copies the plug-in's own config.yml resource into the data folder when none is there. */
	public void saveDefaultConfig() {
		if(!configFile.exists()) {
			try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				configFile.getParentFile().mkdirs();
				Files.copy(in, configFile.toPath());
			} catch(IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
