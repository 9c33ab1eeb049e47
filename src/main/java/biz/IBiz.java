/*
 * Contract for storing a list of text records, reporting success as a boolean.
 */
package biz;

import java.util.ArrayList;

public interface IBiz {
	boolean insert(ArrayList<String> list);
}
