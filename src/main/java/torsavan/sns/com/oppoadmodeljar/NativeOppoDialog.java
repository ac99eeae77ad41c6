/*
 * Declares a class with no fields or methods, so it holds no state and does nothing.
 */
package torsavan.sns.com.oppoadmodeljar;

public class NativeOppoDialog {
}
