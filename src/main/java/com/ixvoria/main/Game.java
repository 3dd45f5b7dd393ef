/*
 * Plays one round of 30 doors: each frame it draws the scene and a screen-fixed keypad, turns
 * touches into digits of the current door's answer, checks the answer when that door's OK button
 * is touched, and after a right answer walks the player and camera to the next door. currentDoor
 * and doorsOpened advance together; Core leaves the game once end is true after a render, as
 * currentDoor then points past the last door.
 */
package com.ixvoria.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.math.BigInteger;
import java.util.Random;

public class Game
{
	private int number;
	private int currentDoor = 0;
	private int score = 0;
	private int doorsOpened = 0;
	// Starts set, so the touch that picked the table on the start screen types no digit.
	private boolean waspressed = true;
	/**
	 * Walking speed in pixels per frame; render sets 5 when the next door is far and 2 when it is
	 * near.
	 */
	private int speed = 2;
	private Player Spieler;
	private Random random = new Random();
	private Door[] Doors = new Door[CommonCons.Amount_of_questions];
	
	public Game(int number)
	{
		Spieler = new Player(40, 0);
		this.number = number;
		this.init();
	}

	private void init()
	{
		// 12 is the free-play choice, with both factors random from 0 to 9. For a table such as 7,
		// doors 0 to 10 ask 7*0 through 7*10 in order and later doors use a random second factor
		// from 0 to 9.
		if(number != 12)
		{
			for(int i = 0; i < 11; i++)
			{
				int a = i;
				int b = number;
				String question = "" + b + "*" + a;
				// Doors are 400 apart starting at 150, so door 2 sits at x 950 and the last, door
				// 29, at 11750.
				Door door = new Door(question, a * b, i * 400 + CommonCons.StartScreenTile + CommonCons.StartScreenTile / 2);
				Doors[i] = door;
			}
			for(int i = 11; i < CommonCons.Amount_of_questions; i++)
			{
				int a = random.nextInt(10);
				int b = number;
				String question = "" + b + "*" + a;
				Door door = new Door(question, a * b, i * 400 + CommonCons.StartScreenTile + CommonCons.StartScreenTile / 2);
				Doors[i] = door;
			}
		}
		else
		{
			for(int i = 0; i < CommonCons.Amount_of_questions; i++)
			{
				int a = random.nextInt(10);
				int b = random.nextInt(10);
				
				String question = "" + b + "*" + a;
				Door door = new Door(question, a * b, i * 400 + CommonCons.StartScreenTile + CommonCons.StartScreenTile / 2);
				Doors[i] = door;
			}
		}
	}
	
	public void render(SpriteBatch batch, OrthographicCamera cam,BitmapFont font,Viewport viewport)
	{
		cam.update();
		batch.enableBlending();
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		batch.setColor(1,1,1,0.7f);
		for(int i = 0; i < 50; i++)
		{
			batch.draw(CommonCons.Background,i * CommonCons.Background_WIDTH,0,CommonCons.Background_WIDTH,CommonCons.Background_HEIGTH);
		}
		for(Door door : Doors)
		{
			batch.draw(CommonCons.Normal_Door[door.state],door.x,0,CommonCons.DOOR_WIDTH,CommonCons.DOOR_HEIGTH);
			font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			if(door.state < 4)
			{
				font.setColor(CommonCons.FontColor);
				font.getData().setScale(2.0f, 2.0f);
				font.draw(batch, door.question, door.x + 100,100);
				font.setColor(door.color);
				font.draw(batch,door.contains,door.x + 100,70);
			}
			// After checkAnswer sets state 1, a door waits 11 frames per step (ticks 0 through 10)
			// before advancing, so it reaches fully open state 4 after 33 frames.
			if(door.state < 4 && door.state != 0 && door.Animationticks >= 10)
			{
				door.state++;
				door.Animationticks = 0;
			}
			else if(door.Animationticks < 10 && door.state != 0)
			{
				door.Animationticks++;
			}
			if(door.state != 4)
			{
				batch.draw(CommonCons.Button,door.x + 15,5,CommonCons.Button_OK_WIDTH,CommonCons.Button_OK_HEIGHT);
			}
		}
		batch.setColor(1, 1, 1, 1);
		batch.draw(CommonCons.Player_Textures[Spieler.State],Spieler.x,Spieler.y - 35,CommonCons.Player_WIDTH,CommonCons.Player_HEIGHT);
		int counter = 0;
		for(Texture texture : CommonCons.Numbers)
		{
			// Adding cam.position.x minus half the width keeps the keypad fixed on screen while
			// the camera scrolls: key 0 at screen x 23, key 9 at 9*93+23 = 860.
			batch.draw(texture,counter * 23 + 23 + counter * CommonCons.NUM_LENGTH + cam.position.x - CommonCons.WIDTH / 2,460,CommonCons.NUM_LENGTH,CommonCons.NUM_LENGTH);
			counter++;
		}
		batch.draw(CommonCons.NUMBER_BACK,880 + cam.position.x - CommonCons.WIDTH / 2,10,CommonCons.NUM_LENGTH,CommonCons.NUM_LENGTH);
		batch.end();
		// waspressed lets one touch enter only one digit or one answer. It is cleared when update
		// reports no touch (-1).
		int num_pressed = this.update(viewport,cam,waspressed);
		if(num_pressed != -1 && num_pressed != -2 && num_pressed != -4)
		{
			// Appending an int to the string adds its decimal digit, so "1" then 2 gives "12".
			Doors[currentDoor].contains += num_pressed;
			waspressed = true;
		}
		else if(num_pressed == -1)
		{
			if(waspressed)
			{
				waspressed = false;
			}
		}
		else if(num_pressed == -4)
		{
			// The delete key clears the whole answer and turns it back from red to black.
			if(!Doors[currentDoor].contains.equals(""))
			{
				Doors[currentDoor].contains = "";
				Doors[currentDoor].color = new Color(0,0,0,1);
			}
		}
		if(Doors[currentDoor].x - 900 > Spieler.x)
		{
			speed = 5;
		}
		if(Doors[currentDoor].x - 500 < Spieler.x)
		{
			speed = 2;
		}
		// The OK touch counts only once per press; a wrong answer turns the answer red and lowers
		// the score, but never below 0.
		if(!waspressed && this.checkIfAnswerIsClicked(cam,viewport))
		{
			waspressed = true;
			boolean isRight = this.checkAnswer();
			if(!isRight)
			{
				Doors[currentDoor].color = new Color(1,0,0,1);
				if(score > 0)
				{
					score--;
				}
			}
			else
			{
				score++;
			}
		}
		if(Spieler.isgoing && Spieler.x >= Spieler.isgoingTo)
		{
			Spieler.isgoing = false;
		}
		// The camera moves with the player, keeping the player at the same screen x.
		if(Spieler.isgoing)
		{
			Spieler.x += speed;
			cam.position.x += speed;
		}
		Spieler.animate();
	}
	
