package com.ixvoria.main;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: a 960x540 window at 60 frames a second, since the game counts time in frames.
 */
public class DesktopLauncher
{
	public static void main(String[] args)
	{
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(CommonCons.WIDTH, CommonCons.HEIGHT);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new Core(), config);
	}
}
