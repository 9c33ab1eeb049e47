/*
 * Appends each list string as one line to data.txt, returning false on any I/O failure.
 */
package biz;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class Biz implements IBiz {
	public boolean insert(ArrayList<String> list) {
		// Append mode keeps earlier file contents.
		try (FileWriter out = new FileWriter("data.txt", true)) {
			for (String text : list) {
				out.write(text + "\n");
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
