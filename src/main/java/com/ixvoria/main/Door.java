/*
 * Holds one quiz door: its question, expected product, world x, typed answer, answer color and
 * opening animation frame.
 */
package com.ixvoria.main;

import com.badlogic.gdx.graphics.Color;

public class Door
{
	public int state = 0;
	public int Animationticks = 0;
	public String contains = "";
	public int x;
	public int solution;
	public String question;
	public Color color = new Color(0, 0, 0, 1);
	public Door(String question, int solution, int xPOS)
	{
		this.question = question;
		this.solution = solution;
		this.x = xPOS;
	}
}
