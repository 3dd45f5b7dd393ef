/*
 * Tracks the player's position, walking target and walk frame.
 */
package com.ixvoria.main;

public class Player
{
	public int x;
	public int y;
	public int State = 0;
	public int animationState = 0;
	public boolean isgoing = false;
	public int isgoingTo;
	
	public Player(int x, int y)
	{
		this.x = x;
		this.y = y;
		this.isgoingTo = this.x;
	}
	
	public void animate()
	{
		if(isgoing)
		{
			// While walking, State steps through 0 to 4 and wraps, one step per 21 frames;
			// standing still resets it to 0.
			if(animationState <= 0)
			{
				animationState = 20;
				if(State != 4)
				{
					State++;
				}
				else
				{
					State = 0;
				}
			}
			else
			{
				animationState--;
			}
		}
		else
		{
			State = 0;
		}
	}
}
