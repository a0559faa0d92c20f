/*
 * Declares an empty class with no fields or methods.
 */
package dorverel.Tools;

public class Rms {
}
