/*
 * Drives Core through its start, game and score screens in a headless libGDX application, with a
 * mocked GL and input, one render call per frame. The mocks read static fields, so a test sets the
 * window size or a touch and Core sees it on the next frame. Touch helpers convert view units to
 * window pixels and release with one extra frame. Game state such as doors, player and round
 * number is read from private fields by reflection.
 */
package com.ixvoria.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.stubbing.Answer;

/**
 * Drives Core headless as the launcher joins it: touches are given in view units (960x540, y up,
 * the camera's scroll left out) and turned into window pixels of the current window size.
 */
class CoreTest
{
	/**
	 * Read live by the mocked graphics and input; being static, they persist between tests and are
	 * reset in startCore.
	 */
	static int width = 960;
	static int height = 540;
	static boolean down;
	static int px;
	static int py;
	Core core;

	@BeforeAll
	static void startHeadless()
	{
		// Created first because it installs its own Gdx globals, which the lines below then
		// replace.
		new HeadlessApplication(new ApplicationAdapter() {});
		GL20 gl = mock(GL20.class);
		// Writes 1 into index 0 of the IntBuffer argument, so every compile and link status query
		// reports success.
		Answer<Void> ok = call ->
		{
			((IntBuffer) call.getArgument(2)).put(0, 1);
			return null;
		};
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		// Width and height are read on each call, so changing the static fields and calling resize
		// acts like a window resize.
		Gdx.graphics = new MockGraphics()
		{
			@Override
			public int getWidth()
			{
				return width;
			}

			@Override
			public int getHeight()
			{
				return height;
			}
		};
		Input input = mock(Input.class);
		// Answers are evaluated per call, so later changes to down, px and py reach Core without
		// restubbing.
		when(input.isTouched()).thenAnswer(call -> down);
		when(input.getX()).thenAnswer(call -> px);
		when(input.getY()).thenAnswer(call -> py);
		Gdx.input = input;
	}

	@BeforeEach
	void startCore()
	{
		// A resize test changes these, so they are restored before each new Core is built.
		width = 960;
		height = 540;
		core = new Core();
		core.create();
		core.resize(width, height);
	}

	void frames(int count)
	{
		for(int i = 0; i < count; i++)
		{
			core.render();
		}
	}

	void tap(int x, int y)
	{
		hold(x, y, 1);
	}

	void hold(int x, int y, int count)
	{
		// Scales to window pixels with y flipped to point down: y 495 at height 540 gives 45; x
		// 780 at width 1280 gives 1040, and y 430 at height 960 gives 195 after integer division.
		px = x * width / CommonCons.WIDTH;
		py = (CommonCons.HEIGHT - y) * height / CommonCons.HEIGHT;
		down = true;
		frames(count);
		down = false;
		// One released frame after the hold lets Core see the touch end before the next touch.
		frames(1);
	}

