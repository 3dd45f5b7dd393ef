/*
 * Shared sizes, colors and textures that the screens read: the virtual world size for the
 * viewport, sprite and hit-box sizes, the quiz length, and the texture arrays that Game and Core
 * index by state or digit. The textures are created when the class is first used and released in
 * Core.dispose.
 */
package com.ixvoria.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class CommonCons
{
    public static final int StartScreenTile = 100;
    public static final int Background_WIDTH = 300;
    public static final int Background_HEIGTH = 540;
    public static final int Player_HEIGHT = 240;
    public static final int Player_WIDTH = 100;
    public static final int DOOR_WIDTH = 250;
    public static final int DOOR_HEIGTH = 360;
    public static final int NUM_LENGTH = 70;
    public static final Color FontColor = new Color(0, 0, 0, 1);
    /**
     * Number of doors per game; it sizes Game's door array and is the count of opened doors that
     * ends a game.
     */
    public static final int Amount_of_questions = 30;
    public static final int StartScreenFinalMULWidth = 312;
    public static final int WIDTH = 960;
    public static final int HEIGHT = 540;
    
    /**
     * Five walk frames, indexed by Player.State, which cycles 0 to 4.
     */
    public final static Texture[] Player_Textures = new Texture[]
	{
		new Texture("Player (1).png"),
		new Texture("Player (2).png"),
		new Texture("Player (3).png"),
		new Texture("Player (4).png"),
		new Texture("Player (5).png")
	};
    /**
     * Five door frames indexed by Door.state: 0 is closed, and 4 is fully open, which hides the
     * question and the OK button.
     */
    public final static Texture[] Normal_Door = new Texture[]
	{
		new Texture("Door (1).png"),
		new Texture("Door (2).png"),
		new Texture("Door (3).png"),
		new Texture("Door (4).png"),
		new Texture("Door (5).png")
	};
    /**
     * Indexed by digit, so Numbers[7] is the key that types 7.
     */
    public final static Texture[] Numbers = new Texture[]
    {
    	new Texture("Number (0).png"),
    	new Texture("Number (1).png"),
    	new Texture("Number (2).png"),
    	new Texture("Number (3).png"),
    	new Texture("Number (4).png"),
    	new Texture("Number (5).png"),
    	new Texture("Number (6).png"),
    	new Texture("Number (7).png"),
    	new Texture("Number (8).png"),
    	new Texture("Number (9).png")
    };
    public final static Texture NUMBER_BACK = new Texture("Number_Back.png");
    public final static Texture Background = new Texture("Background.png");
    public final static Texture Button = new Texture("Button_OK.png");
    public final static Texture Button_GoalScreen = new Texture("Button_GoalScreen.png");
    public final static int Button_GoalScreen_WIDTH = 200;
    public final static int Button_GoalScreen_HEIGHT = 70;
    public final static int Button_OK_WIDTH = 220;
    public final static int Button_OK_HEIGHT = 40;
    public static final Color FontColor_GoalScreen = new Color(0,0,0, 1);
}
