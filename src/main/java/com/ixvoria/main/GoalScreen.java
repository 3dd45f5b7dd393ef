/*
 * Draws the end screen with the score and a button, and stores each frame whether the button is
 * touched; Core polls end after render to return to the start screen.
 */
package com.ixvoria.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.Viewport;

public class GoalScreen
{
	private static boolean isEnd = false;
	static void render(ShapeRenderer sp, SpriteBatch batch,Viewport viewport, OrthographicCamera cam, int score, BitmapFont font)
	{
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		sp.setProjectionMatrix(cam.combined);
		sp.setColor(new Color(.5f,.5f,.5f,.5f));
		sp.begin(ShapeRenderer.ShapeType.Filled);
		// A negative height draws downward, so the panel spans y 50 to 490.
		sp.rect(50,490,860,-440);
		sp.end();
		batch.begin();
		font.getData().setScale(4f,4f);
		font.setColor(CommonCons.FontColor_GoalScreen);
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// Rough centering: 7 characters for "Score: " plus the digits, at 14 pixels each, so score
		// 12 starts at 480 - 9*14 = 354.
		font.draw(batch,"Score: " + score,CommonCons.WIDTH / 2 - (String.valueOf(score).length() + 7) * 14,400);
		batch.draw(CommonCons.Button_GoalScreen,380,135,CommonCons.Button_GoalScreen_WIDTH,CommonCons.Button_GoalScreen_HEIGHT);
		
		batch.end();
		isEnd = updateButton(viewport);
	}

	public static boolean end()
	{
		return isEnd;
	}
	
	public static boolean updateButton(Viewport viewport)
	{
		if(!Gdx.input.isTouched())
		{
			return false;
		}
		int old_x = Gdx.input.getX();
		int old_y = Gdx.input.getY();
		Vector2 coords = viewport.unproject(new Vector2(old_x, old_y));
		float x = coords.x;
		float y = coords.y;
		
		// Same box as the drawn button: x 380 to 580, y 135 to 205, in world coordinates.
		if(x > 380 && x < 380 + CommonCons.Button_GoalScreen_WIDTH && y > 135 && y < 135 + CommonCons.Button_GoalScreen_HEIGHT)
		{
			return true;
		}
		return false;
	}
}
