/*
 * Drives the Main JavaFX window through its buttons on the FX thread and checks the results: word
 * counts from a fixed text file, empty output when that file is absent, and moving from the menu
 * to two other scenes and back. Each test starts a fresh Stage and Main and keeps the first scene
 * as the menu.
 */
package application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {
	static final Path RAVEN = Path.of("E:/Documents/Raven.txt");
	Main main;
	Stage stage;
	Scene menu;

	@BeforeAll
	static void startToolkit() {
		// Platform.startup may run only once per JVM, so it is called once for the whole class.
		Platform.startup(() -> {});
	}

	/**
	 * Queues the call on the FX thread and blocks for its result, timing out after ten seconds.
	 */
	static <T> T fx(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<>(call);
		Platform.runLater(task);
		return task.get(10, TimeUnit.SECONDS);
	}

	static void click(Button button) throws Exception {
		fx(() -> { button.fire(); return null; });
	}

	@BeforeEach
	void open() throws Exception {
		stage = fx(() -> new Stage());
		main = fx(() -> { Main m = new Main(); m.start(stage); return m; });
		menu = stage.getScene();
	}

	@Test
	void runCountsWordsOfRaven() throws Exception {
		Files.createDirectories(RAVEN.getParent());
		// The expected text keeps case apart, so "Once" counts 2 and "once" 1, and uppercase keys
		// sort first.
		Files.writeString(RAVEN, "Once upon a midnight, dreary;\n\"Quoth the Raven: Nevermore!\" (once) nevermore? Once.\n");
		click(main.button);
		assertEquals("\nNevermore=1\nOnce=2\nQuoth=1\nRaven=1\na=1\ndreary=1\nmidnight=1\nnevermore=1\nonce=1\nthe=1\nupon=1",
				main.output.getText());
	}

	@Test
	void runWithoutFileLeavesOutput() throws Exception {
		Files.deleteIfExists(RAVEN);
		click(main.button);
		assertEquals("", main.output.getText());
	}

	void showsAndReturns(Button open, Scene screen, Button back) throws Exception {
		click(open);
		// Uses assertSame because the stage must show the very scene object held by Main.
		assertSame(screen, stage.getScene());
		click(back);
		assertSame(menu, stage.getScene());
	}

	@Test
	void documentationAndReturn() throws Exception {
		showsAndReturns(main.button2, main.scene2, main.button4);
	}

	@Test
	void settingsAndReturn() throws Exception {
		showsAndReturns(main.button3, main.scene3, main.button5);
	}
}
