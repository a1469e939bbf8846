/* Stand-in for the Bukkit API, part of the Minecraft server that hosts the plugin: chat colours. */
package org.bukkit;

public enum ChatColor {
    GRAY, RED;

    /** Turns each altColorChar that stands before a colour or format code into §. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "§");
    }
}
