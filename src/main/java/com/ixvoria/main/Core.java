/*
 * Runs the app as a screen machine keyed by a string: Start, Game, Score, then Start again. The
 * screen tests are plain sequential ifs, so a screen set in one branch is drawn in the same frame.
 * All screens share one camera and viewport, which Game scrolls.
 */
package com.ixvoria.main;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Core extends ApplicationAdapter
{
	SpriteBatch batch;
	BitmapFont font;
	OrthographicCamera cam;
	ShapeRenderer sp;
	private int regenTime = 0;
	public static int x = CommonCons.WIDTH;
	public static int y = CommonCons.HEIGHT;
	public int Score = 0;
	private Game game;
	Viewport viewport;
	public String curScreen = "Start";
	
	@Override
	public void create()
	{
		batch = new SpriteBatch();
		font = new BitmapFont();
		cam = new OrthographicCamera();
		viewport = new StretchViewport(CommonCons.WIDTH, CommonCons.HEIGHT, cam);
		// Passing true centers the camera on the 960 by 540 world, placing it at x 480.
		viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		sp = new ShapeRenderer();
	}
	
	@Override
	public void resize(int width,int height)
	{
		// false keeps the camera where Game scrolled it instead of re-centering it.
		viewport.update(width,height,false);
		x = width;
		y = height;
	}

	@Override
	public void render()
	{
		update();
		ScreenUtils.clear(1, 1, 1, 1);
		if(curScreen.equals("Start"))
		{
			sp.begin(ShapeRenderer.ShapeType.Filled);
			sp.setColor(Color.ORANGE);
			sp.rect(0, 0, CommonCons.WIDTH, CommonCons.HEIGHT);
			sp.end();
			StartScreen.render(batch,cam);
			int NextGame = 0;
			// Touches are ignored while regenTime counts down, so the touch that pressed the score
			// button (say at 400,150, which is also on the wide start tile) picks no table.
			if(regenTime <= 0)
			{
				NextGame = StartScreen.checkButtons(viewport);
			}
			else
			{
				regenTime--;
			}
			if(NextGame != 0)
			{
				game = new Game(NextGame);
				curScreen = "Game";
			}
		}
		if(curScreen.equals("Game"))
		{
			game.render(batch,cam,font,viewport);
			if(game.end())
			{
				curScreen = "Score";
				Score = game.getScore();
				// Game moved the camera with the player; putting it back at 480 lets the score and
				// start screens draw at fixed world coordinates.
				cam.position.x = CommonCons.WIDTH / 2;
			}
		}
		if(curScreen.equals("Score"))
		{
			GoalScreen.render(sp,batch,viewport,cam,Score,font);
			boolean stop = GoalScreen.end();
			if(stop)
			{
				curScreen = "Start";
			}
			// Reset every score frame, so 60 frames of input are ignored after returning to Start.
			regenTime = 60;
		}
	}

	@Override
	public void dispose()
	{
		batch.dispose();
		StartScreen.MUL_2.dispose();
		StartScreen.MUL_3.dispose();
		StartScreen.MUL_4.dispose();
		StartScreen.MUL_5.dispose();
		StartScreen.MUL_6.dispose();
		StartScreen.MUL_7.dispose();
		StartScreen.MUL_8.dispose();
		StartScreen.MUL_9.dispose();
		StartScreen.MUL_10.dispose();
		StartScreen.MUL_11.dispose();
		StartScreen.MUL_FREE.dispose();
		font.dispose();
		CommonCons.Background.dispose();
		sp.dispose();
		for(Texture Door : CommonCons.Normal_Door)
		{
			Door.dispose();
		}
		for(Texture Number : CommonCons.Numbers)
		{
			Number.dispose();
		}
		for(Texture Player : CommonCons.Player_Textures)
		{
			Player.dispose();
		}
		CommonCons.Button.dispose();
		CommonCons.NUMBER_BACK.dispose();
		CommonCons.Button_GoalScreen.dispose();
	}
	
	private void update()
	{
		
	}
}
