// Stand-in for the game engine's log (the engine is not in this repository): it prints the line.
package com.zwenyu.woo3d.util;

public class LogUtil {

	public static void log(String line) {
		System.out.println(line);
	}
}
