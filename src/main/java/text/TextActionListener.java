/*
 * Declares no methods, so any class can implement it without adding code.
 */
package text;

public interface TextActionListener {
}
