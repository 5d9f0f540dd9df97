/*
 * Builds a three-scene JavaFX window that counts word occurrences in a text file. The main scene's
 * Run button goes to handle, which reads the file line by line, tallies words in a TreeMap and
 * appends each word with its count to the shared output area. The Documentation and Settings
 * buttons swap the stage to scene2 or scene3, whose Return buttons swap back.
 */
package application;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

public class Main extends Application implements EventHandler<ActionEvent>{
	Stage window;
	Button button;
	Button button2;
	Button button3;
	Button button4;
	Button button5;
	Scene scene, scene2, scene3;
	TextArea output = new TextArea();

	public static void main(String[] args) {
		launch(args);
	}

	@Override
	public void start(Stage primaryStage) throws Exception {
		primaryStage.setTitle("Word Occurrences");

		button = new Button();
		button.setText("Run");
		button.setOnAction(this);
		button2 = new Button();
		button2.setText("Documentation");
		button2.setOnAction(e -> primaryStage.setScene(scene2));
		button3 = new Button();
		button3.setText("Settings");
		button3.setOnAction(e -> primaryStage.setScene(scene3));
		
		BorderPane root = new BorderPane();
		root.setStyle("-fx-border-color: gray;");
		root.setLeft(button);
		root.setBottom(output);
		root.setRight(button2);
		root.setCenter(button3);
		// This local shadows the scene field, and the Return lambdas below capture this local, so
		// they restore the main menu.
		Scene scene = new Scene(root);
		primaryStage.setScene(scene);
		primaryStage.show();
		
		//Documentation Pane with button to return to menu
		VBox layout = new VBox(20);
		button4 = new Button("Return");
		button4.setOnAction(e -> primaryStage.setScene(scene));
		Label label1 = new Label("This is documentation");
		layout.getChildren().addAll(button4,label1);
		scene2 = new Scene(layout, 600, 300);
		//Settings pane with button to return to menu
		VBox layout2 = new VBox(20);
		button5 = new Button("Return");
		button5.setOnAction(e -> primaryStage.setScene(scene));
		Label label2 = new Label("These are settings");
		layout2.getChildren().addAll(button5,label2);
		scene3 = new Scene(layout2, 300, 100);
		
	}
	
	@Override
	public void handle(ActionEvent event) {
		// Only Run uses this object as its handler; the other buttons use lambdas.
		if (event.getSource() == button) {
			File file = new File("E:/Documents/Raven.txt");
			BufferedReader br = null;
			try {
				br = new BufferedReader(new FileReader(file));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// If the file could not be opened, nothing is appended.
			if (br == null) {
				return;
			}
			String lines;
			TreeMap<String, Integer> counts= new TreeMap<String, Integer>();
			try {
				while ((lines = br.readLine()) != null) {
					// Runs of whitespace or punctuation act as one separator; a line starting with
					// a separator yields a leading empty token, as "(Once upon" gives "", "Once",
					// "upon", which the length check drops. Matching is case-sensitive.
					String words[] = lines.split("[\\s.;,?:!()\"]+");
					for(String word : words) {
						word = word.trim();
						if ( word.length() > 0 ){
							if( counts.containsKey( word )){
								counts.put( word, counts.get( word ) + 1 );
							} else {
								counts.put( word, 1 );
							}
						}
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// TreeMap iterates in String order, so capitalised words come first; each entry prints
			// as word=count, and a read error still prints the counts gathered so far.
			for (Map.Entry<String, Integer>entry : counts.entrySet()) {
				output.appendText("\n"+ entry);
			}
			try {
				br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
}
