/*
 * Supplies the LogEvent that OptionalModuleCache.sendIfDue passes to dispatchEvent.
 */
package app.model;

public interface ResultSource {
    LogEvent getEvent();
}
