/*
 * A final class with no members, so it holds no state.
 */
package app.playback;

public final class EmptyHolder {
}
