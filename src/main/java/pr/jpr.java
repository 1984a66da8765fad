/*
 * Empty class exposing jprConstants through its implemented interface.
 */
package pr;

public class jpr implements jprConstants {
}
