// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public class ChatColor{
	public static final String RED = "\u00a7c", DARK_RED = "\u00a74", AQUA = "\u00a7b", DARK_AQUA = "\u00a73";
}
