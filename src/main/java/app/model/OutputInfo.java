/*
 * Declares OutputInfo, a final class with no members of its own.
 */
package app.model;

public final class OutputInfo {}
