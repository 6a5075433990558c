/*
 * Declares the empty final class LoadInfo, which has no members.
 */
package app.model;

public final class LoadInfo {}
