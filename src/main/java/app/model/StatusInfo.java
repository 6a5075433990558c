/*
 * Declares StatusInfo, a final class that has no members.
 */
package app.model;

public final class StatusInfo {}
