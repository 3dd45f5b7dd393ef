/*
 * Shows the table selection grid and turns a touch into a choice: 2 through 11 for a single table,
 * 12 for the wide free-play tile, 0 for nothing. Core passes a nonzero choice to Game as its fixed
 * factor.
 */
package com.ixvoria.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.Viewport;

public class StartScreen
{
	static Texture MUL_2 = new Texture("MUL (1).png");
	static Texture MUL_3 = new Texture("MUL (2).png");
	static Texture MUL_4 = new Texture("MUL (3).png");
	static Texture MUL_5 = new Texture("MUL (4).png");
	static Texture MUL_6 = new Texture("MUL (5).png");
	static Texture MUL_7 = new Texture("MUL (6).png");
	static Texture MUL_8 = new Texture("MUL (7).png");
	static Texture MUL_9 = new Texture("MUL (8).png");
	static Texture MUL_10 = new Texture("MUL (9).png");
	static Texture MUL_11 = new Texture("MUL (10).png");
	static Texture MUL_FREE = new Texture("MUL FREE.png");
	
	public static void render(SpriteBatch batch,OrthographicCamera cam)
	{
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		// Four columns at x 112, 324, 537 and 749, about 212 apart, and rows at y 400, 250 and
		// 100; checkButtons must use the same positions.
		batch.draw(MUL_2,112,400,CommonCons.StartScreenTile,CommonCons.StartScreenTile);
		batch.draw(MUL_3,324,400,CommonCons.StartScreenTile,CommonCons.StartScreenTile);
		batch.draw(MUL_4,537,400,CommonCons.StartScreenTile,CommonCons.StartScreenTile);
		batch.draw(MUL_5,749,400,CommonCons.StartScreenTile,CommonCons.StartScreenTile);
		
		batch.draw(MUL_6,112,250,CommonCons.StartScreenTile,CommonCons.StartScreenTile);
		batch.draw(MUL_7,324,250,CommonCons.StartScreenTile,CommonCons.StartScreenTile);
		batch.draw(MUL_8,537,250,CommonCons.StartScreenTile,CommonCons.StartScreenTile);
		batch.draw(MUL_9,749,250,CommonCons.StartScreenTile,CommonCons.StartScreenTile);
		
		batch.draw(MUL_10,112,100,CommonCons.StartScreenTile,CommonCons.StartScreenTile);
		// The free-play tile is 312 wide, spanning x 324 to 636 and covering the third column of
		// the bottom row.
		batch.draw(MUL_FREE,324,100,CommonCons.StartScreenFinalMULWidth,CommonCons.StartScreenTile);
		// checkButtons maps a touch on the right tile of the bottom row to 11.
		batch.draw(MUL_11,749,100,CommonCons.StartScreenTile,CommonCons.StartScreenTile);
		batch.end();
	}

	public static int checkButtons(Viewport viewport)
	{
		// Returns 0 without a touch, so Core stays on the start screen.
		if(!Gdx.input.isTouched())
		{
			return 0;
		}
		float old_x = Gdx.input.getX();
		float old_y = Gdx.input.getY();
		// unproject turns window pixels, whose y grows downward, into world coordinates with y
		// growing upward, matching the draw positions.
		Vector2 coords = viewport.unproject(new Vector2(old_x, old_y));
		float x = coords.x;
		float y = coords.y;
		// Tests run in order and the first hit wins; the tiles do not overlap, so the order
		// changes no result.
		if(collides(x,y,112,400))
		{
			return 2;
		}
		if(collides(x,y,324,400))
		{
			return 3;
		}
		if(collides(x,y,537,400))
		{
			return 4;
		}
		if(collides(x,y,749,400))
		{
			return 5;
		}
		if(collides(x,y,112,250))
		{
			return 6;
		}
		if(collides(x,y,324,250))
		{
			return 7;
		}
		if(collides(x,y,537,250))
		{
			return 8;
		}
		if(collides(x,y,749,250))
		{
			return 9;
		}
		if(collides(x,y,112,100))
		{
			return 10;
		}
		if(collides(x,y,749,100))
		{
			return 11;
		}
		// The wide tile needs its own box because collides assumes a 100-pixel square.
		if(x > 324 && x < 324 + CommonCons.StartScreenFinalMULWidth && y > 100 && y < 200)
		{
			return 12;
		}
		return 0;
	}
	
	private static boolean collides(float x, float y, int ex, int ey)
	{
		if(x > ex && x < ex + CommonCons.StartScreenTile && y > ey && y < ey + CommonCons.StartScreenTile)
		{
			return true;
		}
		return false;
	}
	
	
}