	static Object get(Object owner, String name) throws Exception
	{
		// getDeclaredField only finds fields declared on the runtime class itself, not inherited
		// ones.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	Game game() throws Exception
	{
		return (Game) get(core, "game");
	}

	Door[] doors() throws Exception
	{
		return (Door[]) get(game(), "Doors");
	}

	Player player() throws Exception
	{
		return (Player) get(game(), "Spieler");
	}

	void type(String digits)
	{
		for(char digit : digits.toCharArray())
		{
			// Digit keys lie in one row at y 495, 93 units apart, so 0 is tapped at x 58 and 9 at
			// x 895.
			tap((digit - '0') * 93 + 58, 495);
		}
	}

	/** Types the solution of door i, confirms it and lets the player walk up to the next door. */
	void answer(int i) throws Exception
	{
		type("" + doors()[i].solution);
		tap(275, 25);
		frames(220);
	}

	@Test
	void startScreenTilesPickTheRound() throws Exception
	{
		// A spy keeps the real batch working while recording draw calls for the verify below.
		core.batch = spy(core.batch);
		tap(50, 50);
		assertEquals("Start", core.curScreen);
		// The 11 tile must not show the 10 table's image.
		verify(core.batch, never()).draw(StartScreen.MUL_10, 749, 100, 100, 100);
		// The top of the 2 tile lies under the 1 key of the round, which must stay empty.
		tap(150, 480);
		assertEquals("Game", core.curScreen);
		assertEquals(2, get(game(), "number"));
		assertEquals("", doors()[0].contains);
		startCore();
		tap(800, 150);
		assertEquals(11, get(game(), "number"));
		startCore();
		tap(480, 150);
		assertEquals(12, get(game(), "number"));
	}

	@Test
	void tableRoundAsksTheTableInOrderThenRandomFactors() throws Exception
	{
		tap(350, 280);
		Door[] doors = doors();
		for(int i = 0; i < CommonCons.Amount_of_questions; i++)
		{
			// Questions have the form "7*N"; the first eleven use factors 0 to 10 in order, and
			// the rest use random factors below 10.
			int factor = Integer.parseInt(doors[i].question.substring(2));
			assertTrue(doors[i].question.startsWith("7*"));
			assertEquals(7 * factor, doors[i].solution);
			assertTrue(i < 11 ? factor == i : factor < 10);
		}
	}

	@Test
	void freeModeAsksProductsOfTwoDigits() throws Exception
	{
		tap(480, 150);
		for(Door door : doors())
		{
			assertTrue(door.question.matches("[0-9]\\*[0-9]"));
			assertEquals((door.question.charAt(0) - '0') * (door.question.charAt(2) - '0'), door.solution);
		}
	}

	@Test
	void numberKeysTypeOneDigitATouchAndDeleteClears() throws Exception
	{
		tap(150, 480);
		// Holding the 3 key for ten frames still types a single 3.
		hold(3 * 93 + 58, 495, 10);
		type("4");
		assertEquals("34", doors()[0].contains);
		tap(275, 25);
		assertEquals(Color.RED, doors()[0].color);
		// Eleven digits are too long for an int: still just a wrong answer.
		type("123456789");
		tap(275, 25);
		// Tapping the delete key at (915, 45) clears the input and resets the door colour to
		// black.
		tap(915, 45);
		assertEquals("", doors()[0].contains);
		assertEquals(Color.BLACK, doors()[0].color);
	}

	@Test
	void okButtonOpensARightAnswerAndTakesOffForAWrongOne() throws Exception
	{
		tap(150, 330);
		tap(275, 25);
		// An empty answer is wrong; the score stays at 0 and the door turns red.
		assertEquals(0, game().getScore());
		assertEquals(Color.RED, doors()[0].color);
		answer(0);
		assertEquals(1, game().getScore());
		assertTrue(doors()[0].state > 0);
		assertEquals(440, player().x);
		assertEquals(880, core.cam.position.x);
		assertFalse(player().isgoing);
		answer(1);
		type("" + (doors()[2].solution + 1));
		// A wrong answer held on OK for several frames costs one point.
		hold(275, 25, 10);
		assertEquals(1, game().getScore());
		// The wrong answer leaves the player at door 2.
		assertEquals(2, (int) get(game(), "currentDoor"));
	}

	@Test
	void okButtonAnswersOnlyWhereItIsDrawn() throws Exception
	{
		tap(150, 330);
		// In a table round the first factor is 0, so "0" answers door 0 correctly.
		type("0");
		// y 47 lies above the drawn OK button and changes nothing; y 7 is inside it and scores.
		tap(275, 47);
		assertEquals(0, game().getScore());
		tap(275, 7);
		assertEquals(1, game().getScore());
	}

	@Test
	void scoreScreenAfterTheLastDoorLeadsBackToTheStart() throws Exception
	{
		tap(150, 330);
		for(int i = 0; i < CommonCons.Amount_of_questions; i++)
		{
			answer(i);
		}
		assertEquals("Score", core.curScreen);
		assertEquals(30, core.Score);
		tap(480, 170);
		assertEquals("Start", core.curScreen);
		// Even after these 57 frames and the two frames of a tap, the start screen ignores the
		// first tap; only the second one starts a round.
		frames(57);
		tap(150, 480);
		assertEquals("Start", core.curScreen);
		tap(150, 480);
		assertEquals("Game", core.curScreen);
	}

	@Test
	void touchesHitTheSameTilesAndKeysAfterAResize() throws Exception
	{
		// Gives a 4:3 window, so the x and y scales differ.
		width = 1280;
		height = 960;
		core.resize(width, height);
		tap(780, 430);
		assertEquals(5, get(game(), "number"));
		type("9");
		assertEquals("9", doors()[0].contains);
	}
}
