/*
 * Each test scripts console lines for the server loop in Bukkit.main and checks the captured
 * output, where each message prints as "[recipient] text". A line "op name" makes that player an
 * operator. A line "name: text" has that player chat or run a slash command, and a line without ":
 * " comes from the console.
 */
package me.TorleLin.Ec;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest{

	/**
	 * Swaps System.in and System.out for the whole JVM and leaves them swapped, so each test reads
	 * only its own run.
	 */
	static String run(String... lines) throws Exception{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(null);
		return out.toString("UTF-8");
	}

	@Test
	public void chatm() throws Exception{
		String out = run("op al", "bob: hi", "/chatm", "al: /chatm", "bob: /chatm");
		assertTrue(out.endsWith("[al] ?b/clearchat - Clears the chat!\n[bob] /chatm\n") && !out.contains("[bob] \n"));
	}

	@Test
	public void clearchat() throws Exception{
		String out = run("op al", "bob: hi", "al: /clearchat");
		// Splitting on the blank line gives one piece more than there are blank lines, because the
		// announcement follows them, so bob must get exactly 201.
		assertEquals(201, out.split("\\[bob\\] \n").length - 1);
		assertTrue(out.endsWith("[bob] ?7[?6ChatManager?7] ?aChat has been cleared by: ?bal\u00a7b.\n"));
	}

	@Test
	public void lockchat() throws Exception{
		String out = run("op al", "bob: hi", "al: /lockchat", "bob: hey", "al: yo", "bob: /lockchat", "al: /lockchat", "bob: back");
		assertTrue(out.contains("[bob] \u00a74Chat is locked.\n[al] <al> yo\n[bob] <al> yo\n[bob] /lockchat\n"));
		assertTrue(out.endsWith("<bob> back\n") && !out.contains("hey"));
	}

	@Test
	public void staffChat() throws Exception{
		String line = "?7[?aStaffChat?7] ?9: ?bal ?c?l> ?chello all\n";
		assertTrue(run("op al", "op cy", "bob: hi", "al: /sc hello all", "al: /sc", "bob: /sc hi")
				.endsWith("[al] " + line + "[cy] " + line + "[al] ?7[?6ChatManager?7] ?cUsage: /sc [message]\n[bob] /sc\n"));
	}
}