	/**
	 * Reads the number keys.
	 * @return the pressed digit, -1 when nothing is pressed, -2 while a press is held, -4 for the delete key
	 */
	private int update(Viewport viewport, OrthographicCamera cam, boolean waspressed)
	{
		if(!Gdx.input.isTouched())
		{
			return -1;
		}
		if(waspressed)
		{
			return -2;
		}
		int old_x = Gdx.input.getX();
		int old_y = Gdx.input.getY();
		
		Vector2 Coords = viewport.unproject(new Vector2(old_x, old_y));
		float x = Coords.x;
		float y = Coords.y;
		int counter = 0;
		for(Texture texture : CommonCons.Numbers)
		{
			if(collides(x, y, (int) (counter * 23 + 23 + counter * CommonCons.NUM_LENGTH + cam.position.x - CommonCons.WIDTH / 2),460))
			{
				return counter;
			}
			counter++;
		}
		if(collides(x, y, (int) (880 + cam.position.x - CommonCons.WIDTH / 2),10))
		{
			return -4;
		}
		return -1;
	}
	
	private boolean collides(float x, float y, int ex, int ey)
	{
		if(x > ex && x < ex + CommonCons.NUM_LENGTH && y > ey && y < ey + CommonCons.NUM_LENGTH)
		{
			return true;
		}
		return false;
	}
	
	public boolean end()
	{
		if(doorsOpened >= CommonCons.Amount_of_questions)
		{
			return true;
		}
		return false;
	}
	
	public int getScore()
	{
		return score;
	}
	
	/**
	 * 
	 * Checks the answer
	 * @return true when right and false when wrong
	 */
	public boolean checkAnswer()
	{
		// BigInteger parses answers of any length without int overflow; an empty answer is never
		// right.
		if(!Doors[currentDoor].contains.equals("") && new BigInteger(Doors[currentDoor].contains).equals(BigInteger.valueOf(Doors[currentDoor].solution)))
		{
			Doors[currentDoor].state++; 
			Spieler.isgoing = true;
			if(currentDoor < CommonCons.Amount_of_questions - 1)
			{
				// Stops the player 110 pixels before the next door (door 1 at 550 gives 440);
				// after the last door the old target stays, so the walk ends at once.
				Spieler.isgoingTo = Doors[currentDoor + 1].x - CommonCons.Player_WIDTH - 10;
			}
			currentDoor ++;
			doorsOpened++;
			return true;
		}
		return false;
	}
	
	public boolean checkIfAnswerIsClicked(OrthographicCamera cam,Viewport viewport)
	{
		int old_x = Gdx.input.getX();
		int old_y = Gdx.input.getY();
		Vector2 coords = viewport.unproject(new Vector2(old_x, old_y));
		float x = coords.x;
		float y = coords.y;
		if(!Gdx.input.isTouched())
		{
			return false;
		}
		// OK button box in world coordinates: from door.x+15 for 220 pixels, y 5 to 45.
		if(x > Doors[currentDoor].x + 15 && x < Doors[currentDoor].x + 15 + CommonCons.Button_OK_WIDTH && y > 5 && y < 5 + CommonCons.Button_OK_HEIGHT)
		{
			return true;
		}
		return false;
	}
}
