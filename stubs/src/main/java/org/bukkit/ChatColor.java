// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor{
	RED('c'), DARK_RED('4'), AQUA('b'), DARK_AQUA('3');

	final char code;

	ChatColor(char code){this.code = code;}
	public String toString(){return "\u00a7" + code;}
}
